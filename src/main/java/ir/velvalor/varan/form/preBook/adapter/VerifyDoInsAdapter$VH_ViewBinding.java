/*
 * Connects a VerifyDoInsAdapter.VH holder to the views in its row and later disconnects them. The
 * constructor finds eight views by id in the source view, checks each against its expected class,
 * and stores it on the holder. unbind clears the stored target and nulls the same eight fields.
 * Construction comes first, and unbind may run only once per instance.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class VerifyDoInsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, and that is how a
   * second unbind is detected and rejected.
   */
  private VerifyDoInsAdapter.VH target;

  @UiThread
  public VerifyDoInsAdapter$VH_ViewBinding(VerifyDoInsAdapter.VH target, View source) {
    this.target = target;

    // If an id is missing from source or its view is of another class, findRequiredViewAsType
    // throws an exception naming the field, so the row layout must contain all eight ids.
    target.mNameFamilyTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_bir_date, "field 'mBirthDateTextView'", TextView.class);
    target.mNationalCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_national_code, "field 'mNationalCodeTextView'", TextView.class);
    target.mVisaTypeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_visa_type, "field 'mVisaTypeTextView'", TextView.class);
    target.mPassNumberTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_pass_number, "field 'mPassNumberTextView'", TextView.class);
    target.mFinalPriceTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_final_price, "field 'mFinalPriceTextView'", TextView.class);
    target.mPersonItemTitle = Utils.findRequiredViewAsType(source, R.id.person_item_title, "field 'mPersonItemTitle'", TextView.class);
    target.mPssNumberLayout = Utils.findRequiredViewAsType(source, R.id.lay_pass_number, "field 'mPssNumberLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDoInsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameFamilyTextView = null;
    target.mBirthDateTextView = null;
    target.mNationalCodeTextView = null;
    target.mVisaTypeTextView = null;
    target.mPassNumberTextView = null;
    target.mFinalPriceTextView = null;
    target.mPersonItemTitle = null;
    target.mPssNumberLayout = null;
  }
}
