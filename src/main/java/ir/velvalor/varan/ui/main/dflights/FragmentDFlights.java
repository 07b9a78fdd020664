/*
 * Runs the domestic flight search screen. The user picks origin and destination through
 * SearchActivity results and a date through a Persian date picker, then the search button asks the
 * activity's presenter for flights, which answers through the IDFlightView callbacks. A successful
 * result fills the list, is stored under LastList.ALL_RESULT in listMap, and starts a background
 * countdown that empties the list when it runs out. Filtering, sorting and pinning each rebuild
 * the adapter through updateList from items, a filtered copy or pinList. Back presses step from a
 * pinned or filtered view to the full list, then to the input form.
 */
package ir.velvalor.varan.ui.main.dflights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.Airline;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspDomesticFlight;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.BaseFragmentFlights;
import ir.velvalor.varan.ui.main.filter.FilterBSDialogFragment;
import ir.velvalor.varan.ui.main.interfaces.BackListener;
import ir.velvalor.varan.ui.main.interfaces.DFilterAndDSortListener;
import ir.velvalor.varan.ui.main.interfaces.DFlightPinListener;
import ir.velvalor.varan.ui.main.interfaces.OnApplyFilterListener;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class FragmentDFlights extends BaseFragmentFlights
        implements IDFlightView, BackListener.OnDFlight, OnApplyFilterListener, DFilterAndDSortListener, DFlightPinListener {

    /**
     * The two request codes only need to differ; onActivityResult uses them to decide whether the
     * returned airport fills origin or destination.
     */
    private static final int REQUEST_CODE_ORIGIN = 9555;
    private static final int REQUEST_CODE_DESTINATION = 5559;
    /**
     * Full departure list of the latest successful response; filtering, back navigation and
     * isFilteredListShowing all measure against it, and it stays null until the first success.
     */
    private List<RspDeparture> items;
    private Thread mThread;
    /**
     * Read by the countdown thread and written from the UI thread; setting it false ends the loop
     * at its next check and skips the expiry work.
     */
    private boolean mustThreadRunning = true;
    /**
     * Keyed by LastList values; holds the full result and, once the pin bar is tapped, the pin
     * list, so back navigation and sorting can tell which list is on screen.
     */
    private HashMap<Enum, List<RspDeparture>> listMap;
    /**
     * Pinned departures survive a result expiry and are cleared only when back resets the screen;
     * lookups use RspDeparture equality through List.contains and remove.
     */
    private List<RspDeparture> pinList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight, container, false);
        ButterKnife.bind(this, view);

        // Runs before the view is returned, so the ButterKnife-bound fields exist; it also creates
        // listMap.
        setUpViews();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with the activity as the presenter's view, back handler and
        // filter/sort target; results reach this fragment only after these calls.
        mainActivity.attachDFlightViewToPresenter(this);
        mainActivity.setOnDFlightBackClickListener(this);
        mainActivity.setDFilterAndDSortListener(this);
    }


    @OnClick(R.id.btn_search)
    public void getFlights() {
        // Ignored while a request is loading, so repeated taps do not start duplicate searches.
        if (!mainActivity.isLoading())
            getFlightAvailability(true);
    }

    @OnClick(R.id.txt_move_date)
    public void openDatePicker(final TextView view) {

        final PersianCalendar todayCal = new PersianCalendar();
        long cal = todayCal.getTimeInMillis();
        if (lastMoveGrgDate > 0)
            cal = lastMoveGrgDate;

        // The picker reports a zero-based month, so each use adds one: index 0 becomes Jalali
        // month 1. The pick is converted to Gregorian and stored in mMoveGrgDate as
        // year-month-day, with month and day passed through Utils.zerolize; lastMoveGrgDate keeps
        // the picked time in milliseconds.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            PersianDate pDate = new PersianDate();
            pDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);
            int[] g = pDate.toGregorian(year, monthOfYear + 1, dayOfMonth);
            String grgDate = g[0] + "-" + Utils.zerolize(g[1]) + "-" + Utils.zerolize(g[2]);
            mMoveGrgDate = grgDate;
            lastMoveGrgDate = pDate.getTime();

            view.setText(pDate.dayName(year, monthOfYear + 1, dayOfMonth) + " "
                    + dayOfMonth + " " + pDate.monthName(monthOfYear + 1) + " " + year);

            dialog.dismiss();
        },
                todayCal.getPersianYear(),
                todayCal.getPersianMonth(),
                todayCal.getPersianDay());
        // Highlights today and the day five days later (5 × 86400000 ms); setMinDate stops any day
        // before today from being picked.
        datePickerDialog.setHighlightedDays(new PersianCalendar[]{
                new PersianCalendar(System.currentTimeMillis()),
                new PersianCalendar(System.currentTimeMillis() + 5 * 86400000L)
        });
        datePickerDialog.setMinDate(todayCal);
        datePickerDialog.show(mainActivity.getFragmentManager(), "PersianDatepickerdialog");
    }


    @OnClick({R.id.txt_origin, R.id.txt_destination})
    public void gotToSearchActivity(TextView view) {
        // Destination title and landing icon are the defaults; only the origin view switches to
        // the origin title and take-off icon.
        String fragmentTitle = getString(R.string.destination_airport);
        int res = R.drawable.ic_landing;
        if (view.getId() == R.id.txt_origin) {
            fragmentTitle = getString(R.string.origin_airport);
            res = R.drawable.ic_take_off;
        }

        // Const.INTERNAL goes to SearchActivity, and onActivityResult accepts a result only when
        // it comes back as SERVICE_TYPE.
        startActivityForResult(SearchActivity.newIntent(mainActivity,
                Const.INTERNAL,
                "Domestic",
                fragmentTitle,
                res), view.getId() == R.id.txt_origin ? REQUEST_CODE_ORIGIN : REQUEST_CODE_DESTINATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, missing data or a result for another service type leaves the current
        // selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null || data.getIntExtra("SERVICE_TYPE", -1) != Const.INTERNAL)
            return;

        RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");

        // The label joins the Persian airport name and Persian city, while the request itself uses
        // the airport abbreviation and English city name.
        String mText = Utils.escapeNull(airport.getFa_name(), false) + Utils.escapeNull(airport.getCity_fa());

        // Any other request code falls through with no change.
        switch (requestCode) {
            case REQUEST_CODE_DESTINATION:
                txt_destination.setText(mText);
                mDestination = airport.getAbb();
                mDestinationCity = airport.getCity_en();
                break;
            case REQUEST_CODE_ORIGIN:
                txt_origin.setText(mText);
                mOrigin = airport.getAbb();
                mOriginCity = airport.getCity_en();
                break;
        }
    }


    @Override
    public void onDfReceived(RspDomesticFlight domesticFlight) {
        // Runs for every response, successful or not, so the swipe-refresh indicator always ends.
        stopRefresh();
        mustThreadRunning = true;

        if (domesticFlight.isSuccess()) {
            items = domesticFlight.getItems().getDeparture();

            // A successful but empty result only shows the no-flights message; an unsuccessful
            // response changes nothing beyond stopping the refresh.
            if (items.size() > 0) {

                mainActivity.updateToolbar(true);
                setFlightPublicInformationText(true);
                // A trailing newline is cut off, so a city stored as "X\n" is shown as "X".
                txt_title_origin_city.setText(mOriginCity.endsWith("\n") ? mOriginCity.substring(0, mOriginCity.length() - 1) : mOriginCity);
                txt_title_destination_city.setText(mDestinationCity.endsWith("\n") ? mDestinationCity.substring(0, mDestinationCity.length() - 1) : mDestinationCity);
                listMap.put(LastList.ALL_RESULT, items);

                // The adapter is set half a second later; bringListView below switches to the list
                // layout at once.
                new Handler().postDelayed(() -> updateList(items), 500);

                bringListView();

                // Any earlier countdown is stopped first by clearing the flag and interrupting it,
                // so its loop and expiry check end and only the newest result keeps a timer.
                if (mThread != null) {
                    mustThreadRunning = false;
                    mThread.interrupt();
                    mThread = null;
                }

                mustThreadRunning = true;
                // Results expire after 9 minutes
                mThread = new Thread(() -> {
                    // Counts down one second per pass from 9:00: the first pass turns 9:00 into
                    // 8:59, and after 540 passes of about a second each the count reaches 0:00 and
                    // the loop breaks.
                    int min, sec;
                    min = 9;
                    sec = 0;
                    while (mustThreadRunning && (min > 0 || sec >= 0) && !Thread.currentThread().isInterrupted()) {
                        sec--;
                        if (sec < 0) {
                            sec = 59;
                            min--;
                        }

                        SystemClock.sleep(1000);
                        if (sec == 0 && min == 0) break;
                    }

                    // Expiry runs only if no new search or back press stopped this timer; clearing
                    // the flag here makes it happen once.
                    if (mustThreadRunning && !Thread.currentThread().isInterrupted()) {
                        mustThreadRunning = false;
                        // View changes must run on the UI thread, not on this countdown thread.
                        mainActivity.runOnUiThread(() -> {
                            txt_result_time.setVisibility(View.GONE);
                            bringInputArgsView();
                            cancelRequests();
                            // A failing snackbar is caught so the list clearing below still runs.
                            try {
                                Utils.snack(rly_root, R.string.result_credit_has_been_finished);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The count passed is the number of rows the adapter held before its
                            // list was cleared.
                            int shownCount = lst_flight.getAdapter().getItemCount();
                            ((DFlightAdapter) lst_flight.getAdapter()).getItems().clear();
                            items.clear();
                            lst_flight.getAdapter().notifyItemRangeRemoved(0, shownCount);
                            // Pins are kept through expiry; only their count label is refreshed.
                            txt_pin_count.setText(pinList.size() + "");
                        });
                    }
                });
                mThread.start();

            } else
                Utils.snack(rly_root, R.string.no_flight_fount);
        }
    }

    private void updateList(List<RspDeparture> data) {
        updateList(data, false);
    }

    private void updateList(List<RspDeparture> data, boolean isPin) {
        // Every call replaces the adapter instead of updating it, so sorted, filtered and pinned
        // views each get a fresh adapter and the slide animation.
        txt_flights_count.setText(data.size() + " results");
        DFlightAdapter adapter = new DFlightAdapter(mainActivity, data, this, isPin);
        lst_flight.setAdapter(adapter);
        Utils.runLayoutAnimation(lst_flight, R.anim.layout_animation_slide_right);

        // True when fewer rows are shown than the full result; 8 filtered of 20 gives true, while
        // all 20 gives false.
        isFilteredListShowing = data.size() < items.size();
    }

    @Override
    public void onDfError(Throwable e) {
        mainActivity.cancelLoading();
        stopRefresh();
        // Falls back to the input form only when no results are on screen, so an error during a
        // refresh keeps the old list visible.
        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == 0)
            bringInputArgsView();
        Utils.snack(rly_root, R.string.server_error);

        // String.valueOf turns a null message into "null" text for the log.
        Log.i("Error", String.valueOf(e.getMessage()));
    }

    @Override
    public void onDfComplete() {
        mainActivity.setDataReceived(true);
        // The toolbar shows its result state only when items holds at least one flight; null
        // before the first success counts as none.
        mainActivity.updateToolbar(items != null && items.size() > 0);
    }

    @Override
    public void onDfSubscribe() {
        // A swipe refresh has its own indicator, so the full loading view opens only for searches
        // not started by swiping.
        if (!isSwiped)
            mainActivity.openLoading(mDestinationCity, mDestinationCity, true);
    }


    @Override
    public void onTokenExpired() {
        // Fetches a new token with this as listener; onTokenReceived then repeats the search
        // through getFlights.
        getNewToken(this);
    }

    @Override
    public Object onBackPressed() {
        // True means the back press was handled here; false lets the activity handle it.
        Boolean resultBack = true;

        // With no adapter or the full list on screen: back from results resets the search state,
        // pins and filter flag and stops the countdown; while loading it cancels the request;
        // otherwise it reports the press unhandled.
        if (lst_flight.getAdapter() == null || (lst_flight.getAdapter() != null && lst_flight.getAdapter().getItemCount() == items.size())) {
            if (lay_flights_list.getVisibility() == View.VISIBLE) {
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
            } else if (mainActivity.isLoading())
                mainActivity.cancelLoading();
            else
                resultBack = false;
        } else {
            // A filtered or pinned list is shown. With 20 results, 8 filtered and 3 pinned on
            // screen, the first back shows the 8 filtered rows because 3 differs from 8; the next
            // back finds 8 equal to 8, drops the filter and shows all 20.
            int itemCount = lst_flight.getAdapter().getItemCount();
            List<RspDeparture> filtered = listMap.get(LastList.FILTER_RESULT);
            List<RspDeparture> all = listMap.get(LastList.ALL_RESULT);

            if (filtered != null && filtered.size() != itemCount) {
                updateList(listMap.get(LastList.FILTER_RESULT));
            } else {
                filterAppliedBefore = false;
                listMap.remove(LastList.FILTER_RESULT);
                updateList(all);
            }
        }

        return resultBack;
    }

    @Override
    public void onTokenReceived(RspToken tokenDetail) {
        getFlights();
    }

    @Override
    public void onFilterChanged(final CrystalRangeSeekbar seekbar, final ArrayList<Airline> totalAirline, final ArrayList<Airline> selectedAirline, final ArrayList<Integer> totalArrivalTime, final ArrayList<Integer> selectedArrivalTime, final ArrayList<Integer> totalDepartureTime, final ArrayList<Integer> selectedDepartureTime) {
        FilterBSDialogFragment filterBSDialogFragment = (FilterBSDialogFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag(FilterBSDialogFragment.class.getName());
        // Closes the filter sheet if it is still shown before the filter is applied.
        if (filterBSDialogFragment != null)
            filterBSDialogFragment.dismiss();

        // The activity stores the chosen limits first, because hasPriceLimit, getmFilter and
        // hasDeptMoveTimeLimit below read them.
        mainActivity.applyFilter(seekbar, totalAirline, selectedAirline, totalArrivalTime, selectedArrivalTime, totalDepartureTime, selectedDepartureTime);
        List<RspDeparture> filteredItem = new ArrayList<>();
        // Keeps a departure whose fee is inside the price range, whose IATA code matches a
        // selected airline and whose departure time is inside the time range. The break after the
        // first matching airline adds each departure at most once, and filtering always starts
        // from items, not from the list on screen.
        for (RspDeparture rspDeparture : items) {
            if (mainActivity.hasPriceLimit(Utils.getFilterFee(rspDeparture, false))) {
                for (Airline airline : mainActivity.getmFilter().getSelectedAirlines()) {
                    if (airline.getIataCode().equals(rspDeparture.getIataCode())) {
                        if (mainActivity.hasDeptMoveTimeLimit(rspDeparture.getDeptTime()))
                            filteredItem.add(rspDeparture);
                        break;
                    }
                }
            }
        }

        updateList(filteredItem);
        // Filter options now exist, so openFilterSheet stops rebuilding them from items and the
        // previous choices stay in the sheet.
        filterAppliedBefore = true;
    }

    @Override
    public void openFilterSheet() {
        if (!filterAppliedBefore)
            mainActivity.provideDFilters(items);
        Bundle bundle = new Bundle();
        // The listener routes the user's choice back to onFilterChanged, and the class-name tag is
        // what onFilterChanged uses to find and dismiss the sheet.
        bundle.putBoolean("KEY_IS_DOMESTIC", true);
        FilterBSDialogFragment filterBSDialogFragment = new FilterBSDialogFragment();
        filterBSDialogFragment.setArguments(bundle);
        filterBSDialogFragment.setOnFilterSelectListener(this);
        filterBSDialogFragment.show(mainActivity.getSupportFragmentManager(), FilterBSDialogFragment.class.getName());
    }

    @Override
    public void openSortPopUp(View view) {
        final PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.sort_one_way);
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            // Sorts the adapter's current list in place, so a filtered or pinned view stays that
            // way; isPinList is worked out before sorting so the rebuilt adapter keeps pin mode.
            List<RspDeparture> rspDepartureList = ((DFlightAdapter) lst_flight.getAdapter()).getItems();
            boolean isPinList = listMap.get(LastList.PIN_RESULT) != null && rspDepartureList.equals(listMap.get(LastList.PIN_RESULT));
            Comparator<RspDeparture> comparator = null;

            switch (item.getItemId()) {
                case R.id.menu_cheapest_price:
                    // Departures with seats and a nonzero fee rank ahead of the rest, ordered by
                    // fee. A 500 fee with 3 seats comes before any flight with 0 seats, and two
                    // unbookable flights compare equal.
                    comparator = (o1, o2) -> {
                        //Check empty capacities for sorting
                        Integer check1 = (o1.getCapacity() != 0 && Utils.getFilterFee(o1, false) != 0) ? 0 : 1;
                        Integer check2 = (o2.getCapacity() != 0 && Utils.getFilterFee(o2, false) != 0) ? 0 : 1;
                        if (check1 == 0 && check2 == 0)
                            return Long.valueOf(Utils.getFilterFee(o1, false)).compareTo(Utils.getFilterFee(o2, false));
                        else
                            return check1.compareTo(check2);
                    };
                    break;

                case R.id.menu_departure_time:
                    // Expects "HH:mm" text and compares hour, then minute, so "08:05" comes before
                    // "08:30"; the same availability rule puts unbookable flights last.
                    comparator = (o1, o2) -> {
                        //Split departure time into hours and minutes
                        Integer timeOne_1 = Integer.parseInt(o1.getDeptTime().split(":")[0]);
                        Integer timeTwo_1 = Integer.parseInt(o2.getDeptTime().split(":")[0]);

                        Integer timeOne_2 = Integer.parseInt(o1.getDeptTime().split(":")[1]);
                        Integer timeTwo_2 = Integer.parseInt(o2.getDeptTime().split(":")[1]);

                        //Check empty capacities for sorting
                        Integer check1 = (o1.getCapacity() != 0 && Utils.getFilterFee(o1, false) != 0) ? 0 : 1;
                        Integer check2 = (o2.getCapacity() != 0 && Utils.getFilterFee(o2, false) != 0) ? 0 : 1;
                        if (check1 == 0 && check2 == 0)
                            return timeOne_1.compareTo(timeTwo_1) == 0 ? timeOne_2.compareTo(timeTwo_2) : timeOne_1.compareTo(timeTwo_1);
                        else
                            return check1.compareTo(check2);
                    };
                    break;
            }
            //Sort item based on selected menu
            if (comparator != null)
                Collections.sort(rspDepartureList, comparator);

            updateList(rspDepartureList, isPinList);
            return false;
        });
        popupMenu.show();
    }

    @Override
    public void onPin(RspDeparture item) {
        // Appends even when the departure is already pinned, and onUnPin removes one matching
        // entry per call.
        pinList.add(item);
        txt_pin_count.setText(pinList.size() + "");
    }

    @Override
    public void onUnPin(RspDeparture item) {
        pinList.remove(item);
        txt_pin_count.setText(pinList.size() + "");
    }

    @Override
    public boolean isPin(RspDeparture item) {
        // Uses RspDeparture equality, so an equal object from a later search also counts as
        // pinned.
        return pinList.contains(item);
    }

    private void setUpViews() {
        // The return-date row is hidden on this screen.
        lay_come_back_date.setVisibility(View.GONE);
        setUpPublicViews(true);
        setDefaultValues(true);

        // With at least one pin, stores pinList under PIN_RESULT so the sort popup can recognise
        // it, then shows it in pin mode; with no pins the tap does nothing.
        lay_pin.setOnClickListener(v -> {
            if (pinList.size() > 0) {
                listMap.put(LastList.PIN_RESULT, pinList);
                updateList(pinList, true);
            }
        });
        // Created after the click listener is set; it is first used only when a click or a result
        // arrives.
        listMap = new HashMap<>();
    }
}
