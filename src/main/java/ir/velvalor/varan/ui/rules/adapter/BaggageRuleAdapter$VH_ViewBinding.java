package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

/**
 * @see BaggageRuleAdapter
 */
public class BaggageRuleAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Reference to the view holder.
   */
  private BaggageRuleAdapter.VH target;

  /**
   * Binds the views of the given {@link BaggageRuleAdapter.VH} from the source view.
   *
   * @param target It represents an instance of {@link BaggageRuleAdapter.VH}
   *
   * @param source It represents an instance of {@link View}
   */
  @UiThread
  public BaggageRuleAdapter$VH_ViewBinding(BaggageRuleAdapter.VH target, View source) {
    // The target is kept so unbind() can later clear the same holder.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.txt_airline = Utils.findRequiredViewAsType(source, R.id.txt_airline, "field 'txt_airline'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_adult_baggage = Utils.findRequiredViewAsType(source, R.id.txt_adult_baggage, "field 'txt_adult_baggage'", TextView.class);
    target.txt_child_baggage = Utils.findRequiredViewAsType(source, R.id.txt_child_baggage, "field 'txt_child_baggage'", TextView.class);
    target.txt_infant_baggage = Utils.findRequiredViewAsType(source, R.id.txt_infant_baggage, "field 'txt_infant_baggage'", TextView.class);
  }

  /**
   * Clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // unbind() may run only once; a second call throws because the target has already been set to
    // null.
    BaggageRuleAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the holder's fields can be nulled without keeping the
    // holder reachable from here.
    this.target = null;

    target.txt_airline = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.txt_adult_baggage = null;
    target.txt_child_baggage = null;
    target.txt_infant_baggage = null;
  }
}
