/*
 * Shows transfer report items in a RecyclerView, one inflated row per item. Each row's text is
 * filled from its item, and a refund label is styled by the invoice status and whether
 * cancellation was requested. The activity passed in supplies the context for colors, strings and
 * the item's purchase type and price. The constructor keeps the given list as is, and addItems
 * appends to it, so the caller's list grows too. Each row holder implements OnRefundListener,
 * whose three methods restyle txt_refund and set refundCalled.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspTransferReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.report.interfaces.OnRefundListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class TransferReportAdapter extends RecyclerView.Adapter<TransferReportAdapter.VH> {
    private List<RspTransferReport.Item> reports;
    private ReportActivity reportActivity;

    public TransferReportAdapter(ReportActivity reportActivity,List<RspTransferReport.Item> reports) {
        this.reports = reports;
        this.reportActivity = reportActivity;
    }

    @NonNull
    @Override
    public TransferReportAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new TransferReportAdapter.VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transfer_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransferReportAdapter.VH holder, int position) {
        // position is always below getItemCount, so it indexes reports directly.
        RspTransferReport.Item item = reports.get(position);

        holder.txt_name.setText(item.getName());
        holder.txt_invoice_number.setText(item.getInvoiceCode());
        holder.txt_date.setText(item.getDate());
        holder.txt_origin.setText(item.getOrigin());
        holder.txt_destination.setText(item.getDestination());
        holder.txt_purchase_date.setText(item.getPurchaseDate());
        holder.txt_buyer.setText(item.getBuyer());
        // Purchase type and price take the activity as context, unlike the plain getters above.
        holder.txt_purchase_type.setText(item.getPurchaseType(reportActivity));
        holder.txt_price.setText(item.getPrice(reportActivity));

        // status 2: refundable or refund requested, status 3: refunded
        switch (item.getInvoiceStatus()) {
            case 2:
                // For example, status 2 without a cancel request shows the dark blue refund
                // button; status 2 with a request shows the waiting text.
                if (!item.isCancelRequest()) {
                    holder.onPreRefund();
                } else {
                    holder.onRefunding();
                }
                break;
            // Any status other than 2 or 3 clears txt_refund, so a recycled holder does not keep
            // the look of an earlier row.
            case 3:
                holder.onRefunded(item.getPenalty());
                break;
            default:
                // Resource id 0 removes any background drawable.
                holder.txt_refund.setBackgroundResource(0);
                holder.txt_refund.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public void addItems(List<RspTransferReport.Item> reports) {
        // Every row is rebound, not just the appended range.
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder implements OnRefundListener {
        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.txt_invoice_number)
        TextView txt_invoice_number;

        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.txt_origin)
        TextView txt_origin;

        @BindView(R.id.txt_destination)
        TextView txt_destination;

        @BindView(R.id.txt_purchase_date)
        TextView txt_purchase_date;

        @BindView(R.id.txt_buyer)
        TextView txt_buyer;

        @BindView(R.id.txt_purchase_type)
        TextView txt_purchase_type;

        @BindView(R.id.txt_price)
        TextView txt_price;

        @BindView(R.id.txt_show_ticket)
        TextView txt_show_ticket;

        @BindView(R.id.txt_refund)
        TextView txt_refund;

        @BindView(R.id.txt_rules)
        TextView txt_rules;

        /**
         * False while the refund button is offered, true once a refund is requested or done; each
         * of the three listener methods sets it.
         */
        private boolean refundCalled;

        public VH(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding; no Unbinder is kept, so
            // the views stay bound for the holder's life.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onPreRefund() {
            txt_refund.setBackgroundResource(R.drawable.btn_report_dark_blue);
            txt_refund.setTextColor(Color.WHITE);
            txt_refund.setText(R.string.refund);
            refundCalled = false;
        }

        @Override
        public void onRefunding() {
            // Removes the button drawable that onPreRefund may have left on a recycled holder.
            txt_refund.setBackgroundResource(0);
            txt_refund.setTextColor(ContextCompat.getColor(reportActivity, R.color.dark_blue));
            txt_refund.setText(R.string.in_refund_waiting);
            refundCalled = true;
        }

        @Override
        public void onRefunded(String penalty) {
            txt_refund.setBackgroundResource(0);
            txt_refund.setTextColor(ContextCompat.getColor(reportActivity, R.color.dark_blue));
            txt_refund.setText(R.string.refunded);
            // With a penalty of "1000", the label reads the refunded text, then a space, the fine
            // label and " : ", then the separated amount, a space and the rial label; a null or
            // empty penalty leaves just the refunded text.
            if (penalty != null && !penalty.equals("")) {
                txt_refund.append(" "+ reportActivity.getString(R.string.fine) +" : ");
                txt_refund.append(Utils.withSeparator(penalty) + " " + reportActivity.getString(R.string.rial));
            }
            refundCalled = true;
        }
    }
}
