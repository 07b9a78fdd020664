package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

/**
 * @see DomesticFlightRuleAdapter
 */
public class DomesticFlightRuleAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Reference to the view holder.
   */
  private DomesticFlightRuleAdapter.VH target;

  /**
   * Binds the views of the given {@link DomesticFlightRuleAdapter.VH} from the source view.
   *
   * @param target It represents an instance of {@link DomesticFlightRuleAdapter.VH}
   *
   * @param source It represents an instance of {@link View}
   */
  @UiThread
  public DomesticFlightRuleAdapter$VH_ViewBinding(DomesticFlightRuleAdapter.VH target,
      View source) {
    // The holder is stored so unbind() can clear its view later.
    this.target = target;

    // Throws if the layout lacks txt_text or it is not a TextView.
    target.txt_text = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txt_text'", TextView.class);
  }

  /**
   * Clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Binding can be cleared only once; repeating unbind() throws.
    DomesticFlightRuleAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled before its view field is released.
    this.target = null;

    target.txt_text = null;
  }
}
