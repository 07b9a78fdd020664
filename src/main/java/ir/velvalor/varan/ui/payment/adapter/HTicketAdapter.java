/*
 * Shows one card per hotel booking detail, reusing the flight ticket layout. A card shows the
 * guest's name, any national code or passport details present, the voucher number and the invoice
 * number passed to the constructor. The birth date and reference rows are hidden, and two labels
 * are rewritten in code. Hiding and relabelling reach each value's row through the value's parent
 * view, so the layout must keep each value inside its own row container. onCreateViewHolder
 * inflates and binds a card, onBindViewHolder fills it by position, and getItemCount bounds the
 * positions.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.response.RspHotelBook;

import java.util.ArrayList;

public class HTicketAdapter extends RecyclerView.Adapter<HTicketAdapter.VH> {

    /**
     * Stored as given, not copied; onBindViewHolder and getItemCount both read it directly.
     */
    private ArrayList<RspHotelBook.BookingDetail> booking_detail;
    private final String invoiceNumber;

    public HTicketAdapter(String invoiceNumber, ArrayList<RspHotelBook.BookingDetail> booking_detail) {
        this.invoiceNumber = invoiceNumber;
        this.booking_detail = booking_detail;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspHotelBook.BookingDetail bookingDetail = booking_detail.get(position);
        final ReqHotelPreBook.Guests.Guest guest = bookingDetail.getGuest();
        holder.txt_name.setText(guest.getName());

        // Each document field hides its whole row when the value is missing. For example, a guest
        // with a passport number but an empty national code shows the passport rows and no
        // national id row.
        ifShow(guest.getNational_code(), holder.txt_national_id);
        ifShow(guest.getPass_number(), holder.txt_passport_no);
        ifShow(guest.getPass_expire_date(), holder.txt_passport_expire_date);

        ((View) holder.txt_birth_date.getParent()).setVisibility(View.GONE);

        ((TextView) ((LinearLayout) (holder.txt_ticket_no.getParent())).getChildAt(1)).setText(R.string.voucher_number);
        // The voucher number goes in the ticket number slot. The line above relabels that row by
        // taking child 1 of the value's parent LinearLayout, so the label must stay at index 1 in
        // the layout.
        holder.txt_ticket_no.setText(bookingDetail.getVoucher_number());

        ((TextView) ((LinearLayout) (holder.txt_invoice_number.getParent())).getChildAt(1)).setText(R.string.reference_number);
        // Every card shows the same invoice number, placed under a label reset to reference number
        // through the same child-index lookup.
        holder.txt_invoice_number.setText(invoiceNumber);

        ((View) holder.txt_reference_id.getParent()).setVisibility(View.GONE);
    }

    /**
     * Hides the row holding textView when record is null or empty; otherwise makes the row visible
     * and shows record. The visible branch is needed because recycled holders can return with the
     * row hidden by an earlier guest.
     */
    private void ifShow(String record, TextView textView) {
        if (record == null || record.isEmpty())
            ((View) textView.getParent()).setVisibility(View.GONE);
        else {
            ((View) textView.getParent()).setVisibility(View.VISIBLE);
            textView.setText(record);
        }
    }

    @Override
    public int getItemCount() {
        // One card per booking detail; an empty list shows no cards.
        return booking_detail.size();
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
         * Binds the fields first, because the typeface calls below read them. Every text view is
         * then reset to the default typeface, replacing any font the layout sets.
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
