/*
 * Wires each view field of FlightAdapter.VH to its view in an inflated row, and later clears those
 * fields again, by implementing ButterKnife's Unbinder. The constructor looks up all twenty-one
 * views by resource id inside source and writes them straight into the holder's package-visible
 * fields. The holder must therefore be created from a layout that holds every one of these ids.
 * unbind() is the only other entry point and may be called once; after that, the binding holds no
 * target and the holder's view fields are all null.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.Adapter;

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

public class FlightAdapter$VH_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. The constructor sets it, and unbind() sets it back to null,
     * which is how a second unbind() call is detected.
     */
    private FlightAdapter.VH target;

    @UiThread
    public FlightAdapter$VH_ViewBinding( FlightAdapter.VH target, View source ) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // text names the field in the error reported when the id is missing or the view has
        // another type. A broken layout therefore fails here at construction rather than later as
        // a null field.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        // The connection, return and pin sections use the com.rey.material LinearLayout, so the
        // layout must declare that class for these ids, not the platform one.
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
        // The target is copied to a local and the field is cleared before the views are released,
        // so any later unbind() sees null and throws instead of clearing twice.
        FlightAdapter.VH target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder with no references to the row's views.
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
