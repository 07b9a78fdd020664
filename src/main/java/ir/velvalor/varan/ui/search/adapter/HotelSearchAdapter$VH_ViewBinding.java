/*
 * Binds a hotel row holder's card, icon and title by ID, and clears those fields on unbind so the
 * holder drops its views.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class HotelSearchAdapter$VH_ViewBinding implements Unbinder {
  private HotelSearchAdapter.VH target;

  @UiThread
  public HotelSearchAdapter$VH_ViewBinding(HotelSearchAdapter.VH target, View source) {
    this.target = target;

    // Runs from the holder constructor before defaultElevation reads root, so root is set by then;
    // a missing ID or wrong type throws.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSearchAdapter.VH target = this.target;
    // A second unbind throws, since target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.img_icon = null;
    target.txt_title = null;
  }
}
