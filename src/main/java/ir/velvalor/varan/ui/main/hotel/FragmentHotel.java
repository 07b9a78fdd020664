/*
 * Runs the hotel search screen: a form collects a city or hotel, check-in and check-out dates, a
 * room count, and adults, children and child ages per room, then builds a ReqHotelSearch that
 * MainActivity sends. MainActivity reports back through the IHotelView callbacks, and each
 * response is shown in a single RecyclerView. The response is parsed as a foreign result first and
 * as a domestic one if that fails. Paging state (mPageId, mSessionId, totalReceived) comes from
 * each response and is reset by a new search, swipe, sort, filter or back press. The flags
 * mIsLoading and isSwiped keep scroll-triggered page loads from overlapping other requests.
 */
package ir.velvalor.varan.ui.main.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqHotelSearch;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.filter.FilterHotelBSDialogFragment;
import ir.velvalor.varan.ui.main.interfaces.BackListener;
import ir.velvalor.varan.ui.main.interfaces.FilterAndSortListener;
import ir.velvalor.varan.ui.main.interfaces.OnApplyFilterOnHotelListener;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;

/**
 * Receives back presses, filter and sort actions through the listener interfaces that
 * onViewCreated registers with MainActivity.
 */
public class FragmentHotel extends Fragment implements IHotelView, BackListener.OnHotel, FilterAndSortListener, OnApplyFilterOnHotelListener {

    /**
     * Tags the search screen request so that onActivityResult only reads results it started.
     */
    private static final int REQUEST_CODE_CITY_OR_HOTEL_ID = 9001;
    /**
     * Size of the room spinner: entry 0 is the "don't care" label and entries 1 to 5 are room
     * counts.
     */
    private static final int ROOMS_COUNT = 6;
    @BindView(R.id.rly_root)
    public RelativeLayout rly_root;
    @BindView(R.id.spn_room_count)
    public Spinner spn_room_count;
    @BindView(R.id.lay_people_count)
    public LinearLayout lay_people_count;
    @BindView(R.id.txt_entrance_date)
    public TextView txt_entrance_date;
    @BindView(R.id.txt_exit_date)
    public TextView txt_exit_date;
    @BindView(R.id.txt_city_or_hotel)
    public TextView txt_city_or_hotel;
    @BindView(R.id.txt_city_or_hotel_searched)
    public TextView txt_city_or_hotel_searched;
    @BindView(R.id.txt_flights_count)
    public TextView txt_flights_count;
    /**
     * The result list panel; it and lay_input_args are swapped by bringListView and
     * bringInputArgsView, so only one is shown at a time.
     */
    @BindView(R.id.lay_flights_list)
    public RelativeLayout lay_flights_list;
    @BindView(R.id.lay_input_args)
    public ScrollView lay_input_args;
    @BindView(R.id.lst_flight)
    public RecyclerView lst_hotel;
    @BindView(R.id.lay_swipe)
    public SwipeRefreshLayout lay_swipe;
    @BindView(R.id.prg_load)
    ProgressView prg_load;
    /**
     * Set from the search screen result and overwritten by whichever parse succeeds in
     * onHotelListReceived; the search button passes it as the online flag.
     */
    private boolean isDomestic;
    private MainActivity mainActivity;
    private HotelAdapter hotelAdapter;
    private HotelForeignAdapter hotelForeignAdapter;
    /**
     * True once the server reports the last page; scroll paging stops and getHotels refuses any
     * request except page 1.
     */
    private boolean totalReceived;
    /**
     * True while a swipe, sort or filter reload runs; it blocks scroll paging and makes a second
     * swipe only stop the indicator. Only stopRefresh clears it.
     */
    private boolean isSwiped;
    /**
     * Set before a scroll-triggered load and cleared 500 ms after onComplete, so only one page
     * request is in flight from scrolling.
     */
    private boolean mIsLoading;
    /**
     * Room spinner position, which is also the number of room layouts kept in lay_people_count.
     */
    private int mSelectedRoomCount = 1;
    /**
     * Chosen dates in milliseconds; 0 means not chosen, and the exit picker refuses to open while
     * the entrance value is 0.
     */
    private long selectedEntranceDateLong;
    private long selectedExitDateLong;
    /**
     * Gregorian dates sent to the server as year-month-day joined by dashes, with no zero padding.
     */
    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * After a pick in onActivityResult, exactly one of these two ids is non-empty, depending on
     * whether a city or a hotel was chosen.
     */
    private String mDestinationId = "";
    private String mHotelId = "";
    /**
     * Session returned by the server; it is empty for a fresh search and echoed back on later
     * pages.
     */
    private String mSessionId = "";
    /**
     * Next page to request; 1 marks a fresh search, which also makes updateList build a new
     * adapter instead of appending.
     */
    private int mPageId = 1;
    private String mCityOrHotel = "";
    /**
     * Either "cheapest" or "expensive", as set by the sort popup.
     */
    private String mOrderBy = "cheapest";
    /**
     * All ratings come from the last response. The selected list is null until the first response,
     * a filter choice, or a default in getHotels sets it. Back presses and cancelled loads set it
     * back to null.
     */
    private ArrayList<Integer> mFilterRatesAll;
    private ArrayList<Integer> mFilterRatesSelected;
    private RspHotelList.Item mSelectedHotel;
    /**
     * Online flag of the last request; paging, swipe refresh, sorting and token retry reuse it.
     */
    private boolean mOnlineReserve;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel, container, false);
        ButterKnife.bind(this, view);

        setUpViews();

        return view;
    }

    /**
     * Wires scroll paging, swipe refresh and the room spinner, whose listener creates the per-room
     * layouts.
     */
    private void setUpViews() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mainActivity);
        lst_hotel.setLayoutManager(mLayoutManager);

        lst_hotel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A next page is asked for when the last item comes into view. For example, 5
                // visible rows starting at position 15 out of 20 gives 5 + 15 >= 20.
                if (!mIsLoading && !totalReceived) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isSwiped && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        // Setting the flag before the request stops later scroll events from
                        // sending the same page again.
                        mIsLoading = true;
                        getHotels(mOnlineReserve);
                    }
                }
            }
        });

        lay_swipe.setColorSchemeResources(R.color.colorPrimaryDark);
        // A swipe restarts the search from page 1 with no session. If a reload is already running,
        // the swipe only stops the indicator.
        lay_swipe.setOnRefreshListener(() -> {

            if (!isSwiped) {
                startRefresh();
                mPageId = 1;
                mSessionId = "";
                getHotels(mOnlineReserve);
            } else {
                stopRefresh();
            }
        });

        String[] ROOMS = new String[ROOMS_COUNT];
        ROOMS[0] = getString(R.string.i_dont_care);

        for (int i = 1; i < ROOMS.length; i++) {
            ROOMS[i] = String.valueOf(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mainActivity, R.layout.row_spn, ROOMS);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(adapter);
        // The spinner position is used as the room count, so "don't care" at position 0 removes
        // every room layout and leaves the adult and child lists empty.
        spn_room_count.setOnItemSelectedListener((parent, view, position, id) -> {

            // The shown label is child 1 of the spinner's parent RelativeLayout; the row layout
            // must keep that structure.
            mSelectedRoomCount = position;
            ((TextView) ((RelativeLayout) spn_room_count.getParent()).getChildAt(1))
                    .setText(spn_room_count.getSelectedItem().toString());

            if (lay_people_count.getChildCount() > mSelectedRoomCount) {
                removePeopleLayout(mSelectedRoomCount);
            } else if (lay_people_count.getChildCount() < mSelectedRoomCount) {
                addPeopleLayout(mSelectedRoomCount);
            }
        });

        // The default selection (1) is applied 50 ms later; room layouts are only added by the
        // listener above.
        new Handler().postDelayed(() -> spn_room_count.setSelection(mSelectedRoomCount), 50);

    }

    /**
     * Marks a reload in progress, which tells onSubscribe to use the swipe indicator rather than
     * the small progress view.
     */
    public void startRefresh() {

        if (!lay_swipe.isRefreshing()) {
            lay_swipe.setRefreshing(true);
        }

        isSwiped = true;
    }

    /**
     * Ends every kind of loading display at once: the swipe indicator, the loading dialog and the
     * progress view.
     */
    public void stopRefresh() {

        if (lay_swipe.isRefreshing()) {
            lay_swipe.setRefreshing(false);
        }

        isSwiped = false;
        Utils.hideLoadingDialog();
        prg_load.setVisibility(View.GONE);
    }

    /**
     * Appends rooms numbered after the existing ones. For example, with 2 rooms and a target of 4,
     * rooms 3 and 4 are added.
     */
    private void addPeopleLayout(int mSelectedRoomCount) {
        int count = lay_people_count.getChildCount();

        while (count < mSelectedRoomCount) {
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.layout_rooms, null, false);
            count++;

            setWhichRoomTitle(view, count);
            setSpinners(view);

            lay_people_count.addView(view);
        }
    }

    /**
     * index is 1-based and picks the ordinal word from the priority array, so it must not exceed
     * that array's length.
     */
    private void setWhichRoomTitle(View view, int index) {
        TextView txt_which_room = view.findViewById(R.id.txt_which_room);
        String[] arrayPriority = getResources().getStringArray(R.array.priority);
        String whichRoom = arrayPriority[index - 1];
        txt_which_room.setText(getString(R.string.room) + " " + whichRoom);
    }

    /**
     * Fills one room's spinners: adults 1 to 9, so the value is position + 1, and children 0 to 4,
     * so the value equals the position.
     */
    private void setSpinners(View view) {

        Spinner spn_adult = view.findViewWithTag("adult_spinner");
        String[] ADULTS = new String[9];

        for (int i = 0; i < ADULTS.length; i++) {
            ADULTS[i] = String.valueOf(i + 1);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mainActivity, R.layout.row_spn, ADULTS);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adult.setAdapter(adapter);

        spn_adult.setOnItemSelectedListener((parent, view1, position, id) ->
                ((TextView) ((RelativeLayout) spn_adult.getParent()).getChildAt(1)).setText(String.valueOf(position + 1)));

        // Position 1 makes two adults the default for each new room.
        new Handler().postDelayed(() -> spn_adult.setSelection(1), 50);

        Spinner spn_child = view.findViewWithTag("child_spinner");
        String[] CHILDREN = new String[5];

        for (int i = 0; i < CHILDREN.length; i++) {
            CHILDREN[i] = String.valueOf(i);
        }

        ArrayAdapter<String> adapterChildren = new ArrayAdapter<>(mainActivity, R.layout.row_spn, CHILDREN);
        adapterChildren.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(adapterChildren);

        // Shows an age row for each of the first `position` children and hides the rest. For
        // example, 2 children shows child_1 and child_2 and hides child_3 and child_4. Each run
        // rebuilds the adapters of the rows it shows.
        spn_child.setOnItemSelectedListener((parent, view1, position, id) -> {

            ((TextView) ((RelativeLayout) spn_child.getParent()).getChildAt(1)).setText(String.valueOf(position));
            LinearLayout lay_children_ages = view.findViewWithTag("children_ages");
            // The container is hidden entirely when there are no children.
            lay_children_ages.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            for (int i = 0; i < position; i++) {
                addChildAgeSpinners(view, i);
            }

            // INVISIBLE keeps each row's space; getChildAges relies on this visibility to skip
            // these rows.
            if (position < 4) {
                for (int i = position; i < 4; i++) {
                    int ageViewIndex = i + 1;
                    View viewChild = view.findViewWithTag("child_" + ageViewIndex + "_spinner");
                    ((View) viewChild.getParent().getParent()).setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * position is 0-based while the view tags are 1-based. Ages run from 1 to 12 years, so an age
     * equals the selected position + 1.
     */
    private void addChildAgeSpinners(View view, int position) {
        int viewChildIndex = position + 1;
        Spinner spn_child = view.findViewWithTag("child_" + viewChildIndex + "_spinner");
        ((View) spn_child.getParent().getParent()).setVisibility(View.VISIBLE);
        String[] CHILDREN = new String[12];

        for (int i = 0; i < CHILDREN.length; i++) {
            CHILDREN[i] = String.valueOf(i + 1) + " " + getString(R.string.year);
        }

        ArrayAdapter<String> adapterChildren = new ArrayAdapter<>(mainActivity, R.layout.row_spn, CHILDREN);
        adapterChildren.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(adapterChildren);

        spn_child.setOnItemSelectedListener((parent, view1, position1, id) ->
                ((TextView) ((RelativeLayout) spn_child.getParent()).getChildAt(1)).setText(spn_child.getSelectedItem().toString()));

        // Moving to 1 and back to 0 counts as a change, which lets the listener fill the label for
        // the first age.
        if (spn_child.getSelectedItemPosition() == 0) {
            spn_child.setSelection(1);
            spn_child.setSelection(0);
        }
    }

    /**
     * Removes rooms from the end, so the remaining rooms keep their numbers and selections.
     */
    private void removePeopleLayout(int mSelectedRoomCount) {

        while (lay_people_count.getChildCount() > mSelectedRoomCount) {
            lay_people_count.removeViewAt(lay_people_count.getChildCount() - 1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //attach view to presenter & set activity's toolbar click
        mainActivity.attachHotelViewToPresenter(this);
        mainActivity.setOnHotelBackClickListener(this);
        mainActivity.setHotelFilterAndSortListener(this);
    }

    /**
     * The search button sends isDomestic as the online flag.
     */
    @OnClick(R.id.img_btn_search)
    public void getHotels() {
        getHotels(isDomestic);
    }

    /**
     * Sends a request only when a city or hotel id and both dates are set, both as stored values
     * and as non-empty labels; otherwise it shows a toast.
     */
    public void getHotels(boolean online) {

        if ((!mHotelId.isEmpty() || !mDestinationId.isEmpty()) && !txt_city_or_hotel.getText().toString().isEmpty()
                && !checkInDate.isEmpty() && !txt_entrance_date.getText().toString().isEmpty() && !checkOutDate.isEmpty() && !txt_exit_date.getText().toString().isEmpty()) {

            // Once the last page has arrived, only a page 1 request gets through, such as one from
            // a swipe, sort or filter.
            if (!totalReceived || mPageId == 1) {

                mOnlineReserve = online;

                // With no rating choice yet, all ratings 1 to 7 are sent.
                if (mFilterRatesSelected == null) {
                    mFilterRatesSelected = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
                }

                ReqHotelSearch.FilterItem filter = new ReqHotelSearch.FilterItem(online, mFilterRatesSelected);

                // Requests pages of 20 results. The room count is the spinner position, so 0
                // stands for "don't care".
                ReqHotelSearch req = new ReqHotelSearch(getAdultCount(), getChildCount(), getChildAges(),
                        checkInDate, checkOutDate, mDestinationId, filter, mHotelId,
                        spn_room_count.getSelectedItemPosition(), mOrderBy, mPageId, 20, mSessionId);

                mainActivity.getHotels(req);
            } else {
                Toast.makeText(mainActivity, "Total received", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mainActivity, "fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns one adult count per room, in room order, as spinner position + 1.
     */
    private ArrayList<Integer> getAdultCount() {

        ArrayList<Integer> adultList = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {
            Spinner adult_spinner = ((LinearLayout) lay_people_count.getChildAt(i)).findViewWithTag("adult_spinner");
            adultList.add(adult_spinner.getSelectedItemPosition() + 1);
        }

        return adultList;
    }

    /**
     * Returns one child count per room, in room order; each count equals the spinner position.
     */
    private ArrayList<Integer> getChildCount() {

        ArrayList<Integer> childList = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {
            Spinner child_spinner = ((LinearLayout) lay_people_count.getChildAt(i)).findViewWithTag("child_spinner");
            childList.add(child_spinner.getSelectedItemPosition());
        }

        return childList;
    }

    /**
     * Returns the ages of all rooms in one flat list, in room order. For example, room 1 with
     * children aged 3 and 5 and room 2 with one child aged 8 gives [3, 5, 8]. Only visible age
     * rows count, so each room adds as many ages as its child count.
     */
    private ArrayList<Integer> getChildAges() {

        ArrayList<Integer> childAgeList = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {

            LinearLayout room = (LinearLayout) lay_people_count.getChildAt(i);

            for (int j = 1; j <= 4; j++) {

                Spinner child_age_spinner = room.findViewWithTag("child_" + j + "_spinner");

                if (child_age_spinner == null) {
                    continue;
                }

                int visibility = ((View) child_age_spinner.getParent().getParent()).getVisibility();

                if (visibility == View.VISIBLE) {
                    int position = child_age_spinner.getSelectedItemPosition();
                    childAgeList.add(position + 1);
                }
            }
        }

        return childAgeList;
    }

    @OnClick({R.id.txt_entrance_date, R.id.txt_exit_date})
    public void openDatePicker(TextView tv) {

        long sourceDateLong;
        long currentDateLong = System.currentTimeMillis() + (24 * 60 * 60 * 1000);

        if (tv.getId() == R.id.txt_exit_date) {
            sourceDateLong = selectedEntranceDateLong;

            if (sourceDateLong == 0) {
                Toast.makeText(mainActivity, "select entrance date first", Toast.LENGTH_SHORT).show();
                return;
            } else {
                sourceDateLong += (48 * 60 * 60 * 1000);
            }

        } else {
            sourceDateLong = currentDateLong;
        }

        PersianCalendar source_date = new PersianCalendar(sourceDateLong);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) -> {

                    // The picker returns a Jalali date with a 0-based month, hence the +1. It is
                    // converted to Gregorian for the request while the label keeps the Persian
                    // form.
                    PersianDate date = new PersianDate();
                    date.initJalaliDate(year, monthOfYear + 1, dayOfMonth);

                    int[] mDate = date.toGregorian(year, monthOfYear + 1, dayOfMonth);

                    String mDay = date.dayName(year, monthOfYear + 1, dayOfMonth);
                    String[] dateFormat = new String[]{String.valueOf(mDate[0]), String.valueOf(mDate[1]), String.valueOf(mDate[2])};
                    String mDateFormat = TextUtils.join("-", dateFormat);
                    String mDateFormatPersian = mDay + " " + dayOfMonth + " " + date.monthName(monthOfYear + 1) + " " + year;

                    if (tv.getId() == R.id.txt_entrance_date) {

                        // Moving the entrance to or past the exit clears the exit date, so the
                        // stay never ends before it begins.
                        if (date.getTime() >= selectedExitDateLong) {
                            txt_exit_date.setText("");
                            selectedExitDateLong = 0;
                        }

                        selectedEntranceDateLong = date.getTime();
                        checkInDate = mDateFormat;
                    } else if (tv.getId() == R.id.txt_exit_date) {
                        selectedExitDateLong = date.getTime();
                        checkOutDate = mDateFormat;
                    }

                    tv.setText(mDateFormatPersian);

                    dialog.dismiss();

                    // After an entrance is picked, the exit picker opens on its own if no exit
                    // date is set.
                    if (tv.getId() == R.id.txt_entrance_date && txt_exit_date.getText().toString().isEmpty()) {
                        txt_exit_date.performClick();
                    }

                }, source_date.getPersianYear(), source_date.getPersianMonth(), source_date.getPersianDay());

        // Today and the day five days ahead are highlighted in the calendar.
        PersianCalendar[] days = new PersianCalendar[2];
        days[0] = new PersianCalendar(System.currentTimeMillis());
        days[1] = new PersianCalendar(System.currentTimeMillis() + (5 * 24 * 60 * 60 * 1000));

        datePickerDialog.setHighlightedDays(days);
        datePickerDialog.setMinDate(source_date);
        datePickerDialog.show(mainActivity.getFragmentManager(), "PersianDatepickerdialog");
    }

    @OnClick({R.id.txt_city_or_hotel})
    public void gotToSearchActivity(TextView txt_type) {

        String hint = getString(R.string.city_or_hotel);
        Intent i = SearchActivity.newIntent(mainActivity, Const.HOTEL, null, hint, R.drawable.ic_location);
        startActivityForResult(i, REQUEST_CODE_CITY_OR_HOTEL_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A city fills mDestinationId and a hotel fills mHotelId, and each clears the other. A
        // hotel's label is prefixed with the word for hotel.
        if (requestCode == REQUEST_CODE_CITY_OR_HOTEL_ID && resultCode == Activity.RESULT_OK && data != null) {
            //read the selected city or hotel from the search result
            int mServiceType = data.getIntExtra("SERVICE_TYPE", -1);

            if (mServiceType == Const.HOTEL) {
                RspHotelList.Item model = data.getParcelableExtra("HOTEL_ITEM");
                mSelectedHotel = model;
                isDomestic = data.getBooleanExtra("KEY_IS_DOMESTIC", false);
                mCityOrHotel = model.getTitleString(isDomestic);
                String type = model.isCity() ? "" : getString(R.string.hotel) + " ";
                txt_city_or_hotel.setText(type + mCityOrHotel);

                if (model.isCity()) {
                    mDestinationId = model.getId();
                    mHotelId = "";
                } else {
                    mDestinationId = "";
                    mHotelId = model.getId();
                }
            }
        }
    }

    @Override
    public void onSubscribe() {

        if ((hotelAdapter == null || hotelAdapter.getItemCount() == 0) && (hotelForeignAdapter == null || hotelForeignAdapter.getItemCount() == 0)) {
            String receivingText = mCityOrHotel;

            if (mSelectedHotel != null) {
                String from = this.getString(R.string.from_fa);
                String to = this.getString(R.string.to_fa);
                // The room line is left out when "don't care" is selected.
                String roomText = spn_room_count.getSelectedItemPosition() > 0 ? spn_room_count.getSelectedItemPosition() + " " + getString(R.string.room) + "\n\n" : "";
                receivingText = mSelectedHotel.getCityForBackground() + "\n\n" + roomText + from + " " + txt_entrance_date.getText().toString() + "\n" + to + " " +
                        txt_exit_date.getText().toString();
            }

            mainActivity.openHotelLoading(mSelectedHotel.getCityForBackground(), receivingText);
        } else {

            if (!isSwiped) {
                prg_load.setVisibility(View.VISIBLE);
            } else {
                startRefresh();
            }
        }
    }

    @Override
    public void onHotelListReceived(Response<JsonElement> response) {
        mainActivity.setDataReceived(true);

        if (mainActivity.mustCancelLoading()) {
            mainActivity.setLoading(false);
        }

        stopRefresh();

        Gson gson = new GsonBuilder().create();

        try {
            isDomestic = false;
            RspForeignHotelSearch rsp = gson.fromJson(response.body(), RspForeignHotelSearch.class);
            mFilterRatesAll = rsp.getRating();

            if (mFilterRatesSelected == null) {
                mFilterRatesSelected = new ArrayList<>(mFilterRatesAll);
            }

            if (rsp.getResult_list().size() > 0) {
                new Handler().postDelayed(() -> updateList(rsp), 500);
            }
        } catch (JsonSyntaxException e1) {
            isDomestic = true;
            RspHotelSearch rsp = gson.fromJson(response.body(), RspHotelSearch.class);
            mFilterRatesAll = rsp.getRating();

            if (mFilterRatesSelected == null) {
                mFilterRatesSelected = new ArrayList<>(mFilterRatesAll);
            }

            if (rsp.getResult_list().size() > 0) {
                new Handler().postDelayed(() -> updateList(rsp), 500);
            }
            e1.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    /**
     * A page after the first is appended to the existing adapter. The last old row is refreshed
     * and the view scrolls to the first new row. Page 1 replaces the adapter.
     */
    private void updateList(RspHotelSearch rsp) {

        ArrayList<RspHotelSearch.Item> items = rsp.getResult_list();
        bringListView();

        txt_flights_count.setText(rsp.getAdditional().getTotal_result() + " " + getString(R.string.hotel_received));

        if (hotelAdapter != null && mPageId != 1) {
            int oldListSize = hotelAdapter.getItems().size();
            hotelAdapter.getItems().addAll(items);

            hotelAdapter.notifyItemChanged(oldListSize - 1);
            hotelAdapter.notifyItemRangeInserted(oldListSize, items.size());

            lst_hotel.smoothScrollToPosition(oldListSize);
        } else {
            txt_city_or_hotel_searched.setText(mCityOrHotel);

            hotelAdapter = new HotelAdapter(mainActivity, items, rsp.getNo_of_rooms());
            lst_hotel.setAdapter(hotelAdapter);

            Utils.runLayoutAnimation(lst_hotel, R.anim.layout_animation_slide_right);
        }

        // Paging comes from the response: current page 2 makes the next request page 3. mPageId is
        // updated only after the append check above, which still sees the page that was requested.
        mSessionId = rsp.getSession_id();
        totalReceived = rsp.getAdditional().isTotalReceived();
        mPageId = rsp.getAdditional().getCurrent_page() + 1;

        mainActivity.saveHotelSessionId(mSessionId);
    }


    /**
     * Foreign version of updateList, with the same paging rules on HotelForeignAdapter.
     */
    private void updateList(RspForeignHotelSearch rsp) {

        ArrayList<RspForeignHotelSearch.Item> items = rsp.getResult_list();
        bringListView();

        txt_flights_count.setText(rsp.getAdditional().getTotal_result() + " " + getString(R.string.hotel_received));

        if (hotelForeignAdapter != null && mPageId != 1) {
            int oldListSize = hotelForeignAdapter.getItems().size();
            hotelForeignAdapter.getItems().addAll(items);

            hotelForeignAdapter.notifyItemChanged(oldListSize - 1);
            hotelForeignAdapter.notifyItemRangeInserted(oldListSize, items.size());

            lst_hotel.smoothScrollToPosition(oldListSize);
        } else {
            txt_city_or_hotel_searched.setText(mCityOrHotel);

            hotelForeignAdapter = new HotelForeignAdapter(mainActivity, items, rsp.getNo_of_rooms());
            lst_hotel.setAdapter(hotelForeignAdapter);

            Utils.runLayoutAnimation(lst_hotel, R.anim.layout_animation_slide_right);
        }

        mSessionId = rsp.getSession_id();
        totalReceived = rsp.getAdditional().isTotalReceived();
        mPageId = rsp.getAdditional().getCurrent_page() + 1;

        mainActivity.saveHotelSessionId(mSessionId);
    }

    @Override
    public void onComplete() {
        // Clears the in-flight flag after the delayed list update has run, so scrolling can
        // request the next page.
        new Handler().postDelayed(() -> mIsLoading = false, 500);
        mainActivity.updateToolbar(true);
    }

    @Override
    public void onError(Throwable e) {
        Utils.snack(rly_root, R.string.server_error );

        Log.i("Error", String.valueOf(e.getMessage()));

        if (mainActivity.isLoading()) {
            mainActivity.cancelLoading();
            mainActivity.setLoading(false);
            mainActivity.mustCancelLoading();
            mFilterRatesSelected = null;
        }

        stopRefresh();
        prg_load.setVisibility(View.GONE);

        if ((lst_hotel.getAdapter() == null || lst_hotel.getAdapter().getItemCount() == 0)) {
            bringInputArgsView();
        }
    }

    /**
     * The list fades in after 150 ms while the form shrinks away over 300 ms. Then the tabs are
     * hidden and ViewPager paging is turned off.
     */
    public void bringListView() {
        // animate the view of search
        new Handler().postDelayed(() -> {
            lay_flights_list.setVisibility(View.VISIBLE);
            lay_flights_list.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200);
        }, 150);

        lay_input_args.animate().alpha(0f).scaleX(.5f).scaleY(.5f).setDuration(300).withEndAction(() -> {

            lay_input_args.setVisibility(View.GONE);
            mainActivity.tabs.setVisibility(View.GONE);
            mainActivity.viewPager.setPagingEnabled(false);
        });

    }

    /**
     * Resets paging so the next search starts fresh, then swaps the list for the form and brings
     * back the tabs and paging.
     */
    public void bringInputArgsView() {
        mainActivity.setDataReceived(false);
        mSessionId = "";
        mPageId = 1;
        totalReceived = false;

        new Handler().postDelayed(() -> {
            lay_input_args.setVisibility(View.VISIBLE);
            lay_input_args.animate().alpha(1f).scaleX(1.0f).scaleY(1.0f).setDuration(300);
        }, 100);

        lay_flights_list.animate().alpha(0f).scaleX(.4f).scaleY(.4f).setDuration(200).withEndAction(() -> {

            mainActivity.updateToolbar(false);
            lay_flights_list.setVisibility(View.GONE);
            mainActivity.tabs.setVisibility(View.VISIBLE);
            mainActivity.viewPager.setPagingEnabled(true);

        });
    }

    @Override
    public void onTokenExpired() {
        mainActivity.getNewToken(FragmentHotel.this);
    }

    @Override
    public void onTokenReceived(RspToken model) {
        getHotels(mOnlineReserve);
    }

    @Override
    public Object onBackPressed() {

        Boolean handled;

        if (lay_flights_list.getVisibility() == View.VISIBLE) {
            bringInputArgsView();

            // The domestic adapter is cleared when it is the one shown; otherwise the foreign
            // adapter is cleared.
            if (hotelAdapter != null && lst_hotel.getAdapter() == hotelAdapter) {
                hotelAdapter.getItems().clear();
            } else {
                hotelForeignAdapter.getItems().clear();
            }
            mainActivity.updateToolbar(false);

            lst_hotel.getAdapter().notifyDataSetChanged();

            handled = true;
            mainActivity.cancelRequests();
            mFilterRatesSelected = null;
        } else if (mainActivity.isLoading()) {
            mainActivity.cancelLoading();
            mainActivity.setLoading(false);
            mainActivity.mustCancelLoading();
            mFilterRatesSelected = null;

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void openFilterSheet() {
        Bundle i = new Bundle();
        i.putBoolean("KEY_IS_DOMESTIC", isDomestic);
        i.putIntegerArrayList("KEY_FILTER_RATES_ALL", mFilterRatesAll);
        i.putIntegerArrayList("KEY_FILTER_RATES_SELECTED", mFilterRatesSelected);
        i.putBoolean("KEY_ONLINE_RESERVE", mOnlineReserve);

        FilterHotelBSDialogFragment fragment = new FilterHotelBSDialogFragment();
        fragment.setArguments(i);
        fragment.setOnFilterSelectListener(FragmentHotel.this);
        fragment.show(mainActivity.getSupportFragmentManager(), FilterHotelBSDialogFragment.class.getName());
    }

    @Override
    public void openSortPopUp(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.inflate(R.menu.sort_hotel);

        popup.setOnMenuItemClickListener(item -> {
            // Choosing an item resets paging, so the chosen order reloads from page 1. isSwiped
            // blocks scroll paging meanwhile.
            mainActivity.setDataReceived(false);
            mSessionId = "";
            mPageId = 1;
            totalReceived = false;
            isSwiped = true;

            switch (item.getItemId()) {
                case R.id.menu_cheapest_price:
                    mOrderBy = "cheapest";
                    getHotels(mOnlineReserve);
                    break;

                case R.id.menu_expensive_price:
                    mOrderBy = "expensive";
                    getHotels(mOnlineReserve);
                    break;
            }
            return false;
        });

        popup.show();
    }

    @Override
    public void onHotelFilterChanged(ArrayList<Integer> rates, boolean online) {

        FilterHotelBSDialogFragment fragment = (FilterHotelBSDialogFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(FilterHotelBSDialogFragment.class.getName());

        if (fragment != null) {
            fragment.dismiss();
        }

        mFilterRatesSelected = rates;
        mOnlineReserve = online;
        mainActivity.setDataReceived(false);
        mPageId = 1;
        totalReceived = false;
        isSwiped = true;

        getHotels(mOnlineReserve);
    }
}
