/*
 * A fragment holding a hotel search form: destination, check-in and check-out dates, a room count,
 * and adult, child and child-age spinners for each room. Clicks go to the presenter, which calls
 * back into this fragment to open the search screen or date picker, add or remove room layouts,
 * and show the chosen city and dates. The selections are kept in fields: a destination or hotel id
 * from the search result, and the check-in and check-out dates as Gregorian strings. The presenter
 * is attached in onViewCreated before any listener is set.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

public class FoHotelView extends Fragment implements IFoHotel.PresenterToView {
    /**
     * Request code sent with the search screen and checked in onActivityResult to recognize its
     * result.
     */
    private static final int REQUEST_CODE_CITY_OR_HOTEL_ID = 9001;
    private IFoHotel.ViewToPresenter mPresenter;
    /**
     * Size of the room spinner array: position 0 is the "don't care" text, and positions 1 to 5
     * show the numbers 1 to 5.
     */
    private static final int ROOMS_COUNT = 6;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fill_hotel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching first lets the listeners set up below call the presenter, which in turn calls
        // back into this view.
        mPresenter.onAttachView(FoHotelView.this);
        initViews(view);
        setOnClick();
        setupViews();
    }


    /**
     * Holds the room spinner position. Since position i shows i, it is also the room count, and
     * position 0 removes every room layout.
     */
    private int mSelectedRoomCount;
    private TextView txt_city_or_hotel,
            txt_entrance_date,
            txt_exit_date;
    private Spinner spn_room_count;
    private LinearLayout originLayout,
            lay_move_date,
            lay_come_back_date,
            lay_room_count;
    private LinearLayout lay_people_count;

    private Button btn_search;
    /**
     * Only one of mDestinationId and mHotelId is non-empty after a search result; both are empty
     * before one.
     */
    private String mDestinationId = "";
    private String mHotelId = "";
    private String mSessionId = "";


    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * Holds the title from the last search result, the same text shown in txt_city_or_hotel.
     */
    private String mCityOrHotel;


    private void initViews(View view) {
        originLayout = view.findViewById(R.id.lay_origin);
        txt_city_or_hotel = view.findViewById(R.id.txt_city_or_hotel);
        txt_entrance_date = view.findViewById(R.id.txt_entrance_date);
        lay_move_date = view.findViewById(R.id.lay_move_date);
        txt_exit_date = view.findViewById(R.id.txt_exit_date);
        lay_come_back_date = view.findViewById(R.id.lay_come_back_date);
        spn_room_count = view.findViewById(R.id.spn_room_count);
        lay_room_count = view.findViewById(R.id.lay_room_count);
        lay_people_count = view.findViewById(R.id.lay_people_count);
        btn_search = view.findViewById(R.id.btn_search);
    }

    private void setupViews() {
        String[] roomNumbers = new String[ROOMS_COUNT];
        roomNumbers[0] = getString(R.string.i_dont_care);
        for (int i = 1; i < roomNumbers.length; i++) {
            roomNumbers[i] = String.valueOf(i);
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, roomNumbers);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(spinnerArrayAdapter);

        // The spinner starts at 2, and a post 50 ms later moves it to 1. This real change of
        // selection goes through the listener below and builds the first room layout.
        spn_room_count.setSelection(2);
        spn_room_count.setOnItemSelectedListener((adapterView, v, i, l) -> {
            mSelectedRoomCount = i;
            mPresenter.getSpnRoomNumber(lay_people_count.getChildCount(), mSelectedRoomCount);
            // The shown label is the second child of the spinner's RelativeLayout parent. The row
            // layout must keep that structure, or the casts fail.
            TextView txtSelected = (TextView) ((RelativeLayout) spn_room_count.getParent()).getChildAt(1);
            txtSelected.setText(spn_room_count.getSelectedItem().toString());
        });
        new Handler().postDelayed(() -> spn_room_count.setSelection(1), 50);

    }

    private void setOnClick() {
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCityClicked();

            }
        });
        lay_move_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onEntranceDateClicked();
            }
        });

        lay_come_back_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onExitDateClicked();
            }
        });
        lay_room_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.searchButtonClicked();
            }
        });
    }

    @Override
    public void sendSpnRoomNumber() {

    }

    @Override
    public void searchCity() {
        String txt = getString(R.string.city_or_hotel);
        // Opens the search screen for a result, which comes back in onActivityResult under
        // REQUEST_CODE_CITY_OR_HOTEL_ID.
        Intent intent = SearchActivity.newIntent(getContext(), 3, null, txt, R.drawable.ic_location);
        startActivityForResult(intent, REQUEST_CODE_CITY_OR_HOTEL_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used, and that data must carry a HOTEL_ITEM extra. The
        // domestic flag defaults to false when it is absent.
        if (requestCode == REQUEST_CODE_CITY_OR_HOTEL_ID && resultCode == Activity.RESULT_OK && data != null) {
            RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
            mPresenter.onCityReceived(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
            // A city result stores its id as the destination and clears the hotel id; a hotel
            // result does the reverse. For example, picking a hotel after a city leaves only
            // mHotelId set.
            mDestinationId = item.isCity() ? item.getId() : "";
            mHotelId = item.isCity() ? "" : item.getId();
        }
    }

    @Override
    public void refreshRoomNumberList(int itemCount) {
    }

    @Override
    public void refreshChildrenAgeList(int itemCount) {
    }


    @Override
    public void createRequestParams() {

    }


    @Override
    public void openDatePicker(Boolean isEntrance) {
        // Today's date, used both as the picker's first date and as its minimum date, so past days
        // cannot be picked.
        PersianCalendar persianCalendar = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (dialog, year, monthOfYear, dayOfMonth) -> {
                    PersianDate persianDate = new PersianDate();
                    // Adds one to the picker's zero-based month to get the 1-based Jalali month
                    // that initJalaliDate takes.
                    persianDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);
                    // isEntrance is a Boolean and is unboxed here. The presenter passes true for
                    // check-in and false for check-out.
                    if (isEntrance) mPresenter.onEntranceDateSelected(persianDate);
                    else mPresenter.onExitDateSelected(persianDate);
                    dialog.dismiss();
                },
                persianCalendar.getPersianYear(),
                persianCalendar.getPersianMonth(),
                persianCalendar.getPersianDay()
        );
        datePickerDialog.setMinDate(persianCalendar);
        // Shown through the activity's framework FragmentManager, not the support one this
        // fragment uses.
        datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");

    }

    @Override
    public void removePeopleLayout(int countIndex) {

        // Removes rooms from the end until countIndex remain. For example, with 4 rooms and
        // countIndex 2, rooms 4 and 3 go, and rooms 1 and 2 keep their spinner choices.
        while (lay_people_count.getChildCount() > countIndex) {
            lay_people_count.removeViewAt(lay_people_count.getChildCount() - 1);
        }
    }

    @Override
    public void addPeopleLayout(int countIndex) {
        //add people layout:
        int childCount = lay_people_count.getChildCount();
        // Each new room is numbered one past the current count. For example, 1 existing and
        // countIndex 3 adds rooms titled 2 and 3.
        while (childCount < countIndex) {
            // Inflated with no parent, so addView gives the room default layout params.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
            setWhichRoomTitle(v, ++childCount);
            setSpinners(v);
            lay_people_count.addView(v);
        }
    }

    @Override
    public void setCity(String id)
    {
        // Despite its name, id holds the title from the search result, which is both shown and
        // kept.
        txt_city_or_hotel.setText(id);
        mCityOrHotel = id;
    }

    private String mEntranceDate;
    private String mExitDate;

    @Override
    public void setEntDate(PersianDate persianDate)
    {
        int pYear = persianDate.getShYear();
        int pMonth = persianDate.getShMonth();
        int pDay = persianDate.getShDay();
        // The date is sent to the API in Gregorian yyyy-MM-dd form, and the Shamsi form is used
        // only for display. The month from getShMonth is already 1-based.
        int[] gregOb = persianDate.toGregorian(pYear, pMonth, pDay);
        mEntranceDate = gregOb[0] + "-" + Utils.zerolize(gregOb[1]) + "-" + Utils.zerolize(gregOb[2]);
        // The shown text is the Jalali day name, day, month name and year.
        String date = persianDate.dayName(pYear, pMonth, pDay) + " " + pDay + " " + persianDate.monthName(pMonth) + " " + pYear;
        txt_entrance_date.setText(date);
    }

    @Override
    public void setExiDate(PersianDate persianDate)
    {
        int pYear = persianDate.getShYear();
        int pMonth = persianDate.getShMonth();
        int pDay = persianDate.getShDay();
        // Same Gregorian conversion as setEntDate; the result is kept in mExitDate.
        int[] gregOb = persianDate.toGregorian(pYear, pMonth, pDay);
        mExitDate = gregOb[0] + "-" + Utils.zerolize(gregOb[1]) + "-" + Utils.zerolize(gregOb[2]);
        String date = persianDate.dayName(pYear, pMonth, pDay) + " " + pDay + " " + persianDate.monthName(pMonth) + " " + pYear;
        txt_exit_date.setText(date);
    }

    private void setWhichRoomTitle(View view, int index) {

        TextView txt = view.findViewById(R.id.txt_which_room);
        String[] titles = getResources().getStringArray(R.array.priority);
        // index is 1-based, so the priority array needs one entry per room, up to 5 for the
        // largest spinner choice.
        String t = getString(R.string.room) + " " + titles[index - 1];
        txt.setText(t);
    }

    private void setSpinners(View view) {
        //adult spinner
        final Spinner spn_adult = (Spinner) view.findViewWithTag("adult_spinner");
        // Adult positions 0 to 8 show 1 to 9, which is why the label shows i + 1.
        String[] ints = new String[9];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.row_spn, ints);
        adapter1.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adult.setAdapter(adapter1);

        spn_adult.setOnItemSelectedListener((adapterView, v, i, l) -> {
            TextView txtSelected = (TextView) ((RelativeLayout) spn_adult.getParent()).getChildAt(1);
            txtSelected.setText(String.valueOf(i + 1));

        });
        // The post moves the adult spinner to position 1, so a new room starts with 2 adults.
        new Handler().postDelayed(() -> spn_adult.setSelection(1), 50);


        //children spinner
        final Spinner spn_children = (Spinner) view.findViewWithTag("child_spinner");
        // Child counts run from 0 to 4, and the layout holds one age spinner for each of the four
        // children.
        String[] numbers = new String[5];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(i);
        }
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), R.layout.row_spn, numbers);
        adapter2.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_children.setAdapter(adapter2);

        spn_children.setOnItemSelectedListener((adapterView, v, i, l) -> {
            TextView txtSelected = (TextView) ((RelativeLayout) spn_children.getParent()).getChildAt(1);
            txtSelected.setText(String.valueOf(i));
            LinearLayout llChildrenAges = (LinearLayout) view.findViewWithTag("children_ages");
            llChildrenAges.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            // Shows an age spinner for each of the first i children and hides the rest. For
            // example, i = 2 shows child_1 and child_2 and hides child_3 and child_4. INVISIBLE
            // keeps the hidden rows' space.
            for (int j = 0; j < i; j++) {
                addChildAgeSpinners(view, j);
            }
            if (i < 4) {
                for (int j = i; j < 4; j++) {
                    View child = view.findViewWithTag("child_" + (j + 1) + "_spinner");
                    ((View) child.getParent().getParent()).setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Shows this child's age row, then returns early if the spinner already has an adapter. That
     * keeps an age chosen earlier when the child count changes.
     */
    private void addChildAgeSpinners(View view, int index) {
        View child = view.findViewWithTag("child_" + (index + 1) + "_spinner");
        ((View) child.getParent().getParent()).setVisibility(View.VISIBLE);

        final Spinner spn = (Spinner) child;
        if (spn.getAdapter() != null)
            return;

        // Ages run from 1 to 12, each followed by the "year" text.
        String[] numbers = new String[12];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = (i + 1) + " " + getString(R.string.year);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, numbers);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn.setAdapter(adapter);

        spn.setOnItemSelectedListener((adapterView, v, i, l) -> {
            TextView txtSelected = (TextView) ((RelativeLayout) spn.getParent()).getChildAt(1);
            txtSelected.setText(spn.getSelectedItem().toString());
        });
        // Moving to 1 and back to 0 makes a change of selection. That change runs the listener
        // above and fills the label with the first age.
        if (spn.getSelectedItemPosition() == 0) {
            spn.setSelection(1);
            spn.setSelection(0);
        }
    }

    @Override
    public void showErrorView(Throwable error) {

    }
}
