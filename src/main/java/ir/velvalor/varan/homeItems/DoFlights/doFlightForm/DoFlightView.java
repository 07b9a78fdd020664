/*
 * Runs the domestic one-way flight search form as the view half of a view–presenter pair. Taps on
 * origin, destination, date and search are forwarded to the presenter, which can answer through
 * the PresenterToView methods this class implements. The airport search screens return through
 * onActivityResult, and the chosen airport goes back to the presenter. The setters fill mOrigin,
 * mDestination and mOriginDate, and createRequestParams reads them together with the spinner
 * positions. The host activity is set in onAttach, before onViewCreated builds the spinners with
 * it, so that order matters.
 */
package ir.velvalor.varan.homeItems.DoFlights.doFlightForm;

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

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.DoFlights.DoFlightActivity;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class DoFlightView extends Fragment implements IDoFlight.PresenterToView {

    /**
     * Request codes that let onActivityResult tell an origin pick from a destination pick, since
     * both results carry the airport under the same extra key.
     */
    private static final int REQUEST_CODE_ORIGIN = 0;
    private static final int REQUEST_CODE_DESTINATION = 1;

    /**
     * Host activity cast in onAttach; it serves as the Context for adapters, toasts and intents,
     * and supplies the fragment manager used to show the date picker.
     */
    private DoFlightActivity mFlightsActivity;
    private IDoFlight.ViewToPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    private ReqAvailabilityModel mReqAvailabilityModel;
    /**
     * These stay null until the user picks an airport or date; createRequestParams refuses to
     * build a request while any of them is null.
     */
    private String mOrigin, mDestination, mOriginDate;

    public TextView txt_origin, txt_destination, txt_date;
    private LinearLayout lay_origin, lay_destination, lay_date;
    public Spinner spn_flight_class, spn_infant, spn_child, spn_adt;
    public Button btn_search;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment only works inside DoFlightActivity; any other host fails this cast with a
        // ClassCastException.
        mFlightsActivity = (DoFlightActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_do_flight, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views and listeners are wired before the presenter is fetched. This works because
        // the listeners only read mPresenter when a click happens, and by then it is set.
        initViews(view);
        setOnClickForViews();
        mPresenter = App.get().getAppComponent().provideDoFlightPresenter();
        // Registers this fragment as the presenter's view so that the presenter's callbacks have a
        // target.
        mPresenter.onAttachView(this);
    }

    private void initViews(View view) {
        lay_origin = (LinearLayout) view.findViewById(R.id.lay_origin);
        txt_origin = (TextView) view.findViewById(R.id.txt_origin);
        lay_destination = (LinearLayout) view.findViewById(R.id.lay_destination);
        txt_destination = (TextView) view.findViewById(R.id.txt_destination);
        lay_date = (LinearLayout) view.findViewById(R.id.lay_date);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        spn_flight_class = (Spinner) view.findViewById(R.id.spn_flight_class);
        spn_infant = (Spinner) view.findViewById(R.id.spn_infant);
        spn_child = (Spinner) view.findViewById(R.id.spn_child);
        spn_adt = (Spinner) view.findViewById(R.id.spn_adt);
        btn_search = (Button) view.findViewById(R.id.btn_search);
        // The spinners are filled as part of finding the views because fillSpinners reads spn_adt
        // and the other spinner fields right away.
        fillSpinners();
    }

    private void setOnClickForViews() {

        lay_origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onOriginClicked();
            }
        });

        lay_destination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestinationClicked();
            }
        });

        lay_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDateClicked();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.searchButtonClicked();
            }
        });

    }

    /**
     * The adult spinner offers 1 to 9, so position p means p+1 adults. The infant and child lists
     * are built from the adult count in applyPassengerSpinnerListener, which is called once with
     * position 0 so that those spinners have lists before any selection event.
     */
    private void fillSpinners() {
        //Fill passenger number spinners
        String numbers[] = new String[9];
        for (int i = 0; i < numbers.length; i++)
            numbers[i] = String.valueOf(i + 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mFlightsActivity,
                R.layout.row_spn, numbers);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adt.setAdapter(adapter);
        //Fill flight class spinners
        String flightClass[] = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mFlightsActivity,
                R.layout.row_spn, flightClass);
        adapter2.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_flight_class.setAdapter(adapter2);
        //Init other spinners
        applyPassengerSpinnerListener(0);
        //Change other spinners whenever adult spinner's selection changed
        spn_adt.setOnItemSelectedListener((parent, view, position, id) ->
                applyPassengerSpinnerListener(position));
        spn_adt.setSelection(0);
    }

    /**
     * Each call rebuilds the infant and child lists so that they follow the adult count. Infants
     * run from 0 to the number of adults, and children run from 0 to 9 minus the number of adults.
     * For example, adult position 2 gives 3 adults, so infants offer 0 to 3 and children offer 0
     * to 6.
     */
    private void applyPassengerSpinnerListener(int position) {
        //Update adult hint and infant spinner
        int adultNum = position + 1;
        String infant[] = new String[adultNum + 1];
        for (int i = 0; i < infant.length; i++)
            infant[i] = String.valueOf(i);
        RelativeLayout parentAdult = (RelativeLayout) spn_adt.getParent();
        // The hint is taken as child index 1 of the spinner's parent RelativeLayout, so the layout
        // must keep that structure or these casts fail. The infant and child hints are found the
        // same way.
        TextView hintAdult = (TextView) parentAdult.getChildAt(1);
        hintAdult.setText(String.valueOf(adultNum));
        ArrayAdapter<String> adapterInfant = new ArrayAdapter<>(mFlightsActivity,
                R.layout.row_spn, infant);
        adapterInfant.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_infant.setAdapter(adapterInfant);
        //Changed hint text on infant spinner selection
        spn_infant.setOnItemSelectedListener((parent1, view1, position1, id1) -> {
            int infantNum = position1;
            RelativeLayout parentInfantSelected = (RelativeLayout) spn_infant.getParent();
            TextView hintInfantSelected = (TextView) parentInfantSelected.getChildAt(1);
            hintInfantSelected.setText(String.valueOf(infantNum));
        });
        //Update child spinner
        int childNum = 9 - adultNum;
        String child[] = new String[childNum + 1];
        for (int i = 0; i < child.length; i++)
            child[i] = String.valueOf(i);
        ArrayAdapter<String> adapterChild = new ArrayAdapter<>(mFlightsActivity,
                R.layout.row_spn, child);
        adapterChild.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(adapterChild);
        //Changed hint text on child spinner selection
        spn_child.setOnItemSelectedListener((parent1, view1, position1, id1) -> {
            int childNum1 = position1;
            RelativeLayout parentChildSelected = (RelativeLayout) spn_child.getParent();
            TextView hintChildSelected = (TextView) parentChildSelected.getChildAt(1);
            hintChildSelected.setText(String.valueOf(childNum1));
        });
    }

    @Override
    public void searchOrigin() {
        // Launches the airport search for the origin. Its result comes back in onActivityResult
        // under REQUEST_CODE_ORIGIN.
        String hint = getString(R.string.origin_airport);
        Intent intent = SearchActivity.newIntent(mFlightsActivity,
                Const.INTERNAL,
                "Domestic", hint, R.drawable.ic_take_off);
        startActivityForResult(intent, REQUEST_CODE_ORIGIN);
    }

    @Override
    public void searchDestination() {
        String hint = getString(R.string.destination_airport);
        Intent intent = SearchActivity.newIntent(mFlightsActivity,
                Const.INTERNAL,
                "Domestic", hint, R.drawable.ic_landing);
        // The destination search uses the same launcher as the origin search and differs only in
        // the hint, the icon and this request code.
        startActivityForResult(intent, REQUEST_CODE_DESTINATION);
    }

    @Override
    public void openDatePicker() {
        // The dialog opens on today's Persian date, and setMinDate(now) stops the user from
        // picking an earlier day.
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog persianDatePickerDialog =
                DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    PersianDate persianDate = new PersianDate();
                    // The month from the picker callback is shifted by one before it goes into
                    // initJalaliDate.
                    persianDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);
                    mPresenter.onDateSelected(persianDate);
                    view1.dismiss();
                }, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
        persianDatePickerDialog.setMinDate(now);
        persianDatePickerDialog.show(mFlightsActivity.getFragmentManager(),
                "PersianDatepickerdialog");
    }

    @Override
    public void setOrigin(RspAirport airport) {
        // The label joins the Persian airport name and the city, while only the airport
        // abbreviation is kept in mOrigin for the request.
        String originNameCity = Utils.escapeNull(airport.getFa_name(), false)
                + Utils.escapeNull(airport.getCity_fa());
        txt_origin.setText(originNameCity);
        // This abbreviation is the value that createRequestParams puts into the origin list.
        mOrigin = airport.getAbb();
    }

    @Override
    public void setDestination(RspAirport airport) {
        String destNameCity = Utils.escapeNull(airport.getFa_name(), false)
                + Utils.escapeNull(airport.getCity_fa());
        txt_destination.setText(destNameCity);
        mDestination = airport.getAbb();
    }

    @Override
    public void setOriginDate(PersianDate selectedDate) {
        // The Shamsi parts are used twice: they are converted for the API value and also used
        // directly for the on-screen label.
        int sYear = selectedDate.getShYear();
        int sMonth = selectedDate.getShMonth();
        int sDay = selectedDate.getShDay();
        //Create a format like 2016-08-07 for Miladi date
        int[] date = selectedDate.toGregorian(sYear, sMonth, sDay);
        StringBuilder sb = new StringBuilder();
        sb.append(date[0]).append("-")
                .append(Utils.zerolize(date[1])).append("-")
                .append(Utils.zerolize(date[2]));
        mOriginDate = sb.toString();
        //Create display text as "dayName day monthName year"
        String monthName = selectedDate.monthName(sMonth);
        String dayName = selectedDate.dayName(sYear, sMonth, sDay);
        String displayDate = dayName + " " + sDay + " " + monthName + " " + sYear;
        txt_date.setText(displayDate);
    }

    //create params for sending request to API
    @Override
    public void createRequestParams() {
        // If origin, destination or date is still unset, a toast is shown and no request reaches
        // the presenter.
        if (mOrigin == null || mDestination == null || mOriginDate == null) {
            Toast.makeText(mFlightsActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each list holds exactly one entry, describing a single leg.
        List<String> origin = new ArrayList<>();
        origin.add(mOrigin);
        List<String> destination = new ArrayList<>();
        destination.add(mDestination);
        List<String> date = new ArrayList<>();
        date.add(mOriginDate);
        // The adult value needs +1 because its list starts at 1. The child and infant lists start
        // at 0, so their positions are used as they are.
        int adult = spn_adt.getSelectedItemPosition() + 1;
        int child = spn_child.getSelectedItemPosition();
        int infant = spn_infant.getSelectedItemPosition();
        String flightClass = spn_flight_class.getSelectedItem().toString();
        ReqAvailabilityModel params = new ReqAvailabilityModel(origin, destination, date,
                adult, child, infant, flightClass);
        mPresenter.requestParamsCreated(params);
    }

    @Override
    public void gotoResultView(ReqAvailabilityModel params) {
        // Hands the finished parameters to ResultView.newIntentDoFlight, using the host activity
        // as the context.
        ResultView.newIntentDoFlight(mFlightsActivity, params);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showErrorView(Throwable error) {
        Toast.makeText(mFlightsActivity, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches and results without data are ignored, so the current selections stay
        // as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_ORIGIN) {
                // Origin and destination results both use the "AIRPORT_ITEM" extra, so only the
                // request code tells them apart.
                RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");
                mPresenter.onOriginReceived(airport);
            } else if (requestCode == REQUEST_CODE_DESTINATION) {
                RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");
                mPresenter.onDestinationReceived(airport);
            }
        }
    }

}
