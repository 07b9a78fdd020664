/*
 * Runs one booking flow inside a single fragment, for a lounge service or for foreign or domestic
 * insurance; the constructor used fixes which one through mServiceType. It is the view of an IForm
 * presenter and the callback target of its child pages: child forms report their input here, this
 * class hands it to the presenter, and the setup, goTo and post methods are the entry points that
 * move the flow on. Shared state covers the service type, the step counter, the stored reserve
 * responses, the lounge request fields and a running lounge total. A reserve response must be
 * stored before pre-book, book or payment read its invoice.
 */
package ir.velvalor.varan.form.form;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.adapter.CipPersonFormAdapter;
import ir.velvalor.varan.form.adapter.TabLayoutAdapter;
import ir.velvalor.varan.form.book.BookView;
import ir.velvalor.varan.form.forms.CipDescriptionDialogFragment;
import ir.velvalor.varan.form.forms.CipFormCip;
import ir.velvalor.varan.form.forms.CipFormPerson;
import ir.velvalor.varan.form.forms.InsuranceForm;
import ir.velvalor.varan.form.preBook.PreBookPage;
import ir.velvalor.varan.form.preBook.model.CipAttInfoModel;
import ir.velvalor.varan.form.preBook.model.CipOthersDataBoxModel;
import ir.velvalor.varan.form.preBook.model.CipPassengerDataBoxModel;
import ir.velvalor.varan.form.preBook.model.CipTransferDateBoxModel;
import ir.velvalor.varan.homeItems.cip.passengerList.dialog.DialogPassengerList;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsReserve;
import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspDoInsReserve;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsReserve;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.other.stepView.StepViewAdapter;
import ir.velvalor.varan.result.adapter.DoInsurancePriDetailsAdapter;
import ir.velvalor.varan.result.adapter.FoInsurancePriDetailsAdapter;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression is needed because the class receives its data through constructor arguments
 * rather than through an argument bundle.
 */
@SuppressLint("ValidFragment")
public class FormView extends Fragment implements IForm.PresenterToView,
        IForm.InsChildViewToView, IForm.InsChildViewToView.BookViewToView,
        IForm.CipFormPersonToView, IForm.CipFormCipToView, IForm.DialogPassengerToView
{
    private static final String TAG = "FormView";
    //cip rule
    private Dialog mCipRuleDialog;

    //cip views
    private ImageView img_expand;
    private LinearLayout lay_item;
    private TextView mToolbarTitle;
    private TextView mTxtAirportNameFa;
    private TextView mTxtTripType;
    private TextView mTxtFlightType;
    private TextView mTxtCipPriceDetails;
    private TextView mTxtCipPrice;
    private TextView mTxtServiceDescription;
    private ImageView mImgTripType;
    private ImageView mImgFlightType;
    private LinearLayout mLayReserve;
    private LinearLayout mNextBtnLayout;

    //Cip Models, Response and Request Parameters
    private RspCipReserve mCipRspReserve;
    /**
     * Lounge search result that every lounge value shown or priced here comes from: airport name,
     * trip and flight type, description list and the full price list used by goToCipPreBookPage.
     */
    private RspCipSearch.Result.Cip mCip;
    /**
     * Counts stored by postSaveData. goToCipPreBookPage reads the first mAdtNumber + mChdNumber +
     * mInfNumber entries of mCipReqPassengerList, so that list must hold at least that many
     * passengers.
     */
    private int mAdtNumber, mChdNumber, mInfNumber;
    private String mCipDate, mUserEmail, mUserMobileCode, mUserMobile;
    /**
     * Date in the form passed to ReqCipReserve, kept apart from mCipDate, which goes to the person
     * form.
     */
    private String mCipApiDate;
    /**
     * The four request lists start as empty lists in the lounge constructor and are later replaced
     * as a whole by postCipFormCipReqParams and postCipFormPersonReqParams.
     */
    private List<ReqCipReserve.Transfer> mCipTransferList;
    private List<ReqCipReserve.Suite> mCipSuiteList;
    /**
     * Stays null until postCipFormCipReqParams sets it; while null, goToCipPreBookPage adds no pet
     * row and no pet price.
     */
    private Integer mPets;
    private List<ReqCipReserve.Attendance> mAttendanceList;
    private List<ReqCipReserve.Passenger> mCipReqPassengerList;
    private String mCipReqAirlineCode, mCipReqFlightNumber,
            mCipReqFlightTime, mCipReqEmail, mCipReqMobile, mCipReqLocationCode;
    private boolean editPassengerVisibility = false;
    /**
     * Index of the highlighted entry in the four-image step bar, starting at 0. Forward pages
     * raise it and onBackPress lowers it.
     */
    private int stepNumber = 0;
    private boolean firstPage;
    /**
     * Set once a book page is shown; onBackPress then finishes the activity instead of stepping
     * back.
     */
    private boolean lastPage;
    /**
     * Invoice amount, code and date copied from whichever reserve response matches the service
     * type in goToOnlinePayment, then sent to the presenter inside ReqBankSign.
     */
    private int mAmount;
    private String mInvoiceNumber;
    private String mInvoiceDate;
    /**
     * Return address assigned in onCreateView; it goes into ReqBankSign and, in the Pasargad query
     * builder, into the redirect field.
     */
    private String mCallBackUrl;
    /**
     * Created lazily by showLoadingView and cleared to null by hideLoadingView, so each show after
     * a hide builds a new dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Copied from the bank-sign response before the query string is built, because
     * makeQueryStrings reads this field and not the item.
     */
    private String mMobileSession;
    private String transferReturnInvoiceNumber;
    /**
     * Rule acceptance taken from the latest pay-button click and returned by checkAcceptRule.
     */
    private boolean mAcceptInsRule;
    private ReqBankSign reqBankSign;
    /**
     * Running lounge total built in goToCipPreBookPage, returned by getTotalPrice for credit
     * payment, and reset to 0 by onBackPress.
     */
    private Integer mCipTotalPrice = 0;

    //Cip InnerToolbar
    private ImageView mPrePageBtn;

    //Tabs & ViewPager
    private TabLayout mTab;
    private ViewPager mViewPager;
    private ArrayList<String> mCipTabTitleList;
    private TabLayoutAdapter mTabLayoutAdapter;
    private ArrayList<Fragment> mCipViewPagerFraList;
    private boolean isCipPersonFormFieldCheck;
    private Fragment mFragCipFormCip;
    private Fragment mFrgCipFormPerson;

    /**
     * Every fragment created for the lounge flow: the two tab forms, the current pre-book page and
     * the book page.
     */
    private List<Fragment> mCipFrgList = new ArrayList<>();
    /**
     * Current lounge pre-book page. It is replaced on each goToCipPreBookPage call and receives
     * the validity result in rspDoIsValid.
     */
    private PreBookPage mFrgPreBook;
    private Fragment mFrgCipBook;
    private CipFormPerson mCipFormPerson;
    private CipFormCip mCipFormCip;
    /**
     * Service key set by the constructor and updated by btnOnlinePayClicked and goToOnlinePayment.
     * It chooses the layout, the dialogs, the invoice source and the key_type query value.
     */
    private int mServiceType;
    /**
     * Obtained in onCreateView, so no presenter call can run before the view has been created.
     */
    private IForm.ViewToPresenter mPresenter;
    private FrameLayout mContainerFraLay;
    private RelativeLayout mFragmentContainer;
    /**
     * Insurance child form given to onAttachInsChildView. The insurance forwarding methods below
     * need that attach to have happened first.
     */
    private IForm.ViewToInsChildView mInsChildView;
    private Button mInsRuleDialogCloseBtn;
    private Dialog mInsRuleDialog;
    private Button btnInsSubmitDialogYes;
    private Button btnInsSubmitDialogNo;
    private Dialog mInsCreditDialog;
    /**
     * Rebuilt in setupStepView. After each step change it is set on the recycler again so the bar
     * redraws.
     */
    private StepViewAdapter stepViewAdapter;
    private RecyclerView mStepViewRecyclerView;

    //Insurance Model
    private RspFoInsSearch.Result mFoInsResult;
    private RspDoInsSearch.Result mDoInsResult;
    private RspDoInsSearch.Data mDoInsData;
    private RspFoInsSearch.Data mFoInsData;

    /**
     * Kept as a field only for the lounge pre-book swap. The other transactions use local
     * variables.
     */
    private FragmentTransaction mFragmentTransaction;


    private List<RspFoInsSearch.Passenger> mFoInsPassengerList;
    private List<RspDoInsSearch.Passenger> mDoInsPassengerList;
    /**
     * Reserve responses stored by postRspFoInsReserve and postRspDoInsReserve; their invoice codes
     * feed the book requests and the online payment.
     */
    private RspFoInsReserve mFoInsReserve;
    private RspDoInsReserve mDoInsReserve;


    /**
     * Lounge constructor. The request lists are created empty here so that goToCipPreBookPage and
     * the reserve request see lists, not null, even before the forms report.
     */
    public FormView(RspCipSearch.Result.Cip cip)
    {
        this.mCip = cip;
        mServiceType = 8;

        mCipTransferList = new ArrayList();
        mCipSuiteList = new ArrayList();
        mAttendanceList = new ArrayList();
        mCipReqPassengerList = new ArrayList();
    }

    /**
     * Domestic insurance constructor; it keeps the search result, passenger list and data for the
     * insurance form, pre-book and book pages.
     */
    public FormView(RspDoInsSearch.Result doInsResult, List<RspDoInsSearch.Passenger> passengerList, RspDoInsSearch.Data Data)
    {
        this.mDoInsResult = doInsResult;
        this.mDoInsPassengerList = passengerList;
        this.mDoInsData = Data;
        mServiceType = 7;
    }

    /**
     * Foreign insurance constructor, mirroring the domestic one with the foreign search types.
     */
    public FormView(RspFoInsSearch.Result foInsResult, List<RspFoInsSearch.Passenger> passengerList, RspFoInsSearch.Data foInsData)
    {
        this.mFoInsResult = foInsResult;
        this.mFoInsPassengerList = passengerList;
        this.mFoInsData = foInsData;
        mServiceType = 6;
    }

    /**
     * Factory methods that only call the matching constructor; their argument order differs from
     * the constructors' order.
     */
    public static FormView newFoInsuranceFragment(List<RspFoInsSearch.Passenger> passengerList, RspFoInsSearch.Data data, RspFoInsSearch.Result result)
    {
        return new FormView(result, passengerList, data);
    }

    public static Fragment newDoInsuranceFragment(List<RspDoInsSearch.Passenger> passengerList, RspDoInsSearch.Data data, RspDoInsSearch.Result result)
    {
        return new FormView(result, passengerList, data);
    }

    public static FormView newCipFragment(RspCipSearch.Result.Cip cip)
    {
        return new FormView(cip);
    }

    // ============================ Insurance Listeners ==========================

    @Override
    public void onAttachInsChildView(IForm.ViewToInsChildView childView)
    {
        // Keeps the child so that postInsPassengersParams, checkInsFillField and
        // setSelectedDoInsDesCity can reach it later.
        this.mInsChildView = childView;
        this.mInsChildView.onAttachInsItemSelected(mFoInsResult, mFoInsPassengerList);
    }

    @Override
    public void submitInsBtnClicked(int serviceType)
    {
        mPresenter.onSubmitPassengerBtnClicked(serviceType, false);
    }

    @Override
    public void postFoInsRequestParams(ReqFoInsReserve requestParams)
    {
        mPresenter.postFoInsRequestParams(requestParams);
    }

    @Override
    public void btnCreditPayClicked(boolean acceptInsRule, int serviceType)
    {
        // The acceptance flag is stored before the presenter call, so checkAcceptRule already sees
        // this click's choice. The price is computed at click time.
        mAcceptInsRule = acceptInsRule;
        mPresenter.onClickCreditPayment(getContext(), serviceType,
                getTotalPrice(serviceType));
    }

    /**
     * Picks the amount for credit payment from the service key. For the lounge key it returns
     * mCipTotalPrice, which stays 0 until goToCipPreBookPage has run. A key matching no case
     * returns 0.
     */
    private int getTotalPrice(int serviceType)
    {
        int price = 0;
        switch (serviceType)
        {
            case Const.KEY_INSURANCE_FOREIGN:
                price = 2;
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                price = 1;
                break;
            case Const.KEY_CIP:
                price = mCipTotalPrice;
                break;
        }
        return price;
    }

    @Override
    public void btnOnlinePayClicked(boolean acceptInsRule, int serviceType)
    {
        // The type is stored here as well, so goToOnlinePayment and showRuleDialog act on the
        // service that was clicked.
        mAcceptInsRule = acceptInsRule;
        mServiceType = serviceType;
        mPresenter.onClickOnlinePayment(serviceType);
    }

    @Override
    public void showInsRuleBtnClick()
    {
        mPresenter.showInsRuleDialog();
    }

    @Override
    public void onClickBtnInsPriDetails() {

        mPresenter.onClickBtnInsDetails();

    }


    @Override
    public void onDoInsSelectedReceived(RspDoInsCityList.Result result)
    {
        mPresenter.onFoInsDestinationReceived(result);
    }

    @Override
    public void postDoInsRequestParams(ReqDoInsReserve reqDoInsReserve)
    {
        mPresenter.postDoInsRequestParams(reqDoInsReserve);
    }

    // ================================ Cip Listeners ====================================

    @Override
    public void btnShowCipRuleClick()
    {
        mPresenter.showCipRuleDialog();
    }

    @Override
    public void doIsValid(long select)
    {
        mPresenter.doIsValid(select);
    }

    @Override
    public void onSelectedPassenger(Passenger passenger)
    {
        mPresenter.onSelectedPassenger(passenger);
    }

    // ========================== ON Create View ======================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = null;
        // The lounge key gets the layout with tabs and a view pager; every other key gets the
        // layout with a single fragment container.
        if (mServiceType == Const.KEY_CIP)
        {
            view = inflater.inflate(R.layout.fragment_form, container, false);
        } else
        {
            view = inflater.inflate(R.layout.fragment_form_2, container, false);
        }

        // The presenter is attached before the view is returned, so the calls made from
        // onViewCreated reach a presenter that already knows this view.
        mPresenter = App.get().getAppComponent().provideFormPresenter();
        mPresenter.onAttachView(this);
        // Fixed return address reused by every payment request this fragment makes.
        mCallBackUrl = "https://app.example/return";

//        resize the layout when the keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The presenter receives the root view and service type. The setup*Service methods below
        // take that same root view to find their widgets.
        mPresenter.viewCreated(view, mServiceType);
        // Each new view starts outside the final page, so back navigation steps through pages
        // again.
        lastPage = false;
    }

    @Override
    public void onDestroy()
    {
        // The presenter is released before the fragment's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

    private void createCommonView()
    {
        // Both insurance dialogs are built here; the lounge flow builds them too, because it
        // reuses the credit dialog buttons.
        mInsCreditDialog = new Dialog(getActivity());
        mInsCreditDialog.setTitle(R.string.atencion);
        mInsCreditDialog.setContentView(R.layout.dialog_ins_submit_credit);

        mInsRuleDialog = new Dialog(getActivity());
        mInsRuleDialog.setContentView(R.layout.dialog_ins_rule);

    }

    private void initCommonView()
    {
        // These lookups need createCommonView to have set the dialog content first. Otherwise the
        // dialog is null, or its view holds no such ids.
        btnInsSubmitDialogYes = mInsCreditDialog.findViewById(R.id.dialog_ins_submit_credit_yes);
        btnInsSubmitDialogNo = mInsCreditDialog.findViewById(R.id.dialog_ins_submit_credit_no);
    }

    @Override
    public void setupDoInsService(View view)
    {
        // Order matters: createCommonView builds the dialogs, initCommonView and initInsViews look
        // up views inside them, the click setup uses those views, and setupStepView needs the
        // recycler found by initInsViews.
        createCommonView();
        initCommonView();

        initInsViews(view);
        setOnClickInsForm();
        setupStepView();

        // The domestic form gets this fragment as its callback. It replaces whatever is in the
        // container, and the transaction goes on the back stack, so back presses pop it.
        Fragment fragment = InsuranceForm.newFoInstance(7, FormView.this, mDoInsResult, mDoInsPassengerList, mDoInsData);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();


    }

    @Override
    public void setupFoInsService(View view)
    {
        createCommonView();
        initCommonView();

        initInsViews(view);
        setOnClickInsForm();
        setupStepView();

        // Same as the domestic setup, but passes 6 and the foreign search data to the form.
        Fragment fragment = InsuranceForm.newFoInstance(6, FormView.this, mFoInsResult, mFoInsPassengerList, mFoInsData);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }


    @Override
    public void setupCipService(View view)
    {
        // initCipViews runs first because setupCipView and setOnClickCip use its views.
        // createCommonView must come before initCommonView, and setOnClickCip needs the dialog
        // buttons that initCommonView finds.
        initCipViews(view);
        createCommonView();
        initCommonView();
        setupCipView();
        setOnClickCip();
        setupStepView();
    }

    private void setOnClickCip()
    {
        mPrePageBtn.setOnClickListener(view -> mPresenter.onClickPrePageBtn());

        btnInsSubmitDialogYes.setOnClickListener(view ->
        {
            mPresenter.onClickSubmitDialogYes(mServiceType);
        });

        btnInsSubmitDialogNo.setOnClickListener(view ->
        {
            mPresenter.onClickSubmitDialogNo();
        });

        mTxtServiceDescription.setOnClickListener(v ->
        {
            // The description list is cast to ArrayList, so a description list of another List
            // type makes this click throw ClassCastException.
            CipDescriptionDialogFragment dialogFragment = CipDescriptionDialogFragment.newInstanceCipDescription("CIP_DESCRIPTION", (ArrayList<String>) mCip.getData().getDescription());
            dialogFragment.show(getActivity().getFragmentManager(), "dialog");
        });
        mTxtCipPriceDetails.setOnClickListener(view ->
        {
            CipDescriptionDialogFragment dialogFragment = CipDescriptionDialogFragment.newInstanceCipPriceDetails("CIP_PRICE_DETAILS", mCip);
            dialogFragment.show(getActivity().getFragmentManager(), "dialog");
        });

        // Toggles the trip panel: when hidden it is shown and slid back to 0, when visible it is
        // slid up by its own height and hidden, and the arrow icon flips to match.
        img_expand.setOnClickListener(v ->
        {
            if (lay_item.getVisibility() == View.GONE)
            {
                img_expand.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_24dp));
                lay_item.setVisibility(View.VISIBLE);
                lay_item.animate().translationY(0);
            } else
            {
                lay_item.animate().translationY(-lay_item.getHeight());
                img_expand.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24dp));
                lay_item.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void postSaveData(String adtNumber, String chdNumber, String infNumber, String cipDate,
                             String cipApiFormatDate, String chosenEmail, String
                                     chosenMobileCode, String chosenMobile)
    {
        // All four values must be non-empty for anything to be stored. If one is empty, every
        // field keeps its earlier value, which is 0 or null on first use.
        if (!adtNumber.equals("") && !chdNumber.equals("") && !infNumber.equals("") && !cipDate
                .equals(""))
        {
            // The three counts must be numeric strings; Integer.valueOf throws
            // NumberFormatException otherwise, for example on "2a".
            mAdtNumber = Integer.valueOf(adtNumber);
            mChdNumber = Integer.valueOf(chdNumber);
            mInfNumber = Integer.valueOf(infNumber);
            mCipDate = cipDate;
            mCipApiDate = cipApiFormatDate;
            mUserEmail = chosenEmail;
            mUserMobileCode = chosenMobileCode;
            mUserMobile = chosenMobile;
        }
    }

    private void initCipViews(View view)
    {
        mTxtAirportNameFa = view.findViewById(R.id.txt_airport_name_fa);
        mTxtTripType = view.findViewById(R.id.txt_trip_type);
        mTxtFlightType = view.findViewById(R.id.txt_flight_type);
        mTxtCipPriceDetails = view.findViewById(R.id.txt_cip_price_details);
        mTxtServiceDescription = view.findViewById(R.id.txt_service_description);
        mTxtCipPrice = view.findViewById(R.id.txt_cip_price);
        mImgTripType = view.findViewById(R.id.img_trip_type);
        mImgFlightType = view.findViewById(R.id.img_flight_type);
        mLayReserve = view.findViewById(R.id.lay_cip_reserve);
        lay_item = view.findViewById(R.id.lay_trip_way);
        img_expand = view.findViewById(R.id.img_expand);
        mTab = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager_form_view);
        mToolbarTitle = view.findViewById(R.id.inner_toolbar_page_title);
        mPrePageBtn = view.findViewById(R.id.inner_toolbar_pre_page);
        mStepViewRecyclerView = view.findViewById(R.id.rv_step_view);
        mContainerFraLay = view.findViewById(R.id.form_container);
    }

    private void setupCipView()
    {
        // The lounge starts on the tabbed forms, with the pre-book container hidden until
        // goToCipPreBookPage swaps them.
        mTab.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mContainerFraLay.setVisibility(View.GONE);


        //tab titles
        mCipTabTitleList = new ArrayList<>();
        // The two titles line up with the fragment list built below: index 0 is the person form,
        // index 1 the services form.
        mCipTabTitleList.add("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0633\u0627\u0641\u0631\u0627\u0646");
        mCipTabTitleList.add("\u0633\u0627\u06cc\u0631 \u062e\u062f\u0645\u0627\u062a");

        // CipFormPerson.newInstance below reads the fields that postSaveData fills. If they are
        // not filled by then, it receives 0 counts and null strings.
        mPresenter.getSavedData();

        mCipViewPagerFraList = new ArrayList<>();
        // Each form is added to both lists and given this fragment as its listener. The add order
        // fixes the tab index used by goToNextCipFormPage and createCipReserveParams.
        mCipFormPerson = CipFormPerson.newInstance(mCip, mAdtNumber, mChdNumber, mInfNumber, mCipDate
                , mUserEmail, mUserMobile, mUserMobileCode);
        mCipFormPerson.attachView(FormView.this);
        mCipFrgList.add(mCipFormPerson);
        mCipViewPagerFraList.add(mCipFormPerson);

        mCipFormCip = CipFormCip.newInstance(mCip);
        mCipFormCip.attachView(FormView.this);
        mCipFrgList.add(mCipFormCip);

        mCipViewPagerFraList.add(mCipFormCip);

        // The adapter uses the activity's fragment manager, the same manager the pre-book and book
        // transactions use.
        mTabLayoutAdapter = new TabLayoutAdapter(getActivity().getSupportFragmentManager(),
                mCipViewPagerFraList, mCipTabTitleList);
        mViewPager.setAdapter(mTabLayoutAdapter);
        mTab.setupWithViewPager(mViewPager);


        mLayReserve.setVisibility(View.GONE);

        mTxtAirportNameFa.setText(mCip.getNameFa());
        // Only the two listed trip and flight type values set text and icons. Any other value
        // leaves the layout defaults.
        switch (mCip.getTripType())
        {
            case "international":
                mTxtTripType.setText(R.string.international_trip);
                mImgTripType.setImageResource(R.drawable.external);
                break;
            case "domestic":
                mTxtTripType.setText(R.string.domestic_trip);
                mImgTripType.setImageResource(R.drawable.internal);
                break;
        }
        switch (mCip.getFlightType())
        {
            case "inbound":
                mTxtFlightType.setText(R.string.in_flight);
                mImgFlightType.setImageResource(R.drawable.airplan_in);
                break;
            case "outbound":
                mTxtFlightType.setText(R.string.out_flight);
                mImgFlightType.setImageResource(R.drawable.airplan_out);
                break;
        }

        // The header price is the Ir getADT value only. With a value of 1500000, the format
        // pattern groups by thousands and the label becomes "1,500,000" followed by the fixed
        // suffix string.
        Integer priceDouble = mCip.getPriceList().getPassengers().getIr().getADT();
        String price = new DecimalFormat("#,###,###").format(priceDouble) + " \u0631\u06cc\u0627\u0644";
        mTxtCipPrice.setText(price);

        // The lounge rule dialog is built only in this flow, and showRuleDialog and
        // goToOnlinePayment use it only when the service key is the lounge key.
        mCipRuleDialog = new Dialog(getContext());
        mCipRuleDialog.setContentView(R.layout.dialog_cip_rule);
        ImageButton btnClose = mCipRuleDialog.findViewById(R.id.dialog_cip_rule_btn_close);
        btnClose.setOnClickListener(view ->
        {
            mCipRuleDialog.dismiss();
        });

    }

    // ============================== Setup Insurance View =====================================

    private void initInsViews(View view)
    {
        // The rule dialog close button is looked up in mInsRuleDialog, so createCommonView must
        // run before this method.
        mFragmentContainer = view.findViewById(R.id.form_fragment_container);
        mNextBtnLayout = view.findViewById(R.id.lay_form_ins_next);
        mPrePageBtn = view.findViewById(R.id.inner_toolbar_pre_page);
        mToolbarTitle = view.findViewById(R.id.inner_toolbar_page_title);
        mInsRuleDialogCloseBtn = mInsRuleDialog.findViewById(R.id.dialog_ins_rule_btn_close);
        mStepViewRecyclerView = view.findViewById(R.id.rv_step_view);

    }

    /**
     * Four step images give valid indexes 0 to 3. The current stepNumber is selected at once, so
     * rebuilding keeps the highlighted step.
     */
    private void setupStepView()
    {
//step images
        List<Integer> steps = new ArrayList<>();
        steps.add(R.drawable.info);
        steps.add(R.drawable.verify_info);
        steps.add(R.drawable.payment);
        steps.add(R.drawable.done);

        stepViewAdapter = new StepViewAdapter(steps);
        stepViewAdapter.onSelectStep(stepNumber);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mStepViewRecyclerView.setLayoutManager(layoutManager);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
    }

    private void setOnClickInsForm()
    {
        //button Listener for Dialog
        btnInsSubmitDialogYes.setOnClickListener(view ->
        {
            // The current mServiceType is read when the button is clicked, not when the listener
            // is set, so later type changes are seen.
            mPresenter.onClickSubmitDialogYes(mServiceType);
        });

        btnInsSubmitDialogNo.setOnClickListener(view ->
        {
            mPresenter.onClickSubmitDialogNo();
        });

        // Closing the rule dialog goes through the presenter, which may call closeInsRuleDialog
        // back here.
        mInsRuleDialogCloseBtn.setOnClickListener(view ->
        {
            mPresenter.closeInsRuleDialog();
        });

        mPrePageBtn.setOnClickListener(viewBack ->
        {
            mPresenter.onClickPrePageBtn();
        });
    }


    @Override
    public void showToastFillField()
    {
        Toast.makeText(getActivity(), R.string.fill_all_fields, Toast.LENGTH_LONG).show();
    }


    @Override
    public void finishActivity()
    {
        // Ends the hosting activity, not just this fragment.
        getActivity().finish();
    }


    @Override
    public void postInsPassengersParams(int adtNumber, boolean checkEdit)
    {
        // Needs the child from onAttachInsChildView; if none is attached yet, this call throws
        // NullPointerException.
        mInsChildView.postInsPassengerParams(adtNumber, checkEdit);
    }


    @Override
    public void editPassengerData(boolean editVisibility)
    {
        editPassengerVisibility = editVisibility;
    }

    @Override
    public void setFoInsPassengerList(List<RspFoInsReserve.Passenger> passengerList)
    {

        // Replaces the foreign form with its pre-book page and keeps the form on the back stack,
        // then advances the step bar from 0 to 1.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, PreBookPage.newFoInsInstance(FormView.this, 6, mFoInsData, mFoInsPassengerList, passengerList));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The counter is raised before being passed on, so the newly reached step is the one
        // highlighted.
        stepViewAdapter.onSelectStep(++stepNumber);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);


    }


    @Override
    public boolean checkAcceptRule()
    {
        return mAcceptInsRule;
    }


    @Override
    public void goToOnlinePayment(boolean acceptInsRule, int serviceType)
    {
        // The type is refreshed first because both the dialog choice and the invoice choice below
        // depend on it.
        mServiceType = serviceType;

        if (mServiceType == Const.KEY_CIP)
        {
            mCipRuleDialog.dismiss();

        } else
        {
            mInsRuleDialog.dismiss();
        }

        switch (mServiceType)
        {
            case Const.KEY_INSURANCE_FOREIGN:
                // Only the reserve response matching the key is read, and it must already be
                // stored. Otherwise getInvoice is called on null. A key matching no case leaves
                // the previous invoice values in place.
                mAmount = mFoInsReserve.getInvoice().getAmount();
                mInvoiceNumber = mFoInsReserve.getInvoice().getCode();
                mInvoiceDate = mFoInsReserve.getInvoice().getDate();
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                mAmount = mDoInsReserve.getInvoice().getAmount();
                mInvoiceNumber = mDoInsReserve.getInvoice().getCode();
                mInvoiceDate = mDoInsReserve.getInvoice().getDate();
                break;
            case Const.KEY_CIP:
                mAmount = mCipRspReserve.getInvoice().getAmount();
                mInvoiceNumber = mCipRspReserve.getInvoice().getCode();
                mInvoiceDate = mCipRspReserve.getInvoice().getDate();
                break;
        }

        // The signature request combines the chosen invoice with the fixed return address. The
        // reply comes back through onBankSignReceived.
        reqBankSign = new ReqBankSign(mAmount, mCallBackUrl,
                mInvoiceNumber, mInvoiceDate, "Mellat");
        mPresenter.getBankSignature(reqBankSign);


    }

    @Override
    public void showToastAcceptRule()
    {
        Toast.makeText(getActivity(), R.string.you_dont_accept_rules, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRuleDialog()
    {
        // Lounge flows show the lounge rule dialog; every other key shows the insurance one, which
        // createCommonView always builds.
        if (mServiceType == Const.KEY_CIP)
        {
            mCipRuleDialog.show();
        } else
        {
            mInsRuleDialog.show();
        }
    }

    @Override
    public void postRspFoInsReserve(RspFoInsReserve response)
    {
        mFoInsReserve = response;
    }

    //  =============================== Setup Bank View  ==========================================

    @Override
    public void onBankSignReceived(RspBankSign rspBankSign, String token)
    {
        // The loading dialog is hidden first, then the session is stored, because makeQueryStrings
        // reads mMobileSession. The address is opened in an external viewer and the activity ends.
        Utils.hideLoadingDialog();
        RspBankSign.Item item = rspBankSign.getItem();
        mMobileSession = item.getMobile_session();
        String url = "https://app.example/mobile" +
                makeQueryStrings(item, "https://bpm.shaparak.ir/pgwchannel/startpay.mellat", token);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finishActivity();
    }

    @Override
    public void showLoadingView()
    {
        // The dialog is reused while it exists, so repeated shows do not stack new dialogs.
        if (mProgressDialog == null)
        {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingView()
    {
        // Only a dialog that is showing is dismissed and dropped; a hidden one is kept for the
        // next show.
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showToastError(String error)
    {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    //*****************************  End of Bank View **************************************

    //***************************** Setup Insurance Book View ******************************

    @Override
    public ReqFoInsBook postReqFoInsBook()
    {
        // Advances the step bar when the book request is asked for. The request carries only the
        // stored foreign invoice code, so mFoInsReserve must be set first.
        stepViewAdapter.onSelectStep(++stepNumber);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
        return new ReqFoInsBook(mFoInsReserve.getInvoice().getCode(), null, null);
    }


    @Override
    public void showCreditDialog()
    {
        // Swaps the rule dialog for the credit confirmation dialog; its yes and no buttons go to
        // the presenter.
        mInsRuleDialog.dismiss();
        mInsCreditDialog.show();
    }


    @Override
    public void hideInsSubmitDialog()
    {
        mInsCreditDialog.dismiss();
    }


    @Override
    public void setupFoInsBook(RspFoInsBook response, boolean bookOriginal)
    {
        // Shows the foreign book page with the reserve passengers and data, marks every step done,
        // and sets lastPage so a later lounge back press finishes the activity.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, BookView.newFoInstance(this, mServiceType, mFoInsPassengerList, mFoInsData, response, bookOriginal));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        stepViewAdapter.allStepDone();
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
        lastPage = true;
    }

    @Override
    public void closeInsRuleDialog()
    {
        mInsRuleDialog.dismiss();
    }

    @Override
    public void goToPrePage()
    {
        // The lounge steps back through its own pages; insurance pages stand on the back stack
        if (mServiceType == Const.KEY_CIP) onBackPress();
        else getActivity().onBackPressed();
    }

    /**
     * Handles lounge back presses. Example: at step 1 on the pre-book page, a press hides the
     * container, shows the tabs again and returns to step 0; a second press at step 0 finishes the
     * activity.
     */
    public void onBackPress()
    {

        //Cip Inner PageBack
        if (stepNumber != 0 && !lastPage)
        {
            // The total is cleared because goToCipPreBookPage adds onto it, so re-entering the
            // pre-book page counts from zero.
            mCipTotalPrice = 0;
            mContainerFraLay.setVisibility(View.GONE);
            mTab.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            stepViewAdapter.onSelectStep(--stepNumber);
            mStepViewRecyclerView.setAdapter(stepViewAdapter);
        } else
        {
            getActivity().finish();
        }
    }

    //*************************************** End of Book **********************************************


    // ====================================== Setup Insurance Child Views =============================================

    @Override
    public boolean checkInsFillField(int serviceType)
    {
        // Field validation belongs to the insurance child; this only forwards its answer.
        return mInsChildView.checkInsField(serviceType);
    }

    @Override
    public void showDialogInsDetails() {

        // A new dialog is built on each call. The domestic key lists domestic passengers; every
        // other key falls to the foreign list.
        Dialog hotelDialog = new Dialog(getContext());
        hotelDialog.setContentView(R.layout.dialog_ins_price_details);
        RecyclerView rv = hotelDialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView close = hotelDialog.findViewById(R.id.dialog_ins_pri_details_close);
        close.setOnClickListener(v -> hotelDialog.dismiss());
        RecyclerView.Adapter adapter = mServiceType == Const.KEY_INSURANCE_DOMESTIC ? new DoInsurancePriDetailsAdapter(mDoInsPassengerList)
                : new FoInsurancePriDetailsAdapter(mFoInsPassengerList);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        hotelDialog.show();


    }


    @Override
    public void setSelectedDoInsDesCity(RspDoInsCityList.Result result)
    {
        // Passes the selected domestic destination city down to the attached insurance child.
        mInsChildView.setSelectedDoInsCity(result);
    }

    @Override
    public void postRspDoInsReserve(RspDoInsReserve response)
    {
        mDoInsReserve = response;
    }

    @Override
    public void setDoInsPassengerList(List<RspDoInsReserve.Passenger> passengerList)
    {
        // Domestic version of the pre-book swap: the form stays on the back stack and the step bar
        // advances.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, PreBookPage.newDoInsInstance(FormView.this, 7, mDoInsData, mDoInsPassengerList, passengerList));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        stepViewAdapter.onSelectStep(++stepNumber);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
    }

    //***************************** Setup Doins Book View ******************************

    @Override
    public ReqDoInsBook postReqDoInsBook()
    {
        // Like the foreign book request, this advances the step and needs mDoInsReserve set before
        // it reads the invoice code.
        stepViewAdapter.onSelectStep(++stepNumber);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
        return new ReqDoInsBook(mDoInsReserve.getInvoice().getCode(), null, null);
    }

    @Override
    public void setupDoInsBook(RspDoInsBook response, Boolean bookOriginal)
    {
        // Shows the domestic book page and marks the flow finished, exactly as the foreign book
        // setup does.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.form_fragment_container, BookView.newDoInstance(this, mServiceType, mDoInsPassengerList, mDoInsData, response, bookOriginal));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        stepViewAdapter.allStepDone();
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
        lastPage = true;
    }

    // =============================== Bank Query Strings ========================================

    private String makeQueryStrings(RspBankSign.Item item, String url,
                                    String token)
    {
        // The key type in the query is the current mServiceType as a decimal string.
        String keyType = String.valueOf(mServiceType);
        try
        {
            // Only the target address and the signature are URL-encoded; the other values are
            // appended as they are.
            return "?url=" + URLEncoder.encode(url, "UTF-8") +
                    "&token=" + token +
                    "&mobile_session=" + mMobileSession +
                    "&key_type=" + keyType +
                    "&invoiceNumber=" + item.getInvoice_number() +
                    "&amount=" + String.valueOf(item.getAmount()) +
                    "&RefId=" + URLEncoder.encode(item.getSign(), "UTF-8") +
                    "&BankName=" + "Mellat";
        } catch (UnsupportedEncodingException e)
        {
            // Java platforms always support UTF-8, so this branch does not run in practice. If it
            // did, the caller would get an empty query and open the base address alone.
            e.printStackTrace();
            return "";
        }
    }

    private String makeQueryStringsPasargad(RspBankSign.Item item, String url,
                                            String token)
    {
        String keyType = String.valueOf(mServiceType);
        Log.i(TAG, "makeQueryStringsPasargad: " + mServiceType);
        try
        {
            return "?url=" + URLEncoder.encode(url, "UTF-8") +
                    "&token=" + token +
                    "&mobile_session=" + mMobileSession +
                    "&key_type=" + keyType +
                    "&action=" + item.getAction() +
                    "&amount=" + String.valueOf(item.getAmount()) +
                    "&invoiceDate=" + item.getInvoice_date() +
                    "&invoiceNumber=" + item.getInvoice_number() +
                    "&merchantCode=" + item.getMerchant_code() +
                    "&redirectAddress=" + URLEncoder.encode(mCallBackUrl, "UTF-8") +
                    "&sign=" + URLEncoder.encode(item.getSign(), "UTF-8") +
                    "&terminalCode=" + item.getTerminal_code() +
                    "&timeStamp=" + item.getTimestamp() +
                    "&BankName=" + "Mellat";
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    // ======================= Cip Listeners and View ==========================================

    @Override
    public void goToNextCipFormPage()
    {
        isCipPersonFormFieldCheck = true;
        Toast.makeText(getContext(), "\u0644\u0637\u0641\u0627 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u062e\u062f\u0645\u0627\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f."
                , Toast.LENGTH_LONG).show();
        // Switches to the services tab, index 1 in the fragment list.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void createCipReserveParams()
    {
        // The person form is validated first. On failure, the view moves back to tab 0 and no
        // request is sent.
        if (mCipFormPerson.checkField())
        {
            mCipFormCip.getRequestParams();
            mCipFormPerson.getRequestParams();
            // The fields passed here are the ones postCipFormPersonReqParams and
            // postCipFormCipReqParams store. Until they run, the strings are null and the lists
            // are the constructor's empty lists.
            ReqCipReserve reserveRequestParams = new ReqCipReserve(Integer.valueOf(mCip.getSession()),
                    mCipApiDate, mCip.getId(),
                    mCipReqAirlineCode, mCipReqFlightNumber, mCipReqFlightTime, mCipReqEmail,
                    mCipReqMobile, mCipReqLocationCode, mCipReqPassengerList,
                    mAttendanceList, mPets, mCipTransferList, mCipSuiteList);

            mPresenter.reqCipReserve(reserveRequestParams);
        } else
        {
            mViewPager.setCurrentItem(0);
            Toast.makeText(getContext(), getResources().getString(R.string.fill_all_fields),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void postCipFormPersonReqParams(String flightDate, String airlineCode, String
            flightNumber, String flightTime, String chosenEmail, String chosenMobile, String
                                                   locationCode, List<ReqCipReserve.Passenger> passengerList)
    {
        // Stores the person form values for the next reserve request, replacing earlier ones.
        mCipReqAirlineCode = airlineCode;
        mCipReqFlightNumber = flightNumber;
        mCipReqFlightTime = flightTime;
        mCipReqEmail = chosenEmail;
        mCipReqMobile = chosenMobile;
        mCipReqLocationCode = locationCode;
        mCipReqPassengerList = passengerList;
    }

    @Override
    public void onScrolledDown()
    {
        // Collapses the trip panel the same way the expand toggle hides it.
        lay_item.animate().translationY(-lay_item.getHeight());
        lay_item.setVisibility(View.GONE);
        img_expand.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24dp));
    }


    @Override
    public void onClickCipImportPassenger(CipPersonFormAdapter.VH adpter, String paxType)
    {
        mPresenter.omClickCipImportPassenger(adpter, paxType);

    }

    @Override
    public void postCipFormCipReqParams(List<ReqCipReserve.Attendance> attendanceList, List<ReqCipReserve.Transfer> transfer, Integer pest, List<ReqCipReserve.Suite> suite)
    {
        // Replaces all four service selections at once; null lists are tolerated later by
        // goToCipPreBookPage.
        mAttendanceList = attendanceList;
        mCipTransferList = transfer;
        mPets = pest;
        mCipSuiteList = suite;
    }

    @Override
    public void postRspCipReserve(RspCipReserve response)
    {
        // Stored for goToOnlinePayment and postReqCipBook, which both read its invoice.
        mCipRspReserve = response;
    }

    @Override
    public void goToCipPreBookPage(RspCipReserve rspReserve)
    {
        // Hides the tabs and shows the container that holds the pre-book page built below.
        mTab.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mContainerFraLay.setVisibility(View.VISIBLE);
        List<CipPassengerDataBoxModel> mCipPassengerModelList = new ArrayList<>();
        List<CipAttInfoModel> mCipAttInfoModelList = new ArrayList<>();
        List<CipTransferDateBoxModel> mCipTransferDateBoxModelList = new ArrayList<>();
        List<CipOthersDataBoxModel> mCipOthersDataBoxModelList = new ArrayList<>();

        String type = "";
        // Walks the passengers in order. With counts 2, 1 and 1, indexes 0 and 1 get the first
        // type label, index 2 the second and index 3 the third.
        for (int i = 0; i < mAdtNumber + mChdNumber + mInfNumber; i++)
        {
            ReqCipReserve.Passenger cipPassenger = mCipReqPassengerList.get(i);
            if (i < mAdtNumber)
            {
                type = "\u0628\u0632\u0631\u06af\u0633\u0627\u0644";
            } else if (i < mAdtNumber + mChdNumber)
            {
                type = "\u06a9\u0648\u062f\u06a9";
            } else if (i < mAdtNumber + mChdNumber + mInfNumber)
                type = "\u0646\u0648\u0632\u0627\u062f";


            // Nationality picks the price table. A value other than "ir" or "other" leaves the
            // price at 0.
            int price = 0;
            switch (cipPassenger.getNationality())
            {
                case "ir":
                    switch (type)
                    {
                        // Wheelchair extras use the same type column. For example, an Ir getADT of
                        // 1000000 plus a wheelchair getADT of 200000 gives 1200000. The third type
                        // gets no wheelchair extra in either table.
                        case "\u0628\u0632\u0631\u06af\u0633\u0627\u0644":
                            price = mCip.getPriceList().getPassengers().getIr().getADT();
                            if (cipPassenger.getWheelchair())
                                price += mCip.getPriceList().getWheelchairs().getADT();
                            break;
                        case "\u06a9\u0648\u062f\u06a9":
                            price = mCip.getPriceList().getPassengers().getIr().getCHD();
                            if (cipPassenger.getWheelchair())
                                price += mCip.getPriceList().getWheelchairs().getCHD();
                            break;
                        case "\u0646\u0648\u0632\u0627\u062f":
                            price = mCip.getPriceList().getPassengers().getIr().getINF();
                            break;
                    }
                    break;
                // The "other" table adds visa service extras on top of wheelchair extras, and the
                // third type gets a visa extra but no wheelchair extra.
                case "other":
                    switch (type)
                    {
                        case "\u0628\u0632\u0631\u06af\u0633\u0627\u0644":
                            price = mCip.getPriceList().getPassengers().getOther().getADT();
                            if (cipPassenger.getWheelchair())
                                price += mCip.getPriceList().getWheelchairs().getADT();
                            if (cipPassenger.getVisaService())
                                price += mCip.getPriceList().getVisaServices().getADT();
                            break;
                        case "\u06a9\u0648\u062f\u06a9":
                            price = mCip.getPriceList().getPassengers().getOther().getCHD();
                            if (cipPassenger.getWheelchair())
                                price += mCip.getPriceList().getWheelchairs().getCHD();
                            if (cipPassenger.getVisaService())
                                price += mCip.getPriceList().getVisaServices().getCHD();
                            break;
                        case "\u0646\u0648\u0632\u0627\u062f":
                            price = mCip.getPriceList().getPassengers().getOther().getINF();
                            if (cipPassenger.getVisaService())
                                price += mCip.getPriceList().getVisaServices().getINF();
                            break;
                    }
                    break;
            }

            // Each passenger row shows its own price, and the same amount is added to
            // mCipTotalPrice.
            String giftPriceText = new DecimalFormat("#,###,###").format(price);
            String giftPriceString = giftPriceText + " \u0631\u06cc\u0627\u0644";
            CipPassengerDataBoxModel cipPassengerModel = new CipPassengerDataBoxModel((cipPassenger.getName() + "-" + cipPassenger.getLastName()), type, cipPassenger.getNationality(),
                    cipPassenger.getBirthday(), cipPassenger.getWheelchair(), cipPassenger.getVisaService(), giftPriceString);
            mCipPassengerModelList.add(cipPassengerModel);

            mCipTotalPrice += price;
        }


        if (mAttendanceList != null)
        {
            // Each attendant costs the same attendance getAdt price. For example, two attendants
            // at 300000 add 600000 to the total.
            for (int i = 0; i < mAttendanceList.size(); i++)
            {
                String giftPriceText = new DecimalFormat("#,###,###").format(mCip.getPriceList().getAttendances().getAdt());
                String giftPriceString = giftPriceText + " \u0631\u06cc\u0627\u0644";
                int giftPrice = mCip.getPriceList().getAttendances().getAdt();
                CipAttInfoModel model = new CipAttInfoModel((mAttendanceList.get(i).getName() +
                        "-" + mAttendanceList.get(i).getLastName()), giftPriceString);
                mCipAttInfoModelList.add(model);
                mCipTotalPrice += giftPrice;
            }
        }

        if (mCipTransferList != null)
        {
            // For each requested transfer, the price list is searched by id; with duplicate ids
            // the last match wins. If nothing matches, carCount stays 0, so no row and no price is
            // added.
            for (int i = 0; i < mCipTransferList.size(); i++)
            {
                ReqCipReserve.Transfer transferSend = mCipTransferList.get(i);
                int price = 0;
                String priceText = "" ;
                String car = "";
                Integer carCount = 0;

                for (int j = 0; j < mCip.getPriceList().getTransfers().size(); j++)
                {
                    if (mCip.getPriceList().getTransfers().get(j).getId().equals(mCipTransferList.get(i).getId()))
                    {
                        carCount = transferSend.getCount();
                        car = mCip.getPriceList().getTransfers().get(j).getCar().getModel();
                        price = mCip.getPriceList().getTransfers().get(j).getPrice();
                        priceText = new DecimalFormat("#,###,###").format(price);
                    }
                }
                // One row per car. The address, time and phone lists must hold at least count
                // entries. Example: count 2 at 500000 adds two rows and 1000000.
                for (int k = 0; k < carCount; k++)
                {
                    CipTransferDateBoxModel model = new CipTransferDateBoxModel((car), mCipTransferList.get(i).getAddress().get(k),
                            mCipTransferList.get(i).getTime().get(k), mCipTransferList.get(i).getPhone().get(k), (priceText + " \u0631\u06cc\u0627\u0644"));
                    mCipTransferDateBoxModelList.add(model);
                    mCipTotalPrice += price;
                }
            }
        }

        if (mPets != null)
        {
            // The unit price is multiplied by the pet count. For example, 2 pets at 250000 give
            // 500000 in a single row.
            int priceInt = (mCip.getPriceList().getPets().getPrice()) * mPets;
            String priceText = new DecimalFormat("#,###,###").format(priceInt);
            String price = priceText + " \u0631\u06cc\u0627\u0644";
            CipOthersDataBoxModel model = new CipOthersDataBoxModel(("\u062d\u06cc\u0648\u0627\u0646 \u062e\u0627\u0646\u06af\u06cc"), String.valueOf(mPets), (price));
            mCipOthersDataBoxModelList.add(model);
            mCipTotalPrice += priceInt;
        }

        // price starts at 0 for each suite, so a suite with no matching id adds nothing to the
        // total while its own text stays empty.
        if (mCipSuiteList != null)
        {
            for (int i = 0; i < mCipSuiteList.size(); i++)
            {
                int price = 0;
                String title = "";
                String suitePriceText = "";
                for (int j = 0; j < mCip.getPriceList().getSuites().size(); j++)
                {
                    if (mCip.getPriceList().getSuites().get(j).getId().equals(mCipSuiteList.get(i).getId()))
                    {
                        title = mCip.getPriceList().getSuites().get(j).getDescription();
                        int onePrice = mCip.getPriceList().getSuites().get(j).getPrice();
                        // The count is parsed from its string form and multiplied by the unit
                        // price. For example, 3 at 400000 gives 1200000.
                        price = (Integer.valueOf(mCipSuiteList.get(i).getCount().toString())) * onePrice;
                        suitePriceText = new DecimalFormat("#,###,###").format(price);
                    }
                }
                CipOthersDataBoxModel model = new CipOthersDataBoxModel((title), mCipSuiteList.get(i).getCount().toString(), (suitePriceText + " \u0631\u06cc\u0627\u0644"));
                mCipOthersDataBoxModelList.add(model);
                mCipTotalPrice += price;
            }
        }

        mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // A previous pre-book page is removed before the new one is added, so the container holds
        // only one. The add is not on the back stack, so onBackPress handles going back.
        if (mFrgPreBook != null)
        {
            mFragmentTransaction.remove(mFrgPreBook);
            mCipFrgList.remove(mFrgPreBook);
        }
        mFrgPreBook = PreBookPage.newCipInstance(FormView.this,
                mCipFormPerson.getFlightDataBoxParams(), mCipPassengerModelList, mCipAttInfoModelList,
                mCipTransferDateBoxModelList, mCipOthersDataBoxModelList, mCipFormCip.getComment(),
                8, rspReserve.getInvoice().getAmount(), mCip.getFlightType());
        mCipFrgList.add(mFrgPreBook);
        mFragmentTransaction.add(R.id.form_container, mFrgPreBook);
        mFragmentTransaction.commit();

        // The counter rises only after the page is committed; onBackPress later lowers it again.
        stepViewAdapter.onSelectStep(++stepNumber);
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
    }

    @Override
    public void setupCipBook(RspCipBook response)
    {

        // The book page is added on top in the lounge container without a back-stack entry.
        // lastPage then makes back presses finish the activity.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mFrgCipBook = BookView.newCipInstance(FormView.this, mServiceType, response);

        mCipFrgList.add(mFrgCipBook);
        fragmentTransaction.add(R.id.form_container, mFrgCipBook);
        fragmentTransaction.commit();

        stepViewAdapter.allStepDone();
        mStepViewRecyclerView.setAdapter(stepViewAdapter);
        lastPage = true;
    }

    @Override
    public ReqCipBook postReqCipBook()
    {
        // Builds the lounge book request from the stored reserve invoice code. Unlike the
        // insurance book requests, it does not move the step bar.
        return new ReqCipBook(mCipRspReserve.getInvoice().getCode(), null, null, "en");

    }

    @Override
    public void rspDoIsValid(boolean check)
    {
        // Needs a pre-book page from goToCipPreBookPage; before one exists, mFrgPreBook is null.
        mFrgPreBook.rspDoIsValid(check);
    }

    @Override
    public void getDbPassengerList(List<Passenger> passengerList)
    {
        // An empty list gives a toast instead of an empty picker. The picker gets this fragment as
        // its listener, and the chosen passenger returns through onSelectedPassenger.
        if (passengerList.size() != 0)
        {
            DialogPassengerList dialogFragment = DialogPassengerList
                    .newInstance(FormView.this, passengerList);
            dialogFragment.show(getActivity().getFragmentManager(), "dialog");
        } else
        {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_passenger_for_this_age_group)
                    , Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void setCipSelectedPassenger(CipPersonFormAdapter.VH adapter, Passenger passenger)
    {
        // Sends the chosen passenger to the person form together with the row holder that asked
        // for it, so only that row is filled.
        mCipFormPerson.setSelectedPassenger(adapter, passenger);
    }

    @Override
    public void insRuleBtnVisibility(boolean visible)
    {
    }

    @Override
    public void onAttachBookView(IForm.ViewToInsChildView.ViewToBookView view)
    {
    }

    @Override
    public void onClickBtnObligations()
    {
    }

    @Override
    public void onScrolledUp()
    {
    }

    @Override
    public void setCipPassengerList(List<RspCipReserve.Passenger> passengerList)
    {
    }

}
