/*
 * Looks up each TextView of a flight report row in the row's root view by layout id and stores it
 * in the matching field of FlightReportAdapter.VH, then clears those fields again in unbind. The
 * constructor must run before the holder's fields are read, and VH makes sure of this by calling
 * ButterKnife.bind in its own constructor. unbind may run only once per binding object, because
 * the first call drops the reference that later calls check.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FlightReportAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and set to null by unbind, which uses null
   * to mean already unbound.
   */
  private FlightReportAdapter.VH target;

  @UiThread
  public FlightReportAdapter$VH_ViewBinding(FlightReportAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted text if the id is missing from the
    // inflated layout or the view is not a TextView. A layout lacking any of these twelve ids
    // therefore breaks row creation.
    target.tv_passenger = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.tv_airline = Utils.findRequiredViewAsType(source, R.id.txt_airline, "field 'txt_airline'", TextView.class);
    target.tv_eTicket = Utils.findRequiredViewAsType(source, R.id.txt_e_ticket_no, "field 'txt_e_ticket_no'", TextView.class);
    target.tv_referenceID = Utils.findRequiredViewAsType(source, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
    target.tv_purchaseDateAndTime = Utils.findRequiredViewAsType(source, R.id.txt_purchase_date_and_time, "field 'txt_purchase_date_and_time'", TextView.class);
    target.tv_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
    target.tv_purchaseType = Utils.findRequiredViewAsType(source, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
    target.tv_ticketType = Utils.findRequiredViewAsType(source, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.tv_show_ticket = Utils.findRequiredViewAsType(source, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second call finds null and
    // throws, rather than running again.
    FlightReportAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so any holder code that touches them, such as
    // the refund state methods, would fail if called.
    target.tv_passenger = null;
    target.tv_airline = null;
    target.tv_eTicket = null;
    target.tv_referenceID = null;
    target.tv_purchaseDateAndTime = null;
    target.tv_buyer = null;
    target.tv_purchaseType = null;
    target.tv_ticketType = null;
    target.tv_price = null;
    target.tv_show_ticket = null;
    target.tv_refund = null;
    target.tv_rule = null;
  }
}
