/*
 * Binds the views of a CipView layout to the view's fields and later releases them, following the
 * Butter Knife Unbinder contract. The constructor looks up each id in source and stores the typed
 * view on the target. unbind clears those same eight fields.
 */
package ir.velvalor.varan.homeItems.cip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipView_ViewBinding implements Unbinder {
  /**
   * Holds the bound CipView until unbind runs. A null value afterwards marks the bindings as
   * cleared.
   */
  private CipView target;

  @UiThread
  public CipView_ViewBinding(CipView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the layout must contain all eight ids.
    target.lay_in_flight_type = Utils.findRequiredViewAsType(source, R.id.lay_in_flight_type, "field 'lay_in_flight_type'", LinearLayout.class);
    target.lay_out_flight_type = Utils.findRequiredViewAsType(source, R.id.lay_out_flight_type, "field 'lay_out_flight_type'", LinearLayout.class);
    target.rb_in_flight_type = Utils.findRequiredViewAsType(source, R.id.rb_in_flight_type, "field 'rb_in_flight_type'", RadioButton.class);
    target.rb_out_flight_type = Utils.findRequiredViewAsType(source, R.id.rb_out_flight_type, "field 'rb_out_flight_type'", RadioButton.class);
    target.lay_dom_trip_type = Utils.findRequiredViewAsType(source, R.id.lay_dom_trip_type, "field 'lay_dom_trip_type'", LinearLayout.class);
    target.lay_Int_trip_type = Utils.findRequiredViewAsType(source, R.id.lay_Int_trip_type, "field 'lay_Int_trip_type'", LinearLayout.class);
    target.rb_do_trip_type = Utils.findRequiredViewAsType(source, R.id.rb_do_trip_type, "field 'rb_do_trip_type'", RadioButton.class);
    target.rb_int_trip_type = Utils.findRequiredViewAsType(source, R.id.rb_int_trip_type, "field 'rb_int_trip_type'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipView target = this.target;
    // Clearing target before resetting the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_in_flight_type = null;
    target.lay_out_flight_type = null;
    target.rb_in_flight_type = null;
    target.rb_out_flight_type = null;
    target.lay_dom_trip_type = null;
    target.lay_Int_trip_type = null;
    target.rb_do_trip_type = null;
    target.rb_int_trip_type = null;
  }
}
