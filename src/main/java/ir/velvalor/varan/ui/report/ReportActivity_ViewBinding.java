/*
 * Binds four views of the report screen into ReportActivity fields by resource id, and clears them
 * again. The one-argument constructor looks the views up in the activity window's decor view. The
 * other constructor searches any given root view. unbind nulls the fields and may run only once
 * per binding.
 */
package ir.velvalor.varan.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import ir.velvalor.varan.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each required lookup fails if source has no view with this id or the view is not of the
    // given class; the quoted field name labels that failure.
    target.crd_root = Utils.findRequiredViewAsType(source, R.id.crd_root, "field 'crd_root'", CoordinatorLayout.class);
    target.lst_reports = Utils.findRequiredViewAsType(source, R.id.lst_reports, "field 'lst_reports'", RecyclerView.class);
    target.prg_load = Utils.findRequiredViewAsType(source, R.id.prg_load, "field 'prg_load'", ProgressView.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crd_root = null;
    target.lst_reports = null;
    target.prg_load = null;
    target.fragment_container = null;
  }
}
