/*
 * Fragment that shows the flight search form and turns the user's choices into a
 * ReqAvailabilityModel. Clicks go to the presenter, which calls back into methods such as
 * searchOrigin or openDatePicker. Airport search results come back through onActivityResult and
 * the presenter to setOrigin or setDestination. The chosen airport codes and the Gregorian date
 * are kept in fields that createRequestParams checks before it reads the spinners. The adult
 * spinner drives the infant and child spinners, rebuilding their lists on each change.
 */
package ir.velvalor.varan.homeItems.flights.DoFlights.doFlightForm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.DoFlights.DoFlightActivity;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class DoFlightView extends Fragment implements IDoFlight.PresenterToView {
    /**
     * The request codes tell onActivityResult which field a returned airport belongs to.
     */
    private static final int REQUEST_CODE_ORIGIN = 0;
    private static final int REQUEST_CODE_DESTINATION = 1;
    public Spinner spn_adt;
    public TextView txt_date;
    public Spinner spn_child;
    private LinearLayout lay_date;
    public Spinner spn_flight_class;
    private LinearLayout lay_destination;
    public Spinner spn_infant;
    public Button btn_search;
    public TextView txt_origin;
    public TextView txt_destination;
    private LinearLayout lay_origin;
    private DoFlightActivity mDoFlightActivity;
    private ProgressDialog mProgressDialog;
    private IDoFlight.ViewToPresenter mPresenter;
    private ReqAvailabilityModel mReqAvailabilityModel;
    /**
     * Airport abbreviations and a year-month-day Gregorian date string, each null until chosen;
     * createRequestParams treats null as not filled.
     */
    private String mOrigin, mDestination, mOriginDate;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a DoFlightActivity. This reference is the Context for
        // adapters, toasts, intents and the date dialog.
        mDoFlightActivity = (DoFlightActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_do_flight, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets must be bound before listeners are set and before the presenter gets the view,
        // since its callbacks write to these fields.
        initViews(view);

        setOnClickForViews();

        mPresenter.onAttachView(this);
    }

    private void initViews(View view) {
        lay_origin = (LinearLayout) view.findViewById(R.id.lay_origin);
        txt_origin = view.findViewById(R.id.txt_origin);
        lay_destination = (LinearLayout) view.findViewById(R.id.lay_destination);
        txt_destination = view.findViewById(R.id.txt_destination);
        lay_date = (LinearLayout) view.findViewById(R.id.lay_date);
        txt_date = view.findViewById(R.id.txt_date);
        spn_flight_class = (Spinner) view.findViewById(R.id.spn_flight_class);
        spn_infant = (Spinner) view.findViewById(R.id.spn_infant);
        spn_child = (Spinner) view.findViewById(R.id.spn_child);
        spn_adt = (Spinner) view.findViewById(R.id.spn_adt);
        btn_search = (Button) view.findViewById(R.id.btn_search);


        // Needs the spinner fields bound and mDoFlightActivity set; onAttach runs before
        // onCreateView, so the activity is already available.
        fillSpinners();
    }

    private void setOnClickForViews() {
        // Each listener only forwards to the presenter, which picks the view method to call back.
        lay_origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onOriginClicked();
            }
        });
        lay_destination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onDestinationClicked();
            }
        });
        lay_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onDateClicked();
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.searchButtonClicked();

            }
        });
    }

    private void fillSpinners() {
        // Adult choices are "1" to "9", so position p means p + 1 adults.
        String[] adt_items = new String[9];
        for (int i = 0; i < adt_items.length; i++) {
            adt_items[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> adt_adapter = new ArrayAdapter<>(mDoFlightActivity, R.layout.row_spn, adt_items);
        adt_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adt.setAdapter(adt_adapter);

        // The selected label's text, not its index, is what createRequestParams puts in the
        // request.
        String[] flight_class_items = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> flightClass_adapter = new ArrayAdapter<>(mDoFlightActivity, R.layout.row_spn, flight_class_items);
        flightClass_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_flight_class.setAdapter(flightClass_adapter);


        // Fills the infant and child spinners for one adult up front, so they have items even if
        // no selection event fires.
        applyPassengerSpinnerListener(0);
        spn_adt.setOnItemSelectedListener( (spinner, view, position,id) -> applyPassengerSpinnerListener(position));
        spn_adt.setSelection(0);


    }

    /**
     * For adult position p (adults = p + 1), infants run from 0 to the adult count and children
     * from 0 to 9 minus adults, so adults plus children stay at most 9. Example: position 2 gives
     * 3 adults, infants "0" to "3" (4 items) and children "0" to "6" (7 items).
     */
    private void applyPassengerSpinnerListener(int position) {
        int adt_num = position+1;

        String[] infant_items = new String[adt_num+1];
        for (int j = 0; j < infant_items.length; j++) {
            infant_items[j] = String.valueOf(j);
        }
        // The visible count label is the second child of the spinner's parent RelativeLayout, so
        // this depends on that layout structure.
        TextView txt_adt = (TextView) ((RelativeLayout)spn_adt.getParent()).getChildAt(1);
        txt_adt.setText(String.valueOf(adt_num));


        ArrayAdapter<String> infant_adapter = new ArrayAdapter<>(mDoFlightActivity, R.layout.row_spn, infant_items);
        infant_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        // A new adapter and listener replace the old ones on every adult change.
        spn_infant.setAdapter(infant_adapter);
        // The position is shown as the count because the items start at "0".
        spn_infant.setOnItemSelectedListener(((spinner1, view1, position1, id1) -> {
            TextView txt_infant = (TextView) ((RelativeLayout)spn_infant.getParent()).getChildAt(1);
            txt_infant.setText(String.valueOf(position1));
        }));

        // 9 - adt_num + 1 items; with 9 adults the only choice is "0".
        String[] child_items = new String[9 - adt_num + 1];
        for (int i = 0; i < child_items.length; i++) {
            child_items[i] = String.valueOf(i);
        }
        ArrayAdapter<String> child_adapter = new ArrayAdapter<>(mDoFlightActivity, R.layout.row_spn, child_items);
        child_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(child_adapter);
        spn_child.setOnItemSelectedListener(((spinner12, view12, position12, id12) -> {
            TextView txt_child = (TextView) ((RelativeLayout)spn_child.getParent()).getChildAt(1);
            txt_child.setText(String.valueOf(position12));

        }));
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void searchOrigin() {
        String title = getString(R.string.origin_airport);
        // Opens the airport search limited to "Domestic" airports; the result comes back to
        // onActivityResult.
        Intent i = SearchActivity.newIntent(mDoFlightActivity, REQUEST_CODE_ORIGIN, "Domestic", title, R.drawable.ic_take_off);

        startActivityForResult(i, REQUEST_CODE_ORIGIN);

    }

    @Override
    public void searchDestination() {
        String title = getString(R.string.destination_airport);
        Intent i = SearchActivity.newIntent(mDoFlightActivity, REQUEST_CODE_ORIGIN, "Domestic", title, R.drawable.ic_landing);

        // The result is matched in onActivityResult by REQUEST_CODE_DESTINATION.
        startActivityForResult(i, REQUEST_CODE_DESTINATION);
    }

    @Override
    public void openDatePicker() {
        // The picker opens on today's Persian date, and setMinDate with the same calendar blocks
        // earlier days.
        PersianCalendar persianCalendar = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    PersianDate date = new PersianDate();
                    // The picker's month index is treated as zero-based, so one is added for
                    // initJalaliDate; index 0 becomes month 1.
                    date.initJalaliDate(year, ((monthOfYear) + 1), dayOfMonth);
                    mPresenter.onDateSelected(date);
                    // The dialog is closed only after the date has gone to the presenter.
                    view.dismiss();
                },
                persianCalendar.getPersianYear(),
                persianCalendar.getPersianMonth(),
                persianCalendar.getPersianDay()
        );
        datePickerDialog.setMinDate(persianCalendar);

        datePickerDialog.show(mDoFlightActivity.getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void setOrigin(RspAirport rspAirport) {
        String airport_name = Utils.escapeNull(rspAirport.getFa_name(), false);
        String city_name = Utils.escapeNull(rspAirport.getCity_fa());
        // The visible text is the airport name followed by the city name; only the abbreviation
        // below goes into the request.
        String full_name = airport_name + city_name;
        txt_origin.setText(full_name);
        mOrigin = rspAirport.getAbb();
    }

    @Override
    public void setDestination(RspAirport rspAirport) {
        String airport_name = Utils.escapeNull(rspAirport.getFa_name(), false);
        String city_name = Utils.escapeNull(rspAirport.getCity_fa());
        String full_name = airport_name + city_name;
        txt_destination.setText(full_name);
        mDestination = rspAirport.getAbb();
    }

    @Override
    public void setOriginDate(PersianDate persianDate) {
        // getShMonth is one-based, as toGregorian, dayName and monthName take it.
        int year = persianDate.getShYear();
        int month = persianDate.getShMonth();
        int day = persianDate.getShDay();

        // toGregorian returns year, month and day in that order; the request uses this Gregorian
        // date while the label shows the Persian one.
        int[] m = persianDate.toGregorian(year, month, day);
        mOriginDate = m[0] + "-" + Utils.zerolize(m[1]) + "-" + Utils.zerolize(m[2]);
        // The label reads day name, day, month name and year, all in the Persian calendar.
        String text = persianDate.dayName(year, month, day) + " " + day + " " + persianDate.monthName(month) + " " + year;

        txt_date.setText(text);

    }

    @Override
    public void createRequestParams() {

        // If any of the three is missing, only a toast is shown and no request is built.
        if ((mOrigin == null) || (mDestination == null) || (mOriginDate == null)) {
            Toast.makeText(mDoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();


        } else {

            // Each list holds one entry, so the request describes a single leg.
            List<String> origins = new ArrayList<>();
            origins.add(mOrigin);
            List<String> destinations = new ArrayList<>();
            destinations.add(mDestination);
            List<String> originDates = new ArrayList<>();
            originDates.add(mOriginDate);


            int adt_num, child_num, infant_num;
            String flight_class;

            // Adults are position + 1, while children and infants equal their positions because
            // those lists start at "0". Example: positions 1, 2 and 0 give 2 adults, 2 children
            // and 0 infants.
            adt_num = spn_adt.getSelectedItemPosition()+1;
            child_num = spn_child.getSelectedItemPosition();
            infant_num = spn_infant.getSelectedItemPosition();
            flight_class = spn_flight_class.getSelectedItem().toString();


            ReqAvailabilityModel model = new ReqAvailabilityModel(origins, destinations, originDates,
                    adt_num, child_num, infant_num, flight_class);
            // The presenter routes the finished model back to gotoResultView.
            mPresenter.requestParamsCreated(model);
        }
    }

    @Override
    public void gotoResultView(ReqAvailabilityModel reqAvailabilityModel) {
        ResultView.newIntentDoFlight(mDoFlightActivity, reqAvailabilityModel);
    }

    @Override
    public void showErrorView(Throwable throwable) {
        // The toast shows the throwable's localized message.
        Toast.makeText(mDoFlightActivity, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so the earlier selection stays.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_ORIGIN) {
                // The "AIRPORT_ITEM" extra carries a Parcelable RspAirport, which reaches
                // setOrigin through the presenter.
                mPresenter.onOriginReceived((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
            } else if (requestCode == REQUEST_CODE_DESTINATION) {
                mPresenter.onDestinationReceived((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
            }
        }

    }
}
