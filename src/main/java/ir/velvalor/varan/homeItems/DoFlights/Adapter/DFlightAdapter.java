/*
 * Shows departure flights as cards in a RecyclerView. Each row shows the airline logo, city codes,
 * times, flight type, price and seat state, plus a pin toggle; tapping a row opens the ticket
 * purchase screen. onBindViewHolder reads one RspDeparture by position and sets again every view
 * that any branch changes, because holders are reused between rows. Pin state is read from and
 * reported to a DFlightPinListener. The isPin flag hides the pin control for the whole list.
 */
package ir.velvalor.varan.homeItems.DoFlights.Adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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

    private MainActivity mainActivity;
    /**
     * Held by reference, not copied, so getItemCount and getItems always reflect the caller's
     * list.
     */
    private List<RspDeparture> departures;
    private DFlightPinListener pinListener;
    /**
     * When true, the pin control is hidden on every row, whatever the row's state.
     */
    private boolean isPin;

    DFlightAdapter(MainActivity mainActivity, List<RspDeparture> departures, DFlightPinListener pinListener, boolean isPin) {
        this.departures = departures;
        this.mainActivity = mainActivity;
        this.pinListener = pinListener;
        this.isPin = isPin;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached here; RecyclerView attaches it.
        return new VH(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_flight, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {

        RspDeparture rspDeparture = departures.get(position);

        // The logo URL is built by putting the IATA code into the path template.
        // DiskCacheStrategy.ALL caches both the source image and the resized result on disk.
        Glide.with(mainActivity)
                .load("https://cdn.example/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", rspDeparture.getIataCode()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.img_departure_airline);

        vh.txt_origin_abb.setText(rspDeparture.getOriginCityAbb().replace("*", ""));
        vh.txt_destination_abb.setText(rspDeparture.getDestiCityAbb().replace("*", ""));
        vh.txt_departure_time.setText(rspDeparture.getDeptTime());
        // The connections row is hidden on every bind, whatever the flight data.
        vh.lay_connections.setVisibility(ViewGroup.GONE);

        // Only the exact lowercase string "charter" shows the charter label; any other type shows
        // the other label.
        vh.txt_connection.setText(rspDeparture.getFlightType().equals("charter") ? R.string.charter : R.string.systemy);

        vh.txt_arrive_time.setText(rspDeparture.getArrivalTime());

        // The price with no flag is shown with digit grouping and the rial suffix. The price with
        // the true flag, further down, is shown without grouping.
        String centprice = Utils.withSeparator(String.valueOf(rspDeparture.getEachAdultPrice(false))) + " " + mainActivity.getString(R.string.rial);
        vh.txt_price.setText(centprice);

        boolean isErrorPrice = false;

        // The struck-through main price is shown only when the main fare is above the customer
        // fare. Its colours are restored from the holder's saved defaults, because a recycled
        // holder may still carry the error colour from the low-capacity branch.
        if (rspDeparture.getMainAdt() > rspDeparture.getCustomerAdt()) {
            vh.txt_price_main.setVisibility(ViewGroup.VISIBLE);
            vh.txt_price_main.setText(rspDeparture.getEachAdultPrice(true) + " " + mainActivity.getString(R.string.rial));
            vh.txt_price_main.setTextColor(vh.priceMainColors);
            vh.txt_price_main.setPaintFlags(vh.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            vh.txt_price_main.setVisibility(ViewGroup.GONE);


        vh.txt_fee_title.setText(R.string.each_adult_price);

        // There are three seat states: closed (capacity or main fare is zero), not enough seats
        // (adults plus children exceed capacity), and normal. Example: capacity 3 with 2 adults
        // and 2 children gives 4 > 3, so the row gets a yellow background and red text, and the
        // main-price line shows the message followed by "(3)".
        if (rspDeparture.getCapacity() == 0 || rspDeparture.getMainAdt() == 0) {
            vh.txt_price_main.setVisibility(ViewGroup.GONE);
            vh.txt_fee_title.setVisibility(ViewGroup.GONE);
            vh.txt_price.setText(R.string.closed_capacity);
            vh.txt_price.setTextColor(Color.WHITE);
            vh.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.error_color));
            isErrorPrice = true;
        } else {
            if ((rspDeparture.getQuantityAdt() + rspDeparture.getQuantityChd()) > rspDeparture.getCapacity()) {
                vh.txt_price.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
                vh.txt_price_main.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
                // The strike-through is removed because this line now holds a capacity message,
                // not an old price.
                vh.txt_price_main.setPaintFlags(vh.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                vh.txt_price_main.setVisibility(View.VISIBLE);
                vh.txt_fee_title.setVisibility(View.VISIBLE);
                vh.txt_price_main.setText(mainActivity.getString(R.string.un_enough_capacity) + " (" + rspDeparture.getCapacity() + ")");
                vh.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.yellow));
                isErrorPrice = true;
            } else {
                vh.txt_fee_title.setVisibility(View.VISIBLE);
                // The normal branch resets the colours and background, since a reused holder may
                // have come from an error row.
                vh.txt_price.setTextColor(Color.BLACK);
                vh.rly_fee_root.setBackgroundColor(Color.WHITE);
            }
        }

        /* Check Pin Button */
        if (!isPin && !isErrorPrice) {
            // The pin control appears only outside pin mode and on rows without a price or
            // capacity error.
            vh.lay_pin.setVisibility(View.VISIBLE);
            if (pinListener.isPin(rspDeparture))
                vh.img_pin.setImageResource(R.drawable.ic_pinned);
            else
                vh.img_pin.setImageResource(R.drawable.ic_pin);

            // Pin state is checked again at click time, not taken from bind time. The card shrinks
            // to 0.9 over 200 ms, then returns to full size over 100 ms. Only after both steps is
            // the listener told and the icon swapped, so the change is reported about 300 ms after
            // the tap.
            vh.lay_pin.setOnClickListener(view -> {
                if (pinListener.isPin(rspDeparture))
                    vh.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        vh.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                            pinListener.onUnPin(rspDeparture);
                            vh.img_pin.setImageResource(R.drawable.ic_pin);
                        });
                    });
                else
                    vh.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        vh.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(() -> {
                            pinListener.onPin(rspDeparture);
                            vh.img_pin.setImageResource(R.drawable.ic_pinned);
                        });
                    });

            });
        } else
            vh.lay_pin.setVisibility(View.GONE);

        // The purchase screen opens only when the filtered fee is non-zero and the passengers fit
        // in the capacity; otherwise the tap does nothing. The departure and its baggage request
        // are wrapped with Parceler so they can travel as intent extras.
        vh.itemView.setOnClickListener(view -> {
            if (Utils.getFilterFee(rspDeparture, false) != 0) {
                if ((rspDeparture.getQuantityAdt() + rspDeparture.getQuantityChd()) <= rspDeparture.getCapacity()) {
                    Intent intent = new Intent(mainActivity, BuyTicketActivity.class);
                    intent.putExtra("KEY_TYPE", 0);
                    intent.putExtra("KEY_OBJECT", Parcels.wrap(rspDeparture));
                    intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(new ReqBaggageInfo(rspDeparture.getRelId(), rspDeparture.getRecId(), rspDeparture.getComId(), rspDeparture.getAddress())));
                    mainActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    /**
     * Returns the same list instance the adapter draws from, not a copy.
     */
    public List<RspDeparture> getItems() {
        return departures;
    }

    /*===================================================================================== VH */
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
         * Taken from the layout's original text colours when the holder is created, before any
         * bind recolours the view. Binding uses it to undo the error colour.
         */
        final ColorStateList priceMainColors;

        public VH(View view) {
            super(view);
            // Fills the annotated fields through the generated binding. It must run before the
            // next line reads the main-price view.
            ButterKnife.bind(this, view);
            priceMainColors = txt_price_main.getTextColors();
        }
    }
}
