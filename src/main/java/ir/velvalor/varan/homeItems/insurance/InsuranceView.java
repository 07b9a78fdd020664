/*
 * Drives a travel-insurance search form inside a support Fragment, as the view side of the
 * IInsurance presenter contract. The user picks domestic or foreign cover, a foreign destination
 * country (chosen in SearchActivity and returned through onActivityResult), a trip length, and one
 * to nine travellers whose birth dates come from per-person year, month and day spinners. The
 * search button passes only the two radio states to the presenter. The PresenterToView overrides
 * are how the presenter can open the country search, have the form turned into a ReqInsSearch,
 * show a country, or open ResultView. State shared across these paths is selectedCountry and the
 * ordered list of person rows, and initView must run before any other setup.
 */
package ir.velvalor.varan.homeItems.insurance;

import android.app.Activity;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class InsuranceView extends Fragment implements IInsurance.PresenterToView {

    /**
     * Request code passed to startActivityForResult in searchDestination; onActivityResult only
     * acts on a result carrying this same code, so the two must stay equal.
     */
    private static final int REQUEST_CODE_DESTINATION = 1;
    /**
     * Number of birth-year entries; it must equal the span of the year loop in setupViews, 1929 to
     * 2018 inclusive, which is 2018 - 1929 + 1 = 90, or the array would be too short or keep null
     * slots.
     */
    private static final int Year_COUNT = 90;
    /**
     * Index preselected in every year spinner; 89 is the last of the 90 entries, so each traveller
     * starts at 1929 + 89 = 2018.
     */
    private static final int DEFAULT_VALUE_YEAR_SPN = 89;

    /**
     * Obtained from the application component in onViewCreated and attached there before any
     * listener is set, so every click handler can use it.
     */
    private IInsurance.ViewToPresenter mPresenter;
    private InsuranceActivity mInsuranceActivity;
    /**
     * Foreign destination chosen in SearchActivity; null until a result arrives and reset to null
     * whenever foreign mode is clicked, and createRequestParams will not build a request while it
     * is null and foreign is checked.
     */
    private RspFoInsCountryList.Result selectedCountry;
    private Button mSearchButton;
    private TextView txtDestination;
    private RadioButton mFoRadioButton;
    private RadioButton mDoRadioButton;
    private LinearLayout layDoInsurance;
    private LinearLayout layFoInsurance;
    private LinearLayout layDestination;
    private Spinner spnDurationTrip;
    private Spinner spnPersonNumber;
    private ImageView flgImageView;

    private LinearLayout layP1;
    private LinearLayout layP2;
    private LinearLayout layP3;
    private LinearLayout layP4;
    private LinearLayout layP5;
    private LinearLayout layP6;
    private LinearLayout layP7;
    private LinearLayout layP8;
    private LinearLayout layP9;

    private Spinner spnYearP1;
    private Spinner spnYearP2;
    private Spinner spnYearP3;
    private Spinner spnYearP4;
    private Spinner spnYearP5;
    private Spinner spnYearP6;
    private Spinner spnYearP7;
    private Spinner spnYearP8;
    private Spinner spnYearP9;

    private Spinner spnMonthP1;
    private Spinner spnMonthP2;
    private Spinner spnMonthP3;
    private Spinner spnMonthP4;
    private Spinner spnMonthP5;
    private Spinner spnMonthP6;
    private Spinner spnMonthP7;
    private Spinner spnMonthP8;
    private Spinner spnMonthP9;

    private Spinner spnDayP1;
    private Spinner spnDayP2;
    private Spinner spnDayP3;
    private Spinner spnDayP4;
    private Spinner spnDayP5;
    private Spinner spnDayP6;
    private Spinner spnDayP7;
    private Spinner spnDayP8;
    private Spinner spnDayP9;

    /**
     * The nine person birthday rows in order, index i being person i + 1; filled by initView and
     * read by the person-count listener and setVisibility, whose loops assume exactly nine
     * entries.
     */
    private List<LinearLayout> mPersonLayoutList = new ArrayList<>();

    private Calendar myCalendar;


    /**
     * Only inflates the layout; all widget lookups and wiring wait for onViewCreated, once the
     * view exists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);
        return view;
    }

    /**
     * Wires the form once the view exists. initView must run first because setupViews,
     * setVisibility and setOnClick all use the fields and the row list it fills, and
     * setVisibility(0) makes the starting rows match the person spinner's default of one
     * traveller. Marked as needing API 24 (Build.VERSION_CODES.N), as setOnClick is.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = App.get().getAppComponent().provideInsurancePresenter();
        mPresenter.onAttachView(this);
        initView(view);
        setupViews();
        setVisibility(0);
        setOnClick();
    }

    /**
     * Looks up every widget by id and adds the nine person rows to mPersonLayoutList in person
     * order, which is the order both visibility loops and the spinner positions rely on.
     */
    private void initView(View view) {
        spnDurationTrip = view.findViewById(R.id.spn_duration_trip);
        spnPersonNumber = view.findViewById(R.id.spn_person_number);
        txtDestination = view.findViewById(R.id.txt_destination);
        flgImageView = view.findViewById(R.id.flg_destination);
        layDoInsurance = view.findViewById(R.id.lay_do_insurance);
        layFoInsurance = view.findViewById(R.id.lay_fo_insurance);
        mDoRadioButton = view.findViewById(R.id.rdb_do_insurance);
        mFoRadioButton = view.findViewById(R.id.rdb_fo_insurance);

        layP1 = view.findViewById(R.id.person_1_birthday);
        layP2 = view.findViewById(R.id.person_2_birthday);
        layP3 = view.findViewById(R.id.person_3_birthday);
        layP4 = view.findViewById(R.id.person_4_birthday);
        layP5 = view.findViewById(R.id.person_5_birthday);
        layP6 = view.findViewById(R.id.person_6_birthday);
        layP7 = view.findViewById(R.id.person_7_birthday);
        layP8 = view.findViewById(R.id.person_8_birthday);
        layP9 = view.findViewById(R.id.person_9_birthday);
        mPersonLayoutList.add(layP1);
        mPersonLayoutList.add(layP2);
        mPersonLayoutList.add(layP3);
        mPersonLayoutList.add(layP4);
        mPersonLayoutList.add(layP5);
        mPersonLayoutList.add(layP6);
        mPersonLayoutList.add(layP7);
        mPersonLayoutList.add(layP8);
        mPersonLayoutList.add(layP9);

        spnYearP1 = view.findViewById(R.id.spn_year_p1);
        spnYearP2 = view.findViewById(R.id.spn_year_p2);
        spnYearP3 = view.findViewById(R.id.spn_year_p3);
        spnYearP4 = view.findViewById(R.id.spn_year_p4);
        spnYearP5 = view.findViewById(R.id.spn_year_p5);
        spnYearP6 = view.findViewById(R.id.spn_year_p6);
        spnYearP7 = view.findViewById(R.id.spn_year_p7);
        spnYearP8 = view.findViewById(R.id.spn_year_p8);
        spnYearP9 = view.findViewById(R.id.spn_year_p9);
        spnMonthP1 = view.findViewById(R.id.spn_month_p1);
        spnMonthP2 = view.findViewById(R.id.spn_month_p2);
        spnMonthP3 = view.findViewById(R.id.spn_month_p3);
        spnMonthP4 = view.findViewById(R.id.spn_month_p4);
        spnMonthP5 = view.findViewById(R.id.spn_month_p5);
        spnMonthP6 = view.findViewById(R.id.spn_month_p6);
        spnMonthP7 = view.findViewById(R.id.spn_month_p7);
        spnMonthP8 = view.findViewById(R.id.spn_month_p8);
        spnMonthP9 = view.findViewById(R.id.spn_month_p9);
        spnDayP1 = view.findViewById(R.id.spn_day_p1);
        spnDayP2 = view.findViewById(R.id.spn_day_p2);
        spnDayP3 = view.findViewById(R.id.spn_day_p3);
        spnDayP4 = view.findViewById(R.id.spn_day_p4);
        spnDayP5 = view.findViewById(R.id.spn_day_p5);
        spnDayP6 = view.findViewById(R.id.spn_day_p6);
        spnDayP7 = view.findViewById(R.id.spn_day_p7);
        spnDayP8 = view.findViewById(R.id.spn_day_p8);
        spnDayP9 = view.findViewById(R.id.spn_day_p9);

        layDestination = view.findViewById(R.id.lay_destination);
        mSearchButton = view.findViewById(R.id.btn_search);
    }

    /**
     * Fills every spinner with its fixed items and default selection and attaches the person-count
     * listener. Only positions are carried into the request, so the twelve duration labels must
     * stay in the same order as the durationTrip numbers in createRequestParams.
     */
    private void setupViews() {

        /* duration trips */
        String[] listItems = new String[]{"تا ۵ روز",
                "تا ۷ روز",
                "تا ۸ روز",
                "تا ۱۰ روز",
                "تا ۱۵ روز",
                "تا ۲۳ روز",
                "تا ۳۱ روز",
                "تا ۴۵ روز",
                "تا ۶۲ روز",
                "تا ۹۲ روز",
                "تا ۱۸۶ روز",
                "تا ۳۶۵ روز"};
        // Each spinner uses row_spn2 for its closed view and row_spn_dropdown for the open list
        // rows; the year, month and day adapters below are each shared by all nine spinners of
        // their kind.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn2, listItems);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnDurationTrip.setAdapter(adapter);
        spnDurationTrip.setSelection(0);

        /* person list */
        String[] listPerson = new String[]{"۱ نفر",
                "۲ نفر",
                "۳ نفر",
                "۴ نفر",
                "۵ نفر",
                "۶ نفر",
                "۷ نفر",
                "۸ نفر",
                "۹ نفر"};
        ArrayAdapter<String> adapterPersonNumber = new ArrayAdapter<>(getActivity(), R.layout.row_spn2, listPerson);
        adapterPersonNumber.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnPersonNumber.setAdapter(adapterPersonNumber);
        spnPersonNumber.setSelection(0);
        // Shows the rows for persons 1 to position + 1 and hides the rest. Example: picking the
        // third entry gives position 2, so rows 0 to 2 become VISIBLE and rows 8 down to 3 become
        // GONE; the two ranges never overlap, so each row is set exactly once.
        spnPersonNumber.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner parent, View view, int position, long id) {
                for (int i = 0; i <= position; i++) {
                    mPersonLayoutList.get(i).setVisibility(View.VISIBLE);
                }
                // Starts at 8, the last index of the nine-row list; changing the number of person
                // rows would need this bound and the one in setVisibility changed too.
                for (int i = 8; i > position; i--) {
                    mPersonLayoutList.get(i).setVisibility(View.GONE);
                }
            }
        });

        /* birthday list */
        String[] listYear = new String[Year_COUNT];
        // Fills index 0 with 1929 up to index 89 with 2018, each as plain year text that
        // createRequestParams copies straight into the date string; each generated entry is also
        // written to the log.
        for (int index = 1929; index <= 2018; index++) {
            listYear[index - 1929] = String.valueOf(index);
            Log.i("devlog", "setupViews: " + listYear[index - 1929]);
        }
        ArrayAdapter<String> adapteryear = new ArrayAdapter<>(getActivity(), R.layout.row_spn2, listYear);
        adapteryear.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnYearP1.setAdapter(adapteryear);
        spnYearP1.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP2.setAdapter(adapteryear);
        spnYearP2.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP3.setAdapter(adapteryear);
        spnYearP3.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP4.setAdapter(adapteryear);
        spnYearP4.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP5.setAdapter(adapteryear);
        spnYearP5.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP6.setAdapter(adapteryear);
        spnYearP6.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP7.setAdapter(adapteryear);
        spnYearP7.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP8.setAdapter(adapteryear);
        spnYearP8.setSelection(DEFAULT_VALUE_YEAR_SPN);
        spnYearP9.setAdapter(adapteryear);
        spnYearP9.setSelection(DEFAULT_VALUE_YEAR_SPN);

        // Labels carry a month name and number, but only the selected position is used later:
        // createRequestParams looks it up in its own month array, so both lists must keep the same
        // January-to-December order.
        String[] listMonth = new String[]{"JAN -01",
                "FEB -02",
                "MAR -03",
                "APR -04",
                "MAY -05",
                "JUN -06",
                "JUL -07",
                "AUG -08",
                "SEP -09",
                "OCT -10",
                "NOV -11",
                "DEC -12"};
        ArrayAdapter<String> adapterMonth = new ArrayAdapter<>(getActivity(), R.layout.row_spn2, listMonth);
        adapterMonth.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnMonthP1.setAdapter(adapterMonth);
        spnMonthP1.setSelection(0);
        spnMonthP2.setAdapter(adapterMonth);
        spnMonthP2.setSelection(0);
        spnMonthP3.setAdapter(adapterMonth);
        spnMonthP3.setSelection(0);
        spnMonthP4.setAdapter(adapterMonth);
        spnMonthP4.setSelection(0);
        spnMonthP5.setAdapter(adapterMonth);
        spnMonthP5.setSelection(0);
        spnMonthP6.setAdapter(adapterMonth);
        spnMonthP6.setSelection(0);
        spnMonthP7.setAdapter(adapterMonth);
        spnMonthP7.setSelection(0);
        spnMonthP8.setAdapter(adapterMonth);
        spnMonthP8.setSelection(0);
        spnMonthP9.setAdapter(adapterMonth);
        spnMonthP9.setSelection(0);


        // Day labels are two-digit text from 01 to 31 and are copied verbatim into each birth
        // date, so this padding becomes the day format of the request.
        String[] listDay = new String[]{"01",
                "02",
                "03",
                "04",
                "05",
                "06",
                "07",
                "08",
                "09",
                "10",
                "11",
                "12",
                "13",
                "14",
                "15",
                "16",
                "17",
                "18",
                "19",
                "20",
                "21",
                "22",
                "23",
                "24",
                "25",
                "26",
                "27",
                "28",
                "29",
                "30",
                "31"};
        ArrayAdapter<String> adapterDay = new ArrayAdapter<>(getActivity(), R.layout.row_spn2, listDay);
        adapterDay.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnDayP1.setAdapter(adapterDay);
        spnDayP1.setSelection(0);
        spnDayP2.setAdapter(adapterDay);
        spnDayP2.setSelection(0);
        spnDayP3.setAdapter(adapterDay);
        spnDayP3.setSelection(0);
        spnDayP4.setAdapter(adapterDay);
        spnDayP4.setSelection(0);
        spnDayP5.setAdapter(adapterDay);
        spnDayP5.setSelection(0);
        spnDayP6.setAdapter(adapterDay);
        spnDayP6.setSelection(0);
        spnDayP7.setAdapter(adapterDay);
        spnDayP7.setSelection(0);
        spnDayP8.setAdapter(adapterDay);
        spnDayP8.setSelection(0);
        spnDayP9.setAdapter(adapterDay);
        spnDayP9.setSelection(0);

    }

    /**
     * Same split as the person spinner listener: indices 0 to visiblityCount become VISIBLE and
     * the rest GONE, so valid arguments are 0 to 8. Called with 0 at start, leaving only the first
     * person row shown.
     */
    private void setVisibility(int visiblityCount) {
        for (int i = 0; i <= visiblityCount; i++) {
            mPersonLayoutList.get(i).setVisibility(View.VISIBLE);
        }
        for (int i = 8; i > visiblityCount; i--) {
            mPersonLayoutList.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the mode, search and destination clicks. Each radio button and its surrounding layout
     * run the same body, so tapping either switches mode, and the checked state of both buttons is
     * set by hand in each handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setOnClick() {
        // Foreign mode drops any earlier country and returns the destination text and icon to
        // their empty state, so a new country must be picked before createRequestParams accepts a
        // foreign search.
        mFoRadioButton.setOnClickListener(view -> {
            selectedCountry = null;
            mDoRadioButton.setChecked(false);
            mFoRadioButton.setChecked(true);
            txtDestination.setText("");
            flgImageView.setImageResource(R.drawable.ic_location);
        });
        layFoInsurance.setOnClickListener(view -> {
            selectedCountry = null;
            mDoRadioButton.setChecked(false);
            mFoRadioButton.setChecked(true);
            txtDestination.setText("");
            flgImageView.setImageResource(R.drawable.ic_location);
        });
        // Domestic mode shows a fixed destination text and flag and leaves selectedCountry as it
        // was; the domestic branch of createRequestParams sends 0 as destination, and switching
        // back to foreign clears the field anyway.
        mDoRadioButton.setOnClickListener(view -> {
            mDoRadioButton.setChecked(true);
            mFoRadioButton.setChecked(false);
            txtDestination.setText("Iran - ایران");
            flgImageView.setImageResource(R.drawable.iran_flag);
        });
        layDoInsurance.setOnClickListener(view -> {
            mDoRadioButton.setChecked(true);
            mFoRadioButton.setChecked(false);
            txtDestination.setText("Iran - ایران");
            flgImageView.setImageResource(R.drawable.iran_flag);
        });
        // Passes only the two radio states; the form values themselves are read later, in
        // createRequestParams.
        mSearchButton.setOnClickListener(view -> {
            mPresenter.searchButtonClicked(mDoRadioButton.isChecked(),
                    mFoRadioButton.isChecked());
        });
        // The country picker opens only in foreign mode; in domestic mode taps on the destination
        // row do nothing.
        layDestination.setOnClickListener(view -> {
            if (mFoRadioButton.isChecked()) mPresenter.onDestinationClicked();
        });
    }

    /**
     * Opens SearchActivity with Const.FO_INSURANCE, the label "Insurance", the destination hint
     * and the location icon; the pick comes back through onActivityResult under
     * REQUEST_CODE_DESTINATION.
     */
    @Override
    public void searchDestination() {
        String hint = getString(R.string.destination_country);
        Intent intent = SearchActivity.newIntent(getActivity(),
                Const.FO_INSURANCE, "Insurance", hint,
                R.drawable.ic_location);
        startActivityForResult(intent, REQUEST_CODE_DESTINATION);
    }

    /* creates request params from the view and sends them to the presenter */
    @Override
    public void createRequestParams(boolean insurance) {
        // With foreign checked and no country chosen, a short toast asks the user to fill every
        // field and no request is built; with domestic checked this check does not apply.
        if (selectedCountry == null && mFoRadioButton.isChecked()) {
            Toast.makeText(getActivity(), R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // Trip lengths in the same order as the duration spinner labels. Integer.parseInt accepts
        // these Extended Arabic-Indic digits because Java counts any Unicode decimal digit as a
        // digit, so index 3 parses to 10 and index 11 to 365.
        String[] durationTrip = new String[]{"۵", "۷", "۸", "۱۰", "۱۵", "۲۳", "۳۱", "۴۵", "۶۲", "۹۲", "۱۸۶", "۳۶۵"};
        // Two-digit month numbers indexed by month spinner position, used instead of the spinner
        // labels, which also hold a month name.
        String[] month = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        int trip = Integer.parseInt(durationTrip[spnDurationTrip.getSelectedItemPosition()]);
        List<String> travelerBirth = new ArrayList<>();

        // The person spinner position decides how many birth dates are built: position k reads
        // spinners P1 to P(k + 1) and adds them to travelerBirth in person order, so rows that are
        // hidden are never read. Each date is year text, month number and day text joined by
        // hyphens; with the defaults that is "2018" + "-" + "01" + "-" + "01", giving 2018-01-01.
        switch (spnPersonNumber.getSelectedItemPosition()) {
            case 0:
                String traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();
                travelerBirth.add(traveler1);
                break;
            case 1:
                // Later cases assign traveler1, traveler2 and so on without a type because a
                // switch block is a single scope, so the declarations made in earlier case labels
                // still apply here.
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                String traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                break;
            case 2:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                String traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                break;
            case 3:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                String traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                break;
            case 4:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                String traveler5 = spnYearP5.getSelectedItem().toString() + "-"
                        + month[spnMonthP5.getSelectedItemPosition()] + "-"
                        + spnDayP5.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                travelerBirth.add(traveler5);
                break;
            case 5:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                traveler5 = spnYearP5.getSelectedItem().toString() + "-"
                        + month[spnMonthP5.getSelectedItemPosition()] + "-"
                        + spnDayP5.getSelectedItem().toString();

                String traveler6 = spnYearP6.getSelectedItem().toString() + "-"
                        + month[spnMonthP6.getSelectedItemPosition()] + "-"
                        + spnDayP6.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                travelerBirth.add(traveler5);
                travelerBirth.add(traveler6);
                break;
            case 6:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                traveler5 = spnYearP5.getSelectedItem().toString() + "-"
                        + month[spnMonthP5.getSelectedItemPosition()] + "-"
                        + spnDayP5.getSelectedItem().toString();

                traveler6 = spnYearP6.getSelectedItem().toString() + "-"
                        + month[spnMonthP6.getSelectedItemPosition()] + "-"
                        + spnDayP6.getSelectedItem().toString();

                String traveler7 = spnYearP7.getSelectedItem().toString() + "-"
                        + month[spnMonthP7.getSelectedItemPosition()] + "-"
                        + spnDayP7.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                travelerBirth.add(traveler5);
                travelerBirth.add(traveler6);
                travelerBirth.add(traveler7);
                break;
            case 7:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                traveler5 = spnYearP5.getSelectedItem().toString() + "-"
                        + month[spnMonthP5.getSelectedItemPosition()] + "-"
                        + spnDayP5.getSelectedItem().toString();

                traveler6 = spnYearP6.getSelectedItem().toString() + "-"
                        + month[spnMonthP6.getSelectedItemPosition()] + "-"
                        + spnDayP6.getSelectedItem().toString();

                traveler7 = spnYearP7.getSelectedItem().toString() + "-"
                        + month[spnMonthP7.getSelectedItemPosition()] + "-"
                        + spnDayP7.getSelectedItem().toString();

                String traveler8 = spnYearP8.getSelectedItem().toString() + "-"
                        + month[spnMonthP8.getSelectedItemPosition()] + "-"
                        + spnDayP8.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                travelerBirth.add(traveler5);
                travelerBirth.add(traveler6);
                travelerBirth.add(traveler7);
                travelerBirth.add(traveler8);
                break;
            case 8:
                traveler1 = spnYearP1.getSelectedItem().toString() + "-"
                        + month[spnMonthP1.getSelectedItemPosition()] + "-"
                        + spnDayP1.getSelectedItem().toString();

                traveler2 = spnYearP2.getSelectedItem().toString() + "-"
                        + month[spnMonthP2.getSelectedItemPosition()] + "-"
                        + spnDayP2.getSelectedItem().toString();

                traveler3 = spnYearP3.getSelectedItem().toString() + "-"
                        + month[spnMonthP3.getSelectedItemPosition()] + "-"
                        + spnDayP3.getSelectedItem().toString();

                traveler4 = spnYearP4.getSelectedItem().toString() + "-"
                        + month[spnMonthP4.getSelectedItemPosition()] + "-"
                        + spnDayP4.getSelectedItem().toString();

                traveler5 = spnYearP5.getSelectedItem().toString() + "-"
                        + month[spnMonthP5.getSelectedItemPosition()] + "-"
                        + spnDayP5.getSelectedItem().toString();

                traveler6 = spnYearP6.getSelectedItem().toString() + "-"
                        + month[spnMonthP6.getSelectedItemPosition()] + "-"
                        + spnDayP6.getSelectedItem().toString();

                traveler7 = spnYearP7.getSelectedItem().toString() + "-"
                        + month[spnMonthP7.getSelectedItemPosition()] + "-"
                        + spnDayP7.getSelectedItem().toString();

                traveler8 = spnYearP8.getSelectedItem().toString() + "-"
                        + month[spnMonthP8.getSelectedItemPosition()] + "-"
                        + spnDayP8.getSelectedItem().toString();

                String traveler9 = spnYearP9.getSelectedItem().toString() + "-"
                        + month[spnMonthP9.getSelectedItemPosition()] + "-"
                        + spnDayP9.getSelectedItem().toString();

                travelerBirth.add(traveler1);
                travelerBirth.add(traveler2);
                travelerBirth.add(traveler3);
                travelerBirth.add(traveler4);
                travelerBirth.add(traveler5);
                travelerBirth.add(traveler6);
                travelerBirth.add(traveler7);
                travelerBirth.add(traveler8);
                travelerBirth.add(traveler9);
                break;
        }
        // When insurance is true the destination id is taken from selectedCountry; the early
        // return above covers the case where the foreign button is checked and no country is set.
        if (insurance) {
            int desinationId = selectedCountry.getId();
            ReqInsSearch reqFoInsSearch = new ReqInsSearch(desinationId, trip, travelerBirth);
            mPresenter.PostFoInsRequestParams(reqFoInsSearch);
        } else {
            // Domestic searches send 0 as the destination id, together with the same trip length
            // and birth dates.
            ReqInsSearch reqDoInsSearch = new ReqInsSearch(0, trip, travelerBirth);
            mPresenter.PostDoInsRequestParams(reqDoInsSearch);
        }
    }

    /**
     * Shows the chosen country as its English name, a bar, then its Persian name, and loads its
     * flag into the destination icon.
     */
    @Override
    public void setDestination(RspFoInsCountryList.Result destinationCountry) {
        String destination = destinationCountry.getNameEn() + " | " + destinationCountry.getNameFa();
        txtDestination.setText(destination);
        final String countryFlagUrl = "https://cdn.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png";
        // The template's placeholder is replaced by the lower-cased country abbreviation, so an
        // abbreviation of "DE" yields an image named de.png.
        String url = countryFlagUrl.replace("<<IMAGE_NAME_REGEX>>", destinationCountry.getAbb().toLowerCase());
        // Glide loads the image into the flag view asynchronously and, with DiskCacheStrategy.ALL,
        // keeps it in its disk cache, so a repeat pick of the same country can be served from
        // there.
        Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(flgImageView);
    }

    @Override
    public void sendFoInsReqToResultView(ReqInsSearch reqInsSearch) {
        // The title is a fixed Persian prefix, the destination text currently shown, and the
        // person spinner label, joined by dashes; it goes with the request to
        // ResultView.newIntentFoInsurance.
        String airlineNumberName = "بیمه مسافرتی - " + txtDestination.getText().toString() + " - " + spnPersonNumber.getSelectedItem().toString();
        ResultView.newIntentFoInsurance(getActivity(), reqInsSearch, airlineNumberName);
    }

    @Override
    public void sendDoInsReqToResultView(ReqInsSearch reqInsSearch) {
        // Same as the foreign version, except that a fixed domestic segment replaces the
        // destination text in the title.
        String airlineNumberName = "بیمه مسافرتی - داخلی - " + spnPersonNumber.getSelectedItem().toString();
        ResultView.newIntentDoInsurance(getActivity(), reqInsSearch, airlineNumberName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent returns here and keeps any earlier selectedCountry
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        switch (requestCode) {
            // A missing id extra becomes -1 and missing string extras become null in the rebuilt
            // country, since getIntExtra uses the given default and getStringExtra returns null
            // for absent keys.
            case REQUEST_CODE_DESTINATION:
                /*fetch selected item from Search activity */
                selectedCountry = new RspFoInsCountryList.Result(
                        data.getIntExtra("INC_CONT_ID", -1),
                        data.getStringExtra("INC_CONT_NAME_EN"),
                        data.getStringExtra("INC_CONT_NAME_FA"),
                        data.getStringExtra("INC_CONT_ABB"));
                // The new country goes to the presenter; setDestination is the view method that
                // shows a country's names and flag.
                mPresenter.onDestinationReceived(selectedCountry);
                break;
        }
    }
}
