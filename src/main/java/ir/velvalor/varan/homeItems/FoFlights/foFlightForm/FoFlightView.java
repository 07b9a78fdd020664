/*
 * Fragment that collects a flight search and turns it into a ReqAvailabilityModel: up to two legs
 * of origin, destination and date, the trip type, passenger counts and cabin class. Each click
 * goes to the presenter, which calls back into a view method that starts SearchActivity for an
 * airport or shows a date picker. Picked airports return through onActivityResult, and the setter
 * methods store airport codes and date strings in fields. The radio buttons decide which
 * second-leg fields are shown and how createRequestParams combines the fields into per-leg lists.
 * onViewCreated looks up the views before attaching listeners, then fetches the presenter from the
 * app component and attaches itself.
 */
package ir.velvalor.varan.homeItems.FoFlights.foFlightForm;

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

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.FoFlights.FoFlightActivity;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FoFlightView extends Fragment implements IFoFlight.PresenterToView {

    /**
     * Request codes for startActivityForResult; onActivityResult maps each back to the field it
     * fills, so the four values must stay distinct.
     */
    private static final int REQUEST_CODE_ORIGIN_1      = 0;
    private static final int REQUEST_CODE_DESTINATION_1 = 1;
    private static final int REQUEST_CODE_ORIGIN_2      = 2;
    private static final int REQUEST_CODE_DESTINATION_2 = 3;

    public TextView         txt_origin_1;
    public TextView         txt_destination_1;
    public TextView         txt_date_1;
    public TextView         txt_date_1_title;
    public TextView         txt_origin_2;
    public TextView         txt_destination_2;
    public TextView         txt_date_2;
    public TextView         txt_date_2_title;

    public Spinner spn_adt;
    public Spinner spn_flight_class;
    public Spinner spn_child;
    public Spinner spn_infant;

    private LinearLayout lay_origin_1;
    private LinearLayout lay_destination_1;
    private LinearLayout lay_date_1;
    private LinearLayout lay_origin_2;
    private LinearLayout lay_destination_2;
    private LinearLayout lay_date_2;

    public RadioButton rdb_one_way;
    public RadioButton rdb_comeBack;
    public RadioButton rdb_multi_ways;

    /**
     * Airport code of the first leg's origin; null until an airport is picked, which
     * createRequestParams treats as missing.
     */
    private String mOrigin_1;

    private String mDestination_1;

    /**
     * Stored as year, month plus one and day, each part after the first passed through
     * Utils.zerolize and joined with '-'; setOriginDate1 splits the second date on '-' to compare,
     * so both must keep this form.
     */
    private String   mOriginDate_1;
    private int      lastDate1;
    private String   mOrigin_2;
    private String   mDestination_2;
    /**
     * Null means never picked and an empty string means cleared by setOriginDate1;
     * createRequestParams treats both as missing.
     */
    private String        mOriginDate_2;
    private int      lastDate2;
    private ProgressDialog mProgressDialog;

    private IFoFlight.ViewToPresenter mPresenter;
    /**
     * Month names indexed by the zero-based Calendar month; static, and reloaded on each onAttach.
     */
    public  static                    String[] MONTHS;
    private FoFlightActivity          mFoFlightActivity;
    public  Button                    btn_search;
    private ReqAvailabilityModel      mReqAvailabilityModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be FoFlightActivity; it serves as the Context for
        // adapters, dialogs and intents.
        mFoFlightActivity = (FoFlightActivity) getActivity();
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

        initViews(view);
        setOnClickForViews();

        // Obtained after the listeners are set; attaching this view lets the presenter's later
        // calls reach it.
        mPresenter = App.get().getAppComponent().provideFoFlightPresenter();
        mPresenter.onAttachView(this);
    }


    private void initViews(View view) {
        initRadioButtons(view);

        lay_origin_1 = (LinearLayout) view.findViewById(R.id.lay_origin_1);
        txt_origin_1 = (TextView)     view.findViewById(R.id.txt_origin_1);

        lay_destination_1 = (LinearLayout) view.findViewById(R.id.lay_destination_1);
        txt_destination_1 = (TextView)     view.findViewById(R.id.txt_destination_1);

        lay_date_1 = (LinearLayout) view.findViewById(R.id.lay_date_1);
        txt_date_1 = (TextView) view.findViewById(R.id.txt_date_1);
        txt_date_1_title = (TextView) view.findViewById(R.id.txt_date_1_title);

        lay_origin_2 = (LinearLayout) view.findViewById(R.id.lay_origin_2);
        txt_origin_2 = (TextView) view.findViewById(R.id.txt_origin_2);

        lay_destination_2 = (LinearLayout) view.findViewById(R.id.lay_destination_2);
        txt_destination_2 = (TextView)     view.findViewById(R.id.txt_destination_2);

        lay_date_2 = (LinearLayout) view.findViewById(R.id.lay_date_2);
        txt_date_2 = (TextView) view.findViewById(R.id.txt_date_2);
        txt_date_2_title = (TextView) view.findViewById(R.id.txt_date_2_title);

        spn_flight_class = (Spinner) view.findViewById(R.id.spn_flight_class);
        spn_infant = (Spinner) view.findViewById(R.id.spn_infant);
        spn_child = (Spinner) view.findViewById(R.id.spn_child);
        spn_adt    = (Spinner) view.findViewById(R.id.spn_adt);

        btn_search = (Button) view.findViewById(R.id.btn_search);

        // Must run after the spinners are looked up, since it sets their adapters and reads the
        // adult spinner's parent.
        fillSpinners();
    }


    private void initRadioButtons(View view) {

        rdb_one_way = (RadioButton) view.findViewById(R.id.rdb_one_way);
        rdb_comeBack = (RadioButton) view.findViewById(R.id.rdb_comeBack);
        rdb_multi_ways = (RadioButton) view.findViewById(R.id.rdb_multi_ways);

        // keeps the three trip-type buttons mutually exclusive and shows the matching second-leg fields
        CompoundButton.OnCheckedChangeListener radioButtonChangeListener = (buttonView, isChecked) -> {
            // Only the newly checked event acts; the setChecked(false) calls below re-enter with
            // isChecked false and do nothing, which keeps the listener from looping.
            if (isChecked) {
                rdb_one_way.setChecked(rdb_one_way == buttonView);
                rdb_comeBack.setChecked(rdb_comeBack == buttonView);
                rdb_multi_ways.setChecked(rdb_multi_ways == buttonView);

                // The second origin and destination are shown only for multi-leg trips.
                Utils.animate(lay_origin_2, rdb_multi_ways.isChecked());
                Utils.animate(lay_destination_2, rdb_multi_ways.isChecked());
                // With one-way checked, rdb_comeBack is false here, so this hides the second date.
                if (rdb_one_way.isChecked()) {
                    Utils.animate(lay_date_2, rdb_comeBack.isChecked());
                }

                // Return and multi-leg trips both show the second date.
                if (rdb_comeBack.isChecked()) {
                    Utils.animate(lay_date_2, rdb_comeBack.isChecked());
                } else if (rdb_multi_ways.isChecked()) {
                    Utils.animate(lay_date_2, rdb_multi_ways.isChecked());
                }

                // Multi-leg labels both dates as move dates; otherwise the first is the go date
                // and the second the return date.
                txt_date_1_title.setText(rdb_multi_ways.isChecked() ? R.string.move_date : R.string.go_date);
                txt_date_2_title.setText(!rdb_multi_ways.isChecked() ? R.string.return_date : R.string.move_date);
            }
        };

        ((LinearLayout) rdb_one_way.getParent()).setOnClickListener(v ->
                rdb_one_way.setChecked(true));
        ((LinearLayout) rdb_comeBack.getParent()).setOnClickListener(v ->
                rdb_comeBack.setChecked(true));
        ((LinearLayout) rdb_multi_ways.getParent()).setOnClickListener(v ->
                rdb_multi_ways.setChecked(true));

        // One listener serves all three buttons and tells them apart by buttonView; tapping a
        // button's parent row checks it, which also fires this listener.
        rdb_one_way.setOnCheckedChangeListener(radioButtonChangeListener);
        rdb_comeBack.setOnCheckedChangeListener(radioButtonChangeListener);
        rdb_multi_ways.setOnCheckedChangeListener(radioButtonChangeListener);
    }


    /**
     * Each row only forwards its click to the presenter, which chooses the view method to run.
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


    private void fillSpinners() {

        // Adult choices 1 to 9: the item at position i reads i + 1, which is why
        // createRequestParams adds one to the position.
        String[] adt_infant = new String[9];
        for (int i = 0; i < adt_infant.length; i++) {
            adt_infant[i] = String.valueOf(i + 1);
        }

        ArrayAdapter<String> adapter_adt = new ArrayAdapter<String>(mFoFlightActivity, R.layout.row_spn, adt_infant);
        adapter_adt.setDropDownViewResource(R.layout.row_spn_dropdown);

        spn_adt.setAdapter(adapter_adt);

        // The displayed class text is what createRequestParams later sends.
        String[] class_items = getResources().getStringArray(R.array.flight_class);

        ArrayAdapter<String> adapter_class = new ArrayAdapter<String>(mFoFlightActivity, R.layout.row_spn, class_items);
        adapter_class.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_flight_class.setAdapter(adapter_class);

        // Fills the infant and child lists for the default single adult before any selection event
        // arrives.
        applyPassengerSpinnerListener(0);

        spn_adt.setOnItemSelectedListener((parent, view, position, id) -> {
            applyPassengerSpinnerListener(position);
        });
        spn_adt.setSelection(0);

    }


    // infants are limited by the adult count, children by the seats left out of nine
    private void applyPassengerSpinnerListener(int position) {

        // For adult position p, meaning p + 1 adults, infants offer 0 to p + 1; e.g. position 1
        // (two adults) gives 0, 1, 2.
        String[] inf_items = new String[position + 2];
        for (int i = 0; i < inf_items.length; i++) {
            inf_items[i] = String.valueOf(i);
        }
        // Assumes the spinner sits in a RelativeLayout whose second child is its title text; that
        // text shows the adult count.
        RelativeLayout spn_adt_title_lay = (RelativeLayout) spn_adt.getParent();
        TextView       txt_adt_title     = (TextView) spn_adt_title_lay.getChildAt(1);
        txt_adt_title.setText(String.valueOf(position + 1));

        ArrayAdapter<String> adapter_inf = new ArrayAdapter<String>(mFoFlightActivity, R.layout.row_spn, inf_items);
        adapter_inf.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_infant.setAdapter(adapter_inf);
        // Shows the chosen infant count in the title next to the spinner; the position equals the
        // count because the list starts at 0.
        spn_infant.setOnItemSelectedListener((spninner, view, inf_position, id2) -> {
            RelativeLayout spn_inf_title_lay = (RelativeLayout) spn_infant.getParent();
            TextView       txt_inf_title     = (TextView) spn_inf_title_lay.getChildAt(1);
            txt_inf_title.setText(String.valueOf(inf_position));
        });

        // Children fill the seats left out of nine: 9 - (p + 1) + 1 items, 0 to 8 - p; e.g.
        // position 2 (three adults) gives 7 items, 0 to 6, so adults plus children reach at most
        // nine.
        String[] child_items = new String[9 - (position + 1) + 1];
        for (int i = 0; i < child_items.length; i++) {
            child_items[i] = String.valueOf(i);
        }

        ArrayAdapter<String> adapter_child = new ArrayAdapter<String>(mFoFlightActivity, R.layout.row_spn, child_items);
        adapter_child.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(adapter_child);
        spn_child.setOnItemSelectedListener((spinner, view, child_position, id1) -> {

            RelativeLayout spn_child_title_lay = (RelativeLayout) spn_child.getParent();
            TextView       txt_child_title     = (TextView) spn_child_title_lay.getChildAt(1);
            txt_child_title.setText(String.valueOf(child_position));
        });
    }


    /**
     * Opens the airport search with an origin hint; the pick returns to onActivityResult under
     * REQUEST_CODE_ORIGIN_1.
     */
    @Override
    public void searchOrigin1() {
        String hint = getString(R.string.origin_airport);
        Intent intent = SearchActivity.newIntent(mFoFlightActivity, Const.EXTERNAL, "All", hint, R.drawable.ic_take_off);
        startActivityForResult(intent, REQUEST_CODE_ORIGIN_1);
    }

    @Override
    public void searchDestination1() {
        String hint = getString(R.string.destination_airport);
        Intent intent = SearchActivity.newIntent(mFoFlightActivity, Const.EXTERNAL, "All", hint, R.drawable.ic_landing);
        startActivityForResult(intent, REQUEST_CODE_DESTINATION_1);
    }

    @Override
    public void openDatePicker1() {
        // Starts from tomorrow, which is preselected, and passes a range from tomorrow to the same
        // day and month one year on.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // Holds year, zero-based month and day; the change listener updates it in place, so on OK
        // it carries the last picked day.
        int[] date = new int[3];
        date[0] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH);
        date[2] = calendar.get(Calendar.DAY_OF_MONTH);
        long date_millies = calendar.getTimeInMillis();

        Dialog dialog = new DatePickerDialog(mFoFlightActivity)
                .dateRange(date[2],
                        date[1],
                        date[0],
                        date[2],
                        date[1],
                        date[0] + 1)
                .date(date_millies)
                .onDateChangedListener((oldDay, oldMonth, oldYear, newDay, newMonth, newYear) -> {
                    date[0] = newYear;
                    date[1] = newMonth;
                    date[2] = newDay;
                })
                .cancelable(true)
                .cornerRadius(20);
        DatePickerDialog dialogDate = (DatePickerDialog) dialog;
        dialogDate.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        dialogDate.positiveAction("OK")
                .positiveActionClickListener(view -> {
                    calendar.set(Calendar.YEAR, date[0]);
                    calendar.set(Calendar.MONTH, date[1]);
                    calendar.set(Calendar.DAY_OF_MONTH, date[2]);
                    // The same array goes to the presenter, which hands it to setOriginDate1.
                    mPresenter.onDate_1_Selected(date);
                    dialogDate.dismiss();
                });
        // Cancel only dismisses, so any date stored before stays unchanged.
        dialogDate.negativeAction("Cancel")
                .negativeActionClickListener(v -> dialogDate.dismiss());
        dialogDate.show();
    }

    /**
     * Shows the airport name followed by the city, each passed through Utils.escapeNull, and keeps
     * only the airport code for the request.
     */
    @Override
    public void setOrigin1(RspAirport rspAirport) {
        String location = Utils.escapeNull(rspAirport.getAirportName(), false) +
                          Utils.escapeNull(rspAirport.getCityName());
        txt_origin_1.setText(location);
        mOrigin_1 = rspAirport.getAirportCode();
    }

    @Override
    public void setDestination1(RspAirport rspAirport) {
        String location = Utils.escapeNull(rspAirport.getAirportName(), false) +
                          Utils.escapeNull(rspAirport.getCityName());
        txt_destination_1.setText(location);
        mDestination_1 = rspAirport.getAirportCode();
    }

    @Override
    public void setOriginDate1(int[] date) {
        // MONTHS is indexed by the zero-based month, while the stored string adds one.
        txt_date_1.setText(date[0] + " " + MONTHS[date[1]] + " " + date[2]);
        mOriginDate_1 = date[0] + "-" + Utils.zerolize((date[1] + 1)) + "-" + Utils.zerolize(date[2]);

        // clear the second date if it now falls before the first one
        if (mOriginDate_2 != null && !mOriginDate_2.equals("")) {
            // Both calendars keep the current time of day and calendar2 is built later, so an
            // equal date does not compare as earlier and is kept.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, date[0]);
            calendar1.set(Calendar.MONTH, date[1]);
            calendar1.set(Calendar.DAY_OF_MONTH, date[2]);

            // Parses the stored second date back, subtracting one from the month to return to
            // Calendar's zero-based form.
            String[] date2 = mOriginDate_2.split("-");

            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.YEAR, Integer.parseInt(date2[0]));
            calendar2.set(Calendar.MONTH, Integer.parseInt(date2[1]) - 1);
            calendar2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date2[2]));

            // Only a strictly earlier second date is cleared; the empty string then marks it
            // missing for createRequestParams.
            if (calendar2.getTimeInMillis() < calendar1.getTimeInMillis()) {
                txt_date_2.setText("");
                mOriginDate_2 = "";
                lastDate2 = 0;
            }
        }
    }


    /**
     * Same search as searchOrigin1, but the result fills the second leg's origin through
     * REQUEST_CODE_ORIGIN_2.
     */
    @Override
    public void searchOrigin2() {
        String hint = getString(R.string.origin_airport);
        Intent intent = SearchActivity.newIntent(mFoFlightActivity, Const.EXTERNAL, "All", hint, R.drawable.ic_take_off);
        startActivityForResult(intent, REQUEST_CODE_ORIGIN_2);
    }

    @Override
    public void searchDestination2() {
        String hint = getString(R.string.destination_airport);
        Intent intent = SearchActivity.newIntent(mFoFlightActivity, Const.EXTERNAL, "All", hint, R.drawable.ic_landing);
        startActivityForResult(intent, REQUEST_CODE_DESTINATION_2);
    }

    /**
     * Builds the same tomorrow-to-a-year picker as openDatePicker1, without a lower bound from the
     * first date.
     */
    @Override
    public void openDatePicker2() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int[] date = new int[3];
        date[0] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH);
        date[2] = calendar.get(Calendar.DAY_OF_MONTH);


        long date_millies = calendar.getTimeInMillis();


        Dialog dialog = new DatePickerDialog(mFoFlightActivity)
                .dateRange(date[2],
                        date[1],
                        date[0],
                        date[2],
                        date[1],
                        date[0] + 1)
                .date(date_millies)
                .onDateChangedListener((oldDay, oldMonth, oldYear, newDay, newMonth, newYear) -> {
                    date[0] = newYear;
                    date[1] = newMonth;
                    date[2] = newDay;
                })
                .cancelable(true)
                .cornerRadius(20);


        DatePickerDialog dialogDate = (DatePickerDialog) dialog;
        dialogDate.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        dialogDate.positiveAction("OK")
                .positiveActionClickListener(view -> {
                    calendar.set(Calendar.YEAR, date[0]);
                    calendar.set(Calendar.MONTH, date[1]);
                    calendar.set(Calendar.DAY_OF_MONTH, date[2]);
                    // Hands the picked date to the presenter, which passes it to setOriginDate2.
                    mPresenter.onDate_2_Selected(date);
                    dialogDate.dismiss();
                });
        dialogDate.negativeAction("Cancel")
                .negativeActionClickListener(v -> dialogDate.dismiss());
        dialogDate.show();
    }

    @Override
    public void setOrigin2(RspAirport rspAirport) {
        String location = Utils.escapeNull(rspAirport.getAirportName(), false) +
                          Utils.escapeNull(rspAirport.getCityName());
        txt_origin_2.setText(location);
        mOrigin_2 = rspAirport.getAirportCode();
    }

    @Override
    public void setDestination2(RspAirport rspAirport) {
        String location = Utils.escapeNull(rspAirport.getAirportName(), false) +
                          Utils.escapeNull(rspAirport.getCityName());
        txt_destination_2.setText(location);
        mDestination_2 = rspAirport.getAirportCode();
    }

    /**
     * Stores the pick without comparing it to the first date; only setOriginDate1 clears an
     * earlier second date.
     */
    @Override
    public void setOriginDate2(int[] date) {
        txt_date_2.setText(date[0] + " " + MONTHS[date[1]] + " " + date[2]);
        // Same format as the first date, which setOriginDate1 parses back by splitting on '-'.
        mOriginDate_2 = date[0] + "-" + Utils.zerolize(date[1] + 1) + "-" + Utils.zerolize(date[2]);
    }


    @Override
    public void createRequestParams() {

        // Every trip type needs the first leg's origin, destination and date.
        if (mOrigin_1 == null ||
            mDestination_1 == null ||
            mOriginDate_1 == null) {
            Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        // Return and multi-leg trips also need a second date.
        if ((mOriginDate_2 == null || mOriginDate_2.isEmpty()) && !rdb_one_way.isChecked()) {
            Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }


        // Only multi-leg needs its own second origin and destination; a return trip reuses the
        // first leg reversed.
        if (rdb_multi_ways.isChecked() && (mOrigin_2 == null || mDestination_2 == null)) {
            Toast.makeText(mFoFlightActivity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }



        // The three lists are parallel by leg: one entry for one-way, two otherwise; e.g. a return
        // trip from A to B gives origins [A, B], destinations [B, A] and dates [first, second].
        List<String> lst_origin = new ArrayList<>();
        lst_origin.add(mOrigin_1);
        if (!rdb_one_way.isChecked()) {
            lst_origin.add(rdb_comeBack.isChecked() ? mDestination_1 : mOrigin_2);
        }


        List<String> lst_destination = new ArrayList<>();
        lst_destination.add(mDestination_1);
        if (!rdb_one_way.isChecked()) {
            lst_destination.add(rdb_comeBack.isChecked() ? mOrigin_1 : mDestination_2);
        }


        List<String> lst_date = new ArrayList<>();
        lst_date.add(mOriginDate_1);
        if (!rdb_one_way.isChecked())
            lst_date.add(mOriginDate_2);

        // Adult position 0 means one adult; child and infant positions equal their counts because
        // their lists start at 0.
        int    adtCount = spn_adt.getSelectedItemPosition() + 1;
        int    chdCount = spn_child.getSelectedItemPosition();
        int    infCount = spn_infant.getSelectedItemPosition();
        String clazz = spn_flight_class.getSelectedItem().toString();


        ReqAvailabilityModel reqAvailabilityModel = new ReqAvailabilityModel(
                lst_origin,
                lst_destination,
                lst_date,
                adtCount,
                chdCount,
                infCount,
                clazz);

        // Reached only when every check above passed.
        mPresenter.requestParamsCreated(reqAvailabilityModel);
    }


    @Override
    public void showErrorView(Throwable throwable) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * Hands the request and whether the trip is multi-leg to ResultView.newIntentFoFlight.
     */
    @Override
    public void gotoResultView(ReqAvailabilityModel mRqAvailabilityModel) {
        ResultView.newIntentFoFlight(mFoFlightActivity, mRqAvailabilityModel, rdb_multi_ways.isChecked());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving earlier choices in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picked airport comes from the AIRPORT_ITEM extra, and the request code chooses
            // which leg field it fills.
            RspAirport rspAirport = (RspAirport) data.getParcelableExtra("AIRPORT_ITEM");
            // A request code outside the four matches no case and is dropped.
            switch (requestCode) {
                case REQUEST_CODE_ORIGIN_1:
                    mPresenter.onOrigin_1_Received(rspAirport);
                    break;
                case REQUEST_CODE_DESTINATION_1:
                    mPresenter.onDestination_1_Received(rspAirport);
                    break;
                case REQUEST_CODE_ORIGIN_2:
                    mPresenter.onOrigin_2_Received(rspAirport);
                    break;
                case REQUEST_CODE_DESTINATION_2:
                    mPresenter.onDestination_2_Received(rspAirport);
                    break;
            }
        }
    }

}
