/*
 * Assigns FragmentSignUp's annotated view fields from the inflated layout and routes taps on the
 * sign-up button and the country-code row to signUp and openCodeDialog. Every lookup runs in the
 * constructor, so a missing id or wrong view type fails immediately, naming the field. The two
 * clickable views are kept in fields so that unbind can remove their listeners after clearing
 * every field reference; a second unbind throws.
 */
package ir.velvalor.varan.ui.auth.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;

import ir.velvalor.varan.R;

public class FragmentSignUp_ViewBinding implements Unbinder {
  private FragmentSignUp target;

  private View view7f0b00b5;

  private View view7f0b00ef;

  @UiThread
  public FragmentSignUp_ViewBinding(final FragmentSignUp target, View source) {
    this.target = target;

    // Reused for the two views that also receive click listeners.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // Both radio buttons are checked against the com.rey.material RadioButton class that the
    // fields declare, so a layout using another radio button type fails this lookup.
    target.rdb_male = Utils.findRequiredViewAsType(source, R.id.rdb_male, "field 'rdb_male'", RadioButton.class);
    target.rdb_female = Utils.findRequiredViewAsType(source, R.id.rdb_female, "field 'rdb_female'", RadioButton.class);
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edt_company'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_password_confirmation = Utils.findRequiredViewAsType(source, R.id.edt_password_confirmation, "field 'edt_password_confirmation'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.img_country_code = Utils.findRequiredViewAsType(source, R.id.img_country_code, "field 'img_country_code'", ImageView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    // The sign-up button is found once and used both as the btn_sign_up field and as the signUp
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'signUp'");
    target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    view7f0b00b5 = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so a double tap does
    // not submit the registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    // The country row is bound only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.lay_code, "method 'openCodeDialog'");
    view7f0b00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCodeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSignUp target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.edt_last_name = null;
    target.edt_name = null;
    target.rdb_male = null;
    target.rdb_female = null;
    target.edt_company = null;
    target.edt_email = null;
    target.edt_mobile = null;
    target.edt_password = null;
    target.edt_password_confirmation = null;
    target.edt_address = null;
    target.img_country_code = null;
    target.txt_country = null;
    target.btn_sign_up = null;

    // Listeners are detached so the views stop referencing the fragment through the anonymous
    // click handlers.
    view7f0b00b5.setOnClickListener(null);
    view7f0b00b5 = null;
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
  }
}
