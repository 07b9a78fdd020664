/*
 * Binds the five transfer-row TextViews of a CipTransferDataBoxAdapter.VH from the inflated row.
 * Each uses a required lookup, so a missing id fails when the holder is created. unbind releases
 * the holder by nulling each field and the target. Because target is null after that, any second
 * unbind throws IllegalStateException instead of silently doing nothing.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipTransferDataBoxAdapter$VH_ViewBinding implements Unbinder {
  private CipTransferDataBoxAdapter.VH target;

  @UiThread
  public CipTransferDataBoxAdapter$VH_ViewBinding(CipTransferDataBoxAdapter.VH target, View source) {
    this.target = target;

    target.txtCarName = Utils.findRequiredViewAsType(source, R.id.txt_car_name, "field 'txtCarName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txtHour'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipTransferDataBoxAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarName = null;
    target.txtAddress = null;
    target.txtHour = null;
    target.txtPhone = null;
    target.txtPrice = null;
  }
}
