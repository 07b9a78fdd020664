/*
 * Shows baggage allowances, one row per RspBaggageItem, with flight number, origin, destination
 * and the adult, child and infant allowance texts. Rows are inflated from adapter_baggage_rule,
 * and ButterKnife looks up each holder's views once.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspBaggageItem;

import java.util.List;

public class BaggageRuleAdapter extends RecyclerView.Adapter<BaggageRuleAdapter.VH> {
    /**
     * Kept by reference, not copied; the row count and contents follow this list, so RecyclerView
     * must be notified after the list changes.
     */
    private List<RspBaggageItem> baggageItems;

    public BaggageRuleAdapter(List<RspBaggageItem> baggageItems) {
        this.baggageItems = baggageItems;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_baggage_rule, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspBaggageItem baggageItem = baggageItems.get(position);

        // txt_airline receives the flight number rather than an airline name.
        holder.txt_airline.setText(baggageItem.getFlight_no());
        holder.txt_origin.setText(baggageItem.getOrigin());
        holder.txt_destination.setText(baggageItem.getDestination());
        holder.txt_adult_baggage.setText(baggageItem.getB_adult());
        holder.txt_child_baggage.setText(baggageItem.getB_child());
        holder.txt_infant_baggage.setText(baggageItem.getB_infant());

        // The typeface is reset on every bind, so a recycled holder shows the allowance texts in
        // the default face whatever it showed before.
        holder.txt_adult_baggage.setTypeface(Typeface.DEFAULT);
        holder.txt_child_baggage.setTypeface(Typeface.DEFAULT);
        holder.txt_infant_baggage.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public int getItemCount() {
        return baggageItems.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_airline)
        TextView txt_airline;
        @BindView(R.id.txt_origin)
        TextView txt_origin;
        @BindView(R.id.txt_destination)
        TextView txt_destination;
        @BindView(R.id.txt_adult_baggage)
        TextView txt_adult_baggage;
        @BindView(R.id.txt_child_baggage)
        TextView txt_child_baggage;
        @BindView(R.id.txt_infant_baggage)
        TextView txt_infant_baggage;

        VH(View itemView) {
            super(itemView);
            // Views are found once per holder here, and onBindViewHolder then only sets their
            // text.
            ButterKnife.bind(this, itemView);
        }
    }
}
