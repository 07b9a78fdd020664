/*
 * Connects a FragmentTransfer to its inflated layout. The constructor looks up every required view
 * by id, stores it straight into the fragment's fields, and wires click listeners that forward to
 * the fragment's handlers. unbind undoes all of this. The fragment's bound fields must therefore
 * not be private. The five clicked views are kept in fields of their own, so unbind can still
 * detach their listeners after the fragment's fields are cleared.
 */
package ir.velvalor.varan.ui.main.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class FragmentTransfer_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already released.
   */
  private FragmentTransfer target;

  private View viewOrigin;

  private View viewDestination;

  private View viewDeptDate;

  private View viewRetDate;

  private View viewSearch;

  @UiThread
  public FragmentTransfer_ViewBinding(final FragmentTransfer target, View source) {
    this.target = target;

    View view;
    target.rdb_with_return = Utils.findRequiredViewAsType(source, R.id.rdb_with_return, "field 'rdb_with_return'", RadioButton.class);
    target.rdb_without_return = Utils.findRequiredViewAsType(source, R.id.rdb_without_return, "field 'rdb_without_return'", RadioButton.class);
    target.lay_origin = Utils.findRequiredViewAsType(source, R.id.lay_origin, "field 'lay_origin'", LinearLayout.class);
    target.lay_destination = Utils.findRequiredViewAsType(source, R.id.lay_destination, "field 'lay_destination'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_origin, "field 'txt_origin' and method 'gotToSearchActivity'");
    target.txt_origin = Utils.castView(view, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    viewOrigin = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. castParam casts the clicked View to
    // the TextView parameter of gotToSearchActivity. Origin and destination share that handler,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToSearchActivity(Utils.castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_destination, "field 'txt_destination' and method 'gotToSearchActivity'");
    target.txt_destination = Utils.castView(view, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToSearchActivity(Utils.castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dept_date, "field 'txt_dept_date' and method 'openDatePicker'");
    target.txt_dept_date = Utils.castView(view, R.id.txt_dept_date, "field 'txt_dept_date'", TextView.class);
    viewDeptDate = view;
    // The same pattern applies to both date labels, so openDatePicker receives the TextView that
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker(Utils.castParam(p0, "doClick", 0, "openDatePicker", 0));
      }
    });
    target.spn_dept_hour = Utils.findRequiredViewAsType(source, R.id.spn_dept_hour, "field 'spn_dept_hour'", Spinner.class);
    target.spn_dept_minute = Utils.findRequiredViewAsType(source, R.id.spn_dept_minute, "field 'spn_dept_minute'", Spinner.class);
    target.lay_return_date_titles = Utils.findRequiredViewAsType(source, R.id.lay_return_date_titles, "field 'lay_return_date_titles'", LinearLayout.class);
    target.lay_return_date = Utils.findRequiredViewAsType(source, R.id.lay_return_date, "field 'lay_return_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_ret_date, "field 'txt_ret_date' and method 'openDatePicker'");
    target.txt_ret_date = Utils.castView(view, R.id.txt_ret_date, "field 'txt_ret_date'", TextView.class);
    viewRetDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker(Utils.castParam(p0, "doClick", 0, "openDatePicker", 0));
      }
    });
    target.spn_ret_hour = Utils.findRequiredViewAsType(source, R.id.spn_ret_hour, "field 'spn_ret_hour'", Spinner.class);
    target.spn_ret_minute = Utils.findRequiredViewAsType(source, R.id.spn_ret_minute, "field 'spn_ret_minute'", Spinner.class);
    target.lay_swipe = Utils.findRequiredViewAsType(source, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
    target.txt_route_count = Utils.findRequiredViewAsType(source, R.id.txt_flights_count, "field 'txt_route_count'", TextView.class);
    target.txt_route_searched = Utils.findRequiredViewAsType(source, R.id.txt_city_or_hotel_searched, "field 'txt_route_searched'", TextView.class);
    target.lst_route = Utils.findRequiredViewAsType(source, R.id.lst_flight, "field 'lst_route'", RecyclerView.class);
    target.prg_load = Utils.findRequiredViewAsType(source, R.id.prg_load, "field 'prg_load'", ProgressView.class);
    target.lay_flights_list = Utils.findRequiredViewAsType(source, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
    target.lay_input_args = Utils.findRequiredViewAsType(source, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);
    // The search button has no field in the fragment. Only its listener is bound, and it calls
    // searchRoutes with no argument.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchRoutes'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRoutes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTransfer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdb_with_return = null;
    target.rdb_without_return = null;
    target.lay_origin = null;
    target.lay_destination = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.txt_dept_date = null;
    target.spn_dept_hour = null;
    target.spn_dept_minute = null;
    target.lay_return_date_titles = null;
    target.lay_return_date = null;
    target.txt_ret_date = null;
    target.spn_ret_hour = null;
    target.spn_ret_minute = null;
    target.lay_swipe = null;
    target.txt_route_count = null;
    target.txt_route_searched = null;
    target.lst_route = null;
    target.prg_load = null;
    target.lay_flights_list = null;
    target.lay_input_args = null;

    // Removing the listeners stops these views from holding the target through the anonymous
    // listener classes.
    viewOrigin.setOnClickListener(null);
    viewOrigin = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewDeptDate.setOnClickListener(null);
    viewDeptDate = null;
    viewRetDate.setOnClickListener(null);
    viewRetDate = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
