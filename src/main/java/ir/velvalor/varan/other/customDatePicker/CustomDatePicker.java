/*
 * Dialog that lets the user pick a date from two calendar views and switches between them with a
 * two-tab TabLayout. Once the view exists, onViewCreated runs initView, then setupView, then
 * onclick, because the later steps use the fields the first one fills. The chosen date is kept as
 * a "year-month-day" string. Select passes that string to the ICustomDatePickerView given through
 * attachView, then closes the dialog.
 */
package ir.velvalor.varan.other.customDatePicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;

import ir.velvalor.varan.R;

import java.util.Calendar;
import java.util.Date;

public class CustomDatePicker extends DialogFragment implements ICustomDatePicker {

    private static final String KEY_CONTEXT = "key_context";
    private Activity mActivity;

    private ICustomDatePickerView mView;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Button mCancel, mSelect;
    private CalendarView mBirCalendar, mShaCalendar;

    /**
     * Built in setupView from Calendar fields, whose month is zero-based, so March is written as
     * 2.
     */
    private String mTodayDate;
    private String mSunDate;
    /**
     * Stays null until the user changes the date on either calendar. Select falls back to mTodayDate
     * in that case.
     */
    private String mBirSelectedDate;

    /**
     * Returns a bare dialog; attachView must be called before the user taps Select, because the
     * select handler calls mView directly.
     */
    public static CustomDatePicker newInstance(Context context) {
        CustomDatePicker customDatePicker = new CustomDatePicker();

        return customDatePicker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_date_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, since setupView and onclick dereference the views it looks up.
        initView(view);
        setupView(view);
        onclick();
    }

    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.tab);
        mViewPager = view.findViewById(R.id.view_pager);

        mCancel = view.findViewById(R.id.cancel);
        mSelect = view.findViewById(R.id.select);

        mBirCalendar = view.findViewById(R.id.calender_bir);
        mShaCalendar = view.findViewById(R.id.calendar_view_sha);
    }

    private void setupView(View view) {
        // Tab 0 shows mShaCalendar and tab 1 shows mBirCalendar, as set in the listener in
        // onclick.
        mTabLayout.addTab(mTabLayout.newTab().setText("شمسی"));
        mTabLayout.addTab(mTabLayout.newTab().setText("میلادی"));

        Calendar today = Calendar.getInstance();
        mTodayDate = today.get(Calendar.YEAR) + "-" + today.get(Calendar.MONTH) + "-" + today.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        minDate.set(2018, Calendar.DECEMBER, 11);
        Date dt = new Date();
        dt.setTime(minDate.getTimeInMillis());

        mBirCalendar.setMinDate(dt.getTime());
    }

    private void onclick() {
        mCancel.setOnClickListener(view -> dismiss());

        mSelect.setOnClickListener(view -> {
            // If the user never changes the date, today's date is returned.
            if(mBirSelectedDate==null)
                mBirSelectedDate = mTodayDate;

            // mView is null here if attachView was never called, which throws a
            // NullPointerException.
            mView.getSelectedDate(mBirSelectedDate);
            dismiss();
        });

        // CalendarView reports a zero-based month, so this string has the same format as
        // mTodayDate. The string handed to mView comes only from these listeners or from mTodayDate.
        CalendarView.OnDateChangeListener onDateChange = (view, year, month, dayOfMonth) -> mBirSelectedDate = year + "-" + month + "-" + dayOfMonth;
        mBirCalendar.setOnDateChangeListener(onDateChange);
        mShaCalendar.setOnDateChangeListener(onDateChange);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only visibility changes here. Any other position does nothing, and the starting
                // visibility comes from the layout.
                switch (tab.getPosition()) {
                    case 0:
                        mShaCalendar.setVisibility(View.VISIBLE);
                        mBirCalendar.setVisibility(View.GONE);
                        break;
                    case 1:
                        mBirCalendar.setVisibility(View.VISIBLE);
                        mShaCalendar.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Stores the callback that receives the selected date; a later call replaces an earlier one.
     */
    @Override
    public void attachView(ICustomDatePickerView mView) {
        this.mView = mView;
    }
}
