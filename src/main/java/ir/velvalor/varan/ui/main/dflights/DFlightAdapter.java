/*
 * Shows domestic flight departures as cards and opens the purchase screen when a bookable card is
 * tapped. For each row, onBindViewHolder loads the airline logo and fills in the route and times.
 * It then chooses one of three price states: closed, too few seats for the requested passengers,
 * or bookable, with a struck-through original price when one applies. Pin state is read from and
 * written through DFlightPinListener, which decides what is pinned; the adapter only shows that
 * state in the icon.
 */
package ir.velvalor.varan.ui.main.dflights;

import android.content.Intent;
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
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.DFlightPinListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class DFlightAdapter extends RecyclerView.Adapter<DFlightAdapter.VH> {

    /**
     * The list is used as passed in, not copied, and getItems hands back the same reference.
     */
    private List<RspDeparture> departures;

    private MainActivity mainActivity;

    private DFlightPinListener pinListener;

    /**
     * When true, no row ever shows the pin control.
     */
    private boolean isPin;

    DFlightAdapter(MainActivity mainActivity, List<RspDeparture> departures, DFlightPinListener pinListener, boolean isPin) {
        this.departures = departures;
        this.mainActivity = mainActivity;
        this.pinListener = pinListener;
        this.isPin = isPin;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspDeparture departure = departures.get(position);

        // The placeholder in the URL is replaced with the departure's IATA code to build the logo
        // address, and Glide caches the image on disk.
        String url = "https://travel.example/wp-content/themes/agency/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png";
        Glide.with(mainActivity)
                .load(url.replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_departure_airline);
        // Asterisks are stripped from the city abbreviations before they are shown.
        holder.txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        holder.txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        holder.txt_departure_time.setText(departure.getDeptTime());

        //CONNECTIONS ARE NOT SHOWN
        holder.lay_connections.setVisibility(View.GONE);

        // Any flight type other than exactly "charter" gets the systemy label.
        holder.txt_connection.setText(departure.getFlightType().equals("charter") ? R.string.charter : R.string.systemy);
        holder.txt_arrive_time.setText(departure.getArrivalTime());

        // The per-adult price from getEachAdultPrice(false) goes through Utils.withSeparator, and
        // the rial label is appended.
        String price = Utils.withSeparator(String.valueOf(departure.getEachAdultPrice(false))) + " " + mainActivity.getString(R.string.rial);
        holder.txt_price.setText(price);
        boolean isUnavailable = false;

        //CHECK IS PRICE HAVE DISCOUNT
        if (departure.getMainAdt() <= departure.getCustomerAdt()) {
            // When the main adult price is not above the customer price, the struck-through price
            // is hidden. For example, mainAdt 1000 and customerAdt 1000 hides it.
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(String.valueOf(departure.getEachAdultPrice(true))
                    + " " + mainActivity.getString(R.string.rial));

            // The strike-through flag is ORed into the existing paint flags, so any other flags on
            // the view are kept.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.txt_fee_title.setText(R.string.each_adult_price);
        //IS ENOUGH CAPACITY AND AVAILABLE TO BOOK THE FLIGHT
        if (departure.getCapacity() == 0 || departure.getMainAdt() == 0) {
            // Zero capacity or a zero main price closes the row. This is checked before the
            // passenger count, so a closed row never shows the short-capacity message.
            isUnavailable = true;
            holder.txt_price_main.setVisibility(View.GONE);
            holder.txt_fee_title.setVisibility(View.GONE);
            holder.txt_price.setText(R.string.closed_capacity);
            holder.txt_price.setTextColor(Color.WHITE);
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.error_color));
        } else if (departure.getQuantityAdt() + departure.getQuantityChd() > departure.getCapacity()) {
            // Reached when the requested seats exceed capacity. For example, 2 adults plus 1 child
            // against capacity 2 gives 3 > 2, so the row turns yellow and shows the capacity in
            // brackets.
            isUnavailable = true;
            holder.txt_price.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
            holder.txt_price_main.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(mainActivity.getString(R.string.un_enough_capacity) + " (" + departure.getCapacity() + ")");
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.yellow));

        } else {
            // Holders are reused, so this branch resets the title visibility, text colour and
            // background that an earlier closed or short-capacity row may have changed.
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price.setTextColor(Color.BLACK);
            holder.txt_price_main.setTextColor(holder.defaultPriceMainColor);
            holder.rly_fee_root.setBackgroundColor(Color.WHITE);
        }

        // Unavailable rows cannot be pinned, and every row hides the control when the adapter was
        // built with isPin true.
        if (isPin || isUnavailable) {
            holder.lay_pin.setVisibility(View.GONE);
        } else {
            holder.lay_pin.setVisibility(View.VISIBLE);

            // The icon shows the listener's pin state for this departure at bind time.
            if (pinListener.isPin(departure))
                holder.img_pin.setImageResource(R.drawable.ic_pinned);
            else
                holder.img_pin.setImageResource(R.drawable.ic_pin);

            holder.lay_pin.setOnClickListener(view -> {

                // Pin state is read again at click time. The card shrinks to 90% over 200 ms and
                // springs back over 100 ms. Only then is the listener told and the icon swapped.
                if (pinListener.isPin(departure))
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                            pinListener.onUnPin(departure);
                            holder.img_pin.setImageResource(R.drawable.ic_pin);
                        });
                    });
                else
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                            pinListener.onPin(departure);
                            holder.img_pin.setImageResource(R.drawable.ic_pinned);
                        });
                    });
            });
        }

        holder.itemView.setOnClickListener(v -> {

            // These two guards repeat conditions from the price block. A zero fee from
            // Utils.getFilterFee, or more passengers than seats, makes the tap do nothing.
            if (Utils.getFilterFee(departure, false) == 0)
                //MEAN THIS DEPARTURE HAS NO PRICE DONT TRY TO OPEN BUY PAGE
                return;

            //MEAN EXTRA PEOPLE HASNT ANY FREE SPACE
            if(departure.getQuantityAdt() + departure.getQuantityChd() > departure.getCapacity())
                return;

            // BuyTicketActivity receives a type value of 0, the departure wrapped with Parceler,
            // and a ReqBaggageInfo built from the departure's rel, rec and com ids and its
            // address.
            Intent intent = new Intent(mainActivity, BuyTicketActivity.class);
            intent.putExtra("KEY_TYPE", 0);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(departure));
            intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(new ReqBaggageInfo(departure.getRelId(), departure.getRecId(), departure.getComId(), departure.getAddress())));
            mainActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    /**
     * Returns the live backing list, so changes made through it appear only after the adapter is
     * notified.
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

        private final int defaultPriceMainColor;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultPriceMainColor = txt_price_main.getCurrentTextColor();
        }
    }
}
