/*
 * Wires the views of a payment dialog's layout into the fields of a PaymentDialogFragment and
 * connects the buy button's clicks to its togglePaymentWay method. The constructor does all
 * lookups at once against the given source view, and unbind later reverses them. The target field
 * and the stored buy-button view are the state shared between the two, so unbind only works after
 * the constructor has run and only once per instance.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;

/**
 * Butter Knife view binder for one PaymentDialogFragment instance, created with the fragment and
 * the root of its inflated layout.
 */
public class PaymentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is also how a second unbind call is
   * detected.
   */
  private PaymentDialogFragment target;

  /**
   * Buy button view, kept so unbind can detach the click listener it installed.
   */
  private View view2131296330;

  /**
   * Must run on the UI thread, after the layout has been inflated, because each lookup searches
   * source's view hierarchy.
   */
  @UiThread
  public PaymentDialogFragment_ViewBinding(final PaymentDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has a different type, so a layout that lacks any of these views stops the binding here.
    target.lay_adapters_root = Utils.findRequiredViewAsType(source, R.id.lay_adapters_root, "field 'lay_adapters_root'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    // The "_ret" views mirror the departure block above for the return leg of the trip.
    target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
    target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
    target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
    target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
    target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
    target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
    target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
    target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    target.root_hotel = Utils.findRequiredViewAsType(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
    target.img_hotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    // Unlike the other layout fields, lay_map is the platform LinearLayout, not the Material
    // LinearLayout imported above, so the layout must declare that plain type for this id.
    target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", android.widget.LinearLayout.class);
    target.lst_tickets = Utils.findRequiredViewAsType(source, R.id.lst_tickets, "field 'lst_tickets'", RecyclerView.class);
    // The buy button is looked up only for its click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'togglePaymentWay'");
    view2131296330 = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so one fast double tap
    // does not call togglePaymentWay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePaymentWay();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field, so the fragment's view fields can still be
    // cleared below.
    PaymentDialogFragment target = this.target;
    // A second call fails fast instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_adapters_root = null;
    target.scrollView = null;
    target.root = null;
    target.img_departure_airline = null;
    target.txt_origin_abb = null;
    target.lay_connections = null;
    target.txt_destination_abb = null;
    target.txt_departure_time = null;
    target.txt_connection = null;
    target.txt_arrive_time = null;
    target.lay_return = null;
    target.img_return_airline = null;
    target.txt_origin_abb_ret = null;
    target.lay_connections_ret = null;
    target.txt_destination_abb_ret = null;
    target.txt_departure_time_ret = null;
    target.txt_connection_ret = null;
    target.txt_arrive_time_ret = null;
    target.lay_pin = null;
    target.txt_price = null;
    target.txt_price_main = null;
    target.txt_fee_title = null;
    target.root_hotel = null;
    target.img_hotel = null;
    target.txt_title = null;
    target.rating_bar = null;
    target.txt_discount = null;
    target.txt_board_price = null;
    target.txt_online_price = null;
    target.lay_map = null;
    target.lst_tickets = null;

    // Removing the listener lets the button stop holding a reference to the fragment through the
    // anonymous class.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
