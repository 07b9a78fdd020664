/*
 * Binds the seven views of a passenger summary row to the holder's fields by id, throwing if any
 * view is absent or of another type. Unbind nulls all seven again.
 */
package ir.velvalor.varan.ui.buy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TicketViewAdapter$VH_ViewBinding implements Unbinder {
  private TicketViewAdapter.VH target;

  @UiThread
  public TicketViewAdapter$VH_ViewBinding(TicketViewAdapter.VH target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found or
    // cast.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_age_range = Utils.findRequiredViewAsType(source, R.id.txt_age_range, "field 'txt_age_range'", TextView.class);
    target.txt_national_id = Utils.findRequiredViewAsType(source, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
    target.txt_passport_no = Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport_no'", TextView.class);
    target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txt_nationality'", TextView.class);
    target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketViewAdapter.VH target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.txt_name = null;
    target.txt_birth_date = null;
    target.txt_age_range = null;
    target.txt_national_id = null;
    target.txt_passport_no = null;
    target.txt_nationality = null;
    target.img_flag = null;
  }
}
