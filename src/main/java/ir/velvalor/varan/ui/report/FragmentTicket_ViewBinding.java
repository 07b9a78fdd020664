/*
 * Connects each @BindView field of FragmentTicket to the view with the matching id. The
 * constructor looks up every field inside the inflated source view, and unbind sets them all back
 * to null. ButterKnife's findRequiredViewAsType throws when an id is missing or the view has a
 * different type, so the fragment_ticket layout must contain all of these ids with these widget
 * types. An instance is bound to one target: unbind clears it, and a second unbind call throws.
 * The field list here must match the annotated fields in FragmentTicket, since the assignments go
 * directly to those package-visible fields.
 */
package ir.velvalor.varan.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentTicket_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private FragmentTicket target;

  /**
   * Must run on the UI thread with the freshly inflated layout. FragmentTicket reaches it through
   * ButterKnife.bind(this, view) in onCreateView.
   */
  @UiThread
  public FragmentTicket_ViewBinding(FragmentTicket target, View source) {
    this.target = target;

    // The quoted description is only used in the exception message when the lookup fails.
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_date_of_issuance = Utils.findRequiredViewAsType(source, R.id.txt_date_of_issuance, "field 'txt_date_of_issuance'", TextView.class);
    target.txt_national_id_passport_number = Utils.findRequiredViewAsType(source, R.id.txt_national_id_passport_number, "field 'txt_national_id_passport_number'", TextView.class);
    target.txt_passport_expire = Utils.findRequiredViewAsType(source, R.id.txt_passport_expire, "field 'txt_passport_expire'", TextView.class);
    target.txt_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_ticket_no, "field 'txt_ticket_no'", TextView.class);
    target.txt_pnr = Utils.findRequiredViewAsType(source, R.id.txt_pnr, "field 'txt_pnr'", TextView.class);
    // Both flight sections are bound at once even though only one is shown for a ticket; a layout
    // lacking either id fails here.
    target.lay_2_dom = Utils.findRequiredViewAsType(source, R.id.lay_2_dom, "field 'lay_2_dom'", LinearLayout.class);
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_flight_no = Utils.findRequiredViewAsType(source, R.id.txt_flight_no, "field 'txt_flight_no'", TextView.class);
    target.txt_path = Utils.findRequiredViewAsType(source, R.id.txt_path, "field 'txt_path'", TextView.class);
    target.txt_departure_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_date_and_time, "field 'txt_departure_date_and_time'", TextView.class);
    target.txt_flight_class = Utils.findRequiredViewAsType(source, R.id.txt_flight_class, "field 'txt_flight_class'", TextView.class);
    // FragmentTicket also navigates from this view's parent by child index, so this id must sit
    // inside the expected container structure.
    target.lay_2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", LinearLayout.class);
    target.img_carrier = Utils.findRequiredViewAsType(source, R.id.img_carrier, "field 'img_carrier'", ImageView.class);
    target.txt_flight_info = Utils.findRequiredViewAsType(source, R.id.txt_flight_info, "field 'txt_flight_info'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
    target.txt_baggage = Utils.findRequiredViewAsType(source, R.id.txt_baggage, "field 'txt_baggage'", TextView.class);
    // The return row views bound from here down are toggled as a group in onFlightDetailReceived.
    target.txt_come_back = Utils.findRequiredViewAsType(source, R.id.txt_come_back, "field 'txt_come_back'", TextView.class);
    target.img_carrier_ret = Utils.findRequiredViewAsType(source, R.id.img_carrier_ret, "field 'img_carrier_ret'", ImageView.class);
    target.txt_flight_info_ret = Utils.findRequiredViewAsType(source, R.id.txt_flight_info_ret, "field 'txt_flight_info_ret'", TextView.class);
    target.txt_origin_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_ret, "field 'txt_origin_ret'", TextView.class);
    target.txt_destination_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_ret, "field 'txt_destination_ret'", TextView.class);
    target.txt_duration_ret = Utils.findRequiredViewAsType(source, R.id.txt_duration_ret, "field 'txt_duration_ret'", TextView.class);
    target.txt_baggage_ret = Utils.findRequiredViewAsType(source, R.id.txt_baggage_ret, "field 'txt_baggage_ret'", TextView.class);
    // Price views; FragmentTicket writes their text in both setUp methods.
    target.lay_3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay_3'", LinearLayout.class);
    target.txt_fare = Utils.findRequiredViewAsType(source, R.id.txt_fare, "field 'txt_fare'", TextView.class);
    target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txt_tax'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", LinearLayout.class);
    // This TextView is excluded from the bold font pass in FragmentTicket.
    target.txt_cancellation_rules = Utils.findRequiredViewAsType(source, R.id.txt_cancellation_rules, "field 'txt_cancellation_rules'", TextView.class);
    // Last binding; lay_5 is only used to stop the font walk and to hide the container.
    target.lay_5 = Utils.findRequiredViewAsType(source, R.id.lay_5, "field 'lay_5'", LinearLayout.class);
  }

  /**
   * Releases the views so the fragment no longer references them. Any later use of these fields in
   * FragmentTicket would hit null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable and the field is cleared first, so the duplicate
    // check works on the next call.
    FragmentTicket target = this.target;
    // A second unbind on the same instance throws IllegalStateException instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared in the same order it was bound in the constructor.
    target.lay_1 = null;
    target.txt_name = null;
    target.txt_birth_date = null;
    target.txt_date_of_issuance = null;
    target.txt_national_id_passport_number = null;
    target.txt_passport_expire = null;
    target.txt_ticket_no = null;
    target.txt_pnr = null;
    target.lay_2_dom = null;
    target.img_airline = null;
    target.txt_flight_no = null;
    target.txt_path = null;
    target.txt_departure_date_and_time = null;
    target.txt_flight_class = null;
    target.lay_2 = null;
    target.img_carrier = null;
    target.txt_flight_info = null;
    target.txt_origin = null;
    target.txt_destination = null;
    target.txt_duration = null;
    target.txt_baggage = null;
    target.txt_come_back = null;
    target.img_carrier_ret = null;
    target.txt_flight_info_ret = null;
    target.txt_origin_ret = null;
    target.txt_destination_ret = null;
    target.txt_duration_ret = null;
    target.txt_baggage_ret = null;
    target.lay_3 = null;
    target.txt_fare = null;
    target.txt_tax = null;
    target.txt_total = null;
    target.lay_4 = null;
    target.txt_cancellation_rules = null;
    target.lay_5 = null;
  }
}
