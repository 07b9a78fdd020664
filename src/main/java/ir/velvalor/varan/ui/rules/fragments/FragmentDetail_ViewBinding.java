/*
 * Fills FragmentDetail's lst_detail with the RecyclerView of that id from the given root view, and
 * nulls it again on unbind.
 */
package ir.velvalor.varan.ui.rules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentDetail_ViewBinding implements Unbinder {
  private FragmentDetail target;

  @UiThread
  public FragmentDetail_ViewBinding(FragmentDetail target, View source) {
    this.target = target;

    target.lst_detail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lst_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail target = this.target;
    // The target is captured and then cleared first, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_detail = null;
  }
}
