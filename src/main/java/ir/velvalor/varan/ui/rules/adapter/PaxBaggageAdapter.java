/*
 * Shows a flat list of Pax entries in a RecyclerView, using each entry's id as its view type. An
 * id of -1 gets a header row showing only its text, and every other id gets a detail row showing
 * text and amount. onCreateViewHolder and onBindViewHolder test the same -1 value, so the holder
 * created for a type matches the cast done at bind time.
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
import ir.velvalor.varan.models.api.response.Pax;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class PaxBaggageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Pax> bagsRules;

    public PaxBaggageAdapter(List<Pax> bagsRules) {
        this.bagsRules = bagsRules;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is what getItemViewType returned, that is the Pax id, so any id other than -1,
        // including 0, gets a detail row.
        if (viewType != -1)
            return new VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pax_baggage, parent, false));
        else
            return new HeaderVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pax_baggage_header, parent, false));

    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pax rule = bagsRules.get(position);
        if (getItemViewType(position) != -1)
            ((VH) holder).bind(rule);
        else
            ((HeaderVH) holder).bind(rule);
    }

    @Override public int getItemCount() {
        return bagsRules.size();
    }

    @Override public int getItemViewType(int position) {
        return bagsRules.get(position).getId();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_text)
        TextView txt_text;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Pax rule) {
            // For text "Adult" and amount 20 the row reads "Adult - " followed by what
            // Utils.withSeparator returns for "20".
            txt_text.setText(rule.getText().concat(" - ").concat(Utils.withSeparator(
                String.valueOf(rule.getAmount()))));

        }
    }


    class HeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_header)
        TextView txt_header;

        HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Pax rule) {
            txt_header.setText(rule.getText());
        }
    }

}
