/*
 * Connects the layout's views to FragmentDFlights. The constructor finds the search button, date
 * text, origin text and destination text and gives each a debouncing click listener that calls the
 * matching fragment method. Where that method takes a TextView, it casts the clicked view first.
 * unbind removes those listeners and references before the base binding releases its own.
 */
package ir.velvalor.varan.ui.main.dflights;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.main.BaseFragmentFlights_ViewBinding;

public class FragmentDFlights_ViewBinding extends BaseFragmentFlights_ViewBinding {
  private FragmentDFlights target;

  /**
   * Each stored view lets unbind remove that view's listener.
   */
  private View view2131296364;

  private View view2131297395;

  private View view2131297408;

  private View view2131297331;

  @UiThread
  public FragmentDFlights_ViewBinding(final FragmentDFlights target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'getFlights'");
    view2131296364 = view;
    // The debouncing listener stops a rapid double tap from calling the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFlights();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_move_date, "method 'openDatePicker'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
      }
    });
    // Origin and destination share one method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_origin, "method 'gotToSearchActivity'");
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_destination, "method 'gotToSearchActivity'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice is an error, because target is cleared on the first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;

    // The base binding is released last, after this class drops its own references.
    super.unbind();
  }
}
