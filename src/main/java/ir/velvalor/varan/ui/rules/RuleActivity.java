/*
 * Shows one of four kinds of booking information on one screen, chosen by the integer
 * "WHICH_QUEST" in the launching intent: baggage rules, fee details, ticket rules or route
 * details. onCreate injects the presenter, binds the views and reads the extras, then sends the
 * matching request through the presenter with the token held by the view model. The presenter
 * answers through the IRuleView callbacks, which fill either the RecyclerView or a ViewPager of
 * tabbed fragments. onComplete then hides the progress bar and shows whichever of the two was
 * filled. The extras bundle and whichQuest stay in fields, so an expired token can be renewed and
 * the same request sent again.
 */
package ir.velvalor.varan.ui.rules;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.response.RspBaggageInfo;
import ir.velvalor.varan.models.api.response.RspBaggageItem;
import ir.velvalor.varan.models.api.response.RspBaggageServiceItem;
import ir.velvalor.varan.models.api.response.RspDFlightRule;
import ir.velvalor.varan.models.api.response.RspFDetail;
import ir.velvalor.varan.models.api.response.RspFDetailItem;
import ir.velvalor.varan.models.api.response.RspFRule;
import ir.velvalor.varan.models.api.response.RspRuleItem;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.rules.adapter.BaggageRuleAdapter;
import ir.velvalor.varan.ui.rules.adapter.FeeCountAdapter;
import ir.velvalor.varan.ui.rules.fragments.FragmentBagInfo;
import ir.velvalor.varan.ui.rules.fragments.FragmentDetail;
import ir.velvalor.varan.ui.rules.fragments.FragmentRule;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.RuleViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RuleActivity extends AppCompatActivity implements IRuleView {
    /**
     * Keys read from the intent extras. The infant and child counts decide whether baggage tabs
     * for those passenger types are added, and the fee-pair list feeds the fee view.
     */
    public static final String KEY_COUNT_INF = "KEY_COUNT_INF";
    public static final String KEY_COUNT_CHD = "KEY_COUNT_CHD";
    public static final String KEY_FEE_COUNT_PAIRS = "KEY_FEE_COUNT_PAIRS";
    /**
     * Intent extras kept after onCreate, because onBaggageInfoReceived reads the passenger counts
     * from them and onTokenReceived rebuilds the request from them.
     */
    private Bundle bundle;
    /**
     * Set by onBaggageInfoReceived; onComplete uses it to choose between the tabbed pager and the
     * plain list for baggage results.
     */
    private boolean isPaxInService;
    /**
     * The requested screen, 0 to 3. onComplete and onTokenReceived read it again, so it must be
     * set before any presenter callback arrives.
     */
    private int whichQuest;

    /**
     * Filled by injection in onCreate. It receives every request and calls back into this activity
     * once attachView has run.
     */
    @Inject
    IRulePresenter presenter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RuleViewModel ruleViewModel;


    /**
     * Wraps the base context with Calligraphy so that its fonts apply to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.prg)
    ProgressBar prg;

    @BindView(R.id.lst_baggage)
    RecyclerView lst_baggage;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tab)
    SmartTabLayout tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ((App) getApplication()).getAppComponent().inject(this);
        // Views are bound after setContentView, and the layout manager is set on the bound list
        // before any adapter is attached to it.
        ButterKnife.bind(this);
        lst_baggage.setLayoutManager(new LinearLayoutManager(this));
        // The view is attached before any request goes out, so presenter callbacks have a target.
        presenter.attachView(this);
        // The view model must exist before handleRequestIntent runs, because that method reads the
        // saved token from it.
        ruleViewModel = ViewModelProviders.of(this, viewModelFactory).get(RuleViewModel.class);
        handleRequestIntent();


    }

    /**
     * Picks the screen from the intent extras and starts the matching load. A missing bundle or a
     * missing "WHICH_QUEST" entry closes the activity at once, and the return keeps the rest from
     * touching a null bundle. A value outside 0 to 3 sends no request, so the progress bar stays
     * visible.
     */
    private void handleRequestIntent() {
        bundle = getIntent().getExtras();
        if (bundle == null || bundle.get("WHICH_QUEST") == null) {
            Toast.makeText(this, "something is wrong", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        whichQuest = bundle.getInt("WHICH_QUEST");
        String token = ruleViewModel.getToken();
        switch (whichQuest) {
            case Const.QUEST_BAGGAGE_INFO:
                txt_title.setText(R.string.baggage_rules);
                ReqBaggageInfo reqBaggageInfo = Parcels.unwrap(bundle.getParcelable("KEY_BAGGAGE_INFO"));
                presenter.getBaggageInfo(reqBaggageInfo, token);
                break;
            case Const.QUEST_FEE_DETAIL:
                txt_title.setText(R.string.fee_details);
                setUpFeeView(this.bundle);
                break;
            case Const.QUEST_FLIGHT_RULE:
                txt_title.setText(R.string.ticket_rules);
                // Bundle.getInt returns 0 for a missing key, so an intent without "KEY_TYPE" takes
                // the single-request branch below, and any value other than 0 or 1 sends nothing.
                // For type 1 the list gets one request for each extra present, in adult, child,
                // infant order; for example, adult and infant extras give a list of two.
                if (bundle.getInt("KEY_TYPE") == 1) {
                    List reqFRuleList = new ArrayList<>();
                    if (bundle.get("KEY_FLIGHT_RULES_ADT") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_ADT")));
                    if (bundle.get("KEY_FLIGHT_RULES_CHD") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_CHD")));
                    if (bundle.get("KEY_FLIGHT_RULES_INF") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_INF")));
                    presenter.getFlightRules(reqFRuleList, token);
                } else if (bundle.getInt("KEY_TYPE") == 0) {
                    ReqDFRule reqDFRule = Parcels.unwrap(bundle.getParcelable("KEY_D_FLIGHT_RULES"));
                    presenter.getDFlightRules(reqDFRule, token);
                }
                break;
            case Const.QUEST_FLIGHT_DETAIL:
                txt_title.setText(R.string.way_details);
                ReqFDetail reqFDetail = Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_DETAIL"));
                presenter.getFlightDetail(reqFDetail, token);
                break;
        }

    }

    /**
     * Left empty, so nothing on screen changes when a request starts.
     */
    @Override
    public void onSubscribe() {

    }

    /**
     * Fills the screen with baggage rules. A response of type "service" becomes FragmentBagInfo
     * tabs and sets isPaxInService, while any other type goes into the RecyclerView through
     * BaggageRuleAdapter. When isSuccess is false, nothing is shown. The body is dereferenced at
     * once, so it must not be null.
     */
    @Override
    public void onBaggageInfoReceived(Response<RspBaggageInfo> response) {
        RspBaggageInfo rspBaggageInfo = response.body();
        if (rspBaggageInfo.isSuccess()) {
            if (rspBaggageInfo.getType().equals("service")) {
                isPaxInService = true;
                RspBaggageServiceItem rspBaggageServiceItem = rspBaggageInfo.getServiceItems();
                FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
                Bundle args = new Bundle();
                // Only the first matching shape fills args, in this priority: per-passenger single
                // list, per-passenger outbound and inbound pair, group single list, group pair. A
                // pair is used only when both halves are present. The casts need the getters to
                // return ArrayList instances.
                if (rspBaggageServiceItem.getPerPax() != null) {
                    args.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getPerPax());
                } else if (rspBaggageServiceItem.getPerPaxInbound() != null && rspBaggageServiceItem.getPerPaxOutbound() != null) {
                    args.putParcelableArrayList("LIST_OUTBOUND", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getPerPaxOutbound());
                    args.putParcelableArrayList("LIST_INBOUND", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getPerPaxInbound());
                } else if (rspBaggageServiceItem.getGroupPax() != null) {
                    args.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getGroupPax());
                } else if (rspBaggageServiceItem.getGroupPaxInbound() != null && rspBaggageServiceItem.getGroupPaxOutbound() != null) {
                    args.putParcelableArrayList("LIST_OUTBOUND", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getGroupPaxOutbound());
                    args.putParcelableArrayList("LIST_INBOUND", (ArrayList<? extends Parcelable>) rspBaggageServiceItem.getGroupPaxInbound());
                }
                // Infant and child tabs are added only for per-passenger data, and only when the
                // intent counts are above zero; every tab shares the same args. For example,
                // per-passenger data with one infant and no child gives the tabs INF then ADT,
                // while group data always gives a single ADT tab.
                if (rspBaggageServiceItem.getPerPax() != null || (rspBaggageServiceItem.getPerPaxInbound() != null && rspBaggageServiceItem.getPerPaxOutbound() != null)) {
                    if (bundle.getInt(KEY_COUNT_INF) > 0)
                        creator.add(Utils.getTitleOf("INF"), FragmentBagInfo.class, args);
                    if (bundle.getInt(KEY_COUNT_CHD) > 0)
                        creator.add(Utils.getTitleOf("CHD"), FragmentBagInfo.class, args);
                }
                // The adult tab is always added, and always last.
                creator.add(Utils.getTitleOf("ADT"), FragmentBagInfo.class, args);
                FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(),creator.create());
                viewPager.setAdapter(adapter);
                tabs.setViewPager(viewPager);
            } else {
                isPaxInService = false;
                List<RspBaggageItem> rspBaggageItemArrayList = rspBaggageInfo.getBaggageItems();
                BaggageRuleAdapter baggageRuleAdapter = new BaggageRuleAdapter(rspBaggageItemArrayList);
                lst_baggage.setAdapter(baggageRuleAdapter);
                Utils.runLayoutAnimation(lst_baggage, R.anim.layout_animation_fall_down);
            }
        }
    }

    /**
     * Builds one FragmentRule tab per response item, in list order, each titled by its passenger
     * type. KEY_TYPE 0 tells the fragment that its argument is a wrapped RspFRule. An empty list
     * gives a pager with no pages. The local bundle hides the field of the same name.
     */
    @Override
    public void onFlightRulesReceived(List<RspFRule> rspFRules) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (RspFRule item : rspFRules) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 0);
            bundle.putParcelable("RSP_FLIGHT_RULE", Parcels.wrap(item));
            creator.add(Utils.getTitleOf(item.getPassenger_type()), FragmentRule.class, bundle);
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
    }

    /**
     * Builds up to three FragmentRule tabs from plain string lists, in infant, child, adult order,
     * and skips any null list. KEY_TYPE 1 tells the fragment that its argument is a string list.
     * The casts need ArrayList instances.
     */
    @Override
    public void onDFlightRulesReceived(RspDFlightRule rspDFlightRule) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        RspRuleItem item = rspDFlightRule.getItem();
        if (item.getINF() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList<String>) item.getINF());
            creator.add(Utils.getTitleOf("INF"), FragmentRule.class, bundle);
        }
        if (item.getCHD() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList<String>) item.getCHD());
            creator.add(Utils.getTitleOf("CHD"), FragmentRule.class, bundle);
        }
        if (item.getADT() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList<String>) item.getADT());
            creator.add(Utils.getTitleOf("ADT"), FragmentRule.class, bundle);
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        // Selects the last tab. For example, with all three lists present the count is 3, so index
        // 2, the adult tab, is shown.
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
    }

    /**
     * Builds the fee list locally from the fee pairs in the given bundle, which is the intent
     * extras, and that list must be present. No request is made, so this method calls onComplete
     * itself to hide the progress bar and show the list.
     */
    private void setUpFeeView(Bundle savedInstanceState) {
        List feeCountPairs = savedInstanceState.getParcelableArrayList(KEY_FEE_COUNT_PAIRS);
        // the adapter gets an extra null item at the end of the list
        feeCountPairs.add(null);

        FeeCountAdapter feeAdapter = new FeeCountAdapter(feeCountPairs);
        lst_baggage.setAdapter(feeAdapter);
        Utils.runLayoutAnimation(lst_baggage, R.anim.layout_animation_fall_down);
        onComplete();
    }

    /**
     * Builds FragmentDetail tabs: a return tab when there are return legs, then a departure tab.
     * The departure tab is titled R.string.going when a return exists and R.string.departure
     * otherwise. Both lists must be non-null because their sizes are read. For example, two return
     * legs and one departure leg give the tabs return and going, and index 1 is selected.
     */
    @Override
    public void onFlightDetailReceived(RspFDetail rspFDetail) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        RspFDetailItem rspFDetailItem = rspFDetail.getItems();
        if (rspFDetailItem.getRet().size() > 0) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) rspFDetailItem.getRet());
            creator.add(getString(R.string.returny), FragmentDetail.class, args);
        }
        if (rspFDetailItem.getDept().size() > 0) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) rspFDetailItem.getDept());
            creator.add(rspFDetailItem.getRet().size() > 0 ? getString(R.string.going) : getString(R.string.departure), FragmentDetail.class, args);
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    /**
     * Any failure shows a short toast and closes the activity, so this screen never retries.
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Runs when a load finishes. It hides the progress bar and shows the view that was filled for
     * the current whichQuest. Baggage shows the pager's parent only for service-type results and
     * the list otherwise. Fees show the list. Rules and details hide the list and show the pager's
     * parent view.
     */
    @Override
    public void onComplete() {
        prg.setVisibility(View.GONE);
        switch (whichQuest) {
            case Const.QUEST_BAGGAGE_INFO:
                if (isPaxInService) {
                    lst_baggage.setVisibility(View.GONE);
                    ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
                } else lst_baggage.setVisibility(View.VISIBLE);
                break;
            case Const.QUEST_FEE_DETAIL:
                lst_baggage.setVisibility(View.VISIBLE);
                break;
            case Const.QUEST_FLIGHT_RULE:
                lst_baggage.setVisibility(View.GONE);
                ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
                break;
            case Const.QUEST_FLIGHT_DETAIL:
                lst_baggage.setVisibility(View.GONE);
                ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Asks the presenter for a new token using the stored auth; onTokenReceived then repeats the
     * request.
     */
    @Override
    public void onTokenExpired() {
        presenter.newToken(ruleViewModel.getAuth());
    }

    /**
     * Saves the new token, then repeats the same request handleRequestIntent made for the current
     * whichQuest, passing the fresh token. The two switch blocks must be kept in step whenever a
     * case changes. The fee case makes no request and rebuilds the list.
     */
    @Override
    public void onTokenReceived(RspToken rspToken) {
        ruleViewModel.saveToken(rspToken.toString());
        switch (whichQuest) {
            case Const.QUEST_BAGGAGE_INFO:
                ReqBaggageInfo reqBaggageInfo = Parcels.unwrap(bundle.getParcelable("KEY_BAGGAGE_INFO"));
                presenter.getBaggageInfo(reqBaggageInfo, rspToken.toString());
                break;
            case Const.QUEST_FEE_DETAIL:
                setUpFeeView(this.bundle);
                break;
            case Const.QUEST_FLIGHT_RULE:
                if (bundle.getInt("KEY_TYPE") == 1) {
                    List reqFRuleList = new ArrayList<>();
                    if (bundle.get("KEY_FLIGHT_RULES_ADT") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_ADT")));
                    if (bundle.get("KEY_FLIGHT_RULES_CHD") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_CHD")));
                    if (bundle.get("KEY_FLIGHT_RULES_INF") != null)
                        reqFRuleList.add(Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_RULES_INF")));
                    presenter.getFlightRules(reqFRuleList, rspToken.toString());
                } else if (bundle.getInt("KEY_TYPE") == 0) {
                    ReqDFRule reqDFRule = Parcels.unwrap(bundle.getParcelable("KEY_D_FLIGHT_RULES"));
                    presenter.getDFlightRules(reqDFRule, rspToken.toString());
                }
                break;
            case Const.QUEST_FLIGHT_DETAIL:
                ReqFDetail reqFDetail = Parcels.unwrap(bundle.getParcelable("KEY_FLIGHT_DETAIL"));
                presenter.getFlightDetail(reqFDetail, rspToken.toString());
                break;
        }
    }

    /**
     * Releases the presenter before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }


}
