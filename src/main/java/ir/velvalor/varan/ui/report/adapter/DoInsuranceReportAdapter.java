/*
 * Displays domestic insurance purchases as RecyclerView rows and forwards the print and refund
 * taps to ReportActivity, tagged with KEY_INSURANCE_DOMESTIC. onCreateViewHolder inflates the
 * insurance row layout into a VH bound by ButterKnife. onBindViewHolder then copies the item at a
 * position into that holder and sets the refund button from the passenger status. Both click
 * handlers pass the insurance code rather than the invoice code used for CIP rows.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspDoInsReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.utils.Const;

import java.util.List;

public class DoInsuranceReportAdapter extends RecyclerView.Adapter<DoInsuranceReportAdapter.VH> {
    /**
     * Shared with the caller, not copied, and its size is the row count.
     */
    private List<RspDoInsReport.Item> mItemList;
    private ReportActivity mReportActivity;

    public DoInsuranceReportAdapter(ReportActivity activity, List<RspDoInsReport.Item> list) {
        this.mItemList = list;
        this.mReportActivity = activity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ins_report, parent, false));
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        RspDoInsReport.Item object = this.mItemList.get(position);
        // Example: surname "A" and given name "B" show as "A - B", and a null part is printed as
        // the word null by string concatenation.
        vh.txtNameFamily.setText(object.getSurName() + " - " + object.getGivenName());
        vh.txtInsuranceNumber.setText(object.getInsCode());
        vh.txtBuyDate.setText(object.getInvoiceDate());
        vh.txtBuyer.setText(object.getFullName());
        // A missing tref is labelled credit, and any non-null tref is labelled online.
        if (object.getTref() == null) {
            vh.txtBuyType.setText(R.string.credit_payment);
        } else {
            vh.txtBuyType.setText(R.string.online_payment);
        }
        vh.txtPrice.setText(object.getAmount());
        String passengerStatus = object.getPassengerStatus();
        // Statuses other than "0" to "3" leave the refund button as it was on the recycled
        // holder. A null status throws here.
        switch (passengerStatus) {
            // Case labels must be compile-time String constants, so these Const fields are final
            // strings and the match compares their values with equals.
            case Const.STATUS_INS_ISSUED:
                vh.btnInsRef.setText(R.string.refund);
                vh.btnInsRef.setEnabled(true);
                vh.btnInsRef.setBackgroundResource(R.color.colorAccent);
                break;
            case Const.STATUS_INS_WAITING_FOR_CANCELLATION:
                vh.btnInsRef.setText(R.string.in_refund_waiting);
                vh.btnInsRef.setEnabled(false);
                vh.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            case Const.STATUS_INS_CANCELED:
                vh.btnInsRef.setText(R.string.refunded);
                vh.btnInsRef.setEnabled(false);
                vh.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            // Status 3 disables the button and clears its text.
            case Const.STATUS_INS_NON_CANCELLABLE:
                vh.btnInsRef.setText("");
                vh.btnInsRef.setEnabled(false);
                vh.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
        }
        // Each bind replaces both listeners, capturing this row's position and insurance code, so
        // recycled holders act on the row they now show.
        vh.btnInsPrinting.setOnClickListener(v -> mReportActivity.btnInsPrintClick(position, object.getInsCode(), Const.KEY_INSURANCE_DOMESTIC));
        // Only the issued status enables the button; the other three disable it, which stops taps
        // reaching this listener.
        vh.btnInsRef.setOnClickListener(v -> mReportActivity.btnInsRefClick(object.getInsCode(), Const.KEY_INSURANCE_DOMESTIC));
    }

    @Override
    public int getItemCount() {
        return this.mItemList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_insurance_printing)
        Button btnInsPrinting;
        @BindView(R.id.btn_insurance_refund)
        Button btnInsRef;
        @BindView(R.id.rv_item_buy_date)
        TextView txtBuyDate;
        @BindView(R.id.rv_item_buy_type)
        TextView txtBuyType;
        @BindView(R.id.rv_item_buyer)
        TextView txtBuyer;
        @BindView(R.id.rv_item_insurance_number)
        TextView txtInsuranceNumber;
        @BindView(R.id.rv_item_name_family)
        TextView txtNameFamily;
        @BindView(R.id.rv_item_price)
        TextView txtPrice;

        public VH(View itemView) {
            super(itemView);
            // ButterKnife looks up DoInsuranceReportAdapter$VH_ViewBinding for this holder and
            // fills its eight annotated fields from itemView, so a missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
