/*
 * Connects CipActivity's fields and its back-click handler to their views, and undoes that in
 * unbind.
 */
package ir.velvalor.varan.homeItems.cip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipActivity_ViewBinding implements Unbinder {
  private CipActivity target;

  private View view2131296700;

  @UiThread
  public CipActivity_ViewBinding(CipActivity target) {
    // When no root is given, lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CipActivity_ViewBinding(final CipActivity target, View source) {
    this.target = target;

    View view;
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    target.mPageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mPageToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    // Kept so that unbind can detach the listener later.
    view2131296700 = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a quick
    // double tap does not run onClockBack twice.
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
    CipActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageTitle = null;
    target.mPageToolbar = null;

    // Removing the listener stops the view from holding on to the activity through the anonymous
    // listener.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
