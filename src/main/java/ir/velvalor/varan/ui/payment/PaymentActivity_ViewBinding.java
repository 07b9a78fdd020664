/*
 * Wires the payment screen's view fields and its one click handler to views found by id, then
 * detaches them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required id; ButterKnife throws if a view is missing or has the
 * wrong type. It then sets a debounced listener on txt_show that calls goToReportPage. unbind
 * clears each field and the listener, and may run only once per binding.
 */
package ir.velvalor.varan.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener, which captures the activity.
   */
  private View view10f7;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
    target.txt_succeed_ = Utils.findRequiredViewAsType(source, R.id.txt_succeed_, "field 'txt_succeed_'", TextView.class);
    target.txt_succeed = Utils.findRequiredViewAsType(source, R.id.txt_succeed, "field 'txt_succeed'", TextView.class);
    target.lst_tickets = Utils.findRequiredViewAsType(source, R.id.lst_tickets, "field 'lst_tickets'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_menu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txt_menu'", TextView.class);
    target.txt_page_title = Utils.findRequiredViewAsType(source, R.id.txt_page_title, "field 'txt_page_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_show, "method 'goToReportPage'");
    view10f7 = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one goToReportPage
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReportPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_error_message = null;
    target.txt_succeed_ = null;
    target.txt_succeed = null;
    target.lst_tickets = null;
    target.toolbar = null;
    target.txt_menu = null;
    target.txt_page_title = null;

    // Without this the listener would keep a reference to the activity after unbind.
    view10f7.setOnClickListener(null);
    view10f7 = null;
  }
}
