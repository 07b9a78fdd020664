/*
 * Connects the six view fields of FoInsBookAdapter.VH to the views of one row and later releases
 * them. Construction looks up each view by id within source and casts it. unbind clears those
 * fields and is allowed only once.
 */
package ir.velvalor.varan.form.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FoInsBookAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and the null check uses that to reject a repeat
   * call.
   */
  private FoInsBookAdapter.VH target;

  @UiThread
  public FoInsBookAdapter$VH_ViewBinding(FoInsBookAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class; the
    // quoted field name appears in that message.
    target.mNameFamilyTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mInvoiceDateTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_invoice_date, "field 'mInvoiceDateTextView'", TextView.class);
    target.mEtiketNoTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_insurance_number, "field 'mEtiketNoTextView'", TextView.class);
    target.mInvoiceCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_invoice_code, "field 'mInvoiceCodeTextView'", TextView.class);
    target.mInsPrintingButton = Utils.findRequiredViewAsType(source, R.id.btn_insurance_printing, "field 'mInsPrintingButton'", Button.class);
    target.mPersonFormTitle = Utils.findRequiredViewAsType(source, R.id.person_form_title, "field 'mPersonFormTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoInsBookAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call hit the exception above.
    this.target = null;

    target.mNameFamilyTextView = null;
    target.mInvoiceDateTextView = null;
    target.mEtiketNoTextView = null;
    target.mInvoiceCodeTextView = null;
    target.mInsPrintingButton = null;
    target.mPersonFormTitle = null;
  }
}
