/*
 * Connects a FlightDReportAdapter.VH to the twelve text views of a flight report row and releases
 * them. Every field is found as a TextView, including the show-ticket, refund and rules controls
 * that the adapter makes clickable, so a required id missing from the row layout makes the
 * constructor throw.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FlightDReportAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind, and unbind uses its null state to
     * reject repeat calls.
     */
    private FlightDReportAdapter.VH target;

    @UiThread
    public FlightDReportAdapter$VH_ViewBinding(FlightDReportAdapter.VH target, View source) {
        this.target = target;
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_airline = Utils.findRequiredViewAsType(source, R.id.txt_airline, "field 'txt_airline'", TextView.class);
        target.txt_e_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_e_ticket_no, "field 'txt_e_ticket_no'", TextView.class);
        target.txt_reference_id = Utils.findRequiredViewAsType(source, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
        target.txt_purchase_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_purchase_date_and_time, "field 'txt_purchase_date_and_time'", TextView.class);
        // txt_buyer must be bound here before the adapter reads its parent to show or hide the
        // buyer line.
        target.txt_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
        target.txt_purchase_type = Utils.findRequiredViewAsType(source, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
        target.txt_ticket_type = Utils.findRequiredViewAsType(source, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_show_ticket = Utils.findRequiredViewAsType(source, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
        // txt_refund must exist here before the holder constructor reads its text colours, since
        // the holder captures them right after binding.
        target.txt_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
        target.txt_rules = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightDReportAdapter.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored holder is dropped before its fields, so a later call sees null and throws.
        this.target = null;
        target.txt_name = null;
        target.txt_airline = null;
        target.txt_e_ticket_no = null;
        target.txt_reference_id = null;
        target.txt_purchase_date_and_time = null;
        target.txt_buyer = null;
        target.txt_purchase_type = null;
        target.txt_ticket_type = null;
        target.txt_price = null;
        target.txt_show_ticket = null;
        target.txt_refund = null;
        target.txt_rules = null;
    }
}
