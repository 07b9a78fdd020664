/*
 * Binds the twelve TextViews of a TransferReportAdapter row holder to views found in its layout,
 * and clears those references again on unbind. The constructor fills every listed field of the
 * target from the source view. unbind nulls the same fields and can succeed only once per binding,
 * because the target reference it needs is cleared at its start.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TransferReportAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set only from construction until the first unbind; null afterwards, which is how a repeated
   * unbind is detected.
   */
  private TransferReportAdapter.VH target;

  @UiThread
  public TransferReportAdapter$VH_ViewBinding(TransferReportAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not a
    // TextView, so the row layout must contain all twelve ids.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_invoice_number = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txt_invoice_number'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_purchase_date = Utils.findRequiredViewAsType(source, R.id.txt_purchase_date, "field 'txt_purchase_date'", TextView.class);
    target.txt_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
    target.txt_purchase_type = Utils.findRequiredViewAsType(source, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_show_ticket = Utils.findRequiredViewAsType(source, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
    target.txt_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
    target.txt_rules = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", TextView.class);
  }

  /**
   * Per CallSuper, a subclass that overrides this must call through, or these fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second call sees null and throws.
    TransferReportAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_invoice_number = null;
    target.txt_date = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.txt_purchase_date = null;
    target.txt_buyer = null;
    target.txt_purchase_type = null;
    target.txt_price = null;
    target.txt_show_ticket = null;
    target.txt_refund = null;
    target.txt_rules = null;
  }
}
