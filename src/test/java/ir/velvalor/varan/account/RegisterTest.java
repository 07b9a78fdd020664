/*
 * Drives the sign-up screen opened from the home drawer. Each test reaches the register view with
 * home, drawer and next, types a form, taps join, and checks the toasts, the started screens and
 * the stored sign-in. The success path reads the saved auth, country code and email back through
 * prefs. The refusal paths check that bad input, a server error or a lost network leave nothing
 * signed in.
 */
package ir.velvalor.varan.account;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.register.RegisterView;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountFlow {

    /** Drawer register with a +44 number picked in the country dialog: the account is created and signed in. */
    @Test
    public void registerCreatesTheAccountAndSignsIn() {
        CipActivity home = home();
        drawer(home, R.id.register);
        RegisterView register = next(home);
        // The number comes from newMobile rather than a literal. The second test expects
        // 9120000001 to be refused as taken.
        String mobile = newMobile();
        fill(register, "reza@example.com", mobile, "secret1", "secret1");
        // Tapping the code opens the country dialog that pickCountry works in; the check below
        // confirms the view then shows +44.
        register.findViewById(R.id.txt_country_code).performClick();
        pickCountry(register, "United Kingdom");
        assertEquals("+44", text(register, R.id.txt_country_code));
        register.findViewById(R.id.rdb_female).performClick();
        register.findViewById(R.id.btn_join).performClick();
        // Join starts another screen, and next waits for that start and builds it, so the prefs
        // checks below run only once the register screen has moved on.
        next(register);
        assertTrue(prefs().isLoggedIn());
        // The expected auth joins the chosen code to the typed number, e.g. "+44" + mobile,
        // together with the password, so a country code other than the picked one would fail this
        // match.
        assertEquals(Utils.createAuth("+44" + mobile, "secret1"), prefs().getAuth());
        assertEquals("+44", prefs().getCountryCode());
        assertEquals("reza@example.com", prefs().getEmail());
        // The greeting uses the first name that fill types, Reza, not the family name or the
        // email.
        assertEquals("Reza عزیز به واران خوش آمدید!", ShadowToast.getTextOfLatestToast());
    }

    /** Field checks stop the request; a number already registered is refused by the server and nothing is signed in. */
    @Test
    public void badFormsAndTakenNumbersAreRefused() {
        CipActivity home = home();
        drawer(home, R.id.register);
        RegisterView register = next(home);
        // Each row breaks one field of an otherwise valid form: an email with no domain, a
        // nine-digit mobile, a five-character password, and two passwords that differ.
        String[][] bad = {{"reza@", "9120000002", "secret1", "secret1"}, {"reza@example.com", "912000000", "secret1", "secret1"},
                {"reza@example.com", "9120000002", "secre", "secre"}, {"reza@example.com", "9120000002", "secret1", "secret2"}};
        for (String[] form : bad) {
            fill(register, form[0], form[1], form[2], form[3]);
            register.findViewById(R.id.btn_join).performClick();
            assertEquals(register.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        }
        // Typing 0912 leaves the mobile field empty rather than keeping 912, so a number with a
        // leading zero never reaches the form.
        type(register, R.id.edit_mobile, "0912");
        assertEquals("", text(register, R.id.edit_mobile));
        fill(register, "reza@example.com", "9120000001", "secret1", "secret1");
        register.findViewById(R.id.btn_join).performClick();
        // The refusal comes back from the server, so the toast is passed to waitFor as a condition
        // instead of being read at once.
        waitFor(() -> register.getString(R.string.error_login).equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the success path, no screen is started and the user stays signed out.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(prefs().isLoggedIn());
    }

    /**
     * Name and family stay fixed on every call; only the four fields the tests vary are
     * parameters, typed in form order.
     */
    private static void fill(RegisterView register, String email, String mobile, String password, String again) {
        type(register, R.id.edit_name, "Reza");
        type(register, R.id.edit_family, "Karimi");
        type(register, R.id.edit_email, email);
        type(register, R.id.edit_mobile, mobile);
        type(register, R.id.edit_password, password);
        type(register, R.id.edit_password_2, again);
    }

    /** A sign-up that cannot reach the server ends with the login error, not an endless wait. */
    @Test
    public void signUpWithoutNetworkShowsTheError() {
        CipActivity home = home();
        drawer(home, R.id.register);
        RegisterView register = next(home);
        fill(register, "reza@example.com", newMobile(), "secret1", "secret1");
        // Both the click and the wait run inside offline, so the error toast must appear before
        // the block ends.
        offline(() -> {
            register.findViewById(R.id.btn_join).performClick();
            waitFor(() -> register.getString(R.string.error_login).equals(ShadowToast.getTextOfLatestToast()));
        });
        // The dialog shown last during the attempt must be closed once the error has appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
