/*
 * Wires a CipAttInfoBoxAdapter.VH to its row view. The constructor finds the name and price
 * TextViews in the source view and stores them in the holder's fields. unbind clears those fields
 * again. unbind may run only once per binding, because a second call finds target already null and
 * throws.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipAttInfoBoxAdapter$VH_ViewBinding implements Unbinder {
  private CipAttInfoBoxAdapter.VH target;

  @UiThread
  public CipAttInfoBoxAdapter$VH_ViewBinding(CipAttInfoBoxAdapter.VH target, View source) {
    this.target = target;

    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'txtFullName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipAttInfoBoxAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFullName = null;
    target.txtPrice = null;
  }
}
