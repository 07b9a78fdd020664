package ir.velvalor.varan.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.hotel.FragmentHotel;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the hotel tests: the hotel tab, a pick in SearchActivity, dates, started screens, list rows. */
final class Hotel {

    private Hotel() {
    }

    /** Runs the splash (the token) as a guest or as the demo user, then opens MainActivity. */
    static MainActivity start(boolean demoUser) {
        WithBackend.splash(demoUser);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static FragmentHotel tab(MainActivity a) {
        a.viewPager.setCurrentItem(1);
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentHotel) return (FragmentHotel) f;
        throw new AssertionError("no hotel tab");
    }

    /** Clicks and lets the main looper run, so ButterKnife's debounce lets the next click through. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    static Intent next(Activity a) {
        Intent[] i = new Intent[1];
        WithBackend.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks the city or hotel whose name holds text, domestic or foreign, in SearchActivity. */
    static void pick(MainActivity a, FragmentHotel f, String text, boolean foreign) {
        f.txt_city_or_hotel.performClick();
        Intent started = shadowOf(a).peekNextStartedActivity();
        SearchActivity s = open(next(a));
        if (foreign) s.findViewById(R.id.rdb_foreign).performClick();
        ((TextView) s.findViewById(R.id.edt_search)).setText(text);
        RecyclerView list = s.findViewById(R.id.lst_result);
        waitFor(list);
        row(list, 1).performClick();
        shadowOf(a).receiveResult(started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Entrance on the 10th of next Persian month, exit on the 13th. */
    static void dates(MainActivity a, FragmentHotel f) {
        f.txt_entrance_date.performClick();
        idle();
        DatePickerDialog p = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        text(p.getView(), "‹").performClick();
        text(p.getView(), "10").performClick();
        idle();
        p = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        text(p.getView(), "13").performClick();
        idle();
    }

    /** Searches with the room rows as set, city or hotel picked and dates chosen; returns the result list. */
    static RecyclerView search(MainActivity a, FragmentHotel f, String text, boolean foreign) {
        pick(a, f, text, foreign);
        dates(a, f);
        f.getView().findViewById(R.id.btn_search).performClick();
        waitFor(f.lst_hotel);
        return f.lst_hotel;
    }

    /** The guest or passenger form page at position, filled for an Iranian adult. */
    static void fillForm(BuyTicketActivity b, int page, String first, String last) {
        View v = b.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView();
        ((TextView) v.findViewById(R.id.edt_first_name_en)).setText(first);
        ((TextView) v.findViewById(R.id.edt_last_name_en)).setText(last);
        ((TextView) v.findViewById(R.id.edt_first_name_fa)).setText(first);
        ((TextView) v.findViewById(R.id.edt_last_name_fa)).setText(last);
        ((TextView) v.findViewById(R.id.edt_national_code)).setText("0013542419");
        ((TextView) v.findViewById(R.id.edt_year_solar)).setText("1370");
        b.findViewById(R.id.lay_next).performClick();
        idle();
    }

    /** Fills the contact page and records the information (pre-book), then taps buy on the summary. */
    static void contactAndBuy(BuyTicketActivity b) {
        ((TextView) b.findViewById(R.id.edt_mobile)).setText("9120000001");
        ((TextView) b.findViewById(R.id.edt_email)).setText("guest@example.com");
        b.findViewById(R.id.btn_record_information).performClick();
        android.app.Fragment[] d = new android.app.Fragment[1];
        WithBackend.waitFor(() -> (d[0] = b.getFragmentManager().findFragmentByTag("PAYMENT")) != null && d[0].getView() != null);
        d[0].getView().findViewById(R.id.btn_buy).performClick();
    }

    static void waitFor(RecyclerView list) {
        WithBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
    }

    /** The room list of a hotel's detail screen, once its rooms have come (a foreign hotel asks for them). */
    static RecyclerView rooms(Activity detail) {
        RecyclerView[] rooms = new RecyclerView[1];
        WithBackend.waitFor(() -> (rooms[0] = detail.findViewById(R.id.lst_detail)) != null);
        waitFor(rooms[0]);
        return rooms[0];
    }

    static View row(RecyclerView list, int pos) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static TextView text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                TextView t = text(((ViewGroup) v).getChildAt(k), text);
                if (t != null) return t;
            }
        return null;
    }
}
