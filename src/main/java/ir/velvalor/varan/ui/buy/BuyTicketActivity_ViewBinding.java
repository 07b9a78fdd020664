/*
 * Binds BuyTicketActivity's view fields and click handlers to views found in a layout, then
 * releases them again. The constructor looks up every view by id and expected type, and throws if
 * any is missing or of another type. It also wires lay_next and lay_prev to the activity's
 * onNavigated. unbind reverses this exactly once, nulling the fields and detaching the two click
 * listeners kept in viewLayNext and viewLayPrev.
 */
package ir.velvalor.varan.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.views.CustomViewPager;

public class BuyTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BuyTicketActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the activity's lay_next
   * field has been nulled.
   */
  private View viewLayNext;

  private View viewLayPrev;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public BuyTicketActivity_ViewBinding(BuyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyTicketActivity_ViewBinding(final BuyTicketActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views. They are found untyped first so the listener can be
    // attached to the same object that is cast into the field.
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the layout or the view has an unexpected type.
    target.crd_root = Utils.findRequiredViewAsType(source, R.id.crd_root, "field 'crd_root'", CoordinatorLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // The connection containers are typed as the rey material LinearLayout, so a plain
    // android.widget.LinearLayout in the layout fails the type check.
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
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
    target.txt_show_pictures = Utils.findRequiredViewAsType(source, R.id.txt_show_pictures, "field 'txt_show_pictures'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    // Only lay_map is typed as the platform LinearLayout, so a plain LinearLayout or any of its
    // subclasses satisfies it.
    target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", android.widget.LinearLayout.class);
    target.lay_transfer_adapter_root = Utils.findRequiredViewAsType(source, R.id.lay_transfer_adapter_root, "field 'lay_transfer_adapter_root'", LinearLayout.class);
    // The description names both the field and onNavigated, so a missing view's error points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.lay_next, "field 'lay_next' and method 'onNavigated'");
    target.lay_next = Utils.castView(view, R.id.lay_next, "field 'lay_next'", LinearLayout.class);
    viewLayNext = view;
    // Butter Knife's debouncing listener drops further clicks until a re-enable posted to the main
    // thread runs. This keeps a fast double tap on next or prev from navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to the type of onNavigated's first parameter. Both
        // buttons call the same method, so the activity must tell next from prev by the view it
        // receives.
        target.onNavigated(Utils.castParam(clicked, "doClick", 0, "onNavigated", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_prev, "field 'lay_prev' and method 'onNavigated'");
    target.lay_prev = Utils.castView(view, R.id.lay_prev, "field 'lay_prev'", LinearLayout.class);
    viewLayPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavigated(Utils.castParam(clicked, "doClick", 0, "onNavigated", 0));
      }
    });
    // The pager must be a CustomViewPager in the layout, or the lookup throws.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind is rejected by the check above.
    this.target = null;

    // Nulling every field stops the activity from keeping references to the views after unbind.
    target.crd_root = null;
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
    target.txt_show_pictures = null;
    target.txt_title = null;
    target.rating_bar = null;
    target.txt_discount = null;
    target.txt_board_price = null;
    target.txt_online_price = null;
    target.lay_map = null;
    target.lay_transfer_adapter_root = null;
    target.lay_next = null;
    target.lay_prev = null;
    target.view_pager = null;

    // The listeners are removed through the saved view references, because the activity's lay_next
    // and lay_prev fields were nulled just above.
    viewLayNext.setOnClickListener(null);
    viewLayNext = null;
    viewLayPrev.setOnClickListener(null);
    viewLayPrev = null;
  }
}
