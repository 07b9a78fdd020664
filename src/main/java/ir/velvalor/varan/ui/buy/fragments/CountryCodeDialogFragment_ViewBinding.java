/*
 * Wires the two views of CountryCodeDialogFragment's layout into the fragment's fields when the
 * binding is created, and releases them on unbind. A binding can be unbound only once.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

/**
 * Binds the country list and its search field of CountryCodeDialogFragment's layout.
 */
public class CountryCodeDialogFragment_ViewBinding implements Unbinder {
  private CountryCodeDialogFragment target;

  @UiThread
  public CountryCodeDialogFragment_ViewBinding(CountryCodeDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the view id or the view has a different type, so a layout change
    // shows up at binding time.
    target.lst_countries = Utils.findRequiredViewAsType(source, R.id.lst_countries, "field 'lst_countries'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views it no longer shows.
    target.lst_countries = null;
    target.edt_search = null;
  }
}
