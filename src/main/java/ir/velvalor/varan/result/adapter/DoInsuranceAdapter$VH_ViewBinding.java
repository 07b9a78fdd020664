/*
 * Assigns the six view fields of a DoInsuranceAdapter.VH from an inflated insurance row, and
 * clears them on unbind, which works once per instance.
 */
package ir.velvalor.varan.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DoInsuranceAdapter$VH_ViewBinding implements Unbinder {
  private DoInsuranceAdapter.VH target;

  @UiThread
  public DoInsuranceAdapter$VH_ViewBinding(DoInsuranceAdapter.VH target, View source) {
    // Remembered only so unbind can find the holder whose fields it must clear.
    this.target = target;

    target.mInsLogoImageView = Utils.findRequiredViewAsType(source, R.id.img_ins_logo_item, "field 'mInsLogoImageView'", ImageView.class);
    target.mInsTypeTextViewFa = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_fa, "field 'mInsTypeTextViewFa'", TextView.class);
    target.mInsTypeTextViewEn = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_en, "field 'mInsTypeTextViewEn'", TextView.class);
    target.mInsPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriceTextView'", TextView.class);
    // The issuing control is resolved as a platform LinearLayout and the price-details control as
    // a TextView; if the layout uses other classes, construction throws.
    target.mBtnLayInsIssuing = Utils.findRequiredViewAsType(source, R.id.btn_insurance_issuing, "field 'mBtnLayInsIssuing'", LinearLayout.class);
    target.mBtnLayInsPriceDetails = Utils.findRequiredViewAsType(source, R.id.btn_insurance_price_details, "field 'mBtnLayInsPriceDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoInsuranceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mInsLogoImageView = null;
    target.mInsTypeTextViewFa = null;
    target.mInsTypeTextViewEn = null;
    target.mInsPriceTextView = null;
    target.mBtnLayInsIssuing = null;
    target.mBtnLayInsPriceDetails = null;
  }
}
