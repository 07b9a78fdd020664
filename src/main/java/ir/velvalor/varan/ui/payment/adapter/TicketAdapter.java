/*
 * Lists one ticket card per passenger item of a flight change-status result, using the same card
 * layout as the hotel ticket adapter. Each card shows the passenger's title and names joined,
 * passport number and expiry, birth date, e-ticket number, reference id and the invoice number
 * given to the constructor. The national id row is hidden. onCreateViewHolder inflates and binds a
 * card, and onBindViewHolder fills it from the item at that position.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFChangeStatus;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.VH> {

    private final String invoiceNumber;
    /**
     * Kept as passed in and read directly by position in onBindViewHolder and getItemCount.
     */
    private List<RspFChangeStatus.Item> changeStatusItems;

    public TicketAdapter(String invoiceNumber, List<RspFChangeStatus.Item> changeStatusItems) {
        this.invoiceNumber = invoiceNumber;
        this.changeStatusItems = changeStatusItems;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspFChangeStatus.Item item = changeStatusItems.get(position);
        // Title, given name and surname are joined with single spaces, so "Mr", "A" and "B" give
        // "Mr A B". A null part appears as the text null.
        holder.txt_name.setText(item.getTitle() + " " + item.getGiven_name() + " " + item.getSur_name());
        ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        // The national id row is hidden on every bind, and this adapter never makes it visible
        // again. The other rows keep the layout's own labels and visibility.
        holder.txt_passport_no.setText(item.getPassport_no());
        holder.txt_passport_expire_date.setText(item.getPassport_expire_date());
        holder.txt_birth_date.setText(item.getBirth_date());
        holder.txt_ticket_no.setText(item.getEticketno());
        holder.txt_reference_id.setText(item.getReference_id());
        // The same invoice number appears on every passenger's card.
        holder.txt_invoice_number.setText(invoiceNumber);
    }

    @Override
    public int getItemCount() {
        // One card per item; an empty list shows no cards.
        return changeStatusItems.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_national_id)
        TextView txt_national_id;
        @BindView(R.id.txt_passport_no)
        TextView txt_passport_no;
        @BindView(R.id.txt_passport_expire_date)
        TextView txt_passport_expire_date;
        @BindView(R.id.txt_birth_date)
        TextView txt_birth_date;
        @BindView(R.id.txt_ticket_no)
        TextView txt_ticket_no;
        @BindView(R.id.txt_invoice_number)
        TextView txt_invoice_number;
        @BindView(R.id.txt_reference_id)
        TextView txt_reference_id;

        /**
         * Fields are bound before use. Each text view is then reset to the default typeface,
         * replacing any font set in the layout.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txt_name.setTypeface(Typeface.DEFAULT);
            txt_national_id.setTypeface(Typeface.DEFAULT);
            txt_passport_no.setTypeface(Typeface.DEFAULT);
            txt_passport_expire_date.setTypeface(Typeface.DEFAULT);
            txt_birth_date.setTypeface(Typeface.DEFAULT);
            txt_ticket_no.setTypeface(Typeface.DEFAULT);
            txt_invoice_number.setTypeface(Typeface.DEFAULT);
            txt_reference_id.setTypeface(Typeface.DEFAULT);
        }
    }
}
