/*
 * Shows departure flight search results in a RecyclerView and opens the ticket purchase screen
 * when a bookable row is tapped. onBindViewHolder fills each row from an RspDeparture with a
 * Glide-loaded airline logo, the route codes, the times, a charter or systemy label, and the
 * per-adult price. It then picks one of three styles for the fee area, based on capacity and the
 * requested passenger counts. Holders are recycled, so each style resets the colors that another
 * style may have changed; VH keeps the original colors of the main-price view for this. resultView
 * is the context for Glide, resources, colors and the started activity.
 */
package ir.velvalor.varan.result.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class DoFlightAdapter extends RecyclerView.Adapter<DoFlightAdapter.VH> {

    /**
     * Held by reference; getItems returns this same list, not a copy.
     */
    private List<RspDeparture> departures;
    private ResultView resultView;

    public DoFlightAdapter(ResultView resultView, List<RspDeparture> departures) {
        this.departures = departures;
        this.resultView = resultView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flight, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDeparture item = departures.get(position);

        String internalUrl = "https://airline-logos.example/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png";

        String url;
        // The item's IATA code is substituted into the logo address template, giving one image per
        // airline.
        url = internalUrl.replace("<<IMAGE_NAME_REGEX>>", item.getIataCode());

        // DiskCacheStrategy.ALL keeps both the downloaded image and the resized image on disk, so
        // later binds of the same airline need no second download.
        Glide.with(resultView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_departure_airline);

        holder.txt_origin_abb.setText(item.getOriginCityAbb().replace("*", ""));
        holder.txt_destination_abb.setText(item.getDestiCityAbb().replace("*", ""));
        holder.txt_departure_time.setText(item.getDeptTime());

        holder.lay_connections.setVisibility(View.GONE);

        // Any flight type other than exactly "charter" shows the systemy label.
        holder.txt_connection.setText(item.getFlightType().equals("charter") ? R.string.charter : R.string.systemy);

        holder.txt_arrive_time.setText(item.getArrivalTime());

        // The price without the main flag is grouped by Utils.withSeparator and followed by the
        // rial label. It is set before the capacity check, which may replace it.
        String adultPrice = Utils.withSeparator(String.valueOf(item.getEachAdultPrice(false))) + " "
                + resultView.getString(R.string.rial);
        holder.txt_price.setText(adultPrice);

        // A struck-through main price appears only when the main adult amount is above the
        // customer adult amount, for example main 1500000 against customer 1200000. An equal or
        // lower main amount hides it.
        if ((item.getMainAdt() <= item.getCustomerAdt())) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(item.getEachAdultPrice(true) + " " + resultView.getString(R.string.rial));
            // OR-ing in the flag adds strike-through without dropping the other paint flags; the
            // second capacity branch removes it with AND-NOT.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.txt_fee_title.setText(R.string.each_adult_price);

        // check capacity
        if ((item.getCapacity() == 0) || (item.getMainAdt() == 0)) {

            // Taken when capacity or the main adult amount is zero. The price text becomes the
            // closed-capacity message in white on the error background, and both secondary texts
            // are hidden.
            holder.txt_price_main.setVisibility(View.GONE);
            holder.txt_fee_title.setVisibility(View.GONE);
            holder.txt_price.setText(R.string.closed_capacity);
            holder.txt_price.setTextColor(Color.WHITE);
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(resultView, R.color.error_color));

        } else if (item.getQuantityAdt() + item.getQuantityChd() > item.getCapacity()) {
            // Reached when seats exist but fewer than requested. For example, 2 adults plus 1
            // child against capacity 2 gives 3 > 2, so the main-price view is reused for the
            // insufficient-capacity message followed by (2), on a yellow background.
            holder.txt_price.setTextColor(ContextCompat.getColor(resultView, R.color.error_color));
            holder.txt_price_main.setTextColor(ContextCompat.getColor(resultView, R.color.error_color));
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(resultView.getString(R.string.un_enough_capacity) + " (" + item.getCapacity() + ")");
            // Strike-through is cleared here, since the view now holds a message rather than a
            // crossed-out fare.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(resultView, R.color.yellow));
        } else {
            // Restores the colors the other two branches change, including the original
            // ColorStateList of txt_price_main. The visibility of txt_price_main stays as the
            // main-price check above set it.
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price.setTextColor(Color.BLACK);
            holder.txt_price_main.setTextColor(holder.defaultPriceMainColors);
            holder.rly_fee_root.setBackgroundColor(Color.WHITE);
        }

        // A tap starts the purchase only when Utils.getFilterFee is nonzero and the requested
        // adults plus children fit within capacity; otherwise it does nothing. The 3-against-2
        // example above is therefore not purchasable.
        holder.itemView.setOnClickListener(v -> {

            if (
                    (Utils.getFilterFee(item, false) != 0)
                            &&
                    ((item.getQuantityAdt() + item.getQuantityChd()) <= item.getCapacity())
            ) {
                Intent intent = new Intent(resultView, BuyTicketActivity.class);
                // The extras carry type 0, the whole departure wrapped by Parceler, and a
                // baggage-info request built from the item's rel, rec and com ids and its address.
                intent.putExtra("KEY_TYPE", 0);
                intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
                intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(new ReqBaggageInfo(
                        item.getRelId(),
                        item.getRecId(),
                        item.getComId(),
                        item.getAddress())));
                resultView.startActivity(intent);
            }

        });

    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    /**
     * Returns the list given to the constructor itself, so callers see the adapter's live data.
     */
    public List<RspDeparture> getItems() {
        return departures;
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
        @BindView(R.id.rly_fee_root)
        RelativeLayout rly_fee_root;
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

        /**
         * Captured once, right after binding and before any bind recolors the view, so the normal
         * capacity branch can restore the layout's original text colors.
         */
        final ColorStateList defaultPriceMainColors;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultPriceMainColors = txt_price_main.getTextColors();
        }
    }
}
