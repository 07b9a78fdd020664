/*
 * Attaches a CountryAdapter.VH to its name, code and flag views, and nulls them again on unbind.
 * Each lookup fails at once if the row layout lacks the id or the view has another type. A
 * repeated unbind call throws IllegalStateException.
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

public class CountryAdapter$VH_ViewBinding implements Unbinder {
  private CountryAdapter.VH target;

  @UiThread
  public CountryAdapter$VH_ViewBinding(CountryAdapter.VH target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this lookup fails.
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check reject any second unbind.
    this.target = null;

    target.txt_country_name = null;
    target.txt_country_code = null;
    target.img_icon = null;
  }
}
