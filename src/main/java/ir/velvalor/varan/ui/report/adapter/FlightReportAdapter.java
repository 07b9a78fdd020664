/*
 * Shows one row per flight report item in a RecyclerView and connects each row's buttons back to
 * ReportActivity. onBindViewHolder copies item fields into the VH's views, picks the refund
 * button's look from the item's passenger status, and installs click handlers for the ticket view,
 * the refund request and the fare rules. The refund handler hands the holder itself to the
 * activity, and the holder implements OnRefundListener, so the button can later be moved through
 * onPreRefund, onRefunding and onRefunded. refundCalled, set by those three methods, blocks
 * repeated refund taps.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import ir.velvalor.varan.models.api.request.ReqFRule;
import ir.velvalor.varan.models.api.response.RspFlightReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.report.interfaces.OnRefundListener;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FlightReportAdapter extends RecyclerView.Adapter<FlightReportAdapter.VH> {

    private ReportActivity    activity;
    /**
     * Kept by reference, not copied. addItems appends to this same list, so the caller's list
     * grows too and must be mutable.
     */
    private List<RspFlightReport.Item> reports;

    public FlightReportAdapter( ReportActivity activity, List<RspFlightReport.Item> reports ) {this.reports = reports; this.activity = activity;}

    @Override
    public VH onCreateViewHolder( ViewGroup parent, int viewType ) { return new VH( LayoutInflater.from( parent.getContext() ).inflate( R.layout.adapter_flight_report, parent, false ) ); }

    @Override
    public void onBindViewHolder( VH holder, int position ) {
        RspFlightReport.Item item = reports.get( position );
        holder.tv_passenger.setText( item.getName() );
        holder.tv_airline.setText ( item.getAirlineNameEn() );
        holder.tv_eTicket.setText ( item.getEticketno() );
        holder.tv_referenceID.setText( item.getReferenceId() );
        holder.tv_purchaseDateAndTime.setText( item.getTransactionDate() );
        // The buyer's parent row is hidden when the full name is null or empty and shown
        // otherwise. Both branches are needed because a recycled row keeps the visibility left by
        // the item it showed before.
        if ( item.getFullName() != null && !item.getFullName().isEmpty() ) {
            ( ( View )holder.tv_buyer.getParent() ).setVisibility( View.VISIBLE );
            holder.tv_buyer.setText  ( item.getFullName() );
        } else ( ( View )holder.tv_buyer.getParent() ).setVisibility( View.GONE );
        ( ( View )holder.tv_ticketType.getParent() ).setVisibility( View.GONE );
        // A null tref selects credit, and any non-null value selects cash. setText receives a
        // string resource id here, not literal text.
        holder.tv_purchaseType.setText ( item.getTref() == null ? R.string.credit : R.string.cash );
        // The price is passed through Utils.withSeparator, then followed by a space and the rial
        // word from resources.
        holder.tv_price.setText    ( Utils.withSeparator( item.getPrice() ) + " " + activity.getString( R.string.rial ) );
        // Bold is applied on every bind and never reset, so these five fields are bold on every
        // row.
        holder.tv_passenger.setTypeface( Typeface.DEFAULT_BOLD );
        holder.tv_airline.setTypeface( Typeface.DEFAULT_BOLD );
        holder.tv_eTicket.setTypeface( Typeface.DEFAULT_BOLD );
        holder.tv_referenceID.setTypeface( Typeface.DEFAULT_BOLD );
        holder.tv_purchaseDateAndTime.setTypeface( Typeface.DEFAULT_BOLD );
        // Status 1 and 2 set the refunding and refunded looks; status 0 and any other value reset
        // the button and refundCalled to the state a freshly created holder has.
        switch ( item.getPassengerStatus() ){
            case 0: holder.onPreRefund(); break;
            case 1: holder.onRefunding(); break;
            // Passing an empty amount makes onRefunded skip the second line, so status 2 shows
            // only the refunded label.
            case 2: holder.onRefunded( "" ); break;
            default: holder.onPreRefund(); break;
        }
        // Listeners are replaced on each bind, so a recycled row's buttons always act on the item
        // it currently shows.
        holder.tv_show_ticket.setOnClickListener( view -> activity.toggleTicketView( Parcels.wrap( item ), false ) );
        holder.tv_refund.setOnClickListener     ( view -> {
            // Once the holder is in the refunding or refunded state, taps do nothing. Otherwise
            // the activity receives the passenger id and this holder, which implements
            // OnRefundListener.
            if ( holder.refundCalled ) return;
            activity.showRefundAlert( item.getPassengerId(), holder );
        } );
        holder.tv_rule.setOnClickListener       ( view -> {
            // In every case the rules screen gets the quest constant and a key type of 1. One rule
            // request is then added under a key that depends on the passenger type, and getType
            // must not be null because it is dereferenced here.
            Intent intent = new Intent( activity, RuleActivity.class );
            intent.putExtra( "WHICH_QUEST", Const.QUEST_FLIGHT_RULE );
            intent.putExtra( "KEY_TYPE"   , 1 );
         // Every branch builds the same ReqFRule from the item's relation, recommendation and
         // combination ids, address and type, and only the extra's key differs. For example, type
         // CHD goes under KEY_FLIGHT_RULES_CHD. A type other than ADT, CHD or INF attaches no rule
         // request.
         if ( item.getType().equals( "ADT" ) )
            intent.putExtra( "KEY_FLIGHT_RULES_ADT" , Parcels.wrap( new ReqFRule ( item.getRelationId(), item.getRecommendationId(), item.getCombinationId(), item.getAddress(), item.getType() ) ) );
            else if ( item.getType().equals( "CHD" ) )
                intent.putExtra( "KEY_FLIGHT_RULES_CHD" , Parcels.wrap( new ReqFRule( item.getRelationId(), item.getRecommendationId(), item.getCombinationId(), item.getAddress(), item.getType() ) ) );
            else if ( item.getType().equals( "INF" ) )
                intent.putExtra( "KEY_FLIGHT_RULES_INF" , Parcels.wrap( new ReqFRule( item.getRelationId(), item.getRecommendationId(), item.getCombinationId(), item.getAddress(), item.getType() ) ) );
            activity.startActivity( intent );
        } );
    }

    @Override
    public int getItemCount() { return reports.size(); }

    /**
     * Appends to the shared list, then redraws all rows instead of notifying only the inserted
     * range.
     */
    public void addItems( List<RspFlightReport.Item> reports ) { this.reports.addAll( reports ); notifyDataSetChanged(); }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor, and acts as that row's
     * refund listener.
     */
    public class VH extends RecyclerView.ViewHolder implements OnRefundListener{

        @BindView( R.id.txt_name                   ) TextView tv_passenger;
        @BindView( R.id.txt_airline                ) TextView tv_airline;
        @BindView( R.id.txt_e_ticket_no            ) TextView tv_eTicket;
        @BindView( R.id.txt_reference_id           ) TextView tv_referenceID;
        @BindView( R.id.txt_purchase_date_and_time ) TextView tv_purchaseDateAndTime;
        @BindView( R.id.txt_buyer                  ) TextView tv_buyer;
        @BindView( R.id.txt_purchase_type          ) TextView tv_purchaseType;
        @BindView( R.id.txt_ticket_type            ) TextView tv_ticketType;
        @BindView( R.id.txt_price                  ) TextView tv_price;
        @BindView( R.id.txt_show_ticket            ) TextView tv_show_ticket;
        @BindView( R.id.txt_refund                 ) TextView tv_refund;
        @BindView( R.id.txt_rules                  ) TextView tv_rule;

        /**
         * False on a new holder and after onPreRefund, and true after onRefunding or onRefunded.
         * It is read by the refund click handler.
         */
        private boolean refundCalled;

        public VH( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }

        @Override
        public void onPreRefund() {
            // Restores the dark blue background, white text and refund label, undoing either
            // refund state when a recycled holder shows an item that has not been refunded.
            tv_refund.setBackgroundResource( R.drawable.btn_report_dark_blue );
            tv_refund.setTextColor( Color.WHITE );
            tv_refund.setText( R.string.refund );
            refundCalled = false;
        }

        @Override
        public void onRefunding() {
            // Background resource 0 removes the background drawable, leaving plain dark blue text.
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
            // Only a non-empty amount adds a second line, and amount must not be null. For
            // example, onRefunded("150000") shows the refunded label, a newline, and then "150000"
            // passed through Utils.withSeparator.
            if ( !amount.equals( "" ) ) {
                tv_refund.append( "\n" );
                tv_refund.append( Utils.withSeparator( amount ) );
            }
            refundCalled = true;
        }
    }
}
