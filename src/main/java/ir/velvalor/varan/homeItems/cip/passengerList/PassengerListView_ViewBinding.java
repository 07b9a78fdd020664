/*
 * Binds the five annotated views of PassengerListView by id for ButterKnife.bind and sets them to
 * null on unbind.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class PassengerListView_ViewBinding implements Unbinder {
  private PassengerListView target;

  @UiThread
  public PassengerListView_ViewBinding(PassengerListView target) {
    // The root is the decor view, so setContentView must come before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerListView_ViewBinding(PassengerListView target, View source) {
    this.target = target;

    // Each field is looked up under its own id; a missing id or a wrong view type raises an
    // exception instead of leaving the field null.
    target.img_add_passenger = Utils.findRequiredViewAsType(source, R.id.img_add_passenger, "field 'img_add_passenger'", ImageView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.rv_passenger_list = Utils.findRequiredViewAsType(source, R.id.rv_passenger_list, "field 'rv_passenger_list'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.lay_add_passenger = Utils.findRequiredViewAsType(source, R.id.lay_add_passenger, "field 'lay_add_passenger'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerListView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.img_add_passenger = null;
    target.back_btn = null;
    target.rv_passenger_list = null;
    target.edit_search = null;
    target.lay_add_passenger = null;
  }
}
