/*
 * Connects an AirportAdapter.ExternalVH row holder to the four views of its inflated row, and
 * later detaches them. The constructor looks up each view by id inside the given source view and
 * stores it in the matching holder field. unbind drops the holder reference and nulls every field,
 * so it can succeed only once per binding.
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

public class AirportAdapter$ExternalVH_ViewBinding implements Unbinder {
  private AirportAdapter.ExternalVH target;

  @UiThread
  public AirportAdapter$ExternalVH_ViewBinding(AirportAdapter.ExternalVH target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view has another type; the
    // quoted field name only describes that failure.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_airport_name = Utils.findRequiredViewAsType(source, R.id.txt_airport_name, "field 'txt_airport_name'", TextView.class);
    target.txt_airport_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
    target.txt_airport_code = Utils.findRequiredViewAsType(source, R.id.txt_airport_code, "field 'txt_airport_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportAdapter.ExternalVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any second unbind call hit the check
    // above and throw.
    this.target = null;

    target.img_icon = null;
    target.txt_airport_name = null;
    target.txt_airport_name_fa = null;
    target.txt_airport_code = null;
  }
}
