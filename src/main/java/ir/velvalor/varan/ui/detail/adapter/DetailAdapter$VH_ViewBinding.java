/*
 * Wires the views of one DetailAdapter.VH row to its inflated layout, and later releases them. The
 * constructor looks up each of the twelve fields by id, and unbind nulls the same twelve fields so
 * the holder stops referencing its views.
 */
package ir.velvalor.varan.ui.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DetailAdapter$VH_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The constructor sets it and unbind clears it to null, so a
   * null value also means the binding is already released.
   */
  private DetailAdapter.VH target;

  @UiThread
  public DetailAdapter$VH_ViewBinding(DetailAdapter.VH target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated view type; otherwise
    // ButterKnife throws an IllegalStateException naming the quoted field. A layout missing any of
    // these ids therefore fails when the holder is created, not when a row is bound.
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_origin_name = Utils.findRequiredViewAsType(source, R.id.txt_origin_name, "field 'txt_origin_name'", TextView.class);
    target.lay_line_takeoff = Utils.findRequiredViewAsType(source, R.id.lay_line_takeoff, "field 'lay_line_takeoff'", LinearLayout.class);
    target.lay_leg = Utils.findRequiredViewAsType(source, R.id.lay_leg, "field 'lay_leg'", LinearLayout.class);
    target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_flight_number = Utils.findRequiredViewAsType(source, R.id.txt_flight_number, "field 'txt_flight_number'", TextView.class);
    target.txt_airplane_name = Utils.findRequiredViewAsType(source, R.id.txt_airplane_name, "field 'txt_airplane_name'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    target.txt_destination_name = Utils.findRequiredViewAsType(source, R.id.txt_destination_name, "field 'txt_destination_name'", TextView.class);
    target.lay_line_landing = Utils.findRequiredViewAsType(source, R.id.lay_line_landing, "field 'lay_line_landing'", LinearLayout.class);
    target.lay_change_plane = Utils.findRequiredViewAsType(source, R.id.lay_change_plane, "field 'lay_change_plane'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.VH target = this.target;
    // A second unbind throws here because the first one nulled target just below, before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_departure_time = null;
    target.txt_origin_name = null;
    target.lay_line_takeoff = null;
    target.lay_leg = null;
    target.txt_duration = null;
    target.img_airline = null;
    target.txt_flight_number = null;
    target.txt_airplane_name = null;
    target.txt_arrive_time = null;
    target.txt_destination_name = null;
    target.lay_line_landing = null;
    target.lay_change_plane = null;
  }
}
