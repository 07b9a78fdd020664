/*
 * Shows foreign hotel search results in a RecyclerView, with one card per
 * RspForeignHotelSearch.Item. onCreateViewHolder inflates adapter_hotel, and VH binds the card's
 * child views. onBindViewHolder then fills in the image, name, rating, board price, online price
 * and a discount percentage for the item at that position. Each bind also wires two clicks: the
 * map row opens Google Maps at the hotel, and the whole card opens DetailActivity with the item
 * and the room count the adapter was built with. The list is held by reference, so getItems and
 * getItemCount always see the caller's list.
 */
package ir.velvalor.varan.homeItems.FoHotel.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FoHotelAdapter extends RecyclerView.Adapter<FoHotelAdapter.VH> {
    
    /**
     * The same list object the caller passed in; getItems hands it back unchanged.
     */
    private List<RspForeignHotelSearch.Item> hotels;
    private MainActivity mainActivity;
    /**
     * Passed unchanged to DetailActivity under KEY_NO_OF_ROOMS on every card click.
     */
    private final String no_of_rooms;

    FoHotelAdapter(MainActivity mainActivity, List<RspForeignHotelSearch.Item> hotels, String no_of_rooms) {
        this.hotels = hotels;
        this.mainActivity = mainActivity;
        this.no_of_rooms = no_of_rooms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_hotel, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspForeignHotelSearch.Item item = hotels.get(position);

        // Loads the thumbnail with a yellow placeholder and a dark error color, and caches both
        // the source and the resized images on disk.
        Glide.with(mainActivity).
                load(item.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, which leaves Glide to show the error drawable
                    // or the loaded image itself; the listener only logs failures.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.i("Glidelistener", "model : " + model + "\nonException : " + (e != null ? e.getMessage() : ""));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_hotel);

        holder.txt_title.setText(item.getName());
        holder.rating_bar.setRating(item.getRating());
        // Prices arrive as strings and may hold decimals; the percentage below is shown only when
        // both parse and the board price is nonzero. Example: a board price of 200000 and an online
        // price of 150000 give (50000 * 100) / 200000 = 25, shown as "25%". The cast to long drops
        // fractions, so 300000 and 200000 give 33.
        String discount = "";
        try {
            double onlinePrice = Double.parseDouble(item.getTotal_price());
            double boardPrice = Double.parseDouble(item.getMinBoardPrice());
            if (boardPrice != 0) {
                long dif_percent = (long) (((boardPrice - onlinePrice) * 100) / boardPrice);
                discount = dif_percent + "%";
            }
        } catch (NumberFormatException e) {
            discount = "";
        }
        holder.txt_discount.setText(discount);
        holder.txt_board_price.setText(Utils.withSeparator(item.getMinBoardPrice()) + " " + mainActivity.getString(R.string.rial));
        holder.txt_online_price.setText(Utils.withSeparator(item.getTotal_price()) + " " + mainActivity.getString(R.string.rial));
        // Strikes through the board price, OR-ing the flag into the existing paint flags so the
        // other flags are kept.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.lay_map.setOnClickListener(view -> {
            Uri gmmIntentUri;
            // With either coordinate missing the map searches by hotel name alone; otherwise it
            // centres on lat,lng and labels the pin with the name in parentheses, URL-encoded.
            if (item.getLng() == null || item.getLat() == null)
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(item.getName()));
            else gmmIntentUri = Uri.parse("geo:" + item.getLat() + "," + item.getLng() + "?q=" + Uri.encode(item.getLat() + "," + item.getLng() + "(" + item.getName() + ")"));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to the Google Maps app instead of letting any map handler
            // answer.
            mapIntent.setPackage("com.google.android.apps.maps");
            mainActivity.startActivity(mapIntent);
        });

        // Holders are recycled, so the margin is set on every bind: the last card gets the page
        // padding at its bottom, and every other card is reset to 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        if (position == this.getItemCount() - 1)
            layoutParams.bottomMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        else layoutParams.bottomMargin = 0;

        holder.root_hotel.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            // These extras are read by DetailActivity; the item is wrapped with Parceler so it can
            // travel inside the intent.
            intent.putExtra("KEY_OBJECT_TYPE", Const.OBJECT_TYPE_HOTEL);
            intent.putExtra("KEY_TYPE", Const.KEY_HOTEL_TYPE_FOREIGN);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
            intent.putExtra("KEY_NO_OF_ROOMS", no_of_rooms);
            mainActivity.startActivity(intent);
        });

        // Cards for items with more than one hotel room are gray and the rest are white; this is
        // set on every bind for the same recycling reason as the margin.
        holder.root_hotel.setCardBackgroundColor(item.getHotel_rooms().getHotelRooms().size() > 1 ? Color.GRAY : Color.WHITE);
        Utils.hotelAdapterReverseView(holder.root_hotel.getChildAt(0));
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    public List<RspForeignHotelSearch.Item> getItems(){
        return hotels;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.root_hotel) CardView root_hotel;
        @BindView(R.id.img_hotel) ImageView img_hotel;
        @BindView(R.id.txt_title) TextView txt_title;
        @BindView(R.id.lay_map) LinearLayout lay_map;
        @BindView(R.id.rating_bar) RatingBar rating_bar;
        @BindView(R.id.txt_discount) TextView txt_discount;
        @BindView(R.id.txt_board_price) TextView txt_board_price;
        @BindView(R.id.txt_online_price) TextView txt_online_price;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
