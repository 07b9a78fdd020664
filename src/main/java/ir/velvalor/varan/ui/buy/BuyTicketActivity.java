/*
 * Runs a multi-page booking form for five kinds of purchase, chosen by the KEY_TYPE extra, and
 * carries it through to a credit or bank-gateway payment. Loading starts when the view model
 * reports the home country in OnIran. setupViews then binds a summary card and a non-swipeable
 * pager whose page listeners validate each page and copy its fields into the request for the type.
 * getBankData, hotelPreBook or transferPreBook complete that request and call goToBank. The
 * presenter answers through the IBuyView callbacks, which store the amount, invoice and sign
 * request, then offer payment. An expired token is renewed and the pending step retried.
 */
package ir.velvalor.varan.ui.buy;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.Button;
import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.models.api.response.Pax;
import ir.velvalor.varan.models.api.response.RspBaggageInfo;
import ir.velvalor.varan.models.api.response.RspBaggageServiceItem;
import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspFBankData;
import ir.velvalor.varan.models.api.response.RspFBankDataItem;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspHotelPreBook;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspTransferPreBook;
import ir.velvalor.varan.ui.buy.adapter.FormPagerAdapter;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.fragments.FragmentForm;
import ir.velvalor.varan.ui.buy.fragments.PaymentDialogFragment;
import ir.velvalor.varan.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.ui.buy.interfaces.OnNextPageListener;
import ir.velvalor.varan.ui.gallery.GalleryActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity;
import ir.velvalor.varan.ui.views.CustomViewPager;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.BuyViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BuyTicketActivity extends AppCompatActivity implements IBuyView {

    /**
     * Purchase kind read from KEY_TYPE in setupViews: 0 unwraps an RspDeparture, 1 an
     * RspFlightAvailability, 2 an RspHotelSearch.Item, 3 an RspForeignHotelSearch.Item and 4 a
     * list of transfer routes. It picks the summary card, the request each page fills and the
     * presenter call in goToBank.
     */
    private int keyType;
    /**
     * These ids and strings are copied from the unwrapped result in setupViews and written into
     * the flight or hotel request on submit; for types that do not set them they stay 0 or null.
     */
    private int this_hotel_id;
    private int this_combination_id;
    private int this_recommendation_id;
    private String this_address;
    private String this_relation_id;
    private String this_session_id;
    /**
     * Set once in onCreate; it goes into every ReqBankSign and, URL-encoded, into the
     * redirectAddress parameter of makeQueryStringsPasargad.
     */
    private String mCallBackUrl;
    /**
     * Payable amount from the latest bank-data or prebook reply; shown formatted in the payment
     * dialog and sheet, and compared with the user's credit in onCreditReceived.
     */
    private int mAmount;
    /**
     * Taken from the bank-data or bank-sign reply and sent unencoded in the gateway query string.
     */
    private String mMobileSession;
    /**
     * One listener per form page, indexed by page position in the order pages register;
     * nextPageListener holds the one for the page on screen.
     */
    private List<OnNextPageListener> onNextPageListeners;
    private OnNextPageListener nextPageListener;
    /**
     * Only the request matching keyType is sent; each valid page's getFields result replaces it,
     * and the finishing methods add ids and device data.
     */
    private ReqFBankData reqFBankData;
    private ReqHotelPreBook reqHotelPreBook;
    private ReqTransferPreBook reqTransferPreBook;
    /**
     * Built in each bank-data or prebook callback and sent by payWithBankGateway, so it is null
     * until one of those replies arrives.
     */
    private ReqBankSign reqBankSign;
    /**
     * The return invoice is set only from the transfer reply; when non-null it is appended to the
     * key_type query value and passed to PaymentActivity.
     */
    private String invoiceNumber;
    private String transferReturnInvoiceNumber;
    private boolean isPersianNameNeeded;
    /**
     * True while the payment bottom sheet is shown; togglePaymentWay, each page change and each
     * booking reply read it to decide whether to dismiss the sheet.
     */
    private boolean isPaymentMenuExpanded;
    /**
     * Three counts passed to FormPagerAdapter: flight types use the three quantities from the
     * result, hotels put the room count first with two zeros, and a transfer uses 1, 0, 0.
     */
    private int[] passengers;
    private RspCoreCountry mIran;
    private RspForeignHotelSearch.Item mForeignHotel;
    private RspHotelSearch.Item mHotel;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;
    private PaymentDialogFragment paymentDialogFragment;
    private PaymentMenuBSDialogFragment paymentMenuBSDialogFragment;

    @BindView(R.id.crd_root)
    CoordinatorLayout crd_root;
    @BindView(R.id.root)
    CardView root;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.lay_prev)
    LinearLayout lay_prev;
    @BindView(R.id.lay_next)
    LinearLayout lay_next;
    @BindView(R.id.img_departure_airline)
    ImageView img_departure_airline;
    @BindView(R.id.img_return_airline)
    ImageView img_return_airline;
    @BindView(R.id.img_hotel)
    ImageView img_hotel;
    @BindView(R.id.txt_origin_abb)
    TextView txt_origin_abb;
    @BindView(R.id.txt_origin_abb_ret)
    TextView txt_origin_abb_ret;
    @BindView(R.id.txt_destination_abb)
    TextView txt_destination_abb;
    @BindView(R.id.txt_destination_abb_ret)
    TextView txt_destination_abb_ret;
    @BindView(R.id.txt_departure_time)
    TextView txt_departure_time;
    @BindView(R.id.lay_connections)
    LinearLayout lay_connections;
    @BindView(R.id.txt_connection)
    TextView txt_connection;
    @BindView(R.id.txt_arrive_time)
    TextView txt_arrive_time;
    @BindView(R.id.txt_departure_time_ret)
    TextView txt_departure_time_ret;
    @BindView(R.id.lay_connections_ret)
    LinearLayout lay_connections_ret;
    @BindView(R.id.txt_connection_ret)
    TextView txt_connection_ret;
    @BindView(R.id.txt_arrive_time_ret)
    TextView txt_arrive_time_ret;
    @BindView(R.id.lay_return)
    LinearLayout lay_return;
    @BindView(R.id.txt_fee_title)
    TextView txt_fee_title;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_price_main)
    TextView txt_price_main;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_board_price)
    TextView txt_board_price;
    @BindView(R.id.txt_online_price)
    TextView txt_online_price;
    @BindView(R.id.lay_pin)
    LinearLayout lay_pin;
    @BindView(R.id.lay_map)
    android.widget.LinearLayout lay_map;
    @BindView(R.id.root_hotel)
    CardView root_hotel;
    @BindView(R.id.txt_show_pictures)
    TextView txt_show_pictures;
    @BindView(R.id.lay_transfer_adapter_root)
    LinearLayout lay_transfer_adapter_root;
    /**
     * Stays -1 until the form type is known. OnIran sets 0 for every type but 1, and
     * onBaggageInfoReceived sets 0 to 4 from the baggage reply. onTokenReceived reads -1 as
     * baggage not yet loaded, and getBankData writes bag ids only for 3 and 4.
     */
    private int mPaxType = -1;
    /**
     * Baggage choices for the outbound direction and, for pax types 2 and 4, the inbound one; each
     * stays null unless the baggage reply filled it.
     */
    private List<Pax> bagOut;
    private List<Pax> bagIn;

    @Inject
    IBuyPresenter presenter;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BuyViewModel buyViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every view inflated by this activity goes through the wrapped context, so the
        // Calligraphy font handling applies to the whole form.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket);

        ((App) getApplication()).getAppComponent().inject(this);
        // Runs after injection and before attachView, so the bound views already exist when any
        // presenter or view-model callback touches them.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.dark_blue));
        }

        // The presenter gets this view before any request is made, because every reply, including
        // baggage and token ones, comes back through the IBuyView methods here.
        presenter.attachView(this);

        // The view model supplies the token, auth data, user details and the hotel session id that
        // setupViews and the presenter calls read later.
        buyViewModel = ViewModelProviders.of(this, viewModelFactory).get(BuyViewModel.class);

//        Receive Iran country code
        buyViewModel.getIran(this);

        // setupViews, onNavigated and onPageSelected index into this list, so it has to exist
        // before the pager is populated.
        onNextPageListeners = new ArrayList<>();

        // All three requests start empty; only the one matching keyType is later filled page by
        // page and sent.
        reqFBankData = new ReqFBankData();
        reqHotelPreBook = new ReqHotelPreBook();
        reqTransferPreBook = new ReqTransferPreBook();

        mCallBackUrl = "https://booking.example/return";

        // One sheet instance serves the whole activity: expandPaymentSheet gives it fresh
        // arguments on each opening and collapsePaymentSheet dismisses it.
        paymentMenuBSDialogFragment = new PaymentMenuBSDialogFragment();
    }

    /**
     * Runs only after the pax type is known, from OnIran or onBaggageInfoReceived, so the content
     * root stays hidden until then. If the extras are missing, the activity closes.
     */
    private void setupViews() {
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            finish();
            return;
        }

        // Bundle.getInt returns 0 for a missing key, so an intent without KEY_TYPE is handled as
        // type 0.
        keyType = bundle.getInt("KEY_TYPE");

        // This has to follow the keyType read, because it picks which of the three summary views
        // is visible.
        toggleCardVisibility();

        switch (keyType) {
            case 0:
                RspDeparture departure = Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));

                // The three counts come straight from the result and decide how many form pages
                // the adapter builds.
                passengers = new int[]{
                        departure.getQuantityAdt(),
                        departure.getQuantityChd(),
                        departure.getQuantityInf()
                };

                this_relation_id = departure.getRelId();
                this_recommendation_id = departure.getRecId();
                this_combination_id = departure.getComId();
                this_address = departure.getAddress();

                setUpTicketView(departure);

                // Only a non-charter result whose English airline name equals one fixed value
                // needs Persian name fields; forms read this through isPersianNameNeeded. A null
                // flight type or airline name throws here.
                isPersianNameNeeded = !departure.getFlightType().equals("charter") &&
                        departure.getAirlineNameEn().equals("Caspian");

                break;
            case 1:
                RspFlightAvailability ticket = Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));

                passengers = new int[]{
                        ticket.getQuantity_adt(),
                        ticket.getQuantity_chd(),
                        ticket.getQuantity_inf()
                };

                this_relation_id = ticket.getRel_id();
                this_recommendation_id = ticket.getRec_id();
                this_combination_id = ticket.getCom_id();
                this_address = ticket.getAddress();

                setUpTicketView(ticket);

                break;
            case 2:
                RspHotelSearch.Item hotel = Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));

                // The room count goes in the first slot and the other two are fixed at zero; a
                // missing KEY_NO_OF_ROOMS reads as 0.
                passengers = new int[]{
                        bundle.getInt("KEY_NO_OF_ROOMS"),
                        0, // HARD CODED
                        0
                };

                this_hotel_id = hotel.getId();
                // The session id comes from the view model, not from the extras, and hotelPreBook
                // sends it later.
                this_session_id = buyViewModel.getHotelSessionId();
                // A non-null mHotel is how hotelPreBook tells a type 2 booking from type 3.
                mHotel = hotel;

                setUpTicketView(hotel);
                break;
            case 3:
                RspForeignHotelSearch.Item hotel_foreign =
                        Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));

                passengers = new int[]{
                        bundle.getInt("KEY_NO_OF_ROOMS"),
                        0, // HARD CODED
                        0
                };

                this_hotel_id = hotel_foreign.getId();
                this_session_id = buyViewModel.getHotelSessionId();
                mForeignHotel = hotel_foreign;

                setUpTicketView(mForeignHotel);
                break;
            case 4:
                // Only the session id is set here; the route ids follow below and the contact data
                // comes from transferPreBook.
                String sessionId = bundle.getString("SESSION_ID");
                reqTransferPreBook.setSession_id(sessionId);

                // There is room for at most two route ids. With one route the second slot stays 0,
                // and routes past the second are ignored.
                int[] routes = new int[2];
                List<RspSearchRoute.RouteItem.Route> transferList =
                        Parcels.unwrap(bundle.getParcelable("KEY_OBJECT"));

                // The list needs at least one route, or get(0) throws.
                RspSearchRoute.RouteItem.Route first = transferList.get(0);

                CardView firstCardView = createAndBindTransferCard(first, true, false);

                lay_transfer_adapter_root.addView(firstCardView);

                routes[0] = first.getId();

                if (transferList.size() == 2) {
                    RspSearchRoute.RouteItem.Route second = transferList.get(1);

                    // The second card is priced as a non-first leg. Its combination flag is true
                    // when both routes share an org id, and getPrice and getPurePrice both receive
                    // it.
                    CardView secondCardView = createAndBindTransferCard(second, false, (second.getOrg_id() == first.getOrg_id()));

                    lay_transfer_adapter_root.addView(secondCardView);

                    routes[1] = second.getId();
                }

                reqTransferPreBook.setRoutes(routes);

                // A transfer always passes the fixed counts 1, 0, 0 to the adapter.
                passengers = new int[]{
                        1,
                        0,
                        0
                };

                break;
        }

        // The root becomes visible only once the summary card is bound.
        crd_root.setVisibility(View.VISIBLE);

        // By now mPaxType holds its final value, and the adapter receives it with the type and the
        // counts.
        FormPagerAdapter adapter =
                new FormPagerAdapter(getSupportFragmentManager(), keyType, passengers, this, mPaxType);
        view_pager.setAdapter(adapter);
        // With swiping off, only lay_next moves forward, and it validates the current page first.
        view_pager.setPagingEnabled(false);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This hides the next button on the last page and closes a payment sheet left
                // open.
                setBtnVisibilities();

                // The last page has no listener entry, so on reaching it nextPageListener keeps
                // the previous page's listener.
                if (position < view_pager.getAdapter().getCount() - 1) {
                    nextPageListener = onNextPageListeners.get(position);
                }

                FormPagerAdapter adapter = (FormPagerAdapter) view_pager.getAdapter();

                // The buttons show the titles of the neighbouring pages. Past the last page the
                // fallback string is used, and on page 0 the back label reads exit.
                String nextTitle = adapter.getTitle(position + 1, getString(R.string.record_information));
                String prevTitle;

                if (position > 0) {
                    prevTitle = adapter.getTitle(position - 1, "");
                } else {
                    prevTitle = getString(R.string.exit);
                }

                ((TextView) lay_next.getChildAt(0)).setText(nextTitle);
                ((TextView) lay_prev.getChildAt(1)).setText(prevTitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not fire for the initial page, so page 0's next label is set here
        // from page 1's title.
        String nextTitle = adapter.getTitle(1, getString(R.string.record_information));
        ((TextView) lay_next.getChildAt(0)).setText(nextTitle);
    }

    /**
     * The card is inflated with no parent, so its FrameLayout params are built here with side and
     * top margins from a dimension resource.
     */
    private CardView createAndBindTransferCard(RspSearchRoute.RouteItem.Route route, boolean isFirstCard, boolean sameOrgCombination) {
        CardView returnCardView = (CardView) LayoutInflater.from(this).inflate(R.layout.adapter_transfer_route, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.flight_adapter_padding);
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.topMargin = margin;

        returnCardView.setLayoutParams(params);

        ImageView img_org = returnCardView.findViewById(R.id.img_org);
        Button btn_choose = returnCardView.findViewById(R.id.btn_choose);
        TextView txt_transfer_price = returnCardView.findViewById(R.id.txt_transfer_price);
        TextView txt_pure_price = returnCardView.findViewById(R.id.txt_pure_price);
        TextView txt_date = returnCardView.findViewById(R.id.txt_date);
        ImageView img_car = returnCardView.findViewById(R.id.img_car);
        TextView txt_cars = returnCardView.findViewById(R.id.txt_cars);
        TextView txt_facilities = returnCardView.findViewById(R.id.txt_facilities);

        // The org id replaces the placeholder to form the logo address; for example, org id 7
        // yields an image named 7.png. The car image below does the same with the first car's id.
        String orgImageUrlRegex =
                "https://booking.example/wp-content/themes/main/images/transfer/org/<<IMAGE_NAME_REGEX>>.png";

        String orgImageUrl =
                orgImageUrlRegex.replace("<<IMAGE_NAME_REGEX>>", route.getOrg_id() + "");

        Glide.with(this)
                .load(orgImageUrl)
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_org);

        String priceSuffix = " " + getString(R.string.rial);

        // isFirstCard is inverted, so the first card asks for the first-leg price and the second
        // for the other. Both figures get separators and the rial suffix, and the pure price is
        // struck through.
        String price = "" + route.getPrice().getPrice(!isFirstCard, sameOrgCombination);
        String formattedPrice = Utils.withSeparator(price);

        String purePrice = "" + route.getPrice().getPurePrice(!isFirstCard, sameOrgCombination);
        String formattedPurePrice = Utils.withSeparator(purePrice);
        formattedPurePrice += priceSuffix;

        String mainPrice = formattedPrice + priceSuffix;

        txt_pure_price.setText(formattedPurePrice);
        txt_transfer_price.setText(mainPrice);
        txt_date.setText(route.getDate());

        txt_pure_price.setPaintFlags(txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String carImageUrlRegex =
                "https://booking.example/wp-content/themes/main/images/transfer/car/<<IMAGE_NAME_REGEX>>.png";

        // The route has to list at least one car, because get(0) is read for the image.
        String carImageUrl =
                carImageUrlRegex.replace("<<IMAGE_NAME_REGEX>>", route.getCars().get(0).getId() + "");

        Glide.with(this)
                .load(carImageUrl)
                .placeholder(android.R.color.white)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_car);

        // Cars and facilities are shown comma-joined, each element through its toString.
        txt_cars.setText(TextUtils.join(",", route.getCars()));
        txt_facilities.setText(TextUtils.join(",", route.getFacilities()));

        // The choose button from the shared route layout is hidden on this summary card.
        btn_choose.setVisibility(View.GONE);

        return returnCardView;
    }

    /**
     * Shows exactly one of the flight card, the hotel card and the transfer container; any keyType
     * outside 0 to 4 leaves visibility as inflated.
     */
    private void toggleCardVisibility() {
        switch (keyType) {
            case 0:
            case 1:
                root.setVisibility(View.VISIBLE);
                root_hotel.setVisibility(View.GONE);
                lay_transfer_adapter_root.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                root.setVisibility(View.GONE);
                root_hotel.setVisibility(View.VISIBLE);
                lay_transfer_adapter_root.setVisibility(View.GONE);
                break;
            case 4:
                root.setVisibility(View.GONE);
                root_hotel.setVisibility(View.GONE);
                lay_transfer_adapter_root.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds the type 2 hotel card with its thumbnail, gallery link, name, rating, the two prices
     * with a discount label, and a map launcher.
     */
    private void setUpTicketView(RspHotelSearch.Item hotel) {
        txt_show_pictures.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(hotel.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_hotel);

        txt_show_pictures.setOnClickListener(v ->
                showPicturesSlider(hotel.getPictures(), hotel.getName_fa()));

        txt_title.setText(hotel.getName_fa());
        rating_bar.setRating(hotel.getRating());

        // Both prices have to be numeric strings, or parseLong throws. The label is (board −
        // total) × 100 / board: board 1,000,000 and total 800,000 give 200,000 × 100 / 1,000,000 =
        // 20, shown as 20%. The board price has to be nonzero.
        long nonDiscountedPrice = Long.parseLong(hotel.getTotal_price());
        long discountedPrice = Long.parseLong(hotel.getBoardTotalPrice());

        long difference = discountedPrice - nonDiscountedPrice;

        // Multiplying before the integer division keeps a discount under the full price from
        // truncating to 0.
        difference *= 100;

        long percentage = difference / discountedPrice;

        String percentageString = percentage + "%";

        txt_discount.setText(percentageString);

        txt_board_price.setText(Utils.withSeparator(hotel.getBoardTotalPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(Utils.withSeparator(hotel.getTotal_price()) + " " + getString(R.string.rial));

        // The board price is struck through next to the online total.
        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        lay_map.setOnClickListener(v -> {
            Uri gmmIntentUri;

            // The name-only geo query is used when either coordinate is null, so the text "null"
            // never ends up in the URI.
            if (hotel.getLng() == null || hotel.getLat() == null) {
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(hotel.getName_fa()));
            } else {
                // With coordinates, the URI centres on them and labels the pin with the name, for
                // example geo:35.7,51.4?q=35.7,51.4(name), with the query part encoded.
                gmmIntentUri = Uri.parse("geo:" + hotel.getLat() + "," + hotel.getLng()
                        + "?q=" + Uri.encode(hotel.getLat() + "," + hotel.getLng() + "("
                        + hotel.getName_fa() + ")"));
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // The intent targets a single maps package, so only that app is asked to handle it.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        });
    }

    /**
     * Same binding as the type 2 overload, except that the name comes from getName and the board
     * price from getMinBoardPrice; the card view is then handed to Utils.hotelAdapterReverseView.
     */
    private void setUpTicketView(RspForeignHotelSearch.Item hotel) {
        txt_show_pictures.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(hotel.getThumbnail())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_hotel);

        txt_show_pictures.setOnClickListener(v ->
                showPicturesSlider(hotel.getPictures(), hotel.getName()));

        txt_title.setText(hotel.getName());
        rating_bar.setRating(hotel.getRating());

        long nonDiscountedPrice = Long.parseLong(hotel.getTotal_price());
        // Same percentage formula as the domestic card, here against the minimum board price,
        // which has to be a nonzero numeric string.
        long discountedPrice = Long.parseLong(hotel.getMinBoardPrice());

        long difference = discountedPrice - nonDiscountedPrice;

        difference *= 100;

        long percentage = difference / discountedPrice;

        String percentageString = percentage + "%";

        txt_discount.setText(percentageString);

        txt_board_price.setText(Utils.withSeparator(hotel.getMinBoardPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(Utils.withSeparator(hotel.getTotal_price()) + " " + getString(R.string.rial));

        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        lay_map.setOnClickListener(v -> {
            Uri gmmIntentUri;

            // As on the domestic card, a missing coordinate falls back to a query on the name
            // alone.
            if (hotel.getLng() == null || hotel.getLat() == null) {
                gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(hotel.getName()));
            } else {
                gmmIntentUri = Uri.parse("geo:" + hotel.getLat() + "," + hotel.getLng()
                        + "?q=" + Uri.encode(hotel.getLat() + "," + hotel.getLng() + "("
                        + hotel.getName() + ")"));
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        });


        // This runs last, after every view in the card is bound.
        Utils.hotelAdapterReverseView(root_hotel.getChildAt(0));
    }

    /**
     * Opens GalleryActivity with the picture list under PICTURES and the hotel name under
     * HOTEL_NAME.
     */
    private void showPicturesSlider(ArrayList<String> pictures, String hotelName) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putStringArrayListExtra("PICTURES", pictures);
        intent.putExtra("HOTEL_NAME", hotelName);

        startActivity(intent);
    }

    /**
     * Binds the flight card for a type 0 result: the connection dots and the return row are
     * hidden, and the price is the per-unit figure from getEachAdultPrice.
     */
    private void setUpTicketView(RspDeparture departure) {
        String departureCodeSourceRegex =
                "https://booking.example/wp-content/themes/main/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png";

        // The IATA code fills the placeholder to form the airline logo address.
        String departureCodeSource =
                departureCodeSourceRegex.replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode());

        Glide.with(this)
                .load(departureCodeSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_departure_airline);

        // Asterisks are stripped from the city codes before display.
        txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        txt_departure_time.setText(departure.getDeptTime());

        lay_connections.getChildAt(0).setVisibility(View.GONE);
        lay_connections.getChildAt(1).setVisibility(View.GONE);

        // Type 0 shows the flight kind in place of a stop count: charter, or the other string.
        String connection = departure.getFlightType().equals("charter") ?
                getString(R.string.charter) : getString(R.string.systemy);
        txt_connection.setText(connection);

        txt_arrive_time.setText(departure.getArrivalTime());

        lay_return.setVisibility(View.GONE);

        String price = Utils.withSeparator(String.valueOf(
                departure.getEachAdultPrice(false))) + " " + getString(R.string.rial);

        txt_price.setText(price);

        // The struck-through main price shows only when getMainAdt exceeds getCustomerAdt; when
        // the two are equal or it is lower, the view is hidden.
        if (departure.getMainAdt() <= departure.getCustomerAdt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);

            String main = Utils.withSeparator(String.valueOf(
                    departure.getEachAdultPrice(true))) + " " + getString(R.string.rial);

            txt_price_main.setText(main);
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
        }

        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.each_adult_price);
    }

    /**
     * Binds the flight card for a type 1 result, including the return row when the result has a
     * return flight.
     */
    private void setUpTicketView(RspFlightAvailability ticket) {
        String imageSourceRegex =
                "https://booking.example/wp-content/themes/main/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";

        String departureCodeSource =
                imageSourceRegex.replace("<<IMAGE_NAME_REGEX>>", ticket.getDept_iata_code());

        Glide.with(this)
                .load(departureCodeSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_departure_airline);

        txt_origin_abb.setText(ticket.getOrigin_loc_code().replace("*", ""));
        txt_destination_abb.setText(ticket.getDesti_loc_code().replace("*", ""));
        txt_departure_time.setText(ticket.getDept_time());

        // The first dot shows for more than one segment and the second for more than two; for
        // example, getDept_con 3 shows both and the label is the stop string formatted with 2.
        lay_connections.getChildAt(0).setVisibility(ticket.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        lay_connections.getChildAt(1).setVisibility(ticket.getDept_con() > 2 ? View.VISIBLE : View.GONE);

        String connections = ticket.getDept_con() > 1 ?
                getString(R.string.stop, (ticket.getDept_con() - 1) + "") : getString(R.string.non_stop);
        txt_connection.setText(connections);

        txt_arrive_time.setText(ticket.getArr_time());

        // A return counts only when its flight number is non-null, not the text null and not
        // empty; otherwise lay_return is left untouched.
        boolean hasReturning = ticket.getRet_flight_no() != null && !("null".equals(ticket.getRet_flight_no())) && !"".equals(ticket.getRet_flight_no());

        if (hasReturning) {
            String returnDepartureCodeSource =
                    imageSourceRegex.replace("<<IMAGE_NAME_REGEX>>", ticket.getRet_iata_code());

            Glide.with(this)
                    .load(returnDepartureCodeSource)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_return_airline);

            txt_origin_abb_ret.setText(ticket.getRet_origin_loc_code().replace("*", ""));
            txt_destination_abb_ret.setText(ticket.getRet_desti_loc_code().replace("*", ""));
            txt_departure_time_ret.setText(ticket.getRet_dept_time());

            lay_connections_ret.getChildAt(0).setVisibility(ticket.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            lay_connections_ret.getChildAt(1).setVisibility(ticket.getRet_con() > 2 ? View.VISIBLE : View.GONE);


            String return_stops = ticket.getRet_con() > 1 ?
                    getString(R.string.stop, (ticket.getRet_con() - 1) + "") : getString(R.string.non_stop);

            txt_connection_ret.setText(return_stops);
            txt_arrive_time_ret.setText(ticket.getRet_arr_time());

            lay_return.setVisibility(View.VISIBLE);
        }

        // Utils.getFee supplies the shown total; its true variant is the struck-through fee, shown
        // only when getMain_adt exceeds getFinal_adt.
        String price = Utils.getFee(ticket, false) + " " + getString(R.string.rial);

        txt_price.setText(price);

        if (ticket.getMain_adt() <= ticket.getFinal_adt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);

            String main = Utils.getFee(ticket, true) + " " + getString(R.string.rial);

            txt_price_main.setText(main);
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
        }

        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.total_price);
    }

    /**
     * Listeners are appended in call order, so page i has to register i-th for the index lookups
     * in onNavigated and onPageSelected to match.
     */
    public void addOnNextPageListener(OnNextPageListener listener) {
        onNextPageListeners.add(listener);
    }

    /**
     * Next validates the current page, copies its fields into the request for keyType and advances
     * one page; on the last page Next does nothing. Back steps one page, or finishes the activity
     * on page 0.
     */
    @OnClick({R.id.lay_next, R.id.lay_prev})
    public void onNavigated(LinearLayout v) {

        int nextItem = view_pager.getCurrentItem();

        switch (v.getId()) {
            case R.id.lay_next:
                if (nextItem < view_pager.getAdapter().getCount() - 1) {

                    // Filled lazily on page 0, since onPageSelected has not run for it yet.
                    if (nextPageListener == null) {
                        nextPageListener = onNextPageListeners.get(nextItem);
                    }

                    if (nextPageListener.isAllFieldsValid()) {
                        switch (keyType) {
                            case 2:
                            case 3:
                                // getFields returns the updated request, which replaces the stored
                                // one; types 0 and 1, and any unlisted value, use the flight
                                // request.
                                reqHotelPreBook = (ReqHotelPreBook) nextPageListener.getFields(nextItem, reqHotelPreBook);
                                break;
                            case 4:
                                reqTransferPreBook = (ReqTransferPreBook) nextPageListener.getFields(nextItem, reqTransferPreBook);
                                break;
                            case 1:
                            case 0:
                            default:
                                reqFBankData = (ReqFBankData) nextPageListener.getFields(nextItem, reqFBankData);
                                break;
                        }

                        view_pager.setCurrentItem(nextItem + 1, true);
                    }
                }
                break;
            case R.id.lay_prev:
                if (nextItem > 0) {
                    view_pager.setCurrentItem(nextItem - 1, true);
                } else {
                    finish();
                }
                break;
        }

        // Runs after every click so the next button and the payment sheet match the page.
        setBtnVisibilities();
    }

    private void setBtnVisibilities() {
        // Next is hidden only on the last page.
        lay_next.setVisibility(view_pager.getCurrentItem() ==
                view_pager.getAdapter().getCount() - 1 ? View.GONE : View.VISIBLE);

        if (isPaymentMenuExpanded) {
            collapsePaymentSheet();
        }
    }

    /**
     * Returns null until OnIran has run.
     */
    public RspCoreCountry getIran() {
        return mIran;
    }

    /**
     * Creates a fresh dialog on each call and shows it through the framework fragment manager; the
     * listener receives the chosen country.
     */
    public void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView listener) {
        mCountryCodeDialogFragment = new CountryCodeDialogFragment()
                .setOnItemSelectListener(listener);

        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");
    }

    @Override
    public void onBackPressed() {
        // System back steps to the previous page and leaves only from page 0; the button state
        // then follows through onPageSelected.
        if (view_pager.getCurrentItem() > 0) {
            view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the payment dialog with the formatted amount, the request matching the type and the
     * original extras for its ticket header.
     */
    public void showTicketList() {
        paymentDialogFragment = new PaymentDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(Const.FINAL_AMOUNT, Utils.withSeparator(String.valueOf(mAmount)));
        int hotelType = 0;
        // hotelType becomes 1 only when keyType equals one of the two hotel constants, and it
        // selects the hotel request below.
        boolean isHotel = keyType == Const.KEY_HOTEL_TYPE_DOMESTIC || keyType == Const.KEY_HOTEL_TYPE_FOREIGN;
        if (isHotel) hotelType = 1;

        // The hotel and transfer requests are wrapped with Parcels.wrap while the flight request
        // is put in as is, so ReqFBankData has to be a Parcelable itself.
        bundle.putParcelable(Const.REQ_OBJECT, hotelType != 0 ? Parcels.wrap(reqHotelPreBook) : keyType == 4 ? Parcels.wrap(reqTransferPreBook) : reqFBankData); // This is Payment's request object
        bundle.putBundle(Const.HEADER_TICKET, getIntent().getExtras());

        paymentDialogFragment.setArguments(bundle);
        paymentDialogFragment.show(getFragmentManager(), "PAYMENT");
    }

    /**
     * Flips the sheet; myCredit is used only when the sheet is being opened.
     */
    public void togglePaymentWay(long myCredit) {
        if (isPaymentMenuExpanded) {
            collapsePaymentSheet();
        } else {
            expandPaymentSheet(myCredit);
        }
    }

    /**
     * Dismisses the shared sheet and clears the flag that page changes and booking replies check.
     */
    public void collapsePaymentSheet() {
        paymentMenuBSDialogFragment
                .dismiss();
        isPaymentMenuExpanded = false;
    }

    /**
     * Gives the sheet the amount and credit, both formatted with separators, plus keyType, then
     * shows it under the sheet's own tag.
     */
    public void expandPaymentSheet(long myCredit) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PAYMENT_PRICE",
                Utils.withSeparator(String.valueOf(mAmount)));
        bundle.putString("KEY_MY_CREDIT",
                Utils.withSeparator(String.valueOf(myCredit)));
        bundle.putInt("KEY_TYPE", keyType);

        paymentMenuBSDialogFragment
                .setArguments(bundle);
        paymentMenuBSDialogFragment
                .show(getSupportFragmentManager(), paymentMenuBSDialogFragment
                        .getTag());

        isPaymentMenuExpanded = true;
    }

    /**
     * Completes the flight request with contact data, the ids kept from setupViews, group baggage
     * ids and device details, then sends it through goToBank.
     */
    public void getBankData(String email, String mobile, int dept_bag_id, int return_bag_id) {
        reqFBankData.setEmail(email);
        reqFBankData.setMobile(mobile);
        reqFBankData.setAddress(this_address);
        reqFBankData.setRelation_id(this_relation_id);
        reqFBankData.setCombination_id(this_combination_id);
        reqFBankData.setRecommendation_id(this_recommendation_id);
        // Only pax types 3 and 4 carry one group baggage choice. Index 0 is replaced if present,
        // or inserted when the list is empty, so repeat submits keep a single entry; both lists
        // have to be non-null.
        if (mPaxType == 3 || mPaxType == 4) {
            try {
                reqFBankData.getDept_bag_id().set(0, dept_bag_id);
            } catch (IndexOutOfBoundsException e) {
                reqFBankData.getDept_bag_id().add(0, dept_bag_id);
            }

            try {
                reqFBankData.getDesti_bag_id().set(0, return_bag_id);
            } catch (IndexOutOfBoundsException e) {
                reqFBankData.getDesti_bag_id().add(0, return_bag_id);
            }
        }

        // The device's ANDROID_ID is what goes into the imei field.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        reqFBankData.setImei(android_id);
        reqFBankData.setDevice_brand(android.os.Build.BRAND);
        reqFBankData.setDevice_model(android.os.Build.MODEL);

        // If the app's own package cannot be found, the version stays unset and the request still
        // goes out.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            reqFBankData.setApp_version(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, API level 28 with release 9 gives sdk_28|v_9.
        reqFBankData.setOs_version("sdk_" + Build.VERSION.SDK_INT + "|v_" + Build.VERSION.RELEASE);

        goToBank();
    }

    /**
     * Completes the hotel request with contact data, the hotel and session ids, one room per room
     * page and device details, then sends it through goToBank.
     */
    public void hotelPreBook(String email, String cellNumber) {
        reqHotelPreBook.setCell_number(cellNumber);
        reqHotelPreBook.setEmail(email);
        reqHotelPreBook.setHotel_id(this_hotel_id);
        reqHotelPreBook.setSession_id(this_session_id);

        ReqHotelPreBook.Rooms rooms = new ReqHotelPreBook.Rooms();
        ArrayList<ReqHotelPreBook.Rooms.Room> roomList = new ArrayList<>();

        // One form page per room, so the room id at index i pairs with form page i. The room list
        // in the chosen result group must have at least as many entries.
        for (int i = 0; i < view_pager.getAdapter().getCount() - 1; i++) { // Decrement 1 as the last item is contact info
            int roomId;

            if (mHotel != null) {
                // KEY_ROOM_GROUP selects the result group and defaults to 0; domestic data indexes
                // rooms directly, while foreign data goes through getRooms.
                roomId = mHotel.getHotel_rooms().getHotelRooms().get(getIntent().getIntExtra("KEY_ROOM_GROUP", 0)).get(i).getRoom_id();
            } else {
                roomId = mForeignHotel.getHotel_rooms().getHotelRooms().get(getIntent().getIntExtra("KEY_ROOM_GROUP", 0)).getRooms().get(i).getRoom_id();
            }
            ReqHotelPreBook.Rooms.Room room = new ReqHotelPreBook.Rooms.Room(roomId);
            roomList.add(room);
        }

        rooms.setRoom(roomList);
        reqHotelPreBook.setRooms(rooms);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        reqHotelPreBook.setImei(android_id);
        reqHotelPreBook.setDevice_brand(android.os.Build.BRAND);
        reqHotelPreBook.setDevice_model(android.os.Build.MODEL);

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            reqHotelPreBook.setApp_version(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        reqHotelPreBook.setOs_version("sdk_" + Build.VERSION.SDK_INT + "|v_" + Build.VERSION.RELEASE);

        goToBank();
    }

    public void transferPreBook(String email, String cellNumber, String name) {
        // The transfer request takes its contact data in one setter, and no device details are
        // added for this type.
        reqTransferPreBook.setInformation(cellNumber, name, email);

        goToBank();
    }

    /**
     * Sends the stored request for keyType with the current token; types 0 and 1 share one request
     * but use different presenter calls, and any other value sends nothing. Replies arrive in
     * onBankDataReceived, onHotelPreBooked or onTransferPreBooked.
     */
    public void goToBank() {
        switch (keyType) {
            case 0:
                presenter.getDFlightBankData(reqFBankData, buyViewModel.getToken());
                break;
            case 1:
                presenter.getFlightBankData(reqFBankData, buyViewModel.getToken());
                break;
            case 2:
            case 3:
                presenter.hotelPreBook(reqHotelPreBook, buyViewModel.getToken());
                break;
            case 4:
                presenter.transferPreBook(reqTransferPreBook, buyViewModel.getToken());
                break;
        }
    }

    /**
     * Hands off to PaymentActivity with the invoice, the type and, when set, the transfer return
     * invoice.
     */
    public void payWithCredit() {
        Intent payWithCreditIntent = new Intent(this, PaymentActivity.class);

        payWithCreditIntent.putExtra("BUY_WITH_CREDIT", true);
        payWithCreditIntent.putExtra("INVOICE_NUMBER", invoiceNumber);

        if (transferReturnInvoiceNumber != null)
            payWithCreditIntent.putExtra("TRANSFER_RETURN_INVOICE_NUMBER", transferReturnInvoiceNumber);

        payWithCreditIntent.putExtra("KEY_TYPE", keyType);
        startActivity(payWithCreditIntent);
    }

    /**
     * Asks for a gateway signature for reqBankSign, which a prior bank-data or prebook reply must
     * have built; the reply lands in onBankSignReceived.
     */
    public void payWithBankGateway() {
        presenter.getBankSignature(reqBankSign, buyViewModel.getToken());
    }

    /**
     * The gateway address and sign are URL-encoded; the token, session, key and invoice are sent
     * raw. key_type is the type alone, or the type plus -- plus the return invoice, for example
     * 4--R12 for a transfer with return invoice R12.
     */
    private String makeQueryStrings(RspBankSign.Item signItem, String bankUrl) {
        String key = keyType + (transferReturnInvoiceNumber != null ? "--" + transferReturnInvoiceNumber : "");

        String queries = "";

        try {
            queries =
                    "?url=" + URLEncoder.encode(bankUrl, "UTF-8") + "&token=" + buyViewModel.getToken()
                            + "&mobile_session=" + mMobileSession + "&key_type=" + key
                            + "&invoiceNumber=" + signItem.getInvoice_number()
                            + "&amount=" + String.valueOf(signItem.getAmount())
                            + "&RefId=" + URLEncoder.encode(signItem.getSign(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the empty string is returned and no parameters are appended.
            e.printStackTrace();
        }
        return queries;
    }

    /**
     * Builds the longer variant from the sign item: action, amount, invoice date and number,
     * merchant and terminal codes, and timestamp. The gateway address, callback and sign are
     * encoded, and the other values are sent raw.
     */
    private String makeQueryStringsPasargad(RspBankSign.Item item, String bank_url) {
        String key = keyType + (transferReturnInvoiceNumber != null ? "--" + transferReturnInvoiceNumber : "");
        String queries = "";

        try {
            queries =
                    "?url=" + URLEncoder.encode(bank_url, "UTF-8") +
                            "&token=" + buyViewModel.getToken() +
                            "&mobile_session=" + mMobileSession +
                            "&key_type=" + key +
                            "&action=" + item.getAction() +
                            "&amount=" + String.valueOf(item.getAmount()) +
                            "&invoiceDate=" + item.getInvoice_date() +
                            "&invoiceNumber=" + item.getInvoice_number() +
                            "&merchantCode=" + item.getMerchant_code() +
                            "&redirectAddress=" + URLEncoder.encode(mCallBackUrl, "UTF-8") +
                            "&sign=" + URLEncoder.encode(item.getSign(), "UTF-8") +
                            "&terminalCode=" + item.getTerminal_code() +
                            "&timeStamp=" + item.getTimestamp();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return queries;
    }

    /**
     * Entry point of the loading sequence: onCreate asks the view model for the home country, and
     * everything else starts here. Only a foreign flight first fetches baggage info, and
     * onBaggageInfoReceived then calls setupViews; the other types build the form at once with
     * pax type 0.
     */
    @Override
    public void OnIran(RspCoreCountry iran) {
        mIran = iran;
        // keyType is only set in setupViews; only a foreign flight (type 1) has a baggage step.
        if (getIntent().getIntExtra("KEY_TYPE", 0) != 1) {
//            If it's Domestic flight, load form immediately
            mPaxType = 0;
            setupViews();
        } else {
//            Else, First go to server and get extra info
            ReqBaggageInfo reqBaggageInfo =
                    Parcels.unwrap(getIntent().getParcelableExtra("KEY_BAGGAGE_INFO"));

            presenter.getBaggageInfo(reqBaggageInfo, buyViewModel.getToken());
        }
    }

    @Override
    public void onTransferPreBooked(RspTransferPreBook data) {
        // The reply sets the amount, the invoice and the return invoice used in the key_type value
        // and by payWithCredit.
        Utils.hideLoadingDialog();

        mAmount = data.getAmount();
        invoiceNumber = data.getInvoiceCode();

        transferReturnInvoiceNumber = data.getReturnInvoiceCode();

        // The booking amount is passed here, like the flight and hotel handlers below.
        reqBankSign = new ReqBankSign(mAmount, mCallBackUrl, invoiceNumber, data.getInvoiceDate(), "Mellat");

        // When the sheet is open it is closed and the gateway is asked at once; otherwise the
        // payment dialog opens for the user to choose.
        if (isPaymentMenuExpanded) {
            collapsePaymentSheet();
            payWithBankGateway();
        } else {
            showTicketList();
        }
    }

    /**
     * Dismisses the payment dialog, then sends guests straight to the gateway; other users first
     * fetch their credit, and onCreditReceived handles the result.
     */
    public void getSign() {
        paymentDialogFragment.dismiss();

        if (buyViewModel.isGuest()) {
            payWithBankGateway();
        } else {
            presenter.getCredit(buyViewModel.getToken());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failed call hides the loading dialog, reveals the form even if setupViews never ran,
        // and shows a generic server error.
        Utils.hideLoadingDialog();
        crd_root.setVisibility(View.VISIBLE);

        Utils.snack(crd_root, R.string.server_error);

        e.printStackTrace();
    }

    @Override
    public void onBankDataReceived(RspFBankData data) {
        Utils.hideLoadingDialog();

        RspFBankDataItem item = data.getItem();

        // For flights the reply's code serves as both the stored invoice and the invoice in the
        // sign request, and its mobile session is kept for the gateway query.
        invoiceNumber = item.getCode();
        mMobileSession = item.getMobile_session();
        mAmount = item.getAmount();

        reqBankSign = new ReqBankSign(mAmount, mCallBackUrl, item.getCode(),
                item.getDate(), "Mellat");

        if (isPaymentMenuExpanded) {
            collapsePaymentSheet();
            payWithBankGateway();
        } else {
            showTicketList();
        }
    }

    @Override
    public void onHotelPreBooked(RspHotelPreBook data) {
        Utils.hideLoadingDialog();

        // The hotel reply carries the amount, invoice code and date inside its payment info block.
        mAmount = data.getPayment_info().getAmount();
        invoiceNumber = data.getPayment_info().getInvoice_code();

        reqBankSign = new ReqBankSign(mAmount, mCallBackUrl,
                invoiceNumber, data.getPayment_info().getCurrent_date(), "Mellat");

        if (isPaymentMenuExpanded) {
            collapsePaymentSheet();
            payWithBankGateway();
        } else {
            showTicketList();
        }
    }

    @Override
    public void onBankSignReceived(RspBankSign data) {
        Utils.hideLoadingDialog();

        RspBankSign.Item item = data.getItem();

        // The session from the sign reply replaces any earlier one before the query is built.
        mMobileSession = item.getMobile_session();

        String bank_url = "https://booking.example/mobile" +
                makeQueryStrings(item, "https://bpm.shaparak.ir/pgwchannel/startpay.mellat");

        // The site's mobile page, with the gateway address as a parameter, opens in whatever app
        // handles the view intent.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(bank_url));
        startActivity(i);
    }

    @Override
    public void onSubscribe() {
        // Each new subscription hides, then shows again, the loading dialog.
        Utils.hideLoadingDialog();
        Utils.showLoadingDialog(this);
    }

    @Override
    public void onTokenExpired() {
        // Asks for a new token with the stored auth; onTokenReceived picks up from there.
        presenter.newToken(buyViewModel.getAuth());
    }

    @Override
    public void onCreditReceived(RspCredit data) {
        Utils.hideLoadingDialog();

        if (data.isSuccess()) {
            // With credit at or above mAmount the sheet is toggled so the user can pick credit or
            // bank; for example, credit 500,000 against 600,000 goes straight to the gateway.
            if (data.getAmount() >= mAmount) {
                togglePaymentWay(data.getAmount());
            } else {
                payWithBankGateway();
            }
        } else {
            Utils.snack(crd_root, R.string.server_error);
        }
    }

    @Override
    public void onBaggageInfoReceived(Response<RspBaggageInfo> data) {
        Utils.hideLoadingDialog();

        // A null body, a failed reply, or a type other than service all leave pax type 0, and
        // setupViews runs in every case.
        RspBaggageInfo response = data.body();

        if (response != null && response.isSuccess()) {
            // The branches are checked in order, so a reply with both per-passenger and group
            // lists is treated as per passenger. If none of the four shapes is present, mPaxType
            // is 0.
            if (response.getType().equals("service")) {
                RspBaggageServiceItem serviceItem = response.getServiceItems();

                if (serviceItem.getPerPax() != null) {
                    mPaxType = 1;
                    bagOut = serviceItem.getPerPax();
                } else if (serviceItem.getPerPaxInbound() != null &&
                        serviceItem.getPerPaxOutbound() != null) {
                    mPaxType = 2;
                    bagOut = serviceItem.getPerPaxOutbound();
                    bagIn = serviceItem.getPerPaxInbound();
                } else if (serviceItem.getGroupPax() != null) {
                    mPaxType = 3;
                    bagOut = serviceItem.getGroupPax();
                } else if (serviceItem.getGroupPaxInbound() != null &&
                        serviceItem.getGroupPaxOutbound() != null) {
                    mPaxType = 4;
                    bagOut = serviceItem.getGroupPaxOutbound();
                    bagIn = serviceItem.getGroupPaxInbound();
                } else {
                    mPaxType = 0;
                }
            } else {
                mPaxType = 0;
            }
        } else {
            mPaxType = 0;
        }

        setupViews();
    }

    public List<Pax> getBagOut() {
        // Puts a placeholder with id 0 at the front unless one is already there, so repeat calls
        // add it only once. This changes the stored list, which has to be non-null and non-empty.
        if (bagOut.get(0).getId() != 0) {
            Pax pax = new Pax(0, getString(R.string.choose_your_bag));
            bagOut.add(0, pax);
        }

        return bagOut;
    }

    public List<Pax> getBagIn() {
        // Same as getBagOut, for the inbound list, which is filled only for pax types 2 and 4.
        if (bagIn.get(0).getId() != 0) {
            Pax pax = new Pax(0, getString(R.string.choose_your_bag));
            bagIn.add(0, pax);
        }

        return bagIn;
    }

    @Override
    public void onTokenReceived(RspToken data) {
        // The token is saved from the reply's toString.
        buyViewModel.saveToken(data.toString());

        // A pax type of -1 means the expired call was the baggage request, so that request is
        // repeated; any later expiry reruns goToBank, whatever call had failed.
        if (mPaxType == -1) {
            // Extra info not loaded yet, go to server and get it
            ReqBaggageInfo reqBaggageInfo =
                    Parcels.unwrap(getIntent().getParcelableExtra("KEY_BAGGAGE_INFO"));

            presenter.getBaggageInfo(reqBaggageInfo, buyViewModel.getToken());
        } else
            goToBank();
    }

    @Override
    public void onComplete() {

    }

    public void getAirlines(String airlineAb, FragmentForm.AirlineResultReceiver airlineResultReceiver) {
        // Forwards an airline search with the current token; results go to the given receiver, not
        // to this activity.
        presenter.searchAirline(buyViewModel.getToken(), airlineAb, airlineResultReceiver);
    }

    public void cancelRequest() {
        // Delegates to the presenter's cancelRequest.
        presenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    public CountryCode getCountryCode() {
        // Builds the user's saved country from the view model, with an empty middle field.
        return new CountryCode(buyViewModel.getCountryAbb(), "", buyViewModel.getCountryCode());
    }

    public String getUserMobile() {
        return buyViewModel.getUsername();
    }

    public String getUserEmail() {
        return buyViewModel.getUserEmail();
    }

    public boolean isPersianNameNeeded() {
        // Only type 0 ever sets this, so for every other type it is false.
        return isPersianNameNeeded;
    }

}
