/*
 * Helpers the flight tests share to drive Robolectric screens. next waits for the activity a
 * screen started, and open builds it. pick uses both to fill an airport field through
 * SearchActivity and hand its result back to the host. row, shows and text find views inside lists
 * and view trees. home runs the splash and the home screen, then waits until the Room cache holds
 * Iran.
 */
package ir.velvalor.varan.flights;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers shared by the flight tests: started activities, airport picks, list rows. */
final class Ui {

    private Ui() {
    }

    /** The splash, then the home screen it opens, which caches the countries (Iran for the passenger forms). */
    static void home(boolean demoUser) {
        WithBackend.splash(demoUser);
        Robolectric.buildActivity(HomeViewActivity.class).setup();
        // This opens another Room handle on the same database file. Main-thread queries are
        // allowed so the wait below can query directly.
        VelvalorDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "varancip_db")
                .allowMainThreadQueries().build().velvalorDao();
        WithBackend.waitFor(() -> dao.getIran() != null);
    }

    static Intent next(Activity a) {
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen. The one-element array lets the lambda hand that intent out.
        WithBackend.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) {
        Intent i = next(from);
        try {
            // The intent's target class is loaded and built with the intent itself, so the new
            // screen sees the same extras. The cast to T is unchecked.
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a field that opens SearchActivity, types text there, taps the first row and returns the pick. */
    static void pick(Activity host, View field, String text) {
        field.performClick();
        // Peeking leaves the intent queued for open() to take. The reference kept here is what the
        // result is delivered against at the end.
        Intent started = shadowOf(host).peekNextStartedActivity();
        SearchActivity s = open(host);
        RecyclerView list = s.findViewById(R.id.lst_result);
        // domestic airports come once, unfiltered, and typing filters what has come
        if (s.getIntent().getIntExtra("SERVICE_TYPE", -1) == 0)
            WithBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        if (text != null) ((TextView) s.findViewById(R.id.edt_search)).setText(text);
        // The wait lasts until the first row contains the typed text, so the tap lands on a
        // filtered match.
        WithBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && shows(row(list, 0), text));
        row(list, 0).performClick();
        // Hands SearchActivity's result code and intent back to the host as the result of the
        // start it made.
        shadowOf(host).receiveResult(started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    static void waitFor(RecyclerView list) {
        WithBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay views out by itself, so a fixed 1000 by 5000 layout is forced
        // to create the row views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    static View row(RecyclerView list, int pos) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Only positions laid out within that 5000-pixel height get a view holder. For any other
        // position the lookup returns null and reading itemView throws.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static boolean shows(View v, String text) {
        // Searches the tree depth-first for any TextView whose text contains the substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (shows(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    /** A clickable TextView showing text, searched in the view tree. */
    static TextView text(View v, String text) {
        // Requires an exact text match and a click listener, so plain labels with the same text
        // are skipped. Returns null when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                TextView t = text(((ViewGroup) v).getChildAt(k), text);
                if (t != null) return t;
            }
        return null;
    }
}
