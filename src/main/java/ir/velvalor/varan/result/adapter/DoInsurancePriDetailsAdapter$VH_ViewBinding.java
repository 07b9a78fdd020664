/*
 * Wires the two text views of a passenger price-details row into its holder by id, and unbind
 * clears those references again so the holder no longer points at the row's views.
 */
package ir.velvalor.varan.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DoInsurancePriDetailsAdapter$VH_ViewBinding implements Unbinder {
  private DoInsurancePriDetailsAdapter.VH target;

  @UiThread
  public DoInsurancePriDetailsAdapter$VH_ViewBinding(DoInsurancePriDetailsAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or holds a
    // view of another type.
    target.mInsBirTxtView = Utils.findRequiredViewAsType(source, R.id.txt_bir_details_price, "field 'mInsBirTxtView'", TextView.class);
    target.mInsPriTxtView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoInsurancePriDetailsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInsBirTxtView = null;
    target.mInsPriTxtView = null;
  }
}
