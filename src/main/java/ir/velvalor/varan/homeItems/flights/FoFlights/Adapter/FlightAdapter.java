/*
 * Fills a RecyclerView with flight offers, one card per RspFlightAvailability in the list passed
 * in. onCreateViewHolder inflates the card and VH binds its views. onBindViewHolder then writes
 * the outbound leg, an optional return leg, the price and the pin control from the offer at that
 * position. Pin state is not stored here: each row asks the FlightPinListener for it and reports
 * pin and unpin to it. A tap on the card opens DetailActivity with the offer. The list is held by
 * reference, so a caller that changes it must notify the adapter itself.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.Adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.FlightPinListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.VH> {
    private MainActivity          mainActivity;
    private List<RspFlightAvailability> availabilities;
    private FlightPinListener     pinListener;
    /**
     * Fixed at construction, so every row of one adapter either hides the pin control or shows it;
     * nothing here toggles it later.
     */
    private boolean               isPin;
    /**
     * Only forwarded to DetailActivity as KEY_IS_MULTI_WAYS; it does not change what a row shows.
     */
    private boolean               isMultiWaysChecked;

    public FlightAdapter( MainActivity mainActivity, List<RspFlightAvailability> availabilities, FlightPinListener pinListener, boolean isPin, boolean isMultiWaysChecked ) {
        this.availabilities = availabilities;
        this.mainActivity = mainActivity;
        this.pinListener = pinListener;
        this.isPin = isPin;
        this.isMultiWaysChecked = isMultiWaysChecked;
    }

    @Override
    public VH onCreateViewHolder( ViewGroup parent, int type ) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false));
    }

    @Override
    public void onBindViewHolder( final VH holder, int position ) {
        final RspFlightAvailability availability = availabilities.get(position);

        // String.replace swaps the literal placeholder for the airline's IATA code.
        // DiskCacheStrategy.ALL lets Glide reuse the same logo from its disk cache across rows.
        String imgUrl = "https://flights.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", availability.getDept_iata_code());
        Glide.with(mainActivity).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_departure_airline);

        // Asterisks are stripped from the location codes before display.
        holder.txt_origin_abb.setText(availability.getOrigin_loc_code().replace("*", ""));
        holder.txt_destination_abb.setText(availability.getDesti_loc_code().replace("*", ""));
        holder.txt_departure_time.setText(availability.getDept_time());
        // The two connection markers follow the count: 1 hides both, 2 shows the first, and 3 or
        // more shows both. Both markers are set on every bind, so a recycled row never keeps
        // markers from an earlier offer.
        holder.lay_connections.getChildAt(0).setVisibility(availability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        holder.lay_connections.getChildAt(1).setVisibility(availability.getDept_con() > 2 ? View.VISIBLE : View.GONE);

        // The stop label passes the count minus one, so a count of 3 gives the stop string with
        // "2", while 1 or less gives the non-stop string.
        String connection = availability.getDept_con() > 1 ? mainActivity.getString(R.string.stop, "" + (availability.getDept_con() - 1)) : mainActivity.getString(R.string.non_stop);
        holder.txt_connection.setText(connection);
        holder.txt_arrive_time.setText(availability.getArr_time());

        // A return leg exists only when the return flight number is non-null and is neither the
        // text "null" nor empty. Any of those three cases treats the offer as one-way.
        boolean isReturn = availability.getRet_flight_no() != null && !"null".equals(availability.getRet_flight_no()) && !"".equals(availability.getRet_flight_no());
        // lay_return is hidden for one-way offers, so a recycled holder drops an earlier
        // return section.
        if (isReturn) {
            imgUrl = "https://flights.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", availability.getRet_iata_code());
            Glide.with(mainActivity).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_return_airline);

            holder.txt_origin_abb_ret.setText(availability.getRet_origin_loc_code().replace("*", ""));
            holder.txt_destination_abb_ret.setText(availability.getRet_desti_loc_code().replace("*", ""));
            holder.txt_departure_time_ret.setText(availability.getRet_dept_time());
            holder.lay_connections_ret.getChildAt(0).setVisibility(availability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            holder.lay_connections_ret.getChildAt(1).setVisibility(availability.getRet_con() > 2 ? View.VISIBLE : View.GONE);

            connection = availability.getRet_con() > 1 ? mainActivity.getString(R.string.stop, "" + (availability.getRet_con() - 1)) : mainActivity.getString(R.string.non_stop);
            holder.txt_connection_ret.setText(connection);
            holder.txt_arrive_time_ret.setText(availability.getRet_arr_time());
            holder.lay_return.setVisibility(View.VISIBLE);
        } else holder.lay_return.setVisibility(View.GONE);

        // Utils.getFee with false gives the amount shown as the total; with true, below, it gives
        // the amount shown struck through.
        String total = Utils.getFee(availability, false) + " " + mainActivity.getString(R.string.rial);
        holder.txt_price.setText(total);
        // The struck-through main price appears only when main_adt exceeds final_adt, for example
        // 5 against 4; equal or lower values hide it.
        if (availability.getMain_adt() > availability.getFinal_adt()) {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(Utils.getFee(availability, true) + " " + mainActivity.getString(R.string.rial));
            // The strike flag is OR'd into the existing paint flags, so other flags already on the
            // view are kept.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else holder.txt_price_main.setVisibility(View.GONE);
        holder.txt_fee_title.setText(R.string.total_price);


        if (isPin) {
            holder.lay_pin.setVisibility(View.GONE);
        }
        else {
            // The icon reflects the listener's answer at bind time.
            if (pinListener.isPin(availability))
                holder.img_pin.setImageResource(R.drawable.ic_pinned);
            else holder.img_pin.setImageResource(R.drawable.ic_pin);

            // The listener is asked again at click time, so the action matches the current pin
            // state even if it changed since binding. The card shrinks to 0.9 over 200 ms and
            // grows back over 100 ms. Only when both animations end is the listener told and the
            // icon swapped.
            holder.lay_pin.setOnClickListener(view -> {
                if (pinListener.isPin(availability))
                    // is pinned, want to unpin
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(() -> {
                        pinListener.onUnPin(availability);
                        holder.img_pin.setImageResource(R.drawable.ic_pin);
                    }));
                else
                    // is not pinned, want to pin
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(() -> {
                        pinListener.onPin(availability);
                        holder.img_pin.setImageResource(R.drawable.ic_pinned);
                    }));
            });
        }


        // The offer travels as a Parcels-wrapped extra under KEY_OBJECT, next to the
        // KEY_IS_MULTI_WAYS flag.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            intent.putExtra("KEY_IS_MULTI_WAYS", isMultiWaysChecked);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(availability));
            mainActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return availabilities.size();
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change what the adapter
     * shows.
     */
    public List<RspFlightAvailability> getItems() {
        return availabilities;
    }

    /**
     * Holds one card's views. Its fields are package-visible so the binding class can assign them.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.root) CardView     root;
        @BindView(R.id.lay_pin) LinearLayout lay_pin;
        @BindView(R.id.img_departure_airline) ImageView img_departure_airline;
        @BindView(R.id.txt_origin_abb) TextView txt_origin_abb;
        @BindView(R.id.lay_connections) LinearLayout lay_connections;
        @BindView(R.id.txt_destination_abb) TextView txt_destination_abb;
        @BindView(R.id.txt_departure_time) TextView txt_departure_time;
        @BindView(R.id.txt_connection) TextView txt_connection;
        @BindView(R.id.txt_arrive_time) TextView txt_arrive_time;

        @BindView(R.id.lay_return) LinearLayout lay_return;
        @BindView(R.id.img_return_airline) ImageView img_return_airline;
        @BindView(R.id.txt_origin_abb_ret) TextView txt_origin_abb_ret;
        @BindView(R.id.lay_connections_ret) LinearLayout lay_connections_ret;
        @BindView(R.id.txt_destination_abb_ret) TextView txt_destination_abb_ret;
        @BindView(R.id.txt_departure_time_ret) TextView txt_departure_time_ret;
        @BindView(R.id.txt_connection_ret) TextView txt_connection_ret;
        @BindView(R.id.txt_arrive_time_ret) TextView txt_arrive_time_ret;
        @BindView(R.id.img_pin) ImageView img_pin;
        @BindView(R.id.txt_price) TextView txt_price;
        @BindView(R.id.txt_price_main) TextView txt_price_main;
        @BindView(R.id.txt_fee_title) TextView txt_fee_title;

        public VH( View itemView ) {
            super(itemView);
            // bind must run before the typeface calls, since bind is what assigns these fields.
            ButterKnife.bind(this, itemView);

            // The location codes of both legs are set bold once per holder, not on each bind.
            txt_origin_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_origin_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }


}
