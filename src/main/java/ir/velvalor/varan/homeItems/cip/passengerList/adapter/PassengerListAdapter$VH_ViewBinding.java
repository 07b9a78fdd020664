/*
 * Looks up the three row views of a PassengerListAdapter.VH by id and stores them in its fields,
 * and can clear them again. Every lookup is required, so a layout missing one of the ids fails at
 * bind time instead of leaving a null field.
 */
package ir.velvalor.varan.homeItems.cip.passengerList.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PassengerListAdapter$VH_ViewBinding implements Unbinder {
  private PassengerListAdapter.VH target;

  @UiThread
  public PassengerListAdapter$VH_ViewBinding(PassengerListAdapter.VH target, View source) {
    this.target = target;

    target.txt_passenger_full_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_passenger_full_name_fa, "field 'txt_passenger_full_name_fa'", TextView.class);
    target.txt_passenger_full_name_en = Utils.findRequiredViewAsType(source, R.id.txt_passenger_full_name_en, "field 'txt_passenger_full_name_en'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerListAdapter.VH target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row views.
    target.txt_passenger_full_name_fa = null;
    target.txt_passenger_full_name_en = null;
    target.img_more = null;
  }
}
