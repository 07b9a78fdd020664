/*
 * Assigns the fragment's lst_detail field the RecyclerView found by id in the fragment's root
 * view, and clears it on unbind so the fragment stops holding that view.
 */
package ir.velvalor.varan.ui.rules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentBagInfo_ViewBinding implements Unbinder {
  private FragmentBagInfo target;

  @UiThread
  public FragmentBagInfo_ViewBinding(FragmentBagInfo target, View source) {
    this.target = target;

    target.lst_detail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lst_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBagInfo target = this.target;
    // Only the first unbind succeeds; later ones throw because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_detail = null;
  }
}
