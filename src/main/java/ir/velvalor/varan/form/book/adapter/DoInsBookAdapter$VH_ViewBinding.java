/*
 * Connects each of the six view fields of DoInsBookAdapter.VH to a view in one row and later
 * releases them. The constructor finds every view by id inside source and casts it to its field's
 * type. unbind clears the same fields and may run only once per binding.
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

public class DoInsBookAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
   */
  private DoInsBookAdapter.VH target;

  @UiThread
  public DoInsBookAdapter$VH_ViewBinding(DoInsBookAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error message.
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
    DoInsBookAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call fails at the
    // null check above.
    this.target = null;

    target.mNameFamilyTextView = null;
    target.mInvoiceDateTextView = null;
    target.mEtiketNoTextView = null;
    target.mInvoiceCodeTextView = null;
    target.mInsPrintingButton = null;
    target.mPersonFormTitle = null;
  }
}
