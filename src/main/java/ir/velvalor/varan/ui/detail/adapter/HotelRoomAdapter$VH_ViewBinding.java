/*
 * Wires the five views of one HotelRoomAdapter.VH row to its inflated layout by id and type, and
 * unbind nulls them again. A layout that lacks any of these ids, or uses a different view type,
 * makes the lookup throw when the holder is created.
 */
package ir.velvalor.varan.ui.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.velvalor.varan.R;

public class HotelRoomAdapter$VH_ViewBinding implements Unbinder {
  private HotelRoomAdapter.VH target;

  @UiThread
  public HotelRoomAdapter$VH_ViewBinding(HotelRoomAdapter.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.txt_room_type = Utils.findRequiredViewAsType(source, R.id.txt_room_type, "field 'txt_room_type'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    // The layout must use the material widget Button from the imported library here, not the
    // platform Button.
    target.btn_reserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btn_reserve'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRoomAdapter.VH target = this.target;
    // Target doubles as the bound flag: the first unbind nulls it, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.txt_room_type = null;
    target.txt_board_price = null;
    target.txt_online_price = null;
    target.btn_reserve = null;
  }
}
