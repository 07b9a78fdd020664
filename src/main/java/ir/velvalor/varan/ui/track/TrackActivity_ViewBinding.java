/*
 * Binds the track layout's views to the activity's fields and wires three click targets: the track
 * button to trackOrder, the search-again row to searchAgain and the toolbar back control to
 * onClockBack. Each lookup is required, so a missing view or one of the wrong type fails at bind
 * time with a message naming the field or method. The three clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package ir.velvalor.varan.ui.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  private View view2131296370;

  private View view2131296856;

  private View view2131296700;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    // Using the decor view as the source searches the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    target.crd_form = Utils.findRequiredViewAsType(source, R.id.crd_form, "field 'crd_form'", CardView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_invoice_code = Utils.findRequiredViewAsType(source, R.id.edt_invoice_code, "field 'edt_invoice_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_track, "field 'btn_track' and method 'trackOrder'");
    target.btn_track = Utils.castView(view, R.id.btn_track, "field 'btn_track'", Button.class);
    view2131296370 = view;
    // Debouncing suppresses quick repeat taps, so one burst of taps sends a single tracking
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.trackOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search_again, "field 'lay_search_again' and method 'searchAgain'");
    target.lay_search_again = Utils.castView(view, R.id.lay_search_again, "field 'lay_search_again'", LinearLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchAgain();
      }
    });
    target.lst_tracking = Utils.findRequiredViewAsType(source, R.id.lst_tracking, "field 'lst_tracking'", RecyclerView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    // The back control has only a method binding, so the activity holds no field for it and only
    // this class keeps the reference.
    view = Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClockBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; removing the listeners next
    // stops the views from calling back into the activity.
    target.crd_form = null;
    target.edt_mobile = null;
    target.edt_invoice_code = null;
    target.btn_track = null;
    target.lay_search_again = null;
    target.lst_tracking = null;
    target.mPageTitle = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
