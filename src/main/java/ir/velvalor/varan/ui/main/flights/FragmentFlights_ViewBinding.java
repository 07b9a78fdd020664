/*
 * Wires click handlers for the flights fragment's search button and seven of its text fields to
 * methods on that fragment, after the base binding class does its own binding through the super
 * constructor. Three date fields share openDatePicker and four place fields share
 * gotToSearchActivity, and each receives the tapped view as a TextView. Every handler is a
 * ButterKnife DebouncingOnClickListener, so rapid repeat taps are collapsed into one call. unbind
 * may run only once: it clears this class's listeners and references first, then hands off to the
 * base class's unbind.
 */
package ir.velvalor.varan.ui.main.flights;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.main.BaseFragmentFlights_ViewBinding;

public class FragmentFlights_ViewBinding extends BaseFragmentFlights_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private FragmentFlights target;

    /**
     * Views are kept only so unbind can detach their listeners; the fragment itself gets no field
     * for them here.
     */
    private View btnSearchView;
    private View txtMoveDateView;
    private View txtComeBackDateView;
    private View txtMoveDate2View;
    private View txtOriginView;
    private View txtDestinationView;
    private View txtOrigin2View;
    private View txtDestination2View;

    @UiThread
    public FragmentFlights_ViewBinding(final FragmentFlights target, View source) {
        // The base binding runs first, so any views it binds already exist on the target before
        // these listeners are attached.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description in its message when the layout has no view
        // with the id, so a missing button surfaces at bind time rather than on first tap.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'getFlights'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getFlights();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_move_date, "method 'openDatePicker'");
        txtMoveDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam turns the clicked View into a TextView, so openDatePicker receives
                // whichever of the three date fields was tapped; a non-TextView with this id would
                // fail at tap time.
                target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_come_back_date, "method 'openDatePicker'");
        txtComeBackDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_move_date_2, "method 'openDatePicker'");
        txtMoveDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDatePicker(Utils.<TextView>castParam(p0, "doClick", 0, "openDatePicker", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_origin, "method 'gotToSearchActivity'");
        txtOriginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same method serves origin, destination and both second-row fields; it gets
                // the tapped TextView rather than a fixed argument.
                target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destination, "method 'gotToSearchActivity'");
        txtDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_origin_2, "method 'gotToSearchActivity'");
        txtOrigin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destination_2, "method 'gotToSearchActivity'");
        txtDestination2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotToSearchActivity(Utils.<TextView>castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
    }

    @Override
    public void unbind() {
        // A second call fails here, so every listener is detached and the base class unbound
        // exactly once.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes a re-entrant or repeated unbind hit the
        // check above.
        this.target = null;

        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        txtMoveDateView.setOnClickListener(null);
        txtMoveDateView = null;
        txtComeBackDateView.setOnClickListener(null);
        txtComeBackDateView = null;
        txtMoveDate2View.setOnClickListener(null);
        txtMoveDate2View = null;
        txtOriginView.setOnClickListener(null);
        txtOriginView = null;
        txtDestinationView.setOnClickListener(null);
        txtDestinationView = null;
        txtOrigin2View.setOnClickListener(null);
        txtOrigin2View = null;
        txtDestination2View.setOnClickListener(null);
        txtDestination2View = null;

        // The base class is unbound last, after this class has removed its own listeners.
        super.unbind();
    }
}
