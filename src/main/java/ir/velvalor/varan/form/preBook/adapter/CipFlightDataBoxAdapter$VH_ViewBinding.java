/*
 * Binds the nine TextViews of a CipFlightDataBoxAdapter.VH from its inflated row. Two of them are
 * title labels whose text the adapter switches by flight direction; the other seven hold values.
 * Each lookup is required, so a layout that lacks one of these ids fails when the holder is built,
 * not later when text is first set. unbind nulls every field and clears target, so a binding can
 * be released only once.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipFlightDataBoxAdapter$VH_ViewBinding implements Unbinder {
  private CipFlightDataBoxAdapter.VH target;

  @UiThread
  public CipFlightDataBoxAdapter$VH_ViewBinding(CipFlightDataBoxAdapter.VH target, View source) {
    this.target = target;

    target.txtAirLine = Utils.findRequiredViewAsType(source, R.id.txt_airline, "field 'txtAirLine'", TextView.class);
    target.txtFlightNumber = Utils.findRequiredViewAsType(source, R.id.txt_flight_number, "field 'txtFlightNumber'", TextView.class);
    target.titleOriginDestination = Utils.findRequiredViewAsType(source, R.id.title_origin_destination, "field 'titleOriginDestination'", TextView.class);
    target.txtOriginDestination = Utils.findRequiredViewAsType(source, R.id.txt_origin_destination, "field 'txtOriginDestination'", TextView.class);
    target.txtFlightDate = Utils.findRequiredViewAsType(source, R.id.txt_flight_date, "field 'txtFlightDate'", TextView.class);
    // The title view uses id hour_come and the flight-type view uses id flight_type, not txt_ ids,
    // so renaming either id means changing it here, in VH and in the layout together.
    target.titleHouCome = Utils.findRequiredViewAsType(source, R.id.hour_come, "field 'titleHouCome'", TextView.class);
    target.txtHouCome = Utils.findRequiredViewAsType(source, R.id.txt_hour_come, "field 'txtHouCome'", TextView.class);
    target.txtFlightType = Utils.findRequiredViewAsType(source, R.id.flight_type, "field 'txtFlightType'", TextView.class);
    target.txtTripType = Utils.findRequiredViewAsType(source, R.id.txt_trip_type, "field 'txtTripType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipFlightDataBoxAdapter.VH target = this.target;
    // target was cleared on the first call, so a repeated unbind stops here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAirLine = null;
    target.txtFlightNumber = null;
    target.titleOriginDestination = null;
    target.txtOriginDestination = null;
    target.txtFlightDate = null;
    target.titleHouCome = null;
    target.txtHouCome = null;
    target.txtFlightType = null;
    target.txtTripType = null;
  }
}
