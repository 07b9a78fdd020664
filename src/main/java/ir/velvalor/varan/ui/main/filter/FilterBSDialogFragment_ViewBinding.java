/*
 * Binds the views of a filter bottom sheet onto fields of FilterBSDialogFragment and routes their
 * clicks back to it, as ButterKnife's generated binder. The constructor looks up each view by id
 * in the inflated root, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the raw View in a private field and attaches a debouncing listener that
 * forwards to a method on the target. Every stop and time-of-day row shares the single method
 * perform. unbind undoes both halves and may run only once, after the constructor has bound
 * everything on the UI thread.
 */
package ir.velvalor.varan.ui.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;

public class FilterBSDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it back to null, which is how a second unbind is
   * detected.
   */
  private FilterBSDialogFragment target;

  /**
   * Views that receive a click listener are kept here, and only those, so unbind can detach the
   * listener even after the target's own fields are cleared.
   */
  private View chkAllAirlinesView;

  private View lay0StopView;

  private View lay1StopView;

  private View lay2StopView;

  private View lay3StopView;

  private View layRet0StopView;

  private View layRet1StopView;

  private View layRet2StopView;

  private View layRet3StopView;

  private View lay04View;

  private View lay48View;

  private View lay812View;

  private View lay1218View;

  private View lay1824View;

  private View layRet04View;

  private View layRet48View;

  private View layRet812View;

  private View layRet1218View;

  private View layRet1824View;

  /**
   * The apply and cancel buttons have no field on the target, so these two references exist only
   * to detach their listeners in unbind.
   */
  private View btnApplyView;

  private View btnCancelView;

  /**
   * source must be the inflated root holding every id used below; a missing id makes Utils throw
   * at once. The quoted description strings appear only in that error message.
   */
  @UiThread
  public FilterBSDialogFragment_ViewBinding(final FilterBSDialogFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; if the layout puts a different view class under this id, the
    // cast fails with an exception naming the field.
    target.range_bar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'range_bar'", CrystalRangeSeekbar.class);
    target.txt_min_price = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txt_min_price'", TextView.class);
    target.txt_max_price = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txt_max_price'", TextView.class);
    target.lay_all_airlines = Utils.findRequiredViewAsType(source, R.id.lay_all_airlines, "field 'lay_all_airlines'", LinearLayout.class);
    // Split into find and then castView because the same View is needed twice: cast for the target
    // field, and uncast for the listener and for the field unbind uses.
    view = Utils.findRequiredView(source, R.id.chk_all_airlines, "field 'chk_all_airlines' and method 'checkAllAirlines'");
    target.chk_all_airlines = Utils.castView(view, R.id.chk_all_airlines, "field 'chk_all_airlines'", CheckBox.class);
    chkAllAirlinesView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the last handled one, so a fast double tap reaches checkAllAirlines
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the type of checkAllAirlines' first parameter; a
        // mismatch throws with the method names given here.
        target.checkAllAirlines(Utils.castParam(p0, "doClick", 0, "checkAllAirlines", 0));
      }
    });
    target.lst_airlines = Utils.findRequiredViewAsType(source, R.id.lst_airlines, "field 'lst_airlines'", RecyclerView.class);
    target.card_stop = Utils.findRequiredViewAsType(source, R.id.card_stop, "field 'card_stop'", CardView.class);
    target.txt_stop_title = Utils.findRequiredViewAsType(source, R.id.txt_stop_title, "field 'txt_stop_title'", TextView.class);
    // All 18 stop and time-of-day rows forward to this same perform method, so perform can tell
    // them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.lay_0_stop, "field 'lay_0_stop' and method 'perform'");
    target.lay_0_stop = Utils.castView(view, R.id.lay_0_stop, "field 'lay_0_stop'", LinearLayout.class);
    lay0StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_1_stop, "field 'lay_1_stop' and method 'perform'");
    target.lay_1_stop = Utils.castView(view, R.id.lay_1_stop, "field 'lay_1_stop'", LinearLayout.class);
    lay1StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_stop, "field 'lay_2_stop' and method 'perform'");
    target.lay_2_stop = Utils.castView(view, R.id.lay_2_stop, "field 'lay_2_stop'", LinearLayout.class);
    lay2StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_3_stop, "field 'lay_3_stop' and method 'perform'");
    target.lay_3_stop = Utils.castView(view, R.id.lay_3_stop, "field 'lay_3_stop'", LinearLayout.class);
    lay3StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // The return-stop card is bound as a plain field with no click handler.
    target.card_ret_stop = Utils.findRequiredViewAsType(source, R.id.card_ret_stop, "field 'card_ret_stop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lay_ret_0_stop, "field 'lay_ret_0_stop' and method 'perform'");
    target.lay_ret_0_stop = Utils.castView(view, R.id.lay_ret_0_stop, "field 'lay_ret_0_stop'", LinearLayout.class);
    layRet0StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_1_stop, "field 'lay_ret_1_stop' and method 'perform'");
    target.lay_ret_1_stop = Utils.castView(view, R.id.lay_ret_1_stop, "field 'lay_ret_1_stop'", LinearLayout.class);
    layRet1StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_2_stop, "field 'lay_ret_2_stop' and method 'perform'");
    target.lay_ret_2_stop = Utils.castView(view, R.id.lay_ret_2_stop, "field 'lay_ret_2_stop'", LinearLayout.class);
    layRet2StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_3_stop, "field 'lay_ret_3_stop' and method 'perform'");
    target.lay_ret_3_stop = Utils.castView(view, R.id.lay_ret_3_stop, "field 'lay_ret_3_stop'", LinearLayout.class);
    layRet3StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // The departure-time card and title are plain fields; the five rows that follow are the
    // clickable ones.
    target.card_dept_move = Utils.findRequiredViewAsType(source, R.id.card_dept_move, "field 'card_dept_move'", CardView.class);
    target.txt_move_title = Utils.findRequiredViewAsType(source, R.id.txt_move_title, "field 'txt_move_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_0_4, "field 'lay_0_4' and method 'perform'");
    target.lay_0_4 = Utils.castView(view, R.id.lay_0_4, "field 'lay_0_4'", LinearLayout.class);
    lay04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_4_8, "field 'lay_4_8' and method 'perform'");
    target.lay_4_8 = Utils.castView(view, R.id.lay_4_8, "field 'lay_4_8'", LinearLayout.class);
    lay48View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_8_12, "field 'lay_8_12' and method 'perform'");
    target.lay_8_12 = Utils.castView(view, R.id.lay_8_12, "field 'lay_8_12'", LinearLayout.class);
    lay812View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_12_18, "field 'lay_12_18' and method 'perform'");
    target.lay_12_18 = Utils.castView(view, R.id.lay_12_18, "field 'lay_12_18'", LinearLayout.class);
    lay1218View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_18_24, "field 'lay_18_24' and method 'perform'");
    target.lay_18_24 = Utils.castView(view, R.id.lay_18_24, "field 'lay_18_24'", LinearLayout.class);
    lay1824View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Return-time card, again without a listener; its five rows below follow the same find, cast,
    // store and listen steps.
    target.card_ret_move = Utils.findRequiredViewAsType(source, R.id.card_ret_move, "field 'card_ret_move'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lay_ret_0_4, "field 'lay_ret_0_4' and method 'perform'");
    target.lay_ret_0_4 = Utils.castView(view, R.id.lay_ret_0_4, "field 'lay_ret_0_4'", LinearLayout.class);
    layRet04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_4_8, "field 'lay_ret_4_8' and method 'perform'");
    target.lay_ret_4_8 = Utils.castView(view, R.id.lay_ret_4_8, "field 'lay_ret_4_8'", LinearLayout.class);
    layRet48View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_8_12, "field 'lay_ret_8_12' and method 'perform'");
    target.lay_ret_8_12 = Utils.castView(view, R.id.lay_ret_8_12, "field 'lay_ret_8_12'", LinearLayout.class);
    layRet812View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_12_18, "field 'lay_ret_12_18' and method 'perform'");
    target.lay_ret_12_18 = Utils.castView(view, R.id.lay_ret_12_18, "field 'lay_ret_12_18'", LinearLayout.class);
    layRet1218View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_18_24, "field 'lay_ret_18_24' and method 'perform'");
    target.lay_ret_18_24 = Utils.castView(view, R.id.lay_ret_18_24, "field 'lay_ret_18_24'", LinearLayout.class);
    layRet1824View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // The description names only a method, because this button is found but never assigned to the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyFilters'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // applyFilters takes no parameter, so no castParam is needed here.
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelFilters'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFilters();
      }
    });
  }

  /**
   * Must be called exactly once, after the constructor. It leaves the target with null view fields
   * and the views with no click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterBSDialogFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields read as null, so fragment code that touches them
    // after unbind gets a NullPointerException.
    target.range_bar = null;
    target.txt_min_price = null;
    target.txt_max_price = null;
    target.lay_all_airlines = null;
    target.chk_all_airlines = null;
    target.lst_airlines = null;
    target.card_stop = null;
    target.txt_stop_title = null;
    target.lay_0_stop = null;
    target.lay_1_stop = null;
    target.lay_2_stop = null;
    target.lay_3_stop = null;
    target.card_ret_stop = null;
    target.lay_ret_0_stop = null;
    target.lay_ret_1_stop = null;
    target.lay_ret_2_stop = null;
    target.lay_ret_3_stop = null;
    target.card_dept_move = null;
    target.txt_move_title = null;
    target.lay_0_4 = null;
    target.lay_4_8 = null;
    target.lay_8_12 = null;
    target.lay_12_18 = null;
    target.lay_18_24 = null;
    target.card_ret_move = null;
    target.lay_ret_0_4 = null;
    target.lay_ret_4_8 = null;
    target.lay_ret_8_12 = null;
    target.lay_ret_12_18 = null;
    target.lay_ret_18_24 = null;

    // Each anonymous listener captures target; removing it from the view drops that reference. The
    // view field is cleared next so this binder does not keep the view either.
    chkAllAirlinesView.setOnClickListener(null);
    chkAllAirlinesView = null;
    lay0StopView.setOnClickListener(null);
    lay0StopView = null;
    lay1StopView.setOnClickListener(null);
    lay1StopView = null;
    lay2StopView.setOnClickListener(null);
    lay2StopView = null;
    lay3StopView.setOnClickListener(null);
    lay3StopView = null;
    layRet0StopView.setOnClickListener(null);
    layRet0StopView = null;
    layRet1StopView.setOnClickListener(null);
    layRet1StopView = null;
    layRet2StopView.setOnClickListener(null);
    layRet2StopView = null;
    layRet3StopView.setOnClickListener(null);
    layRet3StopView = null;
    lay04View.setOnClickListener(null);
    lay04View = null;
    lay48View.setOnClickListener(null);
    lay48View = null;
    lay812View.setOnClickListener(null);
    lay812View = null;
    lay1218View.setOnClickListener(null);
    lay1218View = null;
    lay1824View.setOnClickListener(null);
    lay1824View = null;
    layRet04View.setOnClickListener(null);
    layRet04View = null;
    layRet48View.setOnClickListener(null);
    layRet48View = null;
    layRet812View.setOnClickListener(null);
    layRet812View = null;
    layRet1218View.setOnClickListener(null);
    layRet1218View = null;
    layRet1824View.setOnClickListener(null);
    layRet1824View = null;
    // The buttons are cleared the same way, though the target never had fields for them.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
