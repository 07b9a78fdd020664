/*
 * Hosts a four-page pager of transfer, hotel, foreign-flight and domestic-flight tabs, and routes
 * each tab's searches to the injected presenter with the current token from the view model. Public
 * attach methods and setters let each tab register as a presenter view, as a back handler and as a
 * filter/sort listener, and back, filter and sort taps are sent to the one registered for the
 * current page. On creation it asks for credit when logged in, then either requests a token or
 * fetches countries; the token callbacks chain a fresh token into a pending countries request or
 * pass it to a waiting view. Loading overlays run until the dataReceived or cancelLoading flag is
 * seen by mustCancelLoading, which hides the overlay and clears both flags. A shared Filter is
 * rebuilt from result lists and queried for price and time limits.
 */
package ir.velvalor.varan.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.rey.material.widget.ProgressView;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.Airline;
import ir.velvalor.varan.models.Filter;
import ir.velvalor.varan.models.api.request.ReqFAvailability;
import ir.velvalor.varan.models.api.request.ReqHotelSearch;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;
import ir.velvalor.varan.models.api.response.RspCore;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.dflights.FragmentDFlights;
import ir.velvalor.varan.ui.main.dflights.IDFlightView;
import ir.velvalor.varan.ui.main.flights.FragmentFlights;
import ir.velvalor.varan.ui.main.flights.IFlightView;
import ir.velvalor.varan.ui.main.hotel.FragmentHotel;
import ir.velvalor.varan.ui.main.hotel.IHotelView;
import ir.velvalor.varan.ui.main.interfaces.BackListener;
import ir.velvalor.varan.ui.main.interfaces.DFilterAndDSortListener;
import ir.velvalor.varan.ui.main.interfaces.FilterAndSortListener;
import ir.velvalor.varan.ui.main.transfer.FragmentTransfer;
import ir.velvalor.varan.ui.main.transfer.ITransferView;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.views.CustomViewPager;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements IMainView {

    /**
     * These indices follow the add order of the pager adapter in onCreate, and onBackPressed,
     * openFilters, openSortDialog and updateToolbar switch on them, so reordering the pages means
     * changing these values too.
     */
    public final static int TAB_TRANSFER = 0;
    public final static int TAB_HOTEL = 1;
    private final static int TAB_FOREIGN_FLIGHT = 2;
    private final static int TAB_DOMESTIC_FLIGHT = 3;
    /**
     * Intent extra holding the page index to open, read once in onCreate.
     */
    public static final String KEY_TAB = "KEY_TAB";
    @Inject
    IMainPresenter presenter;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.tab)
    public SmartTabLayout tabs;
    @BindView(R.id.viewpager)
    public CustomViewPager viewPager;
    @BindView(R.id.img_background)
    ImageView img_background;
    @BindView(R.id.lay_loading)
    public RelativeLayout lay_loading;
    @BindView(R.id.prg_wait)
    ProgressView prg_wait;

    private BackListener.OnFlight onFlightListener;
    private BackListener.OnDFlight onDFlightListener;
    private BackListener.OnHotel onHotelListener;
    private BackListener.OnTransfer onTransferListener;
    @BindView(R.id.txt_information)
    TextView txt_information;
    @BindView(R.id.txt_menu)
    TextView txt_menu;
    @BindView(R.id.txt_filter)
    TextView txt_filter;
    @BindView(R.id.txt_sort)
    TextView txt_sort;

    /**
     * Replaced by provideFilters and provideDFilters, filled in place by applyFilter, and read by
     * hasPriceLimit and the time-limit checks.
     */
    private Filter mFilter;
    private MainViewModel mainViewModel;
    /**
     * View waiting for a token requested through getNewToken; only the latest caller is kept, and
     * it is never cleared, so it also receives every later token.
     */
    private IBaseView mIv;
    /**
     * Filter and sort target for the foreign-flight page; hFilterAndSortListener serves the hotel
     * page and dFilterAndDSortListener the domestic-flight page.
     */
    private FilterAndSortListener filterAndSortListener;
    private FilterAndSortListener hFilterAndSortListener;
    private DFilterAndDSortListener dFilterAndDSortListener;
    private boolean dataReceived;// stops the loading animation once set
    /**
     * Set by cancelLoading(), then read and reset by either mustCancelLoading variant.
     */
    private boolean cancelLoading;
    /**
     * Mirrors the last value passed to setLoading and is reported by isLoading().
     */
    private boolean isLoading;
    private boolean countriesPending;// countries are requested once the new token is saved

    @Override
    protected void onResume() {
        super.onResume();

        // When the view model reports a login while isGuest is still set, the activity is reopened
        // with NEW_TASK and CLEAR_TOP so it starts over in the logged-in state.
        if (mainViewModel != null && mainViewModel.isLoggedIn() && isGuest)
            openActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (getIntent().getExtras() != null && getIntent().getBooleanExtra("KEY_MUST_VIEW_REPORTS", false)) {
            // The flag is cleared on the stored intent so a later onResume does not open the
            // reports a second time.
            getIntent().putExtra("KEY_MUST_VIEW_REPORTS", false);
            Intent intent = new Intent(MainActivity.this, ReportActivity.class);
            intent.putExtra("KEY_WITH_SELECTED_TAB", getIntent().getIntExtra("KEY_WITH_SELECTED_TAB", 0));
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the extras of the newest launch instead
        // of those from the first one.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndInitMenu(R.layout.activity_main,savedInstanceState);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);




        // Injection must already have run here, because both viewModelFactory and presenter are
        // read from this point on.
        mainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);

        if (mainViewModel.isLoggedIn()) { // it is after creating viewModel
            // The credit answer arrives in onCreditReceived, which writes it into the user credit
            // label.
            presenter.getCredit(mainViewModel.getToken());
        }

        FragmentPagerItemAdapter adp = new FragmentPagerItemAdapter(getSupportFragmentManager()
                , FragmentPagerItems.with(this)
                .add(R.string.transfer, FragmentTransfer.class)
                .add(R.string.hotel_fa, FragmentHotel.class)
                .add(R.string.foreign_flights, FragmentFlights.class)
                .add(R.string.domestic_flights, FragmentDFlights.class)
                .create());
        viewPager.setOffscreenPageLimit(4);// keeps all four fragments alive
        viewPager.setAdapter(adp);
        tabs.setViewPager(viewPager);

        ((TextView) tabs.getTabAt(TAB_HOTEL).findViewById(R.id.txt_icon)).setText(R.string.fa_bed);

        final int sColor = ContextCompat.getColor(getApplicationContext(), R.color.textColorSecondary);
        // Each tab view holds two text children, icon and title; on every page change the selected
        // tab's pair turns white and every other pair takes the secondary color.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int color;
                for (int i = 0; i < adp.getCount(); i++) {
                    color = position == i ? Color.WHITE : sColor;
                    ((TextView) ((LinearLayout) tabs.getTabAt(i)).getChildAt(0)).setTextColor(color);
                    ((TextView) ((LinearLayout) tabs.getTabAt(i)).getChildAt(1)).setTextColor(color);
                }
            }

        });

        ((TextView) ((LinearLayout) tabs.getTabAt(TAB_HOTEL)).getChildAt(0)).setTextColor(sColor);
        ((TextView) ((LinearLayout) tabs.getTabAt(TAB_HOTEL)).getChildAt(1)).setTextColor(sColor);

        // The activity itself is attached as a view so the token, credit and countries callbacks
        // below can reach it.
        presenter.attachView(this);

        if (mainViewModel.getToken().isEmpty()) // Prefs answers "" when no token is stored
            presenter.newToken(mainViewModel.getAuth());
        else
            presenter.getCountries(mainViewModel.getToken());

        // An empty Filter exists from the start so the limit checks have an instance before any
        // result list is given.
        mFilter = new Filter();

        // Domestic flights is added last, so count minus one (4 - 1 = 3) selects
        // TAB_DOMESTIC_FLIGHT, unless the home screen's tiles ask for another tab under KEY_TAB.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_TAB, adp.getCount() - 1)); // open last fragment which is domestic flights
    }

    /*------------------------------- region flights -----------------------------*/

    public void attachDFlightViewToPresenter(IDFlightView iDFlightView) {
        presenter.attachView(iDFlightView);
    }

    public void getDFlightAvailability(ReqFAvailability availability) {
        // Every search below takes the token from the view model at call time, so a token saved by
        // onTokenReceived is used by the next request.
        presenter.getDFlightAvailability(availability, mainViewModel.getToken());
    }

    public void attachFlightViewToPresenter(IFlightView iFlightView) {
        presenter.attachView(iFlightView);
    }

    public void getFlightAvailability(ReqFAvailability availability) {
        presenter.getFlightAvailability(availability, mainViewModel.getToken());
    }

    /*------------------------------- region hotel -----------------------------*/

    public void attachHotelViewToPresenter(IHotelView iHotelView) {
        presenter.attachView(iHotelView);
    }

    public void getHotels(ReqHotelSearch search) {
        presenter.getHotels(search, mainViewModel.getToken());
    }

    /*------------------------------- region transfer -----------------------------*/

    public void attachTransferViewToPresenter(ITransferView iTransferView) {
        presenter.attachView(iTransferView);
    }

    public void searchRoutes(ReqSearchRoute searchRoute) {
        presenter.searchRoutes(searchRoute, mainViewModel.getToken());
    }

    /*------------------------------- loading -----------------------------*/

    public void openLoading(String background, String info, final boolean isDomestic) {
        // setLoading(true) makes the overlay swallow touches, and the menu and home-up arrow are
        // turned off while results load.
        setLoading(true);
        deActiveMenu(); // for making sure user is not going anywhere
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txt_information.setText(info);

        String imageNameRegex = "<<IMAGE_NAME_REGEX>>";
        // Math.random() gives a value in [0, 1), so pic is 0 to 3; for example 0.87 * 4 = 3.48
        // truncates to 3 and picks ic_bg_3 as both the placeholder and the error image.
        final int pic = (int) (Math.random() * 4);
        final int defaultPic = getResources().getIdentifier("ic_bg_" + pic, "drawable", getPackageName());
        String imagePath = "https://media.example/wp-content/themes/site/images/bg/" + imageNameRegex + ".jpg";
        // Spaces in background become underscores before it fills the placeholder token, so "a b"
        // yields the file name "a_b.jpg".
        imagePath = imagePath.replace(imageNameRegex, background.replace(" ", "_"));
        Glide.with(this)
                .load(imagePath) // image url
                .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image
                .crossFade() // it is not good for overlay
                .placeholder(defaultPic) // any placeholder to load at start it is actually our default background image
                .error(defaultPic) // resource or drawable
                .into(img_background); // imageview object

        // The spinner is hidden because this overlay shows the airline icon animation instead.
        prg_wait.setVisibility(View.GONE);

        // The overlay becomes visible as the 400 ms fade-in starts, and the icon loop begins only
        // once the fade ends.
        lay_loading.animate().alpha(1).setDuration(400).withStartAction(() -> {
            lay_loading.setVisibility(View.VISIBLE);
        }).withEndAction(() -> {
            final ImageView[] imgs = {(ImageView) findViewById(R.id.img0), (ImageView) findViewById(R.id.img1)};
            // Domestic loading cycles 16 icons named ic_d_airline_1 to 16 and foreign loading 23
            // named ic_airline_1 to 23; the loop counts from 1 to match the names and stores at i
            // - 1.
            int size = isDomestic ? 16 : 23;
            final int[] icons = new int[size];
            String airlineName = isDomestic ? "ic_d_airline_" : "ic_airline_";
            for (int i = 1; i <= icons.length; i++)
                icons[i - 1] = getResources().getIdentifier(airlineName + i, "drawable", getPackageName());
            // The loop starts with icon 0 on the front view and icon 1 on the back view.
            animateAirlines(imgs, icons, new int[]{0, 1});
        });
    }

    public void openHotelLoading(String background, String info) {
        setLoading(true);
        deActiveMenu(); // for making sure user is not going anywhere
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        txt_information.setText(info);

        String imageNameRegex = "<<IMAGE_NAME_REGEX>>";
        final int pic = (int) (Math.random() * 4);
        final int defaultPic = getResources().getIdentifier("ic_bg_" + pic, "drawable", getPackageName());
        // With a null background no image load starts, so the overlay keeps whatever
        // img_background already shows.
        if (background != null) {
            String imagePath = "https://media.example/wp-content/themes/site/images/bg/" + imageNameRegex + ".jpg";
            imagePath = imagePath.replace(imageNameRegex, background.replace(" ", "_"));
            Glide.with(this)
                    .load(imagePath) // image url
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image
                    .crossFade() // it is not good for overlay
                    .placeholder(defaultPic) // any placeholder to load at start it is actually our default background image
                    .error(defaultPic) // resource or drawable
                    .into(img_background); // imageview object
        }

        // This overlay shows the spinner and runs no icon loop, so the public mustCancelLoading()
        // is the shown path that hides it once a flag is set.
        lay_loading.animate().alpha(1).setDuration(400).withStartAction(() -> {
            lay_loading.setVisibility(View.VISIBLE);

            prg_wait.setVisibility(View.VISIBLE);
            prg_wait.start();
        });
    }

    /**
     * Each cycle has three steps, and cancellation is checked before each one: first the front
     * view slides one width left, shrinking to half and fading to 0.5, while the back view slides
     * right at half scale; then the front collapses to the center and the back grows to full size.
     * Finally the views swap roles and both indices advance with wrap-around before the next cycle
     * is queued. With 16 icons the pair goes {0,1}, {1,2} and so on up to {14,15}, {15,0}, then
     * back to {0,1}.
     */
    private void animateAirlines(final ImageView[] imgs, final int[] icons, final int[] index) {
        if (mustCancelLoading(imgs, index)) {
            setLoading(false);
            return;
        }

        // The width is read again each cycle, so the slide distance follows the current size of
        // the view.
        int width = imgs[0].getWidth();

        imgs[0].setImageResource(icons[index[0]]);
        imgs[1].setImageResource(icons[index[1]]);

        imgs[0].animate().translationX(-width).alpha(0.5f).scaleX(.5f).scaleY(.5f)
                .setDuration(500L);
        imgs[1].animate().translationX(width).alpha(1.0f).scaleX(.5f).scaleY(.5f)
                .setDuration(500L)
                .withEndAction(() -> {
                    if (mustCancelLoading(imgs, index)) {
                        setLoading(false);
                        return;
                    }

                    imgs[0].animate().translationX(0).alpha(0).scaleX(0.0f).scaleY(0.0f)
                            .setDuration(500L);
                    imgs[1].animate().translationX(0).alpha(1.0f).scaleX(1).scaleY(1)
                            .setDuration(500L)
                            .withEndAction(() -> {
                                if (mustCancelLoading(imgs, index)) {
                                    setLoading(false);
                                    return;
                                }
                                // The view that just grew to full size becomes the front view of
                                // the next cycle, and index[0] takes the icon it is showing.
                                ImageView t = imgs[1];
                                imgs[1] = imgs[0];
                                imgs[0] = t;
                                index[0] = index[1];
                                index[1]++;
                                if (index[0] >= icons.length)
                                    index[0] = 0;
                                if (index[1] >= icons.length)
                                    index[1] = 0;
                                animateAirlines(imgs, icons, index);
                            });
                });
    }

    /**
     * The arrays are changed in place rather than replaced, because the pending animation
     * callbacks hold these same arrays. Both views go back to their starting pose: front at full
     * size and opaque, back collapsed and transparent, with no image. Only a cancel also stops the
     * presenter's calls and turns the menu back on; a received result just hides the overlay. Both
     * flags are cleared so the next loading starts fresh, and true stops the loop.
     */
    private boolean mustCancelLoading(final ImageView[] imgs, final int[] index) {
        if (cancelLoading || dataReceived) {//if response received or going for previous page
            lay_loading.setAlpha(0);
            lay_loading.setVisibility(View.GONE);
            index[1] = 1;
            index[0] = 0;
            imgs[0] = (ImageView) findViewById(R.id.img0);
            imgs[1] = (ImageView) findViewById(R.id.img1);
            imgs[1].setImageResource(0);
            imgs[0].setImageResource(0);
            imgs[1].setTranslationX(0);
            imgs[0].setTranslationX(0);
            imgs[1].setAlpha(0);
            imgs[0].setAlpha(1);
            imgs[1].setScaleX(0f);
            imgs[1].setScaleY(0f);
            imgs[0].setScaleX(1f);
            imgs[0].setScaleY(1f);
            if (cancelLoading) {//means go for previous page
                presenter.cancelRequest();
                activeMenu();
            }
            cancelLoading = false; //reset
            dataReceived = false; //reset
            return true;
        } else
            return false;
    }

    /**
     * Same flag handling as the private variant, without touching the airline image views, as the
     * spinner overlay of openHotelLoading needs.
     */
    public boolean mustCancelLoading() {
        if (cancelLoading || dataReceived) {//if response received or going for previous page
            lay_loading.setAlpha(0);
            lay_loading.setVisibility(View.GONE);
            if (cancelLoading) {//means go for previous page
                presenter.cancelRequest();
                activeMenu();
            }
            cancelLoading = false; //reset
            dataReceived = false; //reset
            return true;
        } else
            return false;
    }

    public void cancelRequests() {
        presenter.cancelRequest(); // cancel all running calls
    }

    /*------------------------------- listeners -----------------------------*/

    @Override
    protected Toolbar initToolbar() {
        // The toolbar must be set as the support action bar here, because openLoading later calls
        // getSupportActionBar().
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    public void setOnFlightBackClickListener(BackListener.OnFlight listener) {
        onFlightListener = listener;
    }

    public void setOnDFlightBackClickListener(BackListener.OnDFlight listener) {
        onDFlightListener = listener;
    }

    public void setOnHotelBackClickListener(BackListener.OnHotel listener) {
        onHotelListener = listener;
    }

    public void setOnTransferBackClickListener(BackListener.OnTransfer listener) {
        onTransferListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Each tab's listener decides first. A null or false result means the tab did not handle
        // back, so the activity finishes and the screen that opened it (the home hub) shows again.
        // A tab with no listener registered swallows back completely.
        switch (viewPager.getCurrentItem()) {
            case TAB_TRANSFER:
                if (onTransferListener != null) {
                    Object result = onTransferListener.onBackPressed();
                    // The listener returns an Object: null or Boolean false finishes the activity,
                    // while Boolean true or any other object keeps it open.
                    if (result == null || (result instanceof Boolean && !(Boolean) result))
                        finish();
                }
                break;
            case TAB_HOTEL:
                if (onHotelListener != null) {
                    Object result = onHotelListener.onBackPressed();
                    if (result == null || (result instanceof Boolean && !(Boolean) result))
                        finish();
                }
                break;
            case TAB_FOREIGN_FLIGHT:
                if (onFlightListener != null) {
                    Object result = onFlightListener.onBackPressed();
                    if (result == null || (result instanceof Boolean && !(Boolean) result))
                        finish();
                }
                break;
            case TAB_DOMESTIC_FLIGHT:
                if (onDFlightListener != null) {
                    Object result = onDFlightListener.onBackPressed();
                    if (result == null || (result instanceof Boolean && !(Boolean) result))
                        finish();
                }
                break;
        }
    }

    /*------------------------------- token -----------------------------*/

    @Override
    public void onCoreReceived(RspCore rspCore) {
        // The countries list from the core response is stored in the view model.
        mainViewModel.saveCountries(rspCore.getItem());
    }

    /**
     * newToken is presumably asynchronous, so countries are requested in onTokenReceived once the
     * new token is saved.
     */
    @Override
    public void onTokenExpired() {
        countriesPending = true;
        presenter.newToken(mainViewModel.getAuth());
    }

    @Override
    public void onCreditReceived(RspCredit rspCredit) {
        // The amount gets digit separators and sits between the credit label and the rial unit.
        setUserCredit(getString(R.string.your_credit) + " " + Utils.withSeparator("" + rspCredit.getAmount())
                + " " + getString(R.string.rial));
    }

    public void getNewToken(IBaseView iv) {
        // The caller is stored so onTokenReceived can pass the new token on to it.
        mIv = iv;
        presenter.newToken(mainViewModel.getAuth());
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // The token is saved as its toString() before countries are requested, so getCountries
        // reads the new value from the view model.
        mainViewModel.saveToken(token.toString());
        if (countriesPending) {
            countriesPending = false;
            presenter.getCountries(mainViewModel.getToken());
        }
        if (mIv != null) {
            mIv.onTokenReceived(token);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.txt_filter)
    public void openFilters() {
        // There is no transfer case, so the filter tap does nothing on that page; updateToolbar
        // keeps the filter and sort labels hidden there.
        switch (viewPager.getCurrentItem()) {
            case TAB_FOREIGN_FLIGHT:
                filterAndSortListener.openFilterSheet();
                break;
            case TAB_DOMESTIC_FLIGHT:
                dFilterAndDSortListener.openFilterSheet();
                break;
            case TAB_HOTEL:
                hFilterAndSortListener.openFilterSheet();
                break;
        }
    }

    @OnClick(R.id.txt_sort)
    public void openSortDialog() {
        switch (viewPager.getCurrentItem()) {
            case TAB_FOREIGN_FLIGHT:
                filterAndSortListener.openSortPopUp(txt_sort);

                break;
            case TAB_DOMESTIC_FLIGHT:
                dFilterAndDSortListener.openSortPopUp(txt_sort);

                break;
            case TAB_HOTEL:
                hFilterAndSortListener.openSortPopUp(txt_sort);

                break;
        }
    }

    public IMainPresenter getPresenter() {
        return presenter;
    }

    public Filter getmFilter() {
        return mFilter;
    }

    public void provideDFilters(List<RspDeparture> departuresAndRefundableList) {
        // A new Filter drops any earlier selections before it is built from the domestic results.
        mFilter = new Filter();
        mFilter.initDFilter(departuresAndRefundableList);
    }

    public void provideFilters(List<RspFlightAvailability> flights) {
        mFilter = new Filter();
        mFilter.initFilter(flights);
    }

    public void applyFilter(CrystalRangeSeekbar rangeBar, ArrayList<Airline> allAirlines, ArrayList<Airline> chosenAirlines, ArrayList<Integer> stops, ArrayList<Integer> retStops, ArrayList<Integer> moves, ArrayList<Integer> retMoves) {
        // The seekbar's selected values are turned into Long through their text form, for example
        // 1500000 gives "1500000" and then 1500000L.
        mFilter.setMinValue(Long.valueOf(rangeBar.getSelectedMinValue().toString()));
        mFilter.setMaxValue(Long.valueOf(rangeBar.getSelectedMaxValue().toString()));
        mFilter.setAllAirlines(allAirlines);
        mFilter.setSelectedAirlines(chosenAirlines);
        mFilter.setSelectedStops(stops);
        mFilter.setSelectedRetStops(retStops);
        mFilter.setSelectedMoves(moves);
        mFilter.setSelectedRetMoves(retMoves);
    }

    public boolean hasPriceLimit(long price) {
        // Both bounds are inclusive: with min 100 and max 500, the prices 100 and 500 pass and 501
        // fails.
        return mFilter.getMinValue() <= price && price <= mFilter.getMaxValue();
    }

    public boolean hasDeptMoveTimeLimit(String deptTime) {
        return mFilter.hasDeptMoveTimeLimit(deptTime);
    }

    public boolean hasRetMoveTimeLimit(String retTime) {
        return mFilter.hasRetMoveTimeLimit(retTime);
    }

    public void updateToolbar(boolean show) {
        // Showing results turns on the filter and sort labels on every page except transfer and
        // disables the menu; hiding them turns the menu back on.
        if (show) {
            if (viewPager.getCurrentItem() != TAB_TRANSFER) {
                txt_filter.setVisibility(View.VISIBLE);
                txt_sort.setVisibility(View.VISIBLE);
            }
            deActiveMenu();
        } else {
            txt_filter.setVisibility(View.GONE);
            txt_sort.setVisibility(View.GONE);
            activeMenu();
        }
    }

    public void setHotelFilterAndSortListener(FilterAndSortListener listener) {
        hFilterAndSortListener = listener;
    }

    public void setFilterAndSortListener(FilterAndSortListener listener) {
        filterAndSortListener = listener;
    }

    public void setDFilterAndDSortListener(DFilterAndDSortListener listener) {
        dFilterAndDSortListener = listener;
    }

    public void setDataReceived(boolean value) {
        dataReceived = value;
    }

    public void cancelLoading() {
        cancelLoading = true;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        // The lambda keeps the value passed in, so after setLoading(false) touches pass through
        // the overlay again.
        lay_loading.setOnTouchListener((v, event) -> loading);// consume touches on the overlay while loading
    }

    public void saveHotelSessionId(String hotelSessionId) {
        mainViewModel.saveHotelSessionId(hotelSessionId);
    }
}
