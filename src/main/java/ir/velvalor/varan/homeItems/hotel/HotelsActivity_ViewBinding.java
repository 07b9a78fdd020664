/*
 * Binds HotelsActivity's view pager and tab strip to their layout views by id, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package ir.velvalor.varan.homeItems.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.views.CustomViewPager;

public class HotelsActivity_ViewBinding implements Unbinder {
  private HotelsActivity target;

  @UiThread
  public HotelsActivity_ViewBinding(HotelsActivity target) {
    // Uses the whole window as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelsActivity_ViewBinding(HotelsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelsActivity target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
