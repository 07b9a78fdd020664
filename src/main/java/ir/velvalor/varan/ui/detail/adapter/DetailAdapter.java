/*
 * Renders each leg of a flight itinerary as a RecyclerView row. onCreateViewHolder inflates
 * adapter_detail_2 into a VH whose views ButterKnife binds. onBindViewHolder then fills that
 * holder from the RspFlightDetailItem at the same position: times, places, an airline logo loaded
 * with Glide, a leg ordinal and connector graphics. The first and last positions change the
 * connector shapes, and every row but the last shows a change-plane section, so list order is
 * treated as leg order.
 */
package ir.velvalor.varan.ui.detail.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFlightDetailItem;
import ir.velvalor.varan.ui.detail.DetailActivity;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.VH> {

    /**
     * Used for dimension resources and as the Glide context when loading logos.
     */
    private DetailActivity detailActivity;

    /**
     * Read on every bind and count. The caller's list is stored as is, so later changes to it need
     * a notify call before they show.
     */
    private List<RspFlightDetailItem> detailItems;


    public DetailAdapter(DetailActivity detailActivity, List<RspFlightDetailItem> detailItems) {
        this.detailItems = detailItems;
        this.detailActivity = detailActivity;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_departure_time)
        TextView txt_departure_time;

        @BindView(R.id.txt_origin_name)
        TextView txt_origin_name;

        @BindView(R.id.lay_line_takeoff)
        LinearLayout lay_line_takeoff;

        @BindView(R.id.lay_leg)
        LinearLayout lay_leg;

        @BindView(R.id.txt_duration)
        TextView txt_duration;

        @BindView(R.id.img_airline)
        ImageView img_airline;

        @BindView(R.id.txt_flight_number)
        TextView txt_flight_number;

        @BindView(R.id.txt_airplane_name)
        TextView txt_airplane_name;

        @BindView(R.id.txt_arrive_time)
        TextView txt_arrive_time;

        @BindView(R.id.txt_destination_name)
        TextView txt_destination_name;

        @BindView(R.id.lay_line_landing)
        LinearLayout lay_line_landing;

        @BindView(R.id.lay_change_plane)
        LinearLayout lay_change_plane;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Fonts that never vary per row are set once here rather than on each bind.
            txt_departure_time.setTypeface(Typeface.DEFAULT_BOLD);

            txt_arrive_time.setTypeface(Typeface.DEFAULT_BOLD);

            txt_flight_number.setTypeface(Typeface.DEFAULT);

            txt_duration.setTypeface(Typeface.DEFAULT_BOLD);

            txt_airplane_name.setTypeface(Typeface.DEFAULT);
        }

    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_detail_2,parent,false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspFlightDetailItem item=detailItems.get(position);

        holder.txt_departure_time.setText(item.getDept_time());

        // Builds "city, airport (code)" with the country on a second line; a null getter result
        // appears as the text "null".
        String originName=item.getOrigin_city()+", "+item.getDept_airport()+" ("+item.getDept_loc_code()+")\n"+item.getOrigin_country();

        holder.txt_origin_name.setText(originName);

        // The layout must keep this child order: the connector line at index 0, above the plane
        // icon at index 1.
        View line=holder.lay_line_takeoff.getChildAt(0);
        View plane=holder.lay_line_takeoff.getChildAt(1);

        // The first leg has no incoming connector, so its line is hidden and its icon enlarged.
        // The else branch restores both because a recycled holder may still carry the first row's
        // state.
        if (position==0){
            line.setVisibility(View.INVISIBLE);
            plane.getLayoutParams().width=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
            plane.getLayoutParams().height=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
        }else{
            line.setVisibility(View.VISIBLE);
            plane.getLayoutParams().width=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_size);
            plane.getLayoutParams().height=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_size);
        }


        ((TextView)holder.lay_leg.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);

        ((TextView)holder.lay_leg.getChildAt(0)).setText(String.valueOf(position+1));

        // This is the ordinal suffix shown in lay_leg's second child. Position 0 gives "1" + "st",
        // position 2 gives "3" + "rd", and every position from 3 up falls to "th", so position 3
        // gives "4" + "th".
        String rd;

        switch (position){
            case 0:
                rd="st";
                break;
            case 1:
                rd="nd";
                break;
            case 2:
                rd="rd";
                break;
            default:
                rd="th";
        }

        ((TextView)holder.lay_leg.getChildAt(1)).setText(rd);

        holder.txt_duration.setText(item.getElaps());

        // The placeholder token in the template is replaced by the airline's IATA code, so code
        // "W5" requests a logo file named W5.png.
        String imgUrl="https://assets.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>",item.getIata_code());

        // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk, so
        // later legs of the same airline reuse the cached logo.
        Glide.with(detailActivity).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_airline);

        holder.txt_flight_number.setText(item.getFlight_no());

        holder.txt_arrive_time.setText(item.getArr_time());

        String arrivalName=item.getArr_city()+", "+item.getArr_airport()+" ("+item.getArr_loc_code()+")\n"+item.getArr_country();

        holder.txt_destination_name.setText(arrivalName);

        // When there is no airplane name, its whole parent container is hidden. It is shown again
        // otherwise, because a recycled row may have hidden it.
        if(item.getAirplane_name()!=null){
            ((View)holder.txt_airplane_name.getParent()).setVisibility(View.VISIBLE);
            holder.txt_airplane_name.setText(item.getAirplane_name().toString());
        }else{
            ((View)holder.txt_airplane_name.getParent()).setVisibility(View.GONE);
        }


        View line2=holder.lay_line_landing.getChildAt(1);
        View line3=holder.lay_line_landing.getChildAt(2);

        // On the last leg the trailing line and the change-plane section are hidden and the
        // landing icon is enlarged. With three legs, for example, positions 0 and 1 show a
        // change-plane section and position 2 does not.
        if (position==detailItems.size()-1){
            line3.setVisibility(View.GONE);
            line2.getLayoutParams().width=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
            line2.getLayoutParams().height=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);

            holder.lay_change_plane.setVisibility(View.GONE);
        }else{
            line3.setVisibility(View.VISIBLE);
            line2.getLayoutParams().width=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_size);
            line2.getLayoutParams().height=detailActivity.getResources().getDimensionPixelSize(R.dimen.connections_size);

            holder.lay_change_plane.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return detailItems.size();
    }

}
