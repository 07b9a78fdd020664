/*
 * Connects a price row holder to its four text views: title, name, final price and pre-discount
 * price. The constructor looks each one up by id in the row view and stores it in the matching
 * holder field. unbind clears all four fields again.
 */
package ir.velvalor.varan.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipDetPriceAdapter$VH_ViewBinding implements Unbinder {
  private CipDetPriceAdapter.VH target;

  @UiThread
  public CipDetPriceAdapter$VH_ViewBinding(CipDetPriceAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView, so the holder never gets a null field from binding.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtFianlPrice = Utils.findRequiredViewAsType(source, R.id.txt_final_price, "field 'txtFianlPrice'", TextView.class);
    target.txtPriceWithout = Utils.findRequiredViewAsType(source, R.id.txt_price_without, "field 'txtPriceWithout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipDetPriceAdapter.VH target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtName = null;
    target.txtFianlPrice = null;
    target.txtPriceWithout = null;
  }
}
