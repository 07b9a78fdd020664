/*
 * Connects a flights fragment to its inflated layout. The constructor finds each view in `source`
 * by id and stores it in a field of `target`, using ButterKnife's Utils, which fail when an id is
 * missing or the view has the wrong type. It also gives the two reverse image views a click
 * listener that calls `target.reverse`. `unbind` undoes all of this, so it must come after the
 * constructor and may run only once, because a second call throws.
 */
package ir.velvalor.varan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class BaseFragmentFlights_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, and that null is what the guard there checks to detect a repeated
   * call.
   */
  private BaseFragmentFlights target;

  /**
   * Kept apart from the fragment's `img_reverse` field so `unbind` can still reach the view and
   * remove its listener after it has nulled the fragment's fields.
   */
  private View imgReverseView;
  private View imgReverse2View;

  @UiThread
  public BaseFragmentFlights_ViewBinding(final BaseFragmentFlights target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, so the listener is
    // attached to the same object that was cast and stored.
    View view;
    // Each lookup fails with an exception whose message quotes the descriptive string, so a layout
    // missing any of these ids breaks binding at construction.
    target.rly_root = Utils.findRequiredViewAsType(source, R.id.rly_root, "field 'rly_root'", RelativeLayout.class);
    target.lay_flights_list = Utils.findRequiredViewAsType(source, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
    target.lay_input_args = Utils.findRequiredViewAsType(source, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);
    target.scroller_flights_info = Utils.findRequiredViewAsType(source, R.id.scroller_flights_info, "field 'scroller_flights_info'", HorizontalScrollView.class);
    target.txt_title_origin_city = Utils.findRequiredViewAsType(source, R.id.txt_title_origin_city, "field 'txt_title_origin_city'", TextView.class);
    target.txt_title_destination_comeback_city = Utils.findRequiredViewAsType(source, R.id.txt_title_destination_comeback_city, "field 'txt_title_destination_comeback_city'", TextView.class);
    target.txt_title_destination_city = Utils.findRequiredViewAsType(source, R.id.txt_title_destination_city, "field 'txt_title_destination_city'", TextView.class);
    target.txt_title_origin_comeback_city = Utils.findRequiredViewAsType(source, R.id.txt_title_origin_comeback_city, "field 'txt_title_origin_comeback_city'", TextView.class);
    target.txt_flights_count = Utils.findRequiredViewAsType(source, R.id.txt_flights_count, "field 'txt_flights_count'", TextView.class);
    target.rdb_one_way = Utils.findRequiredViewAsType(source, R.id.rdb_one_way, "field 'rdb_one_way'", RadioButton.class);
    target.rdb_comeBack = Utils.findRequiredViewAsType(source, R.id.rdb_comeBack, "field 'rdb_comeBack'", RadioButton.class);
    target.rdb_multi_ways = Utils.findRequiredViewAsType(source, R.id.rdb_multi_ways, "field 'rdb_multi_ways'", RadioButton.class);
    target.spn_adt = Utils.findRequiredViewAsType(source, R.id.spn_adt, "field 'spn_adt'", Spinner.class);
    target.spn_child = Utils.findRequiredViewAsType(source, R.id.spn_child, "field 'spn_child'", Spinner.class);
    target.spn_infant = Utils.findRequiredViewAsType(source, R.id.spn_infant, "field 'spn_infant'", Spinner.class);
    target.spn_flight_class = Utils.findRequiredViewAsType(source, R.id.spn_flight_class, "field 'spn_flight_class'", Spinner.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    // Lookup and cast are split so the raw view stays available for the listener below. The
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'img_reverse' and method 'reverse'");
    target.img_reverse = Utils.castView(view, R.id.img_reverse, "field 'img_reverse'", ImageView.class);
    imgReverseView = view;
    // The debouncing listener ignores clicks that follow until the main thread re-enables it, so a
    // quick double tap calls `reverse` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both reverse buttons call the same `reverse`, so only the ImageView passed in can tell
        // them apart. `castParam` fails if the clicked view is not an ImageView.
        target.reverse(Utils.<ImageView>castParam(v, "doClick", 0, "reverse", 0));
      }
    });
    target.txt_move_date = Utils.findRequiredViewAsType(source, R.id.txt_move_date, "field 'txt_move_date'", TextView.class);
    target.txt_move_date_title = Utils.findRequiredViewAsType(source, R.id.txt_move_date_title, "field 'txt_move_date_title'", TextView.class);
    target.lay_another_trip = Utils.findRequiredViewAsType(source, R.id.lay_another_trip, "field 'lay_another_trip'", LinearLayout.class);
    target.lay_come_back_date = Utils.findRequiredViewAsType(source, R.id.lay_come_back_date, "field 'lay_come_back_date'", LinearLayout.class);
    target.txt_origin_2 = Utils.findRequiredViewAsType(source, R.id.txt_origin_2, "field 'txt_origin_2'", TextView.class);
    target.txt_destination_2 = Utils.findRequiredViewAsType(source, R.id.txt_destination_2, "field 'txt_destination_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_reverse_2, "field 'img_reverse_2' and method 'reverse'");
    target.img_reverse_2 = Utils.castView(view, R.id.img_reverse_2, "field 'img_reverse_2'", ImageView.class);
    imgReverse2View = view;
    // Same handler as the first reverse button, bound to the second trip's origin/destination row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reverse(Utils.<ImageView>castParam(v, "doClick", 0, "reverse", 0));
      }
    });
    target.txt_move_date_2 = Utils.findRequiredViewAsType(source, R.id.txt_move_date_2, "field 'txt_move_date_2'", TextView.class);
    target.txt_come_back_date = Utils.findRequiredViewAsType(source, R.id.txt_come_back_date, "field 'txt_come_back_date'", TextView.class);
    target.lay_swipe = Utils.findRequiredViewAsType(source, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
    target.lst_flight = Utils.findRequiredViewAsType(source, R.id.lst_flight, "field 'lst_flight'", RecyclerView.class);
    target.txt_result_time = Utils.findRequiredViewAsType(source, R.id.txt_result_time, "field 'txt_result_time'", TextView.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.txt_pin_count = Utils.findRequiredViewAsType(source, R.id.txt_pin_count, "field 'txt_pin_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentFlights target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later `unbind` call fails at the guard.
    this.target = null;

    // Dropping every view reference stops the fragment from holding onto a destroyed view
    // hierarchy.
    target.rly_root = null;
    target.lay_flights_list = null;
    target.lay_input_args = null;
    target.scroller_flights_info = null;
    target.txt_title_origin_city = null;
    target.txt_title_destination_comeback_city = null;
    target.txt_title_destination_city = null;
    target.txt_title_origin_comeback_city = null;
    target.txt_flights_count = null;
    target.rdb_one_way = null;
    target.rdb_comeBack = null;
    target.rdb_multi_ways = null;
    target.spn_adt = null;
    target.spn_child = null;
    target.spn_infant = null;
    target.spn_flight_class = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.img_reverse = null;
    target.txt_move_date = null;
    target.txt_move_date_title = null;
    target.lay_another_trip = null;
    target.lay_come_back_date = null;
    target.txt_origin_2 = null;
    target.txt_destination_2 = null;
    target.img_reverse_2 = null;
    target.txt_move_date_2 = null;
    target.txt_come_back_date = null;
    target.lay_swipe = null;
    target.lst_flight = null;
    target.txt_result_time = null;
    target.lay_pin = null;
    target.txt_pin_count = null;

    // The anonymous listeners hold `target`, so removing them ends that reference and keeps clicks
    // from reaching a fragment whose view fields are now null.
    imgReverseView.setOnClickListener(null);
    imgReverseView = null;
    imgReverse2View.setOnClickListener(null);
    imgReverse2View = null;
  }
}
