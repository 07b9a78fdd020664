/*
 * Fills flight result cards in a RecyclerView from a list of availability records, one card per
 * record. Each bind loads the outbound airline logo, airport codes, times and stop count, adds a
 * return leg when the record carries a return flight number, and shows the fare, plus a struck-out
 * earlier fare when one applies. The hosting result screen is the context for image loading and
 * string lookup. A tap on a card opens the detail screen with the record and the multi-way flag.
 */
package ir.velvalor.varan.result.adapter;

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
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.interfaces.FlightPinListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FoFlightAdapter extends RecyclerView.Adapter<FoFlightAdapter.VH> {

    /**
     * Serves as the Glide context, the source of string resources and the context that starts the
     * detail activity.
     */
    private ResultView mResultView;
    private List<RspFlightAvailability> availabilities;
    private FlightPinListener pinListener;
    /**
     * Not used for display; it is only forwarded to the detail screen as an intent extra.
     */
    private boolean isMultiWaysChecked;

    public FoFlightAdapter(ResultView mResultView, List<RspFlightAvailability> availabilities, boolean isMultiWaysChecked) {
        this.availabilities = availabilities;
        this.mResultView = mResultView;
        this.isMultiWaysChecked = isMultiWaysChecked;
    }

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
            ButterKnife.bind(this, itemView);
            // Bold type is set once per holder, so recycled rows keep it without it being applied
            // again on each bind.
            txt_origin_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_origin_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);

        }
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false));
    }


    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final RspFlightAvailability item = availabilities.get(position);
        // The departure IATA code replaces the placeholder, so a code of AB gives a URL ending in
        // /AB.png; the code must be non-null, because String.replace rejects a null replacement.
        final String departureAirlineImg = "https://media.example/wp-content/themes/site/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", item.getDept_iata_code());

        // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk, so scrolling
        // back to a card reuses them.
        Glide.with(mResultView)
                .load(departureAirlineImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_departure_airline);

        // origin
        holder.txt_origin_abb.setText(item.getOrigin_loc_code().replace("*", ""));
        // destination
        holder.txt_destination_abb.setText(item.getDesti_loc_code().replace("*", ""));
        // dept time
        holder.txt_departure_time.setText(item.getDept_time());
        // connections
        holder.lay_connections.getChildAt(0).setVisibility(item.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        // The first connection dot shows when getDept_con() exceeds 1 and this second one only
        // when it exceeds 2, so the container needs at least two children.
        holder.lay_connections.getChildAt(1).setVisibility(item.getDept_con() > 2 ? View.VISIBLE : View.GONE);
        // Stops are segments minus one: getDept_con() of 3 gives the stop text with 2, while 0 or
        // 1 gives the non-stop text.
        String connectionText = item.getDept_con() > 1 ?
                mResultView.getString(R.string.stop, (item.getDept_con() - 1) + "") :
                mResultView.getString(R.string.non_stop);
        holder.txt_connection.setText(connectionText);
        // arr time
        holder.txt_arrive_time.setText(item.getArr_time());

        // A return leg counts only when the flight number is non-null, not the literal text null
        // and not empty.
        boolean hasReturnFlight = item.getRet_flight_no() != null && !"null".equals(item.getRet_flight_no()) && !"".equals(item.getRet_flight_no());
        // Views are recycled, so lay_return is made visible for a return leg and hidden when
        // there is none.
        if (hasReturnFlight) {
            // airline image
            final String returnAirlineImg = "https://media.example/wp-content/themes/site/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                    .replace("<<IMAGE_NAME_REGEX>>", item.getRet_iata_code());
            Glide.with(mResultView)
                    .load(returnAirlineImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.img_return_airline);
            // origin
            if (item.getRet_origin_loc_code() != null)
                holder.txt_origin_abb_ret.setText(item.getRet_origin_loc_code().replace("*", ""));
            // destination
            if (item.getRet_desti_loc_code() != null)
                holder.txt_destination_abb_ret.setText(item.getRet_desti_loc_code().replace("*", ""));
            // dept time
            holder.txt_departure_time_ret.setText(item.getRet_dept_time());
            // connections
            holder.lay_connections_ret.getChildAt(0).setVisibility(item.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            // The return dots and stop text follow the same thresholds as the outbound leg, using
            // getRet_con().
            holder.lay_connections_ret.getChildAt(1).setVisibility(item.getRet_con() > 2 ? View.VISIBLE : View.GONE);
            String connectionTextRet = item.getRet_con() > 1 ?
                    mResultView.getString(R.string.stop, (item.getRet_con() - 1) + "") :
                    mResultView.getString(R.string.non_stop);
            holder.txt_connection_ret.setText(connectionTextRet);
            // arr time
            holder.txt_arrive_time_ret.setText(item.getRet_arr_time());
            // return layout
            holder.lay_return.setVisibility(View.VISIBLE);
        } else {
            holder.lay_return.setVisibility(View.GONE);
        }


        // The current fare comes from the shared fee helper with false; the same helper with true
        // gives the earlier fare shown below it.
        String fee = Utils.getFee(item, false);
        holder.txt_price.setText(fee + " " + mResultView.getString(R.string.rial));
        // The earlier fare appears only when getMain_adt() exceeds getFinal_adt(); equal or
        // smaller values hide it.
        boolean isMultipleBuy = item.getMain_adt() > item.getFinal_adt();
        if (!isMultipleBuy) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            // Strike-through is added with OR so the existing paint flags are kept; the hidden
            // branch needs no reset because the view is GONE there.
            holder.txt_price_main.setVisibility(View.VISIBLE);
            String oldFee = Utils.getFee(item, true);
            holder.txt_price_main.setText(oldFee + " " + mResultView.getString(R.string.rial));
            // middle line
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.txt_fee_title.setText(R.string.total_price);

        // The listener captures this position's item; the extra keys must match what
        // DetailActivity reads, and Parcels.wrap needs the record type to be annotated for
        // Parceler.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mResultView, DetailActivity.class);
            intent.putExtra("KEY_IS_MULTI_WAYS", isMultiWaysChecked);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
            mResultView.startActivity(intent);
        });
    }



    @Override
    public int getItemCount() {
        return availabilities.size();
    }

    /**
     * Returns the live list, not a copy, so any change made through it needs a matching notify
     * call on this adapter.
     */
    public List<RspFlightAvailability> getItems() {
        return availabilities;
    }


}
