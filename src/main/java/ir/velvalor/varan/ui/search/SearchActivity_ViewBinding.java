/*
 * Binds SearchActivity's views and click handlers from its layout and later undoes that. The
 * constructor looks up each required view by id and assigns it into the activity's fields, wiring
 * txt_remove to clearEditText and txt_back to finishActivity; unbind nulls those fields and
 * detaches both listeners. unbind may run only once per binding.
 */
package ir.velvalor.varan.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;

import ir.velvalor.varan.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the txt_back view so unbind can remove its click listener.
   */
  private View view2131230900;

  /**
   * Holds the txt_remove view so unbind can remove its click listener.
   */
  private View view2131230948;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under the source view, naming the
    // quoted field in its message.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.lst_result = Utils.findRequiredViewAsType(source, R.id.lst_result, "field 'lst_result'", RecyclerView.class);
    target.card_locale = Utils.findRequiredViewAsType(source, R.id.card_locale, "field 'card_locale'", CardView.class);
    target.rdb_foreign = Utils.findRequiredViewAsType(source, R.id.rdb_foreign, "field 'rdb_foreign'", RadioButton.class);
    target.rdb_domestic = Utils.findRequiredViewAsType(source, R.id.rdb_domestic, "field 'rdb_domestic'", RadioButton.class);
    target.prg_search = Utils.findRequiredViewAsType(source, R.id.prg_search, "field 'prg_search'", ProgressBar.class);
    // txt_remove is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_remove, "field 'txt_remove' and method 'clearEditText'");
    target.txt_remove = Utils.castView(view, R.id.txt_remove, "field 'txt_remove'", TextView.class);
    view2131230948 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has finished
    // being handled, so a double tap runs clearEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEditText();
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    // txt_back is bound only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'finishActivity'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.edt_search = null;
    target.lst_result = null;
    target.card_locale = null;
    target.rdb_foreign = null;
    target.rdb_domestic = null;
    target.prg_search = null;
    target.txt_remove = null;
    target.txt_title = null;
    target.img_empty = null;
    target.img_title = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
