/*
 * Wires the seven view fields of DetailAdapter.VH to views in a row layout by resource id, and can
 * later null them out again. The constructor fills the fields and unbind clears them, so they must
 * run in that order; a second unbind throws.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

/**
 * @see DetailAdapter
 */
public class DetailAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Reference to the view holder.
   */
  private DetailAdapter.VH target;

  /**
   * Binds the views of the given {@link DetailAdapter.VH} from the source view.
   *
   * @param target It represents an instance of {@link DetailAdapter.VH}
   *
   * @param source It represents an instance of {@link View}
   */
  @UiThread
  public DetailAdapter$VH_ViewBinding(DetailAdapter.VH target, View source) {
    // The holder is kept so unbind can reach its fields; a null here marks the bindings as
    // cleared.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the row has no view with this
    // id or the view is not an ImageView, so a layout mismatch shows up when the holder is
    // created.
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_elaps = Utils.findRequiredViewAsType(source, R.id.txt_elaps, "field 'txt_elaps'", TextView.class);
    target.txt_flight_no = Utils.findRequiredViewAsType(source, R.id.txt_flight_no, "field 'txt_flight_no'", TextView.class);
    target.txt_dept_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_dept_date_and_time, "field 'txt_dept_date_and_time'", TextView.class);
    target.txt_dept_airport = Utils.findRequiredViewAsType(source, R.id.txt_dept_airport, "field 'txt_dept_airport'", TextView.class);
    target.txt_arr_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_arr_date_and_time, "field 'txt_arr_date_and_time'", TextView.class);
    target.txt_arr_airport = Utils.findRequiredViewAsType(source, R.id.txt_arr_airport, "field 'txt_arr_airport'", TextView.class);
  }

  /**
   * Clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind hits the check
    // above instead of clearing twice.
    this.target = null;

    target.img_airline = null;
    target.txt_elaps = null;
    target.txt_flight_no = null;
    target.txt_dept_date_and_time = null;
    target.txt_dept_airport = null;
    target.txt_arr_date_and_time = null;
    target.txt_arr_airport = null;
  }
}
