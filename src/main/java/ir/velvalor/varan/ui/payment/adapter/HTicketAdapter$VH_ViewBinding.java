/*
 * Finds the eight text views of one hotel ticket card by id and stores them in the fields of an
 * HTicketAdapter.VH. unbind later clears those fields. The constructor has to finish before the
 * holder reads its fields, and unbind can succeed only once for each binding object.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class HTicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HTicketAdapter.VH target;

  @UiThread
  public HTicketAdapter$VH_ViewBinding(HTicketAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source has no view with that id or
    // the view is not a TextView. The holder fields and the layout ids therefore have to match one
    // for one.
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
    HTicketAdapter.VH target = this.target;
    // A second call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding object no longer refers to the
    // holder.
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
