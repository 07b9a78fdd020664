/*
 * Shows hotel search results as cards in a RecyclerView. Each bind loads the thumbnail, title,
 * rating, discount percent and both prices, with the board price struck through. It also sets two
 * click handlers: one opens the hotel's location in a maps app, and the other opens DetailActivity
 * with the item and the room count. The list is held by reference, so getItems returns the same
 * list the adapter shows.
 */
package ir.velvalor.varan.homeItems.hotel.DoHotel.Adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class DoHotelAdapter extends RecyclerView.Adapter<DoHotelAdapter.VH> {
    private MainActivity mainActivity;
    private List<RspHotelSearch.Item> hotels;
    /**
     * Not read by the adapter itself. It is passed unchanged to DetailActivity as the room-count
     * extra.
     */
    private final String no_of_rooms;

    DoHotelAdapter(MainActivity activity, List<RspHotelSearch.Item> items, String no_of_rooms) {
        hotels = items;
        mainActivity = activity;
        this.no_of_rooms = no_of_rooms;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        RspHotelSearch.Item item = hotels.get(position);
        // The yellow color shows while the image loads and the dark color if loading fails.
        // DiskCacheStrategy.ALL caches the image on disk for later binds.
        Glide.with(mainActivity)
                .load(item.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_hotel);
        holder.txt_title.setText(item.getName_fa());
        holder.rating_bar.setRating(item.getRating());

        // Percent saved off the board price, with integer division that truncates: board 1000000
        // and online 850000 give 15%. Both prices must parse as whole numbers, and a zero board
        // price gives 0%.
        long board = Long.parseLong(item.getBoardTotalPrice());
        String discount = (board == 0 ? 0 : (board - Long.parseLong(item.getTotal_price())) * 100 / board) + "%";
        holder.txt_discount.setText(discount);


        // Both prices come from the same strings the discount was parsed from, formatted with
        // separators and followed by the rial label.
        holder.txt_board_price.setText(Utils.withSeparator(item.getBoardTotalPrice()) + " " + mainActivity.getString(R.string.rial));
        holder.txt_online_price.setText(Utils.withSeparator(item.getTotal_price()) + " " + mainActivity.getString(R.string.rial));

        // The flag is OR'ed into the current paint flags, so any other flags already set on the
        // view are kept.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener captures this position's item, so a recycled holder gets a new listener on
        // every bind.
        holder.lay_map.setOnClickListener(view -> {
            // Create a Uri from an intent string. Use the result to create an Intent.

            Uri gmmIntentUri;
            // The name-only query is used when either coordinate is null, so the text "null"
            // never ends up in the URI.
            if (item.getLng() == null || item.getLat() == null)
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(item.getName_fa()));
            else
                gmmIntentUri = Uri.parse("geo:" + item.getLat() + "," + item.getLng() + "?q=" + Uri.encode(item.getLat() + "," + item.getLng() + "(" + item.getName_fa() + ")"));

            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");
            // Attempt to start an activity that can handle the Intent
            mainActivity.startActivity(mapIntent);
        });
        // Only the last card gets the page padding as a bottom margin. Every other position resets
        // the margin to 0, because holders are recycled and a holder that showed the last row
        // still carries that margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.root_hotel.setLayoutParams(layoutParams);

        // Opens the detail screen with the wrapped item, the fixed type extras 1 and 2, and the
        // room count from the constructor.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            intent.putExtra("KEY_OBJECT_TYPE", 1);
            intent.putExtra("KEY_TYPE", 2);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
            intent.putExtra("KEY_NO_OF_ROOMS", no_of_rooms);
            mainActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    /**
     * Declared as an inner class, not a nested static one, so each holder keeps a reference to its
     * adapter.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.root_hotel)
        CardView root_hotel;
        @BindView(R.id.img_hotel)
        ImageView img_hotel;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.lay_map)
        LinearLayout lay_map;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.txt_discount)
        TextView txt_discount;
        @BindView(R.id.txt_board_price)
        TextView txt_board_price;
        @BindView(R.id.txt_online_price)
        TextView txt_online_price;

        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated
            // DoHotelAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public List<RspHotelSearch.Item> getItems() {
        return hotels;
    }

}
