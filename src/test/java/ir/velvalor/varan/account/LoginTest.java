/*
 * Exercises the drawer's login and logout paths on the lounge screen, and the credential encoding
 * they share. Login tests open the login screen from the drawer, type a mobile and password, and
 * click. Success shows in the stored preferences, the toast, and the drawer header of the lounge
 * screen started next. A refused form leaves no started activity and no login. Logout tests start
 * from a signed-in home and check that the drawer and the stored guest credential and token
 * replace the user's.
 */
package ir.velvalor.varan.account;

import android.support.design.widget.NavigationView;
import android.util.Base64;
import android.view.View;

import com.auth0.android.jwt.JWT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.login.LoginView;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountFlow {

    /** Drawer login with the demo user: credential, token and user info stored; the new home's drawer shows name and credit. */
    @Test
    public void loginStoresTheUserAndTheDrawerShowsIt() {
        // The test starts as a guest, so the drawer still offers login.
        CipActivity home = home();
        drawer(home, R.id.login);
        LoginView login = next(home);
        type(login, R.id.edit_mobile, "9120000001");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.search_btn).performClick();
        // A successful login starts a new lounge screen, and the drawer header is read from that
        // one.
        CipActivity back = next(login);
        assertTrue(prefs().isLoggedIn());
        assertEquals(Utils.createAuth("+989120000001", "123456"), prefs().getAuth());
        assertEquals(2, prefs().getUserId());
        assertEquals("sara@example.com", prefs().getEmail());
        assertEquals("Sara عزیز به واران خوش آمدید!", ShadowToast.getTextOfLatestToast());
        NavigationView nav = back.findViewById(R.id.navigation_view);
        // The expected credit is read from the backend with the stored token, so the test does not
        // depend on the demo user's balance.
        long credit = call("credit?token=" + prefs().getToken(), null, null).get("amount").getAsLong();
        waitFor(() -> (credit + " ریال").equals(text(nav.getHeaderView(0), R.id.txt_user_credit)));
        assertEquals("Ms. Sara Ahmadi welcome", text(nav.getHeaderView(0), R.id.txt_full_name));
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.lay_full_name).getVisibility());
        assertFalse(nav.getMenu().findItem(R.id.login).isVisible());
    }

    /** The form's checks (10 digits, no leading 0, password of 6+) stop the request; a wrong password is refused by the server. */
    @Test
    public void badFormsAndWrongPasswordAreRefused() {
        CipActivity home = home();
        drawer(home, R.id.login);
        LoginView login = next(home);
        // A leading 0, nine digits and a five-character password each fail a check on the phone.
        // The toast is asserted with no wait, so it must appear during the click.
        String[][] bad = {{"09120000001", "123456"}, {"912000000", "123456"}, {"9120000001", "12345"}};
        for (String[] form : bad) {
            type(login, R.id.edit_mobile, form[0]);
            type(login, R.id.edit_password, form[1]);
            login.findViewById(R.id.search_btn).performClick();
            assertEquals(login.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.edit_mobile, "9120000001");
        type(login, R.id.edit_password, "654321");
        login.findViewById(R.id.search_btn).performClick();
        // The wrong password does reach the server, so this check waits for the error toast.
        waitFor(() -> login.getString(R.string.error_login).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().isLoggedIn());
    }

    /** Drawer logout: guest credential, a new guest token, email and mobile cleared, the drawer back to guest at once. */
    @Test
    public void logoutGoesBackToGuest() {
        CipActivity home = signedIn("9120000001", "123456");
        NavigationView nav = home.findViewById(R.id.navigation_view);
        // First wait until the header shows the user. Otherwise the GONE check after logout would
        // pass on a header that was never filled.
        waitFor(() -> nav.getHeaderView(0).findViewById(R.id.lay_full_name).getVisibility() == View.VISIBLE);
        drawer(home, R.id.logout);
        // The header and menu change right after the tap, while the preferences are checked with a
        // wait.
        assertEquals(View.GONE, nav.getHeaderView(0).findViewById(R.id.lay_full_name).getVisibility());
        assertTrue(nav.getMenu().findItem(R.id.login).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.logout).isVisible());
        waitFor(() -> !prefs().isLoggedIn());
        assertEquals(Utils.createAuth("+980000000000", "kaskas"), prefs().getAuth());
        // The new token's user_id claim is 1, the guest, where the demo user's id is 2.
        assertEquals(1, (int) new JWT(prefs().getToken()).getClaim("user_id").asInt());
        assertEquals("", prefs().getEmail());
        assertEquals("", prefs().getMobile());
    }

    /** The credential is base64 of "password|username" on one line, whatever the caller's parameter names say. */
    @Test
    public void credentialIsPasswordBarUsername() {
        String auth = Utils.createAuth("+989120000001", "123456");
        assertFalse(auth.contains("\n"));
        // Decoding gives the password, then a bar, then the full +98 number.
        assertEquals("123456|+989120000001", new String(Base64.decode(auth, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    /** Leaving the screen while the login runs stops it: nothing is opened and nobody is signed in. */
    @Test
    public void leavingDuringLoginOpensNothing() {
        CipActivity home = home();
        drawer(home, R.id.login);
        // The login screen is kept as a controller so its lifecycle can be driven to destroy while
        // the request is still running.
        ActivityController<LoginView> c = Robolectric.buildActivity(LoginView.class, started(home)).setup();
        type(c.get(), R.id.edit_mobile, "9120000001");
        type(c.get(), R.id.edit_password, "123456");
        c.get().findViewById(R.id.search_btn).performClick();
        // The screen is destroyed before the looper is idled, so any login result arrives after it
        // is gone.
        c.pause().stop().destroy();
        idle();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertFalse(prefs().isLoggedIn());
    }

    /** Logout without a network still leaves the user logged out. */
    @Test
    public void logoutWithoutNetworkStillLogsOut() {
        CipActivity home = signedIn("9120000001", "123456");
        // Both the drawer tap and the wait run inside offline, so logout has to finish without the
        // backend.
        offline(() -> {
            drawer(home, R.id.logout);
            waitFor(() -> !prefs().isLoggedIn());
        });
        // The email is cleared even with no network.
        assertEquals("", prefs().getEmail());
    }
}
