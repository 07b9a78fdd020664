/*
 * Fills HotelReportAdapter.VH with ten TextViews found by id in a hotel report row and clears them
 * again in unbind. The voucher field is bound to the txt_show_ticket id, the same id the flight
 * row uses for its ticket button. unbind may run only once per binding object.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class HotelReportAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which makes a second unbind throw.
   */
  private HotelReportAdapter.VH target;

  @UiThread
  public HotelReportAdapter$VH_ViewBinding(HotelReportAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field text if the id is missing or the view is not a
    // TextView, so the hotel layout must contain all ten ids.
    target.tv_passenger = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.tv_entrance = Utils.findRequiredViewAsType(source, R.id.txt_entrance_date, "field 'txt_entrance_date'", TextView.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.txt_exit_date, "field 'txt_exit_date'", TextView.class);
    target.tv_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
    target.tv_voucherNumber = Utils.findRequiredViewAsType(source, R.id.txt_voucher_number, "field 'txt_voucher_number'", TextView.class);
    target.tv_purchaseType = Utils.findRequiredViewAsType(source, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.tv_showVoucher = Utils.findRequiredViewAsType(source, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Dropping the target first means a repeated unbind throws IllegalStateException instead of
    // clearing the fields again.
    HotelReportAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so its refund state methods would fail if
    // called on it.
    target.tv_passenger = null;
    target.tv_entrance = null;
    target.tv_exit = null;
    target.tv_buyer = null;
    target.tv_voucherNumber = null;
    target.tv_purchaseType = null;
    target.tv_price = null;
    target.tv_showVoucher = null;
    target.tv_refund = null;
    target.tv_rule = null;
  }
}
