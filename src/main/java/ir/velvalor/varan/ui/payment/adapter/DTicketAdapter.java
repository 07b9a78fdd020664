/*
 * Lists the items of an RspDFChangeStatus response, one ticket row per item, and shows the same
 * invoice number on every row. Rows use the adapter_ticket layout, and VH binds their text views
 * through ButterKnife. The national id, passport number and passport expiry rows are hidden on
 * every bind, because this adapter fills no values for them.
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
import ir.velvalor.varan.models.api.response.RspDFChangeStatus;

import java.util.List;

public class DTicketAdapter extends RecyclerView.Adapter<DTicketAdapter.VH> {
    /**
     * One invoice number shared by every row.
     */
    private final String invoiceNumber;

    /**
     * Its size is the row count, so the list must be non-null.
     */
    private List<RspDFChangeStatus.Item> changeStatusItems;

    public DTicketAdapter(String invoiceNumber, List<RspDFChangeStatus.Item> changeStatusItems) {
        this.invoiceNumber = invoiceNumber;
        this.changeStatusItems = changeStatusItems;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspDFChangeStatus.Item item = changeStatusItems.get(position);

        // Example: title "Mr", given name "A" and surname "B" give "Mr A B"; a null part prints as
        // "null". The next three lines hide each field's parent with GONE, so label and value
        // vanish together and take no space. Every bind repeats this, so recycled rows never show
        // them.
        holder.txt_name.setText(item.getTitle() + " " + item.getGiven_name() + " " + item.getSur_name());
        ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        ((View) holder.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((View) holder.txt_passport_expire_date.getParent()).setVisibility(View.GONE);
        holder.txt_birth_date.setText(item.getBirth_date());
        holder.txt_ticket_no.setText(item.getEticketno());
        holder.txt_invoice_number.setText(invoiceNumber);
        holder.txt_reference_id.setText(item.getReference_id());
    }

    @Override
    public int getItemCount() {
        // One row per item; an empty list shows no rows.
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

        public VH(View itemView) {
            super(itemView);
            // Binding must come before the typeface calls, because the fields stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            // Each text view gets the platform default typeface, which replaces any typeface from
            // the layout.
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
