/*
 * Connects a VerifyFoInsAdapter.VH holder to seven views of its row; the passport row container is
 * not among them. The constructor finds each view by id in source, checks it against the expected
 * class, and stores it on the holder. unbind nulls the same seven fields and may be called only
 * once.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class VerifyFoInsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind relies on this to reject a second call.
   */
  private VerifyFoInsAdapter.VH target;

  @UiThread
  public VerifyFoInsAdapter$VH_ViewBinding(VerifyFoInsAdapter.VH target, View source) {
    this.target = target;

    // A missing id, or a view of another class, ends in an exception naming the field, so the row
    // layout must contain all seven ids.
    target.mNameFamilyTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_bir_date, "field 'mBirthDateTextView'", TextView.class);
    target.mNationalCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_national_code, "field 'mNationalCodeTextView'", TextView.class);
    target.mVisaTypeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_visa_type, "field 'mVisaTypeTextView'", TextView.class);
    target.mPassNumberTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_pass_number, "field 'mPassNumberTextView'", TextView.class);
    target.mFinalPriceTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_final_price, "field 'mFinalPriceTextView'", TextView.class);
    target.mPersonItemTitle = Utils.findRequiredViewAsType(source, R.id.person_item_title, "field 'mPersonItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFoInsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameFamilyTextView = null;
    target.mBirthDateTextView = null;
    target.mNationalCodeTextView = null;
    target.mVisaTypeTextView = null;
    target.mPassNumberTextView = null;
    target.mFinalPriceTextView = null;
    target.mPersonItemTitle = null;
  }
}
