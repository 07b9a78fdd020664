/*
 * Finds the eight text views of one flight ticket card by id and stores them in the fields of a
 * TicketAdapter.VH. unbind nulls the same fields again. The fields can be used only after the
 * constructor returns, and unbind can run only once for each binding object.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private TicketAdapter.VH target;

  @UiThread
  public TicketAdapter$VH_ViewBinding(TicketAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing from source or
    // does not belong to a TextView, so the layout must contain all eight ids.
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
    TicketAdapter.VH target = this.target;
    // A repeated unbind throws instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding object stops referring to the holder even though the fields
    // are reset after it.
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
