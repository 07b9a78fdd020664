/*
 * Connects the six view fields of an insurance search row holder to the row layout by id, and
 * unbind nulls them again. Unbind may be called only once, because it clears the stored target
 * first and throws on a second call.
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

public class FoInsuranceAdapter$VH_ViewBinding implements Unbinder {
  private FoInsuranceAdapter.VH target;

  @UiThread
  public FoInsuranceAdapter$VH_ViewBinding(FoInsuranceAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or its view has another class.
    target.mInsLogoImageView = Utils.findRequiredViewAsType(source, R.id.img_ins_logo_item, "field 'mInsLogoImageView'", ImageView.class);
    target.mInsTypeTextViewFa = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_fa, "field 'mInsTypeTextViewFa'", TextView.class);
    target.mInsTypeTextViewEn = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_en, "field 'mInsTypeTextViewEn'", TextView.class);
    target.mInsPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriceTextView'", TextView.class);
    // The issuing button is bound as an android.widget.LinearLayout, so the layout must declare
    // that class or a subclass under this id.
    target.mBtnLayInsIssuing = Utils.findRequiredViewAsType(source, R.id.btn_insurance_issuing, "field 'mBtnLayInsIssuing'", LinearLayout.class);
    target.mBtnInsPriceDetails = Utils.findRequiredViewAsType(source, R.id.btn_insurance_price_details, "field 'mBtnInsPriceDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoInsuranceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInsLogoImageView = null;
    target.mInsTypeTextViewFa = null;
    target.mInsTypeTextViewEn = null;
    target.mInsPriceTextView = null;
    target.mBtnLayInsIssuing = null;
    target.mBtnInsPriceDetails = null;
  }
}
