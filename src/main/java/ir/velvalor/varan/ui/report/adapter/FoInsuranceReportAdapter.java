/*
 * Shows foreign insurance report items as RecyclerView rows with holder name, insurance code,
 * invoice date, buyer, payment kind and amount. Binding sets the refund button's text, enabled
 * state and background from the item's status string. Both buttons call back into ReportActivity
 * with the item's insurance code and the foreign insurance key. The item list is kept by reference
 * and is only read here.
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
import ir.velvalor.varan.models.api.response.RspFoInsReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.utils.Const;

import java.util.List;

public class FoInsuranceReportAdapter extends RecyclerView.Adapter<FoInsuranceReportAdapter.VH>
{
    /**
     * Read by position in onBindViewHolder and sized by getItemCount.
     */
    private List<RspFoInsReport.Item> mItemList;
    private ReportActivity mReportActivity;

    public FoInsuranceReportAdapter(ReportActivity reportActivity, List<RspFoInsReport.Item> items) {
        this.mItemList = items;
        this.mReportActivity = reportActivity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ins_report, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspFoInsReport.Item mItem = mItemList.get(position);

        // Surname comes first, so surname X and given name Y give "X - Y". A null part appears as
        // the text "null" through string concatenation.
        String name = mItem.getSurName()+ " - " +mItem.getGivenName();

        holder.txtNameFamily.setText(name);
        holder.txtInsuranceNumber.setText(mItem.getInsCode());
        holder.txtBuyDate.setText(mItem.getInvoiceDate());
        holder.txtBuyer.setText(mItem.getFullName());

        // A null tref selects credit payment, and any other value selects online payment.
        if(mItem.getTref() == null){
            holder.txtBuyType.setText(R.string.credit_payment);
        } else {
            holder.txtBuyType.setText(R.string.online_payment);
        }

        // The amount is shown as it arrives, with no separator formatting and no currency word
        // added.
        holder.txtPrice.setText(mItem.getAmount());

        // Status is a string here: "3" disables the button and clears its text; unknown values
        // change nothing.
        switch (mItem.getPassengerStatus()){
            // Issued is the only state that enables the button, and the other three disable it and
            // grey its background. A status matching none of the cases keeps whatever a recycled
            // row showed before. A null status throws, because a String switch dereferences its
            // value.
            case Const.STATUS_INS_ISSUED:
                holder.btnInsRef.setText(R.string.refund);
                holder.btnInsRef.setEnabled(true);
                holder.btnInsRef.setBackgroundResource(R.color.colorAccent);
                break;
            case Const.STATUS_INS_WAITING_FOR_CANCELLATION:
                holder.btnInsRef.setText(R.string.in_refund_waiting);
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            case Const.STATUS_INS_CANCELED:
                holder.btnInsRef.setText(R.string.refunded);
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            case Const.STATUS_INS_NON_CANCELLABLE:
                // The button stays in the layout and keeps its size but shows no text.
                holder.btnInsRef.setText("");
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
        }

        // Printing passes the position captured at bind time along with the insurance code. The
        // refund handler below passes only the code.
        holder.btnInsPrinting.setOnClickListener(
                view -> mReportActivity.btnInsPrintClick(position, mItem.getInsCode(), Const.KEY_INSURANCE_FOREIGN));

        // A disabled button receives no clicks, so this handler fires only for rows whose button
        // was left enabled.
        holder.btnInsRef.setOnClickListener(
                view -> mReportActivity.btnInsRefClick(mItem.getInsCode(), Const.KEY_INSURANCE_FOREIGN));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Plain holder whose fields are filled by ButterKnife.bind in the constructor. It keeps no
     * refund state of its own.
     */
    public class VH extends RecyclerView.ViewHolder
    {

        @BindView(R.id.rv_item_name_family)
        TextView txtNameFamily;

        @BindView(R.id.rv_item_insurance_number)
        TextView txtInsuranceNumber;

        @BindView(R.id.rv_item_buy_date)
        TextView txtBuyDate;

        @BindView(R.id.rv_item_buyer)
        TextView txtBuyer;

        @BindView(R.id.rv_item_buy_type)
        TextView txtBuyType;

        @BindView(R.id.rv_item_price)
        TextView txtPrice;

        @BindView(R.id.btn_insurance_printing)
        Button btnInsPrinting;

        @BindView(R.id.btn_insurance_refund)
        Button btnInsRef;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
