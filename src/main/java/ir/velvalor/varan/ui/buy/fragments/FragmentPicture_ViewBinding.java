/*
 * ButterKnife binding that fills the three view fields of FragmentPicture from the inflated layout
 * and routes clicks on txt_refresh to refresh(). The constructor does the binding, and unbind
 * reverses it once by nulling the fields and detaching the click listener.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentPicture_ViewBinding implements Unbinder {
  private FragmentPicture target;

  private View txtRefreshView;

  @UiThread
  public FragmentPicture_ViewBinding(final FragmentPicture target, View source) {
    this.target = target;

    View view;
    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    // One lookup serves both the field and the click handler, so the view is also kept in
    // txtRefreshView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_refresh, "field 'txt_refresh' and method 'refresh'");
    target.txt_refresh = Utils.castView(view, R.id.txt_refresh, "field 'txt_refresh'", TextView.class);
    txtRefreshView = view;
    // DebouncingOnClickListener filters closely repeated clicks, so one burst of taps starts a
    // single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPicture target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_picture = null;
    target.prg = null;
    target.txt_refresh = null;

    txtRefreshView.setOnClickListener(null);
    txtRefreshView = null;
  }
}
