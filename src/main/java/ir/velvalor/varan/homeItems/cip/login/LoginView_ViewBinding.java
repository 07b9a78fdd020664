/*
 * Connects LoginView's annotated fields to views in its layout and wires the country-code click,
 * using ButterKnife helpers. The one-argument constructor uses the activity window's decor view as
 * the source. Every lookup is required, so a missing id or a wrong view type makes construction
 * fail. unbind reverses the work by nulling the fields and removing the listener, and may run only
 * once.
 */
package ir.velvalor.varan.homeItems.cip.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class LoginView_ViewBinding implements Unbinder {
  private LoginView target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131297314;

  @UiThread
  public LoginView_ViewBinding(LoginView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.txt_join_view = Utils.findRequiredViewAsType(source, R.id.txt_join_view, "field 'txt_join_view'", TextView.class);
    target.txt_pass_recovery = Utils.findRequiredViewAsType(source, R.id.txt_pass_recovery, "field 'txt_pass_recovery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_country_code, "field 'txt_country_code' and method 'onClickCountryCode'");
    target.txt_country_code = Utils.castView(view, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    view2131297314 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling onClickCountryCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountryCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_mobile = null;
    target.edit_password = null;
    target.search_btn = null;
    target.txt_join_view = null;
    target.txt_pass_recovery = null;
    target.txt_country_code = null;

    // Removing the listener stops the view from keeping this binding and its activity reachable.
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
  }
}
