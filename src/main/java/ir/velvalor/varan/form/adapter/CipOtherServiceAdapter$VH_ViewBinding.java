/*
 * Connects an extras row holder to its checkbox, label, count layout and count spinner. The
 * constructor finds each view by id in the row view and stores it in the holder. unbind clears all
 * four fields.
 */
package ir.velvalor.varan.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class CipOtherServiceAdapter$VH_ViewBinding implements Unbinder {
  private CipOtherServiceAdapter.VH target;

  @UiThread
  public CipOtherServiceAdapter$VH_ViewBinding(CipOtherServiceAdapter.VH target, View source) {
    this.target = target;

    // The spinner field uses the library Spinner type, so the view with this id must be that class
    // or the lookup throws.
    target.cbCipService = Utils.findRequiredViewAsType(source, R.id.cb_cip_service, "field 'cbCipService'", CheckBox.class);
    target.txtCipService = Utils.findRequiredViewAsType(source, R.id.adapter_txt_service, "field 'txtCipService'", TextView.class);
    target.layItemNumber = Utils.findRequiredViewAsType(source, R.id.lay_item_number, "field 'layItemNumber'", LinearLayout.class);
    target.spnItemNumber = Utils.findRequiredViewAsType(source, R.id.spn_item_number, "field 'spnItemNumber'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipOtherServiceAdapter.VH target = this.target;
    // Nulling the target before the fields makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCipService = null;
    target.txtCipService = null;
    target.layItemNumber = null;
    target.spnItemNumber = null;
  }
}
