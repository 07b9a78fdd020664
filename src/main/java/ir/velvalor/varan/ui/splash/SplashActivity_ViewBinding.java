/*
 * Connects the splash layout's views to the activity's fields and wires the retry button to
 * tryAgain; unbind reverses both. Each lookup is required, so a missing view or one of the wrong
 * type fails at bind time with a message naming the field. The retry button is also kept in a
 * field so unbind can remove its listener.
 */
package ir.velvalor.varan.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296373;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binding against the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btn_try_again' and method 'tryAgain'");
    target.btn_try_again = Utils.castView(view, R.id.btn_try_again, "field 'btn_try_again'", Button.class);
    view2131296373 = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap does not start two token
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tryAgain();
      }
    });
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.txt_logo = Utils.findRequiredViewAsType(source, R.id.txt_logo, "field 'txt_logo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.prg = null;
    target.btn_try_again = null;
    target.img_logo = null;
    target.txt_logo = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
