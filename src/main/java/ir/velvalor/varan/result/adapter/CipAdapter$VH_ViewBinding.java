/*
 * Connects a CipAdapter.VH holder to the views of one inflated CIP result row, and later
 * disconnects it. The constructor fills each of the holder's nine view fields by looking up an id
 * inside source. unbind clears the same fields and works only once per instance, because the
 * stored target records whether the binding is still live.
 */
package ir.velvalor.varan.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.velvalor.varan.R;

public class CipAdapter$VH_ViewBinding implements Unbinder {
  private CipAdapter.VH target;

  @UiThread
  public CipAdapter$VH_ViewBinding(CipAdapter.VH target, View source) {
    // Kept only so unbind knows which holder to clear; null means the fields were already cleared.
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted field text only names the field in that error. A layout missing any of these
    // ids therefore fails when the holder is created, not when a row is bound.
    target.mTxtAirportNameFa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'mTxtAirportNameFa'", TextView.class);
    target.mTxtTripType = Utils.findRequiredViewAsType(source, R.id.txt_trip_type, "field 'mTxtTripType'", TextView.class);
    target.mTxtFlightType = Utils.findRequiredViewAsType(source, R.id.txt_flight_type, "field 'mTxtFlightType'", TextView.class);
    target.mImgTripType = Utils.findRequiredViewAsType(source, R.id.img_trip_type, "field 'mImgTripType'", ImageView.class);
    target.mImgFlightType = Utils.findRequiredViewAsType(source, R.id.img_flight_type, "field 'mImgFlightType'", ImageView.class);
    target.mTxtCipPrice = Utils.findRequiredViewAsType(source, R.id.txt_cip_price, "field 'mTxtCipPrice'", TextView.class);
    target.mTxtServiceDescription = Utils.findRequiredViewAsType(source, R.id.txt_service_description, "field 'mTxtServiceDescription'", TextView.class);
    target.mTxtPriceDetails = Utils.findRequiredViewAsType(source, R.id.txt_cip_price_details, "field 'mTxtPriceDetails'", TextView.class);
    target.mLayCipReserve = Utils.findRequiredViewAsType(source, R.id.lay_cip_reserve, "field 'mLayCipReserve'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second call fails the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.mTxtAirportNameFa = null;
    target.mTxtTripType = null;
    target.mTxtFlightType = null;
    target.mImgTripType = null;
    target.mImgFlightType = null;
    target.mTxtCipPrice = null;
    target.mTxtServiceDescription = null;
    target.mTxtPriceDetails = null;
    target.mLayCipReserve = null;
  }
}
