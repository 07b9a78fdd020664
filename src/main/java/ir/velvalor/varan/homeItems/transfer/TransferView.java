/*
 * Builds the transfer search form. It binds its widgets with ButterKnife, gets a presenter from
 * the app component and sends every click to it. The presenter calls back through PresenterToView
 * to open the place search, show a date picker and write the chosen dates into the labels. Radio
 * buttons switch the return-date rows on and off, and the spinners offer 24 hours and four
 * quarter-hour minutes. The setup order matters: onAttach stores the activity, onCreateView binds
 * the views and attaches the presenter, and onViewCreated then sets listeners on the bound views.
 */
package ir.velvalor.varan.homeItems.transfer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

public class TransferView extends Fragment implements ITransfer.PresenterToView {

    /**
     * Two different request codes let a result be matched to the origin or the destination search.
     */
    private static final int REQUEST_CODE_TRANSFER_ORIGIN = 3365;
    private static final int REQUEST_CODE_TRANSFER_DESTINATION = 5821;

    /**
     * Set in onAttach by casting the host, so attaching this fragment to any other activity throws
     * ClassCastException.
     */
    private TransferActivity mActivity;

    /**
     * The fields are public because the binding class assigns them directly.
     */
    @BindView(R.id.txt_origin)
    public TextView txt_origin;
    @BindView(R.id.txt_destination)
    public TextView txt_destination;
    @BindView(R.id.txt_dept_date)
    public TextView txt_dept_date;
    @BindView(R.id.txt_ret_date)
    public TextView txt_ret_date;

    @BindView(R.id.lay_origin)
    public LinearLayout lay_origin;
    @BindView(R.id.lay_destination)
    public LinearLayout lay_destination;
    @BindView(R.id.lay_dept_date)
    public LinearLayout lay_dept_date;
    @BindView(R.id.lay_ret_date)
    public LinearLayout lay_ret_date;
    @BindView(R.id.lay_return_date_titles)
    public LinearLayout lay_return_date_titles;
    @BindView(R.id.lay_return_date)
    public LinearLayout lay_return_date;

    @BindView(R.id.rdb_with_return)
    public RadioButton rdb_with_return;
    @BindView(R.id.rdb_without_return)
    public RadioButton rdb_without_return;

    @BindView(R.id.spn_dept_hour)
    public Spinner spn_dept_hour;
    @BindView(R.id.spn_dept_minute)
    public Spinner spn_dept_minute;
    @BindView(R.id.spn_ret_hour)
    public Spinner spn_ret_hour;
    @BindView(R.id.spn_ret_minute)
    public Spinner spn_ret_minute;

    @BindView(R.id.btn_search)
    public Button mSearchButton;

    /**
     * Assigned in onCreateView, so the listeners set in onViewCreated can already call it.
     */
    private ITransfer.ViewToPresenter mPresenter;
    private ReqSearchRoute reqSearchRoute;

    private String selectedDeptDate;
    private String selectedRetDate;

    private long selectedDeptDateLong;
    private long selectedRetDateLong;

    /**
     * A Gregorian date made by joining year, month and day with dashes, with month and day passed
     * through Utils.zerolize.
     */
    private String mEntranceDate;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (TransferActivity) getActivity();
        // The request object is created only on the first attach, so a fragment attached again
        // keeps its earlier instance.
        if (reqSearchRoute == null) {
            reqSearchRoute = new ReqSearchRoute();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_form, container, false);
        // Binding has to come before the presenter or any listener touches a @BindView field;
        // until then those fields are null.
        ButterKnife.bind(this, view);
        // The presenter comes from the app's dependency component, and onAttachView hands it this
        // fragment so its callbacks reach these views.
        mPresenter = App.get().getAppComponent().provideTransferPresenter();
        mPresenter.onAttachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so every bound view exists when listeners are attached.
        setOnClick();
        setUpViews();
    }

    /**
     * Sets up the trip-type radio pair and fills the four time spinners with their choices.
     */
    private void setUpViews() {

        // keeps the two radio buttons mutually exclusive and shows the return fields only for round trips
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unchecking fires this listener too; ignoring those calls stops the two buttons
                // from retriggering each other in a loop.
                if (isChecked) {

                    // Each button is set from whether it is the one that fired, which keeps the
                    // pair exclusive without a RadioGroup; for example, checking
                    // rdb_without_return sets rdb_with_return to false.
                    rdb_with_return.setChecked(rdb_with_return == button);
                    rdb_without_return.setChecked(rdb_without_return == button);

                    Utils.animate(lay_return_date_titles, rdb_with_return.isChecked());
                    Utils.animate(lay_return_date, rdb_with_return.isChecked());

                }
            }
        };

        ((LinearLayout) rdb_with_return.getParent()).setOnClickListener(view -> rdb_with_return.setChecked(true));
        ((LinearLayout) rdb_without_return.getParent()).setOnClickListener(view -> rdb_without_return.setChecked(true));
        // Both buttons share one listener, so exclusivity holds whether a button is tapped or
        // checked through the parent-row click handlers above.
        rdb_with_return.setOnCheckedChangeListener(checkedChangeListener);
        rdb_without_return.setOnCheckedChangeListener(checkedChangeListener);

        // Builds the labels 00 to 23: values below 10 get a leading zero, so 7 becomes 07 and 12
        // stays 12.
        String[] startHours = new String[24];
        for (int i = 0; i < startHours.length; i++) {
            startHours[i] = (i < 10 ? "0" : "") + String.valueOf(i);
        }
        // One adapter serves both hour spinners; they share the item list but each keeps its own
        // selection.
        ArrayAdapter<String> startHoursAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, startHours);
        startHoursAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_hour.setAdapter(startHoursAdapter);
        spn_ret_hour.setAdapter(startHoursAdapter);

        // Minutes are offered only in quarter-hour steps.
        String[] startMinutes = {"00", "15", "30", "45"};
        ArrayAdapter<String> startMinutesAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, startMinutes);
        startMinutesAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_minute.setAdapter(startMinutesAdapter);
        spn_ret_minute.setAdapter(startMinutesAdapter);

        addSpinnersClickListener(spn_dept_hour, spn_ret_hour, spn_dept_minute, spn_ret_minute);
    }

    // copies the selected value into the label next to each spinner
    private void addSpinnersClickListener(Spinner... spinners) {
        // Each spinner's parent must be a RelativeLayout whose child at index 1 is a TextView, or
        // the cast throws. For example, picking position 9 in an hour spinner shows 09 in that
        // label.
        for (Spinner spinner : spinners)
            spinner.setOnItemSelectedListener((parent, view, position, id) -> ((TextView) ((RelativeLayout) spinner.getParent()).getChildAt(1)).setText(spinner.getSelectedItem().toString()));
    }

    /**
     * Each tappable area only passes the event on to the presenter, which decides what happens and
     * calls back into this view.
     */
    private void setOnClick() {
        lay_origin.setOnClickListener(view -> mPresenter.onOriginClicked());
        lay_destination.setOnClickListener(view -> mPresenter.onDestinationClicked());
        lay_dept_date.setOnClickListener(view -> mPresenter.onEntranceDateClicked());
        lay_ret_date.setOnClickListener(view -> mPresenter.onExitDateClicked());
        mSearchButton.setOnClickListener(view -> mPresenter.searchButtonClicked());
    }

    @Override
    public void searchOrigin() {
        // Starts SearchActivity with the origin title and a location icon; the result comes back
        // tagged with REQUEST_CODE_TRANSFER_ORIGIN.
        String name = getString(R.string.origin_airport);
        startActivityForResult(SearchActivity
                .newIntent(getContext()
                        , 4
                        , null
                        , name
                        , R.drawable.ic_location)
                , REQUEST_CODE_TRANSFER_ORIGIN);
    }

    @Override
    public void searchDestination() {
        // Differs from searchOrigin only in the title string and the request code.
        String name = getString(R.string.destination_airport);
        startActivityForResult(SearchActivity
                .newIntent(getContext()
                        , 4
                        , null
                        , name
                        , R.drawable.ic_location)
                , REQUEST_CODE_TRANSFER_DESTINATION);
    }

    /**
     * Shows a Persian date picker that opens on today and sends the chosen day to the entrance or
     * the exit callback, depending on isEntrance.
     */
    @Override
    public void openDatePicker(Boolean isEntrance) {
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (datePickerDialog1, year, monthOfYear, dayOfMonth)
                        -> {
                    PersianDate persianDate = new PersianDate();
                    // monthOfYear is treated as zero-based and raised by one for initJalaliDate,
                    // so 0 becomes month 1.
                    persianDate.initJalaliDate(year, monthOfYear + 1, dayOfMonth);
                    if (isEntrance) {
                        mPresenter.onEntranceDateSelected(persianDate);
                    } else {
                        mPresenter.onExitDateSelected(persianDate);
                    }
                    // The dialog is dismissed only after the date has been handed to the
                    // presenter.
                    datePickerDialog1.dismiss();
                },
                now.getPersianYear(),
                now.getPersianMonth(),
                now.getPersianDay()
        );

        // Days before today cannot be picked.
        datePickerDialog.setMinDate(now);
        // The tag names the dialog inside the activity's fragment manager.
        datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }

    /**
     * Saves the picked day as Gregorian text in mEntranceDate and shows it on the departure label
     * in Persian form.
     */
    @Override
    public void setEntDate(PersianDate date) {

        int shYear = date.getShYear();
        int shMonth = date.getShMonth();
        int shDay = date.getShDay();

        int[] gregorianDate = date.toGregorian(shYear, shMonth, shDay);

        this.mEntranceDate = gregorianDate[0] + "-" + Utils.zerolize(gregorianDate[1])
                + "-" + Utils.zerolize(gregorianDate[2]);

        // The label reads weekday, day number, month name and year, separated by single spaces.
        String persianstr = date.dayName(shYear, shMonth, shDay) + " " +
                shDay + " " +
                date.monthName(shMonth)
                + " " + shYear;

        txt_dept_date.setText(persianstr);
    }

    /**
     * Does the same conversion as setEntDate, but the shown text goes to the return-date label.
     */
    @Override
    public void setExiDate(PersianDate date) {
        int shYear = date.getShYear();
        int shMonth = date.getShMonth();
        int shDay = date.getShDay();

        int[] gregorianDate = date.toGregorian(shYear, shMonth, shDay);

        this.selectedRetDate = gregorianDate[0] + "-" + Utils.zerolize(gregorianDate[1])
                + "-" + Utils.zerolize(gregorianDate[2]);

        String persianstr = date.dayName(shYear, shMonth, shDay) + " " +
                shDay + " " +
                date.monthName(shMonth)
                + " " + shYear;

        txt_ret_date.setText(persianstr);
    }

    @Override
    public void hideExitFields() {

    }

    @Override
    public void showExitFields() {

    }
}
