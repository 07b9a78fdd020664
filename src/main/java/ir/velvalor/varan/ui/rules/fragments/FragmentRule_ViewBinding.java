/*
 * Binds FragmentRule's lst_rules to the RecyclerView with that id in the fragment root and clears
 * the field on unbind, which only the first call completes.
 */
package ir.velvalor.varan.ui.rules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentRule_ViewBinding implements Unbinder {
  private FragmentRule target;

  @UiThread
  public FragmentRule_ViewBinding(FragmentRule target, View source) {
    this.target = target;

    target.lst_rules = Utils.findRequiredViewAsType(source, R.id.lst_rules, "field 'lst_rules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRule target = this.target;
    // Throwing here makes a repeated unbind fail loudly rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_rules = null;
  }
}
