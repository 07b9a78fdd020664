/*
 * Shows a single flight-details card built from one CipFlightTypeBoxModel. getItemCount is fixed
 * at 1, so the model is the whole data set and position is never read. onBindViewHolder copies the
 * model's text fields straight into the VH views. It then picks the flight-type label and two
 * column titles from the flight direction, and the trip-type label from the trip kind.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.preBook.model.CipFlightTypeBoxModel;

public class CipFlightDataBoxAdapter extends RecyclerView.Adapter<CipFlightDataBoxAdapter.VH> {
    private CipFlightTypeBoxModel mCipFlightTypeBoxModel;

    public CipFlightDataBoxAdapter(CipFlightTypeBoxModel cipFlightTypeBoxModel) {
        // The model must be non-null before the first bind, since every field read in
        // onBindViewHolder goes through it.
        this.mCipFlightTypeBoxModel = cipFlightTypeBoxModel;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_box_flight_data, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.txtAirLine.setText(mCipFlightTypeBoxModel.getAirline());
        holder.txtFlightNumber.setText(mCipFlightTypeBoxModel.getFlightNumber());
        holder.txtOriginDestination.setText(mCipFlightTypeBoxModel.getDesOri());
        holder.txtFlightDate.setText(mCipFlightTypeBoxModel.getDateComeInOut());
        holder.txtHouCome.setText(mCipFlightTypeBoxModel.getTimeComeInOut());

        // A switch on a String throws NullPointerException if getFlightType returns null. Any
        // value other than "inbound" or "outbound" leaves the three labels as the layout or an
        // earlier bind left them.
        switch (mCipFlightTypeBoxModel.getFlightType()) {
            case "inbound":
                // Each direction sets all three views (type label and both titles), so a recycled
                // holder never shows titles from the other direction.
                holder.txtFlightType.setText(R.string.in_flight);
                holder.titleOriginDestination.setText("مبدا");
                holder.titleHouCome.setText("ساعت ورود");
                break;
            case "outbound":
                holder.txtFlightType.setText(R.string.out_flight);
                holder.titleOriginDestination.setText("مقصد");
                holder.titleHouCome.setText("ساعت خروج");
                break;
        }

        // The trip type follows the same rule: null throws, and a value other than "international"
        // or "domestic" leaves txtTripType unchanged.
        switch (mCipFlightTypeBoxModel.getTripType()) {
            case "international":
                holder.txtTripType.setText(R.string.international_trip);
                break;
            case "domestic":
                holder.txtTripType.setText(R.string.domestic_trip);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the model holds.
        return 1;
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_airline)
        TextView txtAirLine;
        @BindView(R.id.txt_flight_number)
        TextView txtFlightNumber;
        @BindView(R.id.title_origin_destination)
        TextView titleOriginDestination;
        @BindView(R.id.txt_origin_destination)
        TextView txtOriginDestination;
        @BindView(R.id.txt_flight_date)
        TextView txtFlightDate;
        @BindView(R.id.hour_come)
        TextView titleHouCome;
        @BindView(R.id.txt_hour_come)
        TextView txtHouCome;
        @BindView(R.id.flight_type)
        TextView txtFlightType;
        @BindView(R.id.txt_trip_type)
        TextView txtTripType;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
