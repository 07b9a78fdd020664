/*
 * Builds the per-passenger form for a CIP booking. newInstance packs the chosen CIP, the passenger
 * counts, the date and the contact details into the fragment arguments. onViewCreated reads them
 * back, wires the next-step button and the scroll listener, and then gives CipPersonFormAdapter
 * one blank CipPassenger per adult, child and infant. The fragment sits between that adapter and
 * the host view: it forwards adapter requests (import passenger, posted request params) to the
 * attached view, and it passes results from SearchActivity back into the adapter. attachView must
 * run before any callback that uses mView, and onViewCreated must run before any call that reaches
 * the adapter.
 */
package ir.velvalor.varan.form.forms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.adapter.CipPersonFormAdapter;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.form.model.CipPassenger;
import ir.velvalor.varan.form.preBook.model.CipFlightTypeBoxModel;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CipFormPerson extends Fragment implements IForm.AdapterToCipFormPerson, IForm.ViewToCipFormPerson {
    private static final String TAG = "CipFormPerson";
    /**
     * Bundle keys shared by newInstance and onViewCreated. If a key is renamed on one side only,
     * the field falls back to 0 for ints or null for strings.
     */
    private static final String CIP_KEY = "CIP";
    private static final String ADT_NUMBER = "ADT_NUMBER";
    private static final String CHD_NUMBER = "CHD_NUMBER";
    private static final String INF_NUMBER = "INF_NUMBER";
    private static final String CIP_DATE = "CIP_DATE";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_MOBIL = "USER_MOBIL";
    private static final String USER_MOBIL_CODE = "USER_MOBIL_CODE";

    private RspCipSearch.Result.Cip mCip;
    private int mAdtNumber, mChdNumber, mInfNumber;
    private RelativeLayout mRoot;
    private LinearLayout mLayNextPage;
    private RecyclerView mRvFormPerson;

    /**
     * The empty default is replaced in onViewCreated by the argument value, which is null if the
     * key was never put.
     */
    private String mUserEmail = "";
    private String mUserMobile = "";
    private String mUserMobileCode;
    private String mCipDate;

    private CipPersonFormAdapter mCipPersonFormAdapter;
    private IForm.CipFormPersonToView mView;
    private int mRootHeight = 0;
    /**
     * Set only in onActivityResult, as "city | airport". It stays null until a location result
     * arrives.
     */
    private String mTxtSelectedLocation;
    /**
     * Set only in onActivityResult, as "English name | Farsi name", and returned by
     * getSelectedAirline. It is null until an airline result arrives.
     */
    private String mTxtSelectedAirline;


    /**
     * goToSearchActivity picks one of these codes for each search type, and onActivityResult uses
     * the same code to tell which result came back.
     */
    private static final int REQUEST_CODE_LOCATION_NAME = 82;
    public static final int REQUEST_CODE_AIRLINE_NAME = 84;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive re-creation of the
     * fragment. The Cip is stored with putSerializable.
     */
    public static CipFormPerson newInstance(RspCipSearch.Result.Cip cip, int adt, int chd, int inf, String cipDate, String userEmail, String userMobil, String userMobilCode) {
        CipFormPerson cipFormPerson = new CipFormPerson();
        Bundle args = new Bundle();
        args.putSerializable(CIP_KEY, cip);
        args.putInt(ADT_NUMBER, adt);
        args.putInt(CHD_NUMBER, chd);
        args.putInt(INF_NUMBER, inf);
        args.putString(CIP_DATE, cipDate);
        args.putString(USER_EMAIL, userEmail);
        args.putString(USER_MOBIL, userMobil);
        args.putString(USER_MOBIL_CODE, userMobilCode);
        cipFormPerson.setArguments(args);
        return cipFormPerson;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.cip_form_person, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails if the fragment was created without newInstance, because getArguments is then
        // null.
        mCip = (RspCipSearch.Result.Cip) getArguments().getSerializable(CIP_KEY);
        mAdtNumber = getArguments().getInt(ADT_NUMBER);
        mChdNumber = getArguments().getInt(CHD_NUMBER);
        mInfNumber = getArguments().getInt(INF_NUMBER);
        mCipDate = getArguments().getString(CIP_DATE);
        mUserEmail = getArguments().getString(USER_EMAIL);
        mUserMobile = getArguments().getString(USER_MOBIL);
        mUserMobileCode = getArguments().getString(USER_MOBIL_CODE);

        // The RecyclerView lookup and initView must come before onClick and setDefaultSetup, which
        // attach listeners and the adapter to these views.
        mRvFormPerson = (RecyclerView) view.findViewById(R.id.rv_cip_form_person);
        initView(view);
        onClick();
        setDefaultSetup();
    }

    private void onClick() {

        // Hides the keyboard, then asks the adapter to validate. The host moves to the next page
        // only when every field passes; otherwise the user sees a toast.
        mLayNextPage.setOnClickListener(view -> {
            Utils.hideKeyboard(getActivity());
            boolean fillChecked = mCipPersonFormAdapter.checkFiled();

            if (fillChecked) {
                mView.goToNextCipFormPage();
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.fill_all_fields), Toast.LENGTH_LONG).show();
            }
        });

        mRvFormPerson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy means the content moved down and negative means up. A dy of 0 calls
                // neither callback.
                if (dy > 0) {
                    mView.onScrolledDown();
                } else if (dy < 0) {
                    mView.onScrolledUp();
                }
            }
        });
    }

    private void initView(View view) {
        mLayNextPage = (LinearLayout) view.findViewById(R.id.form_next_step);
        mRoot = (RelativeLayout) view.findViewById(R.id.root);
    }

    private void setDefaultSetup() {
        // Two parallel lists in the same order: adults, then children, then infants. Index i of
        // passengerTypes labels passengerReqParams at i. Example: 2 adults, 1 child and 0 infants
        // give ADT, ADT, CHD and three identical blank passengers. All counts at 0 give empty
        // lists.
        List<String> passengerTypes = new ArrayList<>();
        List<CipPassenger> passengerReqParams = new ArrayList<>();

        for (int i = 0; i < mAdtNumber; i++) {
            passengerTypes.add("ADT");
            passengerReqParams.add(new CipPassenger("", "",
                    1, "ir", "", false, false));
        }

        for (int i = 0; i < mChdNumber; i++) {
            passengerTypes.add("CHD");
            passengerReqParams.add(new CipPassenger("", "",
                    1, "ir", "", false, false));
        }

        for (int i = 0; i < mInfNumber; i++) {
            passengerTypes.add("INF");
            passengerReqParams.add(new CipPassenger("", "",
                    1, "ir", "", false, false));
        }

        // The adapter receives this fragment as its callback target and also the RecyclerView it
        // will be attached to.
        mCipPersonFormAdapter = new CipPersonFormAdapter(this, getActivity(), mCip, passengerTypes,
                mCipDate, mUserMobile, mUserEmail, mUserMobileCode, mAdtNumber,
                mChdNumber, mInfNumber, passengerReqParams, mRvFormPerson);

        mRvFormPerson.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFormPerson.setAdapter(mCipPersonFormAdapter);
    }


    @Override
    public void RefreshRv() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored, so the previous selection
        // stays.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE_AIRLINE_NAME) {
                String airlineNameEn = data.getStringExtra("CIP_INTENT_AIRLINE_NAME_EN");
                String airlineNameFa = data.getStringExtra("CIP_INTENT_AIRLINE_NAME_FA");
                String airlineIataCode = data.getStringExtra("CIP_INTENT_AIRLINE_IATA_CODE");

                // Example: English "Iran Air" and Farsi "X" give "Iran Air | X". The IATA code is
                // passed to the adapter separately.
                mTxtSelectedAirline = airlineNameEn + " | " + airlineNameFa;

                mCipPersonFormAdapter.postSelectedAirline(mTxtSelectedAirline, airlineIataCode);
            }

            if (requestCode == REQUEST_CODE_LOCATION_NAME) {
                String city = data.getStringExtra("CIP_INTENT_CITY_NAME_EN");
                String airport = data.getStringExtra("CIP_INTENT_AIRPORT_NAME_EN");
                String airportCode = data.getStringExtra("CIP_INTENT_AIRPORT_CODE");

                // The display text joins city and airport, and the airport code goes to the
                // adapter separately.
                mTxtSelectedLocation = city + " | " + airport;

                mCipPersonFormAdapter.postSelectedLocation(mTxtSelectedLocation, airportCode);
            }

        }
    }

    @Override
    public void goToSearchActivity(String type, String flightType) {
        String where = "", title = "";
        int mRequestCode = 0;
        int imageID = 0;
        // Only "location" and "airline" launch a search; any other type returns without starting
        // anything. For "location", flightType must be non-null: "inbound" gives the origin title,
        // and any other value gives the destination title.
        switch (type) {
            case "location":
                if (flightType.equals("inbound")) {
                    title = getString(R.string.origin);
                } else {
                    title = getString(R.string.destination);
                }
                mRequestCode = REQUEST_CODE_LOCATION_NAME;
                imageID = R.drawable.ic_location;
                where = "location";
                break;
            case "airline":
                title = getString(R.string.airline_name);
                imageID = R.drawable.ic_location;
                mRequestCode = REQUEST_CODE_AIRLINE_NAME;
                where = "airline";
                break;
            default:
                return;
        }

        Intent intent = SearchActivity.newIntent(getActivity(), Const.KEY_CIP, where, title, imageID);
        // Calling startActivityForResult on the fragment routes the result to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, mRequestCode);
    }

    @Override
    public String getSelectedAirline() {
        return mTxtSelectedAirline;
    }


    @Override
    public void postReqParams(String height, String weight, String cardNumber, String cardExpM, String cardExpY, String studentTXT, String amItalianTxt, List<ReqCipReserve.Passenger> passengerReqParams) {
        // Adapter callback that passes the collected form values up to the host view unchanged.
        mView.postCipFormPersonReqParams(height, weight, cardNumber, cardExpM, cardExpY, studentTXT, amItalianTxt, passengerReqParams);
    }

    @Override
    public void showNextPageButton() {
        mLayNextPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickImportPassenger(CipPersonFormAdapter.VH holder, String flightType) {
        mView.onClickCipImportPassenger(holder, flightType);
    }


    @Override
    public void attachView(IForm.CipFormPersonToView view) {
        mView = view;
    }

    /**
     * Delegates to the adapter; this method itself hands no data back to the caller.
     */
    @Override
    public void getRequestParams() {
        mCipPersonFormAdapter.getRequestParams();
    }

    @Override
    public CipFlightTypeBoxModel getFlightDataBoxParams() {
        return mCipPersonFormAdapter.getFlightDataBoxParams();
    }

    @Override
    public boolean checkField() {
        // Runs the same check as the next-step button, but shows no toast.
        return mCipPersonFormAdapter.checkFiled();
    }

    @Override
    public void setSelectedPassenger(CipPersonFormAdapter.VH vh, Passenger passenger) {
        // The holder is the one handed out through onClickImportPassenger, so the adapter can fill
        // in that row.
        mCipPersonFormAdapter.setSelectedPassenger(vh, passenger);
    }
}
