/*
 * Binds RuleActivity's five view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 */
package ir.velvalor.varan.ui.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.velvalor.varan.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type. The quoted text
    // names the field in that error message.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst_baggage = Utils.findRequiredViewAsType(source, R.id.lst_baggage, "field 'lst_baggage'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
  }

  /**
   * A second call throws, because the first call clears the target. After the first call, every
   * bound field is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.prg = null;
    target.lst_baggage = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
