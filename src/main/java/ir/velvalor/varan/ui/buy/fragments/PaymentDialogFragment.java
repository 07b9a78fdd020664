/*
 * Shows a payment confirmation dialog that summarises one purchase (a flight, a hotel or a
 * transfer route) and lists its booking entries before the user goes on to pay. onAttach reads the
 * arguments: the final amount string, a header bundle whose KEY_TYPE int picks the flow, and the
 * request object, which is stored in exactly one of three request fields. onCreateView then binds
 * the views, fills the RecyclerView through updateList, and draws the summary card through
 * setupTicket. setupTicket dispatches on the same key type to one of the overloaded
 * setUpTicketView methods. The confirm click hands control back to the host activity's getSign.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.adapter.TicketViewAdapter;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * The views are bound by ButterKnife and exist only after onCreateView has called bind. The layout
 * holds three summary areas: the flight card root, the hotel card root_hotel, and
 * lay_adapters_root, where transfer cards are inserted in code.
 */
public class PaymentDialogFragment extends DialogFragment {
    @BindView(R.id.txt_online_price)
    TextView txt_online_price;
    @BindView(R.id.lay_pin)
    LinearLayout lay_pin;
    @BindView(R.id.txt_fee_title)
    TextView txt_fee_title;
    /**
     * Shown exactly as received on both flight cards, with only the rial suffix appended and no
     * digit separators added.
     */
    private String finalAmount;
    /**
     * Set only for key types 0 and 1, after the flight card is drawn. It is true when the main
     * adult fare is lower than the customer or final fare.
     */
    private boolean mustShowMainFee;
    @BindView(R.id.img_return_airline)
    ImageView img_return_airline;
    @BindView(R.id.txt_connection)
    TextView txt_connection;
    @BindView(R.id.txt_origin_abb)
    TextView txt_origin_abb;
    @BindView(R.id.lst_tickets)
    RecyclerView lst_tickets;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_departure_time_ret)
    TextView txt_departure_time_ret;
    @BindView(R.id.txt_board_price)
    TextView txt_board_price;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.txt_destination_abb)
    TextView txt_destination_abb;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.lay_adapters_root)
    LinearLayout lay_adapters_root;
    @BindView(R.id.txt_arrive_time_ret)
    TextView txt_arrive_time_ret;
    @BindView(R.id.lay_return)
    LinearLayout lay_return;
    @BindView(R.id.txt_connection_ret)
    TextView txt_connection_ret;
    @BindView(R.id.root_hotel)
    CardView root_hotel;
    @BindView(R.id.img_departure_airline)
    ImageView img_departure_airline;
    @BindView(R.id.txt_departure_time)
    TextView txt_departure_time;
    @BindView(R.id.root)
    CardView root;
    /**
     * Selects the flow. 0 unwraps an RspDeparture, 1 an RspFlightAvailability, 2 an
     * RspHotelSearch.Item, 3 an RspForeignHotelSearch.Item, and 4 a list of routes. updateList
     * reads the same value to choose which request goes to the adapter.
     */
    private int mKeyType;
    @BindView(R.id.txt_origin_abb_ret)
    TextView txt_origin_abb_ret;
    @BindView(R.id.lay_map)
    android.widget.LinearLayout lay_map;
    @BindView(R.id.img_hotel)
    ImageView img_hotel;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_price_main)
    TextView txt_price_main;
    @BindView(R.id.txt_arrive_time)
    TextView txt_arrive_time;
    @BindView(R.id.lay_connections_ret)
    LinearLayout lay_connections_ret;
    @BindView(R.id.txt_destination_abb_ret)
    TextView txt_destination_abb_ret;
    /**
     * onAttach assigns only one of reqFBankData, reqTransferPreBook and reqHotelPreBook, depending
     * on the key type; the other two stay null.
     */
    private ReqFBankData reqFBankData;
    private ReqTransferPreBook reqTransferPreBook;
    @BindView(R.id.lay_connections)
    LinearLayout lay_connections;
    private BuyTicketActivity buyTicketActivity;
    /**
     * Header bundle from the arguments. It carries KEY_TYPE and KEY_OBJECT, and setupTicket reads
     * it again after onAttach.
     */
    private Bundle ticketBundle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private ReqHotelPreBook reqHotelPreBook;
    private int[] passengers;

    /**
     * Runs before onCreateView, so every field that the view code reads is set by the time the
     * views are filled. The cast requires the host to be a BuyTicketActivity and throws
     * ClassCastException otherwise. Missing arguments, or a missing header bundle, fail with a
     * NullPointerException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        buyTicketActivity = (BuyTicketActivity) getActivity();
        finalAmount = getArguments().getString(Const.FINAL_AMOUNT);
        ticketBundle = getArguments().getBundle(Const.HEADER_TICKET);
        mKeyType = ticketBundle.getInt("KEY_TYPE");

        // 2, 3: hotels, 4: transfer, otherwise flights
        if (mKeyType == 2 || mKeyType == 3) {
            // The hotel and transfer requests arrive wrapped by Parceler and must be unwrapped.
            // The flight request in the final branch is read as a plain Parcelable, without
            // unwrapping.
            reqHotelPreBook = Parcels.unwrap(getArguments().getParcelable(Const.REQ_OBJECT));
        } else if (mKeyType == 4) {
            reqTransferPreBook = Parcels.unwrap(getArguments().getParcelable(Const.REQ_OBJECT));
        } else
            reqFBankData = getArguments().getParcelable(Const.REQ_OBJECT);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used. Both updateList and
        // setupTicket touch bound views, so they come after it.
        View view = inflater.inflate(R.layout.dialog_payment, container, false);
        ButterKnife.bind(this, view);
        // A RecyclerView lays out no rows until it has a layout manager, which gives a vertical
        // list here.
        lst_tickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateList();
        setupTicket();
        return view;

    }

    /**
     * Tied to the out_tv_done view. The dialog is not dismissed here; the next step is left
     * entirely to the activity's getSign.
     */
    @OnClick(R.id.out_tv_done)
    public void togglePaymentWay() {
        buyTicketActivity.getSign();
    }


    /**
     * Every KEY_OBJECT is a Parceler wrapper. The cast in each branch decides which
     * setUpTicketView overload runs. A key type outside 0 to 4 leaves all summary views as they
     * were inflated.
     */
    private void setupTicket() {

        if (mKeyType == 0) {
            RspDeparture rspDeparture = Parcels.unwrap(ticketBundle.getParcelable("KEY_OBJECT"));
            setUpTicketView(rspDeparture);
            // Example: a main fare of 900,000 against a customer fare of 1,000,000 makes this
            // true; equal fares make it false.
            mustShowMainFee = rspDeparture.getMainAdt() < rspDeparture.getCustomerAdt();
        } else if (mKeyType == 1) {
            RspFlightAvailability rspFlightAvailability = Parcels.unwrap(ticketBundle.getParcelable("KEY_OBJECT"));
            setUpTicketView(rspFlightAvailability);
            mustShowMainFee = rspFlightAvailability.getMain_adt() < rspFlightAvailability.getFinal_adt();
        } else if (mKeyType == 2)
            setUpTicketView((RspHotelSearch.Item) Parcels.unwrap(ticketBundle.getParcelable("KEY_OBJECT")));
        else if (mKeyType == 3)
            setUpTicketView((RspForeignHotelSearch.Item) Parcels.unwrap(ticketBundle.getParcelable("KEY_OBJECT")));
        else if (mKeyType == 4)
            setUpTicketView((ArrayList<RspSearchRoute.RouteItem.Route>) Parcels.unwrap(ticketBundle.getParcelable("KEY_OBJECT")));

    }

    /**
     * Builds one read-only transfer route card. It is inflated with a null parent, so its layout
     * params are set by hand: full width, content height, and side and top margins taken from
     * flight_adapter_padding. isDeparture is inverted before reaching the price getters, so their
     * first argument is true for the return leg.
     */
    private CardView createAndBindTransferCard(RspSearchRoute.RouteItem.Route routeItems, boolean isDeparture, boolean isSameOrigin) {
        CardView cardView = (CardView) LayoutInflater.from(buyTicketActivity).inflate(R.layout.adapter_transfer_route, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.flight_adapter_padding);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        cardView.setLayoutParams(layoutParams);

        ImageView img_org = (ImageView) cardView.findViewById(R.id.img_org);
        Button btn_choose = (Button) cardView.findViewById(R.id.btn_choose);
        TextView txt_transfer_price = (TextView) cardView.findViewById(R.id.txt_transfer_price);
        TextView txt_pure_price = (TextView) cardView.findViewById(R.id.txt_pure_price);
        TextView txt_date = (TextView) cardView.findViewById(R.id.txt_date);
        ImageView img_car = (ImageView) cardView.findViewById(R.id.img_car);
        TextView txt_cars = (TextView) cardView.findViewById(R.id.txt_cars);
        TextView txt_facilities = (TextView) cardView.findViewById(R.id.txt_facilities);

        // The organisation logo address is made by putting the route's org id into the template
        // placeholder. Glide shows yellow while loading and the dark primary colour on failure.
        String imgOrg = "https://media.example/wp-content/themes/site/images/transfer/org/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", routeItems.getOrg_id() + "");
        Glide.with(PaymentDialogFragment.this).load(imgOrg).placeholder(R.color.yellow).error(R.color.colorPrimaryDark).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(img_org);
        // Both amounts come from the route's price object, using the same leg and same-origin
        // flags. Each gets digit separators and the rial suffix, and the pure price is drawn
        // struck through.
        String price = Utils.withSeparator(routeItems.getPrice().getPrice(!isDeparture, isSameOrigin) + "") + " " + getString(R.string.rial);
        String purePrice = Utils.withSeparator(routeItems.getPrice().getPurePrice(!isDeparture, isSameOrigin) + "") + " " + getString(R.string.rial);
        txt_pure_price.setText(purePrice);
        txt_transfer_price.setText(price);
        txt_date.setText(routeItems.getDate());
        txt_pure_price.setPaintFlags(txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the first car's id picks the picture, so an empty cars list throws
        // IndexOutOfBoundsException here.
        String imagePath = "https://media.example/wp-content/themes/site/images/transfer/car/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", routeItems.getCars().get(0).getId() + "");
        Glide.with(PaymentDialogFragment.this).load(imagePath).placeholder(android.R.color.white).error(R.color.colorPrimaryDark).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(img_car);
        // TextUtils.join uses each element's toString, separated by commas with no spaces.
        txt_cars.setText(TextUtils.join(",", routeItems.getCars()));
        txt_facilities.setText(TextUtils.join(",", routeItems.getFacilities()));
        // Hidden because the card here only shows the chosen route and offers nothing to pick.
        btn_choose.setVisibility(View.GONE);

        return cardView;

    }

    /**
     * Fills the flight card for an RspDeparture. The logo comes from the IATA code, asterisks are
     * removed from the city abbreviations, both connection markers are hidden, and the return
     * section is hidden because this type has a single leg.
     */
    private void setUpTicketView(RspDeparture rspDeparture) {

        String imagePath = "https://media.example/wp-content/themes/site/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", rspDeparture.getIataCode());
        Glide.with(PaymentDialogFragment.this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_departure_airline);
        txt_origin_abb.setText(rspDeparture.getOriginCityAbb().replace("*", ""));
        txt_destination_abb.setText(rspDeparture.getDestiCityAbb().replace("*", ""));
        txt_departure_time.setText(rspDeparture.getDeptTime());
        lay_connections.getChildAt(0).setVisibility(View.GONE);
        lay_connections.getChildAt(1).setVisibility(View.GONE);
        // The comparison is case-sensitive: only the exact string charter selects the charter
        // label, and any other value selects systemy.
        int nonStop = rspDeparture.getFlightType().equals("charter") ? R.string.charter : R.string.systemy;
        txt_connection.setText(nonStop);
        txt_arrive_time.setText(rspDeparture.getArrivalTime());
        lay_return.setVisibility(View.GONE);
        // The headline price is the finalAmount argument, not a fare read from the flight object.
        String displayedPrice = finalAmount + " " + getString(R.string.rial);
        txt_price.setText(displayedPrice);
        // The struck-through original fare appears only when the main fare exceeds the customer
        // fare. Example: main 1,200,000 and customer 1,000,000 shows getEachAdultPrice(true);
        // equal fares hide it.
        if (rspDeparture.getMainAdt() <= rspDeparture.getCustomerAdt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(rspDeparture.getEachAdultPrice(true) + " " + getString(R.string.rial));
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Flight summaries hide the pin row and label the amount as the total price.
        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.total_price);

    }

    /**
     * Fills the flight card for an RspFlightAvailability, drawing the outbound leg and, when one
     * exists, the return leg with the same rules.
     */
    private void setUpTicketView(RspFlightAvailability rspFlightAvailability) {
        String imagePath = "https://media.example/wp-content/themes/site/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", rspFlightAvailability.getDept_iata_code());
        Glide.with(PaymentDialogFragment.this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_departure_airline);
        txt_origin_abb.setText(rspFlightAvailability.getOrigin_loc_code().replace("*", ""));
        txt_destination_abb.setText(rspFlightAvailability.getDesti_loc_code().replace("*", ""));
        txt_departure_time.setText(rspFlightAvailability.getDept_time());
        // The connection count includes the flight itself. 1 hides both markers and shows
        // non_stop; 2 shows one marker and the stop text with 1; 3 shows both markers with 2.
        // Higher counts still show two markers, but the text counts con minus 1.
        lay_connections.getChildAt(0).setVisibility(rspFlightAvailability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        lay_connections.getChildAt(1).setVisibility(rspFlightAvailability.getDept_con() > 2 ? View.VISIBLE : View.GONE);
        String nonStop = rspFlightAvailability.getDept_con() > 1 ?
                getString(R.string.stop, (rspFlightAvailability.getDept_con() - 1) + "") : getString(R.string.non_stop);
        txt_connection.setText(nonStop);
        txt_arrive_time.setText(rspFlightAvailability.getArr_time());

        // A return leg exists only when its flight number is non-null, is not the literal text
        // null, and is not empty.
        boolean hasReturn = (rspFlightAvailability.getRet_flight_no() != null &&
                !"null".equals(rspFlightAvailability.getRet_flight_no()) &&
                !"".equals(rspFlightAvailability.getRet_flight_no()));
        if (hasReturn) {
            String imagePathReturn = "https://media.example/wp-content/themes/site/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                    .replace("<<IMAGE_NAME_REGEX>>", rspFlightAvailability.getRet_iata_code());
            Glide.with(PaymentDialogFragment.this).load(imagePathReturn).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_return_airline);
            txt_origin_abb_ret.setText(rspFlightAvailability.getRet_origin_loc_code().replace("*", ""));
            txt_destination_abb_ret.setText(rspFlightAvailability.getRet_desti_loc_code().replace("*", ""));
            txt_departure_time_ret.setText(rspFlightAvailability.getRet_dept_time());
            lay_connections_ret.getChildAt(0).setVisibility(rspFlightAvailability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            lay_connections_ret.getChildAt(1).setVisibility(rspFlightAvailability.getRet_con() > 2 ? View.VISIBLE : View.GONE);
            String nonStopRet = rspFlightAvailability.getRet_con() > 1 ? getString(R.string.stop,
                    (rspFlightAvailability.getRet_con() - 1) + "") : getString(R.string.non_stop);
            txt_connection_ret.setText(nonStopRet);
            txt_arrive_time_ret.setText(rspFlightAvailability.getRet_arr_time());
            lay_return.setVisibility(View.VISIBLE);
        }

        String displayedPrice = finalAmount + " " + getString(R.string.rial);
        txt_price.setText(displayedPrice);
        // Same rule as the departure card, but the struck-through figure comes from Utils.getFee
        // with true.
        if (rspFlightAvailability.getMain_adt() <= rspFlightAvailability.getFinal_adt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(Utils.getFee(rspFlightAvailability,true) + " " + getString(R.string.rial));
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.total_price);
    }

    /**
     * Hides the flight card and shows the hotel card, titled with name_fa. Both prices are parsed
     * as longs only to compute the discount; the displayed amounts use the original strings.
     */
    private void setUpTicketView(RspHotelSearch.Item item) {

        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.VISIBLE);

        Glide.with(PaymentDialogFragment.this).load(item.getThumbnail()).placeholder(R.color.yellow).error(R.color.colorPrimaryDark).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(img_hotel);
        txt_title.setText(item.getName_fa());

        rating_bar.setRating(item.getRating());
        long finalPrice = Long.parseLong(item.getTotal_price());
        long boardPrice = Long.parseLong(item.getBoardTotalPrice());

        // Discount is the whole-percent drop from board price to online price, truncated by long
        // division: board 1,000,000 and online 850,000 give 15%. A board price of zero gives 0%,
        // and a non-numeric price string makes Long.parseLong throw before this line.
        long percentCalc = boardPrice == 0 ? 0 : (boardPrice - finalPrice) * 100 / boardPrice;
        // An online price above the board price gives a negative figure. Example: board 1,000,000
        // and online 1,100,000 yields -10%.
        String discount = percentCalc + "%";
        txt_discount.setText(discount);
        // The board price is struck through beside the online price, and the map row is hidden
        // because the dialog only summarises the hotel.
        txt_board_price.setText(Utils.withSeparator(item.getBoardTotalPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(Utils.withSeparator(item.getTotal_price()) + " " + getString(R.string.rial));
        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lay_map.setVisibility(View.GONE);

    }

    /**
     * Same hotel card as the other overload, but it uses getName for the title and the minimum
     * board price as the reference price.
     */
    private void setUpTicketView(RspForeignHotelSearch.Item item) {

        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.VISIBLE);

        Glide.with(PaymentDialogFragment.this).load(item.getThumbnail()).placeholder(R.color.yellow).error(R.color.colorPrimaryDark).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(img_hotel);
        txt_title.setText(item.getName());


        rating_bar.setRating(item.getRating());
        long finalPrice = Long.parseLong(item.getTotal_price());
        long boardPrice = Long.parseLong(item.getMinBoardPrice());

        // Same truncated percentage as the domestic hotel card, but based on the minimum board
        // price; a zero minimum board price gives 0%.
        long percentCalc = boardPrice == 0 ? 0 : (boardPrice - finalPrice) * 100 / boardPrice;
        String discount = percentCalc + "%";
        txt_discount.setText(discount);
        txt_board_price.setText(Utils.withSeparator(item.getMinBoardPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(Utils.withSeparator(item.getTotal_price()) + " " + getString(R.string.rial));
        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lay_map.setVisibility(View.GONE);

        // Runs last, on the hotel card's first child, after every field has been filled.
        Utils.hotelAdapterReverseView(root_hotel.getChildAt(0));
    }

    /**
     * Hides both the flight and hotel cards. The departure card always goes at index 0, with
     * isSameOrigin false. A second card is added at index 1 only when the list holds exactly two
     * routes; longer lists show only the first, and an empty list throws at get(0).
     */
    private void setUpTicketView(ArrayList<RspSearchRoute.RouteItem.Route> routeItems) {

        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.GONE);
        CardView departCard = createAndBindTransferCard(routeItems.get(0), true, false);
        lay_adapters_root.addView(departCard, 0);

        if (routeItems.size() == 2) {
            // The same-origin flag is true when both legs share an org id. Example: org ids 7 and
            // 7 give true, while 7 and 9 give false.
            CardView returnCard = createAndBindTransferCard(routeItems.get(1), false, routeItems.get(1).getOrg_id() == routeItems.get(0).getOrg_id());
            lay_adapters_root.addView(returnCard, 1);
        }

    }

    /**
     * Key types 2 and 3 pass the hotel request, and 0 and 1 the flight request. Every other value,
     * including 4, passes the transfer request. The static type of the field chooses the
     * TicketViewAdapter constructor.
     */
    private void updateList() {
        RecyclerView.Adapter adapter;
        if (mKeyType == 2 || mKeyType == 3)
            adapter = new TicketViewAdapter(reqHotelPreBook, buyTicketActivity, mKeyType);
        else if (mKeyType == 0 || mKeyType == 1)
            adapter = new TicketViewAdapter(reqFBankData, buyTicketActivity, mKeyType);
        else
            adapter = new TicketViewAdapter(reqTransferPreBook, buyTicketActivity, mKeyType);

        lst_tickets.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Resets the scroll view so the dialog opens at its top.
        scrollView.scrollTo(0, 0);

    }


}
