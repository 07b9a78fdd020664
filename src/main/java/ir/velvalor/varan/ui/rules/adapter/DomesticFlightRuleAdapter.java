/*
 * Lists domestic flight rule texts, one plain string per row, inflated from
 * adapter_domestic_flight_rule.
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

import java.util.List;

public class DomesticFlightRuleAdapter extends RecyclerView.Adapter<DomesticFlightRuleAdapter.VH> {
    /**
     * Held by reference; each row shows the string at its position, and the row count always
     * equals this list's size.
     */
    private List<String> rules;

    public DomesticFlightRuleAdapter(List<String> rules) {
        this.rules = rules;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_domestic_flight_rule, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        String rule = rules.get(position);

        holder.txt_text.setText(rule);
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_text)
        TextView txt_text;

        VH(View itemView) {
            super(itemView);
            // Views are found once per holder here, so binding a row only sets its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
