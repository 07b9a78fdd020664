/*
 * Attaches the seven passenger-row TextViews of a CipPassengerInfBoxAdapter.VH by required lookups
 * on the inflated row, and nulls them all on unbind. The adapter later reads txtVisaService's
 * parent as a LinearLayout, so the layout must keep that view directly inside one.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipPassengerInfBoxAdapter$VH_ViewBinding implements Unbinder {
  private CipPassengerInfBoxAdapter.VH target;

  @UiThread
  public CipPassengerInfBoxAdapter$VH_ViewBinding(CipPassengerInfBoxAdapter.VH target, View source) {
    this.target = target;

    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'txtFullName'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtNational = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txtNational'", TextView.class);
    target.txtBirDate = Utils.findRequiredViewAsType(source, R.id.txt_bir_date, "field 'txtBirDate'", TextView.class);
    target.txtWheelchair = Utils.findRequiredViewAsType(source, R.id.txt_wheelchair, "field 'txtWheelchair'", TextView.class);
    target.txtVisaService = Utils.findRequiredViewAsType(source, R.id.txt_visa_service, "field 'txtVisaService'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipPassengerInfBoxAdapter.VH target = this.target;
    // The first unbind sets target to null, so any second call ends here with
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFullName = null;
    target.txtAge = null;
    target.txtNational = null;
    target.txtBirDate = null;
    target.txtWheelchair = null;
    target.txtVisaService = null;
    target.txtPrice = null;
  }
}
