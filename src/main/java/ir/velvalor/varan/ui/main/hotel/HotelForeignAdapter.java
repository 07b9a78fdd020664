/*
 * Shows foreign-hotel search results in a RecyclerView: rows are inflated from one layout, and
 * each bind fills in image, name, rating, prices and discount, then wires a map tap and a row tap.
 * The row tap opens the detail screen with the item and the room count given at construction,
 * while the map tap opens Google Maps on the hotel. The list is stored by reference and returned
 * by getItems, so callers that change it must notify the adapter.
 */
package ir.velvalor.varan.ui.main.hotel;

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

public class HotelForeignAdapter extends RecyclerView.Adapter<HotelForeignAdapter.VH> {
    private MainActivity mainActivity;
    private List<RspForeignHotelSearch.Item> hotels;
    /**
     * Passed on unchanged to the detail screen under KEY_NO_OF_ROOMS.
     */
    private final String no_of_rooms;

    HotelForeignAdapter(MainActivity mainActivity, List<RspForeignHotelSearch.Item> hotels,
                        String no_of_rooms) {
        this.hotels = hotels;
        this.mainActivity = mainActivity;
        this.no_of_rooms=no_of_rooms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspForeignHotelSearch.Item item = hotels.get(position);
        // Loads the thumbnail into the image; the yellow color shows while loading and the dark
        // primary color on failure.
        Glide.with(mainActivity).load(item.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        Log.i("Glidelistener", "model : " + model + "\nonException : " + (e != null ? e.getMessage() : ""));

                        // Returning false lets Glide go on and show the error drawable itself; the
                        // listener only logs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean
                                                           isFirstResource) {
                        // False here too, so Glide sets the loaded image on the view as usual.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_hotel);

        holder.txt_title.setText(item.getName());
        holder.rating_bar.setRating(item.getRating());

        // Both prices arrive as strings; a value that is not a plain integer makes parseLong throw
        // NumberFormatException and the bind stops.
        long total_price = Long.parseLong(item.getTotal_price());
        long fardprice = Long.parseLong(item.getMinBoardPrice());
        // Percent saved against the board price, truncated toward zero. Example: board 1,000,000
        // and total 850,000 gives 150,000 * 100 / 1,000,000 = 15. A board price of zero gives 0.
        long off = fardprice == 0 ? 0 : (fardprice - total_price) * 100 / fardprice;

        // A total above the board price gives a negative percentage, for example board 100 and
        // total 120 gives -20%.
        holder.txt_discount.setText(off + "%");
        holder.txt_board_price.setText(Utils.withSeparator(item.getMinBoardPrice()) + " " + mainActivity.getString(R.string.rial));
        holder.txt_online_price.setText(Utils.withSeparator(item.getTotal_price()) + " " + mainActivity.getString(R.string.rial));
        // ORing in the strike-through flag keeps the view's other paint flags.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.lay_map.setOnClickListener(view -> {
            Uri gmmIntentUri;
            // The coordinate-less query is used when either coordinate is null.
            if (item.getLng() == null || item.getLat() == null) {
                gmmIntentUri =
                        Uri.parse("geo:0,0?q=" + Uri.encode(item.getName()));
            } else {
                // With coordinates the URI centers the map on them and labels the pin with the
                // hotel name in parentheses.
                gmmIntentUri =
                        Uri.parse("geo:" + item.getLat() + "," + item.getLng() + "?q=" + Uri.encode(item.getLat() + "," + item.getLng() + "(" + item.getName() + ")"));
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to the Google Maps app; if that app is not installed,
            // startActivity throws ActivityNotFoundException.
            mapIntent.setPackage("com.google.android.apps.maps");
            mainActivity.startActivity(mapIntent);
        });

        RecyclerView.LayoutParams root = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        // Only the last row gets the page padding below it; other rows are set back to zero
        // because a recycled holder may still carry the margin from when it showed the last item.
        if (position == getItemCount() - 1)
            root.bottomMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        else
            root.bottomMargin = 0;
        holder.root_hotel.setLayoutParams(root);

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            intent.putExtra("KEY_OBJECT_TYPE", Const.OBJECT_TYPE_HOTEL);
            intent.putExtra("KEY_TYPE", Const.KEY_HOTEL_TYPE_FOREIGN);
            // Parcels.wrap makes the item parcelable so it can travel in the intent extras.
            intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
            intent.putExtra("KEY_NO_OF_ROOMS",no_of_rooms);
            mainActivity.startActivity(intent);
        });

        // Hotels with more than one entry in their room list get a gray card, others white; both
        // branches set a color, so a recycled card never keeps the previous one.
        holder.root_hotel.setCardBackgroundColor(item.getHotel_rooms().getHotelRooms().size() > 1 ?
                Color.GRAY : Color.WHITE);
        Utils.hotelAdapterReverseView(holder.root_hotel.getChildAt(0));

    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public List<RspForeignHotelSearch.Item> getItems() {
        return hotels;
    }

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
            ButterKnife.bind(this, itemView);
        }
    }
}
