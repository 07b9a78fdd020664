/*
 * Binds the three views of a city row holder by ID onto its fields, and clears them again on
 * unbind so the holder stops referencing its views.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class DoInsCityListAdapter$VH_ViewBinding implements Unbinder {
  private DoInsCityListAdapter.VH target;

  @UiThread
  public DoInsCityListAdapter$VH_ViewBinding(DoInsCityListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type; the quoted string only
    // names the field in that error.
    target.txtCityName = Utils.findRequiredViewAsType(source, R.id.txt_city_name, "field 'txtCityName'", TextView.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoInsCityListAdapter.VH target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCityName = null;
    target.txtProvince = null;
    target.divider = null;
  }
}
