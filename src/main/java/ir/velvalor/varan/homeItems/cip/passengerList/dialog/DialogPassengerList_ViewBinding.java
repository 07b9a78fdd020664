/*
 * Finds the close button and the passenger RecyclerView in the dialog's view by id and assigns
 * them to the dialog's fields; unbind clears them again.
 */
package ir.velvalor.varan.homeItems.cip.passengerList.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DialogPassengerList_ViewBinding implements Unbinder {
  private DialogPassengerList target;

  @UiThread
  public DialogPassengerList_ViewBinding(DialogPassengerList target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here with a message that names the field.
    target.button_close = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'button_close'", ImageView.class);
    target.rv_passenger_list = Utils.findRequiredViewAsType(source, R.id.rv_passenger_list, "field 'rv_passenger_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPassengerList target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_close = null;
    target.rv_passenger_list = null;
  }
}
