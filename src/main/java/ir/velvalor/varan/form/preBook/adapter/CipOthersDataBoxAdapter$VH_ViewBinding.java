/*
 * Fills the name, number and price TextViews of a CipOthersDataBoxAdapter.VH from its row view,
 * and clears them on unbind. Each lookup is required, so a missing id fails when the holder is
 * built. unbind throws if called again, because target is set to null on the first call.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipOthersDataBoxAdapter$VH_ViewBinding implements Unbinder {
  private CipOthersDataBoxAdapter.VH target;

  @UiThread
  public CipOthersDataBoxAdapter$VH_ViewBinding(CipOthersDataBoxAdapter.VH target, View source) {
    this.target = target;

    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'txtFullName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipOthersDataBoxAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFullName = null;
    target.txtNumber = null;
    target.txtPrice = null;
  }
}
