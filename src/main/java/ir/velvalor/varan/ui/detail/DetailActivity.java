/*
 * Shows either a flight's legs as tabs with buttons for baggage, fees, rules, route and buying, or
 * a hotel's details on a single page. The choice is made from the intent extras. onCreate reads
 * the extras and calls load. The presenter answers through onFlightDetailReceived or
 * onHotelRoomsReceived, which build the pager through setPages. An expired token triggers
 * newToken, and onTokenReceived saves the new token and calls load again, which repeats the
 * request. For a hotel, a failed request falls back to the object that came in the intent.
 */
package ir.velvalor.varan.ui.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.FeeCountPair;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFRule;
import ir.velvalor.varan.models.api.response.RspFDetailItem;
import ir.velvalor.varan.models.api.response.RspFDetailTemp;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.detail.fragments.FragmentFlightDetail;
import ir.velvalor.varan.ui.detail.fragments.FragmentHotelDetail;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.viewmodels.DetailViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Details of a foreign flight (leg tabs, baggage, fees, rules, route, buy) or the rooms of a
 * hotel, chosen by the "KEY_OBJECT_TYPE" extra (1 = hotel, otherwise flight).
 */
public class DetailActivity extends BaseActivity implements IDetailView {

    @Inject
    IDetailPresenter presenter;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private DetailViewModel detailViewModel;
    /**
     * The intent extras are kept for the whole life of the screen. load, showHotel, legArgs,
     * openRule and buy all read from them.
     */
    private Bundle bundle;
    private boolean isHotel;
    /**
     * Set only for flights. The flight-only helpers below dereference it and are reached only from
     * flight paths.
     */
    private RspFlightAvailability availability;

    private View prg;
    private SmartTabLayout tabs;
    private ViewPager viewPager;
    private View lay_flight_actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndInitMenu(R.layout.activity_detail, savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);

        detailViewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class);
        presenter.attachView(this);

        prg = findViewById(R.id.prg);
        tabs = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewpager);
        lay_flight_actions = findViewById(R.id.lay_flight_actions);

        bundle = getIntent().getExtras();
        // Without extras nothing can be shown. The return stops the lines below from reading a
        // null bundle.
        if (bundle == null) {
            finish();
            return;
        }
        // A missing key reads as 0 and is compared like any other type value.
        isHotel = bundle.getInt("KEY_OBJECT_TYPE") == Const.OBJECT_TYPE_HOTEL;
        if (!isHotel) {
            availability = Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));
            findViewById(R.id.txt_baggage).setOnClickListener(v -> openRule(Const.QUEST_BAGGAGE_INFO));
            findViewById(R.id.txt_fees).setOnClickListener(v -> openRule(Const.QUEST_FEE_DETAIL));
            findViewById(R.id.txt_rules).setOnClickListener(v -> openRule(Const.QUEST_FLIGHT_RULE));
            findViewById(R.id.txt_route).setOnClickListener(v -> openRule(Const.QUEST_FLIGHT_DETAIL));
            findViewById(R.id.btn_buy).setOnClickListener(v -> buy());
        }
        // The action bar stays hidden until the flight legs are shown, and a hotel never shows it.
        lay_flight_actions.setVisibility(View.GONE);
        load();
    }

    // Flight: asks for the legs. Foreign hotel (type 3): asks for fresh rooms. Domestic hotel: shown at once.
    private void load() {
        // The token is read on every call, so a reload after onTokenReceived uses the newly saved
        // token.
        String token = detailViewModel.getToken();
        if (!isHotel)
            presenter.getFlightDetail(new ReqFDetail(availability.getRel_id(), availability.getAddress()), token);
        else if (bundle.getInt("KEY_TYPE") == Const.KEY_HOTEL_TYPE_FOREIGN) {
            RspForeignHotelSearch.Item hotel = Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));
            presenter.getHotelRooms(String.valueOf(hotel.getId()), token, detailViewModel.getHotelSessionId());
        } else
            showHotel(bundle.getParcelable("KEY_OBJECT"));
    }

    /**
     * Always builds one page and hides the tab strip. It passes the hotel type and room count on
     * from the intent.
     */
    private void showHotel(Parcelable hotel) {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", bundle.getInt("KEY_TYPE"));
        args.putParcelable("KEY_OBJECT", hotel);
        args.putString("KEY_NO_OF_ROOMS", bundle.getString("KEY_NO_OF_ROOMS"));
        setPages(FragmentPagerItems.with(this).add(getString(R.string.details), FragmentHotelDetail.class, args));
        tabs.setVisibility(View.GONE);
    }

    /**
     * Selects the last page added, so for a flight the outbound leg opens first.
     */
    private void setPages(FragmentPagerItems.Creator creator) {
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    /**
     * Each leg page receives the whole flight object, its bound and that leg's segment list.
     */
    private Bundle legArgs(int bound, ArrayList<? extends Parcelable> legs) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_OBJECT", bundle.getParcelable("KEY_OBJECT"));
        args.putInt("KEY_BOUND", bound);
        args.putParcelableArrayList("LIST", legs);
        return args;
    }

    /**
     * The same request is used for the baggage screen and for the purchase, so both ask about the
     * same fare.
     */
    private ReqBaggageInfo baggageInfo() {
        return new ReqBaggageInfo(availability.getRel_id(), availability.getRec_id(),
                availability.getCom_id(), availability.getAddress());
    }

    /**
     * Unlike baggageInfo, the rec and com ids are passed here as strings.
     */
    private ReqFRule ruleOf(String paxType) {
        return new ReqFRule(availability.getRel_id(), String.valueOf(availability.getRec_id()),
                String.valueOf(availability.getCom_id()), availability.getAddress(), paxType);
    }

    // quest: 0 baggage, 1 fees, 2 ticket rules, 3 route, as RuleActivity reads "WHICH_QUEST".
    private void openRule(int quest) {
        Intent intent = new Intent(this, RuleActivity.class);
        intent.putExtra("WHICH_QUEST", quest);
        // The child and infant counts decide which fee rows and rule requests are added. Adults
        // are always included.
        int chd = availability.getQuantity_chd();
        int inf = availability.getQuantity_inf();
        switch (quest) {
            case 0:
                intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(baggageInfo()));
                intent.putExtra(RuleActivity.KEY_COUNT_CHD, chd);
                intent.putExtra(RuleActivity.KEY_COUNT_INF, inf);
                break;
            case 1:
                ArrayList<FeeCountPair> pairs = new ArrayList<>();
                // Example: 2 adults, 1 child and 0 infants gives two pairs, ADT with count 2 and
                // CHD with count 1.
                pairs.add(new FeeCountPair(availability.getQuantity_adt(), availability.getFee_adt(false), "ADT"));
                if (chd > 0)
                    pairs.add(new FeeCountPair(chd, availability.getFee_chd(false), "CHD"));
                if (inf > 0)
                    pairs.add(new FeeCountPair(inf, availability.getFee_inf(false), "INF"));
                intent.putParcelableArrayListExtra(RuleActivity.KEY_FEE_COUNT_PAIRS, pairs);
                break;
            case 2:
                intent.putExtra("KEY_TYPE", 1);
                intent.putExtra("KEY_FLIGHT_RULES_ADT", Parcels.wrap(ruleOf("ADT")));
                if (chd > 0)
                    intent.putExtra("KEY_FLIGHT_RULES_CHD", Parcels.wrap(ruleOf("CHD")));
                if (inf > 0)
                    intent.putExtra("KEY_FLIGHT_RULES_INF", Parcels.wrap(ruleOf("INF")));
                break;
            case 3:
                intent.putExtra("KEY_FLIGHT_DETAIL",
                        Parcels.wrap(new ReqFDetail(availability.getRel_id(), availability.getAddress())));
                break;
        }
        // Any other quest value starts RuleActivity with only WHICH_QUEST set.
        startActivity(intent);
    }

    private void buy() {
        Intent intent = new Intent(this, BuyTicketActivity.class);
        intent.putExtra("KEY_TYPE", 1);
        // The cast selects putExtra's Parcelable overload for the generic getParcelable result.
        intent.putExtra("KEY_OBJECT", (Parcelable) bundle.getParcelable("KEY_OBJECT"));
        intent.putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(baggageInfo()));
        startActivity(intent);
    }

    @Override
    public void onFlightDetailReceived(JsonElement element) {
        RspFDetailTemp rspFDetailTemp = new Gson().fromJson(element, RspFDetailTemp.class);
        // A null reply or one without items is handled as an error, which hides the progress bar
        // and shows a toast.
        if (rspFDetailTemp == null || rspFDetailTemp.getItems() == null) {
            onError(new IllegalStateException("no flight detail"));
            return;
        }
        RspFDetailItem item = rspFDetailTemp.getItems().convertToOptimal();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Example: an empty return list gives a single "departure" tab. A non-empty one adds the
        // return tab first and the going tab second, and setPages then selects going.
        boolean hasReturn = item.getRet().size() > 0;
        // A multi-way trip's second leg is no return: its tabs are titled by route.
        boolean multi = bundle.getBoolean("KEY_IS_MULTI_WAYS");
        if (hasReturn)
            creator.add(multi ? availability.getRet_origin_loc_code() + " - " + availability.getRet_desti_loc_code()
                    : getString(R.string.returny), FragmentFlightDetail.class, legArgs(Const.BOUND_IN, item.getRet()));
        creator.add(multi ? availability.getOrigin_loc_code() + " - " + availability.getDesti_loc_code()
                : getString(hasReturn ? R.string.going : R.string.departure), FragmentFlightDetail.class,
                legArgs(Const.BOUND_OUT, item.getDept()));
        setPages(creator);
        // The buttons appear only once the legs are on screen.
        lay_flight_actions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHotelRoomsReceived(RspForeignHotelSearch rspForeignHotelSearch) {
        ArrayList<RspForeignHotelSearch.Item> items = rspForeignHotelSearch.getResult_list();
        // Uses the first fresh result when there is one, otherwise the object from the search.
        // Both are in wrapped form, so the hotel fragment always gets the same shape.
        showHotel(items != null && !items.isEmpty() ? Parcels.wrap(items.get(0)) : bundle.getParcelable("KEY_OBJECT"));
    }

    @Override
    public void onSubscribe() {
        // Shown when a request starts and hidden by onComplete or onError.
        prg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        prg.setVisibility(View.GONE);
    }

    // A foreign hotel still shows the rooms that came with the search result.
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        prg.setVisibility(View.GONE);
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        if (isHotel)
            showHotel(bundle.getParcelable("KEY_OBJECT"));
    }

    @Override
    public void onTokenExpired() {
        // The new token is requested with the saved auth value, and onTokenReceived then repeats
        // the failed load.
        presenter.newToken(detailViewModel.getAuth());
    }

    @Override
    public void onTokenReceived(RspToken token) {
        detailViewModel.saveToken(token.toString());
        load();
    }

    @Override
    protected Toolbar initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the activity is torn down, so no callback reaches views
        // that are already gone.
        presenter.destroy();
        super.onDestroy();
    }
}
