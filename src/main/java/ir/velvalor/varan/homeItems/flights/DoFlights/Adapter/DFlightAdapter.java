/*
 * Shows departures as RecyclerView cards with airline logo, route, times, price and a capacity
 * state. The pin listener both reports and changes whether a departure is pinned. Tapping a card
 * that has a price and room for the requested passengers opens BuyTicketActivity. The adapter
 * keeps the caller's list and reads it directly, so changes to that list show on the next bind.
 */
package ir.velvalor.varan.homeItems.flights.DoFlights.Adapter;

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
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.DFlightPinListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class DFlightAdapter extends RecyclerView.Adapter<DFlightAdapter.VH>
{
	
	private List<RspDeparture> departures;
	private MainActivity mainActivity;
	private DFlightPinListener pinListener;
	/**
	 * When true, the pin control is hidden on every row.
	 */
	private boolean isPin;
	
	
	DFlightAdapter(MainActivity mainActivity, List<RspDeparture> departures, DFlightPinListener pinListener, boolean isPin)
	{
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
	public void onBindViewHolder(final VH holder, int position)
	{
		// Views are recycled, so every branch below sets the visibility, text and colours it
		// depends on, rather than trusting the holder's previous state.
		final RspDeparture departure = departures.get(position);
		
		// The departure's IATA code fills the placeholder in the image path, and Glide caches the
		// result on disk.
		final String imagePath = "https://airline-images.example/wp-content/themes/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode());
		Glide
			.with(mainActivity)
			.load(imagePath)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.img_departure_airline);
		
		// Any asterisks in the city abbreviations are removed before display.
		holder.txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
		
		holder.txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
		
		holder.txt_departure_time.setText(departure.getDeptTime());
		
		holder.lay_connections.setVisibility(View.GONE);
		
		// Any flight type other than exactly "charter" shows the systemy label.
		holder.txt_connection.setText((departure.getFlightType().equals("charter")) ? R.string.charter : R.string.systemy);
		
		holder.txt_arrive_time.setText(departure.getArrivalTime());
		
		String eachAdultPriceText = Utils.withSeparator(String.valueOf(departure.getEachAdultPrice(false))) + " " + mainActivity.getString(R.string.rial);
		holder.txt_price.setText(eachAdultPriceText);
		
		// Set by either capacity problem branch; it suppresses the pin control further down.
		boolean isFull = false;
		
		// When getMainAdt exceeds getCustomerAdt, for example 100 against 80, the main price is
		// shown struck through next to the customer price.
		if(departure.getMainAdt() > departure.getCustomerAdt())
		{
			holder.txt_price_main.setVisibility(View.VISIBLE);
			String eachAdultPriceTextMain = String.valueOf(departure.getEachAdultPrice(true)) + " " + mainActivity.getString(R.string.rial);
			holder.txt_price_main.setText(eachAdultPriceTextMain);
			holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.txt_price_main.setTextColor(holder.priceMainColors);
		}
		else
			holder.txt_price_main.setVisibility(View.GONE);
		
		holder.txt_fee_title.setText(R.string.each_adult_price);
		
		// This runs after the struck-through price block and can hide or overwrite it. Zero
		// capacity or zero main price marks the flight closed with a white-on-error banner.
		if(departure.getCapacity() == 0 || departure.getMainAdt() == 0)
		{
			holder.txt_price_main.setVisibility(View.GONE);
			holder.txt_fee_title.setVisibility(View.GONE);
			holder.txt_price.setText(R.string.closed_capacity);
			holder.txt_price.setTextColor(Color.WHITE);
			holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.error_color));
			isFull = true;
		}
		else if(departure.getQuantityAdt() + departure.getQuantityChd() > departure.getCapacity())
		{
			// More passengers than seats, for example 2 adults plus 1 child with capacity 2, gives
			// 3 > 2. The row turns yellow and shows the un_enough_capacity text followed by "(2)".
			holder.txt_price.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
			holder.txt_price_main.setTextColor(ContextCompat.getColor(mainActivity, R.color.error_color));
			holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			holder.txt_price_main.setVisibility(View.VISIBLE);
			holder.txt_fee_title.setVisibility(View.VISIBLE);
			holder.txt_price_main.setText(mainActivity.getString(R.string.un_enough_capacity) + " (" + departure.getCapacity() + ")");
			holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.yellow));
			isFull = true;
		}
		else
		{
			holder.txt_fee_title.setVisibility(View.VISIBLE);
			holder.txt_price.setTextColor(Color.BLACK);
			holder.rly_fee_root.setBackgroundColor(Color.WHITE);
		}

//		----------------------> Pin <----------------------
		if(isPin || isFull)
			holder.lay_pin.setVisibility(View.GONE);
		else
		{
			// The icon is refreshed on every bind from the listener, because a recycled holder may
			// show another departure's pin state.
			holder.lay_pin.setVisibility(View.VISIBLE);
			
			if(pinListener.isPin(departure))
				holder.img_pin.setImageResource(R.drawable.ic_pinned);
			else
				holder.img_pin.setImageResource(R.drawable.ic_pin);
			
			// The listener is asked again at click time, so the toggle follows the current pinned
			// state rather than the state at bind.
			holder.lay_pin.setOnClickListener(v -> {
				
				if(pinListener.isPin(departure))
				{
					// The card shrinks to 0.9 over 200 ms, then grows back over 100 ms. Only after
					// that does the listener change the pin and the icon swap.
					holder.itemView.animate()
						.scaleX(0.9f)
						.scaleY(0.9f)
						.setDuration(200).withEndAction(() -> holder.itemView.animate()
						.scaleX(1)
						.scaleY(1)
						.setDuration(100).withEndAction(() -> {
							pinListener.onUnPin(departure);
							holder.img_pin.setImageResource(R.drawable.ic_pin);
						}));
				}
				else
				{
					holder.itemView.animate()
						.scaleX(0.9f)
						.scaleY(0.9f)
						.setDuration(200).withEndAction(() -> holder.itemView.animate()
						.scaleX(1)
						.scaleY(1)
						.setDuration(100).withEndAction(() -> {
							pinListener.onPin(departure);
							holder.img_pin.setImageResource(R.drawable.ic_pinned);
						}));
				}
			});
		}
//		----------------------> Pin END <----------------------
		
		holder.itemView.setOnClickListener(v -> {
			
			// Buying is blocked when the filtered fee is zero or the passenger count exceeds
			// capacity, which matches the over-capacity check above.
			if(Utils.getFilterFee(departure, false) != 0L && departure.getQuantityAdt() + departure.getQuantityChd() <= departure.getCapacity())
			{
				final Intent intent = new Intent(mainActivity, BuyTicketActivity.class);
				// The type passed under KEY_TYPE is always 0.
				int TYPE = 0;
				intent.putExtra("KEY_TYPE", TYPE);
				intent.putExtra("KEY_OBJECT", Parcels.wrap(departure));
				// Baggage lookup data is built from the departure's ids and address and parcelled
				// alongside it.
				intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(new ReqBaggageInfo(departure.getRelId(), departure.getRecId(), departure.getComId(), departure.getAddress())));
				mainActivity.startActivity(intent);
			}
		});
	}
	
	/**
	 * Holds one card's views, filled by ButterKnife from the inflated adapter_flight layout.
	 */
	public class VH extends RecyclerView.ViewHolder
	{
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
		private ColorStateList priceMainColors;

		public VH(View view) {
			super(view);
			// Binding in the constructor means every field is set before onBindViewHolder first
			// uses the holder.
			ButterKnife.bind(this, view);
			priceMainColors = txt_price_main.getTextColors();
		}
	}

	@Override
	public int getItemCount() {
		return departures.size();
	}

	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public List<RspDeparture> getItems()
	{
		return departures;
	}

}
