/*
 * Connects a description row holder to its one text view. The constructor finds text_cip_des in
 * the row view and stores it in the holder's mTextView. unbind clears that reference again. If the
 * id is missing or the view is not a TextView, the lookup throws an exception that names the
 * field.
 */
package ir.velvalor.varan.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipDescriptionAdapter$VH_ViewBinding implements Unbinder {
  private CipDescriptionAdapter.VH target;

  @UiThread
  public CipDescriptionAdapter$VH_ViewBinding(CipDescriptionAdapter.VH target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_cip_des, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipDescriptionAdapter.VH target = this.target;
    // The target is set to null before the field is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
