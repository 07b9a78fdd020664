/*
 * Bottom-sheet dialog that narrows flight results by price range, airline, number of stops and
 * departure time window, for the outbound leg and, on non-domestic searches, the return leg.
 * onAttach reads the current bounds and selections from MainActivity's Filter into fields.
 * setupDialog then inflates the layout, binds the views, and shows only the sections and rows the
 * available values call for, checking those already selected. Airline choices are synced live
 * through AirlineAdapter and checkAirline. Stop and time choices stay in their checkboxes until
 * applyFilters copies them into the selected lists and passes everything to the
 * OnApplyFilterListener.
 */
package ir.velvalor.varan.ui.main.filter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.Airline;
import ir.velvalor.varan.models.Filter;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.OnApplyFilterListener;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;

/**
 * BottomSheet Fragment For Filter
 */
public class FilterBSDialogFragment extends BottomSheetDialogFragment implements OnAirlineCheckListener
{
    /**
     * Range bar for price; applyFilters passes the bar itself to the listener, so the listener
     * reads its chosen values from it.
     */
    @BindView(R.id.range_bar)
    CrystalRangeSeekbar range_bar;
    @BindView(R.id.txt_min_price)
    TextView txt_min_price;
    @BindView(R.id.txt_max_price)
    TextView txt_max_price;

    /**
     * Stop rows each hold their CheckBox at child index 1, which perform and the select methods
     * read by that position.
     */
    @BindView(R.id.card_stop)
    CardView card_stop;
    @BindView(R.id.lay_0_stop)
    LinearLayout lay_0_stop;
    @BindView(R.id.lay_1_stop)
    LinearLayout lay_1_stop;
    @BindView(R.id.lay_2_stop)
    LinearLayout lay_2_stop;
    @BindView(R.id.lay_3_stop)
    LinearLayout lay_3_stop;

    @BindView(R.id.card_ret_stop)
    CardView card_ret_stop;
    @BindView(R.id.lay_ret_0_stop)
    LinearLayout lay_ret_0_stop;
    @BindView(R.id.lay_ret_1_stop)
    LinearLayout lay_ret_1_stop;
    @BindView(R.id.lay_ret_2_stop)
    LinearLayout lay_ret_2_stop;
    @BindView(R.id.lay_ret_3_stop)
    LinearLayout lay_ret_3_stop;

    @BindView(R.id.txt_move_title)
    TextView txt_move_title;
    @BindView(R.id.txt_stop_title)
    TextView txt_stop_title;

    /**
     * Time-window rows; selectDepartureMoveTime expects them from child index 2 of the card's
     * inner layout, in the order of their window values.
     */
    @BindView(R.id.card_dept_move)
    CardView card_dept_move;
    @BindView(R.id.lay_0_4)
    LinearLayout lay_0_4;
    @BindView(R.id.lay_4_8)
    LinearLayout lay_4_8;
    @BindView(R.id.lay_8_12)
    LinearLayout lay_8_12;
    @BindView(R.id.lay_12_18)
    LinearLayout lay_12_18;
    @BindView(R.id.lay_18_24)
    LinearLayout lay_18_24;

    @BindView(R.id.card_ret_move)
    CardView card_ret_move;
    @BindView(R.id.lay_ret_0_4)
    LinearLayout lay_ret_0_4;
    @BindView(R.id.lay_ret_4_8)
    LinearLayout lay_ret_4_8;
    @BindView(R.id.lay_ret_8_12)
    LinearLayout lay_ret_8_12;
    @BindView(R.id.lay_ret_12_18)
    LinearLayout lay_ret_12_18;
    @BindView(R.id.lay_ret_18_24)
    LinearLayout lay_ret_18_24;

    @BindView(R.id.lay_all_airlines)
    LinearLayout lay_all_airlines;
    @BindView(R.id.lst_airlines)
    RecyclerView lst_airlines;
    @BindView(R.id.chk_all_airlines)
    CheckBox chk_all_airlines;

    /**
     * Root of the inflated layout, kept so the connection select methods can find rows by id name.
     */
    private View contentView;
    private OnApplyFilterListener applyFiltersListener;

    private MainActivity mainActivity;
    private boolean isDomestic;

    /**
     * minPrice and maxPrice are the bar's bounds; minValue and maxValue are where its thumbs
     * start.
     */
    private long minPrice, maxPrice, minValue, maxValue;
    /**
     * First maximum reported by the range bar's listener; it stays null until the listener runs
     * and is read through getmMaxValueHelper.
     */
    private Number mMaxValueHelper;

    /**
     * Each all list holds the values the results offer and each selected list the ones chosen;
     * stops and times are Integers compared by value with contains.
     */
    private ArrayList<Airline> mAirlines, selectedList;
    private ArrayList<Integer> allStops, selectedStops;
    private ArrayList<Integer> allRetStops, selectedRetStops;
    private ArrayList<Integer> allMoves, selectedMoves;
    private ArrayList<Integer> allRetMoves, selectedRetMoves;

    /**
     * Runs before setupDialog, so every field used to build the views is set first; the host must
     * be a MainActivity and arguments must have been set.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Missing KEY_IS_DOMESTIC counts as non-domestic, which shows the stop and return
        // sections.
        isDomestic = getArguments().getBoolean("KEY_IS_DOMESTIC", false);
        mainActivity = (MainActivity) getActivity();
        Filter mFilter = mainActivity.getmFilter();

        // price
        minPrice = mFilter.getMinPrice();
        maxPrice = mFilter.getMaxPrice();
        minValue = mFilter.getMinValue();
        maxValue = mFilter.getMaxValue();

        // airlines
        mAirlines = mFilter.getAllAirlines();
        selectedList = mFilter.getSelectedAirlines();

        // dept
        allStops = mFilter.getAllStops();
        selectedStops = mFilter.getSelectedStops();

        // return
        allRetStops = mFilter.getAllRetStops();
        selectedRetStops = mFilter.getSelectedRetStops();

        // dept time
        allMoves = mFilter.getAllMoves();
        selectedMoves = mFilter.getSelectedMoves();

        // return time
        allRetMoves = mFilter.getAllRetMoves();
        selectedRetMoves = mFilter.getSelectedRetMoves();
    }

    /**
     * Dismisses the dialog once the sheet is dragged to the hidden state, so hiding the sheet also
     * closes the dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback()
    {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState)
        {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
            {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset)
        {
            // ignore
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        contentView = View.inflate(getContext(), R.layout.layout_filter_bottom_sheet, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // The sheet container becomes the content view's parent only after setContentView, so its
        // layout params, which hold the BottomSheetBehavior, are read after that call.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior hBehavior = params.getBehavior();
        if (hBehavior != null && hBehavior instanceof BottomSheetBehavior)
        {
            ((BottomSheetBehavior) hBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        // set views
        setRangeBarView();
        setAirlinesList();
        setDepartureMoveTimeView();

        // Domestic searches show only price, airlines and departure time; stop counts and return
        // time are filled in only for other searches.
        if(!isDomestic)
        {
            setDepartureConnectionsView();
            setReturnConnectionsView();
            setReturnMoveTimeView();
        }
    }

    /**
     * With a single price there is no range to choose, so the whole price block, the bar's parent,
     * is hidden.
     */
    private void setRangeBarView()
    {
        if (minPrice == maxPrice)
        {
            ((View) range_bar.getParent()).setVisibility(View.GONE);
        }
        else
        {
            ((View) range_bar.getParent()).setVisibility(View.VISIBLE);
            range_bar.setMinValue(minPrice);
            range_bar.setMaxValue(maxPrice);
            range_bar.setMinStartValue(minValue);
            range_bar.setMaxStartValue(maxValue);
            // Each move of the thumbs rewrites both labels as separated digits followed by the
            // rial string.
            range_bar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {

                txt_min_price.setText(Utils.withSeparator(String.valueOf(minValue))
                        .concat(" ").concat(getString(R.string.rial)));
                txt_max_price.setText(Utils.withSeparator(String.valueOf(maxValue))
                        .concat(" ").concat(getString(R.string.rial)));

                // remember the first reported maximum
                if(mMaxValueHelper == null)
                    mMaxValueHelper = maxValue;
            });
            // apply commits the bounds and start values set above to the bar.
            range_bar.apply();
        }
    }

    /**
     * Builds a horizontal airline list whose adapter works on the same mAirlines list held here.
     */
    private void setAirlinesList()
    {
        // The all-airlines box starts checked when the counts match, e.g. 3 selected of 3; two
        // empty lists also count as all.
        chk_all_airlines.setChecked(mAirlines.size() == selectedList.size());
        ((View) lst_airlines.getParent()).setVisibility(mAirlines.size() > 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
        lst_airlines.setLayoutManager(layoutManager);
        // Passing mAirlines itself means the adapter's checked flags are the ones checkAllAirlines
        // and checkAirline read.
        AirlineAdapter adapter = new AirlineAdapter(mainActivity, mAirlines, isDomestic, this);
        lst_airlines.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The box has already toggled when the click arrives, so its state is the new choice, and
     * every airline flag follows it.
     */
    @OnClick(R.id.chk_all_airlines)
    public void checkAllAirlines(CheckBox chk)
    {
        for (Airline airline : mAirlines)
        {
            airline.setChecked(chk.isChecked());
        }

        // selectedList is rebuilt rather than patched, so it never holds duplicates; the range
        // notify afterwards rebinds rows so visible checkboxes show the new flags.
        selectedList.clear();
        if (chk.isChecked())
            selectedList.addAll(mAirlines);

        // Checking or unchecking all changes the model flags and selectedList together.
        lst_airlines.getAdapter().notifyItemRangeChanged(0, mAirlines.size());
    }

    /**
     * The stop card is made visible only for two or more options. Each known stop value shows its
     * row with the box checked when it is in selectedStops. Values that match no constant are
     * skipped.
     */
    private void setDepartureConnectionsView()
    {
        if (allStops != null && allStops.size() > 0)
        {
            if(allStops.size() > 1)
                card_stop.setVisibility(View.VISIBLE);

            for (Integer stop : allStops)
            {
                if (stop == Filter.CONNECTION_NONE)
                {
                    lay_0_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_0_stop.getChildAt(1)).setChecked(selectedStops.contains(stop));
                }

                else if (stop == Filter.CONNECTION_1)
                {
                    lay_1_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_1_stop.getChildAt(1)).setChecked(selectedStops.contains(stop));
                }

                else if (stop == Filter.CONNECTION_2)
                {
                    lay_2_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_2_stop.getChildAt(1)).setChecked(selectedStops.contains(stop));
                }

                else if (stop == Filter.CONNECTION_3)
                {
                    lay_3_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_3_stop.getChildAt(1)).setChecked(selectedStops.contains(stop));
                }
            }
        }
    }

    /**
     * Same as the departure version but for the return leg; once return stops exist, it also
     * retitles the stop heading with the dept_stop_count string.
     */
    private void setReturnConnectionsView()
    {
        if (allRetStops != null && allRetStops.size() > 0)
        {
            txt_stop_title.setText(R.string.dept_stop_count);
            if(allRetStops.size() > 1)
                card_ret_stop.setVisibility(View.VISIBLE);

            for (Integer retStop : allRetStops)
            {
                if (retStop == Filter.CONNECTION_NONE)
                {
                    lay_ret_0_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_0_stop.getChildAt(1)).setChecked(selectedRetStops.contains(retStop));
                }

                else if (retStop == Filter.CONNECTION_1)
                {
                    lay_ret_1_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_1_stop.getChildAt(1)).setChecked(selectedRetStops.contains(retStop));
                }

                else if (retStop == Filter.CONNECTION_2)
                {
                    lay_ret_2_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_2_stop.getChildAt(1)).setChecked(selectedRetStops.contains(retStop));
                }

                else if (retStop == Filter.CONNECTION_3)
                {
                    lay_ret_3_stop.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_3_stop.getChildAt(1)).setChecked(selectedRetStops.contains(retStop));
                }
            }
        }
    }

    /**
     * Return-leg counterpart of setDepartureMoveTimeView; it also retitles the time heading with
     * the dept_time string once return times exist.
     */
    private void setReturnMoveTimeView()
    {
        if (allRetMoves != null && allRetMoves.size() > 0)
        {
            txt_move_title.setText(R.string.dept_time);
            if(allRetMoves.size() > 1)
                card_ret_move.setVisibility(View.VISIBLE);

            for (Integer retMove : allRetMoves)
            {
                if (retMove == Filter.ZERO_FOUR)
                {
                    lay_ret_0_4.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_0_4.getChildAt(1)).setChecked(selectedRetMoves.contains(retMove));
                }

                else if (retMove == Filter.FOUR_EIGHT)
                {
                    lay_ret_4_8.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_4_8.getChildAt(1)).setChecked(selectedRetMoves.contains(retMove));
                }

                else if (retMove == Filter.EIGHT_TWELVE)
                {
                    lay_ret_8_12.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_8_12.getChildAt(1)).setChecked(selectedRetMoves.contains(retMove));
                }

                else if (retMove == Filter.TWELVE_EIGHTEEN)
                {
                    lay_ret_12_18.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_12_18.getChildAt(1)).setChecked(selectedRetMoves.contains(retMove));
                }

                else if (retMove == Filter.EIGHTEEN_ZERO)
                {
                    lay_ret_18_24.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_ret_18_24.getChildAt(1)).setChecked(selectedRetMoves.contains(retMove));
                }
            }
        }
    }

    /**
     * Shows the departure time card for two or more windows and, for each known window value, its
     * row checked when that value is in selectedMoves.
     */
    private void setDepartureMoveTimeView()
    {
        if (allMoves != null && allMoves.size() > 0)
        {
            if(allMoves.size() > 1)
                card_dept_move.setVisibility(View.VISIBLE);

            for (Integer move : allMoves)
            {
                if (move == Filter.ZERO_FOUR)
                {
                    lay_0_4.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_0_4.getChildAt(1)).setChecked(selectedMoves.contains(move));
                }

                else if (move == Filter.FOUR_EIGHT)
                {
                    lay_4_8.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_4_8.getChildAt(1)).setChecked(selectedMoves.contains(move));
                }

                else if (move == Filter.EIGHT_TWELVE)
                {
                    lay_8_12.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_8_12.getChildAt(1)).setChecked(selectedMoves.contains(move));
                }

                else if (move == Filter.TWELVE_EIGHTEEN)
                {
                    lay_12_18.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_12_18.getChildAt(1)).setChecked(selectedMoves.contains(move));
                }

                else if (move == Filter.EIGHTEEN_ZERO)
                {
                    lay_18_24.setVisibility(View.VISIBLE);
                    ((CheckBox) lay_18_24.getChildAt(1)).setChecked(selectedMoves.contains(move));
                }
            }
        }
    }

    /**
     * A tap on any stop or time row flips the CheckBox at child index 1; the choice reaches the
     * selected lists only when applyFilters runs.
     */
    @OnClick({R.id.lay_0_stop, R.id.lay_1_stop, R.id.lay_2_stop, R.id.lay_3_stop, R.id.lay_ret_0_stop, R.id.lay_ret_1_stop, R.id.lay_ret_2_stop, R.id.lay_ret_3_stop, R.id.lay_0_4,
            R.id.lay_4_8, R.id.lay_8_12, R.id.lay_12_18, R.id.lay_18_24, R.id.lay_ret_0_4, R.id.lay_ret_4_8, R.id.lay_ret_8_12, R.id.lay_ret_12_18, R.id.lay_ret_18_24})
    public void perform(LinearLayout lay)
    {
        CheckBox chk = (CheckBox) lay.getChildAt(1);
        chk.setChecked(!chk.isChecked());
    }

    /**
     * Copies checkbox states into the four selected lists first, so the listener sees current
     * choices; this method does not dismiss the dialog itself.
     */
    @OnClick(R.id.btn_apply)
    public void applyFilters()
    {
        selectDepartureConnections();
        selectReturnConnections();
        selectDepartureMoveTime();
        selectReturnMoveTime();

        if (applyFiltersListener != null)
            applyFiltersListener.onFilterChanged(range_bar, mAirlines, selectedList, selectedStops, selectedRetStops, selectedMoves, selectedRetMoves);
    }

    @OnClick(R.id.btn_cancel)
    public void cancelFilters()
    {
        dismiss();
    }

    /**
     * Ignores position and isChecked and recomputes everything from the model flags the adapter
     * has already updated.
     */
    @Override
    public void checkAirline(int position, boolean isChecked)
    {
        // The all box is checked only if no airline is unchecked; with no airlines it stays true.
        boolean allChecked = true;
        for (Airline airline : mAirlines)
        {
            if(!airline.isChecked())
            {
                allChecked = false;
                break;
            }
        }

        // setChecked changes state without a click, so checkAllAirlines does not run and the
        // airline flags are left alone.
        chk_all_airlines.setChecked(allChecked);

        // Rebuilt in mAirlines order from the checked flags, e.g. flags true, false, true give the
        // first and third airline.
        selectedList.clear();
        for (Airline airline : mAirlines)
        {
            if (airline.isChecked())
            {
                selectedList.add(airline);
            }
        }
    }

    /**
     * Each stop value in allStops must have a matching row in the layout, because the row is
     * looked up by an id name built from that value.
     */
    private void selectDepartureConnections()
    {
        for (Integer i : allStops)
        {
            // Value i maps to the id name lay_(i-1)_stop, e.g. value 1 to lay_0_stop and value 4
            // to lay_3_stop.
            String idName = "lay_" + (i - 1) + "_stop";
            int id = getResources().getIdentifier(idName, "id", mainActivity.getPackageName());
            LinearLayout lay = contentView.findViewById(id);

            if (((CheckBox) (lay.getChildAt(1))).isChecked())
            {
                if (!selectedStops.contains(i))
                {
                    // Adding only when absent and removing only when present makes selectedStops
                    // match the boxes without duplicates.
                    selectedStops.add(i);
                }
            }
            else
            {
                if (selectedStops.contains(i))
                {
                    // i is an Integer, so remove(Object) takes out the value rather than the
                    // element at that index.
                    selectedStops.remove(i);
                }
            }
        }
    }

    /**
     * Runs only when there are two or more return stop options; otherwise selectedRetStops keeps
     * its current contents.
     */
    private void selectReturnConnections()
    {
        if (allRetStops.size() > 1)
        {
            for (Integer i : allRetStops)
            {
                String idName = "lay_ret_" + (i - 1) + "_stop";
                int id = getResources().getIdentifier(idName, "id", mainActivity.getPackageName());
                LinearLayout lay = contentView.findViewById(id);

                if (((CheckBox) (lay.getChildAt(1))).isChecked())
                {
                    if (!selectedRetStops.contains(i))
                    {
                        selectedRetStops.add(i);
                    }
                }
                else
                {
                    if (selectedRetStops.contains(i))
                    {
                        selectedRetStops.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Child i of the card's inner layout stands for time window value i - 2, e.g. child 2 for
     * value 0 and child 6 for value 4; only values present in allMoves are synced.
     */
    private void selectDepartureMoveTime()
    {
        LinearLayout lin = (LinearLayout) card_dept_move.getChildAt(0);
        // Starting at 2 skips the first two children of the card's inner layout, which are not
        // rows.
        for (int i = 2; i < lin.getChildCount(); i++)
        {
            if (allMoves.contains(i - 2))
            {
                LinearLayout lay = (LinearLayout) lin.getChildAt(i);
                CheckBox chk = (CheckBox) lay.getChildAt(1);
                if (chk.isChecked())
                {
                    if (!selectedMoves.contains(i - 2))
                    {
                        selectedMoves.add(i - 2);
                    }
                }
                else
                {
                    if (selectedMoves.contains(i - 2))
                    {
                        // The cast picks remove(Object); a plain int would remove by index
                        // instead.
                        selectedMoves.remove((Integer) (i - 2));
                    }
                }
            }
        }
    }

    /**
     * Same child-to-value mapping as selectDepartureMoveTime, using the return time card and the
     * return lists.
     */
    private void selectReturnMoveTime()
    {
        LinearLayout lin = (LinearLayout) card_ret_move.getChildAt(0);
        for (int i = 2; i < lin.getChildCount(); i++)
        {
            if (allRetMoves.contains(i - 2))
            {
                LinearLayout lay = (LinearLayout) lin.getChildAt(i);
                CheckBox chk = (CheckBox) lay.getChildAt(1);
                if (chk.isChecked())
                {
                    if (!selectedRetMoves.contains(i - 2))
                    {
                        selectedRetMoves.add(i - 2);
                    }
                }
                else
                {
                    if (selectedRetMoves.contains(i - 2))
                    {
                        selectedRetMoves.remove((Integer) (i - 2));
                    }
                }
            }
        }
    }

    /**
     * Listener called by applyFilters; without one, applying only updates the selected lists.
     */
    public void setOnFilterSelectListener(OnApplyFilterListener listener)
    {
        this.applyFiltersListener = listener;
    }

    /**
     * Returns null until the range bar's listener has reported a maximum, and afterwards always
     * the first maximum it reported.
     */
    public Number getmMaxValueHelper()
    {
        return this.mMaxValueHelper;
    }
}
