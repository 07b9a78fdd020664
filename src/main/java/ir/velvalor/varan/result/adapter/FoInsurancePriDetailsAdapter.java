/*
 * Shows one row per passenger from an insurance search response, with the birth date and a price
 * in rials. The list passed in is kept as given and read directly for the count and for each row.
 * Each holder binds its two text views once, when the row is created.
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
import ir.velvalor.varan.models.api.response.RspFoInsSearch;

import java.util.List;

public class FoInsurancePriDetailsAdapter extends RecyclerView.Adapter<FoInsurancePriDetailsAdapter.VH> {

    private List<RspFoInsSearch.Passenger> mPassengerList;


    public FoInsurancePriDetailsAdapter(List<RspFoInsSearch.Passenger> p) {
        mPassengerList = p;

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_ins_pri_details, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFoInsSearch.Passenger p=mPassengerList.get(position);
        holder.mInsBirTxtView.setText(String.valueOf(p.getBirthdate()));
        // Base price and tax are each cut to int before they are added, so fractions are dropped.
        // For example, 1200.7 and 99.9 give 1200 + 99 = 1299, shown followed by the rial label.
        // The addition happens before string concatenation because + groups left to right.
        final String insPri = p.getBasePrice().intValue()+p.getTax().intValue() + " ریال ";
        holder.mInsPriTxtView.setText(String.valueOf(insPri));




    }


    @Override
    public int getItemCount() {
        return mPassengerList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_bir_details_price)
        TextView mInsBirTxtView;
        @BindView(R.id.txt_insurance_price)
        TextView mInsPriTxtView;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
