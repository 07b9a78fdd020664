/*
 * A picker screen that is opened with a service type, a sub-service, a title and an icon. It shows
 * matching airports, countries, hotels, transfer locations, insurance countries or cities, or CIP
 * airports, airlines or locations, and returns the tapped item to the caller through setResult
 * before finishing. onCreate reads the extras and sets up views by service type. It then either
 * loads a full list once and filters it locally as the text changes, or starts a debounced remote
 * search that asks the presenter for each query of three or more characters. The presenter and
 * view model answer through the ISearchView callbacks, which hide the progress bar, cache the list
 * where local filtering needs it and rebuild the RecyclerView adapter. The token is read from the
 * view model at start; on expiry a new one is fetched and the searches for some service types are
 * restarted with it.
 */
package ir.velvalor.varan.ui.search;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.RadioButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.models.api.response.RspCipSearchAirlineName;
import ir.velvalor.varan.models.api.response.RspCipSearchLocation;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.models.api.response.RspSearchLocation;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.search.adapter.AirportAdapter;
import ir.velvalor.varan.ui.search.adapter.CipAirlineNameAdapter;
import ir.velvalor.varan.ui.search.adapter.CipAirportNameAdapter;
import ir.velvalor.varan.ui.search.adapter.CipSearchLocationAdapter;
import ir.velvalor.varan.ui.search.adapter.CountryAdapter;
import ir.velvalor.varan.ui.search.adapter.DoInsCityListAdapter;
import ir.velvalor.varan.ui.search.adapter.FoInsCountryListAdapter;
import ir.velvalor.varan.ui.search.adapter.HotelSearchAdapter;
import ir.velvalor.varan.ui.search.adapter.LocationAdapter;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.RxSearch;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements ISearchView so the injected presenter can push results, errors, token events and
 * loading state back to it; the state for the current search lives in the fields below.
 */
public class SearchActivity extends AppCompatActivity implements ISearchView {

    private static final String TAG = "SearchActivity";
    /**
     * Extra keys for the launch intent; the service type instead uses the literal SERVICE_TYPE
     * key, which the result intents also reuse.
     */
    private static final String PAGE_TITLE = "PAGE_TITLE";
    private static final String PAGE_ICON = "PAGE_ICON";
    private static final String SUB_SERVICE = "SUB_SERVICE";

    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.txt_remove)
    TextView txt_remove;
    @BindView(R.id.card_locale)
    CardView card_locale;
    @BindView(R.id.rdb_domestic)
    RadioButton rdb_domestic;
    @BindView(R.id.rdb_foreign)
    RadioButton rdb_foreign;
    @BindView(R.id.prg_search)
    ProgressBar prg_search;
    @BindView(R.id.lst_result)
    RecyclerView lst_result;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Filled by the inject call in onCreate; both stay null until it runs, so nothing may use them
     * before that.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ISearchPresenter mPresenter;

    /**
     * Holds only the debounced remote-search subscriptions; each such method clears it before
     * adding its own, so at most one of them listens to the field at a time.
     */
    private CompositeDisposable disposable;
    private SearchViewModel searchViewModel;
    /**
     * Full airport list from the last presenter response; search() filters it on each text change,
     * so it must be filled before filtering can find anything.
     */
    private List<RspAirport> items;
    /**
     * Set once from the launch intent; it is -1 when the extra is missing, which matches none of
     * the switch cases.
     */
    private int serviceType;
    private String subServiceType;
    /**
     * Caches of the last full lists handed over by the presenter, each replaced by a copy in its
     * setter and filtered by the matching search method.
     */
    private List<RspFoInsCountryList.Result> insCountryList;
    private List<RspDoInsCityList.Result> insCityList;
    private List<Airport> cipAirportNameList;
    private ArrayList<RspCipSearchLocation.Result> cipLoactionList;
    private List<RspCipSearchAirlineName.Result> cipAirLineNameList;
    /**
     * Created lazily by showLoadingView and set back to null by hideLoadingView.
     */
    private ProgressDialog mProgressDialog;

    /**
     * pageIcon must be a drawable resource id whose entry name also exists with a _white suffix,
     * since onCreate derives the title icon from it; subService must be non-null for the CIP
     * service type.
     */
    public static Intent newIntent(Context context, int serviceType, String subService, String pageTitle, int pageIcon) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra(SUB_SERVICE, subService);
        intent.putExtra(PAGE_ICON, pageIcon);
        intent.putExtra(PAGE_TITLE, pageTitle);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its fonts apply to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((App) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);
        // The view is attached before any presenter request below, so callbacks have a target.
        mPresenter.attachView(this);

        // The view model comes from the injected factory and supplies the saved token, the auth
        // data and the country list.
        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        disposable = new CompositeDisposable();

        String title = getIntent().getStringExtra(PAGE_TITLE);
        txt_title.setText(title);

        //get service type from previous activity
        serviceType = getIntent().getIntExtra("SERVICE_TYPE", -1);
        // Only the hotel search shows the domestic/foreign selector card.
        card_locale.setVisibility(serviceType == Const.HOTEL ? View.VISIBLE : View.GONE);

        //sub service type
        subServiceType = getIntent().getStringExtra(SUB_SERVICE);

        //read saved token from viewModel
        final String token = searchViewModel.getToken();

        //get page icon and set it as empty list icon and (white variant) title icon
        int icon = getIntent().getIntExtra(PAGE_ICON, 0);
        // The page icon doubles as the empty-state image. With the default 0, the entry-name
        // lookup on the next line throws Resources.NotFoundException, so callers must pass a real
        // drawable.
        img_empty.setImageResource(icon);
        String icon_name = getResources().getResourceEntryName(icon);
        // Example: an icon whose entry name is ic_flight resolves ic_flight_white in this package;
        // getIdentifier returns 0 when no such drawable exists, and setImageResource(0) then shows
        // no image.
        int title_icon = getResources().getIdentifier(icon_name + "_white", "drawable", getPackageName());
        img_title.setImageResource(title_icon);

        // This first switch only configures views per service type; data loading happens in the
        // second switch below.
        switch (serviceType) {
            case Const.INTERNAL:
                //divider between airport rows
                DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                lst_result.addItemDecoration(itemDecoration);
                break;
            case Const.HOTEL:
                // Shared by both radios. When one becomes checked, it sets each radio by comparing
                // it with the button that fired, so exactly one stays checked; the unchecking this
                // causes hits the isChecked guard and goes no further.
                CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
                    if (isChecked) {
                        rdb_foreign.setChecked(rdb_foreign == buttonView);
                        rdb_domestic.setChecked(rdb_domestic == buttonView);
                        String search = edt_search.getText().toString();
                        // Writing the same text back fires the field's text-change listeners, so
                        // the hotel search subscribed to the field can run again with the newly
                        // chosen region.
                        edt_search.setText(search);
                    }
                };
                ((LinearLayout) rdb_foreign.getParent()).setOnClickListener(v -> rdb_foreign.setChecked(true));
                ((LinearLayout) rdb_domestic.getParent()).setOnClickListener(v -> rdb_domestic.setChecked(true));
                rdb_foreign.setOnCheckedChangeListener(listener);
                rdb_domestic.setOnCheckedChangeListener(listener);
        }

        // Declares the view's size independent of its content; results change by replacing the
        // whole adapter.
        lst_result.setHasFixedSize(true);
        lst_result.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        lst_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, hides the soft keyboard
                // so it does not cover the results.
                Utils.hideKeyboard(SearchActivity.this);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Data loading by type. INTERNAL, FO_INSURANCE, DO_INSURANCE and the cip and airline
        // sub-services fetch a full list once and filter it locally. EXTERNAL, HOTEL, TRANSFER and
        // the location sub-service query the server per input, and COUNTRY goes through the view
        // model.
        switch (serviceType) {
            case Const.INTERNAL: {
                // An empty query fetches the whole airport list once; onAirportsListReceived
                // caches it in items for local filtering.
                mPresenter.airportsList(token, subServiceType, "");
                // switchMap drops the previous filter result when new text arrives, so only the
                // latest query updates the list.
                Observable<List<RspAirport>> observable = RxSearch.fromView(edt_search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap(s -> search(s));
                observable.subscribe(items -> updateList(items));
                break;
            }
            case Const.EXTERNAL:
                externalFlightSearch(token);
                break;
            case Const.HOTEL:
                searchHotel(token);
                break;
            case Const.TRANSFER:
                searchTransferLocation(token);
                break;
            case Const.COUNTRY:
                searchViewModel.getCountries(this);
                break;
            case Const.FO_INSURANCE:
                // The list this filter runs over is stored in insCountryList by
                // setFoInsCountryList.
                mPresenter.viewTypeIsFoInsurance(token);
                Observable<List<RspFoInsCountryList.Result>> observableInsCountry = RxSearch.fromView(edt_search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap(s -> searchInsCountry(s));
                observableInsCountry.subscribe(cities -> updateInsCountryList(cities));
                break;
            case Const.DO_INSURANCE:
                // The list this filter runs over is stored in insCityList by setDoInsCityList.
                mPresenter.viewTypeIsDoInsurance(token);
                Observable<List<RspDoInsCityList.Result>> observableInsCity = RxSearch.fromView(edt_search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap(s -> searchDoInsCity(s));
                observableInsCity.subscribe(cities -> updateInsCityList(cities));
                break;
            case Const.KEY_CIP:
                // subServiceType must be non-null here, since equals is called on it; a value
                // other than cip, airline or location starts nothing.
                if (subServiceType.equals("cip")) {
                    mPresenter.viewTypeIsCipSubIsCip(token);
                    Observable<List<Airport>> observableCipAirport = RxSearch.fromView(edt_search)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .switchMap(s -> searchCipAirportName(s));
                    observableCipAirport.subscribe(cipAirportList -> updateCipAirportNameList(cipAirportList));

                } else if (subServiceType.equals("airline")) {
                    mPresenter.viewTypeIsCipSubIsAirline(token);
                    Observable<List<RspCipSearchAirlineName.Result>> observableCipAirLineName = RxSearch.fromView(edt_search)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .switchMap(s -> searchCipAirlineName(s));
                    observableCipAirLineName.subscribe(cipAirLineNameList -> updateCipAirlineNameList(cipAirLineNameList));

                } else if (subServiceType.equals("location")) {
                    // Location mode sets a hint and queries the server directly instead of
                    // filtering a cached list.
                    edt_search.setHint("لطفا حداقل سه حرف را وارد نمایید");
                    edt_search.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                            // There is no debounce: from the third character on, every change
                            // sends a request, so typing five characters sends three. Results come
                            // back through setCipSearchLocationList.
                            if (s.length() >= 3)
                                mPresenter.viewTypeIsCipSubIsLocation(token, edt_search.getText().toString());
                        }

                        @Override
                        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                        }

                        @Override
                        public void afterTextChanged(final Editable s) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Replaces any earlier debounced subscription with one that passes queries of at least three
     * characters to the presenter, using the given token, once 500 ms pass without a newer
     * emission. Example: typing tehr quickly yields one request for tehr, while te alone is
     * dropped by the filter.
     */
    private void externalFlightSearch(String token) {
        disposable.clear();
        disposable.add(RxSearch.fromView(edt_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(text -> text.length() >= 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchItem -> {
                    // The clear button is hidden and the spinner shown until a result or error
                    // callback reverses both.
                    txt_remove.setVisibility(View.GONE);
                    prg_search.setVisibility(View.VISIBLE);
                    mPresenter.airportsList(token, subServiceType, searchItem);
                }));
    }

    /**
     * Same debounce and length rules as externalFlightSearch. The region argument is read from the
     * radios when each query is emitted, so switching region changes the next request.
     */
    private void searchHotel(String token) {
        disposable.clear();
        disposable.add(RxSearch.fromView(edt_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(text -> text.length() >= 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchItem -> {
                    txt_remove.setVisibility(View.GONE);
                    prg_search.setVisibility(View.VISIBLE);
                    mPresenter.hotelList(token, searchItem, rdb_domestic.isChecked() ? "local" : "foreign");
                }));
    }

    /**
     * Filters the cached airports case-insensitively by substring across the city, name and
     * abbreviation fields. Example: thr matches an airport whose abbreviation is THR. An empty
     * query matches every item, since every string contains the empty string.
     */
    private Observable<List<RspAirport>> search(String text) {

        final String lowercaseText = text.toLowerCase();

        // A null cache becomes an empty list, so the filter yields an empty result instead of
        // failing.
        if (items == null || items.size() == 0)
            items = new ArrayList<>();

        return Observable.just(items)
                .map(listAirports -> {
                    final List<RspAirport> filteredList = new ArrayList<>();
                    for (RspAirport item : listAirports) {
                        // Each of these five getters must return non-null for every cached item,
                        // since toLowerCase is called on all of them.
                        if (item.getCity_en().toLowerCase().contains(lowercaseText) ||
                                item.getCity_fa().toLowerCase().contains(lowercaseText) ||
                                item.getFa_name().toLowerCase().contains(lowercaseText) ||
                                item.getAbb().toLowerCase().contains(lowercaseText) ||
                                item.getEn_name().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    /**
     * Same scheme over the insurance countries, matching getNameEn, getNameFa or getAbb.
     */
    private Observable<List<RspFoInsCountryList.Result>> searchInsCountry(String text) {

        final String lowercaseText = text.toLowerCase();

        if (insCountryList == null || insCountryList.size() == 0)
            insCountryList = new ArrayList<>();

        return Observable.just(insCountryList)
                .map(foInsCountryList -> {
                    final List<RspFoInsCountryList.Result> filteredList = new ArrayList<>();
                    for (RspFoInsCountryList.Result item : foInsCountryList) {
                        if (item.getNameEn().toLowerCase().contains(lowercaseText) ||
                                item.getNameFa().toLowerCase().contains(lowercaseText) ||
                                item.getAbb().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    /**
     * Rebuilds the list with a fresh adapter and toggles the empty state: an empty result hides
     * the list and shows the page icon instead.
     */
    private void updateInsCountryList(List<RspFoInsCountryList.Result> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        FoInsCountryListAdapter adp = new FoInsCountryListAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    /**
     * Like searchInsCountry, but the province field can also match.
     */
    private Observable<List<RspDoInsCityList.Result>> searchDoInsCity(String text) {

        final String lowercaseText = text.toLowerCase();

        if (insCityList == null || insCityList.size() == 0)
            insCityList = new ArrayList<>();

        return Observable.just(insCityList)
                .map(doInsCityList -> {
                    final List<RspDoInsCityList.Result> filteredList = new ArrayList<>();
                    for (RspDoInsCityList.Result item : doInsCityList) {
                        if (item.getNameEn().toLowerCase().contains(lowercaseText) ||
                                item.getNameFa().toLowerCase().contains(lowercaseText) ||
                                item.getAbb().toLowerCase().contains(lowercaseText) ||
                                item.getProvince().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    private void updateInsCityList(List<RspDoInsCityList.Result> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        DoInsCityListAdapter adp = new DoInsCityListAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    /**
     * Filters the cached CIP airports by getAirportName, getAirportNameFa or getAirportCode,
     * ignoring case.
     */
    private Observable<List<Airport>> searchCipAirportName(String text) {

        final String lowercaseText = text.toLowerCase();

        if (cipAirportNameList == null || cipAirportNameList.size() == 0)
            cipAirportNameList = new ArrayList<>();

        return Observable.just(cipAirportNameList)
                .map(cipAirportName -> {
                    final List<Airport> filteredList = new ArrayList<>();
                    for (Airport item : cipAirportName) {
                        if (item.getAirportName().toLowerCase().contains(lowercaseText) ||
                                item.getAirportNameFa().toLowerCase().contains(lowercaseText) ||
                                item.getAirportCode().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    private void updateCipAirportNameList(List<Airport> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        CipAirportNameAdapter adp = new CipAirportNameAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    /**
     * Matches only the nested data names, not the IATA code that cipAirlineSelected returns.
     */
    private Observable<List<RspCipSearchAirlineName.Result>> searchCipAirlineName(String text) {

        final String lowercaseText = text.toLowerCase();

        if (cipAirLineNameList == null || cipAirLineNameList.size() == 0)
            cipAirLineNameList = new ArrayList<>();

        return Observable.just(cipAirLineNameList)
                .map(cipAirLineName -> {
                    final List<RspCipSearchAirlineName.Result> filteredList = new ArrayList<>();
                    for (RspCipSearchAirlineName.Result item : cipAirLineName) {
                        if (item.getData().getNameEn().toLowerCase().contains(lowercaseText) ||
                                item.getData().getNameFa().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    private void updateCipAirlineNameList(List<RspCipSearchAirlineName.Result> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        CipAirlineNameAdapter adp = new CipAirlineNameAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    /**
     * Unlike the other filters, this one takes its source list as a parameter, captured by the
     * subscription made in onCountriesListed, rather than reading a field.
     */
    private Observable<List<RspCoreCountry>> searchCountries(String text, List<RspCoreCountry> items) {

        final String lowercaseText = text.toLowerCase();

        return Observable.just(items)
                .map(countries -> {
                    final List<RspCoreCountry> filteredList = new ArrayList<>();
                    for (RspCoreCountry item : countries) {
                        if (item.getText().toLowerCase().contains(lowercaseText) ||
                                item.getCountryEn().toLowerCase().contains(lowercaseText))
                            filteredList.add(item);

                    }
                    return filteredList;
                });
    }

    /**
     * Same debounce and length rules as externalFlightSearch, sending each query to
     * searchLocation; results arrive in onSearchLocationReceived.
     */
    private void searchTransferLocation(String token) {
        disposable.clear();
        disposable.add(RxSearch.fromView(edt_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(text -> text.length() >= 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchItem -> {
                    txt_remove.setVisibility(View.GONE);
                    prg_search.setVisibility(View.VISIBLE);
                    mPresenter.searchLocation(token, searchItem);
                }));
    }

    /**
     * Two-step close: a tap clears text that is not empty, and a tap on an empty field closes the
     * screen.
     */
    @OnClick(R.id.txt_remove)
    public void clearEditText() {
        if (edt_search.getText().toString().isEmpty())
            finishActivity();
        else
            edt_search.setText("");
    }

    @OnClick(R.id.img_close)
    public void finishActivity() {
        finish();
    }

    @Override
    public void onAirportClicked(RspAirport item) {
        // Returns the tapped airport under AIRPORT_ITEM together with the service type that opened
        // this picker.
        Intent intent = new Intent();
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra("AIRPORT_ITEM", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAirportsListReceived(List<RspAirport> rspAirports) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // Copied so the cache is separate from the presenter's list; for EXTERNAL, each response
        // replaces it.
        items = new ArrayList<>(rspAirports);

        updateList(rspAirports);
    }

    @Override
    public void onCountriesListed(List<RspCoreCountry> countries) {
        // The full list is shown at once, then each text change re-filters this same list.
        updateCountriesList(countries);

        RxSearch.fromView(edt_search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(s -> searchCountries(s, countries))
                .subscribe(items -> updateCountriesList(items));
    }

    @Override
    public void onCountryClicked(RspCoreCountry item) {
        Intent intent = new Intent();
        intent.putExtra("SERVICE_TYPE", serviceType);
        // Wrapped with Parceler, so the caller has to unwrap it with Parcels.unwrap; transfer
        // locations are passed the same way.
        intent.putExtra("COUNTRY_ITEM", Parcels.wrap(item));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHotelListReceived(RspHotelList rspHotelList) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // Cities and hotels are merged under section headers by updateHotelList.
        updateHotelList(rspHotelList.getCities(), rspHotelList.getHotels());
    }

    @Override
    public void onHotelClicked(RspHotelList.Item item) {
        Intent intent = new Intent();
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra("HOTEL_ITEM", item);
        // The region chosen with the radios is returned alongside the item.
        intent.putExtra("KEY_IS_DOMESTIC", rdb_domestic.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSearchLocationReceived(RspSearchLocation rspSearchLocation) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // A response with success false is handled like a failed call, so the server-error toast
        // appears.
        if (rspSearchLocation.isSuccess()) {
            updateTransferLocationList(rspSearchLocation.getResult());
        } else {
            onError(new Throwable("rspSearchLocation has \"success=false\""));
        }
    }

    @Override
    public void onTransferLocationClicked(RspSearchLocation.Location item) {
        Intent intent = new Intent();
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra("TRANSFER_LOCATION", Parcels.wrap(item));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTokenExpired() {
        // Requests a fresh token with the auth data saved in the view model; onTokenReceived then
        // restarts the current search.
        mPresenter.newToken(searchViewModel.getAuth());
    }

    @Override
    public void onError(Throwable e) {
        // Restores the clear button and hides the spinner, so the screen is usable again after any
        // failed request.
        txt_remove.setVisibility(View.VISIBLE);
        prg_search.setVisibility(View.GONE);
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    @Override
    public void setFoInsCountryList(List<RspFoInsCountryList.Result> foInsCountryList) {
        // Keeps a copy for searchInsCountry and first shows the full unfiltered list.
        insCountryList = new ArrayList<>(foInsCountryList);

        img_empty.setVisibility(foInsCountryList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(foInsCountryList.size() > 0 ? View.VISIBLE : View.GONE);

        FoInsCountryListAdapter adp = new FoInsCountryListAdapter(foInsCountryList, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    public void onInsCountryClicked(RspFoInsCountryList.Result result) {
        // The selection is handed to the presenter rather than finishing here.
        mPresenter.insCountryClicked(result);
    }

    @Override
    public void sendFoInsCountrySelected(RspFoInsCountryList.Result result) {
        // The country is flattened into separate extras; unlike the airport or hotel results, no
        // SERVICE_TYPE extra is set.
        int incContId = result.getId();
        String incContNameEn = result.getNameEn();
        String incContNameFa = result.getNameFa();
        String incContAbb = result.getAbb();

        Intent intent = new Intent();

        intent.putExtra("INC_CONT_ID", incContId);
        intent.putExtra("INC_CONT_NAME_EN", incContNameEn);
        intent.putExtra("INC_CONT_NAME_FA", incContNameFa);
        intent.putExtra("INC_CONT_ABB", incContAbb);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void setDoInsCityList(List<RspDoInsCityList.Result> doInsCityList) {
        insCityList = new ArrayList<>(doInsCityList);

        img_empty.setVisibility(doInsCityList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(doInsCityList.size() > 0 ? View.VISIBLE : View.GONE);

        DoInsCityListAdapter adp = new DoInsCityListAdapter(doInsCityList, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    public void onInsCityClicked(RspDoInsCityList.Result result) {
        mPresenter.foInsCityClicked(result);
    }

    @Override
    public void sendDoInsCitySelected(RspDoInsCityList.Result result) {
        int incCityId = result.getId();
        String incCityNameEn = result.getNameEn();
        String incCityNameFa = result.getNameFa();
        String incCityAbb = result.getAbb();
        // getProvince is returned under the INC_PROVINCE_ID key, and the sub-service type is added
        // to the result.
        String incPrviceId = result.getProvince();

        Intent intent = new Intent();

        intent.putExtra("INC_CITY_ID", incCityId);
        intent.putExtra("INC_CITY_NAME_EN", incCityNameEn);
        intent.putExtra("INC_CITY_NAME_FA", incCityNameFa);
        intent.putExtra("INC_CITY_ABB", incCityAbb);
        intent.putExtra("INC_PROVINCE_ID", incPrviceId);
        intent.putExtra("SUB_SERVICE_TYPE", subServiceType);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void setCipAirportNameList(List<Airport> cipAirportNameList) {
        // The cached copy feeds searchCipAirportName; the adapter gets the list as passed in.
        this.cipAirportNameList = new ArrayList<>(cipAirportNameList);

        img_empty.setVisibility(cipAirportNameList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(cipAirportNameList.size() > 0 ? View.VISIBLE : View.GONE);

        CipAirportNameAdapter adp = new CipAirportNameAdapter(cipAirportNameList, SearchActivity.this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    public void cipAirportSelected(Airport airport) {
        String airportNameEn = airport.getAirportName();
        String airportNameFa = airport.getAirportNameFa();
        String airportNameCode = airport.getAirportCode();

        Intent intent = new Intent();

        intent.putExtra("CIP_INTENT_AIRPORT_NAME_EN", airportNameEn);
        intent.putExtra("CIP_INTENT_AIRPORT_NAME_FA", airportNameFa);
        intent.putExtra("CIP_INTENT_AIRPORT_NAME_CODE", airportNameCode);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void setCipAirlineNameList(List<RspCipSearchAirlineName.Result> cipAirlineNameList) {
        this.cipAirLineNameList = new ArrayList<>(cipAirlineNameList);

        img_empty.setVisibility(cipAirlineNameList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(cipAirlineNameList.size() > 0 ? View.VISIBLE : View.GONE);

        CipAirlineNameAdapter adp = new CipAirlineNameAdapter(cipAirlineNameList, SearchActivity.this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    public void cipAirlineSelected(RspCipSearchAirlineName.Result airline) {
        String airlineNameEn = airline.getData().getNameEn();
        String airlineNameFa = airline.getData().getNameFa();
        // The code comes from getIataCode on the result itself, while the names come from its
        // nested data.
        String airlineNameCode = airline.getIataCode();

        Intent intent = new Intent();

        intent.putExtra("CIP_INTENT_AIRLINE_NAME_EN", airlineNameEn);
        intent.putExtra("CIP_INTENT_AIRLINE_NAME_FA", airlineNameFa);
        intent.putExtra("CIP_INTENT_AIRLINE_IATA_CODE", airlineNameCode);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void setCipSearchLocationList(List<RspCipSearchLocation.Result> locationList) {
        this.cipLoactionList = new ArrayList<>(locationList);

        img_empty.setVisibility(locationList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(locationList.size() > 0 ? View.VISIBLE : View.GONE);

        CipSearchLocationAdapter adp = new CipSearchLocationAdapter(locationList, SearchActivity.this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    public void cipLocationSelected(RspCipSearchLocation.Result location) {
        String cityName = location.getData().getCityName();
        String airportName = location.getData().getAirportName();
        String airportCode = location.getData().getAirportCode();

        Intent intent = new Intent();

        // City, airport name and code all come from the nested data; the airport name shares the
        // CIP_INTENT_AIRPORT_NAME_EN key with cipAirportSelected.
        intent.putExtra("CIP_INTENT_CITY_NAME_EN", cityName);
        intent.putExtra("CIP_INTENT_AIRPORT_NAME_EN", airportName);
        intent.putExtra("CIP_INTENT_AIRPORT_CODE", airportCode);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void hideLoadingView() {
        // Dismisses and drops the dialog only when it is showing; a later showLoadingView then
        // builds a new one.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showLoadingView() {
        // The dialog is built once and reused while it is held, and touching outside it cannot
        // cancel it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(SearchActivity.this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // The response's toString value is stored and used as the token for every restarted
        // request.
        searchViewModel.saveToken(token.toString());

        // Only INTERNAL, EXTERNAL, HOTEL, TRANSFER and COUNTRY are restarted here. The debounced
        // searches are rebuilt so their lambdas capture the new token, and the current text is
        // written back so the query is sent again.
        switch (serviceType) {
            case Const.INTERNAL:
                mPresenter.airportsList(token.toString(), subServiceType, "");
                break;
            case Const.EXTERNAL:
                externalFlightSearch(token.toString());
                //re-trigger the search with the current text
                edt_search.setText(edt_search.getText().toString());
                break;
            case Const.HOTEL:
                searchHotel(token.toString());
                edt_search.setText(edt_search.getText().toString());
                break;
            case Const.TRANSFER:
                searchTransferLocation(token.toString());
                edt_search.setText(edt_search.getText().toString());
                break;
            case Const.COUNTRY:
                searchViewModel.getCountries(this);
                break;
        }
    }

    /**
     * Shared by the local airport filter and the presenter callback; the adapter also receives
     * serviceType.
     */
    private void updateList(List<RspAirport> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        AirportAdapter adp = new AirportAdapter(searchItems, serviceType, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    private void updateCountriesList(List<RspCoreCountry> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        // Sorts the given list in place by English name, ignoring case, before every display, so
        // both the full list and each filtered result appear alphabetically.
        Collections.sort(searchItems, (o1, o2) -> o1.getCountryEn().compareToIgnoreCase(o2.getCountryEn()));

        CountryAdapter adp = new CountryAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    private void updateHotelList(List<RspHotelList.Item> cities, List<RspHotelList.Item> hotels) {
        // The empty check uses the sum of both lists, so headers never appear without rows under
        // them.
        int i = cities.size() + hotels.size();
        img_empty.setVisibility(i > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(i > 0 ? View.VISIBLE : View.GONE);

        // A flat list that mixes headers and rows; a header is an Item with a null first argument
        // and a label. Example: two cities and no hotels give three rows, the city header followed
        // by both cities.
        List<RspHotelList.Item> empty = new ArrayList<>();

        if (cities.size() > 0) {
            // Header labels follow the region radio: the _fa strings for domestic, the plain ones
            // for foreign.
            empty.add(new RspHotelList.Item(null, rdb_domestic.isChecked() ? getString(R.string.city_fa) : getString(R.string.city)));
            empty.addAll(cities);
        }
        if (hotels.size() > 0) {
            empty.add(new RspHotelList.Item(null, rdb_domestic.isChecked() ? getString(R.string.hotel_fa) : getString(R.string.hotel)));
            empty.addAll(hotels);
        }

        HotelSearchAdapter adp = new HotelSearchAdapter(empty, this, rdb_domestic.isChecked());
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    private void updateTransferLocationList(ArrayList<RspSearchLocation.Location> searchItems) {
        img_empty.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);

        LocationAdapter adp = new LocationAdapter(searchItems, this);
        lst_result.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    /**
     * Detaches the presenter and disposes the debounced searches. The other text-stream
     * subscriptions made in onCreate and onCountriesListed are not disposed here.
     */
    @Override
    protected void onDestroy() {
        // dispose, unlike clear, leaves the container unusable, so it is called only at teardown.
        disposable.dispose();
        mPresenter.destroy();
        super.onDestroy();
    }
}
