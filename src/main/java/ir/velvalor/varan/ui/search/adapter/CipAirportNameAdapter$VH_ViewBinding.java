/*
 * Attaches a CipAirportNameAdapter.VH to the four views of the shared airport row layout and later
 * detaches them. The holder's English-name field takes the view with id txt_airport_name. unbind
 * nulls the holder reference first, so only the first call succeeds and later calls throw
 * IllegalStateException.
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

public class CipAirportNameAdapter$VH_ViewBinding implements Unbinder {
  private CipAirportNameAdapter.VH target;

  @UiThread
  public CipAirportNameAdapter$VH_ViewBinding(CipAirportNameAdapter.VH target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this constructor throw; the quoted field name
    // is used only to describe the failure.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtAirportNameEn = Utils.findRequiredViewAsType(source, R.id.txt_airport_name, "field 'txtAirportNameEn'", TextView.class);
    target.txtAirportNameFa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txtAirportNameFa'", TextView.class);
    target.txtAirportCode = Utils.findRequiredViewAsType(source, R.id.txt_airport_code, "field 'txtAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipAirportNameAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target already null, any later unbind call throws at the check above.
    this.target = null;

    target.imgIcon = null;
    target.txtAirportNameEn = null;
    target.txtAirportNameFa = null;
    target.txtAirportCode = null;
  }
}
