/*
 * Assigns FragmentSignIn's annotated view fields from the inflated layout and routes taps on the
 * sign-in button and the country-code row to signIn and openCodeDialog. Every lookup happens in
 * the constructor, so a missing or wrongly typed view fails there rather than later. The two
 * clickable views are kept in fields so that unbind can detach their listeners before it nulls
 * every reference; unbind may run only once per instance.
 */
package ir.velvalor.varan.ui.auth.signin;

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

import ir.velvalor.varan.R;

public class FragmentSignIn_ViewBinding implements Unbinder {
  private FragmentSignIn target;

  private View view7f0b00ef;

  private View view7f0b00b4;

  @UiThread
  public FragmentSignIn_ViewBinding(final FragmentSignIn target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.img_country_code = Utils.findRequiredViewAsType(source, R.id.img_country_code, "field 'img_country_code'", ImageView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    // The button is looked up once and serves both as the btn_sign_in field and as the click
    // target for signIn.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btn_sign_in' and method 'signIn'");
    target.btn_sign_in = Utils.castView(view, R.id.btn_sign_in, "field 'btn_sign_in'", Button.class);
    view7f0b00b4 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first, so rapid taps do not start two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    // lay_code has no field; only its click handler is bound, and the view is kept so the handler
    // can be removed later.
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
    FragmentSignIn target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.img_country_code = null;
    target.txt_country = null;
    target.edt_mobile = null;
    target.edt_password = null;
    target.btn_sign_in = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    view7f0b00b4.setOnClickListener(null);
    view7f0b00b4 = null;
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
  }
}
