/*
 * Fills the view fields of a RouteAdapter.VH from a row view and clears them again. The
 * constructor finds each id under source and casts it to the field's type. The string passed with
 * each id names the field in the error raised when that view is missing or has another type.
 * unbind then sets every field to null, so the holder stops pointing at the views.
 */
package ir.velvalor.varan.ui.main.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.velvalor.varan.R;

public class RouteAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind.
   */
  private RouteAdapter.VH target;

  @UiThread
  public RouteAdapter$VH_ViewBinding(RouteAdapter.VH target, View source) {
    this.target = target;

    target.img_org = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'img_org'", ImageView.class);
    target.btn_choose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btn_choose'", Button.class);
    target.txt_transfer_price = Utils.findRequiredViewAsType(source, R.id.txt_transfer_price, "field 'txt_transfer_price'", TextView.class);
    target.txt_pure_price = Utils.findRequiredViewAsType(source, R.id.txt_pure_price, "field 'txt_pure_price'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_cars = Utils.findRequiredViewAsType(source, R.id.txt_cars, "field 'txt_cars'", TextView.class);
    target.img_car = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'img_car'", ImageView.class);
    target.txt_facilities = Utils.findRequiredViewAsType(source, R.id.txt_facilities, "field 'txt_facilities'", TextView.class);
  }

  /**
   * Works only once: target is read and set to null before the fields are cleared, so a second
   * call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RouteAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_org = null;
    target.btn_choose = null;
    target.txt_transfer_price = null;
    target.txt_pure_price = null;
    target.txt_date = null;
    target.txt_cars = null;
    target.img_car = null;
    target.txt_facilities = null;
  }
}
