/*
 * Fills and later clears the view fields of one FoHotelAdapter.VH. The constructor looks up each
 * id under the source view and casts it to the field's type, failing if a required view is absent.
 * unbind then drops those references.
 */
package ir.velvalor.varan.homeItems.FoHotel.Adapter;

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

public class FoHotelAdapter$VH_ViewBinding implements Unbinder {
  private FoHotelAdapter.VH target;

  @UiThread
  public FoHotelAdapter$VH_ViewBinding(FoHotelAdapter.VH target, View source) {
    this.target = target;

    // Each lookup names its field in the description, so a missing or mistyped view is reported by
    // field name.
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
    // The target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    FoHotelAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing the card's views.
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
