/*
 * Binds the three views of one airline row into an AirlineAdapter.VH holder and later releases
 * them. The constructor finds each view by id in the row and stores it in the holder; the lookup
 * fails if a view is missing or has another type. unbind clears those references.
 */
package ir.velvalor.varan.ui.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;

public class AirlineAdapter$VH_ViewBinding implements Unbinder {
  private AirlineAdapter.VH target;

  @UiThread
  public AirlineAdapter$VH_ViewBinding(AirlineAdapter.VH target, View source) {
    this.target = target;

    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_airline_name = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'txt_airline_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirlineAdapter.VH target = this.target;
    // unbind works once per binding, because the target is cleared to null here and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chk = null;
    target.img_airline = null;
    target.txt_airline_name = null;
  }
}
