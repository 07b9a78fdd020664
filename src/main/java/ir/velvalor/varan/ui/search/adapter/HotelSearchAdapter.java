/*
 * Shows hotel search results as cards, styling entries without an id as gray, flat, unclickable,
 * margin-less rows and all others as white, raised, clickable cards with an icon and small
 * margins. Each bind picks the style from getId, sets the text and icon, and writes the margins
 * back through setLayoutParams. The holder records the card's inflated elevation so the raised
 * style can restore it.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.ui.search.ISearchView;

import java.util.List;

public class HotelSearchAdapter extends RecyclerView.Adapter<HotelSearchAdapter.VH> {

    private List<RspHotelList.Item> hotels;
    private ISearchView iSearchView;
    private boolean isDomestic;
    private Context mContext;

    /**
     * The search view is cast to Context for colors and dimensions, so it must be a Context such
     * as an activity; isDomestic is passed to getTitleString for every row.
     */
    public HotelSearchAdapter(List<RspHotelList.Item> hotels, ISearchView iSearchView, boolean isDomestic) {
        this.hotels = hotels;
        this.iSearchView = iSearchView;
        this.isDomestic = isDomestic;
        mContext = (Context) iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VH(inflater.inflate(R.layout.adapter_search_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspHotelList.Item hotel = hotels.get(position);
        holder.txt_title.setText(hotel.getTitleString(isDomestic));
        // Items flagged by isCity get the building drawable, others the hotel drawable.
        holder.img_icon.setImageResource(hotel.isCity() ? R.drawable.building : R.drawable.hotel);
        // The existing params object is edited in place; the cast holds only while the card is the
        // row root placed directly in the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        if (hotel.getId() == null) {
            holder.txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
            holder.root.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_medium));
            holder.root.setCardElevation(0);
            holder.img_icon.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled holder from reporting a previous hotel on
            // tap.
            holder.itemView.setOnClickListener(null);
            layoutParams.bottomMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
        } else {
            // Every style the null-id branch changes is set back here, since a recycled holder may
            // still hold the gray style.
            holder.txt_title.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light));
            holder.root.setCardBackgroundColor(Color.WHITE);
            holder.root.setCardElevation(holder.defaultElevation);
            holder.img_icon.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> iSearchView.onHotelClicked(hotel));
            int margin2Dp = mContext.getResources().getDimensionPixelSize(R.dimen.dp_2);
            layoutParams.bottomMargin = margin2Dp;
            layoutParams.leftMargin = margin2Dp;
            layoutParams.rightMargin = margin2Dp;
            layoutParams.topMargin = margin2Dp;
        }
        // Margin edits on the params take effect only once they are set back, which also requests
        // a new layout.
        holder.root.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    /**
     * Returns the backing list itself, so edits to it change what the adapter shows once it is
     * notified.
     */
    public List<RspHotelList.Item> getItems() {
        return hotels;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.root)
        CardView root;
        /**
         * Card elevation from the inflated layout, read once in the constructor and reapplied for
         * rows with an id after a gray row set it to zero.
         */
        float defaultElevation;

        public VH(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultElevation = root.getCardElevation();
        }

    }
}
