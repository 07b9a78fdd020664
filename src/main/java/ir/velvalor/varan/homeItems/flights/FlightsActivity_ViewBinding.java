/*
 * Binds a CustomViewPager and a SmartTabLayout from the activity's layout into FlightsActivity's
 * viewPager and tabs fields. unbind nulls them again. The one-argument constructor searches the
 * window's decor view, so it must be called after the activity has set its content view.
 */
package ir.velvalor.varan.homeItems.flights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.views.CustomViewPager;

public class FlightsActivity_ViewBinding implements Unbinder {
  private FlightsActivity target;

  @UiThread
  public FlightsActivity_ViewBinding(FlightsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightsActivity_ViewBinding(FlightsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // only names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
