/*
 * Binds and later clears the single Farsi-name text view of an AirportAdapter.InternalVH row.
 * unbind works once per binding, and a repeat call throws IllegalStateException.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class AirportAdapter$InternalVH_ViewBinding implements Unbinder {
  private AirportAdapter.InternalVH target;

  @UiThread
  public AirportAdapter$InternalVH_ViewBinding(AirportAdapter.InternalVH target, View source) {
    this.target = target;

    // The lookup fails right away if the inflated row lacks this id or it is not a TextView.
    target.txt_airport_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportAdapter.InternalVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw.
    this.target = null;

    target.txt_airport_name_fa = null;
  }
}
