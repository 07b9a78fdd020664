/*
 * Displays CIP invoices as RecyclerView rows and forwards each row's print and refund taps to
 * ReportActivity. RecyclerView calls onCreateViewHolder to inflate a row and build a VH, whose
 * views ButterKnife fills in. It then calls onBindViewHolder with a position to copy that item's
 * fields into the holder and attach fresh click listeners. The list and activity are only held and
 * never replaced in this class, so the row count follows the caller's list.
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
import ir.velvalor.varan.models.api.response.RspCipReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.utils.Const;

import java.util.List;

public class CipReportAdapter extends RecyclerView.Adapter<CipReportAdapter.VH> {
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    private List<RspCipReport.Item> mList;
    private ReportActivity mReportActivity;

    public CipReportAdapter(ReportActivity activity, List<RspCipReport.Item> list) {
        this.mList = list;
        this.mReportActivity = activity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and passing parent
        // still lets the root's layout params apply.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_report, parent, false));
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        RspCipReport.Item item = this.mList.get(position);
        vh.txtFullName.setText(item.getUserFullName());
        vh.txtFactorName.setText(item.getInvoiceCode());
        // The reserve code is not a string, hence toString, and a null code shows a fixed
        // placeholder text rather than an empty field.
        if (item.getOrgReserveCode() != null) {
            vh.txtReserveName.setText(item.getOrgReserveCode().toString());
        } else {
            vh.txtReserveName.setText("گزارش نشده!");
        }
        vh.txtCipName.setText(item.getCipName());
        vh.txtFlightNumber.setText(item.getFlightNumber());
        vh.txtBuyDate.setText(item.getInvoiceDate());
        // Example: an item whose tref is null is labelled credit_payment, and any non-null tref
        // gives online_payment.
        if (item.getTref() == null) {
            vh.txtBuyType.setText(R.string.credit_payment);
        } else {
            vh.txtBuyType.setText(R.string.online_payment);
        }
        vh.txtPrice.setText(item.getInvoiceAmount());
        // A null status throws in the switch, so every item must carry one.
        String invoiceStatus = item.getInvoiceStatus();
        // Unknown statuses match no case, so a recycled holder keeps the button text, colour
        // and enabled state of whatever row it showed last.
        switch (invoiceStatus) {
            case "2":
                vh.btnCipRef.setText(R.string.refund);
                vh.btnCipRef.setEnabled(true);
                vh.btnCipRef.setBackgroundResource(R.color.colorAccent);
                break;
            case "3":
                vh.btnCipRef.setText(R.string.in_refund_waiting);
                vh.btnCipRef.setEnabled(false);
                vh.btnCipRef.setBackgroundResource(R.color.default_detail);
                break;
            case "4":
                vh.btnCipRef.setText(R.string.refunded);
                vh.btnCipRef.setEnabled(false);
                vh.btnCipRef.setBackgroundResource(R.color.default_detail);
                break;
        }
        // The last argument KEY_CIP tells the activity this row is a CIP invoice; the insurance
        // adapters pass their insurance codes to the same methods.
        vh.btnCipPrinting.setOnClickListener(v -> mReportActivity.btnInsPrintClick(position, item.getInvoiceCode(), Const.KEY_CIP));
        // Cases "3" and "4" disable the button, which keeps taps from reaching this listener.
        vh.btnCipRef.setOnClickListener(v -> mReportActivity.btnInsRefClick(item.getInvoiceCode(), Const.KEY_CIP));
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Non-static inner class, so each holder references its adapter, and its fields are
     * package-visible because the binding class in this package assigns them directly.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_cip_printing)
        Button btnCipPrinting;
        @BindView(R.id.btn_cip_refund)
        Button btnCipRef;
        @BindView(R.id.rv_item_buy_date)
        TextView txtBuyDate;
        @BindView(R.id.rv_item_bye_type)
        TextView txtBuyType;
        @BindView(R.id.rv_item_cip_name)
        TextView txtCipName;
        @BindView(R.id.rv_item_factor_name)
        TextView txtFactorName;
        @BindView(R.id.rv_item_flight_number)
        TextView txtFlightNumber;
        @BindView(R.id.rv_item_name_family)
        TextView txtFullName;
        @BindView(R.id.rv_item_price)
        TextView txtPrice;
        @BindView(R.id.rv_item_reserve_number)
        TextView txtReserveName;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
