/*
 * Connects a hotel filter fragment to its layout. The constructor looks up each required view in
 * the given source by id and stores the typed views in the fragment's fields. It also attaches
 * debounced click listeners that call the fragment's perform, applyFilters or cancelFilters. Each
 * view that gets a listener is also kept in a private field here, so unbind can later detach those
 * listeners and clear the fragment's fields. The constructor runs on the UI thread with an
 * inflated source, and unbind works only once per instance.
 */
package ir.velvalor.varan.ui.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;

/**
 * Holds the bound fragment until unbind; the View fields below exist only so their click listeners
 * can be removed then.
 */
public class FilterHotelBSDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FilterHotelBSDialogFragment target;

    private View view2131296858;
    private View view2131296711;
    private View view2131296715;
    private View view2131296718;
    private View view2131296722;
    private View view2131296724;
    private View view2131296725;
    private View view2131296726;
    private View view2131296328;
    private View view2131296332;

    @UiThread
    public FilterHotelBSDialogFragment_ViewBinding(final FilterHotelBSDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the source has no view with this id, and the quoted text
        // names the field and method in that error. castView then fails the same way if the view
        // is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lay_show_online, "field 'lay_show_online' and method 'perform'");
        target.lay_show_online = Utils.castView(view, R.id.lay_show_online, "field 'lay_show_online'", LinearLayout.class);
        view2131296858 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap calls perform only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam hands perform the tapped LinearLayout itself. lay_show_online and all
                // seven rate rows share this one handler, so perform has to tell them apart by the
                // view it receives.
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        // These two get no listener, so unlike the clickable views they are not kept in a field of
        // this class.
        target.chk_online_reserve = Utils.findRequiredViewAsType(source, R.id.chk_online_reserve, "field 'chk_online_reserve'", CheckBox.class);
        target.lay_root_rate = Utils.findRequiredViewAsType(source, R.id.lay_root_rate, "field 'lay_root_rate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_1_rate, "field 'lay_1_rate' and method 'perform'");
        target.lay_1_rate = Utils.castView(view, R.id.lay_1_rate, "field 'lay_1_rate'", LinearLayout.class);
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_2_rate, "field 'lay_2_rate' and method 'perform'");
        target.lay_2_rate = Utils.castView(view, R.id.lay_2_rate, "field 'lay_2_rate'", LinearLayout.class);
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_3_rate, "field 'lay_3_rate' and method 'perform'");
        target.lay_3_rate = Utils.castView(view, R.id.lay_3_rate, "field 'lay_3_rate'", LinearLayout.class);
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_4_rate, "field 'lay_4_rate' and method 'perform'");
        target.lay_4_rate = Utils.castView(view, R.id.lay_4_rate, "field 'lay_4_rate'", LinearLayout.class);
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_5_rate, "field 'lay_5_rate' and method 'perform'");
        target.lay_5_rate = Utils.castView(view, R.id.lay_5_rate, "field 'lay_5_rate'", LinearLayout.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_6_rate, "field 'lay_6_rate' and method 'perform'");
        target.lay_6_rate = Utils.castView(view, R.id.lay_6_rate, "field 'lay_6_rate'", LinearLayout.class);
        view2131296725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_7_rate, "field 'lay_7_rate' and method 'perform'");
        target.lay_7_rate = Utils.castView(view, R.id.lay_7_rate, "field 'lay_7_rate'", LinearLayout.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.perform((LinearLayout) Utils.<LinearLayout>castParam(p0, "doClick", 0, "perform", 0));
            }
        });
        // The apply and cancel buttons are only given listeners; the fragment has no field for
        // them, so nothing is cast.
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyFilters'");
        view2131296328 = view;
        // applyFilters takes no argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyFilters();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelFilters'");
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelFilters();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the field be cleared before the fragment's
        // references are dropped; a null here means unbind already ran.
        FilterHotelBSDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields assigned in the constructor are cleared, and the fragment must not touch
        // these views after unbind.
        target.lay_show_online = null;
        target.chk_online_reserve = null;
        target.lay_root_rate = null;
        target.lay_1_rate = null;
        target.lay_2_rate = null;
        target.lay_3_rate = null;
        target.lay_4_rate = null;
        target.lay_5_rate = null;
        target.lay_6_rate = null;
        target.lay_7_rate = null;

        // Each listener captures the fragment, so removing it stops a detached view from still
        // calling into the fragment or keeping it reachable.
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
    }
}
