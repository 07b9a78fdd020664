/*
 * Connects a FoHotelAdapter.VH to the views inside its card layout and later disconnects it. The
 * constructor looks up each view by id in the source view and stores it in the matching holder
 * field. unbind sets them all back to null.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel.Adapter;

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

        // findRequiredViewAsType throws an exception that names the field when an id is missing or
        // the view is not of the requested class. The card layout must therefore contain all eight
        // ids with these types.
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
        FoHotelAdapter.VH target = this.target;
        // Unbinding works only once. The target is cleared first, so a second call reaches this
        // check and throws.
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
