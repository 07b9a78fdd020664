/*
 * Binds the payment bottom sheet's two option rows and two price labels into a
 * PaymentMenuBSDialogFragment, and routes taps on each row to the matching payment method. The
 * constructor fills the fragment's fields and keeps both row views, and unbind clears the fields
 * and removes the listeners from those same views.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;

public class PaymentMenuBSDialogFragment_ViewBinding implements Unbinder {
  private PaymentMenuBSDialogFragment target;

  /**
   * Credit-payment row, kept so unbind can remove its listener.
   */
  private View view2131296765;

  /**
   * Bank-payment row, kept for the same reason.
   */
  private View view2131296746;

  @UiThread
  public PaymentMenuBSDialogFragment_ViewBinding(final PaymentMenuBSDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both and
    // appears in the error if the view is missing.
    view =
        Utils.findRequiredView(source, R.id.lay_credit_pay, "field 'lay_credit_pay' and method 'payWithCredit'");
    // The same view is then checked against the expected Material LinearLayout type before being
    // stored.
    target.lay_credit_pay = Utils.castView(view, R.id.lay_credit_pay, "field 'lay_credit_pay'", LinearLayout.class);
    view2131296765 = view;
    // Debounced, so two quick taps do not start two credit payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWithCredit();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.lay_bank_pay, "field 'lay_bank_pay' and method 'payWithBank'");
    target.lay_bank_pay = Utils.castView(view, R.id.lay_bank_pay, "field 'lay_bank_pay'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWithBank();
      }
    });
    // The price labels are bound as fields only and get no click handling.
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_my_credit = Utils.findRequiredViewAsType(source, R.id.txt_my_credit, "field 'txt_my_credit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMenuBSDialogFragment target = this.target;
    // Guards against unbinding twice; the fields below assume a live target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_credit_pay = null;
    target.lay_bank_pay = null;
    target.txt_price = null;
    target.txt_my_credit = null;

    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
