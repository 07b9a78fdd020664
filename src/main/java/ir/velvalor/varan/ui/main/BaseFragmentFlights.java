/*
 * A base fragment for the flight search screens. It holds the bound form and result views and the
 * search state, which is stored as airport codes, city names and date strings. onAttach caches the
 * host MainActivity and the month names. After the views are bound, setUpPublicViews and
 * setDefaultValues prepare the form. A search or a swipe-refresh goes through
 * getFlightAvailability and isFieldsValid, which build a ReqFAvailability for MainActivity to
 * send. The dFlight flag picks between the Persian-date path, which uses mMoveGrgDate and only one
 * date, and the path that uses mMoveDate plus an optional second or return date; bringListView and
 * bringInputArgsView swap the form and the result list.
 */
package ir.velvalor.varan.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqFAvailability;
import ir.velvalor.varan.ui.main.dflights.FragmentDFlights;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public abstract class BaseFragmentFlights extends Fragment {
    /**
     * These fields are null until ButterKnife binds them, so each method below that touches a view
     * must run after binding.
     */
    @BindView(R.id.lay_flights_list) public RelativeLayout lay_flights_list;
    @BindView(R.id.lay_swipe) public SwipeRefreshLayout lay_swipe;
    @BindView(R.id.lay_input_args) public ScrollView lay_input_args;
    @BindView(R.id.lay_pin) public LinearLayout lay_pin;

    @BindView(R.id.rly_root) public RelativeLayout rly_root;
    @BindView(R.id.lst_flight) public RecyclerView lst_flight;
    @BindView(R.id.txt_result_time) public TextView txt_result_time;
    @BindView(R.id.txt_origin) public TextView txt_origin;
    @BindView(R.id.txt_origin_2) public TextView txt_origin_2;
    @BindView(R.id.txt_destination) public TextView txt_destination;
    @BindView(R.id.txt_destination_2) public TextView txt_destination_2;
    @BindView(R.id.rdb_one_way) public RadioButton rdb_one_way;
    @BindView(R.id.txt_move_date) public TextView txt_move_date;
    @BindView(R.id.txt_move_date_2) public TextView txt_move_date_2;
    @BindView(R.id.txt_move_date_title) public TextView txt_move_date_title;
    @BindView(R.id.spn_adt) public Spinner spn_adt;
    @BindView(R.id.spn_child) public Spinner spn_child;
    @BindView(R.id.spn_infant) public Spinner spn_infant;
    @BindView(R.id.spn_flight_class) public Spinner spn_flight_class;
    @BindView(R.id.txt_flights_count) public TextView txt_flights_count;
    @BindView(R.id.txt_pin_count) public TextView txt_pin_count;

    @BindView(R.id.txt_title_origin_city) public TextView txt_title_origin_city;
    @BindView(R.id.txt_title_destination_city) public TextView txt_title_destination_city;
    @BindView(R.id.txt_title_origin_comeback_city) public TextView txt_title_origin_comeback_city;
    @BindView(R.id.txt_title_destination_comeback_city) public TextView txt_title_destination_comeback_city;
    @BindView(R.id.lay_another_trip) public LinearLayout lay_another_trip;

    // Flight
    @BindView(R.id.rdb_multi_ways) public RadioButton rdb_multi_ways;
    @BindView(R.id.rdb_comeBack) public RadioButton rdb_comeBack;
    @BindView(R.id.lay_come_back_date) public LinearLayout lay_come_back_date;
    @BindView(R.id.txt_come_back_date) public TextView txt_come_back_date;

    @BindView(R.id.img_reverse) public ImageView img_reverse;
    @BindView(R.id.img_reverse_2) public ImageView img_reverse_2;

    @BindView(R.id.scroller_flights_info) public HorizontalScrollView scroller_flights_info;

    /**
     * Set in onAttach by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    public MainActivity mainActivity;

    /**
     * City names kept alongside the codes; no method shown here reads them.
     */
    public String mOriginCity = "";
    public String mDestinationCity = "";
    public String mOriginCity2 = "";
    public String mDestinationCity2 = "";
    /**
     * Airport codes sent in the request; the txt_origin and txt_destination views show their
     * labels. An empty string means unset, and isFieldsValid rejects it.
     */
    public String mOrigin = "";
    public String mOrigin2 = "";
    public String mDestination = "";
    public String mDestination2 = "";
    /**
     * Departure date as year-month-day from Calendar fields, with the month shifted to 1-based;
     * only the non-dFlight path fills and sends it.
     */
    public String mMoveDate = "";
    /**
     * Holds the second leg's date on the multi-way route and the return date on the come-back
     * route, and it is sent only when the route is not one way.
     */
    public String mMoveDate2OrComeback = "";
    /**
     * Gregorian departure date used instead of mMoveDate when dFlight is true.
     */
    public String mMoveGrgDate = "";

    /**
     * While true, a swipe-refresh only dismisses the spinner and starts no request.
     */
    public boolean isFilteredListShowing;
    /**
     * True between startRefresh and stopRefresh, meaning a refresh-driven request is in progress.
     */
    public boolean isSwiped;
    public boolean filterAppliedBefore;
    public long lastMoveDate = 0;
    public long lastMoveDate2 = 0;
    public long lastMoveDate2OrComeback = 0;
    public long lastMoveGrgDate = 0;

    /**
     * Static and refilled on every attach; it is indexed by the 0-based Calendar.MONTH value.
     */
    public static String[] MONTHS;

    /**
     * Route selectors compared by value in getFlightAvailability; they are instance fields but are
     * treated as constants.
     */
    public int ROUTE_ONE_WAY = 0;
    public int ROUTE_WAY_BACK = 1;
    public int ROUTE_WAYS = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mainActivity = (MainActivity) getActivity();

        Resources resources = getResources();
        MONTHS = resources.getStringArray(R.array.months);
    }

    public void setUpPublicViews(boolean dFlight) {
        // Set up list of results
        lst_flight.setLayoutManager(new LinearLayoutManager(mainActivity));

        lay_swipe.setColorSchemeResources(R.color.colorAccent);
        // A swipe with no request in progress starts one. A swipe while isSwiped is still true
        // cancels the indicator through stopRefresh instead of firing a duplicate request.
        lay_swipe.setOnRefreshListener(() -> {
            if (isFilteredListShowing) {
                lay_swipe.setRefreshing(false);
            } else {
                if (!isSwiped) {
                    startRefresh();
                    getFlightAvailability(dFlight);
                } else {
                    stopRefresh();
                }
            }
        });

        // Set up spinner adapters
        txt_flights_count.setTypeface(Typeface.DEFAULT);

        // Must run after lst_flight and the spinners are bound, because the adapters are attached
        // right away.
        fillSpinners();
    }

    private void fillSpinners() {
        // Nine adult choices "1" to "9", so spinner position p means p + 1 adults throughout the
        // class.
        String values[] = new String[9];
        for (int i = 0; i < values.length; i++)
            values[i] = String.valueOf(i + 1);

        ArrayAdapter<String> adapterAdult = new ArrayAdapter<>(mainActivity, R.layout.row_spn, values);
        adapterAdult.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_adt.setAdapter(adapterAdult);

        String[] flightClasses = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> adapterClass = new ArrayAdapter<>(mainActivity, R.layout.row_spn, flightClasses);
        adapterClass.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_flight_class.setAdapter(adapterClass);

        // Called directly so the child and infant adapters exist even before any adult selection
        // event fires.
        applyPassengerSpinnerListener(0);
        spn_adt.setOnItemSelectedListener((spinner, view, position, l) -> applyPassengerSpinnerListener(position));
        spn_adt.setSelection(0);
    }

    /**
     * Outbound defaults to tomorrow and the return date to one week from today; only the
     * non-dFlight branch fills the return date.
     */
    protected void setDefaultValues(boolean dFlight) {
        Calendar defaultOutDate = Calendar.getInstance();
        defaultOutDate.add(Calendar.DAY_OF_YEAR, 1);

        Calendar defaultIntroDate = Calendar.getInstance();
        defaultIntroDate.add(Calendar.WEEK_OF_YEAR, 1);

        int year = defaultOutDate.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so it gets +1 for the date string and PersianDate but is used
        // as is to index MONTHS.
        int month = defaultOutDate.get(Calendar.MONTH);
        int day = defaultOutDate.get(Calendar.DAY_OF_MONTH);
        String out;
        String grgDate = year + "-" + Utils.zerolize(month + 1) + "-" + Utils.zerolize(day);

        if (dFlight) {
            mOrigin = getString(R.string.default_dflight_origin_abb);
            mOriginCity = getString(R.string.default_dflight_origin_city);
            mMoveGrgDate = grgDate;

            PersianDate persianDate = new PersianDate();
            persianDate.initGrgDate(year, month + 1, day);
            // toJalali returns {year, month, day}, which are formatted as day name, day, month
            // name and year for display.
            int[] date = persianDate.toJalali(year, month + 1, day);
            int eYear = date[0];
            int eMonth = date[1];
            int eDay = date[2];
            String pDate = persianDate.dayName(eYear, eMonth, eDay) + " " + eDay + " " + persianDate.monthName(eMonth) + " " + eYear;

            out = pDate;

        } else {
            mOrigin = getString(R.string.default_flight_origin_abb);
            mOriginCity = getString(R.string.default_flight_origin_city);
            mMoveDate = grgDate;

            // month is still 0-based here. In the return-date block below, month is reassigned
            // with +1, so MONTHS is indexed with month - 1 there.
            out = year + " " + MONTHS[month] + " " + Utils.zerolize(day);

            year = defaultIntroDate.get(Calendar.YEAR);
            month = defaultIntroDate.get(Calendar.MONTH) + 1;
            day = defaultIntroDate.get(Calendar.DAY_OF_MONTH);

            // Only this branch sets the return date, so a dFlight fragment leaves
            // mMoveDate2OrComeback as it was.
            mMoveDate2OrComeback = year + "-" + Utils.zerolize(month) + "-" + Utils.zerolize(day);

            String intro = year + " " + MONTHS[month - 1] + " " + Utils.zerolize(day);
            txt_come_back_date.setText(intro);
        }

        txt_move_date.setText(out);
    }

    /**
     * Rebuilds the child and infant options from the adult spinner position, which resets their
     * selections. For example, position 2 gives 3 adults, infants "0" to "3" and children "0" to
     * "6", so adults plus children never exceed nine.
     */
    private void applyPassengerSpinnerListener(int position) {
        int adultCount = position + 1;

        String infantValues[] = new String[adultCount + 1];
        for (int i = 0; i < infantValues.length; i++)
            infantValues[i] = String.valueOf(i);
        // Relies on the layout putting a label TextView at child index 1 of each spinner's parent
        // RelativeLayout; changing that layout breaks these casts.
        RelativeLayout view = (RelativeLayout) spn_adt.getParent();
        TextView txtAdt = (TextView) view.getChildAt(1);
        txtAdt.setText(String.valueOf(adultCount));
        ArrayAdapter<String> adapterInfant = new ArrayAdapter<>(mainActivity, R.layout.row_spn, infantValues);
        adapterInfant.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_infant.setAdapter(adapterInfant);
        spn_infant.setOnItemSelectedListener((spinner, view1, position1, l) -> {
            RelativeLayout view2 = (RelativeLayout) spn_infant.getParent();
            TextView txtInfant = (TextView) view2.getChildAt(1);
            txtInfant.setText(String.valueOf(position1));
        });

        // For child which count depends on adult count!
        String childValues[] = getPlusOneFilledArray(9 - adultCount);
        ArrayAdapter<String> adapterChild = new ArrayAdapter<>(mainActivity, R.layout.row_spn, childValues);
        adapterChild.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_child.setAdapter(adapterChild);
        spn_child.setOnItemSelectedListener((spinner, view12, position12, l) -> {
            RelativeLayout view1 = (RelativeLayout) spn_child.getParent();
            TextView txtChild = (TextView) view1.getChildAt(1);
            txtChild.setText(String.valueOf(position12));
        });
    }

    /**
     * Returns length + 1 strings "0" to length, so the selected position equals the count. A
     * length of 0 yields the single entry "0".
     */
    private String[] getPlusOneFilledArray(int length) {
        String values[] = new String[length + 1];
        for (int i = 0; i < values.length; i++)
            values[i] = String.valueOf(i);
        return values;
    }

    public void getFlightAvailability(boolean dFlight) {
        // FragmentDFlights always searches one way. Otherwise, if neither one way nor come back is
        // checked, the route falls to ROUTE_WAYS.
        if (this instanceof FragmentDFlights)
            getFlightAvailability(dFlight, ROUTE_ONE_WAY);
        else {
            int route = rdb_one_way.isChecked() ? ROUTE_ONE_WAY : rdb_comeBack.isChecked() ? ROUTE_WAY_BACK : ROUTE_WAYS;
            getFlightAvailability(dFlight, route);
        }
    }

    /**
     * Builds parallel lists where index 0 is the first leg. Any route other than one way appends
     * mOrigin2 and mDestination2 as index 1.
     */
    public void getFlightAvailability(boolean dFlight, int route) {
        if (isFieldsValid(dFlight)) {
            List<String> origins = new ArrayList<>();
            origins.add(mOrigin);

            if (route != ROUTE_ONE_WAY)
                origins.add(mOrigin2);

            List<String> destinations = new ArrayList<>();
            destinations.add(mDestination);

            if (route != ROUTE_ONE_WAY)
                destinations.add(mDestination2);

            List<String> moves = new ArrayList<>();
            if (dFlight)
                moves.add(mMoveGrgDate);
            else {
                moves.add(mMoveDate);

                // A second date is added only when it is set and the route is not one way; the
                // dFlight path always sends a single date.
                if (!mMoveDate2OrComeback.isEmpty() && route != ROUTE_ONE_WAY)
                    moves.add(mMoveDate2OrComeback);
            }

            // passengers
            int adt = spn_adt.getSelectedItemPosition() + 1;
            // Child and infant arrays start at "0", so their positions are the counts, while the
            // adult position is offset by one.
            int child = spn_child.getSelectedItemPosition();
            int infant = spn_infant.getSelectedItemPosition();
            String flightClass = spn_flight_class.getSelectedItem().toString();
            ReqFAvailability reqFAvailability = new ReqFAvailability(
                    origins,
                    destinations,
                    moves,
                    adt,
                    child,
                    infant,
                    flightClass);
            // dFlight picks which MainActivity request method receives the same request object.
            if (dFlight)
                mainActivity.getDFlightAvailability(reqFAvailability);
            else
                mainActivity.getFlightAvailability(reqFAvailability);

        } else {
            // Invalid input sends nothing and only shows this short toast.
            Toast.makeText(mainActivity, "fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    protected void getNewToken(IBaseView iView) {
        mainActivity.getNewToken(iView);
    }

    /**
     * Checks both the stored codes and the displayed texts, so a value set in one but not the
     * other fails. If no route radio button is checked and dFlight is false, the result is false.
     */
    private boolean isFieldsValid(boolean dFlight) {
        // The one-way check reads mMoveGrgDate for dFlight and mMoveDate otherwise, matching the
        // date that getFlightAvailability sends.
        if (dFlight || rdb_one_way.isChecked())
            return !(mOrigin.isEmpty()
                    || mDestination.isEmpty()
                    || txt_origin.getText().toString().isEmpty()
                    || txt_destination.getText().toString().isEmpty()
                    || txt_move_date.getText().toString().isEmpty()
                    || (dFlight ? mMoveGrgDate : mMoveDate).isEmpty());
        else if (rdb_comeBack.isChecked()) {
            return !(mOrigin.isEmpty()
                    || mDestination.isEmpty()
                    || mMoveDate.isEmpty()
                    || mMoveDate2OrComeback.isEmpty()
                    || txt_origin.getText().toString().isEmpty()
                    || txt_destination.getText().toString().isEmpty()
                    || txt_move_date.getText().toString().isEmpty()
                    || txt_come_back_date.getText().toString().isEmpty());
        } else if (rdb_multi_ways.isChecked()) {
            // A multi-way search needs both legs' codes, texts and dates.
            return !(mOrigin.isEmpty()
                    || mDestination.isEmpty()
                    || mOrigin2.isEmpty()
                    || mDestination2.isEmpty()
                    || mMoveDate.isEmpty()
                    || mMoveDate2OrComeback.isEmpty()
                    || txt_origin.getText().toString().isEmpty()
                    || txt_destination.getText().toString().isEmpty()
                    || txt_origin_2.getText().toString().isEmpty()
                    || txt_destination_2.getText().toString().isEmpty()
                    || txt_move_date.getText().toString().isEmpty()
                    || txt_move_date_2.getText().toString().isEmpty());
        } else return false;
    }

    /**
     * Swaps the label text and the stored code of the same leg together, so the display and the
     * request stay matched.
     */
    @OnClick({R.id.img_reverse, R.id.img_reverse_2})
    public void reverse(ImageView img) {
        switch (img.getId()) {
            case R.id.img_reverse: {
                String tmp = txt_origin.getText().toString();
                txt_origin.setText(txt_destination.getText().toString());
                txt_destination.setText(tmp);

                tmp = mOrigin;
                mOrigin = mDestination;
                mDestination = tmp;

                break;
            }
            case R.id.img_reverse_2: {
                String tmp2 = txt_origin_2.getText().toString();
                txt_origin_2.setText(txt_destination_2.getText().toString());
                txt_destination_2.setText(tmp2);

                tmp2 = mOrigin2;
                mOrigin2 = mDestination2;
                mDestination2 = tmp2;

                break;
            }
        }
    }

    /**
     * Sets the indicator only if it is not already shown, and marks a request as in progress for
     * the swipe listener.
     */
    public void startRefresh() {
        if (!this.lay_swipe.isRefreshing()) this.lay_swipe.setRefreshing(true);
        isSwiped = true;
    }

    /**
     * Clears the in-progress flag and also closes the shared loading dialog.
     */
    public void stopRefresh() {
        if (this.lay_swipe.isRefreshing()) this.lay_swipe.setRefreshing(false);
        isSwiped = false;

        Utils.hideLoadingDialog();
    }

    @SuppressWarnings("all")
    public enum LastList {ALL_RESULT, FILTER_RESULT, PIN_RESULT}

    /**
     * Fills the summary strip. For example, adult position 1, child position 1 and infant position
     * 0 give 2 + 1 + 0 = 3 passengers. Each call to addTextView inserts at index 0, so items read
     * right to left in the order they are added.
     */
    @SuppressLint("SetTextI18n")
    public void setFlightPublicInformationText(boolean dFlight) {
        int adtCount = spn_adt.getSelectedItemPosition() + 1;
        int chldCount = spn_child.getSelectedItemPosition();
        int infCount = spn_infant.getSelectedItemPosition();
        String flightClass = spn_flight_class.getSelectedItem().toString();
        int passengerCount = adtCount + chldCount + infCount;
        LinearLayout linearLayout = (LinearLayout) scroller_flights_info.getChildAt(0);
        linearLayout.removeAllViews();
        addTextView(linearLayout, passengerCount + "", true);
        addTextView(linearLayout, getString(R.string.passenger), false);
        addTextView(linearLayout, flightClass, true);
        addTextView(linearLayout, getString(R.string.in_date_of), false);
        addTextView(linearLayout, txt_move_date.getText().toString(), true);

        // Only non-dFlight searches append the return date or the second leg's date, chosen by the
        // checked radio button.
        if (!dFlight) {
            if (rdb_comeBack.isChecked()) {
                addTextView(linearLayout, getString(R.string.into), false);
                addTextView(linearLayout, txt_come_back_date.getText().toString(), true);
            } else if (rdb_multi_ways.isChecked()) {
                addTextView(linearLayout, getString(R.string.and), false);
                addTextView(linearLayout, txt_move_date_2.getText().toString(), true);
            }
        }

        // Rotating the scroller 180 degrees and its child back by -180 keeps the text upright
        // while mirroring the scroller.
        scroller_flights_info.setRotation(180f);
        linearLayout.setRotation(-180f);
    }

    /**
     * Highlighted values get the yellow color and labels get white. Inflating with a null parent
     * drops any layout params from the root of the XML.
     */
    private void addTextView(LinearLayout linearLayout, String str, boolean forSpect) {
        LayoutInflater layoutInflater = LayoutInflater.from(mainActivity);
        // The inflated layout's root must be a TextView, or this cast fails.
        TextView txt = (TextView) layoutInflater.inflate(R.layout.a_text_view, null, false);
        txt.setText(str);
        txt.setTextColor(forSpect ? ContextCompat.getColor(mainActivity, R.color.yellow) : Color.WHITE);
        linearLayout.addView(txt, 0);
    }

    public void bringListView() {
        // The list appears 150 ms later and grows back to full size over 200 ms, overlapping the
        // form's 300 ms shrink.
        new Handler().postDelayed(() -> {
            lay_flights_list.setVisibility(View.VISIBLE);
            lay_flights_list.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200);
        }, 150);

        lay_input_args.animate()
                .alpha(0f)
                .scaleX(.5f)
                .scaleY(.5f)
                .setDuration(300)
                .withEndAction(() -> {
                    // Once the form is gone, the tabs are hidden and pager swiping is disabled, so
                    // the results page cannot be swiped away.
                    lay_input_args.setVisibility(View.GONE);

                    mainActivity.tabs.setVisibility(View.GONE);
                    mainActivity.viewPager.setPagingEnabled(false);
                });
    }

    public void bringInputArgsView() {
        // Marks the activity's data as not received before going back to the form.
        this.mainActivity.setDataReceived(false);

        new Handler().postDelayed(() -> {
            lay_input_args.setVisibility(View.VISIBLE);
            lay_input_args.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300);
        }, 100);

        // The list shrinks to 0.4 scale over 200 ms. When it ends, the toolbar is updated and the
        // tabs and paging are restored, undoing bringListView.
        lay_flights_list.animate()
                .alpha(0f)
                .scaleX(.4f)
                .scaleY(.4f)
                .setDuration(200)
                .withEndAction(() -> {
                    mainActivity.updateToolbar(false);

                    lay_flights_list.setVisibility(View.GONE);

                    mainActivity.tabs.setVisibility(View.VISIBLE);
                    mainActivity.viewPager.setPagingEnabled(true);
                });
    }

    public void cancelRequests() {
        mainActivity.cancelRequests();
    }
}
