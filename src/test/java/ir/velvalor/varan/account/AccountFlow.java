package ir.velvalor.varan.account;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicLong;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the account tests: the splash, the lounge drawer, started screens, seeded accounts. */
abstract class AccountFlow extends WithBackend {

    private static final AtomicLong MOBILES = new AtomicLong(9300000000L + System.currentTimeMillis() % 90000000L);

    /** Runs the splash (token, airports) with the stored credential, then opens the lounge screen. */
    static CipActivity home() {
        splash(false);
        return Robolectric.buildActivity(CipActivity.class).setup().get();
    }

    /** Signs in as the given +98 account the way a returning user is: stored credential, splash, drawer. */
    static CipActivity signedIn(String mobile, String password) {
        prefs().saveAuth(Utils.createAuth("+98" + mobile, password));
        prefs().setLoggedIn(true);
        CipActivity home = home();
        waitFor(() -> prefs().getUserId() != -1);
        return home;
    }

    /** Taps an item of the lounge drawer. */
    static void drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(item, 0);
    }

    /** Builds the screen the activity started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = started(from);
        try {
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs what the main looper has queued (dialog button handlers, ButterKnife's click debounce). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a country in the country-code dialog the activity opened. */
    static void pickCountry(Activity a, String name) {
        a.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("COUNTRY_CODE");
        ((EditText) dialog.getView().findViewById(R.id.edt_search)).setText(name);
        RecyclerView list = dialog.getView().findViewById(R.id.lst_countries);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a visible text view under root contains the text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** A 10-digit mobile number no account has yet. */
    static String newMobile() {
        return String.valueOf(MOBILES.incrementAndGet());
    }

    /** A new +98 account on the backend (not through the app), so tests that change an account leave the demo user alone. */
    static String newAccount(String name, String password) {
        String mobile = newMobile();
        String token = call("authenticate", null, "auth=" + enc(prefs().getAuth())).get("token").getAsString();
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("lastname", "Test");
        user.addProperty("email", name.toLowerCase() + "@example.com");
        user.addProperty("mobile", mobile);
        user.addProperty("mobile_code", "+98");
        user.addProperty("password", password);
        user.addProperty("password_confirmation", password);
        user.addProperty("sex", 1);
        call("user?token=" + token, "application/json", user.toString());
        return mobile;
    }
}
