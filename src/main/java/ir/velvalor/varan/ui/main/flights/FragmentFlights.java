/*
 * Runs the flight search screen. The user picks a one-way, return or multi-leg trip, chooses
 * airports through SearchActivity and dates through a date picker, and starts a search through the
 * base class. Successful results land in items and listMap and are shown in lst_flight. A
 * countdown thread then clears them after 18 minutes unless a new search or a back press stops it
 * first. Filtering, sorting and pinning each rebuild the list adapter from a list kept in listMap,
 * and onBackPressed walks back from pinned or filtered lists to all results and then to the input
 * form.
 */
package ir.velvalor.varan.ui.main.flights;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.Airline;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.models.api.response.RspFlight;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.BaseFragmentFlights;
import ir.velvalor.varan.ui.main.filter.FilterBSDialogFragment;
import ir.velvalor.varan.ui.main.interfaces.BackListener;
import ir.velvalor.varan.ui.main.interfaces.FilterAndSortListener;
import ir.velvalor.varan.ui.main.interfaces.FlightPinListener;
import ir.velvalor.varan.ui.main.interfaces.OnApplyFilterListener;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FragmentFlights extends BaseFragmentFlights implements IFlightView,
        BackListener.OnFlight,
        OnApplyFilterListener,
        FlightPinListener,
        FilterAndSortListener {

    /**
     * Request codes passed to SearchActivity so onActivityResult knows which of the four airport
     * fields the picked airport belongs to. They only need to differ from one another.
     */
    private static final int REQUEST_CODE_ORIGIN = 7001;
    private static final int REQUEST_CODE_DESTINATION = 7002;
    private static final int REQUEST_CODE_ORIGIN_2 = 7003;
    private static final int REQUEST_CODE_DESTINATION_2 = 7004;
    /**
     * Countdown thread of the latest successful search. A previous one is stopped and interrupted
     * before a new one is started, so at most one is referenced here.
     */
    private Thread mThread;
    /**
     * Full result list of the last successful search, null until the first one. The filter reads
     * from it, and updateList and onBackPressed compare the shown list's size against it.
     */
    private List<RspFlightAvailability> items;
    /**
     * Lists keyed by LastList (ALL_RESULT, FILTER_RESULT, PIN_RESULT), so back press and sort can
     * tell which list is on screen and return to an earlier one.
     */
    private HashMap<Enum, List<RspFlightAvailability>> listMap;
    /**
     * Written on the UI thread and read by the countdown thread. Clearing it ends the countdown
     * loop within about a second and keeps that thread from clearing the results.
     */
    private boolean mustThreadRunning = true;
    /**
     * Flights pinned from the list. The pin button shows this list on its own, and txt_pin_count
     * mirrors its size.
     */
    private List<RspFlightAvailability> pinList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flight, container, false);
        // Binds the views and the @OnClick methods below; setUpViews uses the bound views, so it
        // must run after this.
        ButterKnife.bind(this, rootView);
        setUpViews();
        return rootView;
    }

    private void setUpViews() {
        setUpPublicViews(false);
        ((View) rdb_one_way.getParent().getParent()).setVisibility(View.VISIBLE);

        // One listener serves all three radio buttons and makes them a single choice. When one
        // becomes checked, each button is set to whether it is the one that fired. The unchecks
        // re-enter this listener with isChecked false, so they do nothing further.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                rdb_one_way.setChecked(rdb_one_way == buttonView);
                rdb_comeBack.setChecked(rdb_comeBack == buttonView);
                rdb_multi_ways.setChecked(rdb_multi_ways == buttonView);

                // The return-date row shows only for a return trip, the three second-leg rows only
                // for multi-leg, and the date title switches between the move and go wording.
                Utils.animate(((View) txt_come_back_date.getParent()), rdb_comeBack.isChecked());
                Utils.animate(lay_another_trip.getChildAt(0), rdb_multi_ways.isChecked());
                Utils.animate(lay_another_trip.getChildAt(1), rdb_multi_ways.isChecked());
                Utils.animate(lay_another_trip.getChildAt(2), rdb_multi_ways.isChecked());
                txt_move_date_title.setText(rdb_multi_ways.isChecked() ? R.string.move_date : R.string.go_date);
            }
        };
        ((LinearLayout) rdb_one_way.getParent()).setOnClickListener(view -> rdb_one_way.setChecked(true));
        ((LinearLayout) rdb_comeBack.getParent()).setOnClickListener(view -> rdb_comeBack.setChecked(true));
        ((LinearLayout) rdb_multi_ways.getParent()).setOnClickListener(view -> rdb_multi_ways.setChecked(true));
        rdb_one_way.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_comeBack.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_multi_ways.setOnCheckedChangeListener(onCheckedChangeListener);
        txt_move_date.setTypeface(Typeface.DEFAULT);
        txt_move_date_2.setTypeface(Typeface.DEFAULT);
        txt_come_back_date.setTypeface(Typeface.DEFAULT);
        txt_origin.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_origin_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_destination.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_destination_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_move_date.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_move_date_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_come_back_date.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Shows the pinned flights as their own list, marked with isPin true, and stores them
        // under PIN_RESULT so the sort menu can recognise them. With no pins the click does
        // nothing.
        lay_pin.setOnClickListener(v -> {
            if (pinList.size() > 0) {
                listMap.put(LastList.PIN_RESULT, pinList);
                updateList(pinList, true);
            }
        });
        setDefaultValues(false);
        listMap = new HashMap<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with the activity as the flight view, the flight back handler
        // and the filter/sort receiver. This runs here, after the views are bound.
        mainActivity.attachFlightViewToPresenter(this);
        mainActivity.setOnFlightBackClickListener(this);
        mainActivity.setFilterAndSortListener(this);
    }

    @OnClick(R.id.btn_search_flights)
    public void getFlights() {
        // A tap while loading is ignored, so two searches don't run at once. If neither the
        // one-way nor the return button is checked, the route is ROUTE_WAYS.
        if (!mainActivity.isLoading()) {
            int routType = rdb_one_way.isChecked() ? ROUTE_ONE_WAY :
                    rdb_comeBack.isChecked() ?
                            ROUTE_WAY_BACK :
                            ROUTE_WAYS;
            // For a return trip, the second leg is the first one reversed: origin A and
            // destination B give a second leg from B to A.
            if (routType == ROUTE_WAY_BACK) {
                mOrigin2 = mDestination;
                mDestination2 = mOrigin;
            }
            getFlightAvailability(false, routType);
        }
    }

    @OnClick({R.id.txt_move_date, R.id.txt_come_back_date, R.id.txt_move_date_2})
    public void openDatePicker(TextView textView) {
        // The earliest date offered is tomorrow. mDayFor, mMonFor and mYearFor keep tomorrow's
        // values even if mDay and friends are changed below, and the upper end of the range is
        // that date one year later.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMon = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        int mDayFor = mDay;
        int mMonFor = mMon;
        int mYearFor = mYear;
        // Holds the picked year, zero-based month and day. It is an array so the dialog lambdas
        // can write to it while the variable stays effectively final.
        final int[] persianDate = {mYear, mMon, mDay};
        // The dialog opens on tomorrow unless a date was picked before. The second-trip and return
        // pickers fall back to lastMoveDate when their own value is 0.
        long selectedDateMillis = calendar.getTimeInMillis();
        if (textView.getId() == R.id.txt_move_date) {
            if (lastMoveDate > 0)
                selectedDateMillis = lastMoveDate;
        } else if (textView.getId() == R.id.txt_move_date_2) {
            if (lastMoveDate2 > 0)
                selectedDateMillis = lastMoveDate2;
            else
                selectedDateMillis = lastMoveDate;
        } else if (textView.getId() == R.id.txt_come_back_date) {
            if (lastMoveDate2OrComeback > 0)
                selectedDateMillis = lastMoveDate2OrComeback;
            else
                selectedDateMillis = lastMoveDate;
        }

        // Return and second-trip dates can not be earlier than the move date
        if (textView.getId() == R.id.txt_come_back_date || textView.getId() == R.id.txt_move_date_2) {
            // mMoveDate is stored as year-month-day with a one-based month, so 1 is subtracted for
            // the dialog's zero-based month; month 03, day 15 becomes month index 2, day 15.
            // Parsing expects three dash-separated numbers, and this lower bound keeps the second
            // date from coming before the move date.
            mYear = Integer.parseInt(mMoveDate.split("-")[0]);
            mMon = Integer.parseInt(mMoveDate.split("-")[1]) - 1;
            mDay = Integer.parseInt(mMoveDate.split("-")[2]);
        }

        // dateRange takes the minimum day, month and year, then the maximum ones.
        final Dialog dialog = new DatePickerDialog(mainActivity)
                .dateRange(mDay, mMon, mYear, mDayFor, mMonFor, mYearFor + 1)
                .date(selectedDateMillis)
                .onDateChangedListener((oldYear, oldMonth, oldDay, newYear, newMonth, newDay) -> {
                    persianDate[0] = newYear;
                    persianDate[1] = newMonth;
                    persianDate[2] = newDay;
                })
                .cancelable(true)
                .cornerRadius(20f);

        dialog.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        dialog.positiveAction("OK")
                .positiveActionClickListener(v -> {
                    // The label uses MONTHS indexed by the zero-based month. The stored string
                    // uses the one-based month, so month index 0 and day 5 are written as
                    // zerolize(1) and zerolize(5).
                    textView.setText(persianDate[0] + " " + MONTHS[persianDate[1]] + " " + persianDate[2]);
                    calendar.set(Calendar.YEAR, persianDate[0]);
                    calendar.set(Calendar.MONTH, persianDate[1]);
                    calendar.set(Calendar.DAY_OF_MONTH, persianDate[2]);
                    String gregorianDate = persianDate[0] + "-" + Utils.zerolize(persianDate[1] + 1) + "-" + Utils.zerolize(persianDate[2]);
                    if (textView.getId() == R.id.txt_move_date) {
                        mMoveDate = gregorianDate;
                        lastMoveDate = calendar.getTimeInMillis();

                        // An empty mMoveDate2OrComeback means no second date is set. Otherwise, a
                        // second date that now falls before the new move date is cleared, along
                        // with its saved millis. Both calendars are set with the one-based month,
                        // so they compare on the same footing.
                        if (!mMoveDate2OrComeback.equals("")) {
                            Calendar moveCal = Calendar.getInstance();
                            moveCal.set(Calendar.YEAR, persianDate[0]);
                            moveCal.set(Calendar.MONTH, persianDate[1] + 1);
                            moveCal.set(Calendar.DAY_OF_MONTH, persianDate[2]);

                            String moveDate = mMoveDate2OrComeback;
                            String[] moveArr = moveDate.split("-");
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(Calendar.YEAR, Integer.parseInt(moveArr[0]));
                            calendar1.set(Calendar.MONTH, Integer.parseInt(moveArr[1]));
                            calendar1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(moveArr[2]));
                            if (calendar1.getTimeInMillis() < moveCal.getTimeInMillis()) {
                                txt_come_back_date.setText("");
                                txt_move_date_2.setText("");
                                mMoveDate2OrComeback = "";
                                lastMoveDate2OrComeback = 0;
                                lastMoveDate2 = 0;
                            }
                        }
                    } else {
                        // The return date and the second-trip date share mMoveDate2OrComeback.
                        // Only their millis are kept apart, and each picker reopens on its own
                        // millis.
                        mMoveDate2OrComeback = gregorianDate;
                        if (textView.getId() == R.id.txt_move_date_2)
                            lastMoveDate2 = calendar.getTimeInMillis();
                        else
                            lastMoveDate2OrComeback = calendar.getTimeInMillis();
                    }
                    dialog.dismiss();
                })
                .negativeAction("Cancel")
                .negativeActionClickListener(v -> dialog.dismiss())
                .show();
    }

    @OnClick({R.id.txt_origin, R.id.txt_destination, R.id.txt_origin_2, R.id.txt_destination_2})
    public void gotToSearchActivity(TextView textView) {
        String title;
        int icon;
        // Origin fields get the origin title and take-off icon, destination fields the landing
        // icon. For the request code, any id other than the first three maps to
        // REQUEST_CODE_DESTINATION_2, which among the @OnClick ids only txt_destination_2 reaches.
        if (textView.getId() == R.id.txt_origin || textView.getId() == R.id.txt_origin_2) {
            title = getString(R.string.origin_airport);
            icon = R.drawable.ic_take_off;
        } else {
            title = getString(R.string.destination_airport);
            icon = R.drawable.ic_landing;
        }
        startActivityForResult(SearchActivity.newIntent(mainActivity, Const.EXTERNAL, "All", title, icon),
                textView.getId() == R.id.txt_origin ?
                        REQUEST_CODE_ORIGIN
                        :
                        textView.getId() == R.id.txt_destination ?
                                REQUEST_CODE_DESTINATION :
                                textView.getId() == R.id.txt_origin_2 ?
                                        REQUEST_CODE_ORIGIN_2 :
                                        REQUEST_CODE_DESTINATION_2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with SERVICE_TYPE EXTERNAL is used; anything else leaves the fields
        // unchanged. The item is then read without a null check, so AIRPORT_ITEM must be present.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("SERVICE_TYPE", -1) == Const.EXTERNAL) {
            RspAirport item = data.getParcelableExtra("AIRPORT_ITEM");
            // The label is the airport name followed by the city name, each passed through
            // Utils.escapeNull.
            String airportName = (Utils.escapeNull(item.getAirportName(), false) + Utils.escapeNull(item.getCityName()));
            switch (requestCode) {
                case REQUEST_CODE_ORIGIN:
                    txt_origin.setText(airportName);
                    mOrigin = item.getAirportCode();
                    mOriginCity = item.getCityName();
                    // Choosing the first origin also makes its city the second leg's destination
                    // city, and choosing the first destination makes its city the second leg's
                    // origin city, as a return trip needs. Picking the second-leg fields later
                    // overrides this. Second-leg airport codes are copied in getFlights, not here.
                    mDestinationCity2 = mOriginCity;
                    break;
                case REQUEST_CODE_DESTINATION:
                    txt_destination.setText(airportName);
                    mDestination = item.getAirportCode();
                    mDestinationCity = item.getCityName();
                    mOriginCity2 = mDestinationCity;
                    break;
                case REQUEST_CODE_ORIGIN_2:
                    txt_origin_2.setText(airportName);
                    mOrigin2 = item.getAirportCode();
                    mOriginCity2 = item.getCityName();
                    break;
                case REQUEST_CODE_DESTINATION_2:
                    txt_destination_2.setText(airportName);
                    mDestination2 = item.getAirportCode();
                    mDestinationCity2 = item.getCityName();
                    break;
            }
        }
    }

    @Override
    public void onFReceived(RspFlight rspFlight) {
        stopRefresh();
        // For an unsuccessful response, only the refresh is stopped; nothing else changes.
        if (rspFlight.isSuccess()) {
            items = rspFlight.getItems();
            if (items.size() > 0) {
                mainActivity.updateToolbar(true);
                setFlightPublicInformationText(false);
                // One trailing newline is dropped from each city name for the titles, so a name
                // ending in "\n" is shown without it.
                txt_title_origin_city.setText(mOriginCity.endsWith("\n") ? mOriginCity.substring(0, mOriginCity.length() - 1) : mOriginCity);
                txt_title_destination_city.setText(mDestinationCity.endsWith("\n") ? mDestinationCity.substring(0, mDestinationCity.length() - 1) : mDestinationCity);

                // The second-leg header shows for return and multi-leg trips. For a return trip,
                // its first two children are hidden.
                if (!rdb_one_way.isChecked()) {
                    LinearLayout parent = ((LinearLayout) txt_title_destination_comeback_city.getParent());
                    parent.setVisibility(View.VISIBLE);
                    txt_title_destination_comeback_city.setText(mDestinationCity2);
                    txt_title_origin_comeback_city.setText(mOriginCity2);

                    if (rdb_comeBack.isChecked()) {
                        parent.getChildAt(0).setVisibility(View.GONE);
                        parent.getChildAt(1).setVisibility(View.GONE);
                    } else {
                        parent.getChildAt(0).setVisibility(View.VISIBLE);
                        parent.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else
                    ((View) txt_title_destination_comeback_city.getParent()).setVisibility(View.GONE);

                // Stores this search's list as ALL_RESULT. The Handler is bound to the calling
                // thread's looper, so the list is drawn there after 500 ms.
                listMap.put(LastList.ALL_RESULT, items);
                new Handler().postDelayed(() -> updateList(items), 500);
                bringListView();

                // Stops any earlier countdown by clearing the flag and interrupting it, then sets
                // the flag again for the new thread. SystemClock.sleep keeps the interrupt status,
                // so the old thread still sees it after waking.
                if (mThread != null) {
                    mustThreadRunning = false;
                    mThread.interrupt();
                    mThread = null;
                }
                mustThreadRunning = true;
                // Results stay valid for 18 minutes, then the list is cleared
                mThread = new Thread(() -> {
                    // Starting from 18:00, each pass takes off one second and sleeps one second:
                    // the first pass gives 17:59, and the loop breaks on reaching 0:00. That is 18
                    // × 60 = 1080 passes, about 18 minutes.
                    int minutes = 18, seconds = 0;
                    while (!Thread.currentThread().isInterrupted() && mustThreadRunning && (minutes > 0 || seconds >= 0)) {
                        --seconds;
                        if (seconds < 0) {
                            seconds = 59;
                            --minutes;
                        }
                        SystemClock.sleep(1000);
                        if (seconds == 0 && minutes == 0)
                            break;
                    }
                    // Only a countdown that ran to the end still finds mustThreadRunning set and
                    // itself not interrupted; a new search interrupts it and a back press clears
                    // the flag, so an older thread never clears the current results.
                    if (mustThreadRunning && !Thread.currentThread().isInterrupted()) {
                        // Clearing the flag makes the timeout run once. The view work below goes
                        // through runOnUiThread because this runs on the countdown thread.
                        mustThreadRunning = false;
                        mainActivity.runOnUiThread(() -> {
                            txt_result_time.setVisibility(View.GONE);
                            bringInputArgsView();
                            try {
                                // If showing the snackbar fails, the error is printed and the
                                // clean-up below still runs.
                                Utils.snack(rly_root, R.string.result_credit_has_been_finished);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            cancelRequests();
                            // The adapter is told after clear(), so it re-reads whatever list it
                            // shows.
                            items.clear();
                            lst_flight.getAdapter().notifyDataSetChanged();
                        });
                    }
                });
                mThread.start();
            } else
                Utils.snack(rly_root, R.string.no_flight_fount);
        }
    }

    /**
     * Shows a list as a normal, non-pinned list.
     */
    private void updateList(List<RspFlightAvailability> availabilities) {
        updateList(availabilities, false);
    }

    private void updateList(List<RspFlightAvailability> availabilities, boolean isPin) {
        // Sets the result count, then fills each flight's return codes. For a return trip they are
        // its own outbound codes swapped; for multi-leg they are the chosen second-leg codes;
        // one-way leaves them alone. The flights are changed in place, so the same objects in
        // other stored lists see the new values.
        txt_flights_count.setText(availabilities.size() + " results");
        for (RspFlightAvailability availability : availabilities) {
            if (rdb_comeBack.isChecked()) {
                availability.setRet_origin_loc_code(availability.getDesti_loc_code());
                availability.setRet_desti_loc_code(availability.getOrigin_loc_code());
            } else if (rdb_multi_ways.isChecked()) {
                availability.setRet_origin_loc_code(mOrigin2);
                availability.setRet_desti_loc_code(mDestination2);
            }
        }
        // A new adapter is built on every call. isFilteredListShowing is true whenever the shown
        // list is smaller than the full result, for example 4 of 20, and that includes a pinned
        // list.
        FlightAdapter flightAdapter = new FlightAdapter(mainActivity, availabilities, this, isPin, rdb_multi_ways.isChecked());
        lst_flight.setAdapter(flightAdapter);
        Utils.runLayoutAnimation(lst_flight, R.anim.layout_animation_slide_right);
        isFilteredListShowing = availabilities.size() < items.size();
    }

    @Override
    public void onFError(Throwable e) {
        mainActivity.cancelLoading();
        stopRefresh();
        // The input form comes back only if no results are shown; a list already on screen stays
        // when a later request fails.
        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == 0)
            bringInputArgsView();
        Utils.snack(rly_root, R.string.server_error);
        Log.i("Error", String.valueOf(e.getMessage()));
    }

    @Override
    public void onFComplete() {
        mainActivity.setDataReceived(true);
        // The toolbar switches to results mode only when the last search returned at least one
        // flight.
        mainActivity.updateToolbar(items != null && items.size() > 0);
    }

    @Override
    public void onFSubscribe() {
        // A swipe refresh opens no loading overlay. For multi-leg, the title joins both
        // destination cities with four newlines.
        if (!isSwiped) {
            String title = rdb_multi_ways.isChecked() ? (mDestinationCity + "\n\n\n\n" + mDestinationCity2) : mDestinationCity;
            mainActivity.openLoading(mDestinationCity, title, false);
        }
    }

    @Override
    public void onTokenExpired() {
        // The new token arrives in onTokenReceived, which repeats the search.
        getNewToken(this);
    }

    @Override
    public Object onBackPressed() {
        // The shown list differs in size from the full result, so a filtered or pinned list is on
        // screen and back goes up one level. Example: 20 results, 8 filtered, 3 pinned shown.
        // Since 3 differs from 8, the filtered list returns; on the next back 8 equals 8, so the
        // filter is dropped and all 20 show. Only sizes are compared.
        if (lst_flight.getAdapter() != null &&
                lst_flight.getAdapter().getItemCount() != items.size()) {
            int count = lst_flight.getAdapter().getItemCount();
            List<RspFlightAvailability> filteredCities = listMap.get(LastList.FILTER_RESULT);
            List<RspFlightAvailability> allCities = listMap.get(LastList.ALL_RESULT);

            if (filteredCities != null && filteredCities.size() != count)
                updateList(listMap.get(LastList.FILTER_RESULT));
            else {
                filterAppliedBefore = false;
                listMap.remove(LastList.FILTER_RESULT);
                updateList(allCities);
            }
            return true;
        } else if (lay_flights_list.getVisibility() == View.VISIBLE) {
            isSwiped = false;
            bringInputArgsView();
            items.clear();
            mainActivity.updateToolbar(false);
            lst_flight.getAdapter().notifyDataSetChanged();
            cancelRequests();
            mustThreadRunning = false;
            filterAppliedBefore = false;
            pinList.clear();
            txt_pin_count.setText(pinList.size() + "");
            return true;
        } else if (mainActivity.isLoading()) {
            mainActivity.cancelLoading();
            return true;
        } else
            return false;
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // Repeats the search once a new token has been fetched after expiry.
        getFlights();
    }

    @Override
    public void onFilterChanged(CrystalRangeSeekbar rangeSeekbar, ArrayList<Airline> filteredAirLines, ArrayList<Airline> filteredReturnAirLines, ArrayList<Integer> filteredDeptCons, ArrayList<Integer> filteredReturnCons, ArrayList<Integer> filteredDeptStops, ArrayList<Integer> filteredReturnStops) {
        // The price limit counts as changed only if the open sheet's stored maximum differs from
        // the seek bar's selected maximum. If no sheet is found under its tag, the limit is not
        // checked.
        boolean isPriceLimitChanged = false;
        FilterBSDialogFragment filterBSDialogFragment = ((FilterBSDialogFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(FilterBSDialogFragment.class.getName()));
        if (filterBSDialogFragment != null) {
            isPriceLimitChanged = !filterBSDialogFragment.getmMaxValueHelper().equals(rangeSeekbar.getSelectedMaxValue());
            filterBSDialogFragment.dismiss();
        }
        // applyFilter stores the selections in the activity; hasPriceLimit, the time-limit checks
        // and getmFilter below read them back.
        mainActivity.applyFilter(rangeSeekbar, filteredAirLines, filteredReturnAirLines, filteredDeptCons, filteredReturnCons, filteredDeptStops, filteredReturnStops);
        List<RspFlightAvailability> filterCountries = new ArrayList<>();
        // Filters the full result, not the list on screen, so successive filters don't narrow each
        // other. A flight stays if it passes the price check (when that applies), its
        // departure-time and departure-connection checks, and, when it has a return flight number,
        // the return-time and return-connection checks. A return number that is null, "null" or
        // empty counts as one-way.
        for (RspFlightAvailability country : items) {
            if (isPriceLimitChanged && !mainActivity.hasPriceLimit(Utils.getFilterFee(country, false))) {
                mainActivity.hasPriceLimit(Utils.getFilterFee(country, false));
                Log.i("AVID", String.valueOf(Utils.getFilterFee(country, false)));
                continue;
            }
            // Only the first selected airline that matches the flight decides
            for (Airline c : mainActivity.getmFilter().getSelectedAirlines()) {
                if (c.getIataCode().equals(country.getDept_iata_code()) ||
                        c.getIataCode().equals(country.getRet_iata_code())) {

                    if (mainActivity.hasDeptMoveTimeLimit(country.getDept_time()) &&
                            filteredDeptCons.contains(country.getDept_con())) {
                        if (country.getRet_flight_no() == null ||
                                "null".equals(country.getRet_flight_no()) ||
                                "".equals(country.getRet_flight_no())) {
                            filterCountries.add(country);
                        } else if (mainActivity.hasRetMoveTimeLimit(country.getRet_dept_time()) && filteredReturnCons.contains(country.getRet_con())) {
                            filterCountries.add(country);
                        }
                    }
                    break;
                }
            }
        }
        // Saved as FILTER_RESULT for back presses. filterAppliedBefore keeps openFilterSheet from
        // rebuilding the filter options over the user's choices.
        listMap.put(LastList.FILTER_RESULT, filterCountries);
        updateList(filterCountries);
        filterAppliedBefore = true;
    }

    @Override
    public void onPin(RspFlightAvailability item) {
        // Nothing stops a duplicate add. isPin uses contains and onUnPin removes one matching
        // entry, both relying on RspFlightAvailability equality.
        pinList.add(item);
        txt_pin_count.setText(pinList.size() + "");
    }

    @Override
    public void onUnPin(RspFlightAvailability item) {
        pinList.remove(item);
        txt_pin_count.setText(pinList.size() + "");
    }

    @Override
    public boolean isPin(RspFlightAvailability item) {
        return pinList.contains(item);
    }

    @Override
    public void openFilterSheet() {
        // Filter options are built from the full result only while no filter has been applied
        // since the last search or reset.
        if (!filterAppliedBefore) {
            mainActivity.provideFilters(items);
        }
        Bundle b = new Bundle();
        // The sheet is added under its class name as a tag so onFilterChanged can find it and read
        // its stored maximum.
        b.putBoolean("KEY_IS_DOMESTIC", false);
        FilterBSDialogFragment domesticBSDialogFragment = new FilterBSDialogFragment();
        domesticBSDialogFragment.setArguments(b);
        domesticBSDialogFragment.setOnFilterSelectListener(this);
        domesticBSDialogFragment.show(mainActivity.getSupportFragmentManager(), FilterBSDialogFragment.class.getName());
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void openSortPopUp(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        // One-way trips get their own sort menu.
        if (rdb_one_way.isChecked())
            popupMenu.inflate(R.menu.sort_one_way);
        else
            popupMenu.inflate(R.menu.sort);

        popupMenu.setOnMenuItemClickListener(item -> {
            // Sorts the adapter's current list in place, then redraws it. isPin holds when that
            // list equals the stored PIN_RESULT list element by element, so a sorted pinned list
            // stays marked as pinned.
            List<RspFlightAvailability> list = ((FlightAdapter) lst_flight.getAdapter()).getItems();
            boolean isPin = listMap.get(LastList.PIN_RESULT) != null && list.equals(listMap.get(LastList.PIN_RESULT));
            Comparator<RspFlightAvailability> comparator = null;
            switch (item.getItemId()) {
                case R.id.menu_cheapest_price:
                    // Cheapest first, comparing each flight's fee from Utils.getFilterFee as a
                    // long.
                    comparator = (item1, t1) -> Long.valueOf(Utils.getFilterFee(item1, false)).compareTo(Long.valueOf(Utils.getFilterFee(t1, false)));
                    break;
                case R.id.menu_return_time:
                    comparator = (item1, t1) -> {
                        // Parses "HH:mm" return departure times and compares hours, then minutes
                        // on a tie; 09:05 sorts before 09:30. Every flight needs a return time in
                        // that form.
                        Integer hour1 = Integer.parseInt(item1.getRet_dept_time().split(":")[0]);
                        Integer hour2 = Integer.parseInt(t1.getRet_dept_time().split(":")[0]);
                        Integer minute1 = Integer.parseInt(item1.getRet_dept_time().split(":")[1]);
                        Integer minute2 = Integer.parseInt(t1.getRet_dept_time().split(":")[1]);
                        return hour1.compareTo(hour2) == 0 ? minute1.compareTo(minute2) : hour1.compareTo(hour2);
                    };
                    break;
                case R.id.menu_departure_time:
                    comparator = (item1, t1) -> {
                        // Same hour-then-minute order, applied to outbound departure times.
                        Integer hour1 = Integer.parseInt(item1.getDept_time().split(":")[0]);
                        Integer hour2 = Integer.parseInt(t1.getDept_time().split(":")[0]);
                        Integer minute1 = Integer.parseInt(item1.getDept_time().split(":")[1]);
                        Integer minute2 = Integer.parseInt(t1.getDept_time().split(":")[1]);
                        return hour1.compareTo(hour2) == 0 ? minute1.compareTo(minute2) : hour1.compareTo(hour2);
                    };
                    break;
            }

            // An unknown menu item leaves the order unchanged, but the list is still redrawn.
            if (comparator != null)
                Collections.sort(list, comparator);
            updateList(list, isPin);
            return false;
        });
        popupMenu.show();
    }
}
