/*
 * Fills the activity's widget fields from its layout and clears them again. Each field is looked
 * up by id under the source view and cast to its widget type. findRequiredViewAsType fails when a
 * view is missing and names the field in its message. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set. unbind nulls every field
 * and the stored target, and a second unbind throws IllegalStateException.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class EditProfileInfoView_ViewBinding implements Unbinder {
  private EditProfileInfoView target;

  @UiThread
  public EditProfileInfoView_ViewBinding(EditProfileInfoView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileInfoView_ViewBinding(EditProfileInfoView target, View source) {
    this.target = target;

    target.rdb_male = Utils.findRequiredViewAsType(source, R.id.rdb_male, "field 'rdb_male'", RadioButton.class);
    target.rdb_female = Utils.findRequiredViewAsType(source, R.id.rdb_female, "field 'rdb_female'", RadioButton.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_family = Utils.findRequiredViewAsType(source, R.id.edit_family, "field 'edit_family'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.rdb_male = null;
    target.rdb_female = null;
    target.edit_name = null;
    target.edit_family = null;
    target.edit_email = null;
    target.txt_country_code = null;
    target.edit_mobile = null;
    target.btn_edit = null;
    target.back_btn = null;
  }
}
