/*
 * Wires the two text views of an insurance price row holder to their layout views, and clears them
 * again in unbind. The constructor looks up each view by id in the row view and fails if the view
 * is missing or has another type.
 */
package ir.velvalor.varan.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FoInsurancePriDetailsAdapter$VH_ViewBinding implements Unbinder {
  private FoInsurancePriDetailsAdapter.VH target;

  @UiThread
  public FoInsurancePriDetailsAdapter$VH_ViewBinding(FoInsurancePriDetailsAdapter.VH target,
      View source) {
    this.target = target;

    target.mInsBirTxtView = Utils.findRequiredViewAsType(source, R.id.txt_bir_details_price, "field 'mInsBirTxtView'", TextView.class);
    target.mInsPriTxtView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoInsurancePriDetailsAdapter.VH target = this.target;
    // unbind may run only once per binding, because a second call finds the target already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInsBirTxtView = null;
    target.mInsPriTxtView = null;
  }
}
