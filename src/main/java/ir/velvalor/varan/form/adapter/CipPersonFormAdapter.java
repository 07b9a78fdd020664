/*
 * Drives a RecyclerView form for reserving a CIP service. Row 0 is a general box for flight and
 * contact details, and each later row is one passenger box, indexed by position minus one into the
 * passenger type list and the CipPassenger list. Binding attaches TextWatchers, spinner listeners
 * and checkbox listeners that write edits straight into the shared CipPassenger objects and into
 * adapter fields. Per-position Boolean lists remember which box is expanded and which error marks
 * and red backgrounds to restore when a row is rebound, and only one box is open at a time. The
 * hosting form calls checkFiled to validate and then getRequestParams to receive the collected
 * data through postReqParams; search and time picker results come back through
 * postSelectedAirline, postSelectedLocation and getSelectedTime.
 */
package ir.velvalor.varan.form.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.form.model.CipPassenger;
import ir.velvalor.varan.form.preBook.model.CipFlightTypeBoxModel;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.other.timePickerFragment.ITimePickerFragmentToView;
import ir.velvalor.varan.other.timePickerFragment.TimePickerFragment;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Implements both the form-to-adapter callbacks and the time picker callback, so one instance
 * receives search results, validation requests and chosen times. Widget lists such as mDataBoxList
 * are filled by adapter position as rows bind, and the validation and box-closing methods read
 * them by index, so they expect every row to have been bound at least once.
 */
public class CipPersonFormAdapter extends RecyclerView.Adapter<CipPersonFormAdapter.VH> implements IForm.CipFormPersonToAdapter, ITimePickerFragmentToView {

    private static final int DEFAULT_VALUE_YEAR_SPN = 89;
    public static final int REQUEST_CODE_AIRLINE_NAME = 84;
    private static final int REQUEST_CODE_LOCATION_NAME = 82;
    /**
     * Key passed to singleUse for the import-button showcase, so the hint is tied to this ID
     * rather than to any one passenger row.
     */
    private static final String SHOWCASE_ID = "PASSENGER_LIST_BTN";
    private static final int Year_COUNT = 90;
    /**
     * Results of the last checkFiled run; both are reset to true at its start and set to false by
     * any failing check.
     */
    private boolean isGeneralDataOk;
    private boolean isPersonDataOk;
    /**
     * Code from the airline search result, sent in the reserve request; the display name is kept
     * separately in mAirline for the text field and the flight summary.
     */
    private String mAirLineCode;
    private String mAirline;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;
    /**
     * General-box widgets captured on the first bind of row 0, so getRequestParams can read the
     * current email, mobile and country code text without a holder.
     */
    private EditText mEditEmail;
    private EditText mEditFlightNumber;
    private EditText mEditMobile;
    /**
     * Set from the time field's text when the picker opens and again by getSelectedTime when a
     * time is chosen; passed unchanged to the request and the summary model.
     */
    private String mFlightTime;
    /**
     * Holder of the general box, stored when the airline or location field is tapped so a later
     * search result can be written into it; postSelectedAirline and postSelectedLocation need it
     * set first.
     */
    private VH mGenHolder;
    private ImageView mImgGenBoxError;
    private String mLocation;
    private String mLocationCode;
    private int mReqGender;
    private String mReqNat;
    /**
     * References to row 0's airline, place, time and country code views, read by checkFiled and
     * getRequestParams after that row has been bound.
     */
    private TextView mTxtAirline;
    private TextView mTxtCountryCode;
    private TextView mTxtOriDes;
    private TextView mTxtTime;
    /**
     * Last value returned by getItemViewType; the VH constructor reads it to decide which set of
     * view IDs to look up.
     */
    private int mViewType;
    /**
     * Validated copies of general fields: each watcher stores the text only while it passes its
     * check and resets the copy to empty otherwise, so checkFiled tests these strings rather than
     * the widgets.
     */
    private String mFlightNumber = "";
    private String mEmail = "";
    private String mFullMobileNumber = "";
    /**
     * Mobile number without the country code, expected to be exactly 10 characters and not
     * starting with 0.
     */
    private String mobile_number = "";
    /**
     * Both start true and are switched off in the constructor when the price list has no entry for
     * the service, which hides the matching option in passenger boxes.
     */
    private boolean haveWheelchairService = true;
    private boolean haveVisaService = true;
    /**
     * Highest adapter position bound so far; the one-time setup in onBindViewHolder runs only for
     * positions above it.
     */
    private int mLastPosition = -1;
    /**
     * Updated by the country code dialog together with the code text view; getRequestParams reads
     * the text view, not this field.
     */
    private String mCountryCode = "+98";
    /**
     * Fifteen Persian ordinal words used in box titles, indexed by a passenger's rank within its
     * own type, so the index runs from 0 to 14.
     */
    private String[] mPassengerNumbers = {"اول", "دوم", "سوم", "چهارم", "پنجم", "ششم", "هفتم", "هشتم", "نهم", "دهم", "یازدهم",
            "دوازدهم", "سیزدهم", "چهاردهم", "پانزدهم"};
    /**
     * Passenger counts per type from the caller; box titles subtract mAdt and mChd from the
     * position so children and infants are numbered from the first ordinal.
     */
    int mAdt = 0, mChd = 0, mInf = 0;
    /**
     * Contact details passed in to prefill the general box; when non-empty they also seed mEmail,
     * mFullMobileNumber and mobile_number during binding.
     */
    private String mUserEmail = "";
    private String mUserMobile = "";
    private String mUserMobileCode = "+98";
    /**
     * One entry per adapter position, with index 0 the general box; true means the data box is
     * expanded. Only the general box starts open.
     */
    private List<Boolean> mBoxVisibility = new ArrayList<>();
    /**
     * Per-position flag for a box's error icon, restored by setupDataBox when a row is rebound;
     * index 0 is the general box.
     */
    private List<Boolean> mBoxImgErrorVisibility = new ArrayList<>();
    /**
     * Indexed by passenger, that is position minus one; these start true so name, family and visa
     * number fields show the error background until they are edited.
     */
    private List<Boolean> mNameErrorVisibility = new ArrayList<>();
    private List<Boolean> mFamilyErrorVisibility = new ArrayList<>();
    private List<Boolean> mVisNumErrorVisibility = new ArrayList<>();
    /**
     * Shared with the caller: passenger box edits are written into these objects directly, and
     * getRequestParams reads them to build the request.
     */
    private List<CipPassenger> mCipPassengers = new ArrayList<>();
    /**
     * Error icon of each bound row, stored by adapter position; checkFiled shows or hides these
     * directly.
     */
    private List<ImageView> mImgErrors = new ArrayList<>();

    /**
     * These three together track the single expanded box; -1 and null mean that no box is open.
     */
    private int mLastOpenBoxIndex = -1;
    private LinearLayout mLastOpenDataBox = null;
    private ImageView mLastOpenImgOpnCls = null;
    /**
     * Set by checkFiled; from then on, clearing a passenger field shows its error at once instead
     * of waiting for the next validation.
     */
    private boolean isClickButton = false;
    /**
     * Error flags for general fields, true until the field gets text; setupDataBox uses them to
     * pick each field's background when row 0 is rebound.
     */
    private boolean mAirlineErrorVisibility = true;
    private boolean mOriDesErrorVisibility = true;
    private boolean mTimeErrorVisibility = true;
    private boolean mFlightNumberErrorVisibility = true;
    private boolean mMobileErrorVisibility = true;
    private boolean mEmailErrorVisibility = true;
    private final RecyclerView mRv;
    private Activity mActivity;
    private IForm.AdapterToCipFormPerson mCipForm;
    /**
     * Widgets of every bound row, stored by adapter position through putAt, so closeAllBox and
     * openGeneralBox can change boxes other than the one clicked.
     */
    private List<LinearLayout> mDataBoxList;
    private List<ImageView> mImgBtnList;
    private List<ImageView> mImgBoxList;
    private List<TextView> mTitleBoxList;
    private String[] mMonthNumber;
    private RspCipSearch.Result.Cip mCip;
    /**
     * Type code of each passenger in row order, ADT, CHD or INF; its size plus one is the item
     * count.
     */
    private List<String> mPassengerType;
    /**
     * Shown in the general box and sent with both the request and the summary model.
     */
    private String mCipDate;

    /**
     * Builds per-position state before any binding. mBoxVisibility is sized from adt + chd + inf
     * plus one, while the error lists are sized from cipPassengers, so the counts, cipPassengers
     * and passengerType are expected to agree. For example, 2 adults and 1 child give four box
     * flags, only the first one true.
     */
    public CipPersonFormAdapter(IForm.AdapterToCipFormPerson cipForm, Activity activity,
                                RspCipSearch.Result.Cip cip, List<String> passengerType, String cipDate,
                                String userMobile, String userEmail, String userMobileCode,
                                int adt, int chd, int inf, List<CipPassenger> cipPassengers, RecyclerView recyclerView) {
        mRv = recyclerView;
        mAdt = adt;
        mChd = chd;
        mInf = inf;
        mCipPassengers = cipPassengers;
        mBoxVisibility.add(true);
        for (int i = 0; i < mAdt + mChd + mInf; i++) {
            mBoxVisibility.add(false);
        }
        mActivity = activity;
        mCipForm = cipForm;
        mUserMobile = userMobile;
        mUserEmail = userEmail;
        mDataBoxList = new ArrayList<>();
        mImgBtnList = new ArrayList<>();
        mImgBoxList = new ArrayList<>();
        mTitleBoxList = new ArrayList<>();
        mUserMobileCode = userMobileCode;
        mMonthNumber = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        mCip = cip;
        mPassengerType = passengerType;
        mCipDate = cipDate;
        // A null visa or wheelchair price list means the service is not offered for this CIP,
        // which later hides that option in every passenger box.
        if (mCip.getPriceList().getVisaServices() == null)
            haveVisaService = false;
        if (mCip.getPriceList().getWheelchairs() == null)
            haveWheelchairService = false;

        // Index 0 is the general box; each passenger then adds one box flag and three field flags,
        // so box lists are offset by one from passenger lists.
        mBoxImgErrorVisibility.add(false);
        for (int i = 0; i < mCipPassengers.size(); i++) {
            mBoxImgErrorVisibility.add(false);
            mNameErrorVisibility.add(true);
            mFamilyErrorVisibility.add(true);
            mVisNumErrorVisibility.add(true);
        }
    }

    /**
     * Position 0 is the general box (type 0), and every other position is a passenger box (type
     * 1). The value is also cached in mViewType for the VH constructor; RecyclerView asks for the
     * type before creating a holder of that type, so the cached value matches the layout being
     * built.
     */
    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            mViewType = 0;
        } else {
            mViewType = 1;
        }
        return mViewType;
    }

    /**
     * Inflates the general or passenger layout by view type without attaching it to the parent,
     * because RecyclerView attaches item views itself.
     */
    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.adapter_cip_general_form, parent, false);
        } else {
            view = inflater.inflate(R.layout.adapter_cip_person_form, parent, false);
        }
        return new VH(view);
    }

    /**
     * Registers the row's widgets by position, runs one-time setup for new positions, restores box
     * and error state through setupDataBox, fills fields from stored data and then attaches
     * listeners. The method reads getAdapterPosition throughout rather than the position argument.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Registration comes first because setupDataBox reads this position's title view from
        // mTitleBoxList.
        putAt(mTitleBoxList, holder.getAdapterPosition(), holder.txtBoxTitle);
        putAt(mDataBoxList, holder.getAdapterPosition(), holder.layDataBox);
        putAt(mImgBtnList, holder.getAdapterPosition(), holder.imgOpnCls);
        putAt(mImgErrors, holder.getAdapterPosition(), holder.img_error);

        //this block run with every scroll when is on bottom of phone, because of that i use mLastPosition
        if (holder.getAdapterPosition() > mLastPosition) {
            mLastPosition = holder.getAdapterPosition();
            //bind general box
            if (holder.getItemViewType() == 0) {
                //setMobile & email user name for general box
                holder.editEmailAddress.setText(mUserEmail);
                holder.editMobileNumber.setText(mUserMobile);
                holder.txtCountryCode.setText(mUserMobileCode);
                mImgGenBoxError = holder.img_error;

                //share variables between methods
                mTxtAirline = holder.txtAirLine;
                mTxtOriDes = holder.txtOriginDestination;
                mTxtTime = holder.txtTime;
                mEditFlightNumber = holder.editFlightNumber;
                mEditEmail = holder.editEmailAddress;
                mEditMobile = holder.editMobileNumber;
                mTxtCountryCode = holder.txtCountryCode;

                //open first data box
                mLastOpenBoxIndex = holder.getAdapterPosition();
                mLastOpenDataBox = holder.layDataBox;
                mLastOpenImgOpnCls = holder.imgOpnCls;

                //set title origin destination
                switch (mCip.getFlightType()) {
                    // Inbound and outbound flights set different label and hint texts for the
                    // place and time fields; any other flight type keeps the layout's defaults.
                    case "inbound":
                        holder.originDestination.setText("مبدا");
                        holder.txtOriginDestination.setHint("مبدا مورد نظر را انتخاب کنید!");
                        holder.hourCome.setText("ساعت ورود");
                        break;
                    case "outbound":
                        holder.originDestination.setText("مقصد");
                        holder.txtOriginDestination.setHint("مقصد مورد نظر را انتخاب کنید!");
                        holder.hourCome.setText("ساعت خروج");
                        break;
                }
            }
            //show next page button when the last item is bound
            if (position == getItemCount() - 1) {
                // putAt can store a position only after every lower one, so reaching the last
                // position means all rows are registered in the widget lists that checkFiled and
                // closeAllBox index. This holds before the next-page button appears.
                mCipForm.showNextPageButton();
            }
        }
        // Runs on every bind because a recycled holder may still show another row's state; it also
        // sets holder.isINF, which the service block below reads.
        setupDataBox(holder);
        if (holder.getItemViewType() == 0) {
            //share userMobileNumber & UserEmail with general box
            if (!mUserMobile.equals("")) {
                // Strips the country code from the prefilled number; for "+98" followed by ten
                // digits, replace leaves the ten digits that the mobile check expects.
                mFullMobileNumber = mUserMobile;
                mobile_number = mFullMobileNumber.replace(mUserMobileCode, "");
                holder.editMobileNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (!mUserEmail.equals("")) {
                mEmail = mUserEmail;
                holder.editEmailAddress.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            // Restores search results after a rebind, because the text views keep nothing once a
            // holder is reused.
            if (mAirline != null) {
                holder.txtAirLine.setText(mAirline);
            }
            if (mLocation != null) {
                holder.txtOriginDestination.setText(mLocation);
            }
            holder.txtFlightDate.setText(mCipDate);
        } else {
            // Rebuilds both spinner adapters with item 0 selected before the stored gender and
            // nationality are applied below.
            setSpinner(holder, holder.getAdapterPosition());
            //fill data into spinners
            CipPassenger cipPassengers = mCipPassengers.get(holder.getAdapterPosition() - 1);
            holder.editName.setText(cipPassengers.getName());
            holder.editLastname.setText(cipPassengers.getFamily());
            // Gender 1 maps to spinner item 0 and gender 0 to item 1, the reverse of the index and
            // the same mapping the sex spinner listener uses; any other value keeps item 0.
            switch (cipPassengers.getGender()) {
                case 0:
                    holder.spnSex.setSelection(1);
                    break;
                case 1:
                    holder.spnSex.setSelection(0);
                    break;
            }
            // Nationality "ir" selects item 0 and "other" selects item 1. When visa service is
            // offered, "ir" hides and unchecks the visa option, while "other" shows it and
            // restores the stored visa choice and number.
            switch (cipPassengers.getNationality()) {
                case "ir":
                    holder.spnNational.setSelection(0);
                    if (haveVisaService) {
                        // INVISIBLE rather than GONE keeps the option's space in the service row.
                        holder.layVisaService.setVisibility(View.INVISIBLE);
                        holder.cbVisaService.setChecked(false);
                    }
                    break;
                case "other":
                        holder.spnNational.setSelection(1);
                        if (haveVisaService) {
                            holder.layService.setVisibility(View.VISIBLE);
                            holder.layVisaService.setVisibility(View.VISIBLE);
                            if (cipPassengers.getVisaService()) {
                                holder.cbVisaService.setChecked(true);
                                holder.layVisaNumber.setVisibility(View.VISIBLE);
                                holder.editVisaNumber.setText(cipPassengers.getVisaNumber());
                            } else {
                                holder.cbVisaService.setChecked(false);
                                holder.layVisaNumber.setVisibility(View.GONE);
                            }
                        }
                    break;
            }

            //InternationalVisa and wheel chair
            if (haveWheelchairService && !holder.isINF) {
                // Wheelchair is offered only when the price list has it and the row is not an
                // infant; isINF was set by setupDataBox earlier in this bind.
                holder.layService.setVisibility(View.VISIBLE);
                holder.layWheelchairService.setVisibility(View.VISIBLE);
                if (cipPassengers.getWheelchair()) {
                    holder.cbWheelChair.setChecked(true);
                } else {
                    holder.cbWheelChair.setChecked(false);
                }
            } else {
                // Without wheelchair, the whole service row is removed only when visa service is
                // also absent; otherwise the wheelchair slot stays invisible so the layout keeps
                // its shape.
                holder.layWheelchairService.setVisibility(View.INVISIBLE);
                if (!haveVisaService)
                    holder.layService.setVisibility(View.GONE);
            }
        }
        // The adapter position decides which listeners are attached: general-box listeners for row
        // 0, passenger listeners for the rest.
        onClick(holder, holder.getAdapterPosition());
    }

    /**
     * Shows the country code picker on the activity's fragment manager with tag COUNTRY_CODE; the
     * listener gets the chosen country and the dialog, and it dismisses the dialog itself.
     */
    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView listener, VH holder) {
        mCountryCodeDialogFragment = new CountryCodeDialogFragment().setOnItemSelectListener(listener);
        mCountryCodeDialogFragment.show(mActivity.getFragmentManager(), "COUNTRY_CODE");
    }

    /**
     * Stores item at index, replacing an existing entry or inserting it when index equals the
     * size. List.add throws IndexOutOfBoundsException when index is beyond the size, so a position
     * can be stored only after every lower position.
     */
    private <T> void putAt(List<T> list, int index, T item) {
        if (index < list.size()) {
            list.set(index, item);
        } else {
            list.add(index, item);
        }
    }

    /**
     * Attaches a toolbar toggle to every row, then the general-field listeners for row 0 or the
     * passenger-field listeners otherwise. Listeners call holder.getAdapterPosition when an event
     * fires, so they use the row's current position rather than the one at bind time.
     */
    private void onClick(final VH holder, int position) {
        // Accordion toggle: opening a box closes the one recorded in the last-open fields, so at
        // most one data box is expanded, and mBoxVisibility mirrors each change so rebinding shows
        // the same state.
        holder.layToolbar.setOnClickListener(v -> {
            Utils.hideKeyboard(mActivity);
            if (holder.layDataBox.getVisibility() == View.GONE) {
                mBoxVisibility.set(holder.getAdapterPosition(), true);
                holder.layDataBox.setVisibility(View.VISIBLE);
                holder.imgOpnCls.setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
                //hide last open
                if (mLastOpenBoxIndex != -1 && mLastOpenDataBox != null && mLastOpenImgOpnCls != null) {
                    // The previous box is closed through stored view references, which works even
                    // when that row is not the holder being clicked.
                    mBoxVisibility.set(mLastOpenBoxIndex, false);
                    mLastOpenDataBox.setVisibility(View.GONE);
                    mLastOpenImgOpnCls.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
                }
                mLastOpenBoxIndex = holder.getAdapterPosition();
                mLastOpenDataBox = holder.layDataBox;
                mLastOpenImgOpnCls = holder.imgOpnCls;

            } else {
                // Closing the open box leaves no box open, so the last-open references are
                // cleared.
                mBoxVisibility.set(holder.getAdapterPosition(), false);
                holder.layDataBox.setVisibility(View.GONE);
                holder.imgOpnCls.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
                mLastOpenBoxIndex = -1;
                mLastOpenDataBox = null;
                mLastOpenImgOpnCls = null;
            }
            // Brings the row just above the toggled box into view.
            mRv.scrollToPosition(holder.getAdapterPosition() - 1);
        });
        if (position == 0) {
            // The time field opens the picker; the chosen time reaches this adapter through
            // getSelectedTime.
            holder.txtTime.setOnClickListener(p -> {
                openTimePicker(holder, holder.txtTime);
            });
            // Airline and location are chosen in a search screen opened by the form; mGenHolder is
            // stored so the later postSelectedAirline or postSelectedLocation call can write into
            // this holder.
            holder.txtAirLine.setOnClickListener(v -> {
                mCipForm.goToSearchActivity("airline", mCip.getFlightType());
                mGenHolder = holder;
            });
            holder.txtOriginDestination.setOnClickListener(v -> {
                mGenHolder = holder;
                mCipForm.goToSearchActivity("location", mCip.getFlightType());
            });
            // The chosen code is shown with a leading plus and kept in mCountryCode;
            // getRequestParams builds the full number from the shown text.
            holder.txtCountryCode.setOnClickListener(v -> {
                openCountryCodeDialog((country, dialog) -> {
                    holder.txtCountryCode.setText("+" + country.getCode());
                    mCountryCode = "+" + country.getCode();
                    dialog.dismiss();
                }, holder);
            });
            // Each general-field watcher sets its own error flag and background, but clears the
            // box's error icon only when all other general fields also pass: non-empty airline,
            // place, time and flight number, a 10-character mobile not starting with 0, and a
            // valid email.
            holder.txtAirLine.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The flag depends only on whether the field is empty; setupDataBox reads it
                    // to restore the background when row 0 is rebound.
                    mAirlineErrorVisibility = s.toString().equals("");
                    if (!s.toString().equals("")) {
                        holder.txtAirLine.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        if (!holder.txtOriginDestination.getText().toString().equals("") &&
                                !holder.txtTime.getText().toString().equals("") && !holder.editFlightNumber.getText().toString().equals("") &&
                                !holder.editEmailAddress.getText().toString().equals("") &&
                                !holder.editMobileNumber.getText().toString().startsWith("0") &&
                                (holder.editMobileNumber.length() == 10) && Utils.isValidEmail(holder.editEmailAddress.getText().toString())) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }

                    } else {
                        holder.txtAirLine.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        // Index 0 is this row's own position, since this watcher is only attached
                        // to the general box.
                        mBoxImgErrorVisibility.set(0, true);
                    }
                }
            });
            // Same pattern as the airline watcher, with the place field being the one whose
            // emptiness sets the flag and background.
            holder.txtOriginDestination.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mOriDesErrorVisibility = s.toString().equals("");
                    if (!s.toString().equals("")) {
                        holder.txtOriginDestination.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        if (!holder.txtAirLine.getText().toString().equals("") &&
                                !holder.txtTime.getText().toString().equals("") && !holder.editFlightNumber.getText().toString().equals("") &&
                                !holder.editEmailAddress.getText().toString().equals("") &&
                                !holder.editMobileNumber.getText().toString().startsWith("0") &&
                                (holder.editMobileNumber.length() == 10) && Utils.isValidEmail(holder.editEmailAddress.getText().toString())) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }

                    } else {
                        holder.txtOriginDestination.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(0, true);
                    }
                }
            });
            // Same pattern again for the time field, whose text the picker flow fills.
            holder.txtTime.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mTimeErrorVisibility = s.toString().equals("");
                    if (!s.toString().equals("")) {
                        holder.txtTime.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        if (!holder.txtAirLine.getText().toString().equals("") &&
                                !holder.txtOriginDestination.getText().toString().equals("") && !holder.editFlightNumber.getText().toString().equals("") &&
                                !holder.editEmailAddress.getText().toString().equals("") &&
                                !holder.editMobileNumber.getText().toString().startsWith("0") &&
                                (holder.editMobileNumber.length() == 10) && Utils.isValidEmail(holder.editEmailAddress.getText().toString())) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }

                    } else {
                        holder.txtTime.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(0, true);
                    }
                }
            });
            // Flight number follows the same pattern but also keeps the text in mFlightNumber.
            holder.editFlightNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mFlightNumberErrorVisibility = s.toString().equals("");
                    if (!s.toString().equals("")) {
                        // mFlightNumber mirrors the field only while it is non-empty and is reset
                        // to empty otherwise; checkFiled, the request and the summary all read it.
                        mFlightNumber = s.toString();
                        holder.editFlightNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        if (!holder.txtAirLine.getText().toString().equals("") &&
                                !holder.txtOriginDestination.getText().toString().equals("") && !holder.txtTime.getText().toString().equals("") &&
                                !holder.editEmailAddress.getText().toString().equals("") &&
                                !holder.editMobileNumber.getText().toString().startsWith("0") &&
                                (holder.editMobileNumber.length() == 10) && Utils.isValidEmail(holder.editEmailAddress.getText().toString())) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }

                    } else {
                        mFlightNumber = "";
                        holder.editFlightNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(0, true);
                    }
                }
            });
            // The mobile watcher sets no error flag of its own; its background and the icon follow
            // the length and leading-digit rule directly.
            holder.editMobileNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Accepted only at exactly 10 characters not beginning with 0. Nine digits, or
                    // ten with a leading 0, clear mobile_number and mark the box. The number is
                    // stored without the country code.
                    if (!s.toString().startsWith("0") && s.toString().length() == 10) {
                        mobile_number = s.toString();
                        holder.editMobileNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));

                        if (!holder.txtAirLine.getText().toString().equals("") &&
                                !holder.txtOriginDestination.getText().toString().equals("") && !holder.txtTime.getText().toString().equals("") &&
                                !holder.editFlightNumber.getText().toString().equals("") &&
                                !holder.editEmailAddress.getText().toString().equals("") &&
                                (Utils.isValidEmail(holder.editEmailAddress.getText().toString()))) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }
                    } else {
                        mobile_number = "";
                        holder.editMobileNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), true);
                    }
                }
            });
            // The email watcher checks format with Utils.isValidEmail as well as emptiness before
            // storing the text.
            holder.editEmailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int size) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Email is kept only when it is non-empty and Utils.isValidEmail accepts it;
                    // otherwise mEmail is cleared so checkFiled fails on it.
                    if (!s.toString().equals("") && Utils.isValidEmail(s)) {
                        mEmail = s.toString();
                        holder.editEmailAddress.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));

                        if (!holder.txtAirLine.getText().toString().equals("") &&
                                !holder.txtOriginDestination.getText().toString().equals("") && !holder.txtTime.getText().toString().equals("") &&
                                !holder.editFlightNumber.getText().toString().equals("") &&
                                !holder.editMobileNumber.getText().toString().startsWith("0") &&
                                holder.editMobileNumber.length() == 10) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }


                    } else {
                        mEmail = "";
                        holder.editEmailAddress.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(0, true);
                    }
                }
            });
        } else {
            // Passenger watchers write each edit into the row's CipPassenger whether or not it is
            // valid. An empty field shows its error only after isClickButton is set. The box icon
            // clears once name and family are filled and, when the visa box is checked, the visa
            // number as well.
            holder.editName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Before the first validation, an empty name gets the normal background and a
                    // false flag, so boxes nobody has touched stay plain.
                    if (s.toString().equals("") && isClickButton) {
                        holder.editName.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        mNameErrorVisibility.set(holder.getAdapterPosition() - 1, true);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), true);
                        holder.img_error.setVisibility(View.VISIBLE);
                    } else {
                        holder.editName.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        mNameErrorVisibility.set(holder.getAdapterPosition() - 1, false);
                        if (!holder.editLastname.getText().toString().equals("")) {
                            if (holder.cbVisaService.isChecked()) {
                                if (!holder.editVisaNumber.getText().toString().equals("")) {
                                    holder.img_error.setVisibility(View.INVISIBLE);
                                    mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                                }
                            } else {
                                holder.img_error.setVisibility(View.INVISIBLE);
                                mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                            }
                        }
                    }
                    // The model is updated after the checks on every change, including a change to
                    // an empty string.
                    mCipPassengers.get(holder.getAdapterPosition() - 1).setName(s.toString());
                }
            });
            // Mirror of the name watcher for the family field, with the name field among the
            // conditions for clearing the icon.
            holder.editLastname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().equals("") && isClickButton) {
                        holder.editLastname.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        mFamilyErrorVisibility.set(holder.getAdapterPosition() - 1, true);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), true);
                        holder.img_error.setVisibility(View.VISIBLE);

                    } else {
                        holder.editLastname.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        mFamilyErrorVisibility.set(holder.getAdapterPosition() - 1, false);
                        if (!holder.editName.getText().toString().equals("")) {
                            if (holder.cbVisaService.isChecked()) {
                                if (!holder.editVisaNumber.getText().toString().equals("")) {
                                    holder.img_error.setVisibility(View.INVISIBLE);
                                    mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                                }
                            } else {
                                holder.img_error.setVisibility(View.INVISIBLE);
                                mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                            }
                        }
                    }
                    mCipPassengers.get(holder.getAdapterPosition() - 1).setFamily(s.toString());
                }
            });
            // The visa number watcher stores the value before checking it.
            holder.editVisaNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saved before the checks; the icon then clears on name and family alone,
                    // because a visa number is being entered.
                    mCipPassengers.get(holder.getAdapterPosition() - 1).setVisaNumber(s.toString());
                    if (s.toString().equals("") && isClickButton) {
                        holder.editVisaNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
                        mVisNumErrorVisibility.set(holder.getAdapterPosition() - 1, true);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), true);
                        holder.img_error.setVisibility(View.VISIBLE);
                    } else {
                        holder.editVisaNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
                        mVisNumErrorVisibility.set(holder.getAdapterPosition() - 1, false);
                        if (!holder.editName.getText().toString().equals("") && !holder.editLastname.getText().toString().equals("")) {
                            holder.img_error.setVisibility(View.INVISIBLE);
                            mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                        }
                    }
                }
            });
            // Item 0 stores "ir" and hides and unchecks the visa option; unchecking a checked box
            // fires the checkbox listener, which clears the passenger's visa flag and hides the
            // number field. Item 1 stores "other" and shows the visa option, left unchecked until
            // the user picks it.
            holder.spnNational.setOnItemSelectedListener((parent, view, position1, id) -> {
                switch (position1) {
                    case 0:
                        mCipPassengers.get(holder.getAdapterPosition() - 1).setNationality("ir");
                        if (haveVisaService) {
                            holder.layVisaService.setVisibility(View.INVISIBLE);
                            holder.cbVisaService.setChecked(false);
                        }
                        break;
                    case 1:
                        mCipPassengers.get(holder.getAdapterPosition() - 1).setNationality("other");
                            if (haveVisaService) {
                                holder.layService.setVisibility(View.VISIBLE);
                                holder.layVisaService.setVisibility(View.VISIBLE);
                            }
                        break;
                }
            });

            // Item 0 stores gender 1 and item 1 stores gender 0, the reversed mapping also used
            // when binding.
            holder.spnSex.setOnItemSelectedListener((parent, view, position12, id) -> {
                switch (position12) {
                    case 0:
                        mCipPassengers.get(holder.getAdapterPosition() - 1).setGender(1);
                        break;
                    case 1:
                        mCipPassengers.get(holder.getAdapterPosition() - 1).setGender(0);
                        break;
                }
            });
            // The wheelchair choice goes straight to the model, with no validation.
            holder.cbWheelChair.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mCipPassengers.get(holder.getAdapterPosition() - 1).setWheelchair(isChecked);
            });
            // Checking shows the visa number field and, once validation has been attempted with an
            // empty number, marks the box. Unchecking hides the field and clears the mark when
            // name and family are filled.
            holder.cbVisaService.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mCipPassengers.get(holder.getAdapterPosition() - 1).setVisaService(isChecked);
                if (isChecked) {
                    holder.layVisaNumber.setVisibility(View.VISIBLE);
                    if (holder.editVisaNumber.getText().toString().equals("") && isClickButton) {
                        holder.img_error.setVisibility(View.VISIBLE);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), true);
                    }
                } else {
                    holder.layVisaNumber.setVisibility(View.GONE);
                    if (!holder.editName.getText().toString().equals("") && !holder.editLastname.getText().toString().equals("")) {
                        holder.img_error.setVisibility(View.INVISIBLE);
                        mBoxImgErrorVisibility.set(holder.getAdapterPosition(), false);
                    }
                }
            });
            // The import icon asks the form to pick a saved passenger of this row's type, handing
            // over the holder that setSelectedPassenger fills.
            holder.import_ic.setOnClickListener(v -> {
                mCipForm.onClickImportPassenger(holder, mPassengerType.get(holder.getAdapterPosition() - 1));
            });
            // A showcase highlighting the import icon is built on every passenger bind, with a
            // delay of 1000 ms; the singleUse key decides whether it actually appears.
            new MaterialShowcaseView.Builder(mActivity)
                    .setTarget(holder.import_ic)
                    .setShapePadding(22)
                    .setTitleText("افزودن از لیست مسافران")
                    .setDismissText("متوجه شدم")
                    .setContentText("با استفاده از این دکمه می توانید به راحتی از لیست مسافران یک مسافر را انتخاب کنید")
                    .setDelay(1000)
                    .singleUse(SHOWCASE_ID) // provide a unique ID used to ensure it is only shown once
                    .show();
        }
    }

    /**
     * Reapplies stored state to a holder: expansion and arrow from mBoxVisibility, the error icon
     * from mBoxImgErrorVisibility, field backgrounds from the error flags, and the box title.
     * onBindViewHolder must store this position's title view first, because it is read back from
     * mTitleBoxList.
     */
    private void setupDataBox(final VH holder) {
        if (mBoxVisibility.get(holder.getAdapterPosition())) {
            holder.layDataBox.setVisibility(View.VISIBLE);
            holder.imgOpnCls.setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
        } else {
            holder.layDataBox.setVisibility(View.GONE);
            holder.imgOpnCls.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
        }
        if (mBoxImgErrorVisibility.get(holder.getAdapterPosition())) {
            holder.img_error.setVisibility(View.VISIBLE);
        } else {
            holder.img_error.setVisibility(View.INVISIBLE);
        }
        // The title view comes from the position-indexed list, not from the holder; the two refer
        // to the same view, because putAt stored it just before this call.
        TextView titleHead = mTitleBoxList.get(holder.getAdapterPosition());
        if (holder.getAdapterPosition() == 0) {
            titleHead.setText("اطلاعات ضروری");

            if (mAirlineErrorVisibility) {
                holder.txtAirLine.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.txtAirLine.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mOriDesErrorVisibility) {
                holder.txtOriginDestination.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.txtOriginDestination.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mTimeErrorVisibility) {
                holder.txtTime.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.txtTime.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mFlightNumberErrorVisibility) {
                holder.editFlightNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editFlightNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            // Mobile and email also check the current text: a mobile of 10 or more characters, or
            // a valid email, gets the normal background even while the flag is true.
            if (mMobileErrorVisibility && holder.editMobileNumber.getText().toString().length() < 10) {
                holder.editMobileNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editMobileNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mEmailErrorVisibility && !Utils.isValidEmail(holder.editEmailAddress.getText().toString())) {
                holder.editEmailAddress.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editEmailAddress.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
        } else {
            if (mNameErrorVisibility.get(holder.getAdapterPosition() - 1)) {
                holder.editName.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editName.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mFamilyErrorVisibility.get(holder.getAdapterPosition() - 1)) {
                holder.editLastname.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editLastname.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            if (mVisNumErrorVisibility.get(holder.getAdapterPosition() - 1)) {
                holder.editVisaNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.error_drawable));
            } else {
                holder.editVisaNumber.setBackground(mActivity.getResources().getDrawable(R.drawable.spn_drawable));
            }
            //title number counts within each passenger type
            String passengerType = mPassengerType.get(holder.getAdapterPosition() - 1);
            // Relies on mPassengerType listing adults, then children, then infants, so subtracting
            // the counts of earlier types gives each passenger's rank within its own type. With 2
            // adults, 1 child and 1 infant, positions 1 and 2 use ordinals 0 and 1, position 3
            // uses 3 - 1 - 2 = 0, and position 4 uses 4 - 1 - 2 - 1 = 0.
            switch (passengerType) {
                case "ADT":
                    holder.isINF = false;
                    titleHead.setText("مشخصات بزرگسال " + mPassengerNumbers[holder.getAdapterPosition() - 1]);
                    break;
                case "CHD":
                    holder.isINF = false;
                    titleHead.setText("مشخصات کودک " + mPassengerNumbers[holder.getAdapterPosition() - 1 - mAdt]);
                    break;
                case "INF":
                    holder.isINF = true;
                    // Infant rows start with the service row removed, and isINF keeps the
                    // wheelchair option off for them during the rest of the bind.
                    holder.layService.setVisibility(View.GONE);
                    titleHead.setText("مشخصات خردسال " + mPassengerNumbers[holder.getAdapterPosition() - 1 - mAdt - mChd]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One general box plus one box for each entry in the passenger type list.
     */
    @Override
    public int getItemCount() {
        return mPassengerType.size() + 1;
    }

    /**
     * Result of the airline search: the name is shown through mGenHolder, which the airline tap
     * must have stored, and the code is kept for the request. A null name leaves the field's text
     * as it was.
     */
    @Override
    public void postSelectedAirline(String airlineFa, String airLineCode) {
        mAirline = airlineFa;
        if (mAirline != null) {
            mGenHolder.txtAirLine.setText(mAirline);
        }
        mAirLineCode = airLineCode;
    }

    /**
     * Result of the location search: the display text is shown through mGenHolder and the IATA
     * code is kept for the request, as with the airline.
     */
    @Override
    public void postSelectedLocation(String originDes, String iata) {
        mLocation = originDes;
        if (mLocation != null) {
            mGenHolder.txtOriginDestination.setText(mLocation);
        }
        mLocationCode = iata;
    }

    /**
     * Validates the whole form, marks each failing box's icon directly through mImgErrors, and
     * returns true only when every passenger and every general field passes. It first collapses
     * all boxes and sets isClickButton, so clearing a passenger field later shows its error at
     * once. Needs every row to have been bound, since it indexes mImgErrors up to the passenger
     * count and reads the general widgets captured on row 0's first bind.
     */
    @Override
    public boolean checkFiled() {
        closeAllBox();
        isClickButton = true;
        isPersonDataOk = true;
        isGeneralDataOk = true;
        for (int i = 0; i < mCipPassengers.size(); i++) {
            boolean isError = false;
            CipPassenger passenger = mCipPassengers.get(i);
            // Hides the icon first so a box that now passes loses an earlier mark; any failing
            // check below shows it again, and isError records the outcome for rebinding.
            mImgErrors.get(i + 1).setVisibility(View.INVISIBLE);
            if (passenger.getName().equals("")) {
                isPersonDataOk = false;
                isError = true;
                mImgErrors.get(i + 1).setVisibility(View.VISIBLE);
            }
            if (passenger.getFamily().equals("")) {
                isPersonDataOk = false;
                isError = true;
                mImgErrors.get(i + 1).setVisibility(View.VISIBLE);
            }
            // A visa number is required only when the CIP offers visa service and the passenger
            // has ticked it.
            if (haveVisaService) {
                if (passenger.getVisaService()) {
                    if (passenger.getVisaNumber().equals("")) {
                        isPersonDataOk = false;
                        isError = true;
                        mImgErrors.get(i + 1).setVisibility(View.VISIBLE);
                    }
                }
            }
            // Stores the outcome at the box's adapter position, the passenger index plus one, so
            // setupDataBox shows the same icon after a rebind.
            mBoxImgErrorVisibility.set(i + 1, isError);
        }
        // General checks read the validated copies for flight number, mobile and email, but the
        // widgets themselves for airline, place and time.
        mImgErrors.get(0).setVisibility(View.INVISIBLE);
        if (mTxtAirline.getText().toString().equals("")) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        if (mTxtOriDes.getText().toString().equals("")) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        if (mTxtTime.getText().toString().equals("")) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        if (mFlightNumber.equals("")) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        // Mobile passes only at exactly 10 characters not starting with 0, the same rule the
        // mobile watcher applies.
        if (mobile_number.length() != 10 || mobile_number.startsWith("0")) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        if (!Utils.isValidEmail(mEmail)) {
            isGeneralDataOk = false;
            mImgErrors.get(0).setVisibility(View.VISIBLE);
        }
        // Both groups are checked in full before returning, so every failing box is marked, not
        // just the first one found.
        return (isGeneralDataOk && isPersonDataOk);
    }


    /**
     * Converts each CipPassenger into a request passenger in row order, with a birth date derived
     * from its type, then sends the flight and contact data to the form through postReqParams.
     * Email and the full mobile number are re-read from the general widgets here, the mobile as
     * the shown country code text followed by the entered digits.
     */
    @Override
    public void getRequestParams() {
        List<ReqCipReserve.Passenger> passengers = new ArrayList<>();
        for (int i = 0; i < mPassengerType.size(); i++) {
            CipPassenger cipPassenger = mCipPassengers.get(i);
            ReqCipReserve.Passenger passenger = new ReqCipReserve.Passenger(cipPassenger.getName(),
                    cipPassenger.getFamily(), cipPassenger.getNationality(), cipPassenger.getGender(),
                    getBirthday(i), cipPassenger.getWheelchair(), cipPassenger.getVisaService(),
                    cipPassenger.getVisaNumber());
            passengers.add(passenger);
        }
        mEmail = mEditEmail.getText().toString();
        mFullMobileNumber = mTxtCountryCode.getText().toString() + mEditMobile.getText().toString();
        mCipForm.postReqParams(mCipDate, mAirLineCode, mFlightNumber, mFlightTime, mEmail, mFullMobileNumber, mLocationCode, passengers);
    }

    /**
     * Packs the chosen airline, flight number, place, date and time together with the CIP's flight
     * and trip types into a CipFlightTypeBoxModel. Airline and place stay null until a search
     * result arrives.
     */
    @Override
    public CipFlightTypeBoxModel getFlightDataBoxParams() {
        return new CipFlightTypeBoxModel(mAirline, mFlightNumber, mLocation, mCipDate, mFlightTime, mCip.getFlightType(), mCip.getTripType());
    }

    /**
     * Fills a passenger box from a saved Passenger: sex "1" selects item 0 and "0" selects item 1,
     * the getName_fa and getLastname_fa values go into the name fields, and the nationality text
     * selects the spinner item with the same text in setSpinner. Other values leave the spinners
     * as they were, and the attached listeners and watchers copy the new values into the row's
     * CipPassenger.
     */
    @Override
    public void setSelectedPassenger(VH holder, Passenger passenger) {
        switch (passenger.getSex()) {
            case "1":
                holder.spnSex.setSelection(0);
                break;
            case "0":
                holder.spnSex.setSelection(1);
                break;
        }
        holder.editName.setText(passenger.getName_fa());
        holder.editLastname.setText(passenger.getLastname_fa());

        String mobileNumber = passenger.getCountry_code() + passenger.getMobile_number();
        //set national
        switch (passenger.getNationality()) {
            case "ایرانی":
                holder.spnNational.setSelection(0);
                break;
            case "غیر ایرانی":
                holder.spnNational.setSelection(1);
                break;
        }
    }

    /**
     * Builds a "year-01-01" string from the passenger's type and the current year Y. Integer
     * division makes CHD give Y - 8, because 2Y - 15 is odd and the half is dropped, and INF give
     * Y - 1; ADT gives (Y + 1916) / 2. A type outside the three cases keeps result 0 and returns
     * "0-01-01".
     */
    private String getBirthday(int position) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int result = 0;
        String passengerType = mPassengerType.get(position);
        //middle year of each passenger type's age range
        switch (passengerType) {
            case "ADT":
                result = ((year - 13) + 1929) / 2;
                break;
            case "CHD":
                result = ((year - 3) + (year - 12)) / 2;
                break;
            case "INF":
                result = (year + (year - 2)) / 2;
                break;
        }
        return (result + "-01-01");
    }

    /**
     * Time picker callback; stores the chosen time for the request and the summary without
     * touching the time field.
     */
    @Override
    public void getSelectedTime(String passengerTime) {
        mFlightTime = passengerTime;
    }

    /**
     * Registers this adapter as the picker's callback before showing it on the activity's fragment
     * manager, then copies the time field's current text into mFlightTime so that value stands
     * until the picker reports a new one.
     */
    private void openTimePicker(VH holder, TextView textView) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.OnAttachView(this);
        timePickerFragment.show(mActivity.getFragmentManager(), "TimePicker");
        mFlightTime = textView.getText().toString();
    }

    /**
     * Holds widgets for either layout, but only the set matching the view type is looked up, so
     * general fields are null in passenger holders and passenger fields are null in the general
     * holder. isINF is reset on every bind by setupDataBox.
     */
    public class VH extends RecyclerView.ViewHolder {

        //general item declaration
        private TextView hourCome;
        private TextView originDestination;
        private RelativeLayout layToolbar;
        private LinearLayout layDataBox;
        private ImageView imgOpnCls;
        private TextView txtTime;
        private TextView txtAirLine;
        private TextView txtOriginDestination;
        private EditText editFlightNumber;
        private TextView txtBoxTitle;
        private TextView txtFlightDate;
        private EditText editMobileNumber;
        private EditText editEmailAddress;
        private TextView txtCountryCode;
        private ImageView img_error;
        private boolean isINF;


        //person item declaration
        private Spinner spnSex;
        private Spinner spnNational;
        private EditText editName;
        private EditText editLastname;
        private LinearLayout layService;
        private LinearLayout layWheelchairService;
        private LinearLayout layVisaService;
        private LinearLayout layVisaNumber;
        private CheckBox cbVisaService;
        private CheckBox cbWheelChair;
        private EditText editVisaNumber;
        private ImageView import_ic;

        public VH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // mViewType was set by the getItemViewType call that came before this holder's
            // creation, and it chooses the matching set of view IDs.
            if (mViewType == 0) {
                layToolbar = (RelativeLayout) itemView.findViewById(R.id.general_data_box_toolbar);
                layDataBox = (LinearLayout) itemView.findViewById(R.id.lay_general_data_box);
                imgOpnCls = (ImageView) itemView.findViewById(R.id.general_data_box_opn_cls);
                txtTime = (TextView) itemView.findViewById(R.id.txt_hour_come_);
                txtAirLine = (TextView) itemView.findViewById(R.id.txt_airline);
                txtOriginDestination = (TextView) itemView.findViewById(R.id.txt_origin_destination);
                originDestination = (TextView) itemView.findViewById(R.id.title_origin_destination);
                hourCome = (TextView) itemView.findViewById(R.id.hour_come);
                editFlightNumber = (EditText) itemView.findViewById(R.id.edit_flight_number);
                txtBoxTitle = (TextView) itemView.findViewById(R.id.person_form_title);
                txtFlightDate = (TextView) itemView.findViewById(R.id.txt_flight_date);
                editMobileNumber = (EditText) itemView.findViewById(R.id.edit_phone_number);
                editEmailAddress = (EditText) itemView.findViewById(R.id.edit_email_address);
                txtCountryCode = (TextView) itemView.findViewById(R.id.country_phone_code);
                img_error = (ImageView) itemView.findViewById(R.id.img_error);
            } else {
                layToolbar = (RelativeLayout) itemView.findViewById(R.id.data_box_toolbar_p);
                layDataBox = (LinearLayout) itemView.findViewById(R.id.lay_data_box_p);
                imgOpnCls = (ImageView) itemView.findViewById(R.id.data_box_opn_cls);
                spnSex = (Spinner) itemView.findViewById(R.id.spn_sex);
                spnNational = (Spinner) itemView.findViewById(R.id.spn_nationality);
                txtBoxTitle = (TextView) itemView.findViewById(R.id.person_form_title);
                //person declaration
                editName = (EditText) itemView.findViewById(R.id.edit_name);
                editLastname = (EditText) itemView.findViewById(R.id.edit_family);
                layService = (LinearLayout) itemView.findViewById(R.id.lay_service);
                layWheelchairService = (LinearLayout) itemView.findViewById(R.id.lay_wheelchair);
                layVisaService = (LinearLayout) itemView.findViewById(R.id.lay_visa_service);
                layVisaNumber = (LinearLayout) itemView.findViewById(R.id.lay_visa_number);
                cbVisaService = (CheckBox) itemView.findViewById(R.id.cb_visa_service);
                cbWheelChair = (CheckBox) itemView.findViewById(R.id.cb_wheelchair);
                editVisaNumber = (EditText) itemView.findViewById(R.id.edit_visa_number);
                img_error = (ImageView) itemView.findViewById(R.id.img_error);
                import_ic = (ImageView) itemView.findViewById(R.id.import_ic);
            }
        }
    }

    /**
     * Gives a passenger row fresh sex and nationality adapters with item 0 selected; the binding
     * code and the listeners rely on this item order for their gender and nationality mappings.
     */
    private void setSpinner(final VH holder, int position) {
        String[] spnSex = {"آقا", "خانم"};
        ArrayAdapter<String> adapterSex = new ArrayAdapter<>(holder.itemView.getContext(), R.layout.row_spn2, spnSex);
        adapterSex.setDropDownViewResource(R.layout.row_spn_dropdown);
        holder.spnSex.setAdapter(adapterSex);
        holder.spnSex.setSelection(0);
        String[] spnNationality = {"ایرانی", "غیر ایرانی"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.itemView.getContext(), R.layout.row_spn2, spnNationality);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        holder.spnNational.setAdapter(adapter);
        holder.spnNational.setSelection(0);
    }

    /**
     * Collapses every box and forgets the open one. It indexes mDataBoxList and mImgBtnList for
     * each mBoxVisibility entry, so every row must have been bound once.
     */
    private void closeAllBox() {
        mLastOpenBoxIndex = -1;
        mLastOpenDataBox = null;
        mLastOpenImgOpnCls = null;
        for (int i = 0; i < mBoxVisibility.size(); i++) {
            mBoxVisibility.set(i, false);
            mDataBoxList.get(i).setVisibility(View.GONE);
            mImgBtnList.get(i).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
        }
    }

    /**
     * Expands the general box and collapses the others in the views only; mBoxVisibility and the
     * last-open tracking are not changed.
     */
    private void openGeneralBox() {
        for (int i = 0; i < mDataBoxList.size(); i++) {
            if (i == 0) {
                mDataBoxList.get(0).setVisibility(View.VISIBLE);
                mImgBtnList.get(0).setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
            } else {
                mDataBoxList.get(i).setVisibility(View.GONE);
                mImgBtnList.get(i).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
            }
        }
    }
}
