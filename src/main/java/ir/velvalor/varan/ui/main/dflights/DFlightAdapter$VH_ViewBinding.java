/*
 * Fills the flight card holder's view fields from its item view and clears them again on unbind.
 * The constructor resolves every id once and fails at once on a missing or wrongly typed view.
 * unbind nulls the same fields and may be called only once per binding.
 */
package ir.velvalor.varan.ui.main.dflights;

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

public class DFlightAdapter$VH_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private DFlightAdapter.VH target;

    /**
     * All fourteen lookups run here, so the holder's fields are usable as soon as the constructor
     * returns.
     */
    @UiThread
    public DFlightAdapter$VH_ViewBinding(DFlightAdapter.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        // The declared type is the LinearLayout from the rey material library, not the Android
        // one. The layout must use that widget, or the type check throws.
        target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
        target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
        target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
        target.rly_fee_root = Utils.findRequiredViewAsType(source, R.id.rly_fee_root, "field 'rly_fee_root'", RelativeLayout.class);
        target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    }

    /**
     * This binding sets no click listeners, so unbinding only clears the fields and the target
     * reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        DFlightAdapter.VH target = this.target;
        // A second call throws because the first one already set target to null.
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
