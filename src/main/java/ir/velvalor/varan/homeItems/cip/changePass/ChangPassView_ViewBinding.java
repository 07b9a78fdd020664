/*
 * Binds the five password-screen widgets into ChangPassView's fields and clears them again on
 * unbind. It sets no listeners, since ChangPassView sets its own after binding. The one-argument
 * constructor searches from the window's decor view, and each lookup throws if its id is missing
 * or has the wrong widget type.
 */
package ir.velvalor.varan.homeItems.cip.changePass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class ChangPassView_ViewBinding implements Unbinder {
  private ChangPassView target;

  @UiThread
  public ChangPassView_ViewBinding(ChangPassView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPassView_ViewBinding(ChangPassView target, View source) {
    this.target = target;

    target.edit_old_pass = Utils.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'edit_old_pass'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    target.edit_re_new_password = Utils.findRequiredViewAsType(source, R.id.edit_re_new_password, "field 'edit_re_new_password'", EditText.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.btn_change_pass = Utils.findRequiredViewAsType(source, R.id.btn_change_pass, "field 'btn_change_pass'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangPassView target = this.target;
    // Makes unbind one-shot, because the next line nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_old_pass = null;
    target.edit_new_password = null;
    target.edit_re_new_password = null;
    target.back_btn = null;
    target.btn_change_pass = null;
  }
}
