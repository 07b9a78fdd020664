/*
 * Binds the hotel fragment's fields to views in its layout and attaches click handlers for the
 * place field, the two date fields and the search button. Three of those views are looked up once
 * and used both as a field on the fragment and as a click target. Handlers are ButterKnife
 * DebouncingOnClickListener instances, so quick repeat taps collapse into one call, and the date
 * and place handlers pass the tapped view on as a TextView. unbind may run only once: it nulls the
 * fragment's fields, then detaches every listener.
 */
package ir.velvalor.varan.ui.main.hotel;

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
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class FragmentHotel_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private FragmentHotel target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View txtCityOrHotelView;
  private View txtEntranceDateView;
  private View txtExitDateView;
  private View btnSearchView;

  @UiThread
  public FragmentHotel_ViewBinding(final FragmentHotel target, View source) {
    this.target = target;

    View view;
    target.rly_root = Utils.findRequiredViewAsType(source, R.id.rly_root, "field 'rly_root'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports either use.
    view = Utils.findRequiredView(source, R.id.txt_city_or_hotel, "field 'txt_city_or_hotel' and method 'gotToSearchActivity'");
    // castView checks the found view is a TextView and fails with this description if it is not.
    target.txt_city_or_hotel = Utils.castView(view, R.id.txt_city_or_hotel, "field 'txt_city_or_hotel'", TextView.class);
    txtCityOrHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler passes the tapped view, cast to TextView, rather than reading the fragment
        // field.
        target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_entrance_date, "field 'txt_entrance_date' and method 'openDatePicker'");
    target.txt_entrance_date = Utils.castView(view, R.id.txt_entrance_date, "field 'txt_entrance_date'", TextView.class);
    txtEntranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both date fields call the same method; it tells them apart only by the TextView it
        // receives.
        target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit_date, "field 'txt_exit_date' and method 'openDatePicker'");
    target.txt_exit_date = Utils.castView(view, R.id.txt_exit_date, "field 'txt_exit_date'", TextView.class);
    txtExitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
      }
    });
    // Fields with no click handler are bound by a single typed lookup that fails if the id is
    // missing or the view has another class.
    target.spn_room_count = Utils.findRequiredViewAsType(source, R.id.spn_room_count, "field 'spn_room_count'", Spinner.class);
    target.lay_people_count = Utils.findRequiredViewAsType(source, R.id.lay_people_count, "field 'lay_people_count'", LinearLayout.class);
    target.lay_swipe = Utils.findRequiredViewAsType(source, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
    target.txt_flights_count = Utils.findRequiredViewAsType(source, R.id.txt_flights_count, "field 'txt_flights_count'", TextView.class);
    target.lst_hotel = Utils.findRequiredViewAsType(source, R.id.lst_flight, "field 'lst_hotel'", RecyclerView.class);
    target.prg_load = Utils.findRequiredViewAsType(source, R.id.prg_load, "field 'prg_load'", ProgressView.class);
    target.lay_flights_list = Utils.findRequiredViewAsType(source, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
    target.lay_input_args = Utils.findRequiredViewAsType(source, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);
    target.txt_city_or_hotel_searched = Utils.findRequiredViewAsType(source, R.id.txt_city_or_hotel_searched, "field 'txt_city_or_hotel_searched'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'getHotels'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search button has no fragment field, only this handler, which calls getHotels with
        // no arguments.
        target.getHotels();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null.
    FragmentHotel target = this.target;
    // Repeat calls fail here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views of the released layout after
    // unbinding.
    target.rly_root = null;
    target.txt_city_or_hotel = null;
    target.txt_entrance_date = null;
    target.txt_exit_date = null;
    target.spn_room_count = null;
    target.lay_people_count = null;
    target.lay_swipe = null;
    target.txt_flights_count = null;
    target.lst_hotel = null;
    target.prg_load = null;
    target.lay_flights_list = null;
    target.lay_input_args = null;
    target.txt_city_or_hotel_searched = null;

    // Listeners are detached before the references are dropped so the views stop calling into the
    // fragment.
    txtCityOrHotelView.setOnClickListener(null);
    txtCityOrHotelView = null;
    txtEntranceDateView.setOnClickListener(null);
    txtEntranceDateView = null;
    txtExitDateView.setOnClickListener(null);
    txtExitDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
