/*
 * ButterKnife binding for StepViewAdapter.VH: the constructor looks up each view by id in source
 * and stores it in the holder's fields, and unbind clears those fields again. A missing view makes
 * the lookup fail instead of leaving a field null.
 */
package ir.velvalor.varan.other.stepView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class StepViewAdapter$VH_ViewBinding implements Unbinder {
  private StepViewAdapter.VH target;

  @UiThread
  public StepViewAdapter$VH_ViewBinding(StepViewAdapter.VH target, View source) {
    this.target = target;

    target.stepLineOne = Utils.findRequiredView(source, R.id.step_line_one, "field 'stepLineOne'");
    target.stepLineTwo = Utils.findRequiredView(source, R.id.step_line_two, "field 'stepLineTwo'");
    // Besides finding the view, this checks that it is an ImageView before assigning it.
    target.stepImg = Utils.findRequiredViewAsType(source, R.id.step_img, "field 'stepImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepViewAdapter.VH target = this.target;
    // target is cleared below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepLineOne = null;
    target.stepLineTwo = null;
    target.stepImg = null;
  }
}
