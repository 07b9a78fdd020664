package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

/**
 * @see FeeCountAdapter
 */
public class FeeCountAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Reference to the view holder.
   */
  private FeeCountAdapter.VH target;

  /**
   * Binds the views of the given {@link FeeCountAdapter.VH} from the source view.
   *
   * @param target It represents an instance of {@link FeeCountAdapter.VH}
   *
   * @param source It represents an instance of {@link View}
   */
  @UiThread
  public FeeCountAdapter$VH_ViewBinding(FeeCountAdapter.VH target, View source) {
    // The holder is stored for later unbind().
    this.target = target;

    // Each required lookup throws if its view is missing or not a TextView.
    target.txt_passenger = Utils.findRequiredViewAsType(source, R.id.txt_passenger, "field 'txt_passenger'", TextView.class);
    target.txt_unit_fee = Utils.findRequiredViewAsType(source, R.id.txt_unit_fee, "field 'txt_unit_fee'", TextView.class);
    target.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    target.txt_all_fee = Utils.findRequiredViewAsType(source, R.id.txt_all_fee, "field 'txt_all_fee'", TextView.class);
  }

  /**
   * Clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws, since the target is nulled on the first call.
    FeeCountAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reference dropped before the holder's four views are cleared.
    this.target = null;

    target.txt_passenger = null;
    target.txt_unit_fee = null;
    target.txt_quantity = null;
    target.txt_all_fee = null;
  }
}
