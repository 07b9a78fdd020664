/*
 * Runs the transfer-route search screen. The user picks an origin and a destination through
 * SearchActivity, chooses one way or round trip, picks Persian-calendar dates with hour and minute
 * spinners, and submits a ReqSearchRoute through the hosting MainActivity. The fragment registers
 * itself as that activity's presenter view, and results come back through onSubscribe,
 * onDataReceived, onComplete, onError and onTokenExpired. The request object and the selected-date
 * fields are shared state: the pickers fill them in step by step, and searchRoutes reads them. A
 * result swaps the input form for a RouteAdapter list, and the back key steps that swap back in
 * reverse.
 */
package ir.velvalor.varan.ui.main.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;
import ir.velvalor.varan.models.api.response.RspSearchLocation;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.interfaces.BackListener;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;

import org.parceler.Parcels;

import saman.zamani.persiandate.PersianDate;

public class FragmentTransfer extends Fragment implements ITransferView, BackListener.OnTransfer {

    private MainActivity mainActivity;
    /**
     * True from startRefresh until stopRefresh. A swipe while it is true cancels the refresh
     * instead of starting a second search.
     */
    private boolean isSwiped;

    @BindView(R.id.rdb_with_return) public RadioButton rdb_with_return;
    @BindView(R.id.rdb_without_return) public RadioButton rdb_without_return;

    @BindView(R.id.lay_origin) public LinearLayout lay_origin;
    @BindView(R.id.lay_destination) public LinearLayout lay_destination;

    @BindView(R.id.txt_origin) public TextView txt_origin;
    @BindView(R.id.txt_destination) public TextView txt_destination;

    @BindView(R.id.txt_dept_date) public TextView txt_dept_date;
    @BindView(R.id.spn_dept_hour) public Spinner spn_dept_hour;
    @BindView(R.id.spn_dept_minute) public Spinner spn_dept_minute;

    @BindView(R.id.lay_return_date_titles) public LinearLayout lay_return_date_titles;
    @BindView(R.id.lay_return_date) public LinearLayout lay_return_date;

    @BindView(R.id.txt_ret_date) public TextView txt_ret_date;
    @BindView(R.id.spn_ret_hour) public Spinner spn_ret_hour;
    @BindView(R.id.spn_ret_minute) public Spinner spn_ret_minute;


    @BindView(R.id.lay_swipe) public SwipeRefreshLayout lay_swipe;
    @BindView(R.id.txt_flights_count) public TextView txt_route_count;
    @BindView(R.id.txt_city_or_hotel_searched) public TextView txt_route_searched;
    @BindView(R.id.lst_flight) public RecyclerView lst_route;
    @BindView(R.id.prg_load) ProgressView prg_load;


    @BindView(R.id.lay_flights_list) public RelativeLayout lay_flights_list;
    @BindView(R.id.lay_input_args) public ScrollView lay_input_args;


    @Override
    public void onAttach (Context context) {
        super .onAttach (context);

        // The host must be a MainActivity, since every later callback goes through this cast
        // reference.
        mainActivity = ((MainActivity)getActivity());

        // The request is created only when it is absent, so origin and destination ids chosen
        // earlier survive a detach and reattach of the same fragment instance.
        if (reqSearchRoute == null)
            reqSearchRoute = new ReqSearchRoute ();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_transfer, container, false);
        ButterKnife.bind (this, view);

        setUpViews ();

        return view;
    }

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        // This runs after ButterKnife.bind in onCreateView, so presenter callbacks that touch
        // bound views find them already set.
        mainActivity.attachTransferViewToPresenter (this);
        mainActivity.setOnTransferBackClickListener (this);
    }

    private void setUpViews () {
        LinearLayoutManager llm = new LinearLayoutManager (mainActivity);
        lst_route.setLayoutManager (llm);

        lay_swipe.setColorSchemeResources (R.color.colorPrimaryDark);
        // The first swipe starts the spinner and a search. Swiping again while a search is in
        // progress only stops the refresh.
        lay_swipe.setOnRefreshListener (() -> {
            if (!isSwiped) {
                startRefresh ();
                searchRoutes ();
            } else
                stopRefresh ();
        });

        // Both radio buttons share this listener so they act as one group. When either becomes
        // checked, each button is set to whether it fired the event, which unchecks the other. The
        // return-date rows are then shown or hidden to match. Uncheck events are ignored, so the
        // setChecked(false) made here does not toggle again.
        CompoundButton.OnCheckedChangeListener activeCheckChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                rdb_with_return.setChecked (rdb_with_return == buttonView);
                rdb_without_return.setChecked (rdb_without_return == buttonView);

                Utils.animate (lay_return_date_titles, rdb_with_return.isChecked ());
                Utils.animate (lay_return_date, rdb_with_return.isChecked ());
            }
        };

        ((LinearLayout) rdb_with_return.getParent ()).setOnClickListener (v -> rdb_with_return.setChecked (true));
        ((LinearLayout) rdb_without_return.getParent ()).setOnClickListener (v -> rdb_without_return.setChecked (true));

        rdb_with_return.setOnCheckedChangeListener (activeCheckChangeListener);
        rdb_without_return.setOnCheckedChangeListener (activeCheckChangeListener);

        // Hours are zero-padded to two digits: 7 becomes "07" and 13 stays "13". Minutes only come
        // in quarter hours.
        String[] hours = new String[24];
        String[] minutes = {"00", "15", "30", "45"};
        for (int i = 0; i < hours.length; i++)
            hours[i] = (i < 10 ? "0" : "") + String.valueOf (i);

        // One adapter per array serves both the departure and the return spinner, so both offer
        // the same choices.
        ArrayAdapter hour_adapter = new ArrayAdapter (mainActivity, R.layout.row_spn, hours);
        hour_adapter.setDropDownViewResource (R.layout.row_spn_dropdown);
        spn_dept_hour.setAdapter (hour_adapter);
        spn_ret_hour.setAdapter (hour_adapter);

        ArrayAdapter min_adapter = new ArrayAdapter (mainActivity, R.layout.row_spn, minutes);
        min_adapter.setDropDownViewResource (R.layout.row_spn_dropdown);
        spn_dept_minute.setAdapter (min_adapter);
        spn_ret_minute.setAdapter (min_adapter);

        addSpinnersClickListener (spn_dept_hour, spn_ret_hour, spn_dept_minute, spn_ret_minute);
    }

    /**
     * Each spinner must sit in a RelativeLayout whose child at index 1 is a TextView. On every
     * selection that label is overwritten with the chosen item, for example "08".
     */
    private void addSpinnersClickListener (Spinner... spinners) {
        for (Spinner spinner : spinners)
            spinner.setOnItemSelectedListener ((parent, v, pos, id) -> {
                TextView txt = (TextView) ((RelativeLayout)spinner.getParent ()).getChildAt (1);
                txt.setText (spinner.getSelectedItem ().toString ());
            });
    }

    /**
     * Refreshing is set only when it is not already on, and the flag is raised so the next swipe
     * cancels instead.
     */
    public void startRefresh () {
        if (!lay_swipe.isRefreshing ())
            lay_swipe.setRefreshing (true);

        isSwiped = true;
    }

    /**
     * This is the single teardown used by a cancelling swipe, onComplete and onError. Besides the
     * swipe spinner, it also hides the loading dialog and the progress view.
     */
    public void stopRefresh () {
        if (lay_swipe.isRefreshing ())
            lay_swipe.setRefreshing (false);

        isSwiped = false;

        Utils.hideLoadingDialog ();
        prg_load.setVisibility (View.GONE);
    }


    /**
     * Built up across screens: went_id and return_id come from onActivityResult, while the type
     * and the date-times come from searchRoutes.
     */
    private ReqSearchRoute reqSearchRoute;
    /**
     * Epoch milliseconds of the chosen departure and return days, or 0 when none is chosen. They
     * set the return picker's minimum and decide when a stale return date is cleared.
     */
    private long selectedDeptDateLong;
    private long selectedRetDateLong;
    /**
     * Gregorian year-month-day strings with no zero padding, so {Y, 3, 5} becomes "Y-3-5". They
     * stay null until a date is picked.
     */
    private String selectedDeptDate;
    private String selectedRetDate;

    /**
     * The checks run in order, and the first failure shows a toast and returns. Type 1 means one
     * way and 2 means with return, and it is set before the date check. The spinner time is
     * appended as "Y-3-5 08:15:00". A return date is required and written only for a round trip.
     * This method is also reached by swipe refresh and by onTokenReceived.
     */
    @OnClick (R.id.btn_search)
    public void searchRoutes () {
        if (!reqSearchRoute.isObjectReady ()) {
            Toast.makeText (mainActivity, "fill all fields", Toast.LENGTH_SHORT).show ();
            return;
        }

        reqSearchRoute.setType (rdb_without_return.isChecked () ? 1 : 2);

        if (selectedDeptDate == null) {
            Toast.makeText (mainActivity, "fill date", Toast.LENGTH_SHORT).show ();
            return;
        } else
            reqSearchRoute.setWent_date (selectedDeptDate + " " + spn_dept_hour.getSelectedItem ().toString ()
                    + ":" + spn_dept_minute.getSelectedItem ().toString () + ":00");

        if (rdb_with_return.isChecked ()) {
            if (selectedRetDate == null) {
                Toast.makeText (mainActivity, "fill return date", Toast.LENGTH_SHORT).show ();
                return;
            } else
                reqSearchRoute.setReturn_date (selectedRetDate + " " + spn_ret_hour.getSelectedItem ().toString ()
                        + ":" + spn_ret_minute.getSelectedItem ().toString () + ":00");
        }

        this.mainActivity.searchRoutes (reqSearchRoute);
    }

    @OnClick ({R.id.txt_dept_date, R.id.txt_ret_date})
    public void openDatePicker (TextView view) {
        // Departure can start no earlier than 24 hours from now. For the return picker, the
        // minimum becomes the stored departure plus two days, and a return pick is refused until a
        // departure exists.
        long min = System.currentTimeMillis () + 1000 * 60 * 60 * 24; // 1 day

        if (view.getId () == R.id.txt_ret_date) {
            if (selectedDeptDateLong == 0) {
                Toast.makeText (mainActivity, "select Departure date first", Toast.LENGTH_SHORT).show ();
                return;
            } else
                min = selectedDeptDateLong + (1000 * 60 * 60 * 24 * 2); // 2 days
        }

        PersianCalendar persianCalendar = new PersianCalendar (min);
        // The picker's monthOfYear is zero-based, hence the +1 each time the Jalali date is used
        // or converted to Gregorian.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance ((dialog, year, monthOfYear, dayOfMonth) -> {
            PersianDate persianDate = new PersianDate ();
            persianDate.initJalaliDate (year, monthOfYear + 1, dayOfMonth);

            int[] dateGR = persianDate.toGregorian (year, monthOfYear + 1, dayOfMonth);
            if (view.getId () == R.id.txt_dept_date)
                selectedDeptDate = dateGR[0] + "-" + dateGR[1] + "-" + dateGR[2];
            else if (view.getId () == R.id.txt_ret_date)
                selectedRetDate = dateGR[0] + "-" + dateGR[1] + "-" + dateGR[2];

            // The label text is the day name, the day number, the month name and the Jalali year.
            String dateString = persianDate.dayName (year, monthOfYear + 1, dayOfMonth) + " " + dayOfMonth + " " + persianDate.monthName (monthOfYear + 1) + " " + year;

            if (view.getId () == R.id.txt_dept_date) {
                // If the new departure is on or after the stored return, the return millis and
                // label are dropped. With no return stored the value is 0, so this always happens.
                if (persianDate.getTime () >= selectedRetDateLong) {
                    selectedRetDateLong = 0;
                    selectedRetDate = null;
                    txt_ret_date.setText ("");
                }

                selectedDeptDateLong = persianDate.getTime ();
            } else if (view.getId () == R.id.txt_ret_date)
                selectedRetDateLong = persianDate.getTime ();

            view.setText (dateString);

            dialog.dismiss ();

            // For a round trip whose return label is still empty, picking a departure opens the
            // return picker at once through a synthetic click. That click now sees a nonzero
            // departure.
            if (rdb_with_return.isChecked () && view.getId () == R.id.txt_dept_date
                    && txt_ret_date.getText ().toString ().isEmpty ())
                txt_ret_date.performClick ();
        }, persianCalendar.getPersianYear (), persianCalendar.getPersianMonth (), persianCalendar.getPersianDay ());
        // Today and today plus five days are highlighted. Five days in milliseconds, 432,000,000,
        // still fits in an int.
        PersianCalendar[] customDays = {
                new PersianCalendar (System.currentTimeMillis ()),
                new PersianCalendar (System.currentTimeMillis () + 1000 * 60 * 60 * 24 * 5) // 5 days
        };
        datePickerDialog.setHighlightedDays (customDays);

        // The dialog opens at the minimum date, and setMinDate greys out anything earlier.
        datePickerDialog.setMinDate (persianCalendar);
        datePickerDialog.show (mainActivity.getFragmentManager (), "PersianDatepickerdialog");
    }


    /**
     * These codes record which field launched SearchActivity, so onActivityResult can send the
     * chosen location back to the right place.
     */
    private static final int REQUEST_CODE_TRANSFER_ORIGIN = 3365;
    private static final int REQUEST_CODE_TRANSFER_DESTINATION = 5821;

    @OnClick ({R.id.txt_origin, R.id.txt_destination})
    public void gotToSearchActivity (TextView view) {
        // The title defaults to the destination label and switches to the origin label when the
        // origin was tapped. The service type 4 passed here is what onActivityResult checks in
        // SERVICE_TYPE.
        String title = getString (R.string.destination_airport);
        title = view.getId () == R.id.txt_origin ? getString (R.string.origin_airport) : title;

        Intent intent = SearchActivity.newIntent (mainActivity, Const.TRANSFER, null, title, R.drawable.ic_location);
        startActivityForResult (intent, view.getId () == R.id.txt_origin ? REQUEST_CODE_TRANSFER_ORIGIN : REQUEST_CODE_TRANSFER_DESTINATION);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // A result is used only when it is RESULT_OK, has data and carries SERVICE_TYPE 4. An
        // origin choice sets went_id and the origin label, and a destination choice sets
        // return_id.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra ("SERVICE_TYPE", -1) == Const.TRANSFER) {
            RspSearchLocation.Location selectedLocation = Parcels.unwrap (data.getParcelableExtra ("TRANSFER_LOCATION"));

            if (requestCode == REQUEST_CODE_TRANSFER_ORIGIN) {
                txt_origin.setText (selectedLocation.getName_fa ());
                reqSearchRoute.setWent_id (selectedLocation.getId ());
            } else if (requestCode == REQUEST_CODE_TRANSFER_DESTINATION) {
                txt_destination.setText (selectedLocation.getName_fa ());
                reqSearchRoute.setReturn_id (selectedLocation.getId ());
            }
        }
    }

    @Override
    public void onSubscribe () {
        Utils.showLoadingDialog (mainActivity);
    }

    @Override
    public void onDataReceived (RspSearchRoute response) {
        // The list starts coming in before the loading dialog closes, and the adapter is filled
        // while the list animates in.
        bringListView ();
        Utils.hideLoadingDialog ();
        updateList (response.getResult ());
    }

    /**
     * The adapter gets the Persian date labels shown on screen, not the Gregorian request strings.
     * The title starts on the outbound leg with the number of went routes.
     */
    private void updateList (RspSearchRoute.RouteItem routeItem) {
        String[] dates = {txt_dept_date.getText ().toString (),
                txt_ret_date.getText ().toString ()};

        RouteAdapter routeAdapter = new RouteAdapter (mainActivity, routeItem, dates, this);
        lst_route.setAdapter (routeAdapter);

        setupTitle (true, routeItem.getWent ().size ());
    }

    @Override
    public void setupTitle (boolean isWent, int size) {
        // The count text is the size followed by a fixed word, for example "3 " plus that word.
        txt_route_count.setText (size + " " + "نتیجه");

        String origin = txt_origin.getText ().toString ();
        String destination = txt_destination.getText ().toString ();
        // For the return leg (isWent false), the origin and destination labels swap places in the
        // formatted string.
        String route = isWent ? getString (R.string.went_service, origin, destination) :
                getString (R.string.return_service, destination, origin);

        txt_route_searched.setTextSize (TypedValue.COMPLEX_UNIT_DIP, 10);
        txt_route_searched.setText (route);
        txt_route_searched.setGravity (Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        Utils.runLayoutAnimation (lst_route, R.anim.layout_animation_slide_right);
    }

    /**
     * The chosen routes go to BuyTicketActivity with type 4 and the session id. The list is
     * wrapped with Parcels so it can travel inside the Intent.
     */
    @Override
    public void onSelectRoutes (String sessionId, ArrayList<RspSearchRoute.RouteItem.Route> routeArrayList) {
        Intent intent = new Intent (mainActivity, BuyTicketActivity.class);
        intent.putExtra ("KEY_TYPE", 4);
        intent.putExtra ("SESSION_ID", sessionId);
        intent.putExtra ("KEY_OBJECT", Parcels.wrap (routeArrayList));
        startActivity (intent);
    }

    @Override
    public void onComplete () {
        // Ends the loading state and switches the activity toolbar to its results mode with true.
        stopRefresh ();
        mainActivity.updateToolbar (true);
    }

    @Override
    public void onError (Throwable error) {
        Log.i ("Error", String.valueOf (error.getMessage ()));
        Utils.hideLoadingDialog ();
        stopRefresh ();
        prg_load.setVisibility (View.GONE);

        // The form comes back only when no results are shown. An error while a list is already
        // filled leaves that list in place.
        if (lst_route.getAdapter () == null || lst_route.getAdapter ().getItemCount () == 0)
            bringInputArgsView ();
    }

    /**
     * The list fades in after 150 ms while the form shrinks away over 300 ms. When the shrink
     * ends, the form is removed, the tabs are hidden and paging is switched off, so the user
     * cannot swipe to another tab.
     */
    public void bringListView () {
        new Handler ().postDelayed (() -> {
            lay_flights_list.setVisibility (View.VISIBLE);
            lay_flights_list.animate ().alpha (1f).scaleX (1f).scaleY (1f).setDuration (200);
        }, 150);

        lay_input_args.animate ().alpha (0f).scaleX (0.5f).scaleY (0.5f).setDuration (300)
                .withEndAction (() -> {
                    lay_input_args.setVisibility (View.GONE);
                    mainActivity.tabs.setVisibility (View.GONE);
                    mainActivity.viewPager.setPagingEnabled (false);
                });
    }

    /**
     * This reverses bringListView. When the list has shrunk away, the toolbar, the tabs and paging
     * are restored.
     */
    public void bringInputArgsView () {
        new Handler ().postDelayed (() -> {
            lay_input_args.setVisibility (View.VISIBLE);
            lay_input_args.animate ().alpha (1f).scaleX (1f).scaleY (1f).setDuration (300);
        }, 100);

        lay_flights_list.animate ().alpha (0f).scaleX (0.4f).scaleY (0.4f).setDuration (200)
                .withEndAction (() -> {
                    mainActivity.updateToolbar (false);
                    lay_flights_list.setVisibility (View.GONE);
                    mainActivity.tabs.setVisibility (View.VISIBLE);
                    mainActivity.viewPager.setPagingEnabled (true);
                });
    }

    @Override
    public void onTokenExpired () {
        // The activity fetches a new token and calls onTokenReceived on this fragment when it
        // arrives.
        mainActivity.getNewToken (this);
    }

    @Override
    public void onTokenReceived (RspToken response) {
        // Retries the search, which rebuilds the request from the fields as they are now.
        searchRoutes ();
    }

    /**
     * Returns a Boolean that is true only while the result list is visible. On the outbound leg it
     * goes back to the form, resets the toolbar and cancels in-flight requests. Otherwise it tells
     * the adapter to switch back to the outbound routes.
     */
    @Override
    public Object onBackPressed () {
        Boolean isHandled = false;

        if (lay_flights_list.getVisibility () == View.VISIBLE) {
            isHandled = true;

            if (lst_route.getAdapter () != null && ((RouteAdapter) lst_route.getAdapter ()).isInWentRouteView ()) {
                bringInputArgsView ();
                mainActivity.updateToolbar (false);
                mainActivity.cancelRequests ();
            } else
                ((RouteAdapter) lst_route.getAdapter ()).switchToWentRoute ();
        }
        return isHandled;
    }
}
