/*
 * Fragment that shows the hotel search form: a city or hotel field, entrance and exit dates, a
 * room-count spinner, and one inflated block per room with adult, child and child-age spinners.
 * Taps go to the presenter, which calls back into this fragment to open the city search or date
 * picker, show picked values, and add or remove room blocks. Spinners do not draw their own
 * labels; each listener copies the choice into the second child of the spinner's RelativeLayout
 * parent, so every spinner layout must keep that shape. Dates are shown in Jalali form and kept as
 * Gregorian strings.
 */
package ir.velvalor.varan.homeItems.hotel.DoHotel;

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

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

public class DoHotelView extends Fragment implements IDoHotel.PresenterToView
{
    private IDoHotel.ViewToPresenter mPresenter;
    private Button btn_search;
    private LinearLayout lay_move_date,lay_come_back_date,lay_room_count,originLayout,lay_people_count;
    private TextView txt_entrance_date,txt_exit_date,txt_city_or_hotel;
    private Spinner spn_room_count;
    /**
     * Last room-count spinner position: 0 is the "don't care" entry, and 1 to 5 are room counts.
     */
    private int mSelectedRoomCount;
    /**
     * mEntranceDate and mExitDate hold the picked dates as Gregorian year-month-day strings, built
     * in setEntDate and setExiDate.
     */
    private String mCityOrHotel,checkInDate = "",checkOutDate = "",mExitDate,mEntranceDate,mDestinationId = "",mHotelId = "",mSessionId = "";

    /**
     * Identifies the city or hotel search result that comes back to this fragment.
     */
    private static final int REQUEST_CODE_CITY_OR_HOTEL_ID = 9001;

    /**
     * Size of the room-count list: one "don't care" entry plus the counts 1 to 5.
     */
    private static final int ROOMS_COUNT = 6;


    private long selectedEntranceDateLong = 0, selectedExitDateLong = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_fill_hotel,container,false);
        // Views are looked up here, before onViewCreated attaches click listeners to them.
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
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
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached first, then the presenter gets this view, and setupViews runs
        // last. The room spinner's listener calls the presenter, which in turn calls back into
        // this view.
        setOnClick();
        mPresenter.onAttachView(this);
        setupViews();
    }

    private void setupViews()
    {
        // Example: the list reads the "don't care" text followed by "1" to "5".
        String[] items = new String[ROOMS_COUNT];
        items[0] = getString(R.string.i_dont_care);
        for(int i =1 ; i<items.length; i++)
            items[i] = String.valueOf(i);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.row_spn,items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(adapter);
        // Selection starts at 2 and the delayed post below moves it to 1, so the listener sees a
        // change and runs once. That run adds one room block and fills the label.
        spn_room_count.setSelection(2);
        spn_room_count.setOnItemSelectedListener((parent, view, position, id) ->
        {
            mSelectedRoomCount = position;
            // The current number of room blocks is compared with the new position, so picking
            // position 0 removes every block.
            mPresenter.getSpnRoomNumber(lay_people_count.getChildCount(),mSelectedRoomCount);
            RelativeLayout lay = (RelativeLayout) spn_room_count.getParent();
            TextView txt = (TextView) lay.getChildAt(1);
            txt.setText(spn_room_count.getSelectedItem().toString());
        });

        new Handler().postDelayed(() -> spn_room_count.setSelection(1), (long) 50);
    }

    private void setOnClick() {
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCityClicked();
            }
        });

        lay_move_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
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
    public void searchCity() {
        String title = getString(R.string.city_or_hotel);
        // Opens the search screen with the city-or-hotel title and the location icon; its result
        // comes back under REQUEST_CODE_CITY_OR_HOTEL_ID.
        Intent intent = SearchActivity.newIntent(getContext(), 3, null, title, R.drawable.ic_location);
        startActivityForResult(intent, REQUEST_CODE_CITY_OR_HOTEL_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY_OR_HOTEL_ID && resultCode == Activity.RESULT_OK && data != null)
        {
            RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
            mPresenter.onCityReceived(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
            mDestinationId = item.isCity() ? item.getId() : "";
            mHotelId = item.isCity() ? "" : item.getId();
        }
    }

    @Override
    public void openDatePicker(Boolean isEntrance)
    {
        // A new calendar holds today's date. It is used both as the starting day and as the
        // earliest day that can be picked, so past dates are blocked.
        PersianCalendar persianCalendar = new PersianCalendar();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) ->
        {

            // in persian library monthOfYear changes to -> 0-11
            PersianDate persianDate = new PersianDate();
            persianDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);

            // The same picker serves both dates; the isEntrance value given when it was opened
            // decides which presenter method gets the result.
            if (isEntrance)
            {
                mPresenter.onEntranceDateSelected(persianDate);
            }
            else
            {
                mPresenter.onExitDateSelected(persianDate);
            }
            view.dismiss();
        },
        persianCalendar.getPersianYear(),persianCalendar.getPersianMonth(),persianCalendar.getPersianDay());
        datePickerDialog.setMinDate(persianCalendar);
        datePickerDialog.show(getActivity().getFragmentManager(),"PersianDatepickerdialog");
    }

    @Override
    public void removePeopleLayout(int count)
    {
        // Removes blocks from the end. For example, 4 blocks and a count of 1 removes the last
        // three and leaves room 1.
        while (lay_people_count.getChildCount() > count)
        {
            lay_people_count.removeViewAt(lay_people_count.getChildCount() - 1);
        }
    }

    @Override
    public void addPeopleLayout(int count)
    {
        // Inflates only the missing blocks. For example, 1 block and a count of 3 adds rooms 2 and
        // 3, each titled with the value of start after it is incremented.
        int start = lay_people_count.getChildCount();
        while (start < count)
        {
            // With a null parent, the inflated root comes back unattached and is added by addView
            // below.
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
            start++;
            setWhichRoomTitle(layout,start);
            setSpinners(layout);
            lay_people_count.addView(layout);
        }
    }

    @Override
    public void setCity(String city)
    {
        txt_city_or_hotel.setText(city);
        mCityOrHotel = city;
    }

    @Override
    public void setEntDate(PersianDate date)
    {
        // Converts the picked Jalali date to Gregorian and formats it through Utils.zerolize into
        // the stored year-month-day string. The label shows the Persian day name, the day, the
        // month name and the year.
        int year = date.getShYear();
        int month = date.getShMonth();
        int day = date.getShDay();
        int[] gregorian = date.toGregorian(year,month,day);
        mEntranceDate = gregorian[0] + "-" + Utils.zerolize(gregorian[1]) + "-"+ Utils.zerolize(gregorian[2]);
        String dateString = date.dayName(year,month,day) + " " + day + " " + date.monthName(month) + " " + year;
        txt_entrance_date.setText(dateString);
    }

    @Override
    public void setExiDate(PersianDate date)
    {
        // Same conversion and label as setEntDate, stored in mExitDate and shown in the exit text
        // field.
        int year = date.getShYear();
        int month = date.getShMonth();
        int day = date.getShDay();
        int[] gregorian = date.toGregorian(year,month,day);
        mExitDate= gregorian[0] + "-" + Utils.zerolize(gregorian[1]) + "-"+ Utils.zerolize(gregorian[2]);
        String dateString = date.dayName(year,month,day) + " " + day + " " + date.monthName(month) + " " + year ;
        txt_exit_date.setText(dateString);
    }

    private void setWhichRoomTitle(View view,int number)
    {
        TextView txt_which_room = (TextView) view.findViewById(R.id.txt_which_room);
        String[] priority = getResources().getStringArray(R.array.priority);
        // priority is indexed from 0 while room numbers start at 1, so the array needs at least as
        // many entries as there are rooms, up to 5.
        txt_which_room.setText(getString(R.string.room) + " " + priority[number - 1]);
    }
    private void setSpinners(View view)
    {

        final Spinner adult_spinner = (Spinner) view.findViewWithTag("adult_spinner");
        final Spinner child_spinner = (Spinner) view.findViewWithTag("child_spinner");

        // adult count spinner
        String[] items = new String[9];
        // Adult choices run "1" to "9", so the label shows the position plus one.
        for(int i =0 ; i<items.length; i++)
            items[i] = String.valueOf(i+1);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.row_spn,items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        adult_spinner.setAdapter(adapter);
        adult_spinner.setOnItemSelectedListener((parent, v, position, id) ->
        {
            RelativeLayout lay = (RelativeLayout) adult_spinner.getParent();
            TextView txt = (TextView) lay.getChildAt(1);
            txt.setText(String.valueOf(position+1));
        });



        // Reselecting position 1 after a delay makes the listener run, so each new room starts at
        // 2 adults with its label filled.
        new Handler().postDelayed(() -> adult_spinner.setSelection(1), (long) 50);

        // child count spinner
        String[] items2 = new String[5];

        // Child choices run "0" to "4", so the position equals the child count.
        for(int i =0 ; i<items2.length; i++)
            items2[i] = String.valueOf(i);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.row_spn,items2);
        adapter2.setDropDownViewResource(R.layout.row_spn_dropdown);
        child_spinner.setAdapter(adapter2);
        child_spinner.setOnItemSelectedListener((parent, v, position, id) ->
        {
            RelativeLayout lay = (RelativeLayout) child_spinner.getParent();
            TextView txt = (TextView) lay.getChildAt(1);
            txt.setText(String.valueOf(position));

            LinearLayout children_ages = (LinearLayout) view.findViewWithTag("children_ages");
            // The age area is hidden when no children are chosen.
            children_ages.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Shows and refills one age spinner for each chosen child, starting at tag child_1.
            for( int i=0 ; i < position ; i++)
            {
                addChildAgeSpinners(view,i);
            }

            // hide the age spinners of the children that were not selected
            int goAdsorb = position;
            // Example: 2 children shows child_1 and child_2 and hides child_3 and child_4, while 4
            // children hides none. INVISIBLE keeps the rows' space in the layout.
            if(goAdsorb < 4)
            {
                for(goAdsorb++ ; goAdsorb<=4 ; goAdsorb++)
                {
                    // The spinner's grandparent is the row being hidden, the same row that
                    // addChildAgeSpinners makes visible.
                    View v2 = (View) view.findViewWithTag("child_" + goAdsorb  + "_spinner").getParent().getParent();
                    v2.setVisibility(View.INVISIBLE);
                }
            }



        });


    }

    private void addChildAgeSpinners(View view ,int number)
    {
        // number is zero-based, so child 0 uses the tag child_1_spinner.
        Spinner which_child_age = (Spinner) view.findViewWithTag("child_" + (number+1)  + "_spinner");
        View v2 = (View) which_child_age.getParent().getParent();
        v2.setVisibility(View.VISIBLE);
        if (which_child_age.getAdapter() != null)
            return;

        // Ages run 1 to 12, each followed by the localized year word.
        String[] items = new String[12];
        for(int i =0 ; i<items.length; i++)
            items[i] = String.valueOf(i+1) + " "+ getString(R.string.year);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.row_spn,items);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);

        which_child_age.setAdapter(adapter);
        which_child_age.setOnItemSelectedListener((parent, v, position, id) ->
        {
            RelativeLayout lay = (RelativeLayout) which_child_age.getParent();
            TextView txt = (TextView) lay.getChildAt(1);
            txt.setText(which_child_age.getSelectedItem().toString());

        });

        // reselect so that the listener fills the label for the first item
        if (which_child_age.getSelectedItemPosition() == 0)
        {
            which_child_age.setSelection(1);
            which_child_age.setSelection(0);
        }


    }






    @Override
    public void refreshChildrenAgeList(int which)
    {

    }
    @Override
    public void refreshRoomNumberList(int which)
    {

    }

    @Override
    public void createRequestParams()
    {

    }

    @Override
    public void sendSpnRoomNumber()
    {

    }

    @Override
    public void showErrorView(Throwable throwable)
    {

    }

}
