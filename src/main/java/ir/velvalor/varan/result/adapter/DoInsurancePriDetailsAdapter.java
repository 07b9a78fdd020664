/*
 * Lists the passengers of an insurance search response, one row each, showing a birthdate and a
 * per-passenger price. The holder binds its views through ButterKnife when it is created. Each
 * bind reads the passenger at that position and fills both text views.
 */
package ir.velvalor.varan.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;

import java.util.List;

public class DoInsurancePriDetailsAdapter extends RecyclerView.Adapter<DoInsurancePriDetailsAdapter.VH> {

    /**
     * Held as given, not copied; the row count follows its size.
     */
    private List<RspDoInsSearch.Passenger> mPassengerList;

    public DoInsurancePriDetailsAdapter(List<RspDoInsSearch.Passenger> passengerList) {
        mPassengerList = passengerList;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_insurance_price)
        TextView mInsPriTxtView;
        @BindView(R.id.txt_bir_details_price)
        TextView mInsBirTxtView;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public DoInsurancePriDetailsAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ins_pri_details, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspDoInsSearch.Passenger passenger = mPassengerList.get(position);
        holder.mInsBirTxtView.setText(String.valueOf(passenger.getBirthdate()));
        // Base price and tax are each cut to int before adding, so any fractions are dropped: a
        // base of 1000000 and a tax of 90000 give 1090000, followed by a fixed unit suffix.
        String price = (passenger.getBasePrice().intValue() + passenger.getTax().intValue()) + " \u0631\u06cc\u0627\u0644 ";
        holder.mInsPriTxtView.setText(String.valueOf(price));
    }

    @Override
    public int getItemCount() {

        return mPassengerList.size();
    }
}
