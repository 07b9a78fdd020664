/*
 * Connects the splash screen's five view fields and its retry click handler to the inflated
 * layout, and undoes this in unbind. Each lookup fails at once if the id is missing or the view
 * has another type. The retry button view is kept in its own field so unbind can remove its click
 * listener after the activity's fields are cleared.
 */
package ir.velvalor.varan.splash;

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

  private View btnTryAgainView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which holds the whole
    // content layout.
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
    btnTryAgainView = view;
    // The debouncing listener drops repeat clicks until the main thread resets it after the first
    // one, so a quick double tap calls tryAgain only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.prg = null;
    target.btn_try_again = null;
    target.img_logo = null;
    target.txt_logo = null;

    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
