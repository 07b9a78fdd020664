/*
 * Wires the two views of a country-code row into the holder's fields and clears them on unbind.
 * The constructor looks each view up by id and throws if one is missing or of another type.
 */
package ir.velvalor.varan.ui.buy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CountryCodeAdapter$VH_ViewBinding implements Unbinder {
  private CountryCodeAdapter.VH target;

  @UiThread
  public CountryCodeAdapter$VH_ViewBinding(CountryCodeAdapter.VH target, View source) {
    this.target = target;

    target.txt_code_name = Utils.findRequiredViewAsType(source, R.id.txt_code_name, "field 'txt_code_name'", TextView.class);
    target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.VH target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw, so the fields are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_code_name = null;
    target.img_flag = null;
  }
}
