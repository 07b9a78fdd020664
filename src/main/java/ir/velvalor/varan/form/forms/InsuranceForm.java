/*
 * Builds and runs the passenger-details form for buying insurance, in one of two modes chosen by
 * an integer key: 6 for foreign cover and 7 for domestic cover. A constructor or factory stores
 * the search result, passenger list and product data, and registers the fragment with its parent
 * FormView. onViewCreated then binds the views, groups the nine per-passenger field sets into
 * parallel lists, shows one passenger box per passenger and fills in the product header and price.
 * checkInsField marks each box with a success or error icon, and postInsPassengerParams reads the
 * boxes back into reserve-request objects that it posts through mView. For domestic cover, origin
 * and destination cities are picked in SearchActivity and return through onActivityResult;
 * setSelectedDoInsCity writes them into up to six destination rows kept in step with
 * mDestinationCitys.
 */
package ir.velvalor.varan.form.forms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormView;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
import ir.velvalor.varan.models.api.request.ReqFoInsReserve;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Const;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment has non-default constructors, so the ValidFragment lint check is suppressed. All
 * form state lives in instance fields set by the constructors and by onViewCreated. The layout
 * always holds nine passenger slots, whatever the passenger count. In the box lists, index 0 is
 * the general contact box and index n is passenger n.
 */
@SuppressLint("ValidFragment")
public class InsuranceForm extends Fragment implements IForm.ViewToInsChildView {
	
	//=====================================================================================================================
	
	private List<Spinner> mPSpnTitleList;
	/**
	 * Per-passenger lists are built in setupView. Index i holds the widget for passenger i+1, so
	 * these lists line up with the passenger list returned by the search.
	 */
	private List<Spinner> mPSpnVisaTypeList;
	private List<EditText> mPEnNamList;
	private List<EditText> mPEnFamilyList;
	private List<EditText> mPFaNameList;
	private List<EditText> mPFaFamilyList;
	private List<EditText> mPPassNumberList;
	private List<EditText> mPNationalCodeList;
	private List<TextView> mPBirthDateList;
	/**
	 * mImgBoxList holds the ten state icons that checkInsField marks, general box first and then
	 * passengers 1 to 9. mImgBtnList holds the matching ten open/close arrows in the same order.
	 */
	private List<ImageView> mImgBoxList, mImgBtnList;
	/**
	 * The ten collapsible content areas, indexed like mImgBtnList and switched by openBox,
	 * closeBox and closeAllBox.
	 */
	private List<LinearLayout> mDataBoxList;
	/**
	 * The nine passenger containers; setupView hides all of them and then shows the first
	 * mPersonNumber.
	 */
	private List<RelativeLayout> mPBoxList;
	private LinearLayout mLayGeneralDataBox, mLayP1DataBox, mLayP2DataBox, mLayP3DataBox, mLayP4DataBox,
			mLayP5DataBox, mLayP6DataBox, mLayP7DataBox, mLayP8DataBox, mLayP9DataBox;
	private LinearLayout mLayDes1, mLayDes2, mLayDes3, mLayDes4, mLayDes5, mLayDes6;
	private LinearLayout mLayTxtDurationTrip;
	private LinearLayout mLayStartDate, mLayFormInsSubmit;
	
	private RelativeLayout mP1Layout, mP2Layout, mP3Layout, mP4Layout, mP5Layout, mP6Layout, mP7Layout,
			mP8Layout, mP9Layout, mGeneralBoxLayout;
	
	private ImageView mGeneralBoxImg, mP1BoxImg, mP2BoxImg, mP3BoxImg, mP4BoxImg, mP5BoxImg, mP6BoxImg, mP7BoxImg,
			mP8BoxImg, mP9BoxImg, mGeOpnClsBtn, mP1OpnClsBtn, mP2OpnClsBtn, mP3OpnClsBtn, mP4OpnClsBtn, mP5OpnClsBtn,
			mP6OpnClsBtn, mP7OpnClsBtn, mP8OpnClsBtn, mP9OpnClsBtn;

	private TextView mP1BirthDateTextView, mP2BirthDateTextView, mP3BirthDateTextView, mP4BirthDateTextView,
			mP5BirthDateTextView, mP6BirthDateTextView, mP7BirthDateTextView, mP8BirthDateTextView, mP9BirthDateTextView,
			mTxtDestination1, mTxtDestination2, mTxtDestination3, mTxtDestination4, mTxtDestination5, mTxtDestination6;

	private Spinner mP1SpnTitle, mP2SpnTitle, mP3SpnTitle, mP4SpnTitle, mP5SpnTitle, mP6SpnTitle, mP7SpnTitle,
			mP8SpnTitle, mP9SpnTitle, mSpnVehicleType, mSpnZone;
	
	private Spinner mP1SpnVisaType, mP2SpnVisaType, mP3SpnVisaType, mP4SpnVisaType, mP5SpnVisaType, mP6SpnVisaType,
			mP7SpnVisaType, mP8SpnVisaType, mP9SpnVisaType;
	
	private TextView mCountryPhoneCode, mStartTripDate, mOrigin;
	private EditText mP1EnNameEditText, mP1EnFamilyEditText, mP1FaNameEditText, mP1FaFamilyEditTex, mP1PassNumberEditText,
			mP1NationalCodeEditText, mP2EnNameEditText, mP2EnFamilyEditText, mP2FaNameEditText, mP2FaFamilyEditTex,
			mP2PassNumberEditText, mP2NationalCodeEditText, mP3EnNameEditText, mP3EnFamilyEditText,
			mP3NationalCodeEditText, mP3PassNumberEditText, mP3FaNameEditText, mP3FaFamilyEditTex, mP4EnNameEditText,
			mP4EnFamilyEditText, mP4PassNumberEditText, mP4NationalCodeEditText, mP4FaNameEditText, mP4FaFamilyEditTex,
			mP5EnNameEditText, mP5EnFamilyEditText, mP5PassNumberEditText, mP5NationalCodeEditText, mP5FaNameEditText,
			mP5FaFamilyEditTex, mP6EnNameEditText, mP6EnFamilyEditText, mP6PassNumberEditText, mP6NationalCodeEditText,
			mP6FaNameEditText, mP6FaFamilyEditTex, mP7EnNameEditText, mP7EnFamilyEditText, mP7PassNumberEditText,
			mP7NationalCodeEditText, mP7FaNameEditText, mP7FaFamilyEditTex, mP8EnNameEditText, mP8EnFamilyEditText,
			mP8PassNumberEditText, mP8NationalCodeEditText, mP8FaNameEditText, mP8FaFamilyEditTex, mP9EnNameEditText,
			mP9EnFamilyEditText, mP9PassNumberEditText, mP9NationalCodeEditText, mP9FaNameEditText, mP9FaFamilyEditTex;
	private EditText mPhoneNumber, mEmailAddress;
	
	private LinearLayout mLaySpnVehicleType, mLaySpnZone, mLayOrigin, mAddDestination;
	private ImageView mRemoveDes1, mRemoveDes2, mRemoveDes3, mRemoveDes4, mRemoveDes5, mRemoveDes6;
	
	private ImageView imgInsLogoItem;
	private TextView txtInsuranceTypeFa, txtInsuranceTypeEn, txtInsurancePrice;
	
	/**
	 * KEY_TYPE is held per instance, so each form keeps the key it was created with.
	 */
	private int KEY_TYPE;
	/**
	 * Callbacks to the parent form. It receives this fragment on construction, the submit click,
	 * picked cities and the built reserve requests.
	 */
	private IForm.InsChildViewToView mView;
	// Request Products ----------------------------------------------------------------------------------
	private ReqFoInsReserve mReqFoInsReserve;
	// FoInsurance Data ----------------------------------------------------------------------------------
	private RspFoInsSearch.Result mFoInsResult;
	private RspFoInsSearch.Data mFoInsData;
	private List<RspFoInsSearch.Passenger> mFoInsPassengerList;
	/**
	 * The foreign reserve rows. A fresh list is created in setupView, so postInsPassengerParams
	 * needs setupView to have run first. Rows are added in passenger order, or replaced by index
	 * on reselect.
	 */
	private List<ReqFoInsReserve.data> mFoInsDataList;
	// DoInsurance Data ----------------------------------------------------------------------------------
	private RspDoInsSearch.Result mDoInsResult;
	private RspDoInsSearch.Data mDoInsData;
	private List<RspDoInsSearch.Passenger> mDoInsPassengerList;
	/**
	 * The domestic reserve rows; unlike the foreign list, this one exists from construction.
	 */
	private List<ReqDoInsReserve.Passenger> mDoInsDataList = new ArrayList<>();
	
	/**
	 * Passenger count, copied from the passenger list size in setupView. It bounds every
	 * per-passenger loop and must not exceed nine, the number of passenger slots in the lists.
	 */
	private int mPersonNumber;
	
	private static final String TAG = "InsuranceForm";
	/**
	 * The origin and destination pickers share this code. The two are told apart by mFieldName,
	 * not by request code.
	 */
	private static final int REQUEST_CODE_SELECT_CITY = 1;
	/**
	 * Passed to SearchActivity and compared with mFieldName in setSelectedDoInsCity to route the
	 * picked city.
	 */
	private static final String ORIGIN = "ORIGIN";
	private static final String DESTINATION = "DESTINATION";
	/**
	 * Service ids sent in the domestic request, chosen by the vehicle spinner's position: the
	 * first entry maps to VEHICLE_ID_PLANE and so on, up to the fourth, which maps to
	 * VEHICLE_ID_SHIP.
	 */
	private static final int VEHICLE_ID_PLANE = 26;
	private static final int VEHICLE_ID_ROAD = 27;
	private static final int VEHICLE_ID_TRAIN = 28;
	private static final int VEHICLE_ID_SHIP = 29;
	// Passenger Data
	private static final int GENDER_FEMALE = 0;
	/**
	 * Values for titleType: the first title spinner entry maps to GENDER_MALE and the second to
	 * GENDER_FEMALE.
	 */
	private static final int GENDER_MALE = 1;
	/**
	 * Values for visaType, matching the first and second entries of the visa spinner.
	 */
	private static final int VISA_TYPE_ONE_ENTRY = 1;
	private static final int VISA_TYPE_MULTIPLE_ENTRY = 2;
	private static final String PAGE_NUMBER = "PAGE_NUMBER";
	private static final String START_DATE = "START_DATE";
	
	/**
	 * Recreated on every start-date click. The picker listener writes the chosen day into it
	 * before formatting.
	 */
	private Calendar myCalendar;
	/**
	 * The last city built from a picker result in onActivityResult.
	 */
	private RspDoInsCityList.Result selectedCity;
	/**
	 * Id of the picked origin city. It stays null until an origin is chosen and is passed as-is to
	 * the domestic request.
	 */
	private Integer mOriginCityId;
	/**
	 * Destination city ids, with position k matching destination row k+1. The add and remove
	 * handlers keep ids and rows in step, so the request sends ids in row order.
	 */
	private List<Integer> mDestinationCitys = new ArrayList<>();
	/**
	 * Which field the last picker result targets, ORIGIN or DESTINATION, as read from the result
	 * intent.
	 */
	private String mFieldName;
	
	//=====================================================================================================================
	
	// Domestic Insurance Form
	public InsuranceForm(int key, FormView formView, RspDoInsSearch.Result
			mDoInsResult, List<RspDoInsSearch.Passenger> mDoInsPassengerList, RspDoInsSearch.Data mDoInsData) {
		// The domestic constructor sets only the domestic fields and leaves the foreign ones null;
		// setFoInsService checks for null before using them. The fragment registers itself with
		// formView before KEY_TYPE is stored.
		mView = formView;
		this.mDoInsResult = mDoInsResult;
		this.mDoInsPassengerList = mDoInsPassengerList;
		this.mDoInsData = mDoInsData;
		mView.onAttachInsChildView(this);
		KEY_TYPE = key;
	}
	
	// Foreign Insurance Form
	public InsuranceForm(int key, FormView formView, RspFoInsSearch.Result
			mFoInsResult, List<RspFoInsSearch.Passenger> mFoInsPassengerList, RspFoInsSearch.Data mFoInsData) {
		// Foreign counterpart of the constructor above. The domestic fields stay null and
		// mDoInsDataList stays an empty list.
		mView = formView;
		this.mFoInsResult = mFoInsResult;
		this.mFoInsPassengerList = mFoInsPassengerList;
		this.mFoInsData = mFoInsData;
		mView.onAttachInsChildView(this);
		KEY_TYPE = key;
	}
	
	// Foreign Insurance
	public static InsuranceForm newFoInstance(int key, FormView formView, RspFoInsSearch.Result
			foInsResult, List<RspFoInsSearch.Passenger> passengerList, RspFoInsSearch.Data foInsData) {
		// The foreign factory only forwards to the constructor, so the key passed in decides the
		// mode, not the overload chosen.
		InsuranceForm fragment = new InsuranceForm(key, formView, foInsResult, passengerList, foInsData);
		return fragment;
	}
	
	// Domestic Insurance
	public static Fragment newFoInstance(int key, FormView formView, RspDoInsSearch.Result
			foInsResult, List<RspDoInsSearch.Passenger> passengerList, RspDoInsSearch.Data foInsData) {
		// The domestic overload, selected by its RspDoInsSearch argument types. It returns the
		// same fragment, typed as Fragment.
		InsuranceForm fragment = new InsuranceForm(key, formView, foInsResult, passengerList, foInsData);
		return fragment;
	}
	
	/**
	 * Inflates the one layout that holds the widgets for both modes; setupService later shows or
	 * hides the mode-specific parts.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_form_ins, container, false);
	}
	
	/**
	 * The order matters. initViews binds the fields that setupService uses to build lists and
	 * change visibility, and setOnClick attaches listeners to those same fields. The API level N
	 * requirement comes from the android.icu calendar and formatter used in the start-date
	 * listener.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		setupService(KEY_TYPE);
		setOnClick();
	}
	
	// key 6: foreign (travel) insurance, key 7: domestic insurance
	private void setupService(int key) {
		// setupView runs first for both keys because it sets mPersonNumber and builds the box
		// lists. With any other key neither branch below runs and mPersonNumber stays zero, so no
		// passenger box is shown.
		setupView(key);
		switch (key) {
			case 6:
				setFoInsService();
				break;
			case 7:
				setDoInsService();
				break;
		}
	}
	
	/**
	 * Shows the origin, vehicle, zone and duration rows, which only domestic cover uses, then
	 * fills the header from mDoInsData.
	 */
	private void setDoInsService() {
		mLayOrigin.setVisibility(View.VISIBLE);
		mLaySpnVehicleType.setVisibility(View.VISIBLE);
		mLaySpnZone.setVisibility(View.VISIBLE);
		mLayTxtDurationTrip.setVisibility(View.VISIBLE);
		if (mDoInsData != null && mDoInsPassengerList != null) {
			String faName = mDoInsData.getFaName();
			String enName = mDoInsData.getEnName();
			txtInsuranceTypeFa.setText(faName);
			txtInsuranceTypeEn.setText(enName);
			Glide.with(this).load(mDoInsData.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgInsLogoItem);
			// The total is the sum over passengers of base price plus tax, each cut to int,
			// printed as plain digits followed by the currency suffix. For example, two passengers
			// with base 100000 and tax 9000 each show 218000.
			int price = 0;
			for (int i = 0; i < mDoInsPassengerList.size(); i++)
				price += mDoInsPassengerList.get(i).getBasePrice().intValue() + mDoInsPassengerList.get(i).getTax().intValue();
			txtInsurancePrice.setText(price + " ریال ");
		}
	}
	
	/**
	 * Hides the domestic-only rows, then fills the header with the zone names and second logo from
	 * mFoInsData.
	 */
	private void setFoInsService() {
		mLayOrigin.setVisibility(View.GONE);
		mLaySpnVehicleType.setVisibility(View.GONE);
		mLaySpnZone.setVisibility(View.GONE);
		mLayTxtDurationTrip.setVisibility(View.GONE);
		
		if (mFoInsData != null && mFoInsPassengerList != null) {
			txtInsuranceTypeFa.setText(mFoInsData.getZoneNameFa());
			txtInsuranceTypeEn.setText(mFoInsData.getZoneNameEn());
			Glide.with(this).load(mFoInsData.getLogo2()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgInsLogoItem);
			
			// The same per-passenger sum of base price and tax as in the domestic header.
			int price = 0;
			for (int i = 0; i < mFoInsPassengerList.size(); i++)
				price += mFoInsPassengerList.get(i).getBasePrice().intValue() + mFoInsPassengerList.get(i).getTax().intValue();
			txtInsurancePrice.setText(price + " ریال ");
		}
	}
	
	//=============================================================================================================
	
	// Setup View/////////////////////////////////////////////////////////////////////////////////////
	private void setupView(int key){
		// Domestic mode also collapses the destination rows here, since all destination texts are
		// still empty at this point.
		switch (key){
			case 7:
				// This branch needs mDoInsPassengerList to be non-null. The list size sets how
				// many passenger boxes are shown and how many rows are later built.
				mPersonNumber = mDoInsPassengerList.size();
				setupLayDesVisibility();
				break;
				
			case 6:
				mPersonNumber = mFoInsPassengerList.size();
				break;
		}
		
		// A fresh foreign list is created on every call, dropping rows from any earlier view.
		mFoInsDataList = new ArrayList<>();
		// Box Setup ===========================================================================
		// ImageView
		mImgBoxList = new ArrayList<>();
		// Index 0 holds the general box's icon, so checkInsField can use its loop index directly,
		// with passenger n at index n.
		mImgBoxList.add(mGeneralBoxImg);
		mImgBoxList.add(mP1BoxImg);
		mImgBoxList.add(mP2BoxImg);
		mImgBoxList.add(mP3BoxImg);
		mImgBoxList.add(mP4BoxImg);
		mImgBoxList.add(mP5BoxImg);
		mImgBoxList.add(mP6BoxImg);
		mImgBoxList.add(mP7BoxImg);
		mImgBoxList.add(mP8BoxImg);
		mImgBoxList.add(mP9BoxImg);
		
		// RelativeLayout
		mPBoxList = new ArrayList<>();
		mPBoxList.add(mP1Layout);
		mPBoxList.add(mP2Layout);
		mPBoxList.add(mP3Layout);
		mPBoxList.add(mP4Layout);
		mPBoxList.add(mP5Layout);
		mPBoxList.add(mP6Layout);
		mPBoxList.add(mP7Layout);
		mPBoxList.add(mP8Layout);
		mPBoxList.add(mP9Layout);
		
		// Mokhfi Kardane RelativeLayout Tavasot Sakhtakhayesh
		for(int i=0; i<mPBoxList.size(); i++)
			mPBoxList.get(i).setVisibility(View.GONE);
		
		// Namayeshe RelativeLayout Haye Mosafer ha Be Tedad Khodeshoon
		for(int i=0; i<mPersonNumber; i++)
			mPBoxList.get(i).setVisibility(View.VISIBLE);
		
		// LinearLayout
		mDataBoxList = new ArrayList<>();
		// Uses the same ten-slot indexing as mImgBoxList. openBox and closeAllBox walk this list
		// alongside mImgBtnList, so both must keep ten entries in the same order.
		mDataBoxList.add(mLayGeneralDataBox);
		mDataBoxList.add(mLayP1DataBox);
		mDataBoxList.add(mLayP2DataBox);
		mDataBoxList.add(mLayP3DataBox);
		mDataBoxList.add(mLayP4DataBox);
		mDataBoxList.add(mLayP5DataBox);
		mDataBoxList.add(mLayP6DataBox);
		mDataBoxList.add(mLayP7DataBox);
		mDataBoxList.add(mLayP8DataBox);
		mDataBoxList.add(mLayP9DataBox);
		
		// ImageView
		mImgBtnList = new ArrayList<>();
		mImgBtnList.add(mGeOpnClsBtn);
		mImgBtnList.add(mP1OpnClsBtn);
		mImgBtnList.add(mP2OpnClsBtn);
		mImgBtnList.add(mP3OpnClsBtn);
		mImgBtnList.add(mP4OpnClsBtn);
		mImgBtnList.add(mP5OpnClsBtn);
		mImgBtnList.add(mP6OpnClsBtn);
		mImgBtnList.add(mP7OpnClsBtn);
		mImgBtnList.add(mP8OpnClsBtn);
		mImgBtnList.add(mP9OpnClsBtn);
		
		// TextView
		mPBirthDateList = new ArrayList<>();
		// Passenger-only lists have nine entries, with passenger n at index n-1, one lower than in
		// the box lists.
		mPBirthDateList.add(mP1BirthDateTextView);
		mPBirthDateList.add(mP2BirthDateTextView);
		mPBirthDateList.add(mP3BirthDateTextView);
		mPBirthDateList.add(mP4BirthDateTextView);
		mPBirthDateList.add(mP5BirthDateTextView);
		mPBirthDateList.add(mP6BirthDateTextView);
		mPBirthDateList.add(mP7BirthDateTextView);
		mPBirthDateList.add(mP8BirthDateTextView);
		mPBirthDateList.add(mP9BirthDateTextView);
		
		// Spinner
		mPSpnTitleList = new ArrayList<>();
		mPSpnTitleList.add(mP1SpnTitle);
		mPSpnTitleList.add(mP2SpnTitle);
		mPSpnTitleList.add(mP3SpnTitle);
		mPSpnTitleList.add(mP4SpnTitle);
		mPSpnTitleList.add(mP5SpnTitle);
		mPSpnTitleList.add(mP6SpnTitle);
		mPSpnTitleList.add(mP7SpnTitle);
		mPSpnTitleList.add(mP8SpnTitle);
		mPSpnTitleList.add(mP9SpnTitle);
		
		mPSpnVisaTypeList = new ArrayList<>();
		mPSpnVisaTypeList.add(mP1SpnVisaType);
		mPSpnVisaTypeList.add(mP2SpnVisaType);
		mPSpnVisaTypeList.add(mP3SpnVisaType);
		mPSpnVisaTypeList.add(mP4SpnVisaType);
		mPSpnVisaTypeList.add(mP5SpnVisaType);
		mPSpnVisaTypeList.add(mP6SpnVisaType);
		mPSpnVisaTypeList.add(mP7SpnVisaType);
		mPSpnVisaTypeList.add(mP8SpnVisaType);
		mPSpnVisaTypeList.add(mP9SpnVisaType);
		
		// EditText
		mPEnNamList = new ArrayList<>();
		mPEnNamList.add(mP1EnNameEditText);
		mPEnNamList.add(mP2EnNameEditText);
		mPEnNamList.add(mP3EnNameEditText);
		mPEnNamList.add(mP4EnNameEditText);
		mPEnNamList.add(mP5EnNameEditText);
		mPEnNamList.add(mP6EnNameEditText);
		mPEnNamList.add(mP7EnNameEditText);
		mPEnNamList.add(mP8EnNameEditText);
		mPEnNamList.add(mP9EnNameEditText);
		
		mPEnFamilyList = new ArrayList<>();
		mPEnFamilyList.add(mP1EnFamilyEditText);
		mPEnFamilyList.add(mP2EnFamilyEditText);
		mPEnFamilyList.add(mP3EnFamilyEditText);
		mPEnFamilyList.add(mP4EnFamilyEditText);
		mPEnFamilyList.add(mP5EnFamilyEditText);
		mPEnFamilyList.add(mP6EnFamilyEditText);
		mPEnFamilyList.add(mP7EnFamilyEditText);
		mPEnFamilyList.add(mP8EnFamilyEditText);
		mPEnFamilyList.add(mP9EnFamilyEditText);
		
		mPPassNumberList = new ArrayList<>();
		mPPassNumberList.add(mP1PassNumberEditText);
		mPPassNumberList.add(mP2PassNumberEditText);
		mPPassNumberList.add(mP3PassNumberEditText);
		mPPassNumberList.add(mP4PassNumberEditText);
		mPPassNumberList.add(mP5PassNumberEditText);
		mPPassNumberList.add(mP6PassNumberEditText);
		mPPassNumberList.add(mP7PassNumberEditText);
		mPPassNumberList.add(mP8PassNumberEditText);
		mPPassNumberList.add(mP9PassNumberEditText);
		
		mPNationalCodeList = new ArrayList<>();
		mPNationalCodeList.add(mP1NationalCodeEditText);
		mPNationalCodeList.add(mP2NationalCodeEditText);
		mPNationalCodeList.add(mP3NationalCodeEditText);
		mPNationalCodeList.add(mP4NationalCodeEditText);
		mPNationalCodeList.add(mP5NationalCodeEditText);
		mPNationalCodeList.add(mP6NationalCodeEditText);
		mPNationalCodeList.add(mP7NationalCodeEditText);
		mPNationalCodeList.add(mP8NationalCodeEditText);
		mPNationalCodeList.add(mP9NationalCodeEditText);
		
		mPFaNameList = new ArrayList<>();
		mPFaNameList.add(mP1FaNameEditText);
		mPFaNameList.add(mP2FaNameEditText);
		mPFaNameList.add(mP3FaNameEditText);
		mPFaNameList.add(mP4FaNameEditText);
		mPFaNameList.add(mP5FaNameEditText);
		mPFaNameList.add(mP6FaNameEditText);
		mPFaNameList.add(mP7FaNameEditText);
		mPFaNameList.add(mP8FaNameEditText);
		mPFaNameList.add(mP9FaNameEditText);
		
		mPFaFamilyList = new ArrayList<>();
		mPFaFamilyList.add(mP1FaFamilyEditTex);
		mPFaFamilyList.add(mP2FaFamilyEditTex);
		mPFaFamilyList.add(mP3FaFamilyEditTex);
		mPFaFamilyList.add(mP4FaFamilyEditTex);
		mPFaFamilyList.add(mP5FaFamilyEditTex);
		mPFaFamilyList.add(mP6FaFamilyEditTex);
		mPFaFamilyList.add(mP7FaFamilyEditTex);
		mPFaFamilyList.add(mP8FaFamilyEditTex);
		mPFaFamilyList.add(mP9FaFamilyEditTex);
		
		// Open First Box---------------------------------------------------
		openBox(0);
		
		// Populate Date Of Birth
		switch (key){
			// Birth dates are copied from the search's passenger list into the TextViews, and
			// postInsPassengerParams later reads them back from these views.
			case 6:
				for (int i = 0; i < mPersonNumber; i++)
					mPBirthDateList.get(i).setText(mFoInsPassengerList.get(i).getBirthdate());
				break;
			case 7:
				for (int i = 0; i < mPersonNumber; i++)
					mPBirthDateList.get(i).setText(mDoInsPassengerList.get(i).getBirthdate());
				break;
		}
		
		// Populate Spinner Title
		final String[] titles = {" آقا ", " خانوم "};
		// One adapter is shared by all nine title spinners, and position 0 makes the first entry
		// (GENDER_MALE) the default. postInsPassengerParams matches these exact strings, including
		// their padding spaces, so changing either side breaks the mapping.
		final ArrayAdapter<String> adapter_title_spn = new ArrayAdapter<String>(getActivity(), R.layout.row_spn2, titles);
		adapter_title_spn.setDropDownViewResource(R.layout.row_spn_dropdown);
		
		mP1SpnTitle.setAdapter(adapter_title_spn);
		mP1SpnTitle.setSelection(0);
		mP2SpnTitle.setAdapter(adapter_title_spn);
		mP2SpnTitle.setSelection(0);
		mP3SpnTitle.setAdapter(adapter_title_spn);
		mP3SpnTitle.setSelection(0);
		mP4SpnTitle.setAdapter(adapter_title_spn);
		mP4SpnTitle.setSelection(0);
		mP5SpnTitle.setAdapter(adapter_title_spn);
		mP5SpnTitle.setSelection(0);
		mP6SpnTitle.setAdapter(adapter_title_spn);
		mP6SpnTitle.setSelection(0);
		mP7SpnTitle.setAdapter(adapter_title_spn);
		mP7SpnTitle.setSelection(0);
		mP8SpnTitle.setAdapter(adapter_title_spn);
		mP8SpnTitle.setSelection(0);
		mP9SpnTitle.setAdapter(adapter_title_spn);
		mP9SpnTitle.setSelection(0);
		
		// Populate Spinner Visa Type
		final String[] visa_type = {" یکبار ورود ", " چندبار ورود "};
		// The visa adapter is shared the same way, and the default position 0 maps to
		// VISA_TYPE_ONE_ENTRY. These strings, too, are matched character for character when the
		// rows are built.
		final ArrayAdapter<String> adapter_visa_type_spn = new ArrayAdapter<String>(getActivity(), R.layout.row_spn2, visa_type);
		adapter_visa_type_spn.setDropDownViewResource(R.layout.row_spn_dropdown);
		
		mP1SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP1SpnVisaType.setSelection(0);
		mP2SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP2SpnVisaType.setSelection(0);
		mP3SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP3SpnVisaType.setSelection(0);
		mP4SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP4SpnVisaType.setSelection(0);
		mP5SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP5SpnVisaType.setSelection(0);
		mP6SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP6SpnVisaType.setSelection(0);
		mP7SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP7SpnVisaType.setSelection(0);
		mP8SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP8SpnVisaType.setSelection(0);
		mP9SpnVisaType.setAdapter(adapter_visa_type_spn);
		mP9SpnVisaType.setSelection(0);
		
		// Setup DomesticInsuranceForm
		
		if (KEY_TYPE == 7) {
			// Vehicle Type-----------------
			final String[] vehicle_type = {"هواپیما", "وسیله نقلیه جاده ای", "قطار", "کشتی"};
			// The order of entries here decides serviceId: postInsPassengerParams matches these
			// exact strings to positions 0 to 3, then maps those to the VEHICLE_ID constants.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_spn2, vehicle_type);
			adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
			mSpnVehicleType.setAdapter(adapter);
			mSpnVehicleType.setSelection(0);
			
			// Duration Trip----------------
			mOrigin.setText(mDoInsData.getDuration());
			
			// Zone---------------------
			final String[] zone = {"طرح یک", "طرح دو", "طرح سه", "طرح چهار"};
			// The zone spinner is only checked for a non-empty selection in checkInsField. Its
			// value is not read into either request.
			ArrayAdapter<String> adap = new ArrayAdapter<String>(getActivity(), R.layout.row_spn2, zone);
			adap.setDropDownViewResource(R.layout.row_spn_dropdown);
			mSpnZone.setAdapter(adap);
			mSpnZone.setSelection(0);
			
		}
	}
	
	// InitViews//////////////////////////////////////////////////////////////////////////////////////
	private void initViews(View view){
		// Images--------------------------------------
		mGeneralBoxImg = view.findViewById(R.id.img_error);
		// Binds every widget by id. This must finish before setupView copies these fields into its
		// lists and before setOnClick attaches listeners to them.
		mP1BoxImg = view.findViewById(R.id.data_box_img_state_p);
		mP2BoxImg = view.findViewById(R.id.data_box_img_state_p2);
		mP3BoxImg = view.findViewById(R.id.data_box_img_state_p3);
		mP4BoxImg = view.findViewById(R.id.data_box_img_state_p4);
		mP5BoxImg = view.findViewById(R.id.data_box_img_state_p5);
		mP6BoxImg = view.findViewById(R.id.data_box_img_state_p6);
		mP7BoxImg = view.findViewById(R.id.data_box_img_state_p7);
		mP8BoxImg = view.findViewById(R.id.data_box_img_state_p8);
		mP9BoxImg = view.findViewById(R.id.data_box_img_state_p9);
		
		// Passenger Fields ------------------
		mP1BirthDateTextView = view.findViewById(R.id.txt_birth_date_p1);
		mP1SpnTitle = view.findViewById(R.id.spn_title_p1);
		mP1SpnVisaType = view.findViewById(R.id.spn_visa_type_p1);
		mP1EnNameEditText = view.findViewById(R.id.edit_name_en_p1);
		mP1EnFamilyEditText = view.findViewById(R.id.edit_family_en_p1);
		mP1PassNumberEditText = view.findViewById(R.id.edit_pass_number_p1);
		mP1NationalCodeEditText = view.findViewById(R.id.edit_national_code_p1);
		mP1FaNameEditText = view.findViewById(R.id.edit_name_fa_p1);
		mP1FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p1);
		
		mP2BirthDateTextView = view.findViewById(R.id.txt_birth_date_p2);
		mP2SpnTitle = view.findViewById(R.id.spn_title_p2);
		mP2SpnVisaType = view.findViewById(R.id.spn_visa_type_p2);
		mP2EnNameEditText = view.findViewById(R.id.edit_name_en_p2);
		mP2EnFamilyEditText = view.findViewById(R.id.edit_family_en_p2);
		mP2PassNumberEditText = view.findViewById(R.id.edit_pass_number_p2);
		mP2NationalCodeEditText = view.findViewById(R.id.edit_national_code_p2);
		mP2FaNameEditText = view.findViewById(R.id.edit_name_fa_p2);
		mP2FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p2);
		
		mP3BirthDateTextView = view.findViewById(R.id.txt_birth_date_p3);
		mP3SpnTitle = view.findViewById(R.id.spn_title_p3);
		mP3SpnVisaType = view.findViewById(R.id.spn_visa_type_p3);
		mP3EnNameEditText = view.findViewById(R.id.edit_name_en_p3);
		mP3EnFamilyEditText = view.findViewById(R.id.edit_family_en_p3);
		mP3PassNumberEditText = view.findViewById(R.id.edit_pass_number_p3);
		mP3NationalCodeEditText = view.findViewById(R.id.edit_national_code_p3);
		mP3FaNameEditText = view.findViewById(R.id.edit_name_fa_p3);
		mP3FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p3);
		
		mP4BirthDateTextView = view.findViewById(R.id.txt_birth_date_p4);
		mP4SpnTitle = view.findViewById(R.id.spn_title_p4);
		mP4SpnVisaType = view.findViewById(R.id.spn_visa_type_p4);
		mP4EnNameEditText = view.findViewById(R.id.edit_name_en_p4);
		mP4EnFamilyEditText = view.findViewById(R.id.edit_family_en_p4);
		mP4PassNumberEditText = view.findViewById(R.id.edit_pass_number_p4);
		mP4NationalCodeEditText = view.findViewById(R.id.edit_national_code_p4);
		mP4FaNameEditText = view.findViewById(R.id.edit_name_fa_p4);
		mP4FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p4);
		
		mP5BirthDateTextView = view.findViewById(R.id.txt_birth_date_p5);
		mP5SpnTitle = view.findViewById(R.id.spn_title_p5);
		mP5SpnVisaType = view.findViewById(R.id.spn_visa_type_p5);
		mP5EnNameEditText = view.findViewById(R.id.edit_name_en_p5);
		mP5EnFamilyEditText = view.findViewById(R.id.edit_family_en_p5);
		mP5PassNumberEditText = view.findViewById(R.id.edit_pass_number_p5);
		mP5NationalCodeEditText = view.findViewById(R.id.edit_national_code_p5);
		mP5FaNameEditText = view.findViewById(R.id.edit_name_fa_p5);
		mP5FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p5);
		
		mP6BirthDateTextView = view.findViewById(R.id.txt_birth_date_p6);
		mP6SpnTitle = view.findViewById(R.id.spn_title_p6);
		mP6SpnVisaType = view.findViewById(R.id.spn_visa_type_p6);
		mP6EnNameEditText = view.findViewById(R.id.edit_name_en_p6);
		mP6EnFamilyEditText = view.findViewById(R.id.edit_family_en_p6);
		mP6PassNumberEditText = view.findViewById(R.id.edit_pass_number_p6);
		mP6NationalCodeEditText = view.findViewById(R.id.edit_national_code_p6);
		mP6FaNameEditText = view.findViewById(R.id.edit_name_fa_p6);
		mP6FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p6);
		
		mP7BirthDateTextView = view.findViewById(R.id.txt_birth_date_p7);
		mP7SpnTitle = view.findViewById(R.id.spn_title_p7);
		mP7SpnVisaType = view.findViewById(R.id.spn_visa_type_p7);
		mP7EnNameEditText = view.findViewById(R.id.edit_name_en_p7);
		mP7EnFamilyEditText = view.findViewById(R.id.edit_family_en_p7);
		mP7PassNumberEditText = view.findViewById(R.id.edit_pass_number_p7);
		mP7NationalCodeEditText = view.findViewById(R.id.edit_national_code_p7);
		mP7FaNameEditText = view.findViewById(R.id.edit_name_fa_p7);
		mP7FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p7);
		
		mP8BirthDateTextView = view.findViewById(R.id.txt_birth_date_p8);
		mP8SpnTitle = view.findViewById(R.id.spn_title_p8);
		mP8SpnVisaType = view.findViewById(R.id.spn_visa_type_p8);
		mP8EnNameEditText = view.findViewById(R.id.edit_name_en_p8);
		mP8EnFamilyEditText = view.findViewById(R.id.edit_family_en_p8);
		mP8PassNumberEditText = view.findViewById(R.id.edit_pass_number_p8);
		mP8NationalCodeEditText = view.findViewById(R.id.edit_national_code_p8);
		mP8FaNameEditText = view.findViewById(R.id.edit_name_fa_p8);
		mP8FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p8);
		
		mP9BirthDateTextView = view.findViewById(R.id.txt_birth_date_p9);
		mP9SpnTitle = view.findViewById(R.id.spn_title_p9);
		mP9SpnVisaType = view.findViewById(R.id.spn_visa_type_p9);
		mP9EnNameEditText = view.findViewById(R.id.edit_name_en_p9);
		mP9EnFamilyEditText = view.findViewById(R.id.edit_family_en_p9);
		mP9PassNumberEditText = view.findViewById(R.id.edit_pass_number_p9);
		mP9NationalCodeEditText = view.findViewById(R.id.edit_national_code_p9);
		mP9FaNameEditText = view.findViewById(R.id.edit_name_fa_p9);
		mP9FaFamilyEditTex = view.findViewById(R.id.edit_family_fa_p9);
		
		// Phone Part------------------------------------
		mCountryPhoneCode = view.findViewById(R.id.country_phone_code);
		mPhoneNumber = view.findViewById(R.id.phone_number);
		mEmailAddress = view.findViewById(R.id.edit_email_address);
		
		// Duration Trip Part-----------------------------
		mStartTripDate = view.findViewById(R.id.txt_flight_number);
		mSpnVehicleType = view.findViewById(R.id.spn_vehicle_type);
		mOrigin = view.findViewById(R.id.txt_origin_trip);
		mSpnZone = view.findViewById(R.id.spn_zone);
		mLaySpnVehicleType = view.findViewById(R.id.lay_spn_vehicle_type);
		mLayTxtDurationTrip = view.findViewById(R.id.lay_txt_duration_trip);
		mLaySpnZone = view.findViewById(R.id.lay_spn_zone);
		mLayOrigin = view.findViewById(R.id.lay_txt_origin);
		
		// Destination Part--------------------------
		mLayDes1 = view.findViewById(R.id.lay_destination_1);
		mLayDes2 = view.findViewById(R.id.lay_destination_2);
		mLayDes3 = view.findViewById(R.id.lay_destination_3);
		mLayDes4 = view.findViewById(R.id.lay_destination_4);
		mLayDes5 = view.findViewById(R.id.lay_destination_5);
		mLayDes6 = view.findViewById(R.id.lay_destination_6);
		
		mTxtDestination1 = view.findViewById(R.id.txt_destination1);
		mTxtDestination2 = view.findViewById(R.id.txt_destination2);
		mTxtDestination3 = view.findViewById(R.id.txt_destination3);
		mTxtDestination4 = view.findViewById(R.id.txt_destination4);
		mTxtDestination5 = view.findViewById(R.id.txt_destination5);
		mTxtDestination6 = view.findViewById(R.id.txt_destination6);
		
		mRemoveDes1 = view.findViewById(R.id.btn_remove_des_1);
		mRemoveDes2 = view.findViewById(R.id.btn_remove_des_2);
		mRemoveDes3 = view.findViewById(R.id.btn_remove_des_3);
		mRemoveDes4 = view.findViewById(R.id.btn_remove_des_4);
		mRemoveDes5 = view.findViewById(R.id.btn_remove_des_5);
		mRemoveDes6 = view.findViewById(R.id.btn_remove_des_6);
		
		mAddDestination = view.findViewById(R.id.add_destination_btn);
		
		// Insurance Status Information Part
		imgInsLogoItem = view.findViewById(R.id.img_ins_logo_item);
		txtInsuranceTypeFa = view.findViewById(R.id.txt_insurance_type_fa);
		txtInsuranceTypeEn = view.findViewById(R.id.txt_insurance_type_en);
		txtInsurancePrice = view.findViewById(R.id.txt_insurance_price);
		
		// Layouts
		mLayGeneralDataBox = view.findViewById(R.id.lay_general_data_box);
		mLayP1DataBox = view.findViewById(R.id.lay_data_box_p1);
		mLayP2DataBox = view.findViewById(R.id.lay_data_box_p2);
		mLayP3DataBox = view.findViewById(R.id.lay_data_box_p3);
		mLayP4DataBox = view.findViewById(R.id.lay_data_box_p4);
		mLayP5DataBox = view.findViewById(R.id.lay_data_box_p5);
		mLayP6DataBox = view.findViewById(R.id.lay_data_box_p6);
		mLayP7DataBox = view.findViewById(R.id.lay_data_box_p7);
		mLayP8DataBox = view.findViewById(R.id.lay_data_box_p8);
		mLayP9DataBox = view.findViewById(R.id.lay_data_box_p9);
		
		// Open/Close Buttons---------------------------------
		mGeOpnClsBtn = view.findViewById(R.id.general_data_box_opn_cls);
		mP1OpnClsBtn = view.findViewById(R.id.data_box_opn_cls1);
		mP2OpnClsBtn = view.findViewById(R.id.data_box_opn_cls2);
		mP3OpnClsBtn = view.findViewById(R.id.data_box_opn_cls3);
		mP4OpnClsBtn = view.findViewById(R.id.data_box_opn_cls4);
		mP5OpnClsBtn = view.findViewById(R.id.data_box_opn_cls5);
		mP6OpnClsBtn = view.findViewById(R.id.data_box_opn_cls6);
		mP7OpnClsBtn = view.findViewById(R.id.data_box_opn_cls7);
		mP8OpnClsBtn = view.findViewById(R.id.data_box_opn_cls8);
		mP9OpnClsBtn = view.findViewById(R.id.data_box_opn_cls9);
		
		// RelativeLayouts--------------------------------
		mP1Layout = view.findViewById(R.id.p1_box);
		mP2Layout = view.findViewById(R.id.p2_box);
		mP3Layout = view.findViewById(R.id.p3_box);
		mP4Layout = view.findViewById(R.id.p4_box);
		mP5Layout = view.findViewById(R.id.p5_box);
		mP6Layout = view.findViewById(R.id.p6_box);
		mP7Layout = view.findViewById(R.id.p7_box);
		mP8Layout = view.findViewById(R.id.p8_box);
		mP9Layout = view.findViewById(R.id.p9_box);
		
		// Register Part-----------------------------------
		mLayStartDate = view.findViewById(R.id.lay_start_date);
		mLayFormInsSubmit = view.findViewById(R.id.lay_form_ins_next);
	}
	
	// SetOnClick/////////////////////////////////////////////////////////////////////////////////////
	@RequiresApi(api = Build.VERSION_CODES.N)
	private void setOnClick(){
		
		// GeneralBox Open/Close
		mGeOpnClsBtn.setOnClickListener( v -> {
			// Each arrow toggles its own box based on the box's current visibility. Opening goes
			// through openBox, which closes every box first, so at most one box is open at a time;
			// closing affects only this box.
			if(mLayGeneralDataBox.getVisibility() == View.VISIBLE)
				closeBox(0);
			else
				openBox(0);
		});
		
		// P1 Open/Close
		mP1OpnClsBtn.setOnClickListener( v -> {
			if(mLayP1DataBox.getVisibility() == View.VISIBLE)
				closeBox(1);
			else
				openBox(1);
		});
		
		// P2 Open/Close
		mP2OpnClsBtn.setOnClickListener( v -> {
			if(mLayP2DataBox.getVisibility() == View.VISIBLE)
				closeBox(2);
			else
				openBox(2);
		});
		
		// P3 Open/Close
		mP3OpnClsBtn.setOnClickListener( v -> {
			if(mLayP3DataBox.getVisibility() == View.VISIBLE)
				closeBox(3);
			else
				openBox(3);
		});
		
		// P4 Open/Close
		mP4OpnClsBtn.setOnClickListener( v -> {
			if(mLayP4DataBox.getVisibility() == View.VISIBLE)
				closeBox(4);
			else
				openBox(4);
		});
		
		// P5 Open/Close
		mP5OpnClsBtn.setOnClickListener( v -> {
			if(mLayP5DataBox.getVisibility() == View.VISIBLE)
				closeBox(5);
			else
				openBox(5);
		});
		
		// P6 Open/Close
		mP6OpnClsBtn.setOnClickListener( v -> {
			if(mLayP6DataBox.getVisibility() == View.VISIBLE)
				closeBox(6);
			else
				openBox(6);
		});
		
		// P7 Open/Close
		mP7OpnClsBtn.setOnClickListener( v -> {
			if(mLayP7DataBox.getVisibility() == View.VISIBLE)
				closeBox(7);
			else
				openBox(7);
		});
		
		// P8 Open/Close
		mP8OpnClsBtn.setOnClickListener( v -> {
			if(mLayP8DataBox.getVisibility() == View.VISIBLE)
				closeBox(8);
			else
				openBox(8);
		});
		
		// P9 Open/Close
		mP9OpnClsBtn.setOnClickListener( v -> {
			if(mLayP9DataBox.getVisibility() == View.VISIBLE)
				closeBox(9);
			else
				openBox(9);
		});
		
		//==============================================================================
		// Start Date
		mLayStartDate.setOnClickListener(v -> {
			// A new calendar set to the current time seeds the picker's initial date and also the
			// minimum date set below.
			myCalendar = Calendar.getInstance();
			// On selection the calendar moves to the picked day, which is formatted as yyyy-MM-dd
			// with the US locale so the digits stay ASCII. Both requests send this text as the
			// start date.
			DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				String myFormat = "yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mStartTripDate.setText(sdf.format(myCalendar.getTime()));
			};
			
			DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, myCalendar
					.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
					myCalendar.get(Calendar.DAY_OF_MONTH));
			// The minimum is set after show(), from the calendar before any selection changes it:
			// now plus 1000*60*60*24 = 86,400,000 ms.
			datePickerDialog.show();
			// Earliest selectable date is tomorrow
			datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis() + (1000 * 60 * 60 * 24));
		});
		
		//==============================================================================
		
		// Origin
		mOrigin.setOnClickListener(view -> startActivityForResult(SearchActivity.newIntent(getActivity(),
				Const.DO_INSURANCE, ORIGIN, getResources().getString(R.string.origin),
				R.drawable.ic_location), REQUEST_CODE_SELECT_CITY));
		
		// Destination
		mAddDestination.setOnClickListener(v -> startActivityForResult(SearchActivity.newIntent(getActivity(),
				Const.DO_INSURANCE, DESTINATION, getResources().getString(R.string.destination),
				R.drawable.ic_location), REQUEST_CODE_SELECT_CITY));
		
		// Remove Destination
		mRemoveDes1.setOnClickListener(v -> {
			// Removing row 1 brings the add button back, since a slot is now free. It drops id 0
			// if present, then moves the text of rows 2 to 6 up one place while each next row's
			// text is non-null. For example, rows A, B, C become B, C and an empty third row, and
			// the ids shrink from three to two the same way.
			mAddDestination.setVisibility(View.VISIBLE);
			if (mDestinationCitys.size() > 0) mDestinationCitys.remove(0);
			// Destination 1
			mTxtDestination1.setText(null);
			
			// Destination 2
			if(mTxtDestination2.getText() != null){
				mTxtDestination1.setText(mTxtDestination2.getText());
				mTxtDestination2.setText(null);
				
				// Destination 3
				if(mTxtDestination3.getText() != null){
					mTxtDestination2.setText(mTxtDestination3.getText());
					mTxtDestination3.setText(null);
					
					// Destination 4
					if(mTxtDestination4.getText() != null){
						mTxtDestination3.setText(mTxtDestination4.getText());
						mTxtDestination4.setText(null);
						
						// Destination 5
						if(mTxtDestination5.getText() != null){
							mTxtDestination4.setText(mTxtDestination5.getText());
							mTxtDestination5.setText(null);
							
							// Destination 6
							if(mTxtDestination6.getText() != null){
								mTxtDestination5.setText(mTxtDestination6.getText());
								mTxtDestination6.setText(null);
							}
						}
					}
				}
			}
			// Hides every row from the first empty text onward.
			setupLayDesVisibility();
		});
		
		// Remove Destination 2
		mRemoveDes2.setOnClickListener(v -> {
			// The same shift as for row 1, starting at row 2. The size check keeps remove(1) from
			// throwing when there are fewer ids than rows.
			mAddDestination.setVisibility(View.VISIBLE);
			if (mDestinationCitys.size() > 1) mDestinationCitys.remove(1);
			// Destination 2
			mTxtDestination2.setText(null);
			
			// Destination 3
			if(mTxtDestination3.getText() != null){
				mTxtDestination2.setText(mTxtDestination3.getText());
				mTxtDestination3.setText(null);
				
				// Destination 4
				if(mTxtDestination4.getText() != null){
					mTxtDestination3.setText(mTxtDestination4.getText());
					mTxtDestination4.setText(null);
					
					// Destination 5
					if(mTxtDestination5.getText() != null){
						mTxtDestination4.setText(mTxtDestination5.getText());
						mTxtDestination5.setText(null);
						
						// Destination 6
						if(mTxtDestination6.getText() != null){
							mTxtDestination5.setText(mTxtDestination6.getText());
							mTxtDestination6.setText(null);
						}
					}
				}
			}
			setupLayDesVisibility();
		});
		
		// Remove Destination 3
		mRemoveDes3.setOnClickListener(v -> {
			mAddDestination.setVisibility(View.VISIBLE);
			// The id at index 2 is removed only if at least three ids exist.
			if (mDestinationCitys.size() > 2) mDestinationCitys.remove(2);
			// Destination 3
			mTxtDestination3.setText(null);
			
			// Destination 4
			if(mTxtDestination4.getText() != null){
				mTxtDestination3.setText(mTxtDestination4.getText());
				mTxtDestination4.setText(null);
				
				// Destination 5
				if(mTxtDestination5.getText() != null){
					mTxtDestination4.setText(mTxtDestination5.getText());
					mTxtDestination5.setText(null);
					
					// Destination 6
					if(mTxtDestination6.getText() != null){
						mTxtDestination5.setText(mTxtDestination6.getText());
						mTxtDestination6.setText(null);
					}
				}
			}
			setupLayDesVisibility();
		});
		
		// Remove Destination 4
		mRemoveDes4.setOnClickListener(v -> {
			mAddDestination.setVisibility(View.VISIBLE);
			// The id at index 3 is removed only if at least four ids exist.
			if (mDestinationCitys.size() > 3) mDestinationCitys.remove(3);
			// Destination 4
			mTxtDestination4.setText(null);
			
			// Destination 5
			if(mTxtDestination5.getText() != null){
				mTxtDestination4.setText(mTxtDestination5.getText());
				mTxtDestination5.setText(null);
				
				// Destination 6
				if(mTxtDestination6.getText() != null){
					mTxtDestination5.setText(mTxtDestination6.getText());
					mTxtDestination6.setText(null);
				}
			}
			setupLayDesVisibility();
		});
		
		// Remove Destination 5
		mRemoveDes5.setOnClickListener(v -> {
			// Only rows 5 and 6 are involved: row 6's text moves into row 5.
			mAddDestination.setVisibility(View.VISIBLE);
			if (mDestinationCitys.size() > 4) mDestinationCitys.remove(4);
			// Destination 5
			mTxtDestination5.setText(null);
			
			if(mTxtDestination6.getText() != null){
				mTxtDestination5.setText(mTxtDestination6.getText());
				mTxtDestination6.setText(null);
			}
			setupLayDesVisibility();
		});
		
		// Remove Destination 6
		mRemoveDes6.setOnClickListener(view -> {
			// The last row has nothing after it, so only its text and its id are cleared.
			mAddDestination.setVisibility(View.VISIBLE);
			if (mDestinationCitys.size() > 5) mDestinationCitys.remove(5);
			mTxtDestination6.setText(null);
			setupLayDesVisibility();
		});
		
		//Submit btn---------------------------
		mLayFormInsSubmit.setOnClickListener(v -> mView.submitInsBtnClicked(KEY_TYPE));
	}
	
	// SetupLayDesVisibility ================================================
	private void setupLayDesVisibility() {
		// A row stays visible only if it and every row before it have text. Each empty row hides
		// itself and all later rows, so texts A, empty, C leave rows 2 to 6 hidden even though row
		// 3 has text. This method only hides rows; setSelectedDoInsCity is what shows them.
		if (mTxtDestination1.getText().equals("")) {
			mLayDes1.setVisibility(View.GONE);
			mLayDes2.setVisibility(View.GONE);
			mLayDes3.setVisibility(View.GONE);
			mLayDes4.setVisibility(View.GONE);
			mLayDes5.setVisibility(View.GONE);
			mLayDes6.setVisibility(View.GONE);
		}
		if (mTxtDestination2.getText().equals("")) {
			mLayDes2.setVisibility(View.GONE);
			mLayDes3.setVisibility(View.GONE);
			mLayDes4.setVisibility(View.GONE);
			mLayDes5.setVisibility(View.GONE);
			mLayDes6.setVisibility(View.GONE);
		}
		if (mTxtDestination3.getText().equals("")) {
			mLayDes3.setVisibility(View.GONE);
			mLayDes4.setVisibility(View.GONE);
			mLayDes5.setVisibility(View.GONE);
			mLayDes6.setVisibility(View.GONE);
		}
		if (mTxtDestination4.getText().equals("")) {
			mLayDes4.setVisibility(View.GONE);
			mLayDes5.setVisibility(View.GONE);
			mLayDes6.setVisibility(View.GONE);
		}
		if (mTxtDestination5.getText().equals("")) {
			mLayDes5.setVisibility(View.GONE);
			mLayDes6.setVisibility(View.GONE);
		}
		if (mTxtDestination6.getText().equals("")) {
			mLayDes6.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onAttachInsItemSelected(RspFoInsSearch.Result result, List<RspFoInsSearch.Passenger> passengerList) {
		// Swaps only the foreign passenger list reference. mPersonNumber, the visible boxes and
		// the header price keep the values computed from the earlier list.
		mFoInsPassengerList = passengerList;
	}
	
	// Send Passengers Data to Submit/////////////////////////////////////////////////////////////////////
	@Override
	public void postInsPassengerParams(int key, boolean isReSelect) {
		// Defaults used when a spinner string matches no case. They are declared outside the loop,
		// so a passenger with no match keeps the previous passenger's values. serviceId stays -1
		// for foreign cover.
		int visaType = 1,
				titleType = 1,
				serviceId = -1;
		// On a first post, both row lists are emptied and refilled with add. On reselect, rows are
		// replaced by index with set, which needs lists already holding mPersonNumber rows from an
		// earlier post.
		if (!isReSelect) { mFoInsDataList.clear(); mDoInsDataList.clear(); }
		// One pass per visible passenger; when mPersonNumber is zero, nothing is built or posted.
		for (int i = 0 ; i < mPersonNumber; i++) {
			String enName = "", enFamily = "", faName = "", faFmaliy = "", dateOfBirth = "",
					passportNumber = "";
			
			// Widgets for passenger i+1, each taken from the same index of the parallel lists.
			EditText enNameList = mPEnNamList.get(i);
			EditText enFamilyList = mPEnFamilyList.get(i);
			EditText faNameList = mPFaNameList.get(i);
			EditText faFamilyList = mPFaFamilyList.get(i);
			EditText passportNumberList = mPPassNumberList.get(i);
			EditText nationalCodeList = mPNationalCodeList.get(i);
			TextView dateOfBirthList = mPBirthDateList.get(i);
			Spinner visaTypeSpinnerList = mPSpnVisaTypeList.get(i);
			Spinner titleSpinnerList = mPSpnTitleList.get(i);
			
			// A two-step mapping: the selected string picks a position, and the position picks the
			// constant. For example, the second visa entry gives index 1 and then
			// VISA_TYPE_MULTIPLE_ENTRY, which is 2.
			String visaTypeSpn = visaTypeSpinnerList.getSelectedItem().toString();
			int visaTypeIndex = -1;
			switch (visaTypeSpn) {
				case " یکبار ورود ": visaTypeIndex = 0;
					break;
				case " چندبار ورود ": visaTypeIndex = 1;
					break;
			}
			switch (visaTypeIndex) {
				case 0: visaType = VISA_TYPE_ONE_ENTRY;
					break;
				case 1: visaType = VISA_TYPE_MULTIPLE_ENTRY;
					break;
			}
			
			// All passengers share the vehicle spinner, so serviceId is recomputed with the same
			// result on every pass. For example, the third entry gives position 2 and then
			// VEHICLE_ID_TRAIN, which is 28.
			if (key == 7) {
				String vehicleTypeSpn = mSpnVehicleType.getSelectedItem().toString();
				switch (vehicleTypeSpn) {
					case "هواپیما": serviceId = 0;
						break;
					case "وسیله نقلیه جاده ای": serviceId = 1;
						break;
					case "قطار": serviceId = 2;
						break;
					case "کشتی": serviceId = 3;
						break;
				}
				switch (serviceId) {
					case 0: serviceId = VEHICLE_ID_PLANE;
						break;
					case 1: serviceId = VEHICLE_ID_ROAD;
						break;
					case 2: serviceId = VEHICLE_ID_TRAIN;
						break;
					case 3: serviceId = VEHICLE_ID_SHIP;
						break;
				}
			}
			
			// Title mapping follows the same pattern: the first entry yields GENDER_MALE (1) and
			// the second GENDER_FEMALE (0).
			String titleSpnSelected = titleSpinnerList.getSelectedItem().toString();
			int titleIndex = -1;
			switch (titleSpnSelected) {
				case " آقا ": titleIndex = 0;
					break;
				case " خانوم ": titleIndex = 1;
					break;
			}
			switch (titleIndex) {
				case 0: titleType = GENDER_MALE;
					break;
				case 1: titleType = GENDER_FEMALE;
					break;
			}
			
			// Free-text fields are read as typed, without trimming. dateOfBirth comes from the
			// birth-date TextView filled in setupView.
			enName = enNameList.getText().toString();
			enFamily = enFamilyList.getText().toString();
			faName = faNameList.getText().toString();
			faFmaliy = faFamilyList.getText().toString();
			dateOfBirth = dateOfBirthList.getText().toString();
			passportNumber = passportNumberList.getText().toString();
			// Long.parseLong throws NumberFormatException on an empty or non-numeric national
			// code, so this method must only run after checkInsField has returned true.
			long nationalCodePax = Long.parseLong(nationalCodeList.getText().toString());
			
			switch (key) {
				case 7:
					// Domestic rows carry only faName, faFmaliy, titleType, dateOfBirth and
					// nationalCodePax. The English names, passport number and visaType are read
					// but not used here.
					ReqDoInsReserve.Passenger data = new ReqDoInsReserve.Passenger(
							faName,
							faFmaliy,
							titleType,
							dateOfBirth,
							nationalCodePax);
					if (isReSelect)
						mDoInsDataList.set(i, data);
					else
						mDoInsDataList.add(data);
					
					// Posted once, after the last passenger is added.
					ReqDoInsReserve req = new ReqDoInsReserve(
							mEmailAddress.getText().toString(),
							mPhoneNumber.getText().toString(),
							Integer.parseInt(mDoInsResult.getSessionId()),
							mDoInsResult.getId(),
							mStartTripDate.getText().toString(),
							mDoInsDataList,
							serviceId,
							mOriginCityId,
							mDestinationCitys);
					if (i == mPersonNumber - 1) mView.postDoInsRequestParams(req);
					break;
				case 6:
					
					// Foreign rows carry all nine values, including visaType and the passport
					// number.
					ReqFoInsReserve.data foData = new ReqFoInsReserve.data(
							enName,
							enFamily,
							faName,
							faFmaliy,
							visaType,
							titleType,
							dateOfBirth,
							passportNumber,
							nationalCodePax);
					
					// Same rule as for the domestic rows: add on a first post, set by index on
					// reselect.
					if (isReSelect)
						mFoInsDataList.set(i, foData);
					else
						mFoInsDataList.add(foData);
					
					// Rebuilt on each pass like the domestic request, but without the email,
					// phone, service id or city ids. Only the final pass posts it.
					ReqFoInsReserve foInsReserve = new ReqFoInsReserve(
							Integer.parseInt(mFoInsResult.getSessionId()),
							mFoInsResult.getId(),
							mStartTripDate.getText().toString(),
							mFoInsDataList);
					
					if (i == mPersonNumber - 1) mView.postFoInsRequestParams(foInsReserve);
					
					break;
			}
		}
	}
	
	// CheckInsField ==========================================================
	@Override
	public boolean checkInsField(int key) {
		// status starts true and only ever turns false. Checking continues after a failure, so
		// every failing box gets the error icon.
		boolean status = true;
		
		// Covers box 0 plus one box per passenger; with mPersonNumber 2, i runs 0, 1, 2. Boxes of
		// hidden passengers keep whatever icon they already had.
		for(int i=0; i<mPersonNumber+1; i++) {
			// Each checked box is first marked success; setBoxStateIcon overwrites that with the
			// error icon if a field is missing.
			mImgBoxList.get(i).setImageResource(R.drawable.success);
			
			switch (i) {
				case 0:
					// Foreign cover needs a phone number, email and start date. Domestic cover
					// also needs vehicle and zone selections, an origin and at least the first
					// destination. Only the general box is opened when it fails.
					if (key == 6) {
						if (mPhoneNumber.getText().toString().equals("") ||
								mEmailAddress.getText().toString().equals("") ||
								mStartTripDate.getText().toString().equals("")) {
							status = false;
							openBox(i);
							setBoxStateIcon(i);
							Log.i(TAG, "checkInsField: " + i);
						}
					} else if (key == 7) {
						if (mPhoneNumber.getText().toString().equals("") ||
								mEmailAddress.getText().toString().equals("") ||
								mStartTripDate.getText().toString().equals("") ||
								mSpnVehicleType.getSelectedItem().toString().equals("") ||
								mOrigin.getText().toString().equals("") ||
								mSpnZone.getSelectedItem().toString().equals("") ||
								mTxtDestination1.getText().toString().equals("")) {
							status = false;
							openBox(i);
							setBoxStateIcon(i);
							Log.i(TAG, "checkInsField: " + i);
						}
					}
					break;
				// Passenger boxes 1 to 9 run the same test on list index i-1, for both keys: the
				// English name and family, passport number, national code and fa name and family
				// must all be non-empty. The birth date and spinners are not checked.
				case 1:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 2:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 3:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 4:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 5:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				case 6:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 7:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 8:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
				
				case 9:
					if ( mPEnNamList.get(i-1).getText().toString().equals("") ||
							mPEnFamilyList.get(i-1).getText().toString().equals("") ||
							mPPassNumberList.get(i-1).getText().toString().equals("") ||
							mPNationalCodeList.get(i-1).getText().toString().equals("") ||
							mPFaNameList.get(i-1).getText().toString().equals("") ||
							mPFaFamilyList.get(i-1).getText().toString().equals("") ) {
						status = false;
						setBoxStateIcon(i);
						Log.i(TAG, "checkInsField: " + i);
					}
					break;
			}
		}
		
		// Every box is closed before returning, including any opened above, so the icons are the
		// visible result of the check.
		closeAllBox();
		
		return status;
	}
	
	@Override
	public void setSelectedDoInsCity(RspDoInsCityList.Result selectedCity) {
		// The label is the province, a bar, then the fa name; province P with name N gives P | N.
		// Duplicate checks compare these labels, not city ids.
		String mSelectedCity = selectedCity.getProvince() + " | " + selectedCity.getNameFa();
		
		// mFieldName must already have been set by onActivityResult, since a null value throws
		// here. ORIGIN replaces the origin text and id outright, with no duplicate check against
		// the destinations.
		if (mFieldName.equals(ORIGIN)) {
			mOrigin.setText(mSelectedCity);
			mOriginCityId = selectedCity.getId();
		} else if (mFieldName.equals(DESTINATION)) {
			// A destination fills the first row whose text is empty. It is rejected with a toast
			// if its label matches the origin or any filled row before it. The id is inserted at
			// the row's index, which keeps mDestinationCitys aligned with the rows as long as
			// earlier rows are filled.
			if (mTxtDestination1.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					mLayDes1.setVisibility(View.VISIBLE);
					mTxtDestination1.setText(mSelectedCity);
					mDestinationCitys.add(0, selectedCity.getId());
				}
				
			} else if (mTxtDestination2.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination1.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					mLayDes2.setVisibility(View.VISIBLE);
					mTxtDestination2.setText(mSelectedCity);
					mDestinationCitys.add(1, selectedCity.getId());
				}
				
			} else if (mTxtDestination3.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination1.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination2.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					mLayDes3.setVisibility(View.VISIBLE);
					mTxtDestination3.setText(mSelectedCity);
					mDestinationCitys.add(2, selectedCity.getId());
				}
				
			} else if (mTxtDestination4.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination1.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination2.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination3.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					mLayDes4.setVisibility(View.VISIBLE);
					mTxtDestination4.setText(mSelectedCity);
					mDestinationCitys.add(3, selectedCity.getId());
				}
				
			} else if (mTxtDestination5.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination1.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination2.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination3.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination4.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					mLayDes5.setVisibility(View.VISIBLE);
					mTxtDestination5.setText(mSelectedCity);
					mDestinationCitys.add(4, selectedCity.getId());
				}
				
			} else if (mTxtDestination6.getText().equals("")) {
				if (mSelectedCity.equals(mOrigin.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination1.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination2.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination3.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination4.getText().toString()) ||
						mSelectedCity.equals(mTxtDestination5.getText().toString()))
					Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG).show();
				else {
					// Filling the sixth row hides the add button; any remove handler shows it
					// again.
					mLayDes6.setVisibility(View.VISIBLE);
					mTxtDestination6.setText(mSelectedCity);
					mAddDestination.setVisibility(View.GONE);
					mDestinationCitys.add(5, selectedCity.getId());
				}
			} else
				Toast.makeText(getContext(), " حداکثر 6 مقصد قابل انتخاب است!", Toast.LENGTH_LONG).show();
			
			// Hides any rows left with empty text after this change; it runs after both accepted
			// and rejected picks.
			setupLayDesVisibility();
		}
	}
	
	/**
	 * Only sets the error icon; checkInsField sets the success icon before testing each box.
	 */
	private void setBoxStateIcon(int position) {
		mImgBoxList.get(position).setImageResource(R.drawable.error2);
	}
	
	// CreateRequestData ===============================================
	private ReqFoInsReserve.data CreateRequestData(){
		// Builds one foreign row from passenger 1's widgets only, using the same
		// string-to-position-to-constant mapping as postInsPassengerParams. The national code must
		// parse as a long, or Long.parseLong throws.
		int passengerGender = 1,
				passengerVisaType = 1;
		
		String visaTypeSpn = mP1SpnVisaType.getSelectedItem().toString();
		int visaTypeIndex = -1;
		switch (visaTypeSpn) {
			case " یکبار ورود ": visaTypeIndex = 0;
				break;
			case " چندبار ورود ": visaTypeIndex = 1;
				break;
		}
		switch (visaTypeIndex) {
			case 0: passengerVisaType = VISA_TYPE_ONE_ENTRY;
				break;
			case 1: passengerVisaType = VISA_TYPE_MULTIPLE_ENTRY;
				break;
		}
		
		String titleSpn = mP1SpnTitle.getSelectedItem().toString();
		int titleIndex = -1;
		switch (titleSpn) {
			case " آقا ": titleIndex = 0;
				break;
			case " خانوم ": titleIndex = 1;
				break;
		}
		switch (titleIndex) {
			case 0: passengerGender = GENDER_MALE;
				break;
			case 1: passengerGender = GENDER_FEMALE;
				break;
		}
		
		String enNamePax = mP1EnNameEditText.getText().toString();
		String enFamilyPax = mP1EnFamilyEditText.getText().toString();
		String faNamePax = mP1FaNameEditText.getText().toString();
		String faFamilyPax = mP1FaFamilyEditTex.getText().toString();
		String birthdatePax = mP1BirthDateTextView.getText().toString();
		String passportNO = mP1PassNumberEditText.getText().toString();
		long nationalCodePax = Long.parseLong(mP1NationalCodeEditText.getText().toString());
		
		return new ReqFoInsReserve.data(
				enNamePax,
				enFamilyPax,
				faNamePax,
				faFamilyPax,
				passengerVisaType,
				passengerGender,
				birthdatePax,
				passportNO,
				nationalCodePax);
	}
	
	
	// Open and Close Boxes==========================================
	private void openBox(int position) {
		// Closing every box first keeps only one box open. position indexes both ten-entry lists,
		// so it must be in the range 0 to 9.
		closeAllBox();
		
		mDataBoxList.get(position).setVisibility(View.VISIBLE);
		mImgBtnList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
	}
	/**
	 * Closes only the given box and flips its arrow down, leaving the other boxes as they are.
	 */
	private void closeBox(int position) {
		mDataBoxList.get(position).setVisibility(View.GONE);
		mImgBtnList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
	}
	/**
	 * Loops over mDataBoxList's size and indexes mImgBtnList with the same i, so both lists must
	 * have the same length.
	 */
	private void closeAllBox() {
		for (int i=0; i < mDataBoxList.size(); i++) {
			mDataBoxList.get(i).setVisibility(View.GONE);
			mImgBtnList.get(i).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled picks, and results that carry no intent, leave the form unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (intent == null)
				return;
			
			switch (requestCode) {
				case REQUEST_CODE_SELECT_CITY:
					// City fields come from the result extras; a missing id extra gives -1.
					selectedCity = new RspDoInsCityList.Result(
							intent.getIntExtra("INC_CITY_ID", -1),
							intent.getStringExtra("INC_CITY_NAME_FA"),
							intent.getStringExtra("INC_CITY_NAME_EN"),
							intent.getStringExtra("INC_CITY_ABB"),
							intent.getStringExtra("INC_PROVINCE_ID"));
					// The picker's SUB_SERVICE_TYPE extra is stored here, before the city goes to
					// mView, so that later code can tell origin from destination.
					mFieldName = intent.getStringExtra("SUB_SERVICE_TYPE");
					// The city is not applied to the form here; it goes to mView, and
					// setSelectedDoInsCity is the method that writes a city into the form.
					mView.onDoInsSelectedReceived(selectedCity);
					break;
			}
		}
	}
}
