/*
 * Hotel search form as an Android fragment: the user picks a city or hotel, entrance and exit
 * dates, and a number of rooms with adults, children and children's ages per room. Taps go to a
 * presenter taken from the app component, and the presenter drives the view back through the
 * PresenterToView callbacks: open the search screen, open the date picker, show the city and
 * dates, add or remove room layouts. The search result sets either a destination id or a hotel id,
 * and the date callbacks keep Gregorian "year-month-day" strings next to the Jalali text shown on
 * screen. The presenter must be attached in onViewCreated before any listener fires, because every
 * listener calls it.
 */
package ir.velvalor.varan.homeItems.DoHotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

/**
 * Fill form for hotel.
 * In this page the user chooses the city or hotel, entrance and
 * exit dates and also the number of rooms and each room's capacity.
 * A room's capacity is the number of adults and children and the children's ages.
 */

public class DoHotelView extends Fragment implements IDoHotel.PresenterToView {

    /**
     * Ties the startActivityForResult call in searchCity to the check in onActivityResult; results
     * under any other request code are ignored.
     */
    private static final int REQUEST_CODE_CITY_OR_HOTEL_ID = 9001;
    /**
     * Size of the room-count list: index 0 holds the "don't care" text and indices 1 to 5 hold "1"
     * to "5", so for those entries the selected position equals the room count.
     */
    private static final int ROOMS_COUNT = 6;

    private LinearLayout lay_come_back_date;
    private Button btn_search;
    private Spinner spn_room_count;
    private LinearLayout lay_move_date;
    private TextView txt_exit_date;
    private TextView txt_city_or_hotel;
    private TextView txt_entrance_date;
    private LinearLayout lay_room_count;
    private LinearLayout lay_people_count;
    private LinearLayout originLayout;

    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * After a search result exactly one of mDestinationId and mHotelId holds the picked item's id
     * and the other is empty.
     */
    private String mDestinationId = "";
    private String mHotelId = "";
    private String mSessionId = "";
    private String mCityOrHotel;
    /**
     * Gregorian form of the chosen entrance date, built in setEntDate; mExitDate is built the same
     * way in setExiDate.
     */
    private String mEntranceDate;
    private String mExitDate;
    private long selectedEntranceDateLong;
    private long selectedExitDateLong;

    /**
     * Selected position of the room-count spinner, where 0 is the "don't care" entry.
     */
    private int mSelectedRoomCount;

    /**
     * Assigned in onViewCreated, so it is null while onCreateView and initViews run.
     */
    private IDoHotel.ViewToPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fill_hotel, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        originLayout = (LinearLayout) view.findViewById(R.id.lay_origin);

        txt_city_or_hotel = (TextView) view.findViewById(R.id.txt_city_or_hotel);
        txt_entrance_date = (TextView) view.findViewById(R.id.txt_entrance_date);
        lay_move_date = (LinearLayout) view.findViewById(R.id.lay_move_date);
        txt_exit_date = (TextView) view.findViewById(R.id.txt_exit_date);
        lay_come_back_date = (LinearLayout) view.findViewById(R.id.lay_come_back_date);
        spn_room_count = (Spinner) view.findViewById(R.id.spn_room_count);
        lay_room_count = (LinearLayout) view.findViewById(R.id.lay_room_count);
        lay_people_count = (LinearLayout) view.findViewById(R.id.lay_people_count);
        btn_search = (Button) view.findViewById(R.id.btn_search);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set before mPresenter exists; this works only because their bodies run on
        // later user taps, after onViewCreated has assigned the presenter.
        setOnClick();

        //Init MPV
        mPresenter = App.get().getAppComponent().provideDoHotelPresenter();
        // After this call the presenter can reach this fragment through the PresenterToView
        // methods.
        mPresenter.onAttachView(this);

        // Must follow the attach: the room spinner listener set up here calls mPresenter.
        setupViews();
    }

    private void setupViews() {
        // set rooms spinner, listener and view
        String[] spn_room_num_list = new String[ROOMS_COUNT];
        // With ROOMS_COUNT 6 the list becomes the "don't care" text followed by "1", "2", "3",
        // "4", "5".
        spn_room_num_list[0] = getString(R.string.i_dont_care);
        for (int i = 1; i < spn_room_num_list.length; i++) {
            spn_room_num_list[i] = String.valueOf(i);
        }
        ArrayAdapter<String> spn_num_rooms_adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, spn_room_num_list);
        spn_num_rooms_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(spn_num_rooms_adapter);
        // Selecting 2 now and 1 after 50 ms changes the selection once more after setup, so the
        // listener below runs with position 1 and the first room layout can be built.
        spn_room_count.setSelection(2);
        spn_room_count.setOnItemSelectedListener((adapterView, view, pos, id) -> {
            mSelectedRoomCount = pos;
            // Hands the presenter the current number of room layouts and the new position; the
            // view side of the change is addPeopleLayout or removePeopleLayout.
            mPresenter.getSpnRoomNumber(lay_people_count.getChildCount(), mSelectedRoomCount);

            //set text to the editText
            TextView editText = (TextView) ((RelativeLayout) spn_room_count.getParent()).getChildAt(1);
            editText.setText(spn_room_count.getSelectedItem().toString());
        });
        // update the selection after a short delay
        new Handler().postDelayed(() -> spn_room_count.setSelection(1), 50);
    }

    private void setOnClick() {
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onCityClicked();
            }
        });

        lay_move_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onEntranceDateClicked();
            }
        });

        lay_come_back_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onExitDateClicked();
            }
        });

        lay_room_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.searchButtonClicked();
            }
        });
    }

    @Override
    public void createRequestParams() {

    }

    @Override
    public void searchCity() {
        String hint = getString(R.string.city_or_hotel);
        // Opens the shared search screen in hotel mode with a hint and a location icon; the picked
        // item comes back in onActivityResult.
        Intent intent = SearchActivity.newIntent(getContext(), Const.HOTEL, null, hint, R.drawable.ic_location);
        startActivityForResult(intent, REQUEST_CODE_CITY_OR_HOTEL_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a missing intent leaves the earlier city, destination id and hotel
        // id unchanged.
        if (requestCode == REQUEST_CODE_CITY_OR_HOTEL_ID && resultCode == Activity.RESULT_OK && data != null) {
            RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
            // The title variant depends on the "KEY_IS_DOMESTIC" extra, read as false when it is
            // absent.
            mPresenter.onCityReceived(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
            // Picking a hotel after a city clears the destination id, and picking a city after a
            // hotel clears the hotel id.
            mDestinationId = item.isCity() ? item.getId() : "";
            mHotelId = item.isCity() ? "" : item.getId();
        }
    }

    @Override
    public void openDatePicker(Boolean isEntranceDate) {
        // Today's Jalali date serves both as the date the dialog opens on and as its minimum date.
        PersianCalendar persianCalendar = new PersianCalendar();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    PersianDate persianDate = new PersianDate();
                    // picker months are from 0 to 11 - we should increment by 1
                    persianDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);

                    // Update views
                    if(isEntranceDate) mPresenter.onEntranceDateSelected(persianDate);
                    else mPresenter.onExitDateSelected(persianDate);
                    view.dismiss();
                },
                persianCalendar.getPersianYear(),
                persianCalendar.getPersianMonth(),
                persianCalendar.getPersianDay()
        );

        // Do not let the user choose a day before today
        datePickerDialog.setMinDate(persianCalendar);
        datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void refreshRoomNumberList(int diff) {

    }

    @Override
    public void refreshChildrenAgeList(int diff) {

    }

    @Override
    public void sendSpnRoomNumber() {

    }

    @Override
    public void removePeopleLayout(int newCount) {
        // Removes from the end, so the highest-numbered rooms go first and the titles of the rest
        // stay in order; for example 3 layouts and newCount 1 remove index 2, then index 1. A
        // newCount at or above the current count removes nothing.
        while (lay_people_count.getChildCount() > newCount) {
            lay_people_count.removeViewAt(lay_people_count.getChildCount() - 1);
        }
    }

    @Override
    public void addPeopleLayout(int newCount) {
        int count = lay_people_count.getChildCount();
        while (count < newCount) {
            // Inflated with no parent and attached by addView below.
            View room_holder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
            // count becomes the 1-based number of the room being added and ends the loop when it
            // reaches newCount; for example 1 layout and newCount 3 add room 2, then room 3.
            count = lay_people_count.getChildCount() + 1;           // number for which room
            setWhichRoomTitle(room_holder, count);
            // Each new room gets its own adult and children spinners with their own listeners.
            setSpinners(room_holder);
            lay_people_count.addView(room_holder);

        }
    }

    @Override
    public void setCity(String city) {
        txt_city_or_hotel.setText(city);
        // Kept next to the displayed text so the chosen name is held by the fragment.
        mCityOrHotel = city;
    }

    @Override
    public void setEntDate(PersianDate persianDate) {
        int persianYear = persianDate.getShYear();
        int persianMonth = persianDate.getShMonth();
        int persianDay = persianDate.getShDay();
        // The month passed to toGregorian is getShMonth(), the same as in setExiDate.
        int weekDay = persianMonth;

        // Save for later uses on other pages
        int[] gregorian = persianDate.toGregorian(persianYear, weekDay, persianDay);
        mEntranceDate = gregorian[0] + "-" + Utils.zerolize(gregorian[1]) + "-" + Utils.zerolize(gregorian[2]);

        // Start UI
        String weekDayName = persianDate.dayName(persianYear, persianMonth, persianDay);

        // Display
        String date = weekDayName + " " + persianDay + " " + persianDate.monthName(persianMonth) + " " + persianYear;
        txt_entrance_date.setText(date);
    }

    @Override
    public void setExiDate(PersianDate persianDate) {
        int persianYear = persianDate.getShYear();
        int persianMonth = persianDate.getShMonth();
        int persianDay = persianDate.getShDay();

        // The same month as in setEntDate, so both stored dates are converted in the same
        // way.
        int[] gregorian = persianDate.toGregorian(persianYear, persianMonth, persianDay);
        // Same Gregorian layout as mEntranceDate, so the two dates can be handled alike.
        mExitDate = gregorian[0] + "-" + Utils.zerolize(gregorian[1]) + "-" + Utils.zerolize(gregorian[2]);

        String weekDayName = persianDate.dayName(persianYear, persianMonth, persianDay);

        String date = weekDayName + " " + persianDay + " " + persianDate.monthName(persianMonth) + " " + persianYear + "";
        // Displays weekday name, Jalali day, month name and Jalali year, as for the entrance date.
        txt_exit_date.setText(date);
    }


    @Override
    public void showErrorView(Throwable throwable) {
    }

    /**
     * Sets the room's title from its number
     */
    private void setWhichRoomTitle(View roomLayout, int number) {
        TextView whichRoom = (TextView) roomLayout.findViewById(R.id.txt_which_room);
        String[] roomsList = getResources().getStringArray(R.array.priority);
        // number is 1-based, so room 1 takes entry 0; R.array.priority needs at least 5 entries,
        // the largest count the room spinner offers.
        String roomName = roomsList[number - 1];
        whichRoom.setText(getString(R.string.room) + " " + roomName);
    }

    private void setSpinners(View roomLayout) {
        // Adult count spinner
        final Spinner spn_adult_ages = (Spinner) roomLayout.findViewWithTag("adult_spinner");
        // Adults from 1 to 9: position p shows p + 1, which is why the listener writes pos + 1.
        String[] adults_list = new String[9];
        for (int i = 0; i < adults_list.length; i++) {
            adults_list[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> spn_adult_ages_adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, adults_list);
        spn_adult_ages_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adult_ages.setAdapter(spn_adult_ages_adapter);
        spn_adult_ages.setOnItemSelectedListener((adapterView, view, pos, id) -> {
            //set text to the editText
            TextView editText = (TextView) ((RelativeLayout) spn_adult_ages.getParent()).getChildAt(1);
            editText.setText(String.valueOf(pos + 1));
        });

        // update the selection after a short delay
        new Handler().postDelayed(() -> spn_adult_ages.setSelection(1), 50);

        // Child number spinner
        final Spinner spn_children = (Spinner) roomLayout.findViewWithTag("child_spinner");
        // Children from 0 to 4, so the position equals the number of children.
        String[] childStrList = new String[5];
        for (int i = 0; i < childStrList.length; i++) {
            childStrList[i] = String.valueOf(i);
        }
        ArrayAdapter<String> spn_children_adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, childStrList);
        spn_children_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_children.setAdapter(spn_children_adapter);
        spn_children.setOnItemSelectedListener((adapterView, view, pos, id) -> {
            //set text to the editText
            TextView editText = (TextView) ((RelativeLayout) spn_children.getParent()).getChildAt(1);
            editText.setText(String.valueOf(pos));

            // when spinner changed show/hide number of children's age spinner - hide as default
            final LinearLayout lay_child_age_holder = (LinearLayout) roomLayout.findViewWithTag("children_ages");
            // With no children the whole age block is removed from the layout; otherwise it is
            // shown.
            lay_child_age_holder.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
            // Age spinners 1 to pos are shown; each is filled only the first time it is shown.
            for (int i = 0; i < pos; i++) {
                addChildAgeSpinners(roomLayout, i);
            }

            // hide the unused children's age spinners
            if (pos < 4) {
                // Spinners after pos up to child_4 become INVISIBLE, keeping their space; for pos
                // 1 these are child_2, child_3 and child_4, and for pos 4 none. The layout must
                // hold tags child_1 to child_4.
                while (pos < 4) {
                    pos++;
                    // Two levels above the spinner is the holder whose visibility is toggled, the
                    // same one addChildAgeSpinners shows.
                    View spinner_holder = (View) roomLayout.findViewWithTag("child_" + pos + "_spinner").getParent().getParent();
                    spinner_holder.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * @param position zero-based index of the child
     */
    private void addChildAgeSpinners(View room_holder, int position) {
        // fill that child's age spinner
        final Spinner spn_child_age = (Spinner) room_holder.findViewWithTag("child_" + (position + 1) + "_spinner");
        View spinner_holder = (View) spn_child_age.getParent().getParent();
        spinner_holder.setVisibility(View.VISIBLE);
        // An adapter means this spinner was filled on an earlier showing, so only its visibility
        // changes and the age chosen before is kept.
        if (spn_child_age.getAdapter() != null)
            return;

        // Ages 1 to 12, each followed by the year text.
        String[] agesList = new String[12];
        for (int i = 0; i < agesList.length; i++) {
            agesList[i] = String.valueOf(i + 1) + " " + getString(R.string.year);
        }

        ArrayAdapter<String> spn_child_age_adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, agesList);
        spn_child_age_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child_age.setAdapter(spn_child_age_adapter);
        spn_child_age.setOnItemSelectedListener((adapterView, view, pos, id) -> {
            // set the selected item as hint
            TextView editText = (TextView) ((RelativeLayout) spn_child_age.getParent()).getChildAt(1);
            editText.setText(spn_child_age.getSelectedItem().toString());
        });

        // re-select the first item so the listener shows its text
        if (spn_child_age.getSelectedItemPosition() == 0) {
            // The position changes twice, through 1 and back to 0, so the dialog ends on the first
            // age.
            spn_child_age.setSelection(1);
            spn_child_age.setSelection(0);
        }
    }

}
