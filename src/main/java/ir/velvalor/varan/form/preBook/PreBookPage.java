/*
 * Shows a confirmation page before booking for foreign insurance, domestic insurance or a CIP
 * service, and passes the user's payment choice on to the host form. Each static factory calls the
 * constructor that fills one service's data and then sets the service type. That type drives every
 * later branch: which layout is inflated, which views are looked up, how the lists and price are
 * shown, and which click listeners are attached. onViewCreated runs view lookup, then population,
 * then listeners, in that order. On the CIP page the host is asked to check the total price and
 * answers through rspDoIsValid, which shows or hides the credit-pay button.
 */
package ir.velvalor.varan.form.preBook;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormView;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.form.preBook.adapter.CipAttInfoBoxAdapter;
import ir.velvalor.varan.form.preBook.adapter.CipFlightDataBoxAdapter;
import ir.velvalor.varan.form.preBook.adapter.CipOthersDataBoxAdapter;
import ir.velvalor.varan.form.preBook.adapter.CipPassengerInfBoxAdapter;
import ir.velvalor.varan.form.preBook.adapter.CipTransferDataBoxAdapter;
import ir.velvalor.varan.form.preBook.adapter.VerifyDoInsAdapter;
import ir.velvalor.varan.form.preBook.adapter.VerifyFoInsAdapter;
import ir.velvalor.varan.form.preBook.model.CipAttInfoModel;
import ir.velvalor.varan.form.preBook.model.CipFlightTypeBoxModel;
import ir.velvalor.varan.form.preBook.model.CipOthersDataBoxModel;
import ir.velvalor.varan.form.preBook.model.CipPassengerDataBoxModel;
import ir.velvalor.varan.form.preBook.model.CipTransferDateBoxModel;
import ir.velvalor.varan.models.api.response.RspDoInsReserve;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsReserve;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.utils.Const;

import java.text.DecimalFormat;
import java.util.List;

/**
 * All page data is handed in through the constructors and kept only in instance fields, so the
 * lint check on fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class PreBookPage extends Fragment implements IPreBookPage {

    // 6 = foreign insurance, 7 = domestic insurance, 8 = CIP
    private Integer mServiceType;
    /**
     * Matched against "inbound" and "outbound" when the attendance box is shown. It must be
     * non-null whenever the attendance list is non-empty, because a switch on a null String
     * throws.
     */
    private String mCipFlightType;

    /**
     * Host form that receives every button click and the CIP price check; each constructor sets
     * it.
     */
    private IForm.InsChildViewToView mView;

    //    foInsurance
    private RspFoInsSearch.Data mFoInsSearchData;
    /**
     * Search-result passengers; only their base price and tax are read, and they are summed for
     * the header price.
     */
    private List<RspFoInsSearch.Passenger> mFoInsPassengerList;
    /**
     * Reserve passengers; this is the list shown row by row in the verification RecyclerView.
     */
    private List<RspFoInsReserve.Passenger> mFoInsPassengers;

    //    doInsurance
    private RspDoInsSearch.Data mDoInsSearchData;
    /**
     * Domestic counterparts of the two foreign lists above, used the same way.
     */
    private List<RspDoInsSearch.Passenger> mDoInsPassengerList;
    private List<RspDoInsReserve.Passenger> mDoInsPassengers;

    //    cip
    private CipFlightTypeBoxModel mCipFlightTypeBoxModel;
    private List<CipPassengerDataBoxModel> mCipPassengerDataBoxList;
    /**
     * On a CIP page the attendance, transfer and others lists must be non-null, since setupCipView
     * calls size() on each; an empty one hides its box.
     */
    private List<CipAttInfoModel> mCipAttInfoList;
    private List<CipTransferDateBoxModel> mCipTransferDateBoxList;
    private List<CipOthersDataBoxModel> mCipOthersDataBoxList;

    /**
     * An empty comment hides the comment box, and a null one throws in setupCipView.
     */
    private String mComment;
    /**
     * May be null. The price text then stays as inflated, but the value is still sent to
     * doIsValid.
     */
    private Integer mCipTotalPrice;

    /**
     * Shared by both insurance types; setupView picks the adapter by service type.
     */
    private RecyclerView mInsRecyclerView;
    private RelativeLayout mDesBox;
    private LinearLayout mBtnCreditPayLayout;
    private LinearLayout mBtnOnlinePayLayout;
    private RecyclerView mRvCipBoxFlightDataBox;
    private RecyclerView mRvCipPassengerBox;
    private RecyclerView mRvCipAttInfoBox;
    private RecyclerView mRvCipTransferBox;
    private RecyclerView mRvCipOtherBox;
    private RelativeLayout mRlAttBox;
    private RelativeLayout mRlTraBox;
    private RelativeLayout mRlOtherBox;
    private RelativeLayout mRlCommentBox;
    private TextView mBtnShowCipRule;
    private EditText mEditComment;
    private TextView mTxtTotalPrice;
    /**
     * Looked up by the same id as mRuleInsCheckBox. On the CIP page both fields point at the same
     * check box.
     */
    private CheckBox mCbCipRule;
    private TextView mAttBoxTitle;
    /**
     * These use the same ids as mBtnCreditPayLayout and mBtnOnlinePayLayout. The CIP path uses
     * these fields, and rspDoIsValid toggles the credit one.
     */
    private LinearLayout mBtnCipCreditPay;
    private LinearLayout mBtnCipOnlinePay;
    private CheckBox mRuleInsCheckBox;
    private TextView mBtnObligations;
    private TextView mBtnInsPriDetails;
    private ImageView imgInsLogoItem;
    private TextView txtInsuranceTypeFa;
    private TextView txtInsuranceTypeEn;
    private TextView txtInsurancePrice;
    private TextView mBtnShowInsRule;


    /**
     * Fills only the foreign-insurance fields; every domestic and CIP field stays null and
     * mServiceType stays unset until the factory assigns it.
     */
    public PreBookPage(FormView view, RspFoInsSearch.Data foInsSearchData,
                       List<RspFoInsSearch.Passenger> passengerList,
                       List<RspFoInsReserve.Passenger> mFoInsPassengers) {
        this.mFoInsPassengers = mFoInsPassengers;
        mView = view;
        mFoInsSearchData = foInsSearchData;
        mFoInsPassengerList = passengerList;
    }

    /**
     * Fills only the domestic-insurance fields and leaves the rest null.
     */
    public PreBookPage(FormView view, RspDoInsSearch.Data doInsSearchData,
                       List<RspDoInsSearch.Passenger> passengerList,
                       List<RspDoInsReserve.Passenger> mDoInsPassengers) {
        this.mDoInsPassengers = mDoInsPassengers;
        mView = view;
        mDoInsSearchData = doInsSearchData;
        mDoInsPassengerList = passengerList;
    }

    /**
     * Leaves mServiceType and mCipFlightType unset; newCipInstance fills both right after.
     */
    public PreBookPage(FormView view, CipFlightTypeBoxModel flightTypeBoxModel,
                       List<CipPassengerDataBoxModel> passengerDataBoxList,
                       List<CipAttInfoModel> attInfoList,
                       List<CipTransferDateBoxModel> transferDateBoxList,
                       List<CipOthersDataBoxModel> othersDataBoxList, String comment,
                       Integer totalPrice) {

        mView = view;
        mCipFlightTypeBoxModel = flightTypeBoxModel;
        mCipPassengerDataBoxList = passengerDataBoxList;
        mCipAttInfoList = attInfoList;
        mCipTransferDateBoxList = transferDateBoxList;
        mCipOthersDataBoxList = othersDataBoxList;
        mComment = comment;
        mCipTotalPrice = totalPrice;
    }

    /**
     * Builds a page holding only foreign-insurance data and sets its service type. The
     * type passed here has to be 6 for setupView to read the fields this constructor fills.
     */
    public static Fragment newFoInsInstance(FormView view,
                                            Integer serviceType,
                                            RspFoInsSearch.Data foInsSearchData,
                                            List<RspFoInsSearch.Passenger> passengerList,
                                            List<RspFoInsReserve.Passenger> mFoInsPassengers) {
        PreBookPage page = new PreBookPage(view, foInsSearchData, passengerList, mFoInsPassengers);
        page.mServiceType = serviceType;
        return page;
    }

    /**
     * serviceType should be Const.KEY_INSURANCE_DOMESTIC. Any other insurance type would make
     * setupView read foreign fields that this constructor leaves null.
     */
    public static Fragment newDoInsInstance(FormView view,
                                            Integer serviceType,
                                            RspDoInsSearch.Data doInsSearchData,
                                            List<RspDoInsSearch.Passenger> passengerList,
                                            List<RspDoInsReserve.Passenger> mDoInsPassengers) {
        PreBookPage page = new PreBookPage(view, doInsSearchData, passengerList, mDoInsPassengers);
        page.mServiceType = serviceType;
        return page;
    }

    /**
     * The type passed here should be 8. flightType is stored on the page and is read later when the
     * attendance box title is chosen.
     */
    public static PreBookPage newCipInstance(FormView view,
                                             CipFlightTypeBoxModel flightTypeBoxModel,
                                             List<CipPassengerDataBoxModel> passengerDataBoxList,
                                             List<CipAttInfoModel> attInfoList,
                                             List<CipTransferDateBoxModel> transferDateBoxList,
                                             List<CipOthersDataBoxModel> othersDataBoxList, String comment,
                                             int serviceType,
                                             Integer totalPrice,
                                             String flightType) {

        PreBookPage page = new PreBookPage(view, flightTypeBoxModel, passengerDataBoxList,
                attInfoList, transferDateBoxList, othersDataBoxList, comment, totalPrice);
        // The int argument is boxed into mServiceType, so a CIP page never has a null type.
        page.mServiceType = serviceType;
        page.mCipFlightType = flightType;
        return page;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Unboxes mServiceType, so a page not built by a newXxxInstance factory throws a
        // NullPointerException here. Only 8 gets the CIP layout; every other value,
        // including 6 and 7, gets the insurance layout.
        if (mServiceType == Const.KEY_CIP)
            return inflater.inflate(R.layout.fragment_pre_book, container, false);
        return inflater.inflate(R.layout.fragment_form_pre_book, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs for both layouts, and findViewById gives null for an id the inflated
        // layout lacks. It must run before setupView because mRlCommentBox, which the CIP path
        // uses, is only looked up here.
        initView(view);
        // Must come before setOnClicked, because the CIP buttons are only found in initCipView,
        // which setupView calls.
        setupView(mServiceType, view);
        setOnClicked(mServiceType);
    }

    private void setOnClicked(Integer type) {
        // Both payment buttons send whether the rule box is checked. The host decides what happens
        // when it is not.
        if (type == Const.KEY_CIP) {
            mBtnShowCipRule.setOnClickListener(v -> mView.btnShowCipRuleClick());

            mBtnCipCreditPay.setOnClickListener(v ->
                    mView.btnCreditPayClicked(mCbCipRule.isChecked(), Const.KEY_CIP));

            mBtnCipOnlinePay.setOnClickListener(v ->
                    mView.btnOnlinePayClicked(mCbCipRule.isChecked(), Const.KEY_CIP));

        } else {
            // mServiceType is forwarded so the host can tell foreign from domestic insurance.
            mBtnCreditPayLayout.setOnClickListener(v ->
                    mView.btnCreditPayClicked(checkAcceptInsRule(), mServiceType));

            mBtnOnlinePayLayout.setOnClickListener(v ->
                    mView.btnOnlinePayClicked(checkAcceptInsRule(), mServiceType));

            mBtnObligations.setOnClickListener(v -> mView.onClickBtnObligations());

            mBtnInsPriDetails.setOnClickListener(v -> mView.onClickBtnInsPriDetails());

            mBtnShowInsRule.setOnClickListener(v -> mView.showInsRuleBtnClick());
        }
    }

    /**
     * Reads the box at click time, so the state the user last set is what gets sent.
     */
    private boolean checkAcceptInsRule() {
        return mRuleInsCheckBox.isChecked();
    }

    private void initView(View view) {
        mInsRecyclerView = view.findViewById(R.id.rv_verify_info);
        mBtnCreditPayLayout = view.findViewById(R.id.btn_credit_pay);
        mBtnOnlinePayLayout = view.findViewById(R.id.btn_online_pay);
        mBtnShowInsRule = view.findViewById(R.id.btn_show_ins_rule);
        mRuleInsCheckBox = view.findViewById(R.id.ins_rules_check_box);
        mBtnObligations = view.findViewById(R.id.id_obligations_insurer);
        mBtnInsPriDetails = view.findViewById(R.id.btn_insurance_price_details);

        imgInsLogoItem = view.findViewById(R.id.img_ins_logo_item);
        txtInsuranceTypeFa = view.findViewById(R.id.txt_insurance_type_fa);
        txtInsuranceTypeEn = view.findViewById(R.id.txt_insurance_type_en);
        txtInsurancePrice = view.findViewById(R.id.txt_insurance_price);

        // description_box is only looked up here, yet only setupCipView reads it.
        mRlCommentBox = view.findViewById(R.id.description_box);
    }

    private void setupView(Integer type, View view) {
        // Fills the insurance header first. It does nothing for CIP, whose layout has no header.
        setSelectedItem(type);
        // The switch unboxes the type. Values that match no case leave the lists empty and the
        // views as inflated.
        switch (type) {
            case Const.KEY_INSURANCE_FOREIGN:
                mInsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                VerifyFoInsAdapter adapter = new VerifyFoInsAdapter(mFoInsPassengers);
                mInsRecyclerView.setAdapter(adapter);
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                mInsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                VerifyDoInsAdapter mAdapter = new VerifyDoInsAdapter(mDoInsPassengers);
                mInsRecyclerView.setAdapter(mAdapter);
                break;
            case Const.KEY_CIP:
                initCipView(view);
                setupCipView();
                break;
        }
    }

    private void setupCipView() {
        // The flight box adapter takes one model rather than a list.
        CipFlightDataBoxAdapter flightAdapter = new CipFlightDataBoxAdapter(mCipFlightTypeBoxModel);
        mRvCipBoxFlightDataBox.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCipBoxFlightDataBox.setAdapter(flightAdapter);

        // Unlike the boxes below, the passenger box is never checked for emptiness or hidden.
        CipPassengerInfBoxAdapter passengerAdapter = new CipPassengerInfBoxAdapter(mCipPassengerDataBoxList);
        mRvCipPassengerBox.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCipPassengerBox.setAdapter(passengerAdapter);

        // Each optional box follows the same rule: an empty list sets it GONE, otherwise its
        // RecyclerView gets a vertical list and adapter.
        if (mCipAttInfoList.size() == 0) {
            mRlAttBox.setVisibility(View.GONE);
        } else {
            // inbound gets the greeters title and outbound the escorts title. Any other value
            // keeps the title from the layout.
            switch (mCipFlightType) {
                case "inbound":
                    mAttBoxTitle.setText("اطلاعات استقبال کنندگان");
                    break;
                case "outbound":
                    mAttBoxTitle.setText("اطلاعات مشایعت کنندگان");
                    break;
            }
            CipAttInfoBoxAdapter attInfoBoxAdapter = new CipAttInfoBoxAdapter(mCipAttInfoList);
            mRvCipAttInfoBox.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvCipAttInfoBox.setAdapter(attInfoBoxAdapter);
        }

        if (mCipTransferDateBoxList.size() == 0) {
            mRlTraBox.setVisibility(View.GONE);
        } else {
            CipTransferDataBoxAdapter transferAdapter = new CipTransferDataBoxAdapter(mCipTransferDateBoxList);
            mRvCipTransferBox.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvCipTransferBox.setAdapter(transferAdapter);
        }

        if (mCipOthersDataBoxList.size() == 0) {
            mRlOtherBox.setVisibility(View.GONE);
        } else {
            CipOthersDataBoxAdapter othersAdapter = new CipOthersDataBoxAdapter(mCipOthersDataBoxList);
            mRvCipOtherBox.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvCipOtherBox.setAdapter(othersAdapter);
        }

        // Calling equals on mComment means a null comment throws. A non-empty one is pre-filled
        // into the edit field.
        if (mComment.equals(""))
            mRlCommentBox.setVisibility(View.GONE);
        else
            mEditComment.setText(mComment);

        if (mCipTotalPrice != null) {
            // Groups digits in threes with the default locale's separator. For example, 1250000
            // becomes "1,250,000", followed by the rial label.
            DecimalFormat format = new DecimalFormat("#,###,###");
            String totalPrice = format.format(mCipTotalPrice) + " ریال ";

            mTxtTotalPrice.setText(totalPrice);
        }

        // Runs even when the total is null. The host's answer comes back through rspDoIsValid.
        mView.doIsValid(mCipTotalPrice);
    }


    /**
     * These ids belong to the CIP layout. The lookup must finish before setupCipView and
     * setOnClicked use the fields.
     */
    private void initCipView(View view) {
        mRvCipBoxFlightDataBox = view.findViewById(R.id.rv_cip_flight_data_box);
        mRvCipPassengerBox = view.findViewById(R.id.rv_passengers_box);
        mRvCipAttInfoBox = view.findViewById(R.id.rv_attendance_box);
        mRvCipTransferBox = view.findViewById(R.id.rv_cip_transfer_service_box);
        mRvCipOtherBox = view.findViewById(R.id.rv_cip_other_service_box);
        mBtnShowCipRule = view.findViewById(R.id.btn_show_cip_rule);
        mRlAttBox = view.findViewById(R.id.attendance_box);
        mRlOtherBox = view.findViewById(R.id.other_service_box);
        mRlTraBox = view.findViewById(R.id.transfer_service_box);
        mEditComment = view.findViewById(R.id.edit_comment);
        mTxtTotalPrice = view.findViewById(R.id.txt_total_price);
        mBtnCipCreditPay = view.findViewById(R.id.btn_credit_pay);
        mBtnCipOnlinePay = view.findViewById(R.id.btn_online_pay);
        mCbCipRule = view.findViewById(R.id.ins_rules_check_box);
        mAttBoxTitle = view.findViewById(R.id.attendance_box_title);
    }

    private void setSelectedItem(Integer type) {
        switch (type) {
            case Const.KEY_INSURANCE_FOREIGN:
                txtInsuranceTypeFa.setText(mFoInsSearchData.getZoneNameFa());
                txtInsuranceTypeEn.setText(mFoInsSearchData.getZoneNameEn());
                loadImageItem(mFoInsSearchData.getLogo2());
                int totalPriceFo = 0;
                // Adds base price plus tax for each search passenger. For example, two passengers
                // at 500000 base and 45000 tax give 1090000, shown as "1090000 ریال " without
                // grouping, unlike the CIP total.
                for (int i = 0; i < mFoInsPassengerList.size(); i++) {
                    totalPriceFo
                            = totalPriceFo
                            + mFoInsPassengerList.get(i).getBasePrice()
                            + mFoInsPassengerList.get(i).getTax();
                }
                String finalTotalPriceFo = totalPriceFo + " ریال ";
                txtInsurancePrice.setText(finalTotalPriceFo);
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                txtInsuranceTypeFa.setText(mDoInsSearchData.getFaName());
                txtInsuranceTypeEn.setText(mDoInsSearchData.getEnName());
                loadImageItem(mDoInsSearchData.getLogo());
                // Same sum as the foreign case, but over the domestic search passengers and using
                // getLogo instead of getLogo2.
                int totalPriceDo = 0;
                for (int i = 0; i < mDoInsPassengerList.size(); i++) {
                    totalPriceDo = totalPriceDo
                            + mDoInsPassengerList.get(i).getBasePrice()
                            + mDoInsPassengerList.get(i).getTax();
                }
                String finalTotalPriceDo = totalPriceDo + " ریال ";
                txtInsurancePrice.setText(finalTotalPriceDo);
                break;
        }
    }


    private void loadImageItem(String logo) {
        // The Glide request is tied to this fragment's lifecycle. DiskCacheStrategy.ALL keeps both
        // the downloaded and the resized image on disk.
        Glide.with(this)
                .load(logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgInsLogoItem);
    }

    /**
     * Reply to doIsValid. It changes mBtnCipCreditPay, which only initCipView sets, so it only has
     * an effect on a CIP page.
     */
    @Override
    public void rspDoIsValid(boolean status) {
        // true shows the credit-pay button; false sets it GONE, so it takes no space in the
        // layout.
        if (status) {
            mBtnCipCreditPay.setVisibility(View.VISIBLE);
        } else {
            mBtnCipCreditPay.setVisibility(View.GONE);
        }

    }

}
