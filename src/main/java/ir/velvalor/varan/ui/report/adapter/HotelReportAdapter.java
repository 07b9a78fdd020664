/*
 * Shows hotel report items as RecyclerView rows with name, check-in and check-out dates, buyer,
 * voucher number, purchase type and price. The purchase type and price text come from the item,
 * which is given the activity. Each VH hides the show-voucher row once, when the holder is
 * created, and implements OnRefundListener with three refund states. onBindViewHolder sets neither
 * a refund state nor any click listener, so those states change only when the methods are called
 * on the holder directly. The list is shared with the caller and grows through addItems.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.report.interfaces.OnRefundListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class HotelReportAdapter extends RecyclerView.Adapter<HotelReportAdapter.VH> {

    /**
     * The same list the caller passed. addItems appends to it directly.
     */
    private List<RspHotelReport.Item> reports       ;
    private ReportActivity    activity    ;
    public  HotelReportAdapter( ReportActivity activity, List<RspHotelReport.Item> reports ) {this.reports = reports; this.activity = activity;}

    @Override
    public VH onCreateViewHolder( ViewGroup parent, int viewType ) { return new VH( LayoutInflater.from( parent.getContext() ).inflate( R.layout.adapter_hotel_report, parent, false ) ); }

    /**
     * Appends and then refreshes every row. The argument must not be null, and the stored list
     * must accept additions.
     */
    public void addItems( List<RspHotelReport.Item> items ) { this.reports.addAll( items ); notifyDataSetChanged(); }

    @Override
    public void onBindViewHolder( VH holder, int position ) {
        RspHotelReport.Item item = reports.get( position );
        holder.tv_passenger.setText     ( item.getName() );
        holder.tv_entrance.setText      ( item.getCheckInDateIr() );
        holder.tv_exit.setText          ( item.getCheckOutDateIr() );
        holder.tv_buyer.setText         ( item.getBuyer() );
        holder.tv_voucherNumber.setText ( item.getVoucherNumber() );
        // Both texts come from the item, which receives the activity as an argument.
        holder.tv_purchaseType.setText  ( item.getPurchaseType( activity ) );
        holder.tv_price.setText         ( item.getPrice( activity ) );
    }

    @Override
    public int getItemCount() { return reports.size(); }

    public class VH extends RecyclerView.ViewHolder implements OnRefundListener {

        @BindView( R.id.txt_name           ) TextView tv_passenger     ;
        @BindView( R.id.txt_entrance_date  ) TextView tv_entrance      ;
        @BindView( R.id.txt_exit_date      ) TextView tv_exit          ;
        @BindView( R.id.txt_buyer          ) TextView tv_buyer         ;
        @BindView( R.id.txt_voucher_number ) TextView tv_voucherNumber;
        @BindView( R.id.txt_purchase_type  ) TextView tv_purchaseType ;
        @BindView( R.id.txt_price          ) TextView tv_price         ;
        @BindView( R.id.txt_show_ticket    ) TextView tv_showVoucher   ;
        @BindView( R.id.txt_refund         ) TextView tv_refund        ;
        @BindView( R.id.txt_rules          ) TextView tv_rule          ;

        /**
         * False on a new holder and after onPreRefund, and true after onRefunding or onRefunded.
         */
        private   boolean      refundCalled;

        public VH( View itemView ) {
            super( itemView );
            // Binding must come first, because the next line reads tv_showVoucher, which is null
            // until bind. The parent is hidden once per holder, and nothing in binding shows it
            // again, so it stays hidden on every row.
            ButterKnife.bind( this, itemView );
            ( ( View )tv_showVoucher.getParent() ).setVisibility( View.GONE );
        }

        @Override
        public void onPreRefund() {
            // Restores the dark blue background and the refund label and clears refundCalled. The
            // text color is left unchanged here.
            tv_refund.setBackgroundResource( R.drawable.btn_report_dark_blue );
            tv_refund.setText( R.string.refund );
            refundCalled = false;
        }

        @Override
        public void onRefunding() {
            // Background resource 0 removes the background drawable, leaving dark blue text.
            tv_refund.setBackgroundResource( 0 );
            tv_refund.setTextColor( ContextCompat.getColor( activity, R.color.dark_blue ) );
            tv_refund.setText( R.string.in_refund_waiting );
            refundCalled = true;
        }

        @Override
        public void onRefunded( String amount ) {
            tv_refund.setBackgroundResource( 0 );
            tv_refund.setTextColor( ContextCompat.getColor( activity, R.color.dark_blue ) );
            tv_refund.setText( R.string.refunded );
            // An empty amount shows only the refunded label. A non-empty amount adds a second line
            // passed through Utils.withSeparator. amount must not be null.
            if ( !amount.equals( "" ) ) {
                tv_refund.append( "\n" );
                tv_refund.append( Utils.withSeparator( amount ) );
            }
            refundCalled = true;
        }
    }
}
