/*
 * Binds the three annotated views of PassRecoveryView by id and clears them again on unbind.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PassRecoveryView_ViewBinding implements Unbinder {
  private PassRecoveryView target;

  @UiThread
  public PassRecoveryView_ViewBinding(PassRecoveryView target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassRecoveryView_ViewBinding(PassRecoveryView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, rather than leaving
    // the field null.
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.btn_forget_pass = Utils.findRequiredViewAsType(source, R.id.btn_forget_pass, "field 'btn_forget_pass'", Button.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecoveryView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_mobile = null;
    target.btn_forget_pass = null;
    target.txt_country_code = null;
  }
}
