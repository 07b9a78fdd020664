/*
 * Shows a bottom-sheet dialog where the user ticks hotel rating values and, for domestic searches,
 * an online-reservation option, then reports the choice to a listener. onAttach copies the
 * fragment arguments into allRates, selectedRates, onlineReserve and isDomestic. setupDialog then
 * inflates and binds the layout and shows one row per offered rate. Tapping a row only toggles its
 * checkbox; nothing is read back until apply. Apply copies the checkbox states into selectedRates
 * and passes them to the listener set with setOnFilterSelectListener.
 */
package ir.velvalor.varan.ui.main.filter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.OnApplyFilterOnHotelListener;

import java.util.ArrayList;

public class FilterHotelBSDialogFragment extends BottomSheetDialogFragment {

    private MainActivity mainActivity;
    private View contentView;
    /**
     * May stay null; applyFilters then still updates selectedRates but reports nothing.
     */
    private OnApplyFilterOnHotelListener applyFilterOnHotelListener;         //Callback

    @BindView(R.id.lay_1_rate)
    LinearLayout lay_1_rate;
    @BindView(R.id.lay_2_rate)
    LinearLayout lay_2_rate;
    @BindView(R.id.lay_3_rate)
    LinearLayout lay_3_rate;
    @BindView(R.id.lay_4_rate)
    LinearLayout lay_4_rate;
    @BindView(R.id.lay_5_rate)
    LinearLayout lay_5_rate;
    @BindView(R.id.lay_6_rate)
    LinearLayout lay_6_rate;
    @BindView(R.id.lay_7_rate)
    LinearLayout lay_7_rate;
    @BindView(R.id.lay_root_rate)
    LinearLayout lay_root_rate;
    @BindView(R.id.chk_online_reserve)
    CheckBox chk_online_reserve;
    @BindView(R.id.lay_show_online)
    LinearLayout lay_show_online;
    /**
     * Rating values offered; only values 1 to 7 have a row, and any other value is ignored in both
     * setRatingView and selectRates.
     */
    private ArrayList<Integer> allRates;
    private ArrayList<Integer> selectedRates;
    private boolean onlineReserve;
    private boolean isDomestic;

    /**
     * Dismisses the fragment once the sheet reaches the hidden state, so swiping the sheet fully
     * down closes it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
        // Requires arguments to be set; a null getArguments() throws here. Missing list keys fall
        // back to empty lists, so later code never sees null.
        isDomestic = getArguments().getBoolean("KEY_IS_DOMESTIC", false);
        allRates = getArguments().getIntegerArrayList("KEY_FILTER_RATES_ALL");
        if (allRates == null)
            allRates = new ArrayList<>();
        selectedRates = getArguments().getIntegerArrayList("KEY_FILTER_RATES_SELECTED");
        if (selectedRates == null)
            selectedRates = new ArrayList<>();
        // Bundle.getBoolean without a default yields false when the key is absent.
        onlineReserve = getArguments().getBoolean("KEY_ONLINE_RESERVE");
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        contentView = View.inflate(getContext(), R.layout.layout_filter_hotel_bottom_sheet, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // After setContentView, the content's parent is the sheet container inside a
        // CoordinatorLayout; the cast relies on that structure.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // For non-domestic searches the row is hidden, but applyFilters still reports
        // chk_online_reserve.isChecked(), that is, the checkbox's layout default.
        if (isDomestic) {
            lay_show_online.setVisibility(View.VISIBLE);
            chk_online_reserve.setCheckedImmediately(onlineReserve);
        } else
            lay_show_online.setVisibility(View.GONE);
        setRatingView();
    }

    /**
     * Shows only the rows whose values appear in allRates, each checked if the value is in
     * selectedRates. For example, [3, 5] with selected [5] shows the root plus rows 3 and 5, with
     * only 5 ticked. A single value such as [4] shows row 4 but leaves the root at its layout
     * visibility.
     */
    private void setRatingView() {
        if (allRates != null && allRates.size() > 0) {
            if (allRates.size() > 1)
                lay_root_rate.setVisibility(View.VISIBLE);
            for (int rate : allRates) {
                if (rate == 1) {
                    // Each rate row is assumed to hold its CheckBox as its second child; any other
                    // layout breaks this cast.
                    lay_1_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_1_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 2) {
                    lay_2_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_2_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 3) {
                    lay_3_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_3_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 4) {
                    lay_4_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_4_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 5) {
                    lay_5_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_5_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 6) {
                    lay_6_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_6_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                } else if (rate == 7) {
                    lay_7_rate.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_7_rate.getChildAt(1)).setCheckedImmediately(selectedRates.contains(rate));
                }
            }
        }
    }

    /**
     * Shared by the online row and all rate rows. It toggles the row's second child, which must be
     * a CheckBox.
     */
    @OnClick({R.id.lay_show_online, R.id.lay_1_rate, R.id.lay_2_rate, R.id.lay_3_rate, R.id.lay_4_rate, R.id.lay_5_rate, R.id.lay_6_rate, R.id.lay_7_rate})
    public void perform(LinearLayout linearLayout) {
        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(1);
        checkBox.setChecked(!checkBox.isChecked());
    }

    @OnClick(R.id.btn_apply)
    public void applyFilters() {
        // Brings selectedRates in line with the checkboxes before reporting. The list passed on is
        // the same one the arguments gave (or a new empty one if they gave none), changed in place.
        selectRates();
        if (applyFilterOnHotelListener != null)
            applyFilterOnHotelListener.onHotelFilterChanged(selectedRates, chk_online_reserve.isChecked());
    }

    /**
     * Closes without touching selectedRates, so any toggled checkboxes are discarded. applyFilters
     * itself does not dismiss.
     */
    @OnClick(R.id.btn_cancel)
    public void cancelFilters() {
        dismiss();
    }

    /**
     * Rebuilds each row's id name at runtime: rate 3 looks up "lay_3_rate". A value whose lookup
     * finds no view is skipped by the null check.
     */
    private void selectRates() {
        ArrayList<Integer> tempRates = new ArrayList<>(allRates);
        for (int i = 0; i < tempRates.size(); i++) {
            int rate = tempRates.get(i);
            int identifier = getResources().getIdentifier("lay_" + rate + "_rate", "id", mainActivity.getPackageName());
            LinearLayout lay_rate = contentView.findViewById(identifier);
            if (lay_rate != null) {
                if (((CheckBox) lay_rate.getChildAt(1)).isChecked()) {
                    // The contains checks keep each value at most once. The (Integer) cast selects
                    // remove(Object): for rate 5, remove(5) would instead remove the element at
                    // index 5.
                    if (selectedRates.contains(rate) == false)
                        selectedRates.add(rate);
                } else if (selectedRates.contains(rate) == true)
                    selectedRates.remove((Integer) rate);
            }
        }
    }

    /**
     * Has to be called before the user presses apply for the result to be delivered.
     */
    public void setOnFilterSelectListener(OnApplyFilterOnHotelListener applyFilterOnHotelListener) {
        this.applyFilterOnHotelListener = applyFilterOnHotelListener;
    }


}
