/*
 * Shows hotel search results in a RecyclerView, one card per item. onBindViewHolder fills each
 * holder with the thumbnail through Glide, the Persian name, rating, percentage saved,
 * struck-through board price and online price in rials. It also sets a map action that opens a geo
 * URI in Google Maps and an item tap that opens DetailActivity with the wrapped hotel and the room
 * count. The list is held by reference, so getItems exposes the same list the adapter displays.
 */
package ir.velvalor.varan.ui.main.hotel;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.VH> {

    /**
     * Used as the Glide context, for strings and dimensions, and to start the map and detail
     * activities.
     */
    private MainActivity mainActivity;

    /**
     * Stored as passed; changes made to it from outside show up only after the adapter is
     * notified.
     */
    private List<RspHotelSearch.Item> hotels;

    /**
     * Never read for display; it is only forwarded to the detail screen under KEY_NO_OF_ROOMS.
     */
    private final String no_of_rooms;

    HotelAdapter(MainActivity mainActivity, List<RspHotelSearch.Item> hotels,
                 String no_of_rooms) {
        this.hotels = hotels;
        this.mainActivity = mainActivity;
        this.no_of_rooms = no_of_rooms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = layoutInflater.inflate(R.layout.adapter_hotel, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {

        // The item is captured by both click lambdas below, so each bind rewires them to the hotel
        // now at this position.
        RspHotelSearch.Item hotel = hotels.get(position);

        // The yellow color shows while loading and the dark primary color on failure;
        // DiskCacheStrategy.ALL caches the loaded data on disk.
        Glide.with(mainActivity)
                .load(hotel.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_hotel);

        holder.txt_title.setText(hotel.getName_fa());
        holder.rating_bar.setRating(hotel.getRating());
        // Both prices must be plain integer strings, or parseLong throws during binding.
        long total_price = Long.parseLong(hotel.getTotal_price());
        long board_price = Long.parseLong(hotel.getBoardTotalPrice());
        // Percent saved, truncated toward zero: board 1200000 and total 900000 give 300000 * 100 /
        // 1200000 = 25. A board price of 0 gives 0.
        long discount = board_price == 0 ? 0 : (board_price - total_price) * 100 / board_price;
        holder.txt_discount.setText(discount + "%");
        holder.txt_board_price.setText(Utils.withSeparator(hotel.getBoardTotalPrice()) + " " + mainActivity.getString(R.string.rial));
        holder.txt_online_price.setText(Utils.withSeparator(hotel.getTotal_price()) + " " + mainActivity.getString(R.string.rial));
        // OR-ing keeps the view's existing paint flags and only adds the strike-through.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.lay_map.setOnClickListener((view) -> {
            Uri gmmIntentUri;
            // The name-only search is used when either coordinate is null, so the string "null"
            // never ends up in the geo URI.
            if (hotel.getLng() == null || hotel.getLat() == null) {
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(hotel.getName_fa()));
            } else {
                gmmIntentUri = Uri.parse("geo:" + hotel.getLat() + "," + hotel.getLng() + "?q=" + Uri.encode(hotel.getLat() + "," + hotel.getLng() + "(" + hotel.getName_fa() + ")"));
            }
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the intent to the Google Maps package means startActivity throws
            // ActivityNotFoundException on devices without that app.
            mapIntent.setPackage("com.google.android.apps.maps");
            mainActivity.startActivity(mapIntent);
        });

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        // Recycled holders move between positions, so the margin is reset to 0 on every other row;
        // only the last card gets the bottom page padding.
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.root_hotel.setLayoutParams(layoutParams);

        // The listener goes on the whole row, not the card, so any tap in the item opens the
        // detail screen.
        holder.itemView.setOnClickListener((view) -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            intent.putExtra("KEY_OBJECT_TYPE", Const.OBJECT_TYPE_HOTEL);
            intent.putExtra("KEY_TYPE", Const.KEY_HOTEL_TYPE_DOMESTIC);
            // Parcels.wrap needs the item type to be Parceler-compatible; the detail screen
            // receives a parcel, not the same object.
            intent.putExtra("KEY_OBJECT", Parcels.wrap(hotel));
            intent.putExtra("KEY_NO_OF_ROOMS", no_of_rooms);
            mainActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<RspHotelSearch.Item> getItems() {
        return this.hotels;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_hotel)
        ImageView img_hotel;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.txt_discount)
        TextView txt_discount;
        @BindView(R.id.txt_board_price)
        TextView txt_board_price;
        @BindView(R.id.txt_online_price)
        TextView txt_online_price;
        @BindView(R.id.root_hotel)
        CardView root_hotel;
        @BindView(R.id.lay_map)
        LinearLayout lay_map;

        public VH(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated HotelAdapter$VH_ViewBinding; the
            // fields are unusable before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
