/*
 * An activity that shows search results for one of five request kinds (Do flight, Fo flight, Do
 * insurance, Fo insurance or CIP) in a single RecyclerView. The static launchers put an integer
 * type code and a Parceler-wrapped request into the intent. onCreate reads the code, adjusts the
 * toolbar and hands the unwrapped request to a presenter taken from the app component. The
 * presenter then calls back through the PresenterToView methods to show or hide loading, swap the
 * list adapter, open price or description dialogs, start the booking form or close the screen. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package ir.velvalor.varan.result;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.form.forms.CipDescriptionDialogFragment;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.request.ReqCipSearch;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.result.adapter.CipAdapter;
import ir.velvalor.varan.result.adapter.DoFlightAdapter;
import ir.velvalor.varan.result.adapter.DoInsuranceAdapter;
import ir.velvalor.varan.result.adapter.DoInsurancePriDetailsAdapter;
import ir.velvalor.varan.result.adapter.FoFlightAdapter;
import ir.velvalor.varan.result.adapter.FoInsuranceAdapter;
import ir.velvalor.varan.result.adapter.FoInsurancePriDetailsAdapter;
import ir.velvalor.varan.utils.Const;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ResultView extends AppCompatActivity implements IResult.PresenterToView {
    /**
     * Holds the int that picks the branch in onCreate: the flight request types, or the Const
     * codes for foreign insurance, domestic insurance and CIP.
     */
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Each launcher stores its request under its own key, and onCreate reads only the key tied to
     * the type code. A launcher's key and its case branch must therefore be changed together.
     */
    private static final String KEY_DO_FLIGHT = "KEY_DO_FLIGHT";
    private static final String KEY_FO_FLIGHT = "KEY_FO_FLIGHT";
    private static final String KEY_DO_INSURANCE = "KEY_DO_INSURANCE";
    private static final String KEY_DO_INSURANCE_TITLE = "KEY_DO_INSURANCE_TITLE";
    private static final String KEY_FO_INSURANCE = "KEY_FO_INSURANCE";
    private static final String KEY_FO_INSURANCE_TITLE = "KEY_FO_INSURANCE_TITLE";
    private static final String KEY_CIP_TITLE = "KEY_CIP_TITLE";
    private static final String KEY_CIP_PARAMS = "KEY_CIP_PARAMS";

    private static final int KEY_REQUEST_TYPE_DO_FLIGHT = 0;
    private static final int KEY_REQUEST_TYPE_FO_FLIGHT = 1;

    /**
     * The one list shared by every result kind; each update method replaces its adapter outright
     * instead of adding rows.
     */
    private RecyclerView lst_result;
    /**
     * Created lazily by showLoadingView and reset to null once dismissed, so the next show builds
     * a fresh dialog.
     */
    private ProgressDialog mProgressDialog;
    private int requestType;
    private ReqAvailabilityModel mReqAvailabilityModel;
    private IResult.ViewToPresenter mPresenter;
    private ReqInsSearch mReqInsSearch;
    private ReqCipSearch mReqCipSearch;

    private Toolbar mToolbarLayout;
    private LinearLayout mToolbar;
    private TextView mToolbarTitle;
    private ImageView mToolbarBackBtn;
    private String mPageTitle;
    private CardView mToolbarCard;

    /**
     * Wraps the request with Parcels.wrap so it can travel in the intent as a Parcelable; onCreate
     * unwraps it under the same key.
     */
    public static void newIntentDoFlight(Context context, ReqAvailabilityModel search) {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra(KEY_TYPE, KEY_REQUEST_TYPE_DO_FLIGHT);
        intent.putExtra(KEY_DO_FLIGHT, Parcels.wrap(search));
        context.startActivity(intent);
    }

    public static void newIntentFoFlight(Context context, ReqAvailabilityModel search, boolean isMultiWays) {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra(KEY_TYPE, KEY_REQUEST_TYPE_FO_FLIGHT);
        intent.putExtra(KEY_FO_FLIGHT, Parcels.wrap(search));
        intent.putExtra("KEY_IS_MULTI_WAYS", isMultiWays);
        context.startActivity(intent);
    }

    /**
     * Uses type code 6. The title is shown in the inner toolbar that onCreate reveals for this
     * branch.
     */
    public static void newIntentFoInsurance(Context context, ReqInsSearch search, String title) {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra(KEY_TYPE, Const.KEY_INSURANCE_FOREIGN);
        intent.putExtra(KEY_FO_INSURANCE_TITLE, title);
        intent.putExtra(KEY_FO_INSURANCE, Parcels.wrap(search));
        context.startActivity(intent);
    }

    public static void newIntentDoInsurance(Context context, ReqInsSearch search, String title) {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra(KEY_TYPE, Const.KEY_INSURANCE_DOMESTIC);
        intent.putExtra(KEY_DO_INSURANCE_TITLE, title);
        intent.putExtra(KEY_DO_INSURANCE, Parcels.wrap(search));
        context.startActivity(intent);
    }

    /**
     * Takes a FragmentActivity, but uses it only as the Context to build and start the intent.
     */
    public static void newIntentCip(FragmentActivity context, ReqCipSearch search, String title) {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra(KEY_TYPE, Const.KEY_CIP);
        intent.putExtra(KEY_CIP_TITLE, title);
        intent.putExtra(KEY_CIP_PARAMS, Parcels.wrap(search));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_view);

        // Views must be looked up first, because setupViews, onClick and the switch below all
        // dereference the view fields.
        initViews();
        setupViews();
        onClick();

        // The presenter is attached before the switch because every branch calls into it, and it
        // may call back into this view at once, for example to show loading.
        mPresenter = App.get().getAppComponent().provideResultPresenter();
        mPresenter.onAttachView(this, this);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no request to run, so the screen closes immediately.
        if (bundle != null) {
            requestType = bundle.getInt(KEY_TYPE);
            // A code that matches no case leaves the list empty while the presenter stays
            // attached.
            switch (requestType) {
                case KEY_REQUEST_TYPE_DO_FLIGHT:
                    mReqAvailabilityModel = Parcels.unwrap(bundle.getParcelable(KEY_DO_FLIGHT));
                    mPresenter.onDoFlightViewCreated(mReqAvailabilityModel);
                    break;
                case KEY_REQUEST_TYPE_FO_FLIGHT:
                    mReqAvailabilityModel = Parcels.unwrap(bundle.getParcelable(KEY_FO_FLIGHT));
                    mPresenter.onFoFlightViewCreated(mReqAvailabilityModel);
                    break;
                case Const.KEY_INSURANCE_FOREIGN:
                    // For insurance and CIP, the flight header (lay_title) and the flight info
                    // card are hidden and the inner toolbar with its title and back button is
                    // shown. The domestic insurance and CIP cases repeat this same sequence.
                    mToolbarLayout.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    mToolbarCard.setVisibility(View.GONE);
                    setServiceTitle(bundle.getString(KEY_FO_INSURANCE_TITLE));
                    mReqInsSearch = Parcels.unwrap(bundle.getParcelable(KEY_FO_INSURANCE));
                    mPresenter.onFoInsViewCreated(mReqInsSearch);
                    break;
                case Const.KEY_INSURANCE_DOMESTIC:
                    mToolbarLayout.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    mToolbarCard.setVisibility(View.GONE);
                    setServiceTitle(bundle.getString(KEY_DO_INSURANCE_TITLE));
                    mReqInsSearch = Parcels.unwrap(bundle.getParcelable(KEY_DO_INSURANCE));
                    mPresenter.onDoInsViewCreated(mReqInsSearch);
                    break;
                case Const.KEY_CIP:
                    mToolbarLayout.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    mToolbarCard.setVisibility(View.GONE);
                    setServiceTitle(bundle.getString(KEY_CIP_TITLE));
                    mReqCipSearch = Parcels.unwrap(bundle.getParcelable(KEY_CIP_PARAMS));
                    mPresenter.onCipViewCreated(mReqCipSearch);
                    break;
            }
        } else {
            finish();
        }
    }

    private void setServiceTitle(String title) {
        mToolbarTitle.setText(title);
    }

    private void onClick() {
        // The back button goes through the presenter rather than finishing directly; the presenter
        // can end the screen through finishActivity. mPresenter is read only at click time, so it
        // can be assigned after this listener is set.
        mToolbarBackBtn.setOnClickListener((view) ->
                mPresenter.setToolbarBackBtnClick());
    }

    private void initViews() {
        lst_result = findViewById(R.id.lst_result);
        mToolbarLayout = findViewById(R.id.lay_title);
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.inner_toolbar_page_title);
        mToolbarBackBtn = findViewById(R.id.inner_toolbar_pre_page);
        mToolbarCard = findViewById(R.id.lay_flights_info);
    }

    private void setupViews() {
        lst_result.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showLoadingView() {
        // Reuses an existing dialog, so repeated calls without a hide in between show the same
        // instance.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoadingView() {
        // Dismisses only a dialog that is showing. A created but unshown dialog is kept and reused
        // by the next showLoadingView.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void updateDoFlightList(List<RspDeparture> deaparture) {
        DoFlightAdapter doFlightAdapter = new DoFlightAdapter(this,
                deaparture);

        lst_result.setAdapter(doFlightAdapter);
    }

    @Override
    public void updateFoFlightList(List<RspFlightAvailability> flight) {
        FoFlightAdapter foFlightAdapter = new FoFlightAdapter(this,
                flight, getIntent().getBooleanExtra("KEY_IS_MULTI_WAYS", false));
        lst_result.setAdapter(foFlightAdapter);
    }

    @Override
    public void updateDoInsuranceList(List<RspDoInsSearch.Result> insuranceList) {
        // The presenter is passed in so the adapter can report item actions to it directly.
        DoInsuranceAdapter doInsuranceAdapter = new DoInsuranceAdapter(this, mPresenter, insuranceList);
        lst_result.setAdapter(doInsuranceAdapter);
    }

    @Override
    public void updateFoInsuranceList(List<RspFoInsSearch.Result> insuranceList) {
        FoInsuranceAdapter foInsuranceAdapter = new FoInsuranceAdapter(this, mPresenter, insuranceList);
        lst_result.setAdapter(foInsuranceAdapter);
    }

    @Override
    public void showPriceDoInsDetailsDialog(RspDoInsSearch.Result result) {
        // Builds a new dialog on every call. The close text dismisses it, and its list holds one
        // row per entry of result.getPassengers().
        Dialog priceDetailDialog = new Dialog(this);
        priceDetailDialog.setContentView(R.layout.dialog_ins_price_details);

        RecyclerView rvPriceDetails = priceDetailDialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView txtComplete = priceDetailDialog.findViewById(R.id.dialog_ins_pri_details_close);
        txtComplete.setOnClickListener((view) -> priceDetailDialog.dismiss());


        // The adapter needs a layout manager on the RecyclerView before it can lay out any rows.
        DoInsurancePriDetailsAdapter doInsurancePriDetailsAdapter = new DoInsurancePriDetailsAdapter(result.getPassengers());
        rvPriceDetails.setLayoutManager(new LinearLayoutManager(this));
        rvPriceDetails.setAdapter(doInsurancePriDetailsAdapter);


        priceDetailDialog.show();
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void updateCipList(List<RspCipSearch.Result.Cip> cipList) {
        CipAdapter cipAdapter =
                new CipAdapter(this, cipList);
        lst_result.setAdapter(cipAdapter);
    }

    @Override
    public void goToCipForm(Context context, RspCipSearch.Result.Cip cip) {
        // The context comes from the presenter; the CIP reserve path passes this activity through
        // setOnClickCipReserve.
        FormActivity.newIntentCip(context, cip);
    }

    @Override
    public void showCipDescriptionDialog(List<String> descriptionList) {
        // Precondition: descriptionList must really be an ArrayList, since it is cast before being
        // handed to the fragment factory. The dialog is shown on the platform fragment manager
        // under the tag "dialog".
        CipDescriptionDialogFragment cipDescriptionDialogFragment = CipDescriptionDialogFragment.newInstanceCipDescription(
                "CIP_DESCRIPTION", (ArrayList<String>) descriptionList);
        cipDescriptionDialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showCipPriceDetails(RspCipSearch.Result.Cip cip) {
        // The same fragment type serves both CIP dialogs. The first argument string selects which
        // factory content is used, and both are shown under the tag "dialog".
        CipDescriptionDialogFragment cipDescriptionDialogFragment = CipDescriptionDialogFragment.newInstanceCipPriceDetails(
                "CIP_PRICE_DETAILS", cip);
        cipDescriptionDialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showNoResultView() {
        // Only a short toast is shown, and the list keeps whatever adapter it already had.
        Toast.makeText(this, getResources().getString(R.string.edit_trip_type), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showPriceFoInsDetailsDialog(RspFoInsSearch.Result result) {
        // Mirrors the Do insurance price dialog, but uses the Fo result type and its own passenger
        // adapter over the same layout.
        Dialog priceDetailDialog = new Dialog(this);
        priceDetailDialog.setContentView(R.layout.dialog_ins_price_details);

        RecyclerView rvPriceDetails = priceDetailDialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView txtComplete = priceDetailDialog.findViewById(R.id.dialog_ins_pri_details_close);
        txtComplete.setOnClickListener((view) -> priceDetailDialog.dismiss());


        FoInsurancePriDetailsAdapter foInsurancePriDetailsAdapter = new FoInsurancePriDetailsAdapter(result.getPassengers());
        rvPriceDetails.setLayoutManager(new LinearLayoutManager(this));
        rvPriceDetails.setAdapter(foInsurancePriDetailsAdapter);


        priceDetailDialog.show();
    }

    @Override
    public void goToDoInsuranceForm(Context context, RspDoInsSearch.Result result) {
        FormActivity.newIntentDoInsurance(context, result);
    }

    @Override
    public void goToFoInsuranceForm(Context context, RspFoInsSearch.Result result) {
        FormActivity.newIntentFoInsurance(context, result);
    }


    @Override
    public void showErrorView(Throwable t) {
        // Shows the throwable's localized message as a short toast; the screen stays open.
        Toast.makeText(this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideLoadingView();
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this activity once the activity is
        // gone.
        mPresenter.onDetachView();
    }

    /**
     * Public entry points for CIP item actions, each forwarding to the presenter. The reserve path
     * passes this activity as the Context that later reaches goToCipForm.
     */
    public void setOnClickCipReserve(RspCipSearch.Result.Cip cip) {
        mPresenter.onClickCipReserve(this, cip);

    }

    public void setOnClickCipDescription(RspCipSearch.Result.Cip cip) {
        // Only the description list from cip.getData() is forwarded; the presenter answers through
        // showCipDescriptionDialog.
        mPresenter.onClickCipDescription(cip.getData().getDescription());
    }

    public void setOnClickCipTxtPriceDetails(RspCipSearch.Result.Cip cip) {
        // The presenter answers through showCipPriceDetails with the same cip.
        mPresenter.onClickCipTxtPriceDetails(cip);
    }
}
