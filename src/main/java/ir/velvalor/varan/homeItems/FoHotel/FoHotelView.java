/*
 * A fragment that builds the hotel search form and acts as its view: it fetches the presenter from
 * the app component and forwards taps on city, check-in, check-out and search to it. A room-count
 * spinner drives how many per-room guest sections are shown. Each section holds adult and child
 * spinners, and the child count reveals one age spinner per child. Picked Persian dates are shown
 * as text and are also kept as Gregorian year-month-day strings.
 */
package ir.velvalor.varan.homeItems.FoHotel;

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

public class FoHotelView extends Fragment implements IFoHotel.PresenterToView {

    private LinearLayout originLayout;
    private TextView txt_city_or_hotel, txt_entrance_date, txt_exit_date;
    private Spinner spn_room_count;
    private LinearLayout lay_move_date, lay_come_back_date, lay_room_count, lay_people_count;

    /**
     * Sizes the room spinner: position 0 is the "don't care" entry and positions 1 to 5 are the
     * counts 1 to 5, so a position equals its room count.
     */
    private static final int ROOMS_COUNT = 6;
    private int mSelectedRoomCount;
    private Button btn_search;

    private IFoHotel.ViewToPresenter mPresenter;
    private static final int REQUEST_CODE_CITY_OR_HOTEL_ID = 9001;

    /**
     * Gregorian check-in and check-out strings filled by setEntDate and setExiDate; they stay null
     * until a date is picked.
     */
    private String mEntranceDate ;
    private String mExitDate ;

    private String checkInDate;
    private String checkOutDate;
    private String mCityOrHotel;
    private String mDestinationId;
    private String mHotelId;

    private String mSessionId;

    /**
     * The identifiers start as empty strings, while mEntranceDate, mExitDate and mCityOrHotel are
     * left null.
     */
    public FoHotelView() {
        checkInDate = "";
        checkOutDate = "";
        mDestinationId = "";
        mHotelId = "";
        mSessionId = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fill_hotel, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the presenter must be attached before setOnClick and setupViews register
        // listeners that call it, and initViews must bind the widgets before those two touch them.
        mPresenter = App.get().getAppComponent().provideFoHotelPresenter();
        mPresenter.onAttachView(this);
        initViews(view);
        setOnClick();
        setupViews();
    }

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
        String items[] = new String[ROOMS_COUNT];
        items[0] = getString(R.string.i_dont_care);
        for (int i = 1; i < items.length; i++) {
            items[i] = String.valueOf(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(adapter);
        // Position 2 is set before the listener exists; the delayed switch to 1 is then a real
        // change made after attachment, so the listener runs for position 1 and builds the first
        // room section.
        spn_room_count.setSelection(2);
        spn_room_count.setOnItemSelectedListener((parent, view, position, id) -> {
            mSelectedRoomCount = position;
            // Passes the current section count and the chosen position. Picking 3 with 1 section
            // shown adds sections 2 and 3, and picking "don't care" (0) removes them all.
            mPresenter.getSpnRoomNumber(lay_people_count.getChildCount(), mSelectedRoomCount);
            // The visible label is the second child of the spinner's RelativeLayout parent; the
            // layout must keep that shape or this cast fails.
            TextView textView = (TextView) ((RelativeLayout) spn_room_count.getParent()).getChildAt(1);
            textView.setText(spn_room_count.getSelectedItem().toString());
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
    public void createRequestParams() {

    }

    @Override
    public void removePeopleLayout(int roomCount) {
        // Removes from the end so the remaining sections keep their numbered titles, and it
        // re-reads the count after each removal.
        int childCount = lay_people_count.getChildCount();
        while (childCount > roomCount) {
            lay_people_count.removeViewAt(childCount - 1);
            childCount = lay_people_count.getChildCount();
        }
    }

    @Override
    public void addPeopleLayout(int roomCount) {
        // The counter is bumped before titling, so new sections are numbered from 1. With 2 shown
        // and roomCount 4, sections 3 and 4 are inflated and take priority entries 2 and 3.
        int currentChildCount = lay_people_count.getChildCount();
        while (currentChildCount < roomCount) {
            View newRoom = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
            currentChildCount++;
            setWhichRoomTitle(newRoom, currentChildCount);
            setSpinners(newRoom);
            lay_people_count.addView(newRoom);
        }
    }

    @Override
    public void sendSpnRoomNumber() {

    }

    @Override
    public void refreshRoomNumberList(int position) {

    }

    @Override
    public void refreshChildrenAgeList(int position) {

    }

    @Override
    public void openDatePicker(Boolean dateType) {
        // The picker opens on today's Persian date, and setMinDate blocks earlier days.
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, month, dayOfMonth) -> {
                    PersianDate date = new PersianDate();
                    // The +1 turns the picker's month into the one-based month that initJalaliDate
                    // takes.
                    date.initJalaliDate(year, month + 1, dayOfMonth);
                    // true routes the date to check-in and false to check-out; a null Boolean
                    // would throw on unboxing.
                    if (dateType)
                        mPresenter.onEntranceDateSelected(date);
                    else
                        mPresenter.onExitDateSelected(date);
                    view.dismiss();
                },
                now.getPersianYear(),
                now.getPersianMonth(),
                now.getPersianDay()
        );
        datePickerDialog.setMinDate(now);
        datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void searchCity() {
        String title = getString(R.string.city_or_hotel);
        Intent intent = SearchActivity.newIntent(getContext(), Const.HOTEL, null, title, R.drawable.ic_location);
        // Opens the search screen for a result tagged with REQUEST_CODE_CITY_OR_HOTEL_ID.
        startActivityForResult(intent, REQUEST_CODE_CITY_OR_HOTEL_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY_OR_HOTEL_ID && resultCode == Activity.RESULT_OK && data != null) {
            RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
            mPresenter.onCityReceived(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
            mDestinationId = item.isCity() ? item.getId() : "";
            mHotelId = item.isCity() ? "" : item.getId();
        }
    }
    @Override
    public void setCity(String city) {
        txt_city_or_hotel.setText(city);
        // The chosen text is also kept in mCityOrHotel, not only shown.
        mCityOrHotel = city;
    }

    @Override
    public void setEntDate(PersianDate date) {
        int year = date.getShYear();
        int month = date.getShMonth();
        int day = date.getShDay();

        // The Gregorian conversion, dayName and monthName below all get the month as read; gerog
        // holds year, month and day in that order.
        int gerog[] = date.toGregorian(year, month, day);
        // The stored form joins year, zerolized month and zerolized day with dashes.
        this.mEntranceDate = gerog[0] + "-" + Utils.zerolize(gerog[1]) + "-" + Utils.zerolize(gerog[2]);

        // The display text is day name, day, month name and year, separated by spaces.
        String text =
                date.dayName(year, month, day) + " " +
                        day + " " + date.monthName(month) + " " + year;
        txt_entrance_date.setText(text);
    }

    @Override
    public void setExiDate(PersianDate date) {
        int year = date.getShYear();
        int month = date.getShMonth();
        int day = date.getShDay();

        // Mirrors setEntDate, but writes mExitDate and the exit field.
        int gerog[] = date.toGregorian(year, month, day);
        this.mExitDate = gerog[0] + "-" + Utils.zerolize(gerog[1]) + "-" + Utils.zerolize(gerog[2]);

        String text =
                date.dayName(year, month, day) + " " +
                        day + " " + date.monthName(month) + " " + year;
        txt_exit_date.setText(text);
    }

    @Override
    public void showErrorView(Throwable e) {

    }

    private void setWhichRoomTitle(View newRoom, int i) {
        TextView textView = newRoom.findViewById(R.id.txt_which_room);
        // i is the 1-based room number, and up to 5 sections can exist, so the priority array
        // needs at least 5 entries or this index fails.
        String s = getResources().getStringArray(R.array.priority)[i - 1];
        textView.setText(getString(R.string.room) + " " + s);
    }

    private void setSpinners(View view) {
        // Spinners are found by tag, so layout_rooms must carry these tags. The adult options are
        // 1 to 9, so position p shows p + 1.
        final Spinner adultSpinner = view.findViewWithTag("adult_spinner");
        String items[] = new String[9];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        adultSpinner.setAdapter(adapter);
        adultSpinner.setOnItemSelectedListener((parent, view1, position, id) -> {
            TextView textView = (TextView) ((RelativeLayout) adultSpinner.getParent()).getChildAt(1);
            textView.setText(String.valueOf(position + 1));
        });
        // After 50 ms the default becomes position 1, which shows 2 adults.
        new Handler().postDelayed(() -> adultSpinner.setSelection(1), 50);

        final Spinner childSpinner = view.findViewWithTag("child_spinner");
        // The child options are 0 to 4, so a position equals its child count.
        items = new String[5];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i);
        }
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        childSpinner.setAdapter(adapter);
        childSpinner.setOnItemSelectedListener((parent, view12, position, id) -> {
            TextView textView = (TextView) ((RelativeLayout) childSpinner.getParent()).getChildAt(1);
            textView.setText(String.valueOf(position));

            LinearLayout layout = (LinearLayout) view.findViewWithTag("children_ages");
            // The whole age area is hidden when no child is chosen.
            layout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Shows age spinners 1 through position; each gets its adapter only the first time
            // it is shown.
            for (int i = 0; i < position; i++) {
                addChildAgeSpinners(view, i);
            }
            // Hides age spinners position+1 to 4 with INVISIBLE, which keeps their space. Example:
            // 2 children leaves child_3 and child_4 hidden, and 4 skips the loop.
            if (position < 4) {
                int i = position + 1;
                while (i < 5) {
                    View temp = view.findViewWithTag("child_" + i + "_spinner");
                    // The grandparent is the row that gets hidden, the same container
                    // addChildAgeSpinners shows.
                    View temp2 = (View) temp.getParent().getParent();
                    temp2.setVisibility(View.INVISIBLE);
                    i += 1;
                }
            }
        });
    }

    private void addChildAgeSpinners(View view, int position) {
        Spinner spinner = view.findViewWithTag("child_" + (position + 1) + "_spinner");
        View temp = (View) spinner.getParent().getParent();
        temp.setVisibility(View.VISIBLE);
        if (spinner.getAdapter() != null)
            return;
        // The age options run from 1 to 12, each followed by the localized year word.
        String[] items = new String[12];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1) + " " + getString(R.string.year);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn, items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener((parent, view1, position1, id) -> {
            TextView textView = (TextView) ((RelativeLayout) spinner.getParent()).getChildAt(1);
            textView.setText(spinner.getSelectedItem().toString());
        });

        // A fresh spinner already at 0 gets no change event, so stepping to 1 and back forces the
        // listener to write the label.
        if (spinner.getSelectedItemPosition() == 0) {
            spinner.setSelection(1);
            spinner.setSelection(0);
        }
    }
}
