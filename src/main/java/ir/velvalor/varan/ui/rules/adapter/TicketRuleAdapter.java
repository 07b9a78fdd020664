/*
 * Renders a list of rule details as uniform rows, each with a subtitle and a body text, all using
 * one layout and one holder type. The list passed to the constructor is kept by reference and read
 * on every bind and every item count.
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
import ir.velvalor.varan.models.api.response.RspRuleDetail;

import java.util.List;

public class TicketRuleAdapter extends RecyclerView.Adapter<TicketRuleAdapter.VH> {
    private List<RspRuleDetail> ruleDetails;

    public TicketRuleAdapter(List<RspRuleDetail> ruleDetails) {
        this.ruleDetails = ruleDetails;
    }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket_rule, parent,
                false));
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        RspRuleDetail rule = ruleDetails.get(position);
        holder.txt_subtitle.setText(rule.getSubtitle());
        // Removing every carriage return leaves only line feeds, so text with CRLF line endings
        // keeps one break per line.
        holder.txt_text.setText(rule.getText().replaceAll("\r",""));
    }

    @Override public int getItemCount() {
        return ruleDetails.size();
    }


    /**
     * Public, as is its constructor, because the adapter's generic type names this holder.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_subtitle)
        TextView txt_subtitle;
        @BindView(R.id.txt_text)
        TextView txt_text;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
