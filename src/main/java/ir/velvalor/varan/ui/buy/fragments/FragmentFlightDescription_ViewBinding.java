/*
 * Looks up each view of FragmentFlightDescription by id and stores it in the matching field of the
 * target, then connects the time and date labels to openTimePicker and openDatePicker through
 * debouncing click listeners. The two clickable views are also kept here so unbind can detach
 * their listeners. unbind must follow the constructor exactly once: it clears every bound field on
 * the target and the two listeners, and throws if called again.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class FragmentFlightDescription_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled; null after unbind, which is how a second unbind is
     * detected.
     */
    private FragmentFlightDescription target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View txtFlightTimeView;
    private View txtFlightDateView;

    @UiThread
    public FragmentFlightDescription_ViewBinding (final FragmentFlightDescription target , View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the layout lacks the id or the view has another type,
        // so layout and fields must stay in step.
        target.lay_root = Utils.findRequiredViewAsType (source , R.id.lay_root , "field 'lay_root'" , LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType (source , R.id.scrollView , "field 'scrollView'" , NestedScrollView.class);
        target.edt_flight_number = Utils.findRequiredViewAsType (source , R.id.edt_flight_number , "field 'edt_flight_number'" , EditText.class);
        target.edt_airlines = Utils.findRequiredViewAsType (source , R.id.edt_airlines , "field 'edt_airlines'" , EditText.class);
        target.spn_airlines = Utils.findRequiredViewAsType (source , R.id.spn_airlines , "field 'spn_airlines'" , Spinner.class);
        // Found as a plain View first so the same view both fills the field and gets the click
        // listener.
        view = Utils.findRequiredView (source , R.id.txt_flight_time , "field 'txt_flight_time' and method 'openTimePicker'");
        target.txt_flight_time = Utils.castView (view , R.id.txt_flight_time , "field 'txt_flight_time'" , TextView.class);
        txtFlightTimeView = view;
        // DebouncingOnClickListener drops clicks that follow too soon after an accepted one, so
        // one tap opens only one time picker.
        view.setOnClickListener (new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.openTimePicker ();
            }
        });
        view = Utils.findRequiredView (source , R.id.txt_flight_date , "field 'txt_flight_date' and method 'openDatePicker'");
        target.txt_flight_date = Utils.castView (view , R.id.txt_flight_date , "field 'txt_flight_date'" , TextView.class);
        txtFlightDateView = view;
        // Same wiring for the date label, which opens the Persian date picker.
        view.setOnClickListener (new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.openDatePicker ();
            }
        });
        target.edt_address_fa = Utils.findRequiredViewAsType (source , R.id.edt_address_fa , "field 'edt_address_fa'" , EditText.class);
        target.edt_description = Utils.findRequiredViewAsType (source , R.id.edt_description , "field 'edt_description'" , EditText.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        FragmentFlightDescription target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");
        this.target = null;


        target.lay_root = null;
        target.scrollView = null;
        target.edt_flight_number = null;
        target.edt_airlines = null;
        target.spn_airlines = null;
        target.txt_flight_time = null;
        target.txt_flight_date = null;
        target.edt_address_fa = null;
        target.edt_description = null;

        // Listeners are removed as well as fields cleared, so the views no longer hold callbacks
        // into the fragment.
        txtFlightTimeView.setOnClickListener (null);
        txtFlightTimeView = null;
        txtFlightDateView.setOnClickListener (null);
        txtFlightDateView = null;
    }
}
