/*
 * A flight search form fragment that collects up to two legs (origin, destination, date), the trip
 * type, passenger counts and cabin class, and turns them into a ReqAvailabilityModel. Every click
 * goes to the presenter, which calls back into this fragment's PresenterToView methods to open the
 * airport search, open a date picker, fill a field or build the request. Airports come back
 * through onActivityResult, keyed by request code, and dates come from dialogs. Both store display
 * text in a TextView and the value to send in a private string field, which createRequestParams
 * validates against the checked trip type.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.foFlightForm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.FoFlights.FoFlightActivity;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FoFlightView extends Fragment
        implements IFoFlight.PresenterToView {

    /**
     * Host activity, cast in onAttach. It is the Context for adapters, dialogs, toasts and
     * intents, so the host must be a FoFlightActivity or the cast throws ClassCastException.
     */
    private FoFlightActivity mFoFlightActivity;
    // Origin
    private LinearLayout lay_origin_1;
    public TextView txt_origin_1;
    /**
     * Airport code sent in the request. It stays null until a search result arrives, and
     * createRequestParams treats null as not filled.
     */
    private String mOrigin_1;
    // Destination
    private LinearLayout lay_destination_1;
    public TextView txt_destination_1;
    private String mDestination_1;
    // Date
    public TextView txt_date_1_title;
    private LinearLayout lay_date_1;
    public TextView txt_date_1;
    /**
     * First departure date in the dash-separated send format built by setOriginDate1. It stays
     * null until a date is picked.
     */
    private String mOriginDate_1;
    private int lastDate1;
    // Origin
    private LinearLayout lay_origin_2;
    public TextView txt_origin_2;
    private String mOrigin_2;
    // Destination
    private LinearLayout lay_destination_2;
    public TextView txt_destination_2;
    private String mDestination_2;
    // Date
    public TextView txt_date_2_title;
    private LinearLayout lay_date_2;
    public TextView txt_date_2;
    /**
     * Null before any pick and "" after setOriginDate1 clears it. createRequestParams treats both
     * as missing.
     */
    private String mOriginDate_2;
    private int lastDate2;
    // Passengers and class
    public Spinner spn_flight_class;
    public Spinner spn_infant;
    public Spinner spn_child;
    /**
     * Position p in this spinner means p + 1 adults, because its values start at "1".
     */
    public Spinner spn_adt;
    // RDB
    public RadioButton rdb_one_way;
    public RadioButton rdb_comeBack;
    public RadioButton rdb_multi_ways;
    // Button
    public Button btn_search;
    private ReqAvailabilityModel mReqAvailabilityModel;
    private IFoFlight.ViewToPresenter mPresenter;
    /**
     * Month names loaded in onAttach, indexed by the zero-based Calendar month. The field is
     * static, so every instance shares the array loaded last.
     */
    public static String[] MONTHS;
    private ProgressDialog mProgressDialog;
    // Requests
    private static final int REQUEST_CODE_ORIGIN_1 = 0;
    private static final int REQUEST_CODE_DESTINATION_1 = 1;
    private static final int REQUEST_CODE_ORIGIN_2 = 2;
    private static final int REQUEST_CODE_DESTINATION_2 = 3;

    /**
     * Runs before onViewCreated, so the host and MONTHS are ready before fillSpinners builds
     * adapters and any date is displayed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keep host activity
        mFoFlightActivity = (FoFlightActivity) getActivity();
        // Get months
        MONTHS = getResources().getStringArray(R.array.months);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fo_flight, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets must be looked up before listeners are attached. The presenter learns of this
        // view only afterwards, because its callbacks touch those widgets.
        initViews(view);
        setOnClickForViews();
        mPresenter.onAttachView(this);
    }

    /**
     * fillSpinners runs last because it needs the three passenger spinners already assigned.
     */
    private void initViews(View view) {
        // Get RDBs
        initRadioButtons(view);
        lay_origin_1 = (LinearLayout) view.findViewById(R.id.lay_origin_1);
        txt_origin_1 = (TextView) view.findViewById(R.id.txt_origin_1);
        // Destination
        lay_destination_1 = (LinearLayout) view.findViewById(R.id.lay_destination_1);
        txt_destination_1 = (TextView) view.findViewById(R.id.txt_destination_1);
        // Date
        lay_date_1 = (LinearLayout) view.findViewById(R.id.lay_date_1);
        txt_date_1 = (TextView) view.findViewById(R.id.txt_date_1);
        txt_date_1_title = (TextView) view.findViewById(R.id.txt_date_1_title);
        // Origin
        lay_origin_2 = (LinearLayout) view.findViewById(R.id.lay_origin_2);
        txt_origin_2 = (TextView) view.findViewById(R.id.txt_origin_2);
        // Destination
        lay_destination_2 = (LinearLayout) view.findViewById(R.id.lay_destination_2);
        txt_destination_2 = (TextView) view.findViewById(R.id.txt_destination_2);
        // Date
        lay_date_2 = (LinearLayout) view.findViewById(R.id.lay_date_2);
        txt_date_2 = (TextView) view.findViewById(R.id.txt_date_2);
        txt_date_2_title = (TextView) view.findViewById(R.id.txt_date_2_title);
        // Options
        spn_flight_class = (Spinner) view.findViewById(R.id.spn_flight_class);
        spn_infant = (Spinner) view.findViewById(R.id.spn_infant);
        spn_child = (Spinner) view.findViewById(R.id.spn_child);
        spn_adt = (Spinner) view.findViewById(R.id.spn_adt);
        // Button
        btn_search = (Button) view.findViewById(R.id.btn_search);
        // Fill spinners
        fillSpinners();
    }

    /**
     * The three buttons are not in a RadioGroup, so the shared listener below keeps only one
     * checked.
     */
    private void initRadioButtons(View view) {
        rdb_one_way = (RadioButton) view.findViewById(R.id.rdb_one_way);
        rdb_comeBack = (RadioButton) view.findViewById(R.id.rdb_comeBack);
        rdb_multi_ways = (RadioButton) view.findViewById(R.id.rdb_multi_ways);
        // Make onCheckedChangeListener for rdb
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, b) -> {
            if (b) {
                rdb_one_way.setChecked(rdb_one_way == compoundButton);
                rdb_comeBack.setChecked(rdb_comeBack == compoundButton);
                rdb_multi_ways.setChecked(rdb_multi_ways == compoundButton);
                Utils.animate(lay_origin_2, rdb_multi_ways.isChecked());
                Utils.animate(lay_destination_2, rdb_multi_ways.isChecked());
                if (rdb_one_way.isChecked()) {
                    Utils.animate(lay_date_2, rdb_comeBack.isChecked());
                }
                if (rdb_comeBack.isChecked()) {
                    Utils.animate(lay_date_2, rdb_comeBack.isChecked());
                } else if (rdb_multi_ways.isChecked()) {
                    Utils.animate(lay_date_2, rdb_multi_ways.isChecked());
                }
                txt_date_1_title.setText(rdb_multi_ways.isChecked() ? R.string.move_date : R.string.go_date);
                txt_date_2_title.setText(!rdb_multi_ways.isChecked() ? R.string.return_date : R.string.move_date);
            }
        };
        // Enlarge touch area
        ((LinearLayout) rdb_one_way.getParent()).setOnClickListener(v -> rdb_one_way.setChecked(true));
        ((LinearLayout) rdb_comeBack.getParent()).setOnClickListener(v -> rdb_comeBack.setChecked(true));
        ((LinearLayout) rdb_multi_ways.getParent()).setOnClickListener(v -> rdb_multi_ways.setChecked(true));
        // Set onCheckChangeListener
        rdb_one_way.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_comeBack.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_multi_ways.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Each row only reports the click; the presenter decides which view method runs in response.
     */
    private void setOnClickForViews() {

        lay_origin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onOrigin_1_Clicked();
            }
        });

        lay_destination_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestination_1_Clicked();
            }
        });

        lay_date_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDate_1_Clicked();
            }
        });

        lay_origin_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onOrigin_2_Clicked();
            }
        });

        lay_destination_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestination_2_Clicked();
            }
        });

        lay_date_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDate_2_Clicked();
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
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showErrorView(Throwable throwable) {
    }

    /**
     * Adult values are "1" to "9", so the adult count is the position plus one.
     */
    private void fillSpinners() {
        // Adult Spinner
        String[] adultPossibleValues = new String[9];
        for (int i = 0; i < adultPossibleValues.length; i++) adultPossibleValues[i] = String.valueOf(i + 1);
        ArrayAdapter<String> adultAdapter = new ArrayAdapter<>(mFoFlightActivity, R.layout.row_spn, adultPossibleValues);
        adultAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adt.setAdapter(adultAdapter);
        // Flight Class Spinner
        String[] flightClassValues = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(mFoFlightActivity, R.layout.row_spn, flightClassValues);
        classAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_flight_class.setAdapter(classAdapter);
        // Infant and child spinners for one adult
        applyPassengerSpinnerListener(0);
        // Adult count refills the infant and child spinners
        spn_adt.setOnItemSelectedListener((parent, view, position, id) -> {
            applyPassengerSpinnerListener(position);
        });
        spn_adt.setSelection(0);
    }

    /**
     * index is the adult position. For index 2 there are 3 adults, infants get "0".."3" (4
     * entries) and children "0".."6" (7 entries), so infants never exceed adults and adults plus
     * children never exceed 9.
     */
    private void applyPassengerSpinnerListener(int index) {
        int adultIndex = (index + 1);
        // Infant
        String[] infantPossibleValues = new String[adultIndex + 1];
        for (int i = 0; i < infantPossibleValues.length; i++) infantPossibleValues[i] = String.valueOf(i);
        // The count label is child 1 of the spinner's RelativeLayout parent. The same position
        // lookup is used for the infant and child labels, so the layout must keep that child
        // order.
        TextView adultCount = (TextView) ((RelativeLayout) spn_adt.getParent()).getChildAt(1);
        adultCount.setText(String.valueOf(adultIndex));
        ArrayAdapter<String> infantAdapter = new ArrayAdapter<>(mFoFlightActivity, R.layout.row_spn, infantPossibleValues);
        infantAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_infant.setAdapter(infantAdapter);
        // Infant and child values start at "0", so the selected position is itself the count
        // written to the label.
        spn_infant.setOnItemSelectedListener((parent, view, position, id) -> {
            TextView txt = (TextView) ((RelativeLayout) spn_infant.getParent()).getChildAt(1);
            txt.setText(String.valueOf(position));
        });
        // Children
        String[] childPossibleValues = new String[(9 - adultIndex) + 1];
        for (int i = 0; i < childPossibleValues.length; i++) childPossibleValues[i] = String.valueOf(i);
        ArrayAdapter<String> childAdapter = new ArrayAdapter<>(mFoFlightActivity, R.layout.row_spn, childPossibleValues);
        childAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(childAdapter);
        spn_child.setOnItemSelectedListener((parent, view, position, id) -> {
            TextView txt = (TextView) ((RelativeLayout) spn_child.getParent()).getChildAt(1);
            txt.setText(String.valueOf(position));
        });
    }

    /**
     * Opens the airport search for a result. REQUEST_CODE_ORIGIN_1 routes the chosen airport back
     * to the first origin in onActivityResult.
     */
    @Override
    public void searchOrigin1() {
        String sectionName = getString(R.string.origin_airport);
        startActivityForResult(SearchActivity.newIntent(mFoFlightActivity, 1, "All", sectionName, R.drawable.ic_take_off), REQUEST_CODE_ORIGIN_1);
    }

    @Override
    public void searchDestination1() {
        String sectionName = getString(R.string.destination_airport);
        startActivityForResult(SearchActivity.newIntent(mFoFlightActivity, 1, "All", sectionName, R.drawable.ic_landing), REQUEST_CODE_DESTINATION_1);
    }

    /**
     * The picker starts on tomorrow and allows tomorrow through the same day one year later. If
     * tomorrow is day D of month M in year Y, the range is D/M/Y to D/M/Y+1.
     */
    @Override
    public void openDatePicker1() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        int startDate = calendar.get(Calendar.DAY_OF_MONTH);
        int startMonth = calendar.get(Calendar.MONTH);
        int startYear = calendar.get(Calendar.YEAR);

        // The array holds year, zero-based month and day, unlike dateRange, which takes day,
        // month, year. Its default is tomorrow, so pressing OK without changing anything sends
        // tomorrow.
        final int[] date = new int[]{startYear, startMonth, startDate};

        long currentTime = calendar.getTimeInMillis();

        final Dialog dialog = new DatePickerDialog(mFoFlightActivity)
                .dateRange(startDate, startMonth, startYear, startDate, startMonth, (startYear + 1))
                .date(currentTime)
                .onDateChangedListener((oldDay, oldMonth, oldYear, newDay, newMonth, newYear) -> {
                    // Kept updated on every change, so the OK handler reads the last date shown.
                    date[0] = newYear;
                    date[1] = newMonth;
                    date[2] = newDay;
                })
                .cancelable(true)
                .cornerRadius(20f);

        dialog.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

        dialog.positiveAction("OK")
                .positiveActionClickListener(view -> {
                    calendar.set(Calendar.YEAR, date[0]);
                    calendar.set(Calendar.MONTH, date[1]);
                    calendar.set(Calendar.DAY_OF_MONTH, date[2]);
                    // The array reaches setOriginDate1 through the presenter.
                    mPresenter.onDate_1_Selected(date);
                    dialog.dismiss();
                })
                .negativeAction("Cancel")
                .negativeActionClickListener(view -> dialog.dismiss())
                .show();
    }

    @Override
    public void setOrigin1(RspAirport model) {
        // Display text joins the airport name and city name through Utils.escapeNull, while only
        // the airport code is kept for the request.
        String text = Utils.escapeNull(model.getAirportName(), false) + Utils.escapeNull(model.getCityName());
        txt_origin_1.setText(text);
        mOrigin_1 = model.getAirportCode();
    }

    @Override
    public void setDestination1(RspAirport model) {
        String text = Utils.escapeNull(model.getAirportName(), false) + Utils.escapeNull(model.getCityName());
        txt_destination_1.setText(text);
        mDestination_1 = model.getAirportCode();
    }

    /**
     * For {2017, 4, 15} the label reads year, MONTHS[4], 15, and the stored value follows the
     * comment's format, 2017-05-15. The month gets +1 because Calendar months start at 0.
     */
    @Override
    public void setOriginDate1(int[] date) {
        // Add to TextView nicely
        txt_date_1.setText(date[0] + " " + MONTHS[date[1]] + " " + date[2]);
        // Make sent format E.g.  2017-05-15
        mOriginDate_1 = date[0] + "-" + Utils.zerolize((date[1] + 1)) + "-" + Utils.zerolize(date[2]);
        // Check if we can accept this date
        if (mOriginDate_2 != null && !mOriginDate_2.equals("")) {
            // Date is set, so check if date1 is after date2 or not!
            Calendar calendar_1 = Calendar.getInstance();
            // Both calendars use the zero-based month, so the comparison stays
            // consistent.
            calendar_1.set(Calendar.YEAR, date[0]);
            calendar_1.set(Calendar.MONTH, date[1]);         // Note that month is 0, January, based.
            calendar_1.set(Calendar.DAY_OF_MONTH, date[2]);
            // Get date 2
            String[] split = mOriginDate_2.split("-");
            Calendar calendar_2 = Calendar.getInstance();
            calendar_2.set(Calendar.YEAR, Integer.parseInt(split[0]));
            // The stored month is one-based, so 1 is subtracted to match calendar_1. For example,
            // "2017-05-15" gives Calendar month 4.
            calendar_2.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);    // Note that month is 0, January, based.
            calendar_2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
            // Finally compare the dates
            long date1_MILLIS = calendar_1.getTimeInMillis();
            long date2_MILLIS = calendar_2.getTimeInMillis();
            // The comparison is strict, and both calendars carry the current time of day, with
            // calendar_2 built later. A same-day second date is therefore kept, while an earlier
            // one is cleared to "" so createRequestParams asks for it again.
            if (date2_MILLIS < date1_MILLIS) {
                // Date2 is before date1, so reset it
                txt_date_2.setText("");
                mOriginDate_2 = "";
                lastDate2 = 0;  // 0 is reset config.
            }
        }
    }

    @Override
    public void searchOrigin2() {
        String sectionName = getString(R.string.origin_airport);
        // Same search screen as the first origin, but its result is routed to the second leg.
        startActivityForResult(SearchActivity.newIntent(mFoFlightActivity, 1, "All", sectionName, R.drawable.ic_take_off), REQUEST_CODE_ORIGIN_2);
    }

    @Override
    public void searchDestination2() {
        String sectionName = getString(R.string.destination_airport);
        startActivityForResult(SearchActivity.newIntent(mFoFlightActivity, 1, "All", sectionName, R.drawable.ic_landing), REQUEST_CODE_DESTINATION_2);
    }

    @Override
    public void openDatePicker2() {
        // Same range and defaults as openDatePicker1. The chosen array goes to onDate_2_Selected
        // instead.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        int startDate = calendar.get(Calendar.DAY_OF_MONTH);
        int startMonth = calendar.get(Calendar.MONTH);
        int startYear = calendar.get(Calendar.YEAR);

        final int[] date = new int[]{startYear, startMonth, startDate};

        long currentTime = calendar.getTimeInMillis();
        final Dialog dialog = new DatePickerDialog(mFoFlightActivity)
                .dateRange(startDate, startMonth, startYear, startDate, startMonth, (startYear + 1))
                .date(currentTime)
                .onDateChangedListener((oldDay, oldMonth, oldYear, newDay, newMonth, newYear) -> {
                    date[0] = newYear;
                    date[1] = newMonth;
                    date[2] = newDay;
                })
                .cancelable(true)
                .cornerRadius(20f);

        dialog.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

        dialog.positiveAction("OK")
                .positiveActionClickListener(view -> {
                    calendar.set(Calendar.YEAR, date[0]);
                    calendar.set(Calendar.MONTH, date[1]);
                    calendar.set(Calendar.DAY_OF_MONTH, date[2]);
                    mPresenter.onDate_2_Selected(date);
                    dialog.dismiss();
                })
                .negativeAction("Cancel")
                .negativeActionClickListener(view -> dialog.dismiss())
                .show();
    }

    @Override
    public void setOrigin2(RspAirport model) {
        // As with the first leg, the name and city are shown and the code is kept.
        String text = Utils.escapeNull(model.getAirportName(), false) + Utils.escapeNull(model.getCityName());
        txt_origin_2.setText(text);
        mOrigin_2 = model.getAirportCode();
    }

    @Override
    public void setDestination2(RspAirport model) {
        String text = Utils.escapeNull(model.getAirportName(), false) + Utils.escapeNull(model.getCityName());
        txt_destination_2.setText(text);
        mDestination_2 = model.getAirportCode();
    }

    /**
     * Builds the same label and dash-separated send format as setOriginDate1, without comparing
     * against the first date.
     */
    @Override
    public void setOriginDate2(int[] date) {
        // Add to TextView nicely
        txt_date_2.setText(date[0] + " " + MONTHS[date[1]] + " " + date[2]);
        // Make sent format E.g.  2017-05-15
        mOriginDate_2 = date[0] + "-" + Utils.zerolize((date[1] + 1)) + "-" + Utils.zerolize(date[2]);
    }

    /**
     * Validation runs in this order: first-leg airports and date, then a second date for any trip
     * that is not one way, then second-leg airports for multi-way. Each failure shows
     * fill_all_fields and stops before building the request.
     */
    @Override
    public void createRequestParams() {
        // Do some Conditional validations before creating the params
        if ((mOrigin_1 == null) || (mDestination_1 == null) || (mOriginDate_1 == null)) {
            Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // Check for OneWay or Comeback options
        if (mOriginDate_2 == null || mOriginDate_2.equals("")) {
            if (!rdb_one_way.isChecked()) {
                Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Check for MultiWay checked box is yes, then origin2 & destination-2 must be filled!
        if (rdb_multi_ways.isChecked()) {
            if ((mOrigin_2 == null) || (mDestination_2 == null)) {
                Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // create request params
        List<String> mOrigins = new ArrayList<>();
        // For a return trip A to B, origins become [A, B], destinations [B, A] and departs [date1,
        // date2]. Multi-way from A to B then C to D gives [A, C], [B, D]. One way keeps a single
        // entry in each list.
        mOrigins.add(mOrigin_1);
        // For a return trip, the second leg is the first leg reversed.
        if (!rdb_one_way.isChecked()) {
            mOrigins.add(rdb_comeBack.isChecked() ? mDestination_1 : mOrigin_2);
        }

        List<String> mDestinations = new ArrayList<>();
        mDestinations.add(mDestination_1);
        if (!rdb_one_way.isChecked()) {
            mDestinations.add(rdb_comeBack.isChecked() ? mOrigin_1 : mDestination_2);
        }

        List<String> mDeparts = new ArrayList<>();
        mDeparts.add(mOriginDate_1);
        if (!rdb_one_way.isChecked()) mDeparts.add(mOriginDate_2);

        // Adults add one to the position because their values start at 1. Children and infants use
        // the position, whose values start at 0.
        int adults = spn_adt.getSelectedItemPosition() + 1;
        int children = spn_child.getSelectedItemPosition();
        int infants = spn_infant.getSelectedItemPosition();
        // The cabin class is sent as the displayed text from R.array.flight_class.
        String classOfCabin = spn_flight_class.getSelectedItem().toString();

        ReqAvailabilityModel requestModel = new ReqAvailabilityModel(mOrigins, mDestinations, mDeparts, adults, children, infants, classOfCabin);
        mPresenter.requestParamsCreated(requestModel);
    }

    @Override
    public void gotoResultView(ReqAvailabilityModel model) {
        // The multi-way flag is passed alongside the request.
        ResultView.newIntentFoFlight(mFoFlightActivity, model, rdb_multi_ways.isChecked());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handle successful results
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            // Get output model
            RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");
            // Codes other than the four below are ignored.
            switch (requestCode) {
                case REQUEST_CODE_ORIGIN_1:
                    mPresenter.onOrigin_1_Received(airport);
                    break;
                case REQUEST_CODE_DESTINATION_1:
                    mPresenter.onDestination_1_Received(airport);
                    break;
                case REQUEST_CODE_ORIGIN_2:
                    mPresenter.onOrigin_2_Received(airport);
                    break;
                case REQUEST_CODE_DESTINATION_2:
                    mPresenter.onDestination_2_Received(airport);
                    break;
            }
        }
    }

}
