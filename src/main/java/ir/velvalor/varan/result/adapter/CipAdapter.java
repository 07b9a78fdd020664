/*
 * Feeds a RecyclerView with CIP search results, one row per entry in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and VH binds its views through
 * ButterKnife. onBindViewHolder then fills in the airport name, the trip and flight labels and
 * icons, and the adult price, and sends three taps back to the ResultView along with the row's
 * item. The only state kept from one bind to the next is lastPosition, which limits the entry
 * animation to rows that reach a new highest position.
 */
package ir.velvalor.varan.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.result.ResultView;

import java.text.DecimalFormat;
import java.util.List;

public class CipAdapter extends RecyclerView.Adapter<CipAdapter.VH> {

    /**
     * Held by reference; getItemCount and onBindViewHolder both read this same list.
     */
    private List<RspCipSearch.Result.Cip> mCips;
    private ResultView mResultView;
    /**
     * Highest position already animated; starts at -1 so position 0 animates on first bind.
     */
    private int lastPosition = -1;

    public CipAdapter(ResultView activity, List<RspCipSearch.Result.Cip> results) {
        this.mCips = results;
        this.mResultView = activity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_cip_result, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspCipSearch.Result.Cip cip = mCips.get(position);

        holder.mTxtAirportNameFa.setText(cip.getNameFa());


        if (position > lastPosition) {
            // Set to position, so rows skipped by a jump are not animated again on scroll-back.
            lastPosition = position;
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.slide_in_left);
            holder.itemView.startAnimation(animation);
        }

        // The trip type sets the label text and the icon together; only the two string values
        // below are matched.
        switch (cip.getTripType()) {
            case "international":
                holder.mTxtTripType.setText(R.string.international_trip);
                holder.mImgTripType.setImageResource(R.drawable.external);
                break;

            case "domestic":
                holder.mTxtTripType.setText(R.string.domestic_trip);
                holder.mImgTripType.setImageResource(R.drawable.internal);
                break;
        }


        // Flight direction follows the same pattern as trip type, with one label and one icon per
        // matched value.
        switch (cip.getFlightType()) {
            case "inbound":
                holder.mTxtFlightType.setText(R.string.in_flight);
                holder.mImgFlightType.setImageResource(R.drawable.airplan_in);
                break;
            case "outbound":
                holder.mTxtFlightType.setText(R.string.out_flight);
                holder.mImgFlightType.setImageResource(R.drawable.airplan_out);
                break;
        }

        // Only the adult fare, reached through getIr, is shown as the row price.
        Integer cost = cip.getPriceList().getPassengers().getIr().getADT();

        // The pattern groups digits in threes, so an adult fare of 1250000 becomes 1,250,000 using
        // the default locale's grouping separator; the currency label is then appended after a
        // space.
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String costString = formatter.format(cost) + " ریال";

        holder.mTxtCipPrice.setText(costString);

        // Listeners are set again on every bind and capture this row's cip, so a recycled holder
        // reports the item it shows now, not the one it showed before.
        holder.mLayCipReserve.setOnClickListener(v -> mResultView.setOnClickCipReserve(cip));

        holder.mTxtServiceDescription.setOnClickListener(v -> mResultView.setOnClickCipDescription(cip));

        holder.mTxtPriceDetails.setOnClickListener(v -> mResultView.setOnClickCipTxtPriceDetails(cip));

    }

    @Override
    public int getItemCount() {
        return mCips.size();
    }

    /**
     * Holds the row's views. The fields are package-private so the binding class in the same
     * package can assign and clear them.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_airport_name_fa)
        TextView mTxtAirportNameFa;

        @BindView(R.id.txt_trip_type)
        TextView mTxtTripType;

        @BindView(R.id.txt_flight_type)
        TextView mTxtFlightType;

        @BindView(R.id.img_trip_type)
        ImageView mImgTripType;

        @BindView(R.id.img_flight_type)
        ImageView mImgFlightType;

        @BindView(R.id.txt_cip_price)
        TextView mTxtCipPrice;

        @BindView(R.id.txt_service_description)
        TextView mTxtServiceDescription;

        @BindView(R.id.txt_cip_price_details)
        TextView mTxtPriceDetails;

        @BindView(R.id.lay_cip_reserve)
        Button mLayCipReserve;


        public VH(View itemView) {
            super(itemView);
            // Must run in the constructor so every field is assigned before onBindViewHolder reads
            // any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
