/*
 * Shows flight legs, one row per RspFlightDetailItem, with an airline logo, the duration, the
 * flight number and the departure and arrival times and places. Glide fetches the logo from a web
 * address built from the item's IATA code and ties the load to the activity passed in. The text
 * fields are joined from several item fields.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFlightDetailItem;
import ir.velvalor.varan.ui.rules.RuleActivity;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.VH> {
    private List<RspFlightDetailItem> flightDetailItems;
    /**
     * Used only as Glide's context, so image loads follow this activity's lifecycle.
     */
    private RuleActivity ruleActivity;

    public DetailAdapter(RuleActivity ruleActivity, List<RspFlightDetailItem> flightDetailItems) {
        this.flightDetailItems = flightDetailItems;
        this.ruleActivity = ruleActivity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_detail, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFlightDetailItem detailItem = flightDetailItems.get(position);

        String url = "https://airline-portal.example/wp-content/themes/portal/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
        // replace swaps every literal occurrence of the token in the template for the item's IATA
        // code, which gives one logo address per airline.
        url = url.replace("<<IMAGE_NAME_REGEX>>", detailItem.getIata_code());

        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so rows
        // for the same airline reuse the logo without another download.
        Glide.with(ruleActivity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_airline);
        holder.txt_elaps.setText(detailItem.getElaps());
        holder.txt_flight_no.setText(detailItem.getFlight_no());
        // Date and time are joined with a comma: a date D and a time T show as "D, T".
        holder.txt_dept_date_and_time.setText(detailItem.getDept_date() + ", " + detailItem.getDept_time());
        // Places read country, dash, city, then airport: country C, city Y and airport A give "C -
        // Y, A".
        holder.txt_dept_airport.setText(detailItem.getOrigin_country() + " - " + detailItem.getOrigin_city() + ", "
                + detailItem.getDept_airport());
        holder.txt_arr_date_and_time.setText(detailItem.getArr_date() + ", " + detailItem.getArr_time());
        holder.txt_arr_airport.setText(detailItem.getArr_country() + " - " + detailItem.getArr_city() + ", " +
                detailItem.getArr_airport());

        holder.txt_elaps.setTypeface(Typeface.DEFAULT);
        holder.txt_flight_no.setTypeface(Typeface.DEFAULT);
        holder.txt_dept_date_and_time.setTypeface(Typeface.DEFAULT);
        holder.txt_arr_date_and_time.setTypeface(Typeface.DEFAULT);
        // Only the two airport lines are bold; every other text is reset to the default face on
        // each bind, so recycled rows do not keep another face.
        holder.txt_dept_airport.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_arr_airport.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getItemCount() {
        return flightDetailItems.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_airline)
        ImageView img_airline;
        @BindView(R.id.txt_elaps)
        TextView txt_elaps;
        @BindView(R.id.txt_flight_no)
        TextView txt_flight_no;
        @BindView(R.id.txt_dept_date_and_time)
        TextView txt_dept_date_and_time;
        @BindView(R.id.txt_dept_airport)
        TextView txt_dept_airport;
        @BindView(R.id.txt_arr_date_and_time)
        TextView txt_arr_date_and_time;
        @BindView(R.id.txt_arr_airport)
        TextView txt_arr_airport;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
