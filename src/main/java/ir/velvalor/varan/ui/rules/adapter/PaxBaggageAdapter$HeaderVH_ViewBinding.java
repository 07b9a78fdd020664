/*
 * Binds the header holder's txt_header field to its TextView in the inflated row and releases it
 * on unbind, so one binding object serves one holder for as long as it stays bound.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PaxBaggageAdapter$HeaderVH_ViewBinding implements Unbinder {
  private PaxBaggageAdapter.HeaderVH target;

  @UiThread
  public PaxBaggageAdapter$HeaderVH_ViewBinding(PaxBaggageAdapter.HeaderVH target, View source) {
    this.target = target;

    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaxBaggageAdapter.HeaderVH target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header = null;
  }
}
