/*
 * Binds the single name TextView of a location row holder by ID and clears it on unbind.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class LocationAdapter$LocationVH_ViewBinding implements Unbinder {
  private LocationAdapter.LocationVH target;

  @UiThread
  public LocationAdapter$LocationVH_ViewBinding(LocationAdapter.LocationVH target, View source) {
    this.target = target;

    // Throws if the layout lacks that ID or the view is not a TextView.
    target.txt_airport_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.LocationVH target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_airport_name_fa = null;
  }
}
