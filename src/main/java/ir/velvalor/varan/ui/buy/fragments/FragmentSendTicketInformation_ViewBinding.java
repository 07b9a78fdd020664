/*
 * ButterKnife binding for FragmentSendTicketInformation: the constructor looks up eleven field
 * views in the inflated layout and wires two click targets, lay_code to openCodeDialog and
 * btn_record_information to recordInformation. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time rather than later. unbind clears every field, detaches both
 * listeners and can succeed only once, because it nulls target on the first call.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class FragmentSendTicketInformation_ViewBinding implements Unbinder {
  private FragmentSendTicketInformation target;

  /**
   * Click-wired views are kept here so that unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View layCodeView;

  private View btnRecordInformationView;

  @UiThread
  public FragmentSendTicketInformation_ViewBinding(final FragmentSendTicketInformation target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // lay_code is both a field and a click target, so a single lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_code, "field 'lay_code' and method 'openCodeDialog'");
    target.lay_code = Utils.castView(view, R.id.lay_code, "field 'lay_code'", LinearLayout.class);
    layCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCodeDialog();
      }
    });
    target.img_country_code = Utils.findRequiredViewAsType(source, R.id.img_country_code, "field 'img_country_code'", ImageView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.lay_baggage = Utils.findRequiredViewAsType(source, R.id.lay_baggage, "field 'lay_baggage'", LinearLayout.class);
    target.spn_baggage = Utils.findRequiredViewAsType(source, R.id.spn_baggage, "field 'spn_baggage'", Spinner.class);
    target.lay_baggage_in_out = Utils.findRequiredViewAsType(source, R.id.lay_baggage_in_out, "field 'lay_baggage_in_out'", LinearLayout.class);
    target.spn_baggage_inbound = Utils.findRequiredViewAsType(source, R.id.spn_baggage_inbound, "field 'spn_baggage_inbound'", Spinner.class);
    target.spn_baggage_outbound = Utils.findRequiredViewAsType(source, R.id.spn_baggage_outbound, "field 'spn_baggage_outbound'", Spinner.class);
    // btn_record_information has no field in the fragment, so this binding holds the only
    // reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_record_information, "method 'recordInformation'");
    btnRecordInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSendTicketInformation target = this.target;
    // A null target means unbind already ran; the second call throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.lay_code = null;
    target.img_country_code = null;
    target.txt_country = null;
    target.edt_mobile = null;
    target.edt_email = null;
    target.lay_baggage = null;
    target.spn_baggage = null;
    target.lay_baggage_in_out = null;
    target.spn_baggage_inbound = null;
    target.spn_baggage_outbound = null;

    // Clearing the listeners stops these views from calling into the fragment after unbinding.
    layCodeView.setOnClickListener(null);
    layCodeView = null;
    btnRecordInformationView.setOnClickListener(null);
    btnRecordInformationView = null;
  }
}
