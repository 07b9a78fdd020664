/*
 * Base for the app's screens: it wraps the context for Calligraphy fonts, injects a view-model
 * factory and a token presenter, and starts one app-wide token refresh loop in onCreate.
 * Subclasses supply a toolbar and then call setContentViewAndInitMenu, which builds a right-side
 * sliding drawer whose items depend on whether the view model reports a logged-in user. Drawer
 * taps go through onItemSelected, which checks the last selected position kept in App to skip
 * repeats and opens the target screen, finishing the current one unless it is MainActivity. State
 * shared across screens lives in App: the refresh flag, its Disposable and the last menu position.
 */
package ir.velvalor.varan.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.token.ITokenPresenter;
import ir.velvalor.varan.ui.aboutus.AboutUsActivity;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.contactus.ContactUsActivity;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.menu.DrawerAdapter;
import ir.velvalor.varan.ui.menu.DrawerItem;
import ir.velvalor.varan.ui.menu.SimpleItem;
import ir.velvalor.varan.ui.menu.SpaceItem;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.track.TrackActivity;
import ir.velvalor.varan.viewmodels.BaseViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, DrawerAdapter.OnItemSelectedListener {

    /**
     * Adapter positions of the drawer items; they match the order of the list built in
     * setContentViewAndInitMenu and also index into the loaded icon and title arrays.
     */
    private static final int MENU_SEARCH_FLIGHTS = 0;
    private static final int MENU_CONTACT_US = 1;
    private static final int MENU_ABOUT_US = 2;
    private static final int MENU_TRACK = 3;
    private static final int MENU_REPORT = 4;
    private static final int MENU_SPACE1 = 5;
    private static final int MENU_LOG = 6;

    /**
     * Both injected fields are filled by app.getAppComponent().inject(this) in onCreate and are
     * null before that call.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ITokenPresenter tokenPresenter;
    public boolean isGuest;
    private App app;
    private BaseViewModel baseViewModel;
    /**
     * Set to this in onResume, so it is null until the first resume and every instanceof check on
     * it is false before then.
     */
    private BaseActivity currentActivity;
    private SlidingRootNav slidingRootNav;
    private TextView txt_menu, txt_page_title, txt_user_info;
    private String[] screenTitles;
    private String[] screenIcons;
    private DrawerAdapter menuAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that inflated text views get the configured custom
        // font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected abstract Toolbar initToolbar();

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;

        // Returning to MainActivity resets the shared last-selected position to the search item,
        // so choosing another item from there is not treated as a repeat.
        if (currentActivity instanceof MainActivity)
            app.setLastSelectedMenu(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.dark_blue));

        // Injection must run before ViewModelProviders.of, because the factory passed there is an
        // injected field; refreshToken in turn needs both tokenPresenter and baseViewModel.
        app = (App) getApplication();
        app.getAppComponent().inject(this);
        baseViewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel.class);
        refreshToken();
    }

    // Periodically fetches a new token; on failure, restarts the interval
    private void refreshToken() {
        // The flag lives in App, so every screen calls this but only the first one starts a loop;
        // later activities return here while that loop runs.
        if (app.isTokenRefreshingInInterval())
            return;

        app.setTokenRefreshingInInterval(true);

        // The first tick arrives after 900 seconds (15 minutes) and then every 900 seconds; each
        // tick requests a token with the stored auth value and saves its string form.
        Disposable disposable = Observable.interval(900, TimeUnit.SECONDS)
                .flatMap(aLong -> tokenPresenter.newToken(baseViewModel.getAuth()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        token -> this.baseViewModel.saveToken(token.toString()),
                        error -> {
                            error.printStackTrace();
                            // An error ends the whole chain, so the flag is cleared and a fresh
                            // interval is started, which waits another full 900 seconds before the
                            // next attempt.
                            app.setTokenRefreshingInInterval(false);
                            refreshToken();
                        },
                        () -> {

                        },
                        d -> {

                        }
                );

        // The Disposable is kept in App, not in this activity, so the loop outlives the screen
        // that started it.
        app.setTokenSubscription(disposable);
    }

    @Override
    protected void onDestroy() {
        // Only the destruction of MainActivity forwards to App.onDestroy; other screens closing
        // leave App state as it is.
        if (this instanceof MainActivity)
            app.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        overridePendingTransition(R.anim.activity_close_in_anim, R.anim.activity_close_out_anim);
    }

    /**
     * Subclasses must call this after super.onCreate, since it reads baseViewModel, and before
     * setUserCredit, activeMenu or deActiveMenu, which use the views and drawer created here.
     */
    public void setContentViewAndInitMenu(int layoutResId, Bundle savedInstanceState) {
        setContentView(layoutResId);

        Toolbar toolbar = initToolbar();
        ButterKnife.bind(toolbar);

        txt_menu = toolbar.findViewById(R.id.txt_menu);
        txt_page_title = toolbar.findViewById(R.id.txt_page_title);
        txt_page_title.setText(getPageTitleOf(this));

        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuLayout(R.layout.menu_drawer)
                .withGravity(SlideGravity.RIGHT)
                .addDragStateListener(new DragStateListener() {
                    @Override
                    public void onDragStart() {
                        // The menu button fades out while dragging; at drag end it shows the arrow
                        // glyph if the drawer is open, or the bars glyph if it is closed.
                        txt_menu.animate().alpha(0f).setDuration(300);
                    }

                    @Override
                    public void onDragEnd(boolean isMenuOpened) {
                        txt_menu.setText(isMenuOpened ? R.string.fa_arrow_right : R.string.fa_bars);
                        txt_menu.animate().alpha(1f).setDuration(200);
                    }
                })
                .withSavedState(savedInstanceState)
                .withContentClickableWhenMenuOpened(false)
                .inject();


        // Any touch-down on the root layout closes the drawer, and returning true consumes every
        // event on that layout.
        slidingRootNav.getLayout().setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) slidingRootNav.closeMenu();
            return true;
        });


        // Icons and titles must be loaded before the items are created, because createItemFor
        // indexes into both arrays.
        screenIcons = loadMenuIcons();
        screenTitles = loadMenuTitles();

        // List order matches the MENU_ constants, so adapter positions equal those values; for a
        // guest the report slot becomes a spacer, which keeps the log item at position 6.
        menuAdapter = new DrawerAdapter(Arrays.asList(
                createItemFor(MENU_SEARCH_FLIGHTS),
                createItemFor(MENU_CONTACT_US),
                createItemFor(MENU_ABOUT_US),
                createItemFor(MENU_TRACK),
                baseViewModel.isLoggedIn() ? createItemFor(MENU_REPORT) : new SpaceItem(0),
                new SpaceItem(0),
                createItemFor(MENU_LOG)));
        menuAdapter.setListener(this);

        txt_user_info = findViewById(R.id.txt_user_info);
        if (baseViewModel.isLoggedIn()) {
            txt_user_info.setText(baseViewModel.getUserInfoString(this));
            isGuest = false;
        } else {
            txt_user_info.setText(R.string.guest_user);
            isGuest = true;
        }

        // If the app's own package info cannot be read, the exception is only logged and the
        // version view keeps its layout text.
        try {
            TextView textView = findViewById(R.id.txt_app_version);
            textView.setTypeface(Typeface.DEFAULT);
            String versionName;
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
            textView.setText("App " + getString(R.string.version) + " : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RecyclerView list = findViewById(R.id.list);
        list.setNestedScrollingEnabled(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(menuAdapter);

        // The toolbar button toggles the drawer open or closed with animation.
        txt_menu.setOnClickListener(v -> {
            if (slidingRootNav.isMenuClosed())
                slidingRootNav.openMenu(true);
            else
                slidingRootNav.closeMenu(true);
        });
    }

    /**
     * Each call appends a new line holding the credit to the user info text; txt_user_info exists
     * only after setContentViewAndInitMenu.
     */
    public void setUserCredit(String credit){
        txt_user_info.append("\n");
        txt_user_info.append(credit);
    }

    /**
     * Screens not listed fall back to the app name; MainActivity and AuthActivity get the empty
     * title.
     */
    private int getPageTitleOf(BaseActivity activity) {
        if (activity instanceof MainActivity)
            return R.string.empty;
        else if (activity instanceof AboutUsActivity)
            return R.string.about_us;
        else if (activity instanceof ContactUsActivity)
            return R.string.contact_us;
        else if (activity instanceof DetailActivity)
            return R.string.details;
        else if (activity instanceof AuthActivity)
            return R.string.empty;
        else if (activity instanceof ReportActivity)
            return R.string.menu_title_report;
        else if (activity instanceof TrackActivity)
            return R.string.tracking;
        else
            return R.string.app_name;
    }

    /**
     * Left empty, so the system back button does nothing unless a subclass overrides it; the
     * toolbar home button also routes here.
     */
    @Override
    public void onBackPressed() {
    }

    //========= Sliding Menu

    private DrawerItem createItemFor(int position) {
        // position must be a valid index into both loaded arrays, so the chosen icon and title
        // arrays need at least seven entries for MENU_LOG.
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color(R.color.textColorSecondary))
                .withTextTint(color(R.color.textColorPrimary))
                .withSelectedIconTint(color(R.color.colorAccent))
                .withSelectedTextTint(color(R.color.colorAccent));
    }

    @NonNull
    private String[] loadMenuTitles() {
        // Logged-in users and guests get separate title and icon arrays, chosen from the view
        // model's state when the menu is built.
        int menuTitlesArray = baseViewModel.isLoggedIn() ? R.array.logged_in_menu_titles : R.array.guest_menu_titles;
        return getResources().getStringArray(menuTitlesArray);
    }

    private String[] loadMenuIcons() {
        int menuIconsArray = baseViewModel.isLoggedIn() ? R.array.logged_in_menu_icons : R.array.guest_menu_icons;
        return getResources().getStringArray(menuIconsArray);
    }

    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(this, res);
    }

    /**
     * Hides the menu button, locks the drawer and shows the up arrow, whose press reaches
     * onOptionsItemSelected and then onBackPressed; activeMenu reverses all three.
     */
    public void deActiveMenu(){
        txt_menu.setVisibility(View.GONE);
        slidingRootNav.setMenuLocked(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void activeMenu() {
        txt_menu.setVisibility(View.VISIBLE);
        slidingRootNav.setMenuLocked(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return false;
    }

    @Override
    public void onItemSelected(int position) {
        // Example: on ContactUsActivity with last position 1, tapping contact again returns here
        // and opens nothing; tapping 2 stores 2 and opens AboutUsActivity.
        slidingRootNav.closeMenu();
        Log.i("MENU", app.getLastSelectedMenu() + " - > " + position);

        if (app.getLastSelectedMenu() == position)
            return;

        app.setLastSelectedMenu(position);

        switch (position) {
            case MENU_SEARCH_FLIGHTS:
                openActivity(MainActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                break;
            case MENU_CONTACT_US:
                openActivity(ContactUsActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                break;
            case MENU_ABOUT_US:
                openActivity(AboutUsActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                break;
            case MENU_TRACK:
                openActivity(TrackActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                break;
            // If position 4 arrives for a guest, it is stored as the last selection but nothing
            // opens, because the login check fails.
            case MENU_REPORT:
                if (baseViewModel.isLoggedIn()) {
                    if (currentActivity instanceof ReportActivity)
                        break;

                    openActivity(ReportActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                break;
            case MENU_LOG:
                // Logged-in users are logged out and sent to MainActivity with clear-top and
                // new-task flags; guests are sent to AuthActivity unless they are already there.
                if (baseViewModel.isLoggedIn()) {
                    baseViewModel.logout();
                    openActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    if (!(currentActivity instanceof AuthActivity))
                        openActivity(AuthActivity.class);
                }

                break;
        }

    }

    /**
     * The intent is built on the application context; every screen except MainActivity finishes
     * after starting the next, so other screens replace each other rather than stacking.
     */
    private void openActivity(Class<?> aClass) {
        startActivity(new Intent(app, aClass));

        if (!(currentActivity instanceof MainActivity))
            finish();
    }

    /**
     * Same as the overload above, with the given intent flags added.
     */
    public void openActivity(Class<?> aClass, int extra) {
        startActivity(new Intent(app, aClass).addFlags(extra));

        if (!(currentActivity instanceof MainActivity))
            finish();
    }

}
