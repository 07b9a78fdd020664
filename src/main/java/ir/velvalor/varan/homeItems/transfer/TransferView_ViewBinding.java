/*
 * Binds TransferView's widgets for ButterKnife. The constructor looks up each id in the inflated
 * root and puts the typed view into the fragment's public field, and unbind clears them all again.
 * A missing id or a wrong widget type fails at bind time, so a layout change must keep every id
 * and widget class in step with these fields. unbind may run only once for each binding.
 */
package ir.velvalor.varan.homeItems.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class TransferView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private TransferView target;

  @UiThread
  public TransferView_ViewBinding(TransferView target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description if the view is missing or
    // of another type, so one bad id stops the whole bind.
    target.rdb_with_return = Utils.findRequiredViewAsType(source, R.id.rdb_with_return, "field 'rdb_with_return'", RadioButton.class);
    target.rdb_without_return = Utils.findRequiredViewAsType(source, R.id.rdb_without_return, "field 'rdb_without_return'", RadioButton.class);
    target.lay_origin = Utils.findRequiredViewAsType(source, R.id.lay_origin, "field 'lay_origin'", LinearLayout.class);
    target.lay_destination = Utils.findRequiredViewAsType(source, R.id.lay_destination, "field 'lay_destination'", LinearLayout.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.lay_dept_date = Utils.findRequiredViewAsType(source, R.id.lay_dept_date, "field 'lay_dept_date'", LinearLayout.class);
    target.lay_ret_date = Utils.findRequiredViewAsType(source, R.id.lay_ret_date, "field 'lay_ret_date'", LinearLayout.class);
    target.txt_dept_date = Utils.findRequiredViewAsType(source, R.id.txt_dept_date, "field 'txt_dept_date'", TextView.class);
    target.spn_dept_hour = Utils.findRequiredViewAsType(source, R.id.spn_dept_hour, "field 'spn_dept_hour'", Spinner.class);
    target.spn_dept_minute = Utils.findRequiredViewAsType(source, R.id.spn_dept_minute, "field 'spn_dept_minute'", Spinner.class);
    target.lay_return_date_titles = Utils.findRequiredViewAsType(source, R.id.lay_return_date_titles, "field 'lay_return_date_titles'", LinearLayout.class);
    target.lay_return_date = Utils.findRequiredViewAsType(source, R.id.lay_return_date, "field 'lay_return_date'", LinearLayout.class);
    target.txt_ret_date = Utils.findRequiredViewAsType(source, R.id.txt_ret_date, "field 'txt_ret_date'", TextView.class);
    target.spn_ret_hour = Utils.findRequiredViewAsType(source, R.id.spn_ret_hour, "field 'spn_ret_hour'", Spinner.class);
    target.spn_ret_minute = Utils.findRequiredViewAsType(source, R.id.spn_ret_minute, "field 'spn_ret_minute'", Spinner.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchButton'", Button.class);
  }

  /**
   * CallSuper makes any subclass override still reach this method, so these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferView target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer keeps the fragment.
    this.target = null;

    // Nulling every field drops the references to the destroyed view tree; any use of these fields
    // after this throws NullPointerException.
    target.rdb_with_return = null;
    target.rdb_without_return = null;
    target.lay_origin = null;
    target.lay_destination = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.lay_dept_date = null;
    target.lay_ret_date = null;
    target.txt_dept_date = null;
    target.spn_dept_hour = null;
    target.spn_dept_minute = null;
    target.lay_return_date_titles = null;
    target.lay_return_date = null;
    target.txt_ret_date = null;
    target.spn_ret_hour = null;
    target.spn_ret_minute = null;
    target.mSearchButton = null;
  }
}
