/*
 * Fills the eight TextView fields of a DTicketAdapter.VH from its row view and clears them again.
 * The constructor looks up each id and throws if a view is missing or not a TextView. unbind nulls
 * every field. Once it has run, any further call throws. No click handlers are bound, so there is
 * nothing else to detach.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DTicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the binding as cleared.
   */
  private DTicketAdapter.VH target;

  @UiThread
  public DTicketAdapter$VH_ViewBinding(DTicketAdapter.VH target, View source) {
    this.target = target;

    // Lookups search only the row view passed in, so each holder binds to its own row's views.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_national_id = Utils.findRequiredViewAsType(source, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
    target.txt_passport_no = Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport_no'", TextView.class);
    target.txt_passport_expire_date = Utils.findRequiredViewAsType(source, R.id.txt_passport_expire_date, "field 'txt_passport_expire_date'", TextView.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_ticket_no, "field 'txt_ticket_no'", TextView.class);
    target.txt_invoice_number = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txt_invoice_number'", TextView.class);
    target.txt_reference_id = Utils.findRequiredViewAsType(source, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTicketAdapter.VH target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_national_id = null;
    target.txt_passport_no = null;
    target.txt_passport_expire_date = null;
    target.txt_birth_date = null;
    target.txt_ticket_no = null;
    target.txt_invoice_number = null;
    target.txt_reference_id = null;
  }
}
