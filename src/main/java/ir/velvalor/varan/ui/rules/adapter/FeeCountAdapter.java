/*
 * Shows a fee table with one row per passenger-type entry, giving the type title, unit fee, count
 * and fee, and a final row with the sum of all fees. The last list position is never shown as its
 * own entry; that position holds the total row instead.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.FeeCountPair;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class FeeCountAdapter extends RecyclerView.Adapter<FeeCountAdapter.VH> {
    private List<FeeCountPair> feeCountPairs;

    public FeeCountAdapter(List<FeeCountPair> feeCountPairs) {
        this.feeCountPairs = feeCountPairs;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_fee_count, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every position except the last is an entry row; with a single entry, position 0 is
        // already the last, so only the total row appears.
        if (position < feeCountPairs.size() - 1) {
            FeeCountPair feeCountPair = feeCountPairs.get(position);

            holder.txt_passenger.setText(Utils.getTitleOf(feeCountPair.getType()));
            // The unit fee is fee divided by count: a fee of 300000 for 3 passengers shows 100000.
            holder.txt_unit_fee.setText(Utils.withSeparator(String.valueOf(feeCountPair.getFee() / feeCountPair.getCount())));
            holder.txt_quantity.setText(String.valueOf(feeCountPair.getCount()));
            holder.txt_all_fee.setText(Utils.withSeparator(String.valueOf(feeCountPair.getFee())));
        } else {
            // The last row shows the total of all fees
            holder.txt_passenger.setText("");
            holder.txt_unit_fee.setText("");
            holder.txt_quantity.setText(R.string.total_sum);

            // The sum runs over every entry, the last one included, and skips nulls: fees 300000
            // and 50000 with a null last entry give 350000.
            long allFees = 0;
            for (FeeCountPair feeCountPair : feeCountPairs)
                if (feeCountPair != null)
                    allFees += feeCountPair.getFee();


            holder.txt_all_fee.setText(Utils.withSeparator(String.valueOf(allFees)));
        }
    }

    @Override
    public int getItemCount() {
        return feeCountPairs.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_passenger)
        TextView txt_passenger;
        @BindView(R.id.txt_unit_fee)
        TextView txt_unit_fee;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_all_fee)
        TextView txt_all_fee;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
