/*
 * Finds the six text views and the organization image of one transfer ticket card by id and stores
 * them in the fields of a TransferTicketAdapter.VH. unbind nulls them again. The constructor must
 * run before the holder's fields are used, and unbind can succeed only once.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TransferTicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Setting it to null in unbind marks this binding as cleared.
   */
  private TransferTicketAdapter.VH target;

  @UiThread
  public TransferTicketAdapter$VH_ViewBinding(TransferTicketAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent from source or the
    // view has the wrong type. img_organization has to be an ImageView.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_reserve_code = Utils.findRequiredViewAsType(source, R.id.txt_reserve_code, "field 'txt_reserve_code'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_move_date = Utils.findRequiredViewAsType(source, R.id.txt_move_date, "field 'txt_move_date'", TextView.class);
    target.txt_car = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txt_car'", TextView.class);
    target.img_organization = Utils.findRequiredViewAsType(source, R.id.img_organization, "field 'img_organization'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferTicketAdapter.VH target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_reserve_code = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.txt_move_date = null;
    target.txt_car = null;
    target.img_organization = null;
  }
}
