/*
 * Displays domestic flight tickets as RecyclerView rows and drives each row's show-ticket, refund
 * and rules actions. onBindViewHolder copies one item into a VH and picks the refund control's
 * look from the passenger status through the holder's OnRefundListener methods. It also attaches
 * listeners that call back into ReportActivity or open RuleActivity. The holder itself is handed
 * to the activity with a refund request, which lets the activity update that row through the same
 * state methods. addItems appends further items to the same list and redraws.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.response.RspFlightDReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.report.interfaces.OnRefundListener;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FlightDReportAdapter extends RecyclerView.Adapter<FlightDReportAdapter.VH> {
    /**
     * The caller's list, also grown by addItems, so it must accept addAll.
     */
    private List<RspFlightDReport.Item> reports;
    private ReportActivity reportActivity;

    public FlightDReportAdapter(ReportActivity reportActivity, List<RspFlightDReport.Item> reports) {
        this.reports = reports;
        this.reportActivity = reportActivity;
    }

    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight_report, parent, false));
    }

    public void onBindViewHolder(VH holder, int position) {
        StringBuilder price;
        ReportActivity reportActivity;
        int ticketTypeRes;
        RspFlightDReport.Item item = this.reports.get(position);
        holder.txt_name.setText(item.getName());
        holder.txt_airline.setText(item.getAirlineNameFa());
        holder.txt_e_ticket_no.setText(item.getEticketno());
        holder.txt_reference_id.setText(item.getReferenceId());
        holder.txt_purchase_date_and_time.setText(item.getTransactionDate());
        // A null tref labels the purchase credit, and any other value labels it cash.
        holder.txt_purchase_type.setText(item.getTref() == null ? R.string.credit : R.string.cash);
        // Built as the separated price, a space, then the rial word from resources.
        price = new StringBuilder();
        price.append(Utils.withSeparator(item.getPrice()));
        price.append(" ");
        price.append(this.reportActivity.getString(R.string.rial));
        holder.txt_price.setText(price.toString());
        // The whole parent row is hidden when there is no buyer name and shown again otherwise,
        // since a recycled holder may carry the hidden state.
        if (item.getFullName() == null) {
            ((View) holder.txt_buyer.getParent()).setVisibility(View.GONE);
        } else {
            ((View) holder.txt_buyer.getParent()).setVisibility(View.VISIBLE);
            holder.txt_buyer.setText(item.getFullName());
        }
        TextView textView = holder.txt_ticket_type;
        // Only the exact lowercase text "charter" selects the charter label; every other value
        // shows systemy, and a null flight type throws.
        if (item.getFlightType().equals("charter")) {
            reportActivity = this.reportActivity;
            ticketTypeRes = R.string.charter;
        } else {
            reportActivity = this.reportActivity;
            ticketTypeRes = R.string.systemy;
        }
        textView.setText(reportActivity.getString(ticketTypeRes));
        holder.txt_name.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_airline.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_e_ticket_no.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_reference_id.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_purchase_date_and_time.setTypeface(Typeface.DEFAULT_BOLD);
        // Status 0 allows refund, 1 is waiting and 2 is refunded; other values reset the row to
        // the state a freshly created holder has.
        int passengerStatus = item.getPassengerStatus();
        // Example: status 2 calls onRefunded with the item's canceling penalty, so the refund
        // control shows the refunded text plus that penalty.
        if (passengerStatus != 0) {
            if (passengerStatus != 1) {
                if (passengerStatus == 2) {
                    holder.onRefunded(item.getCancelingPenalty());
                } else {
                    holder.onPreRefund();
                }
            } else {
                holder.onRefunding();
            }
        } else {
            holder.onPreRefund();
        }
        // The item is wrapped with Parceler so it can travel as a Parcelable to the activity's
        // ticket view.
        holder.txt_show_ticket.setOnClickListener(view -> this.reportActivity.toggleTicketView(Parcels.wrap(item), true));
        holder.txt_refund.setOnClickListener(view -> {
            // refundCalled is true in the refunding and refunded states, so taps there return
            // without a second refund alert.
            if (holder.refundCalled) {
                return;
            }
            // The holder goes along as an OnRefundListener, letting the activity change this row's
            // refund control.
            this.reportActivity.showRefundAlert(item.getPassengerId(), holder);
        });
        textView = holder.txt_rules;
        textView.setOnClickListener(view -> {
            Intent intent = new Intent(this.reportActivity, RuleActivity.class);
            // The extras carry the quest kind, a type of 0 and a Parceler-wrapped rule request
            // built from this item's relation id, address and subsystem.
            intent.putExtra("WHICH_QUEST", Const.QUEST_FLIGHT_RULE);
            intent.putExtra("KEY_TYPE", 0);
            intent.putExtra("KEY_D_FLIGHT_RULES", Parcels.wrap(new ReqDFRule(item.getRelationId(), item.getAddress(), item.getSubSystem())));
            this.reportActivity.startActivity(intent);
        });
    }

    public int getItemCount() {
        return this.reports.size();
    }

    public void addItems(List<RspFlightDReport.Item> items) {
        // Appends to the shared list and then redraws every row; items are never replaced or
        // removed here.
        this.reports.addAll(items);
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder implements OnRefundListener {
        @BindView(R.id.txt_airline)
        TextView txt_airline;
        @BindView(R.id.txt_buyer)
        TextView txt_buyer;
        @BindView(R.id.txt_e_ticket_no)
        TextView txt_e_ticket_no;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.txt_purchase_date_and_time)
        TextView txt_purchase_date_and_time;
        @BindView(R.id.txt_purchase_type)
        TextView txt_purchase_type;
        @BindView(R.id.txt_reference_id)
        TextView txt_reference_id;
        @BindView(R.id.txt_refund)
        TextView txt_refund;

        /**
         * Set by onRefunding and onRefunded and cleared by onPreRefund, and the refund click
         * handler checks it first.
         */
        private boolean refundCalled;

        /**
         * The layout's original refund text colours, read once in the constructor before any state
         * method runs, so onPreRefund can put them back.
         */
        private ColorStateList refundTextColors;

        @BindView(R.id.txt_rules)
        TextView txt_rules;
        @BindView(R.id.txt_show_ticket)
        TextView txt_show_ticket;
        @BindView(R.id.txt_ticket_type)
        TextView txt_ticket_type;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.refundTextColors = this.txt_refund.getTextColors();
        }

        /**
         * Only this state restores the button background and the layout's text colour changed by
         * the other states.
         */
        @Override
        public void onPreRefund() {
            this.txt_refund.setBackgroundResource(R.drawable.btn_report_dark_blue);
            this.txt_refund.setTextColor(this.refundTextColors);
            this.txt_refund.setText(R.string.refund);
            this.refundCalled = false;
        }

        @Override
        public void onRefunding() {
            // Resource id 0 removes the background.
            this.txt_refund.setBackgroundResource(0);
            this.txt_refund.setTextColor(ContextCompat.getColor(FlightDReportAdapter.this.reportActivity, R.color.dark_blue));
            this.txt_refund.setText(R.string.in_refund_waiting);
            this.refundCalled = true;
        }

        @Override
        public void onRefunded(String cancelPenalty) {
            this.txt_refund.setBackgroundResource(0);
            this.txt_refund.setTextColor(ContextCompat.getColor(FlightDReportAdapter.this.reportActivity, R.color.dark_blue));
            this.txt_refund.setText(R.string.refunded);
            // A null penalty throws here; an empty one leaves just the refunded label, otherwise a
            // new line and the separated penalty follow.
            if (!cancelPenalty.equals("")) {
                this.txt_refund.append("\n");
                this.txt_refund.append(Utils.withSeparator(cancelPenalty));
            }
            this.refundCalled = true;
        }
    }
}
