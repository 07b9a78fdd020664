/*
 * Looks up the row TextView by id, stores it in the plain holder's txt_text field, and clears that
 * field again when unbind is called.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PaxBaggageAdapter$VH_ViewBinding implements Unbinder {
  private PaxBaggageAdapter.VH target;

  @UiThread
  public PaxBaggageAdapter$VH_ViewBinding(PaxBaggageAdapter.VH target, View source) {
    this.target = target;

    target.txt_text = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txt_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaxBaggageAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing fields makes any later unbind call hit the
    // null check and throw.
    this.target = null;

    target.txt_text = null;
  }
}
