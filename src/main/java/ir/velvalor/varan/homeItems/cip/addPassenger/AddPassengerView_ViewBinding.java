/*
 * Binds the passenger form's widgets from a view tree into the matching fields of
 * AddPassengerView, and makes taps on the country code text call its onClickCountryCode. The
 * one-argument constructor uses the activity window's decor view as the root, so it must run after
 * the content view is set. Every lookup is required, so a missing id or a widget of the wrong type
 * makes Butter Knife throw during binding. unbind nulls the same fields and removes the click
 * listener, and it may be called only once.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class AddPassengerView_ViewBinding implements Unbinder {
  private AddPassengerView target;

  /**
   * Kept so unbind can remove the click listener, because by then the target's txt_country_code
   * field has already been nulled.
   */
  private View txtCountryCodeView;

  @UiThread
  public AddPassengerView_ViewBinding(AddPassengerView target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPassengerView_ViewBinding(final AddPassengerView target, View source) {
    this.target = target;

    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.edit_name_fa = Utils.findRequiredViewAsType(source, R.id.edit_name_fa, "field 'edit_name_fa'", EditText.class);
    target.edit_last_name_fa = Utils.findRequiredViewAsType(source, R.id.edit_last_name_fa, "field 'edit_last_name_fa'", EditText.class);
    target.spn_nationality = Utils.findRequiredViewAsType(source, R.id.spn_nationality, "field 'spn_nationality'", Spinner.class);
    target.edit_national_id = Utils.findRequiredViewAsType(source, R.id.edit_national_id, "field 'edit_national_id'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    // Fetched untyped once because the same view serves both the field and the click handler, and
    // the description names both so a failed lookup reports each use.
    View view = Utils.findRequiredView(source, R.id.txt_country_code, "field 'txt_country_code' and method 'onClickCountryCode'");
    target.txt_country_code = Utils.castView(view, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    txtCountryCodeView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps into one call instead of
    // opening the country code action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCountryCode();
      }
    });
    target.spn_sex = Utils.findRequiredViewAsType(source, R.id.spn_sex, "field 'spn_sex'", Spinner.class);
    target.spn_year = Utils.findRequiredViewAsType(source, R.id.spn_year, "field 'spn_year'", Spinner.class);
    target.spn_month = Utils.findRequiredViewAsType(source, R.id.spn_month, "field 'spn_month'", Spinner.class);
    target.spn_day = Utils.findRequiredViewAsType(source, R.id.spn_day, "field 'spn_day'", Spinner.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The field title_page is bound to the layout id title, not to an id with the field's own
    // name.
    target.title_page = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_page'", TextView.class);
    target.page_icon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'page_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassengerView target = this.target;
    // Because this.target is nulled just below, a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.edit_name_fa = null;
    target.edit_last_name_fa = null;
    target.spn_nationality = null;
    target.edit_national_id = null;
    target.edit_mobile = null;
    target.txt_country_code = null;
    target.spn_sex = null;
    target.spn_year = null;
    target.spn_month = null;
    target.spn_day = null;
    target.btn_submit = null;
    target.title_page = null;
    target.page_icon = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    txtCountryCodeView.setOnClickListener(null);
    txtCountryCodeView = null;
  }
}
