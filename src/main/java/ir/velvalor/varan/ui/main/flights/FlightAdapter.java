/*
 * Shows flight search results as cards in a RecyclerView. Each bind fills one row from one
 * RspFlightAvailability: the outbound leg, an optional return leg, the price and a pin toggle.
 * Pinning is delegated to FlightPinListener, which the adapter both asks for the current state and
 * notifies on change. Tapping a row opens DetailActivity with the availability wrapped by
 * Parceler.
 */
package ir.velvalor.varan.ui.main.flights;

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

    private MainActivity mainActivity;
    private FlightPinListener pinListener;
    /**
     * Shared with the caller, not copied; getItems returns this same list.
     */
    private List<RspFlightAvailability> availabilities;
    /**
     * Fixed for the adapter's life; when true the pin control is hidden on every row.
     */
    private boolean isPin;
    /**
     * Passed through unchanged to DetailActivity on each row tap.
     */
    private boolean isMultiWaysChecked;

    public FlightAdapter(MainActivity mainActivity, List<RspFlightAvailability> availabilities, FlightPinListener pinListener,
                         boolean isPin, boolean isMultiWaysChecked) {
        this.availabilities = availabilities;
        this.mainActivity = mainActivity;
        this.pinListener = pinListener;
        this.isPin = isPin;
        this.isMultiWaysChecked = isMultiWaysChecked;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFlightAvailability availability = availabilities.get(position);

        // The departure IATA code replaces the placeholder token to form the logo URL.
        // DiskCacheStrategy.ALL keeps fetched logos on disk, so scrolling back does not fetch them
        // again.
        String srcUrl = "https://images.example/airlines/external/<<IMAGE_NAME_REGEX>>.png";
        srcUrl = srcUrl.replace("<<IMAGE_NAME_REGEX>>", availability.getDept_iata_code());
        Glide.with(mainActivity)
                .load(srcUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_departure_airline);
        // Asterisks are stripped from the location codes before display.
        holder.txt_origin_abb.setText(availability.getOrigin_loc_code().replace("*", ""));
        holder.txt_destination_abb.setText(availability.getDesti_loc_code().replace("*", ""));
        holder.txt_departure_time.setText(availability.getDept_time());
        // Children 0 and 1 of lay_connections act as stop markers. With getDept_con() of 3, both
        // show and the stop text is formatted with 2. With 2, only the first shows and the count
        // is 1. With 1 or less, both hide and the non-stop text is used.
        holder.lay_connections.getChildAt(0).setVisibility(availability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        holder.lay_connections.getChildAt(1).setVisibility(availability.getDept_con() > 2 ? View.VISIBLE : View.GONE);
        String connection = availability.getDept_con() > 1 ?
                mainActivity.getString(R.string.stop, "" + (availability.getDept_con() - 1)) :
                mainActivity.getString(R.string.non_stop);
        holder.txt_connection.setText(connection);
        holder.txt_arrive_time.setText(availability.getArr_time());

        // A return leg exists only when the return flight number is non-null, not the literal text
        // null and not empty; any other value makes the row a round trip.
        boolean isRoundTrip = availability.getRet_flight_no() != null &&
                !"null".equals(availability.getRet_flight_no()) &&
                !"".equals(availability.getRet_flight_no());

        if (isRoundTrip) {
            String srcUrlRet = "https://images.example/airlines/external/<<IMAGE_NAME_REGEX>>.png";
            srcUrlRet = srcUrlRet.replace("<<IMAGE_NAME_REGEX>>", availability.getRet_iata_code());
            Glide.with(mainActivity)
                    .load(srcUrlRet)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.img_return_airline);
            holder.txt_origin_abb_ret.setText(availability.getRet_origin_loc_code().replace("*", ""));
            holder.txt_destination_abb_ret.setText(availability.getRet_desti_loc_code().replace("*", ""));
            holder.txt_departure_time_ret.setText(availability.getRet_dept_time());
            holder.lay_connections_ret.getChildAt(0).setVisibility(availability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            holder.lay_connections_ret.getChildAt(1).setVisibility(availability.getRet_con() > 2 ? View.VISIBLE : View.GONE);
            String connection_ret = availability.getRet_con() > 1 ?
                    mainActivity.getString(R.string.stop, "" + (availability.getRet_con() - 1)) :
                    mainActivity.getString(R.string.non_stop);
            holder.txt_connection_ret.setText(connection_ret);
            holder.txt_arrive_time_ret.setText(availability.getRet_arr_time());
            holder.lay_return.setVisibility(View.VISIBLE);
        } else {
            // lay_return is set in both branches so a recycled holder from a round-trip row does
            // not keep showing its return leg.
            holder.lay_return.setVisibility(View.GONE);
        }

        // getFee with false gives the price shown as total, and getFee with true gives the main
        // price. The main price appears struck through only when getMain_adt() exceeds
        // getFinal_adt(), for example 5000 against 4500.
        String fee = Utils.getFee(availability, false) + " " + mainActivity.getString(R.string.rial);
        holder.txt_price.setText(fee);
        if (availability.getMain_adt() <= availability.getFinal_adt()) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(Utils.getFee(availability, true) + " " + mainActivity.getString(R.string.rial));
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.txt_fee_title.setText(R.string.total_price);

        // The click listener is assigned only in the else branch; lay_pin stays gone here, so no
        // listener is needed.
        if (isPin) {
            holder.lay_pin.setVisibility(View.GONE);
        } else {
            if (pinListener.isPin(availability))
                holder.img_pin.setImageResource(R.drawable.ic_pinned);
            else
                holder.img_pin.setImageResource(R.drawable.ic_pin);

            // Pin state is read again on each tap, so the toggle follows the listener rather than
            // the icon. The row shrinks for 200 ms and grows back for 100 ms, and only then is the
            // listener told and the icon swapped. A second tap inside those 300 ms therefore still
            // sees the old state.
            holder.lay_pin.setOnClickListener(view -> {
                if (pinListener.isPin(availability)) {
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() ->
                            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                                pinListener.onUnPin(availability);
                                holder.img_pin.setImageResource(R.drawable.ic_pin);
                            }));
                } else {
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() ->
                            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                                pinListener.onPin(availability);
                                holder.img_pin.setImageResource(R.drawable.ic_pinned);
                            }));
                }
            });
        }

        // Every tap builds a fresh Intent. The availability goes in as a Parceler wrapper under
        // KEY_OBJECT and the multi-ways flag under KEY_IS_MULTI_WAYS, so the receiver has to read
        // the same keys.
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
     * Returns the live backing list; after changing it, a notify call is needed for the
     * RecyclerView to redraw.
     */
    public List<RspFlightAvailability> getItems() {
        return availabilities;
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        CardView root;
        @BindView(R.id.img_departure_airline)
        ImageView img_departure_airline;
        @BindView(R.id.txt_origin_abb)
        TextView txt_origin_abb;
        @BindView(R.id.lay_connections)
        LinearLayout lay_connections;
        @BindView(R.id.txt_destination_abb)
        TextView txt_destination_abb;
        @BindView(R.id.txt_departure_time)
        TextView txt_departure_time;
        @BindView(R.id.txt_connection)
        TextView txt_connection;
        @BindView(R.id.txt_arrive_time)
        TextView txt_arrive_time;
        @BindView(R.id.lay_return)
        LinearLayout lay_return;
        @BindView(R.id.img_return_airline)
        ImageView img_return_airline;
        @BindView(R.id.txt_origin_abb_ret)
        TextView txt_origin_abb_ret;
        @BindView(R.id.lay_connections_ret)
        LinearLayout lay_connections_ret;
        @BindView(R.id.txt_destination_abb_ret)
        TextView txt_destination_abb_ret;
        @BindView(R.id.txt_departure_time_ret)
        TextView txt_departure_time_ret;
        @BindView(R.id.txt_connection_ret)
        TextView txt_connection_ret;
        @BindView(R.id.txt_arrive_time_ret)
        TextView txt_arrive_time_ret;
        @BindView(R.id.lay_pin)
        LinearLayout lay_pin;
        @BindView(R.id.img_pin)
        ImageView img_pin;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.txt_price_main)
        TextView txt_price_main;
        @BindView(R.id.txt_fee_title)
        TextView txt_fee_title;

        public VH(View itemView) {
            super(itemView);
            // bind fills the annotated fields, so it must come before the typeface calls below,
            // which would otherwise hit null fields.
            ButterKnife.bind(this, itemView);

            // Typefaces are set once per holder rather than on every bind, since they never vary
            // between rows.
            txt_origin_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_origin_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
