/*
 * Fills RegisterView's annotated widget fields from a view tree and clears them again on unbind,
 * one for one with the @BindView declarations. The one-argument constructor searches the activity
 * window's decor view. findRequiredViewAsType fails when an id is missing or has another widget
 * type, so every bound id must exist in the layout in use. unbind may run only once per binding.
 */
package ir.velvalor.varan.homeItems.cip.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class RegisterView_ViewBinding implements Unbinder {
  private RegisterView target;

  @UiThread
  public RegisterView_ViewBinding(RegisterView target) {
    // The decor view holds the whole window content, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterView_ViewBinding(RegisterView target, View source) {
    this.target = target;

    // The quoted field description is used in the failure message if the view is missing, and the
    // class argument checks the widget type before the cast.
    target.rdb_male = Utils.findRequiredViewAsType(source, R.id.rdb_male, "field 'rdb_male'", RadioButton.class);
    target.rdb_female = Utils.findRequiredViewAsType(source, R.id.rdb_female, "field 'rdb_female'", RadioButton.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_family = Utils.findRequiredViewAsType(source, R.id.edit_family, "field 'edit_family'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_2 = Utils.findRequiredViewAsType(source, R.id.edit_password_2, "field 'edit_password_2'", EditText.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.txt_rule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txt_rule'", TextView.class);
    target.btn_join = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btn_join'", Button.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterView target = this.target;
    // A second unbind throws because the first one nulled target. Clearing target before the
    // fields keeps this guard in effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's widget references; mBackBtn is untouched because it
    // is looked up separately.
    target.rdb_male = null;
    target.rdb_female = null;
    target.edit_name = null;
    target.edit_family = null;
    target.edit_email = null;
    target.edit_password = null;
    target.edit_password_2 = null;
    target.txt_country_code = null;
    target.edit_mobile = null;
    target.txt_rule = null;
    target.btn_join = null;
    target.login = null;
  }
}
