/*
 * Binds a country row holder's two name texts, divider and flag image by ID, and unbinds them by
 * nulling each field and dropping the target, so the row's views are no longer held.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FoInsCountryListAdapter$VH_ViewBinding implements Unbinder {
  private FoInsCountryListAdapter.VH target;

  @UiThread
  public FoInsCountryListAdapter$VH_ViewBinding(FoInsCountryListAdapter.VH target, View source) {
    this.target = target;

    // Throws if a required ID is absent from the row layout or has the wrong view type; the quoted
    // text names the field in that error.
    target.txt_country_name_en = Utils.findRequiredViewAsType(source, R.id.txt_country_name_en, "field 'txt_country_name_en'", TextView.class);
    target.txt_country_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_country_name_fa, "field 'txt_country_name_fa'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoInsCountryListAdapter.VH target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_country_name_en = null;
    target.txt_country_name_fa = null;
    target.divider = null;
    target.imgIcon = null;
  }
}
