/*
 * Builds and validates one passenger's entry form inside the ticket-buying flow, and writes that
 * passenger into a flight, hotel or transfer booking request. The host BuyTicketActivity supplies
 * shared data (Persian-name flag, Iran default, baggage lists) at attach time, and this fragment
 * registers itself with it as an OnNextPageListener. The activity then calls isAllFieldsValid and
 * getFields, where `page` is this passenger's index in the request. The integer `keyType` from the
 * arguments picks the mode: which fields are shown by fieldsVisibility, which validator runs, and
 * how dates and titles are read. Chosen nationality and citizenship survive recreation through the
 * saved-state bundle.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.models.api.response.Pax;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspSearchAirline;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.interfaces.OnNextPageListener;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import saman.zamani.persiandate.PersianDate;

public class FragmentForm extends Fragment implements OnNextPageListener {
    /**
     * Bundle keys used only by onSaveInstanceState and reloadLastState, which must stay paired.
     */
    private static final String THIS_COUNTRY = "THIS_COUNTRY";
    private static final String THIS_CITIZEN_SHIP = "THIS_CITIZEN_SHIP";
    private static final String THIS_PAGE_POSITION = "THIS_PAGE_POSITION";
    /**
     * The IMAGE_NAME_REGEX token below is replaced with a country's lowercased getText() value to
     * form each flag image address; it is a literal token for String.replace, not a regular
     * expression.
     */
    private static final String FLAG_URL = "https://flags.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png";
    private static final String IMAGE_NAME_REGEX = "<<IMAGE_NAME_REGEX>>";

    /**
     * Read once in onAttach from the host; controls whether the domestic-flight validator demands
     * Persian names.
     */
    private boolean isPersianNameNeeded;
    /**
     * Request codes for the SearchActivity country picker; onActivityResult tells the two pickers
     * apart only by these values.
     */
    private static final int REQUEST_CODE_NATIONALITY = 5019;
    private static final int REQUEST_CODE_CITIZEN_SHIP = 5020;
    private BuyTicketActivity buyTicketActivity;
    private RequestManager glideRm;
    private String passengerType;
    private String passengerTitle;
    /**
     * Form mode from the "TYPE" argument: 0 domestic flight, 1 flight that always needs passport
     * and Gregorian birth date, 2 hotel, 4 transfer; 2, 3 and 4 also relabel the title spinner as
     * gender.
     */
    private int keyType;
    private int thisPagePosition = 0;
    /**
     * Baggage mode from "BAGGAGE_TYPE": 1 shows one baggage spinner, 2 shows separate outbound and
     * inbound spinners, anything else leaves both untouched; -1 applies until setUpViews reads the
     * argument.
     */
    private int mPaxType = -1;
    /**
     * Nationality drives isIranian and therefore both visibility and validation, so it must be
     * non-null before fieldsVisibility or any validator runs; citizenship only feeds the flight
     * request's nationality list.
     */
    private RspCoreCountry thisNationality;
    private RspCoreCountry thisCitizenship;


    @BindView(R.id.lay_baggage)
    LinearLayout lay_baggage;
    @BindView(R.id.lay_baggage_in_out)
    LinearLayout lay_baggage_in_out;
    @BindView(R.id.spn_baggage_outbound)
    Spinner spn_baggage_outbound;
    @BindView(R.id.spn_baggage_inbound)
    Spinner spn_baggage_inbound;

    @BindView(R.id.lay_root)
    LinearLayout lay_root;
    @BindView(R.id.spn_title)
    Spinner spn_title;
    @BindView(R.id.spn_day)
    Spinner spn_day;
    @BindView(R.id.spn_month)
    Spinner spn_month;
    @BindView(R.id.spn_day_solar)
    Spinner spn_day_solar;
    @BindView(R.id.spn_month_solar)
    Spinner spn_month_solar;
    @BindView(R.id.spn_day_passport_exp)
    Spinner spn_day_passport_exp;
    @BindView(R.id.spn_month_passport_exp)
    Spinner spn_month_passport_exp;
    @BindView(R.id.edt_national_code)
    EditText edt_national_code;
    @BindView(R.id.edt_first_name_fa)
    EditText edt_first_name_fa;
    @BindView(R.id.edt_last_name_fa)
    EditText edt_last_name_fa;
    @BindView(R.id.edt_first_name_en)
    EditText edt_first_name_en;
    @BindView(R.id.edt_last_name_en)
    EditText edt_last_name_en;
    @BindView(R.id.spn_baggage)
    Spinner spn_baggage;
    @BindView(R.id.img_citizenship)
    ImageView img_citizenship;
    @BindView(R.id.img_nationality)
    ImageView img_nationality;
    @BindView(R.id.edt_year)
    EditText edt_year;
    @BindView(R.id.edt_year_solar)
    EditText edt_year_solar;
    @BindView(R.id.edt_passport_no)
    EditText edt_passport_no;
    @BindView(R.id.edt_year_passport_exp)
    EditText edt_year_passport_exp;
    @BindView(R.id.lay_gregorian_bd)
    LinearLayout lay_gregorian_bd;
    @BindView(R.id.lay_solar_bd)
    LinearLayout lay_solar_bd;
    @BindView(R.id.txt_person_details)
    TextView txt_person_details;
    @BindView(R.id.txt_citizenship)
    TextView txt_citizenship;
    @BindView(R.id.txt_nationality)
    TextView txt_nationality;
    @BindView(R.id.lay_nationality)
    LinearLayout lay_nationality;
    @BindView(R.id.lay_citizenship)
    LinearLayout lay_citizenship;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Caches the host activity, a Glide request manager tied to it and the Persian-name flag
     * before any view exists, so onCreateView can rely on all three.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BuyTicketActivity; any other host throws
        // ClassCastException here.
        buyTicketActivity = (BuyTicketActivity) getActivity();
        glideRm = Glide.with(buyTicketActivity);
        isPersianNameNeeded = buyTicketActivity.isPersianNameNeeded();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_form_fields, container, false);
        // Binding must come first because setUpViews and the visibility logic touch the bound
        // views.
        ButterKnife.bind(this, view);
        // Restoring before setUpViews matters: setUpViews only falls back to Iran when a country
        // is still null and applies the restored scroll offset.
        reloadLastState(savedInstanceState);
        setUpViews();
        return view;
    }

    /**
     * Does nothing on a fresh start, leaving both countries null and the scroll position at 0.
     */
    private void reloadLastState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        thisNationality = (RspCoreCountry) Parcels.unwrap(savedInstanceState.getParcelable(THIS_COUNTRY));
        thisCitizenship = (RspCoreCountry) Parcels.unwrap(savedInstanceState.getParcelable(THIS_CITIZEN_SHIP));
        thisPagePosition = savedInstanceState.getInt(THIS_PAGE_POSITION);
    }

    /**
     * Wraps both countries with Parceler and stores the live scroll offset, not the restored one,
     * so a second recreation keeps where the user scrolled to.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(THIS_COUNTRY, Parcels.wrap(thisNationality));
        outState.putParcelable(THIS_CITIZEN_SHIP, Parcels.wrap(thisCitizenship));
        outState.putInt(THIS_PAGE_POSITION, scrollView.getScrollY());
    }

    /**
     * Reads the arguments, fills the spinners, loads both flag images and labels, applies field
     * visibility, and then registers with the host so it can be validated and read. Arguments must
     * be present and "PASSENGER_TYPE" non-null, because fillSpinners calls equals on it.
     */
    private void setUpViews() {
        Bundle b = getArguments();
        String title = b.getString("TITLE");
        passengerType = b.getString("PASSENGER_TYPE");
        mPaxType = b.getInt("BAGGAGE_TYPE");
        keyType = b.getInt("TYPE");
        if (title != null) txt_person_details.setText(title);
        // keyType is assigned just above because fillSpinners reads it directly, and only mode 0
        // gets right-aligned solar-day drop-down rows.
        fillSpinners(keyType == 0);

        // The Iran default applies only on a fresh start; a restored choice is kept.
        if (thisNationality == null)
            thisNationality = buyTicketActivity.getIran();
        if (thisCitizenship == null)
            thisCitizenship = buyTicketActivity.getIran();
        // Each flag image is cached on disk in every form Glide keeps (DiskCacheStrategy.ALL), so
        // reopening the form reuses the download.
        glideRm
                .load(FLAG_URL
                        .replace(IMAGE_NAME_REGEX, thisNationality.getText().toLowerCase()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_nationality);
        txt_nationality.setText(thisNationality.getCountryEn());
        glideRm
                .load(FLAG_URL
                        .replace(IMAGE_NAME_REGEX, thisCitizenship.getText().toLowerCase()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_citizenship);
        txt_citizenship.setText(thisCitizenship.getCountryEn());
        // Runs after both countries are set, since isIranian dereferences thisNationality.
        fieldsVisibility();
        edt_passport_no.setTypeface(Typeface.DEFAULT);
        edt_year.setTypeface(Typeface.DEFAULT);
        edt_year_passport_exp.setTypeface(Typeface.DEFAULT);
        // Restores the scroll offset saved by onSaveInstanceState; on a fresh start it is 0.
        scrollView.setScrollY(thisPagePosition);
        // From here on the host may call isAllFieldsValid and getFields on this fragment.
        buyTicketActivity.addOnNextPageListener(this);
    }

    /**
     * Sets adapters on every spinner and shows the baggage section that matches mPaxType. The flag
     * only chooses the drop-down row layout for the solar-day spinner.
     */
    private void fillSpinners(boolean isFlightPage) {
        String[] spinnerTitles = getResources().getStringArray(R.array.titles);
        String[] spinnerTitleValues = getResources().getStringArray(R.array.titles_values);
        // Any passenger type other than "ADT" uses the infant/child title set for both labels and
        // values.
        if (!passengerType.equals("ADT")) {
            spinnerTitles = getResources().getStringArray(R.array.titles_inf_chd);
            spinnerTitleValues = getResources().getStringArray(R.array.titles_inf_chd_values);
        }
        // Seeds the title with the first value because the selection listener below may not fire
        // before getFields reads it.
        passengerTitle = spinnerTitleValues[0];
        // In modes 2, 3 and 4 only the visible labels switch to genders; the values array is
        // unchanged, so passengerTitle still reads title values by position. The label beside the
        // spinner is reached as child 1 of the spinner's parent, so this relies on that layout
        // structure.
        if (keyType == 2 || keyType == 3 || keyType == 4) {
            spinnerTitles = getResources().getStringArray(R.array.genders);
            TextView txt_title = ((TextView) ((LinearLayout) spn_title.getParent()).getChildAt(1));
            txt_title.setText(R.string.gender);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, spinnerTitles);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
        spn_title.setAdapter(adapter);
        // An effectively final copy is needed for the lambda, because spinnerTitleValues is
        // reassigned above.
        String[] finalSpinnerTitleValues = spinnerTitleValues;
        spn_title.setOnItemSelectedListener((spinner, view, i, l) -> {
            passengerTitle = finalSpinnerTitleValues[i];
        });

        String[] titlesDays = getResources().getStringArray(R.array.days);
        ArrayAdapter<String> adapterSpinnerSolarDay = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, titlesDays);
        adapterSpinnerSolarDay.setDropDownViewResource(isFlightPage ? R.layout.row_spn_dropdown_dark_right : R.layout.row_spn_dropdown_dark);
        spn_day_solar.setAdapter(adapterSpinnerSolarDay);

        ArrayAdapter<String> adapterSpinnerDay = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark_left_en, titlesDays);
        adapterSpinnerDay.setDropDownViewResource(R.layout.row_spn_dropdown_dark_en_left);
        spn_day.setAdapter(adapterSpinnerDay);
        // The birth and passport-expiry day spinners share one adapter, and so do the two month
        // spinners below. Positions are zero-based, so every date read later adds 1.
        spn_day_passport_exp.setAdapter(adapterSpinnerDay);

        String[] monthsSolar = getResources().getStringArray(R.array.months_solar);
        ArrayAdapter<String> adapterSpinnerSolarMonth = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark_right, monthsSolar);
        adapterSpinnerSolarMonth.setDropDownViewResource(R.layout.row_spn_dropdown_dark_right);
        spn_month_solar.setAdapter(adapterSpinnerSolarMonth);

        String[] months = getResources().getStringArray(R.array.months);
        ArrayAdapter<String> adapterSpinnerMonth = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, months);
        adapterSpinnerMonth.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
        spn_month.setAdapter(adapterSpinnerMonth);
        spn_month_passport_exp.setAdapter(adapterSpinnerMonth);
        // Both baggage lists come from the host's getBagOut/getBagIn; getFlightFields later reads
        // the selected Pax ids from the same spinners according to the same mPaxType.
        if (mPaxType == 1) {
            lay_baggage.setVisibility(View.VISIBLE);
            ArrayAdapter<Pax> adapterBaggage = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, buyTicketActivity.getBagOut());
            adapterBaggage.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
            spn_baggage.setAdapter(adapterBaggage);
        } else if (mPaxType == 2) {
            lay_baggage_in_out.setVisibility(View.VISIBLE);
            ArrayAdapter<Pax> adapterBaggageOut = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, buyTicketActivity.getBagOut());
            adapterBaggageOut.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
            spn_baggage_outbound.setAdapter(adapterBaggageOut);
            ArrayAdapter<Pax> adapterBaggageIn = new ArrayAdapter<>(buyTicketActivity, R.layout.row_spn_dark, buyTicketActivity.getBagIn());
            adapterBaggageIn.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
            spn_baggage_inbound.setAdapter(adapterBaggageIn);
        }
    }


    /**
     * One handler serves both country rows; the clicked view's id picks both the picker title and
     * the request code that comes back to onActivityResult.
     */
    @OnClick({R.id.lay_nationality, R.id.lay_citizenship})
    public void chooseCountry(View view) {
        String selectCountryTitle = getString(R.string.nationality);
        if (view.getId() == R.id.lay_citizenship) selectCountryTitle = getString(R.string.citizenship);
        startActivityForResult(SearchActivity.newIntent(buyTicketActivity,
                Const.COUNTRY,
                null,
                selectCountryTitle,
                R.drawable.ic_nation),
                view.getId() == R.id.lay_nationality ? REQUEST_CODE_NATIONALITY : REQUEST_CODE_CITIZEN_SHIP);
    }

    /**
     * On a successful pick, loads the chosen country's flag and English name into the matching row
     * and stores it. Visibility is then recomputed, since a nationality change can flip between
     * national-code/solar and passport/Gregorian fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Expects the picker to return a Parceler-wrapped RspCoreCountry under "COUNTRY_ITEM".
            RspCoreCountry country = (RspCoreCountry) Parcels.unwrap(data.getParcelableExtra("COUNTRY_ITEM"));
            switch (requestCode) {
                case REQUEST_CODE_CITIZEN_SHIP:
                    glideRm
                            .load(FLAG_URL
                                    .replace(IMAGE_NAME_REGEX, country.getText().toLowerCase()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img_citizenship);
                    txt_citizenship.setText(country.getCountryEn());
                    thisCitizenship = country;
                    break;
                case REQUEST_CODE_NATIONALITY:
                    glideRm
                            .load(FLAG_URL
                                    .replace(IMAGE_NAME_REGEX, country.getText().toLowerCase()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img_nationality);
                    txt_nationality.setText(country.getCountryEn());
                    thisNationality = country;
            }
            // Runs for any OK result that carries data, including request codes other than the two
            // handled above.
            fieldsVisibility();
        }
    }

    /**
     * Compares the nationality's getText() in lower case with "ir"; citizenship plays no part.
     */
    private boolean isIranian() {
        return thisNationality.getText().toLowerCase().equals("ir");
    }

    /**
     * Shows and hides rows by setting visibility on each field's parent container. Mode 4 keeps
     * only the Persian names, with hints cleared. Other modes show the national code only to
     * Iranians and the passport rows unless the person is Iranian outside mode 1. Mode 1 hides
     * Persian names and always uses the Gregorian birth date. Modes other than 1 hide citizenship
     * and pick solar or Gregorian birth date by nationality.
     */
    private void fieldsVisibility() {
        if (keyType == 4) {
            ((View) edt_first_name_en.getParent()).setVisibility(View.GONE);
            ((View) edt_last_name_en.getParent()).setVisibility(View.GONE);

            ((View) lay_nationality.getParent()).setVisibility(View.GONE);
            ((View) lay_citizenship.getParent()).setVisibility(View.GONE);

            ((View) edt_national_code.getParent()).setVisibility(View.GONE);
            ((View) edt_passport_no.getParent()).setVisibility(View.GONE);

            lay_solar_bd.setVisibility(View.GONE);
            lay_gregorian_bd.setVisibility(View.GONE);

            ((View) edt_year_passport_exp.getParent().getParent()).setVisibility(View.GONE);

            edt_first_name_fa.setHint("");
            edt_last_name_fa.setHint("");

            edt_first_name_fa.setGravity(Gravity.CENTER_VERTICAL);
            edt_last_name_fa.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            ((View) edt_national_code.getParent()).setVisibility(isIranian() ? View.VISIBLE : View.GONE);
            ((View) edt_passport_no.getParent()).setVisibility(isIranian() && keyType != 1 ? View.GONE : View.VISIBLE);
            ((View) edt_year_passport_exp.getParent().getParent()).setVisibility(isIranian() && keyType != 1 ? View.GONE : View.VISIBLE);
            // keyType never changes after setUpViews, so rows hidden in one branch are never
            // re-shown when nationality changes later.
            if (keyType == 1) {
                ((View) edt_first_name_fa.getParent()).setVisibility(View.GONE);
                ((View) edt_last_name_fa.getParent()).setVisibility(View.GONE);
                lay_solar_bd.setVisibility(View.GONE);
                lay_gregorian_bd.setVisibility(View.VISIBLE);
            } else {
                ((View) lay_citizenship.getParent()).setVisibility(View.GONE);
                // The two birth-date blocks are exclusive, which matches the validators and
                // getters reading the solar year only for Iranians.
                lay_solar_bd.setVisibility(isIranian() ? View.VISIBLE : View.GONE);
                lay_gregorian_bd.setVisibility(!isIranian() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Dispatches on keyType; mode 3, or any value not listed, skips every check and reports valid.
     */
    @Override
    public boolean isAllFieldsValid() {
        boolean b = true;
        switch (keyType) {
            case 0:
                b = isDomesticFlightFieldsValid();
                break;
            case 1:
                b = isAllFlightFieldsValid();
                break;
            case 2:
                b = isDomesticHotelFieldsValid();
                break;
            case 4:
                b = isTransferFieldsValid();
                break;
        }
        return b;
    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and a snackbar. English
     * names are always required, including in hotel mode. Iranians then need a valid national
     * code. Others need a passport number of 8 to 10 characters and four-character birth and
     * expiry years; only length is checked, not the digits.
     */
    private boolean isSharedFieldsValid() {
        if (edt_first_name_en.getText().toString().isEmpty()) {
            edt_first_name_en.requestFocus();
            Utils.snackError(scrollView, "Fill first name");
            return false;
        } else if (edt_last_name_en.getText().toString().isEmpty()) {
            edt_last_name_en.requestFocus();
            Utils.snackError(scrollView, "Fill last name");
            return false;
        } else if (isIranian()) {
            if (!isNationalCodeValid()) {
                edt_national_code.requestFocus();
                Utils.snackError(scrollView, "National code is not valid");
                edt_national_code.setError("enter a valid national code");
                return false;
            }
        } else {
            if (edt_passport_no.getText().toString().length() < 8 || edt_passport_no.getText().toString().length() > 10) {
                edt_passport_no.requestFocus();
                Utils.snackError(scrollView, "Fill Passport Number");
                edt_passport_no.setError("enter a valid Passport number");
                return false;
            } else if (edt_year.getText().toString().length() < 4) {
                edt_year.requestFocus();
                Utils.snackError(scrollView, "Fill year");
                return false;
            } else if (edt_year_passport_exp.getText().toString().length() < 4) {
                edt_year_passport_exp.requestFocus();
                Utils.snackError(scrollView, "Fill Passport exp year");
                return false;
            }
        }
        return true;// nationalCodeOrPassport Validation
    }

    /** Checks the Persian first and last names, focusing the first empty one. */
    private boolean isPersianNameValid() {
        if (edt_first_name_fa.getText().toString().isEmpty()) {
            Utils.snackError(scrollView, "Fill farsi first name");
            edt_first_name_fa.requestFocus();
            return false;
        } else if (edt_last_name_fa.getText().toString().isEmpty()) {
            edt_last_name_fa.requestFocus();
            Utils.snackError(scrollView, "Fill farsi last name");
            return false;
        }
        return true;
    }

    /**
     * Domestic flight mode: shared checks first, Persian names only when the host requires them,
     * then a four-character birth year in the calendar shown for this nationality.
     */
    private boolean isDomesticFlightFieldsValid() {
        if (!isSharedFieldsValid()) return false;
        if (isPersianNameNeeded && !isPersianNameValid()) return false;
        if (isIranian()) {
            if (edt_year_solar.getText().toString().length() < 4) {
                edt_year_solar.requestFocus();
                Utils.snackError(scrollView, "Fill year solar");
                return false;
            }
        } else {
            if (edt_year.getText().toString().length() < 4) {
                edt_year.requestFocus();
                Utils.snackError(scrollView, "Fill year");
                return false;
            }
        }
        return true;
    }

    /**
     * Mode 1 repeats the passport and year checks even for Iranians, who skip them in the shared
     * check, because this mode always shows and sends passport data.
     */
    private boolean isAllFlightFieldsValid() {
        if (!isSharedFieldsValid()) return false;
        if (edt_passport_no.getText().toString().length() < 8 || edt_passport_no.getText().toString().length() > 10) {
            edt_passport_no.requestFocus();
            Utils.snackError(scrollView, "Fill Passport Number");
            edt_passport_no.setError("enter a valid Passport number");
            return false;
        } else if (edt_year.getText().toString().length() < 4) {
            edt_year.requestFocus();
            Utils.snackError(scrollView, "Fill year");
            return false;
        } else if (edt_year_passport_exp.getText().toString().length() < 4) {
            edt_year_passport_exp.requestFocus();
            Utils.snackError(scrollView, "Fill Passport exp year");
            return false;
        }
        return true;
    }

    /**
     * Hotel mode always requires Persian names as well as the English names from the shared check,
     * since getHotelFields sends only the Persian ones.
     */
    private boolean isDomesticHotelFieldsValid() {
        if (!isSharedFieldsValid()) return false;
        if (!isPersianNameValid()) return false;

        if (isIranian()) {
            if (edt_year_solar.getText().toString().length() < 4) {
                edt_year_solar.requestFocus();
                Utils.snackError(scrollView, "Fill year solar");
                return false;
            }
        } else {
            if (edt_year.getText().toString().length() < 4) {
                edt_year.requestFocus();
                Utils.snackError(scrollView, "Fill year");
                return false;
            }
        }
        return true;

    }

    /**
     * Transfer mode checks only the Persian names, the only text fields left visible there.
     */
    private boolean isTransferFieldsValid() {
        if (edt_first_name_fa.getText().toString().isEmpty()) {
            edt_first_name_fa.requestFocus();
            Utils.snackError(scrollView, "Fill First name");
            return false;
        } else if (edt_last_name_fa.getText().toString().isEmpty()) {
            edt_last_name_fa.requestFocus();
            Utils.snackError(scrollView, "Fill Last name");
            return false;
        } else return true;
    }

    /**
     * Routes by the runtime class of the request object and writes this passenger at index `page`;
     * any other request type returns null and nothing is written.
     */
    @Override
    public Object getFields(int page, Object objRequest) {
        if (objRequest instanceof ReqFBankData) {
            return getFlightFields(page, (ReqFBankData) objRequest);
        } else if (objRequest instanceof ReqHotelPreBook) {
            return getHotelFields(page, (ReqHotelPreBook) objRequest);
        } else if (objRequest instanceof ReqTransferPreBook) {
            return getTransferFields(page, (ReqTransferPreBook) objRequest);
        }
        return null;
    }

    /**
     * Reuses the request's Guests container and list when present, creating them otherwise, then
     * sets or appends this guest at `page`. The same request object is returned after being
     * changed in place.
     */
    private ReqHotelPreBook getHotelFields(int page, ReqHotelPreBook reqHBankData) {
        ReqHotelPreBook.Guests guests = reqHBankData.getGuests() != null ? reqHBankData.getGuests() : new ReqHotelPreBook.Guests();
        ArrayList<ReqHotelPreBook.Guests.Guest> guestList = guests.getGuest() != null ? guests.getGuest() : new ArrayList<>();
        ReqHotelPreBook.Guests.Guest guest = new ReqHotelPreBook.Guests.Guest();
        int year;
        int month;
        int day;
        // Iranians enter a solar birth date, which PersianDate converts so the request always
        // carries a Gregorian date. Integer.parseInt throws NumberFormatException if the year
        // field is not a number.
        if (isIranian()) {// solar
            PersianDate pDate = new PersianDate();
            pDate.initJalaliDate(Integer.parseInt(edt_year_solar.getText().toString()),
                    spn_month_solar.getSelectedItemPosition() + 1, spn_day_solar.getSelectedItemPosition() + 1);
            year = pDate.getGrgYear();// always get GRG date
            month = pDate.getGrgMonth();
            day = pDate.getGrgDay();
        } else {// gregorian
            year = Integer.parseInt(edt_year.getText().toString());
            month = spn_month.getSelectedItemPosition() + 1;
            day = spn_day.getSelectedItemPosition() + 1;
        }
        // BirthDate is built as day, month, year; for example month spinner position 2 and day
        // position 4 give month 3 and day 5.
        guest.setBirth_date(new ReqHotelPreBook.Guests.Guest.BirthDate(day, month, year));
        guest.setFirst_name(edt_first_name_fa.getText().toString());
        guest.setLast_name(edt_last_name_fa.getText().toString());
        guest.setNational_code(edt_national_code.getText().toString());
        guest.setNationality(thisNationality.getText());
        guest.setPass_expire_date("");
        guest.setPass_number("");
        guest.setResident("");
        // Reads only the position: the first entry means "male" and any other "female".
        guest.setSex(spn_title.getSelectedItemPosition() == 0 ? "male" : "female");
        setOrAddToList(guestList, page, guest);
        guests.setGuest(guestList);
        reqHBankData.setGuests(guests);
        return reqHBankData;
    }

    /**
     * Writes this passenger into each parallel per-field list of the flight request at index
     * `page`, so every list must hold the same passengers in the same order. Mode 1 always uses
     * the Gregorian birth date and passport data, even for Iranians.
     */
    private ReqFBankData getFlightFields(int page, ReqFBankData reqFBankData) {
        setOrAddToList(reqFBankData.getType(), page, this.passengerType);
        setOrAddToList(reqFBankData.getTitle(), page, this.passengerTitle);
        setOrAddToList(reqFBankData.getGiven_name(), page, edt_first_name_en.getText().toString());
        setOrAddToList(reqFBankData.getSur_name(), page, edt_last_name_en.getText().toString());
        int year;
        int month;
        int day;
        if (isIranian() && keyType != 1) {//solar
            PersianDate pDate = new PersianDate();
            pDate.initJalaliDate(
                    Integer.parseInt(edt_year_solar.getText().toString()),
                    spn_month_solar.getSelectedItemPosition() + 1,
                    spn_day_solar.getSelectedItemPosition() + 1);
            year = pDate.getGrgYear();// always get GRG date
            month = pDate.getGrgMonth();
            day = pDate.getGrgDay();
        } else {// gregorian
            year = Integer.parseInt(edt_year.getText().toString());
            month = spn_month.getSelectedItemPosition() + 1;
            day = spn_day.getSelectedItemPosition() + 1;
        }
        // Joined as year-month-day with dashes, month and day passed through Utils.zerolize; for
        // example 1990 with month 3 and day 5.
        String date = year + "-" + Utils.zerolize(month) + "-" + Utils.zerolize(day);
        setOrAddToList(reqFBankData.getBirth_date(), page, date);

        String passport_no_exp;
        String passport_no;
        // Iranians outside mode 1 send empty passport strings so the lists keep one entry per
        // passenger.
        if (isIranian() && keyType != 1) {
            passport_no_exp = "";
            passport_no = "";
        } else {
            passport_no_exp = edt_year_passport_exp.getText().toString()
                    + "-" + Utils.zerolize(spn_month_passport_exp.getSelectedItemPosition() + 1)
                    + "-" + Utils.zerolize((spn_day_passport_exp.getSelectedItemPosition() + 1));
            passport_no = edt_passport_no.getText().toString();
        }
        setOrAddToList(reqFBankData.getPassport_expire_date(), page, passport_no_exp);
        setOrAddToList(reqFBankData.getPassport_no(), page, passport_no);
        // The request's nationality list takes the citizenship country, while homeland below takes
        // the nationality country.
        setOrAddToList(reqFBankData.getNationality(), page, thisCitizenship.getText());
        setOrAddToList(reqFBankData.getNational_id(), page, edt_national_code.getText().toString());
        setOrAddToList(reqFBankData.getHomeland(), page, thisNationality.getText());
        // Baggage ids default to 0 when no baggage section is shown; with a single spinner only
        // the departure id is set.
        int depBagId = 0, destBagId = 0;
        if (mPaxType == 1) {
            depBagId = ((Pax) spn_baggage.getSelectedItem()).getId();
        } else if (mPaxType == 2) {
            depBagId = ((Pax) spn_baggage_outbound.getSelectedItem()).getId();
            destBagId = ((Pax) spn_baggage_inbound.getSelectedItem()).getId();
        }
        setOrAddToList(reqFBankData.getDept_bag_id(), page, depBagId);
        setOrAddToList(reqFBankData.getDesti_bag_id(), page, destBagId);
        return reqFBankData;
    }

    private ReqTransferPreBook getTransferFields(int page, ReqTransferPreBook reqTransferPreBook) {
        // The first title/gender position is sent as "1" and the second as "0" (1 minus the
        // position).
        reqTransferPreBook.addPassenger(page,
                new ReqTransferPreBook.Passenger(
                        "" + (1 - spn_title.getSelectedItemPosition()),
                        edt_first_name_fa.getText().toString(),
                        edt_last_name_fa.getText().toString()));
        return reqTransferPreBook;
    }

    /**
     * Replaces the entry at `page` if it exists, otherwise inserts there. List.add(index) also
     * throws when `page` is greater than the size, so pages must be written starting from 0 with
     * no gaps. For example, with size 2, page 2 appends, page 1 replaces, and page 4 throws.
     */
    private void setOrAddToList(List<String> list, int page, String item) {
        try {
            list.set(page, item);
        } catch (IndexOutOfBoundsException e) {
            list.add(page, item);
        }
    }

    /**
     * Same set-or-insert rule for the integer baggage-id lists.
     */
    private void setOrAddToList(List<Integer> list, int page, int item) {
        try {
            list.set(page, item);
        } catch (IndexOutOfBoundsException e) {
            list.add(page, item);
        }
    }

    /**
     * Same set-or-append rule for hotel guests, over the request's guest list kept across pages.
     */
    private void setOrAddToList(List<ReqHotelPreBook.Guests.Guest> list, int page, ReqHotelPreBook.Guests.Guest item) {
        try {
            list.set(page, item);
        } catch (IndexOutOfBoundsException e) {
            list.add(page, item);
        }
    }

    /**
     * Validates a ten-character national code with a check digit. Codes made of one repeated digit
     * are rejected. The first nine digits are weighted 10 down to 2 and summed, and the remainder
     * mod 11 decides the expected last digit. Non-digit characters make Integer.parseInt throw
     * NumberFormatException.
     */
    private boolean isNationalCodeValid() {
        String nationalCode = edt_national_code.getText().toString();
        int nationalCodeLength;
        // Any length other than 10 fails at once; nationalCodeLength is therefore always 10 below.
        if (nationalCode != null && (nationalCode.length() == 10)) {
            nationalCodeLength = nationalCode.length();
        } else return false;
        // Builds "0000000000" through "9999999999" in turn and rejects an exact match.
        for (int i = 0; i < nationalCodeLength; i++) {
            StringBuilder builder = new StringBuilder();

            for (int j = 0; j < nationalCodeLength; j++) {
                builder.append(String.valueOf(i));
            }
            if (nationalCode.equals(builder.toString())) {
                return false;
            }
        }

        int controlOrdinalPosition = Integer.parseInt(nationalCode.charAt(9) + "");
        int sum = 0;
        // For example, "123456789" gives 10+18+24+28+30+30+28+24+18 = 210.
        for (int i = 0; i < nationalCodeLength - 1; i++) {
            int c = Integer.parseInt(nationalCode.charAt(i) + "");
            sum += c * (10 - i);
        }

        // Remainder of sum / 11; 210 gives 210 - 19*11 = 1.
        int divideRemaining = sum - (sum / 11) * 11;
        // A remainder of 0 or 1 requires the last digit to equal it, so "1234567891" passes. A
        // remainder r of 2 or more requires the last digit 11 - r; for example r = 4 needs 7.
        return (divideRemaining == 0 && divideRemaining == controlOrdinalPosition) ||
                (divideRemaining == 1 && controlOrdinalPosition == 1) ||
                (divideRemaining > 1 && controlOrdinalPosition == (11 - divideRemaining));
    }

    /**
     * Callback type carrying one airline search response to a receiver.
     */
    public interface AirlineResultReceiver {
        void onReceived(RspSearchAirline rspSearchAirline);
    }
}
