/*
 * Home screen fragment: sets up the toolbar, navigation drawer and app-version label, gets its
 * presenter from the app component, and drives the drawer menu and profile header from the login
 * state. onViewCreated sets the order: views and drawer toggle first, then presenter lookup and
 * attachView, then viewCreated, and onStart runs updateDrawer, because presenter callbacks and the
 * drawer update both touch mNavigationView and mPresenter. Presenter calls come back as goTo
 * methods that each start one activity, and as receivedProfileInfo, which fills the drawer header.
 * ItemOffsetDecoration spaces the cells of a RecyclerView grid.
 */
package ir.velvalor.varan.homePage;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.DoFlights.DoFlightActivity;
import ir.velvalor.varan.homeItems.FoFlights.FoFlightActivity;
import ir.velvalor.varan.homeItems.bus.BusActivity;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.rule.RuleView;
import ir.velvalor.varan.homeItems.insurance.InsuranceActivity;
import ir.velvalor.varan.homeItems.rentCar.RentCarActivity;
import ir.velvalor.varan.homeItems.train.TrainActivity;
import ir.velvalor.varan.models.UserProfileInfo;
import ir.velvalor.varan.ui.aboutus.AboutUsActivity;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.contactus.ContactUsActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.track.TrackActivity;

import java.util.List;

public class HomeView extends Fragment implements IHomePage.PresenterToView, NavigationView.OnNavigationItemSelectedListener {

    private IHomePage.ViewToPresenter mPresenter;
    /**
     * Bundle key for the login flag: written by newInstance and read back in onCreateView.
     */
    private static final String KEY_HOME_VIEW_ACTIVITY = "KEY_HOME_VIEW_ACTIVITY";
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private TextView mTxtAppVersion;
    private Toolbar mToolbar;
    /**
     * Filled from the arguments bundle in onCreateView.
     */
    private boolean isLogin;
    private ImageButton btnDoFlight;
    private ImageButton btnDoHotel;
    private ImageButton btnFoFlight;
    private ImageButton btnFoHotel;
    private ImageButton btnInsurance;
    private ImageButton btnRentCar;
    private ImageButton btnTrain;
    private ImageButton btnTransfer;
    private ImageButton btnCip;
    private ImageButton btnBus;
    /**
     * The flag travels in the arguments bundle because the framework recreates fragments through
     * the no-argument constructor, which would drop a constructor parameter.
     */
    public static Fragment newInstance(boolean isLogin) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_HOME_VIEW_ACTIVITY, isLogin);
        Fragment fragment = new HomeView();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_home_page, container, false);
        // getArguments is only non-null when the fragment was built through newInstance; a
        // fragment constructed directly throws here.
        isLogin = getArguments().getBoolean(KEY_HOME_VIEW_ACTIVITY);
        return root;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The casts require the host to be an AppCompatActivity; the toolbar becomes the action
        // bar with its title hidden.
        mToolbar = root.findViewById(R.id.m_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = root.findViewById(R.id.drawer_layout);
        mNavigationView = root.findViewById(R.id.navigation_view);
        mTxtAppVersion = root.findViewById(R.id.txt_app_version);
        PackageInfo pInfo = null;
        try {
            // Looks up the app's own package to read its versionName.
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = "App Version: " + pInfo.versionName;
        mTxtAppVersion.setText(appName);
        // The toggle links the drawer to the toolbar's navigation icon; registering it as a drawer
        // listener keeps the icon in step while the drawer slides, and syncState sets its starting
        // state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                mDrawerLayout,
                mToolbar,
                R.string.open_drawer,
                R.string.close_drawer
        );
        mNavigationView.setNavigationItemSelectedListener(this);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // The drawer opens from the end edge through the menu button, as in CipView which shares the
        // layout; the toggle's own icon would look for a drawer at the start edge.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        root.findViewById(R.id.btn_menu).setOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.END));
        mPresenter = App.get().getAppComponent().provideHomePagePresenter();
        // attachView must come before viewCreated, because viewCreated leads synchronously to
        // updateList on this view.
        mPresenter.attachView(this);
        initViews(root);
        setOnClick();
        mPresenter.viewCreated();
    }

    /**
     * Uses the login state the presenter reads now, rather than the isLogin argument stored in
     * onCreateView, so a sign-in or sign-out made on another screen shows up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateDrawer(mPresenter.isLogin());
    }

    private void initViews(View root) {
        btnDoFlight = root.findViewById(R.id.btn_do_flight);
        btnDoHotel = root.findViewById(R.id.btn_do_hotel);
        btnFoFlight = root.findViewById(R.id.btn_fo_flight);
        btnFoHotel = root.findViewById(R.id.btn_fo_hotel);
        btnInsurance = root.findViewById(R.id.btn_insurance);
        btnRentCar = root.findViewById(R.id.btn_rent_car);
        btnTrain = root.findViewById(R.id.btn_train);
        btnTransfer = root.findViewById(R.id.btn_transfer);
        btnCip = root.findViewById(R.id.btn_cip);
        btnBus = root.findViewById(R.id.btn_bus);
        // The lounge form of the shared layout belongs to CipView.
        root.findViewById(R.id.lay_cip_form).setVisibility(View.GONE);
    }

    private void setOnClick() {
        btnDoFlight.setOnClickListener(v -> mPresenter.onClickDoFlight());
        btnDoHotel.setOnClickListener(v -> mPresenter.onClickDoHotel());
        btnFoFlight.setOnClickListener(v -> mPresenter.onClickFoFlight());
        btnFoHotel.setOnClickListener(v -> mPresenter.onClickFoHotel());
        btnInsurance.setOnClickListener(v -> mPresenter.onClickInsurance());
        btnRentCar.setOnClickListener(v -> mPresenter.onClickRentCar());
        btnTrain.setOnClickListener(v -> mPresenter.onClickTrain());
        btnTransfer.setOnClickListener(v -> mPresenter.onClickTransfer());
        btnCip.setOnClickListener(v -> mPresenter.onClickCip());
        btnBus.setOnClickListener(v -> mPresenter.onClickBus());
    }

    @Override
    public void updateList(List<HomeItem> homeItems) {
    }

    @Override
    public void goToBus() {
        startActivity(new Intent(getActivity(), BusActivity.class));
    }

    @Override
    public void goToCip() {
        startActivity(new Intent(getActivity(), CipActivity.class));
    }

    @Override
    public void goToDoFlight() {
        startActivity(new Intent(getActivity(), DoFlightActivity.class));
    }

    @Override
    public void goToDoHotel() {
        startActivity(new Intent(getActivity(), MainActivity.class).putExtra(MainActivity.KEY_TAB, MainActivity.TAB_HOTEL));
    }

    @Override
    public void goToFoFlight() {
        startActivity(new Intent(getActivity(), FoFlightActivity.class));
    }

    @Override
    public void goToFoHotel() {
        startActivity(new Intent(getActivity(), MainActivity.class).putExtra(MainActivity.KEY_TAB, MainActivity.TAB_HOTEL));
    }

    @Override
    public void goToInsurance() {
        startActivity(new Intent(getActivity(), InsuranceActivity.class));
    }

    @Override
    public void goToRentCar() {
        startActivity(new Intent(getActivity(), RentCarActivity.class));
    }

    @Override
    public void goToTrain() {
        startActivity(new Intent(getActivity(), TrainActivity.class));
    }

    @Override
    public void goToTransfer() {
        startActivity(new Intent(getActivity(), MainActivity.class).putExtra(MainActivity.KEY_TAB, MainActivity.TAB_TRANSFER));
    }

    /**
     * Header view 0 holds the profile rows that setProfile(false) hides; they are shown again
     * here, and the credit is followed by a space and a fixed currency suffix.
     */
    @Override
    public void receivedProfileInfo(UserProfileInfo userProfileInfo) {
        View view = mNavigationView.getHeaderView(0);
        LinearLayout layFullName = view.findViewById(R.id.lay_full_name);
        LinearLayout layCredit = view.findViewById(R.id.lay_credit);
        TextView txtFullName = view.findViewById(R.id.txt_full_name);
        TextView txtCredit = view.findViewById(R.id.txt_user_credit);
        layFullName.setVisibility(View.VISIBLE);
        layCredit.setVisibility(View.VISIBLE);
        txtFullName.setText(userProfileInfo.getFullName());
        txtCredit.setText(userProfileInfo.getCredit() + " ریال");
    }

    /**
     * Every branch closes the drawer first, and the method always returns true, so the selection
     * is always marked as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The guest entry only closes the drawer.
            case R.id.guest_user: {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
            break;
            case R.id.login: {
                mDrawerLayout.closeDrawer(Gravity.END);
                // The login entry acts as a toggle: a logged-out user is sent to AuthActivity, and
                // a logged-in user is logged out.
                if (!mPresenter.isLogin()) {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                } else {
                    mPresenter.logOut();
                    // logOut only starts an asynchronous request; the drawer switches to its
                    // logged-out look at once, without waiting for the response.
                    updateDrawer(false);
                }
            }
            break;
            case R.id.rule:
                mDrawerLayout.closeDrawer(Gravity.END);
                startActivity(new Intent(getActivity(), RuleView.class));
                break;
            case R.id.about_us:
                mDrawerLayout.closeDrawer(Gravity.END);
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.contact_us:
                mDrawerLayout.closeDrawer(Gravity.END);
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.reports: {
                mDrawerLayout.closeDrawer(Gravity.END);
                startActivity(new Intent(getActivity(), ReportActivity.class));
            }
            break;
            case R.id.track_order: {
                mDrawerLayout.closeDrawer(Gravity.END);
                startActivity(new Intent(getActivity(), TrackActivity.class));
            }
            break;
        }
        return true;
    }

    /**
     * The menu is updated before the header.
     */
    private void updateDrawer(boolean isUserLogin) {
        showReportMenuItem(isUserLogin);
        setProfile(isUserLogin);
    }

    /**
     * When logged in, the header rows stay as they are until a successful credit response reaches
     * receivedProfileInfo; when logged out, they are hidden directly.
     */
    private void setProfile(boolean isUserLogin) {
        if (isUserLogin) {
            mPresenter.getProfileInfo(getContext());
        } else {
            View view = mNavigationView.getHeaderView(0);
            LinearLayout layFullName = view.findViewById(R.id.lay_full_name);
            LinearLayout layCredit = view.findViewById(R.id.lay_credit);
            layFullName.setVisibility(View.GONE);
            layCredit.setVisibility(View.GONE);
        }
    }

    private void showReportMenuItem(boolean isUserLogin) {
        Menu menu = mNavigationView.getMenu();
        MenuItem report = menu.findItem(R.id.reports);
        MenuItem guest = menu.findItem(R.id.guest_user);
        // The account items of the shared menu belong to CipView.
        for (int id : new int[]{R.id.register, R.id.pass_recovery, R.id.passenger_list, R.id.inc_credit, R.id.logout})
            menu.findItem(id).setVisible(false);
        // The reports item is hidden first, then shown again only for a logged-in user. The login
        // item is retitled to a fixed logout label, or back to R.string.login, and the guest item
        // gets the opposite visibility from reports.
        report.setVisible(false);
        if (isUserLogin) {
            report.setVisible(true);
            menu.findItem(R.id.login).setTitle("خروج");
            guest.setVisible(false);
        } else {
            report.setVisible(false);
            guest.setVisible(true);
            menu.findItem(R.id.login).setTitle(getResources().getString(R.string.login));
        }
    }


    /**
     * Gives each cell insets for a grid of spanCount columns, so every column ends up the same
     * width. As an inner class, each instance keeps a reference to the enclosing fragment.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public ItemOffsetDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from the adapter position, e.g. position 7 with 3 columns gives
            // column 1.
            int column = position % spanCount; // item column

            // With the edges included, and spanCount 3 and spacing 30: column 0 gets left 30 and
            // right 10, column 1 gets 20 and 20, column 2 gets 10 and 30. Every gap is then 30
            // (10+20, 20+10), as are both outer edges. The integer division truncates when spacing
            // is not a multiple of spanCount.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top inset, while every item gets a bottom inset, so
                // each vertical gap is exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without the edges, the same numbers give column 0 left 0 and right 20, column 1
                // left 10 and right 10, column 2 left 20 and right 0. Inner gaps are still 30 and
                // the outer edges are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // The top inset is applied from the second row on, so the grid has no outer top or
                // bottom spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }


    }
}
