/*
 * Shows a form for entering or editing a passenger and hands it to the presenter on submit. The
 * static newInstance methods pick the mode. onCreate binds the views, obtains the presenter, fills
 * the spinners and, in edit mode, loads the passed passenger into the fields. A submit goes
 * through checkField and getPassenger. The presenter answers with showAddedPassengerView,
 * showUpdatePassengerView or, for a national id already stored, showRepetitivePassengerDialog,
 * whose positive button sends the remembered passenger back as an update. Country codes come from
 * a dialog fragment and land in txt_country_code, where getPassenger reads them.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

public class AddPassengerView extends Activity implements IAddPassengerView {

    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.page_icon)
    ImageView page_icon;
    @BindView(R.id.title)
    TextView title_page;
    @BindView(R.id.spn_nationality)
    Spinner spn_nationality;
    @BindView(R.id.spn_sex)
    Spinner spn_sex;
    @BindView(R.id.spn_day)
    Spinner spn_day;
    @BindView(R.id.spn_month)
    Spinner spn_month;
    @BindView(R.id.edit_name_fa)
    EditText edit_name_fa;
    @BindView(R.id.edit_last_name_fa)
    EditText edit_last_name_fa;
    @BindView(R.id.edit_national_id)
    EditText edit_national_id;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.spn_year)
    Spinner spn_year;

    private static final String KEY_BUNDLE = "KEY_BUNDLE";

    /**
     * Set by whichever newInstance ran last, reset in onCreate from the Intent's extras, and read
     * on every submit.
     */
    private static boolean isEditMode;

    private static final String KEY_PASSENGER = "KEY_PASSENGER";

    private IAddPassengerPresenter mPresenter;
    private AddPassengerModel mModel;
    private String txt_sex;

    /**
     * The passenger passed in edit mode; getPassenger copies its id so the update targets the same
     * record.
     */
    private Passenger mEditPassenger;

    /**
     * Starts with a default code and follows every code chosen in the dialog or loaded from a
     * passenger.
     */
    private String mCountryCode = "+98";

    private AlertDialog.Builder mRepetitivePassengerDialog;

    /**
     * Set when the duplicate dialog opens, so the positive button sends the passenger whose id the
     * model already copied from the stored record.
     */
    private Passenger mRepetitivePassenger;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;


    // use for edit a passenger
    public static Intent newInstance(Activity activity, Passenger passenger) {
        // The nested Bundle under KEY_BUNDLE makes the activity started from this Intent open in
        // edit mode. The passenger travels in that Bundle.
        isEditMode = true;
        Intent intent = new Intent(activity, AddPassengerView.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PASSENGER, passenger);
        intent.putExtra(KEY_BUNDLE, bundle);
        return intent;
    }

    // use for add a passenger
    public static Intent newInstance(Activity activity) {
        // The add path puts no extras on the Intent, so onCreate reads the bundle only when the
        // flag is true.
        isEditMode = false;
        return new Intent(activity, AddPassengerView.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_passenger_view);
        // Binding must come first, because attaching the view, filling the spinners and loading an
        // edited passenger all use bound fields.
        ButterKnife.bind(this);
        setupMvp();
        // The spinners get their adapters before the edit-mode fill, because
        // setPassengerDataToField searches the adapter items for the stored day, month and year.
        setSpinner();
        isEditMode = getIntent().hasExtra(KEY_BUNDLE);
        if (isEditMode) {
            title_page.setText(R.string.edit_passenger_data);
            // Edit mode relies on the Intent built by the passenger overload of newInstance, which
            // holds the nested bundle.
            mEditPassenger = (Passenger) getIntent().getBundleExtra(KEY_BUNDLE).getSerializable(KEY_PASSENGER);
            mPresenter.editModeIsActive(mEditPassenger);
        }

        // The builder must exist before onClick, which attaches its two buttons.
        mRepetitivePassengerDialog = new AlertDialog.Builder(this);
        mRepetitivePassengerDialog.setMessage("\u0645\u0633\u0627\u0641\u0631 \u062f\u06cc\u06af\u0631\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u062f\u0631 \u0644\u06cc\u0633\u062a \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f\u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u0634\u062f\u0646 \u0645\u0633\u0627\u0641\u0631 \u062c\u062f\u06cc\u062f \u0647\u0633\u062a\u06cc\u062f\u061f");
        onClick();
    }

    private void onClick() {

        back_btn.setOnClickListener(view -> finish());

        // The mode is read when the button is clicked, not when the listener is set.
        btn_submit.setOnClickListener(view -> mPresenter.onClickSubmitBtn(isEditMode));

        mRepetitivePassengerDialog.setNegativeButton("خیر", (di, which) -> {
            di.dismiss();
        });
        mRepetitivePassengerDialog.setPositiveButton("بله", (di, which) -> {
            // Sends the passenger stored by showRepetitivePassengerDialog, which runs before the
            // dialog is shown.
            mPresenter.onClickYesInRepetitivePassengerDialog(mRepetitivePassenger);
        });
    }

    private void setupMvp() {
        // The presenter comes from the application component. Attaching this view lets the
        // presenter's callbacks reach it.
        mPresenter = App.get().getAppComponent().provideAddPassengerPresenter();
        mPresenter.attachView(this);
    }

    public boolean checkField() {
        // Both checks always run, so two short names show two toasts. Each name needs at least
        // three characters to pass.
        boolean mReturn = true;
        if (edit_name_fa.getText().toString().length() < 3) {
            Toast.makeText(this, "نام به درستی وارد نشده است", Toast.LENGTH_LONG).show();
            mReturn = false;
        }
        if (edit_last_name_fa.getText().toString().length() < 3) {
            Toast.makeText(this, "نام خانوادگی به درستی وارد نشده است", Toast.LENGTH_LONG).show();
            mReturn = false;
        }
        return mReturn;
    }

    @Override
    public Passenger getPassenger() {
        // The first sex option maps to "1" and the second to "0". setPassengerDataToField maps the
        // same codes back to positions 0 and 1.
        switch (spn_sex.getSelectedItem().toString()) {
            case "آقا":
                txt_sex = "1";
                break;
            case "خانم":
                txt_sex = "0";
                break;
        }

        // The country code is read from the text view, which is always updated together with
        // mCountryCode.
        Passenger passenger = new Passenger(txt_sex, edit_name_fa.getText().toString(),
                edit_last_name_fa.getText().toString(),
                spn_nationality.getSelectedItem().toString(),
                spn_day.getSelectedItem().toString(),
                spn_month.getSelectedItem().toString(),
                spn_year.getSelectedItem().toString(),
                edit_national_id.getText().toString(),
                edit_mobile.getText().toString(),
                txt_country_code.getText().toString());
        // Reusing the edited record's id makes the model's update replace that record instead of
        // adding a row.
        if (isEditMode)
            passenger.setId(mEditPassenger.getId());
        return passenger;
    }

    @Override
    public void showAddedPassengerView(String name) {
        Utils.hideKeyboard(this);
        finish();
        Toast.makeText(this, name + " با موفقیت به لیست مسافران اضافه شد.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPassengerDataToField(Passenger passenger) {
        //set sex
        switch (passenger.getSex()) {
            // The codes follow getPassenger's mapping; any other value leaves the first item
            // selected by setSpinner.
            case "1":
                spn_sex.setSelection(0);
                break;

            case "0":
                spn_sex.setSelection(1);
                break;

        }
        // set name and lastname
        edit_name_fa.setText(passenger.getName_fa());
        edit_last_name_fa.setText(passenger.getLastname_fa());
        edit_national_id.setText(passenger.getNat_id());
        edit_mobile.setText(passenger.getMobile_number());
        txt_country_code.setText(passenger.getCountry_code());

        // set day
        for (int i = 0; i < spn_day.getAdapter().getCount(); i++) {
            // Matching is by exact string, so a stored day must be zero padded like the items,
            // e.g. "07". With no match, the earlier selection stays.
            if (spn_day.getItemAtPosition(i).toString().equals(passenger.getBir_day())) {
                spn_day.setSelection(i);
            }
        }
        // set month
        for (int i = 0; i < spn_month.getAdapter().getCount(); i++) {
            if (spn_month.getItemAtPosition(i).toString().equals(passenger.getBir_month())) {
                spn_month.setSelection(i);
            }
        }
        // set year
        for (int i = 0; i < spn_year.getAdapter().getCount(); i++) {
            // The items cover 1290 up to the current year, so a stored year outside that range
            // leaves the default selection.
            if (spn_year.getItemAtPosition(i).toString().equals(passenger.getBir_year())) {
                spn_year.setSelection(i);
            }
        }

        // set Nationality
        switch (passenger.getNationality()) {
            // Only the two spinner labels are matched; any other value keeps position 0 from
            // setSpinner.
            case "ایرانی":
                spn_nationality.setSelection(0);
                break;

            case "غیر ایرانی":
                spn_nationality.setSelection(1);
                break;
        }

        // set  country code

        txt_country_code.setText(passenger.getCountry_code());
        // Keeps mCountryCode in step with the code loaded into the label.
        mCountryCode = passenger.getCountry_code();
    }

    @Override
    public void showUpdatePassengerView(String name) {
        Utils.hideKeyboard(this);
        finish();
        Toast.makeText(this, "اطلاعات " + name + " با موفقیت در لیست مسافران ویرایش شد.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setNationality(String countryNameEn, String countryText) {
        Utils.hideKeyboard(this);
    }

    @Override
    public void showRepetitivePassengerDialog(Passenger mRepetitivePassenger) {
        Utils.hideKeyboard(this);
        // Remembered for the dialog's positive button, which runs later.
        this.mRepetitivePassenger = mRepetitivePassenger;
        mRepetitivePassengerDialog.show();
    }


    private void setSpinner() {

        int txt_year;
        //nationality
        String[] array_nationality = new String[]{"ایرانی", "غیر ایرانی"};
        ArrayAdapter arrayAdapter_nationality = new ArrayAdapter(this, R.layout.row_spn, array_nationality);
        arrayAdapter_nationality.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_nationality.setAdapter(arrayAdapter_nationality);
        spn_nationality.setSelection(0);


        //sex
        String[] array_sex = new String[]{"آقا", "خانم"};
        ArrayAdapter arrayAdapter_sex = new ArrayAdapter(this, R.layout.row_spn, array_sex);
        arrayAdapter_sex.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_sex.setAdapter(arrayAdapter_sex);
        spn_sex.setSelection(0);

        //day
        String[] array_day = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        // Day items run from "01" to "31", zero padded as the edit-mode search expects.
        ArrayAdapter arrayAdapter_day = new ArrayAdapter(this, R.layout.row_spn, array_day);
        arrayAdapter_day.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_day.setAdapter(arrayAdapter_day);
        spn_day.setSelection(0);

        //month
        String[] array_month = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        ArrayAdapter arrayAdapter_month = new ArrayAdapter(this, R.layout.row_spn, array_month);
        arrayAdapter_month.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_month.setAdapter(arrayAdapter_month);
        spn_month.setSelection(0);


        // The year range runs from 1290 to the current Persian year, both included. For 1400 the
        // array has 1400 - 1290 + 1 = 111 entries, and index 0 holds "1290".
        int txt_currentYear = new PersianCalendar().getPersianYear();
        int txt_pastYear = 1290;
        txt_year = txt_currentYear;
        String[] array_year = new String[txt_year - txt_pastYear + 1];
        int counterYear = txt_pastYear;
        for (int i = txt_pastYear; i <= txt_year; i++) {
            // counterYear - txt_pastYear always equals i - txt_pastYear, so each index holds its
            // own year.
            array_year[counterYear - txt_pastYear] = String.valueOf(counterYear);
            counterYear++;
        }

        ArrayAdapter arrayAdapterYear = new ArrayAdapter(this, R.layout.row_spn, array_year);
        arrayAdapterYear.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_year.setAdapter(arrayAdapterYear);
        // Preselects the year 27 before the current one. For 1400 the index is 111 - 28 = 83,
        // which holds 1290 + 83 = 1373.
        spn_year.setSelection(array_year.length - 28);

        //experieddate
        txt_year = txt_currentYear + 20;
        String[] array_Expryear = new String[txt_year - txt_currentYear + 1];
        counterYear = txt_currentYear;
        for (int i = txt_currentYear; i <= txt_year; i++) {
            array_Expryear[i - txt_currentYear] = String.valueOf(counterYear);
            counterYear++;
        }
        ArrayAdapter arrayAdapterExprYear = new ArrayAdapter(this, R.layout.row_spn, array_Expryear);
        arrayAdapterYear.setDropDownViewResource(R.layout.row_spn_dropdown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //get nationality
        if (requestCode == 684646464) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.postNationality(data.getStringExtra("INTENT_REQUEST_CODE_COUNTRY_COUNTRY_EN"),
                        data.getStringExtra("INTENT_REQUEST_CODE_COUNTRY_TEXT"));
            }
        }


    }

    // get country code
    @OnClick(R.id.txt_country_code)
    public void onClickCountryCode() {
        // The listener writes the chosen code with a leading plus to both the label and
        // mCountryCode, then closes the dialog. For example, a code of 98 becomes "+98".
        openCountryCodeDialog((code, fragment) -> {
            txt_country_code.setText("+" + code.getCode());
            mCountryCode = "+" + code.getCode();
            fragment.dismiss();
        });
    }


    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView onItemSelected) {
        // Each click creates a new fragment and replaces the stored reference. The tag
        // COUNTRY_CODE names it in the fragment manager.
        mCountryCodeDialogFragment = new CountryCodeDialogFragment()
                .setOnItemSelectListener(onItemSelected);
        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");
    }

}
