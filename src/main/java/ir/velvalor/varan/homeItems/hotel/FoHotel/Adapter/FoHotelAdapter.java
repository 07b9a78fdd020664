/*
 * Displays foreign-hotel search results as cards in a RecyclerView, with one card for each item in
 * the list it is given. Each bind loads the thumbnail, fills in the name, rating and both prices,
 * and works out the discount. It also wires two click handlers: the map area opens a geo intent,
 * and the rest of the card opens DetailActivity. The activity that is passed in supplies the
 * context, resources, strings and startActivity.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel.Adapter;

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
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FoHotelAdapter extends RecyclerView.Adapter<FoHotelAdapter.VH> {

    private List<RspForeignHotelSearch.Item> hotels;
    /**
     * This value is only forwarded, unchanged, to the detail screen on each card click.
     */
    private final String no_of_rooms;
    private MainActivity mainActivity;


    FoHotelAdapter(MainActivity activity, List<RspForeignHotelSearch.Item> hotels, String no_of_rooms) {
        this.hotels = hotels;
        this.mainActivity = activity;
        this.no_of_rooms = no_of_rooms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_hotel, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Holders are recycled, so every view, margin and listener below is reset on each bind.
        // Anything left unset would keep the values of an earlier item.
        final RspForeignHotelSearch.Item item = hotels.get(position);

        // The placeholder colour shows while the image loads and the error colour shows on
        // failure. DiskCacheStrategy.ALL keeps both the source image and the resized image on
        // disk.
        Glide.with(mainActivity)
                .load(item.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide still shows the error colour or the
                    // loaded image itself. The listener only logs failures.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean b) {
                        Log.i("Glidelistener", "model : " + model
                                + "\nonException : " + (e != null ? e.getMessage() : ""));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_hotel);

        holder.txt_title.setText(item.getName());

        holder.rating_bar.setRating(item.getRating());

        long total = Long.parseLong(item.getTotal_price());
        long paid = Long.parseLong(item.getMinBoardPrice());
        // The discount is how far the online total falls below the board price, in whole percent
        // with integer truncation. For example, a board price of 1000000 and a total of 850500
        // give (149500*100)/1000000 = 14, shown as "14%". A total above the board price gives a
        // negative value.
        String calculated = paid != 0 ? ((paid - total) * 100) / paid + "%" : "";
        holder.txt_discount.setText(calculated);
        holder.txt_board_price.setText(String.format("%s %s",
                Utils.withSeparator(item.getMinBoardPrice()), mainActivity.getString(R.string.rial)));
        holder.txt_online_price.setText(String.format("%s %s",
                Utils.withSeparator(item.getTotal_price()), mainActivity.getString(R.string.rial)));
        // The strike-through flag is OR-ed in so that the view's other paint flags are kept.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        holder.lay_map.setOnClickListener(view -> {
            Uri gmmIntentUri;
            // The code falls back to a plain name search at 0,0 when either coordinate is
            // null. Otherwise it centres the map on lat,lng and adds an encoded query that labels
            // the pin with the hotel name.
            if (item.getLng() == null || item.getLat() == null)
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(item.getName()));
            else
                gmmIntentUri = Uri.parse("geo:" + item.getLat() + "," + item.getLng() +
                        "?q=" + Uri.encode(item.getLat() + "," + item.getLng() +
                                "(" + item.getName() + ")"));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            mainActivity.startActivity(mapIntent);
        });

        // Extra bottom margin for the last item only
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        // The else branch is needed because a recycled holder that once showed the last item would
        // otherwise keep the extra margin.
        if (position == getItemCount() - 1) {
            params.bottomMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        } else {
            params.bottomMargin = 0;
        }
        holder.root_hotel.setLayoutParams(params);


        // Open Room Detail Page
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mainActivity, DetailActivity.class);
            intent.putExtra("KEY_OBJECT_TYPE", 1);
            intent.putExtra("KEY_TYPE", 3);
            // The whole item is wrapped with Parceler and travels with two fixed integer extras
            // and the room-count string.
            intent.putExtra("KEY_OBJECT", Parcels.wrap(item));
            intent.putExtra("KEY_NO_OF_ROOMS", no_of_rooms);
            mainActivity.startActivity(intent);
        });


        // Hotels with more than one room entry get a gray card and all others get a white one. The
        // colour is set on every bind so that recycled cards do not keep the wrong one.
        holder.root_hotel.setCardBackgroundColor(
                item.getHotel_rooms().getHotelRooms().size() > 1 ? Color.GRAY : Color.WHITE);


        //Just for right to left hotel adapter
        Utils.hotelAdapterReverseView(holder.root_hotel.getChildAt(0));
    }


    @Override
    public int getItemCount() {
        return hotels.size();
    }

    public List<RspForeignHotelSearch.Item> getItems() {
        return hotels;
    }

    /**
     * ButterKnife.bind fills the annotated fields through FoHotelAdapter$VH_ViewBinding when the
     * holder is created, so they are ready before the first bind.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
