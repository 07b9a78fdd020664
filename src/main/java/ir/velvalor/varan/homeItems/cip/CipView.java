/*
 * Drives a search form for CIP airport services and the navigation drawer around it. The user
 * picks an airport through a search screen that returns by activity result, picks a flight date in
 * a Persian calendar dialog that is also converted to a Gregorian string, adjusts three passenger
 * counters, and chooses flight direction and trip type. Airport, date and search taps go to the
 * presenter, which calls back into checkField, createReqParams, savePassengerNumber and
 * gotoResultActivity. The drawer's menu and header follow the presenter's login state, refreshed
 * on view creation, on each onStart and on logout. The presenter must be attached and views bound
 * before any listener is wired.
 */
package ir.velvalor.varan.homeItems.cip;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.increaseCredit.IncCreditView;
import ir.velvalor.varan.homeItems.cip.login.LoginView;
import ir.velvalor.varan.homeItems.cip.passRecovery.PassRecoveryView;
import ir.velvalor.varan.homeItems.cip.passengerList.PassengerListView;
import ir.velvalor.varan.homeItems.cip.profile.ProfileActivity;
import ir.velvalor.varan.homeItems.cip.register.RegisterView;
import ir.velvalor.varan.homeItems.cip.rule.RuleView;
import ir.velvalor.varan.models.UserProfileInfo;
import ir.velvalor.varan.models.api.request.ReqCipSearch;
import ir.velvalor.varan.other.customDatePicker.ICustomDatePickerView;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.aboutus.AboutUsActivity;
import ir.velvalor.varan.ui.contactus.ContactUsActivity;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.ui.track.TrackActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

public class CipView extends Fragment implements ICip.PresenterToView, ICustomDatePickerView, NavigationView.OnNavigationItemSelectedListener {

    private static final String KEY_HOME_VIEW_ACTIVITY = "KEY_HOME_VIEW_ACTIVITY";
    /**
     * Matched in onActivityResult to recognise the airport search result started by
     * goToSearchActivity.
     */
    private static final int REQUEST_CODE_AIRPORT_NAME = 1;
    /**
     * These four string values go unchanged into ReqCipSearch through mFlightType and mTripType.
     */
    private static final String TRIP_TYPE_DOMESTIC = "domestic";
    private static final String TRIP_TYPE_INTERNATIONAL = "international";
    private static final String FLIGHT_TYPE_OUTBOUND = "outbound";
    private static final String FLIGHT_TYPE_INBOUND = "inbound";
    /**
     * Passenger counters, kept within adults 1 to 15, children 0 to 12 and infants 0 to 9 by
     * incPersonNumber and decPersonNumber.
     */
    private int adtNumber = 1;
    private int chiNumber = 0;
    private int infNumber = 0;

    private NavigationView mNavigationView;
    private LinearLayout mLayAirportName;
    private LinearLayout mLayFlightDate;
    private TextView mTxtAirportName;
    private TextView mTxtAdault;
    private TextView mTxtChild;
    private TextView mTxtInf;
    private TextView mTxtAppVersion;
    private TextView mTexFlightDate;
    private ImageView btn_menu;
    private ImageView mBtnIncAdt;
    private ImageView mBtnDecAdt;
    private ImageView mBtnIncChi;
    private ImageView mBtnDecChi;
    private ImageView mBtnIncInf;
    private ImageView mBtnDecInf;
    private Spinner mSpnAdult;
    private Spinner mSpnChild;
    private Spinner mSpnBaby;
    private com.rey.material.widget.Button mBtnSearch;
    private Button mBtnCallSupport;
    private ICip.ViewToPresenter mPresenter;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    /**
     * Set only from the airport search result, so it stays null until an airport has been picked.
     */
    private String mAirportCode;
    /**
     * Cached by updateDrawer and read when the guest_user drawer item is tapped.
     */
    private boolean isLogin;
    /**
     * Defaults sent in the request if the user never taps a direction or trip type row.
     */
    private String mFlightType = FLIGHT_TYPE_INBOUND;
    private String mTripType = TRIP_TYPE_DOMESTIC;
    private UserProfileInfo mUserInfo;
    private Calendar myCalendar;
    /**
     * Both are written only by the date picker callback; mMoveGrgDate is the year-month-day string
     * sent in the search request.
     */
    public long lastMoveGrgDate = 0;
    public String mMoveGrgDate = "";
    @BindView(R.id.rb_in_flight_type)
    RadioButton rb_in_flight_type;
    @BindView(R.id.rb_out_flight_type)
    RadioButton rb_out_flight_type;
    @BindView(R.id.lay_in_flight_type)
    LinearLayout lay_in_flight_type;
    @BindView(R.id.lay_out_flight_type)
    LinearLayout lay_out_flight_type;
    @BindView(R.id.lay_dom_trip_type)
    LinearLayout lay_dom_trip_type;
    @BindView(R.id.lay_Int_trip_type)
    LinearLayout lay_Int_trip_type;
    @BindView(R.id.rb_do_trip_type)
    RadioButton rb_do_trip_type;
    @BindView(R.id.rb_int_trip_type)
    RadioButton rb_int_trip_type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is fetched and attached before any listener is wired or updateDrawer runs,
        // because all of those call into mPresenter.
        mPresenter = App.get().getAppComponent()
                .provideCipPresenter();
        mPresenter.onAttachView(this);
        initView(view);
        // main_home_page also holds the home screen's tiles, which this screen does not use
        view.findViewById(R.id.lay_home_items).setVisibility(View.GONE);
        // Looks up this app's own package to show its versionName in the drawer.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTxtAppVersion.setText("App Version: " + packageInfo.versionName);
        // Drawer item taps arrive in onNavigationItemSelected.
        mNavigationView.setNavigationItemSelectedListener(this);
        setupView();
        setOnClick();
        // Sets the drawer's first login-dependent state; onStart repeats it each time the fragment
        // becomes visible.
        updateDrawer(mPresenter.isLogin());
    }

    /**
     * Looks up the plain views by id; the host activity is cast to AppCompatActivity so the
     * toolbar can act as its action bar with the title hidden.
     */
    private void initView(View view) {
        mToolbar = view.findViewById(R.id.m_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        mNavigationView = view.findViewById(R.id.navigation_view);
        mTxtAppVersion = view.findViewById(R.id.txt_app_version);
        mLayAirportName = view.findViewById(R.id.lay_airport_name);
        mLayFlightDate = view.findViewById(R.id.lay_flight_date);
        mTxtAirportName = view.findViewById(R.id.txt_airport_name);
        mTexFlightDate = view.findViewById(R.id.txt_flight_date);
        mTxtAdault = view.findViewById(R.id.txt_adt_number);
        mTxtChild = view.findViewById(R.id.txt_child_number);
        mTxtInf = view.findViewById(R.id.txt_baby_number);
        mBtnIncAdt = view.findViewById(R.id.increase_adt);
        mBtnDecAdt = view.findViewById(R.id.reduction_adt);
        mBtnIncChi = view.findViewById(R.id.increase_child);
        mBtnDecChi = view.findViewById(R.id.reduction_child);
        mBtnIncInf = view.findViewById(R.id.increase_baby);
        mBtnDecInf = view.findViewById(R.id.reduction_baby);
        btn_menu = view.findViewById(R.id.btn_menu);
        mBtnSearch = view.findViewById(R.id.btn_search);
        mBtnCallSupport = view.findViewById(R.id.btn_call_with_support);
    }

    private void setupView() {
    }

    /**
     * Airport, date and search taps are left to the presenter to decide, while the passenger
     * counters and the radio rows update this fragment's own fields directly.
     */
    private void setOnClick() {
        mLayAirportName.setOnClickListener(v -> mPresenter.onClickAirportName());
        mLayFlightDate.setOnClickListener(v -> mPresenter.onClickFlightDate());
        mBtnIncAdt.setOnClickListener(v -> incPersonNumber("ADT"));
        mBtnDecAdt.setOnClickListener(v -> decPersonNumber("ADT"));
        mBtnIncChi.setOnClickListener(v -> incPersonNumber("CHI"));
        mBtnDecChi.setOnClickListener(v -> decPersonNumber("CHI"));
        mBtnIncInf.setOnClickListener(v -> incPersonNumber("INF"));
        mBtnDecInf.setOnClickListener(v -> decPersonNumber("INF"));
        mBtnSearch.setOnClickListener(v -> mPresenter.onClickBtnSearch());
        // The drawer is anchored at the END edge, so the menu button toggles that side.
        btn_menu.setOnClickListener(v -> {
            if (mDrawerLayout.isDrawerOpen(Gravity.END))
                mDrawerLayout.closeDrawer(Gravity.END);
            else mDrawerLayout.openDrawer(Gravity.END);
        });
        mBtnCallSupport.setOnClickListener(v -> callWithSupport());
        // Each radio button sits in its own row, so each row handler checks one button and
        // unchecks its partner by hand to keep exactly one selected, then records the matching
        // type.
        lay_in_flight_type.setOnClickListener(v -> {
            rb_in_flight_type.setChecked(true);
            rb_out_flight_type.setChecked(false);
            mFlightType = FLIGHT_TYPE_INBOUND;

        });
        lay_out_flight_type.setOnClickListener(v -> {
            rb_in_flight_type.setChecked(false);
            rb_out_flight_type.setChecked(true);
            mFlightType = FLIGHT_TYPE_OUTBOUND;

        });
        lay_dom_trip_type.setOnClickListener(v -> {
            rb_do_trip_type.setChecked(true);
            rb_int_trip_type.setChecked(false);
            mTripType = TRIP_TYPE_DOMESTIC;
        });
        lay_Int_trip_type.setOnClickListener(v -> {
            rb_do_trip_type.setChecked(false);
            rb_int_trip_type.setChecked(true);
            mTripType = TRIP_TYPE_INTERNATIONAL;
        });


    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void callWithSupport() {

        String phone = "09000000000".trim();
        String uri = "tel:" + phone;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Raises one counter up to its cap, shows the new value and tints the matching minus button
     * active; reaching the cap greys the plus button. For example, adults at 14 become 15 and the
     * plus button turns grey; a further tap at 15 changes nothing but the grey tint.
     */
    private void incPersonNumber(String personType) {
        switch (personType) {
            case "ADT":
                if (adtNumber < 15) {
                    adtNumber++;
                    mTxtAdault.setText(String.valueOf(adtNumber));
                    mBtnDecAdt.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    mBtnIncInf.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

                    if (adtNumber == 15)
                        mBtnIncAdt.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnIncAdt.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                break;
            case "CHI":
                if (chiNumber < 12) {
                    chiNumber++;
                    mTxtChild.setText(String.valueOf(chiNumber));
                    mBtnDecChi.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    if (chiNumber == 12)
                        mBtnIncChi.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnIncChi.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                break;
            case "INF":

                if (infNumber < 9) {
                    infNumber++;
                    mTxtInf.setText(String.valueOf(infNumber));
                    mBtnDecInf.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    if (infNumber == 9)
                        mBtnIncInf.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnIncInf.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);

                break;
        }
    }

    /**
     * Lowers one counter down to its floor (1 adult, 0 children or infants), tints the matching
     * plus button active, and greys the minus button once the floor is reached; a tap at the floor
     * only re-applies the grey tint.
     */
    private void decPersonNumber(String personType) {
        switch (personType) {
            case "ADT":
                if (adtNumber != 1) {
                    adtNumber--;
                    mTxtAdault.setText(String.valueOf(adtNumber));
                    mBtnIncAdt.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    if (adtNumber == 1)
                        mBtnDecAdt.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnDecAdt.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                break;
            case "CHI":
                if (chiNumber != 0) {
                    chiNumber--;
                    mTxtChild.setText(String.valueOf(chiNumber));
                    mBtnIncChi.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    if (chiNumber == 0)
                        mBtnDecChi.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnDecChi.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                break;
            case "INF":
                if (infNumber != 0) {
                    infNumber--;
                    mTxtInf.setText(String.valueOf(infNumber));
                    mBtnIncInf.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    if (infNumber == 0)
                        mBtnDecInf.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                } else
                    mBtnDecInf.setColorFilter(getResources().getColor(R.color.default_detail), PorterDuff.Mode.SRC_IN);
                break;
        }
    }

    /**
     * Opens the airport search for a result; the chosen airport comes back through
     * onActivityResult under REQUEST_CODE_AIRPORT_NAME.
     */
    @Override
    public void goToSearchActivity() {
        String title = getString(R.string.airport_name);
        Intent intent = SearchActivity.newIntent(getActivity(), Const.KEY_CIP, "cip", title, R.drawable.ic_location);
        startActivityForResult(intent, REQUEST_CODE_AIRPORT_NAME);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void openCalender() {
        // earliest selectable flight date is tomorrow
        final PersianCalendar persianCalendar = new PersianCalendar();
        // One day is added so that the dialog's initial selection and its minimum date both start
        // from the next day.
        persianCalendar.add(PersianCalendar.DAY_OF_MONTH, 1);
        persianCalendar.getTimeInMillis();


        // The dialog reports a zero-based month, so month + 1 is used before handing the date to
        // PersianDate. The callback stores the Gregorian form in mMoveGrgDate, a timestamp in
        // lastMoveGrgDate, and shows a Persian text of day name, day, month name and year.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, month, day) -> {
                    PersianDate date = new PersianDate();
                    date.initJalaliDate(year, month + 1, day);
                    int[] moveDate = date.toGregorian(year, month + 1, day);
                    mMoveGrgDate = moveDate[0] + "-" + Utils.zerolize(moveDate[1]) + "-" + Utils.zerolize(moveDate[2]);
                    lastMoveGrgDate = date.getTime();
                    String message = date.dayName(year, month + 1, day) + " "
                            + day + " " + date.monthName(month + 1) + " " + year;
                    mTexFlightDate.setText(message);
                    view.dismiss();
                },
                persianCalendar.getPersianYear(),
                persianCalendar.getPersianMonth(),
                persianCalendar.getPersianDay()
        );

        // Dates before the next day cannot be chosen.
        datePickerDialog.setMinDate(persianCalendar);
        datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }


    /**
     * Treats empty text as an unfilled field and checks airport and date separately, so both get
     * the error background in one pass; a filled field gets its normal background back. Returns
     * false when either is empty.
     */
    @Override
    public boolean checkField() {
        boolean isGood = true;
        if (mTxtAirportName.getText().equals(""))
        {
            isGood = false;
            mTxtAirportName.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
        }
        else
            mTxtAirportName.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
        // The date text can come from the picker callback or from getSelectedDate; either one
        // makes this check pass.
        if(mTexFlightDate.getText().equals("")) {
            mTexFlightDate.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
            isGood = false;
        }
        else
            mTexFlightDate.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
        return isGood;
    }

    /**
     * Built from the stored selections rather than from the shown text: the airport code, the
     * Gregorian date string, a fixed "fa" value and the two type strings.
     */
    @Override
    public ReqCipSearch createReqParams() {
        return new ReqCipSearch(mAirportCode, mMoveGrgDate, "fa", mFlightType, mTripType);
    }

    @Override
    public void gotoResultActivity(ReqCipSearch reqCipSearch) {
        // The result screen title joins the CIP label with the airport text shown on this form, in
        // its "English | Persian" form.
        String actionBarTitle = getString(R.string.cip) + " - " + mTxtAirportName.getText().toString();
        ResultView.newIntentCip(getActivity(), reqCipSearch, actionBarTitle);

    }

    @Override
    public void showFillFieldToast() {
        Toast.makeText(getActivity(), R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts are read back from the counter TextViews as strings, together with both the displayed
     * and the Gregorian date.
     */
    @Override
    public void savePassengerNumber() {
        mPresenter.savePassengerNumber(mTxtAdault.getText().toString(), mTxtChild.getText().toString(), mTxtInf.getText().toString(), mTexFlightDate.getText().toString(), mMoveGrgDate);
    }

    /**
     * Fills the drawer header (header view at index 0) with the user's name and credit and makes
     * both rows visible; setProfile hides them again on logout.
     */
    @Override
    public void receivedProfileInfo(UserProfileInfo user) {
        mUserInfo = user;
        View headerView = mNavigationView.getHeaderView(0);
        LinearLayout lay_full_name = headerView.findViewById(R.id.lay_full_name);
        LinearLayout lay_credit = headerView.findViewById(R.id.lay_credit);
        TextView txt_full_name = headerView.findViewById(R.id.txt_full_name);
        TextView txt_user_credit = headerView.findViewById(R.id.txt_user_credit);
        lay_full_name.setVisibility(View.VISIBLE);
        lay_credit.setVisibility(View.VISIBLE);
        txt_full_name.setText(user.getFullName());
        txt_user_credit.setText(user.getCredit() + " ریال");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or one without data leaves the current airport unchanged.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        if (requestCode == REQUEST_CODE_AIRPORT_NAME) {
            // The shown text joins the English and Persian names, while the code extra is kept
            // separately for the request.
            mTxtAirportName.setText(data.getStringExtra("CIP_INTENT_AIRPORT_NAME_EN") + " | " +
                    data.getStringExtra("CIP_INTENT_AIRPORT_NAME_FA"));
            mAirportCode = data.getStringExtra("CIP_INTENT_AIRPORT_NAME_CODE");
        }
    }

    @Override
    public void getSelectedDate(String date) {
        mTexFlightDate.setText(date);
    }

    /**
     * Each menu id opens its screen, except guest_user, which opens the profile only when isLogin
     * is set, and logout. Returns true whatever the id.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.track_order:
                startActivity(new Intent(getActivity(), TrackActivity.class));
                break;
            case R.id.contact_us:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.rule:
                startActivity(new Intent(getActivity(), RuleView.class));
                break;
            case R.id.about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(getActivity(), RegisterView.class));
                break;
            case R.id.reports:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.inc_credit:
                startActivity(new Intent(getActivity(), IncCreditView.class));
                break;
            case R.id.guest_user:
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.passenger_list:
                startActivity(new Intent(getActivity(), PassengerListView.class));
                break;
            case R.id.pass_recovery:
                startActivity(new Intent(getActivity(), PassRecoveryView.class));
                break;
            case R.id.login:
                startActivity(new Intent(getActivity(), LoginView.class));
                break;
            case R.id.logout:
                // Logout closes the drawer, tells the presenter, then redraws the drawer as logged
                // out without asking the presenter again.
                mDrawerLayout.closeDrawer(Gravity.END);
                mPresenter.logOut();
                updateDrawer(false);
                break;

        }
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshing here picks up a login or logout that happened on another screen before
        // returning to this one.
        updateDrawer(mPresenter.isLogin());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the drawer when the fragment stops, so it is shut when the user comes back.
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Caches the flag for onNavigationItemSelected, then updates the menu items and the header to
     * match it.
     */
    private void updateDrawer(boolean isLogin) {
        this.isLogin = isLogin;
        showLoginModeMenu(isLogin);
        setProfile(isLogin);
    }

    /**
     * When logged in, the header is filled later, when the presenter answers through
     * receivedProfileInfo; when logged out, the name and credit rows are hidden at once.
     */
    private void setProfile(boolean isLogin) {
        if (isLogin)
            mPresenter.getProfileInfo(getContext());
        else {
            View headerView = mNavigationView.getHeaderView(0);
            LinearLayout lay_full_name = headerView.findViewById(R.id.lay_full_name);
            LinearLayout lay_credit = headerView.findViewById(R.id.lay_credit);
            lay_full_name.setVisibility(View.GONE);
            lay_credit.setVisibility(View.GONE);
        }
    }

    /**
     * Logged in shows reports, credit increase and logout, hides login and register, and renames
     * the guest_user item; logged out does the reverse.
     */
    private void showLoginModeMenu(boolean isLogin) {
        Menu navMenu = mNavigationView.getMenu();

        MenuItem reportsMenuItem = navMenu.findItem(R.id.reports);
        MenuItem incCredit = navMenu.findItem(R.id.inc_credit);
        MenuItem guestUser = navMenu.findItem(R.id.guest_user);
        MenuItem logOut = navMenu.findItem(R.id.logout);
        MenuItem loginUser = navMenu.findItem(R.id.login);
        MenuItem registerUser = navMenu.findItem(R.id.register);
        reportsMenuItem.setVisible(false);
        if (isLogin) {
            reportsMenuItem.setVisible(true);
            incCredit.setVisible(true);
            guestUser.setTitle("پروفایل کاربری");
            logOut.setVisible(true);
            loginUser.setVisible(false);
            registerUser.setVisible(false);
        } else {
            reportsMenuItem.setVisible(false);
            incCredit.setVisible(false);
            logOut.setVisible(false);
            guestUser.setTitle("کاربر مهمان");
            loginUser.setVisible(true);
            registerUser.setVisible(true);
        }
    }


}
