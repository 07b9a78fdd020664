/*
 * Shows tracked tickets in a RecyclerView with one row per list item. The adapter keeps the list
 * reference it was given, so changes to that list and calls to clear act on the same object.
 * onCreateViewHolder inflates a row and VH binds its views; onBindViewHolder then fills them from
 * the item at that position.
 */
package ir.velvalor.varan.ui.track;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspTrack;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.VH> {

    private List<RspTrack.Item> tickets;

    public TrackAdapter(final List<RspTrack.Item> tickets) {
        this.tickets = tickets;
    }

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final RspTrack.Item ticket = tickets.get(position);

        // Given name and surname are joined by one space, so "A" and "B" show as "A B"; a null
        // part prints as "null".
        holder.txt_name.setText(ticket.getGiven_name() + " " + ticket.getSur_name());
        holder.txt_national_id.setText(ticket.getNational_id());
        holder.txt_e_ticket_no.setText(ticket.getEticketno());
        holder.txt_reference_id.setText(ticket.getReference_id());

        holder.itemView.setOnClickListener(v -> {

        });
    }

    /**
     * This empties the caller's own list, since the adapter holds that reference, then redraws
     * every row.
     */
    public void clear() {
        tickets.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_national_id)
        TextView txt_national_id;
        @BindView(R.id.txt_e_ticket_no)
        TextView txt_e_ticket_no;
        @BindView(R.id.txt_reference_id)
        TextView txt_reference_id;

        public VH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
