package ir.velvalor.varan.transfers;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.robolectric.Robolectric;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.transfer.FragmentTransfer;
import ir.velvalor.varan.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the transfer tests: the transfer tab, location and date pickers, rows. */
abstract class TransferFlow extends WithBackend {

    /** ButterKnife's click debounce is static: a click left pending by an earlier test would swallow this test's clicks. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static void signIn() {
        prefs().saveAuth(Utils.createAuth("+989120000001", "123456"));
        prefs().setLoggedIn(true);
    }

    /** Runs the splash (token), then opens the home screen (countries saved) on its transfer tab. */
    static MainActivity home() {
        splash(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> prefs().hasCountries());
        main.viewPager.setCurrentItem(0);
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    static FragmentTransfer tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentTransfer) return (FragmentTransfer) f;
        throw new AssertionError("no transfer tab");
    }

    /** A view of the transfer tab (the other tabs use the same ids). */
    static <T extends View> T view(MainActivity main, int id) {
        return tab(main).getView().findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the location found by name through SearchActivity (type 4). */
    static void pickLocation(MainActivity main, int field, String name) {
        view(main, field).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(ir.velvalor.varan.ui.search.SearchActivity.class, pick).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText(name);
        RecyclerView list = search.findViewById(R.id.lst_result);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        shadowOf(main).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    /** Fills the search form (departure tomorrow, return three days on) and searches; the route list once filled. */
    static RecyclerView search(MainActivity main, String from, String to, boolean withReturn) {
        pickLocation(main, R.id.txt_origin, from);
        pickLocation(main, R.id.txt_destination, to);
        if (withReturn) ((View) view(main, R.id.rdb_with_return).getParent()).performClick();
        view(main, R.id.txt_dept_date).performClick();
        pickFirstDay(main, 1);
        if (withReturn) pickFirstDay(main, 3);
        view(main, R.id.btn_search).performClick();
        RecyclerView list = view(main, R.id.lst_flight);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Chooses the route at each position in turn (outbound, then return); the BuyTicketActivity it opens. */
    static Intent choose(MainActivity main, RecyclerView list, int... positions) {
        for (int p : positions) row(list, p).findViewById(R.id.btn_choose).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Picks the earliest day the open Persian date picker offers. */
    static void pickFirstDay(Activity host, int daysAhead) {
        idle();
        host.getFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) host.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        PersianCalendar day = new PersianCalendar();
        day.add(PersianCalendar.DAY_OF_MONTH, daysAhead);
        text(picker.getView(), String.valueOf(day.getPersianDay())).performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
