/*
 * Hosts the booking form for one of three services, chosen by an integer service type that a
 * static launcher puts into the Intent: 6 for foreign insurance, 7 for domestic insurance and 8
 * for CIP. Each launcher packs the chosen search result into extras and starts the activity.
 * onCreate reads the type and hands off to a set...Service method. That method unpacks the
 * matching extras and adds a FormView fragment into the container layout. Back presses go to the
 * CIP fragment when this activity created one.
 */
package ir.velvalor.varan.form.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;

public class FormActivity extends AppCompatActivity {

    private static final String KEY_FO_INSURANCE = "KEY_FO_INSURANCE";
    public static final String KEY_NEW_INTENT_FO_INSURANCE_RESULT = "KEY_NEW_INTENT_FO_INSURANCE_RESULT";
    public static final String KEY_NEW_INTENT_FO_INSURANCE_DATA = "KEY_NEW_INTENT_FO_INSURANCE_DATA";
    public static final String KEY_NEW_INTENT_FO_INSURANCE_PASSENGER = "KEY_NEW_INTENT_FO_INSURANCE_PASSENGER";

    /**
     * Extra key for the service type. onCreate reads it to pick which set...Service method runs.
     */
    private static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    private static final String KEY_DO_INSURANCE = "KEY_DO_INSURANCE";
    public static final String KEY_NEW_INTENT_DO_INSURANCE_RESULT = "KEY_NEW_INTENT_DO_INSURANCE_RESULT";
    private static final String KEY_NEW_INTENT_DO_INSURANCE_DATA = "KEY_NEW_INTENT_DO_INSURANCE_DATA";
    private static final String KEY_NEW_INTENT_DO_INSURANCE_PASSENGER = "KEY_NEW_INTENT_DO_INSURANCE_PASSENGER";

    private static final String KEY_NEW_INTENT_CIP_RESULT_CIP = "KEY_NEW_INTENT_CIP_RESULT_CIP";

    /**
     * Read from the extras in onCreate. If the key is missing, Bundle.getInt returns 0, so no
     * switch case matches and no fragment is added.
     */
    private int mServiceType;

    /**
     * Assigned only by setCipService, when it builds a new fragment or finds the restored one, so
     * it stays null for both insurance services and onBackPressed falls through to the default
     * behaviour.
     */
    private FormView cipFragment;

    /**
     * Stores the whole result and, separately, its data and passenger list, so setDoInsService can
     * read each one as its own parcelable extra. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start this screen.
     */
    public static void newIntentDoInsurance(Context context, RspDoInsSearch.Result result) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra(KEY_SERVICE_TYPE, 7);
        intent.putExtra(KEY_NEW_INTENT_DO_INSURANCE_RESULT, result);
        intent.putExtra(KEY_NEW_INTENT_DO_INSURANCE_DATA, result.getData());
        intent.putExtra(KEY_NEW_INTENT_DO_INSURANCE_PASSENGER, result.getPassengers());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same packing as the domestic launcher, but with the foreign-insurance keys and service type
     * 6.
     */
    public static void newIntentFoInsurance(Context context, RspFoInsSearch.Result result) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra(KEY_SERVICE_TYPE, 6);
        intent.putExtra(KEY_NEW_INTENT_FO_INSURANCE_RESULT, result);
        intent.putExtra(KEY_NEW_INTENT_FO_INSURANCE_DATA, result.getData());
        intent.putExtra(KEY_NEW_INTENT_FO_INSURANCE_PASSENGER, result.getPassengers());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The CIP entry travels as a Serializable extra, which is why setCipService reads it with
     * getSerializableExtra rather than as a parcelable.
     */
    public static void newIntentCip(Context context, RspCipSearch.Result.Cip cip) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra(KEY_SERVICE_TYPE, 8);
        intent.putExtra(KEY_NEW_INTENT_CIP_RESULT_CIP, cip);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.hideLoadingDialog();
        setContentView(R.layout.activity_container);

        final Bundle bundle = getIntent().getExtras();
        // Without extras there is no service type or data to show, so the activity closes itself.
        if (bundle != null) {
            mServiceType = bundle.getInt(KEY_SERVICE_TYPE);

            // 6: foreign insurance, 7: domestic insurance, 8: CIP
            switch (mServiceType) {
                case 6:
                    setFoInsService(savedInstanceState);
                    break;
                case 7:
                    setDoInsService(savedInstanceState);
                    break;
                case 8:
                    setCipService(savedInstanceState);
                    break;
            }

        } else finish();

    }


    private void setCipService(Bundle savedInstanceState) {
        final RspCipSearch.Result.Cip result = (RspCipSearch.Result.Cip) getIntent().getSerializableExtra(KEY_NEW_INTENT_CIP_RESULT_CIP);

        // Runs only on a fresh start. After re-creation the fragment manager restores the fragment
        // that was already added, and adding another would stack a duplicate in the same
        // container.
        if (savedInstanceState == null) {
            cipFragment = FormView.newCipFragment(result);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_container, cipFragment)
                    .commit();
        } else {
            cipFragment = (FormView) getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        }
    }

    private void setDoInsService(Bundle savedInstanceState) {
        // The raw ArrayList is passed through unchanged to FormView.newDoInsuranceFragment.
        final ArrayList passengers = getIntent().getParcelableArrayListExtra(KEY_NEW_INTENT_DO_INSURANCE_PASSENGER);
        final RspDoInsSearch.Data data = getIntent().getParcelableExtra(KEY_NEW_INTENT_DO_INSURANCE_DATA);
        final RspDoInsSearch.Result result = getIntent().getParcelableExtra(KEY_NEW_INTENT_DO_INSURANCE_RESULT);

        if (savedInstanceState == null) {
            final Fragment doInsuranceFragment = ir.velvalor.varan.form.form.FormView.newDoInsuranceFragment(passengers, data, result);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_container, doInsuranceFragment)
                    .commit();
        }
    }

    private void setFoInsService(Bundle savedInstanceState) {
        final ArrayList passengers = getIntent().getParcelableArrayListExtra(KEY_NEW_INTENT_FO_INSURANCE_PASSENGER);
        final RspFoInsSearch.Data data = getIntent().getParcelableExtra(KEY_NEW_INTENT_FO_INSURANCE_DATA);
        final RspFoInsSearch.Result result = getIntent().getParcelableExtra(KEY_NEW_INTENT_FO_INSURANCE_RESULT);

        // Same fresh-start guard as setCipService, so a re-creation does not add a second insurance
        // fragment.
        if (savedInstanceState == null) {
            final FormView insuranceFragment = ir.velvalor.varan.form.form.FormView.newFoInsuranceFragment(passengers, data, result);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_container, insuranceFragment)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        // The CIP fragment decides for itself how to handle back, for example stepping back
        // through its pages instead of closing the activity.
        if (cipFragment != null) cipFragment.onBackPress();
        else super.onBackPressed();
    }
}
