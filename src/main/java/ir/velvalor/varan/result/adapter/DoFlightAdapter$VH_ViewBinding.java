/*
 * Fills the fourteen view fields of a DoFlightAdapter.VH from one inflated flight row and clears
 * them again on unbind. Each field is looked up by id in source and checked against its expected
 * class; a missing id or a wrong type makes construction throw. unbind works only once per
 * instance, because it drops its reference to the holder before clearing the fields.
 */
package ir.velvalor.varan.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;

public class DoFlightAdapter$VH_ViewBinding implements Unbinder {
  private DoFlightAdapter.VH target;

  @UiThread
  public DoFlightAdapter$VH_ViewBinding(DoFlightAdapter.VH target, View source) {
    // Remembered only so unbind can find the holder whose fields it must clear.
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // lay_connections and lay_pin are resolved as the material-widget LinearLayout rather than the
    // platform one, so the layout must use that class for these ids.
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    target.rly_fee_root = Utils.findRequiredViewAsType(source, R.id.rly_fee_root, "field 'rly_fee_root'", RelativeLayout.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    // txt_price_main has to be assigned here, because the holder's constructor reads its text
    // colors right after binding.
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoFlightAdapter.VH target = this.target;
    // A second unbind on the same instance ends here, since target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.img_departure_airline = null;
    target.txt_origin_abb = null;
    target.lay_connections = null;
    target.txt_destination_abb = null;
    target.txt_departure_time = null;
    target.txt_connection = null;
    target.txt_arrive_time = null;
    target.rly_fee_root = null;
    target.lay_pin = null;
    target.img_pin = null;
    target.txt_price = null;
    target.txt_price_main = null;
    target.txt_fee_title = null;
  }
}
