/*
 * Ties the views of one flight list row to the holder's fields. The constructor finds each
 * required view in the row by id, checks its type and assigns it, and unbind clears them all
 * again. No click listeners are attached here; FlightAdapter sets them itself on each bind.
 * Outbound and return views are looked up in every case, so the row layout must contain every id
 * even for one-way flights, where the return part is only hidden.
 */
package ir.velvalor.varan.ui.main.flights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;

/**
 * Keeps the holder only to guard unbind; it owns no views of its own.
 */
public class FlightAdapter$VH_ViewBinding implements Unbinder {
    private FlightAdapter.VH target;

    @UiThread
    public FlightAdapter$VH_ViewBinding(FlightAdapter.VH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view is not of the named class.
        // A mismatch between this list and the row layout therefore fails when the holder is
        // created rather than at first use.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        // This LinearLayout is the material widget class imported above, not
        // android.widget.LinearLayout, and the layout must declare that same class for the type
        // check to pass. The adapter relies on it having at least two children.
        target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
        target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
        target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
        target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
        target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
        target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
        target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
        target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
        target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
        target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
        target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
        target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightAdapter.VH target = this.target;
        // A null target means unbind already ran, and it throws instead of silently clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field mirrors the constructor one for one, so a field added there needs a
        // matching line here.
        target.root = null;
        target.img_departure_airline = null;
        target.txt_origin_abb = null;
        target.lay_connections = null;
        target.txt_destination_abb = null;
        target.txt_departure_time = null;
        target.txt_connection = null;
        target.txt_arrive_time = null;
        target.lay_return = null;
        target.img_return_airline = null;
        target.txt_origin_abb_ret = null;
        target.lay_connections_ret = null;
        target.txt_destination_abb_ret = null;
        target.txt_departure_time_ret = null;
        target.txt_connection_ret = null;
        target.txt_arrive_time_ret = null;
        target.lay_pin = null;
        target.img_pin = null;
        target.txt_price = null;
        target.txt_price_main = null;
        target.txt_fee_title = null;
    }
}
