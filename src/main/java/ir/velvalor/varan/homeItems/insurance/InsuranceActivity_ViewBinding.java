/*
 * Wires an InsuranceActivity to its toolbar title, its toolbar and its back control, and undoes
 * that wiring on unbind. The one-argument constructor searches the whole window through its decor
 * view, while the two-argument one accepts any root view.
 */
package ir.velvalor.varan.homeItems.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
  private InsuranceActivity target;

  private View prePageView;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target, View source) {
    this.target = target;

    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    target.mPageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mPageToolbar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    prePageView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not call onClockBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClockBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageTitle = null;
    target.mPageToolbar = null;

    // The click listener is detached as well as the reference dropped, so the view no longer calls
    // back into the activity after unbind. A second unbind throws at the check above.
    prePageView.setOnClickListener(null);
    prePageView = null;
  }
}
