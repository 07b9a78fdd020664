/*
 * Fills the eight view fields of one hotel row holder from that row's layout and empties them
 * again on unbind. Each lookup is typed and fails with the field name in its message if the id is
 * absent or the view has another class. No click handlers are set here; the adapter attaches those
 * during binding. unbind may run only once, and a second call fails.
 */
package ir.velvalor.varan.ui.main.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class HotelAdapter$VH_ViewBinding implements Unbinder {
  private HotelAdapter.VH target;

  @UiThread
  public HotelAdapter$VH_ViewBinding(HotelAdapter.VH target, View source) {
    this.target = target;

    // All eight fields are assigned in the constructor, so the holder is fully populated before
    // the adapter first binds data to it.
    target.root_hotel = Utils.findRequiredViewAsType(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
    target.img_hotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", LinearLayout.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAdapter.VH target = this.target;
    // A null target means unbind already ran; throwing keeps the fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_hotel = null;
    target.img_hotel = null;
    target.txt_title = null;
    target.lay_map = null;
    target.rating_bar = null;
    target.txt_discount = null;
    target.txt_board_price = null;
    target.txt_online_price = null;
  }
}
