/*
 * Drives the two tabs of the auth screen against the backend. Each test builds the screen after
 * the splash, finds the view of the wanted tab's fragment, fills its fields and clicks. It then
 * checks one of three things: the message shown inside the form, the latest toast, or the stored
 * preferences once the activity is finishing. The sign-in and sign-up helpers idle the main looper
 * after every click, so work the click queued has run before anything is checked.
 */
package ir.velvalor.varan.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.auth.signin.FragmentSignIn;
import ir.velvalor.varan.ui.auth.signup.FragmentSignUp;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ui/auth: AuthActivity started directly (its callers are the home drawer and the side menu), after the splash. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AccountFlow {

    /** Sign-in tab: empty, short and password-less forms are refused; the demo user (with a leading 0) is signed in and the screen closes. */
    @Test
    public void signInStoresTheUserAndCloses() {
        AuthActivity auth = auth();
        View form = page(auth, FragmentSignIn.class);
        // The sign-in tab starts on the +98 code, which is the prefix the stored credential later
        // carries.
        assertEquals("+98", text(form, R.id.txt_country));
        // Each row holds a mobile, a password and the name of the string resource expected in the
        // form. The 9-digit mobile tests the length rule. Resource names are looked up by name
        // below, so the table can stay plain strings.
        String[][] bad = {{"", "123456", "fill_username"}, {"912000000", "123456", "mobile_number_must_be_more_than_10"}, {"9120000001", "", "fill_password"}};
        for (String[] f : bad) {
            signIn(form, f[0], f[1]);
            String message = auth.getString(auth.getResources().getIdentifier(f[2], "string", auth.getPackageName()));
            // The message may be in any visible text view of the form, so the whole tree is
            // searched.
            waitFor(() -> shows(form, message));
        }
        // A well-formed request with a wrong password reaches the server. The refusal shows in the
        // form and the screen must stay open.
        signIn(form, "9120000001", "654321");
        waitFor(() -> shows(form, auth.getString(R.string.wrong_username_or_password)));
        assertFalse(auth.isFinishing());
        // The leading 0 is accepted. The credential checked below is built from +989120000001, so
        // the 0 is dropped before the code is added.
        signIn(form, "09120000001", "123456");
        waitFor(auth::isFinishing);
        assertTrue(prefs().isLoggedIn());
        assertEquals(Utils.createAuth("+989120000001", "123456"), prefs().getAuth());
        // Id 2 and the email are the demo user's records on the backend, so this proves the user
        // info fetched after sign-in was saved.
        assertEquals(2, prefs().getUserId());
        assertEquals("sara@example.com", prefs().getEmail());
        assertEquals("9120000001", prefs().getMobile());
    }

    /** Sign-up tab: field and password rules, the server's message for a taken number, then a new account signed in. */
    @Test
    public void signUpCreatesTheAccountAndSignsIn() {
        AuthActivity auth = auth();
        View form = page(auth, FragmentSignUp.class);
        // An empty company is refused with the fill-all-fields toast, asserted at once with no
        // wait.
        signUp(form, "", "9120000002", "Abcdefg1");
        assertEquals(auth.getString(R.string.pls_fill_all_field), ShadowToast.getTextOfLatestToast());
        // This password differs from the accepted one only in lacking a capital letter, so it is
        // the password rule that refuses it.
        signUp(form, "Acme", "9120000002", "abcdefg1");
        assertEquals(auth.getString(R.string.pls_select_correct_pass), ShadowToast.getTextOfLatestToast());
        // The demo user's number is already registered, so the server's message appears in the
        // form.
        signUp(form, "Acme", "9120000001", "Abcdefg1");
        waitFor(() -> shows(form, "this mobile number is already registered"));
        // A number from the shared counter, so the account is new on every run.
        String mobile = newMobile();
        signUp(form, "Acme", mobile, "Abcdefg1");
        waitFor(auth::isFinishing);
        assertTrue(prefs().isLoggedIn());
        assertEquals(Utils.createAuth("+98" + mobile, "Abcdefg1"), prefs().getAuth());
        // signUp always types the same email, so this is the email of the account just created.
        assertEquals("leila@example.com", prefs().getEmail());
        assertEquals(mobile, prefs().getMobile());
    }

    /**
     * Runs the splash with the stored credential before the screen is built, as a user arriving
     * after start-up would.
     */
    private static AuthActivity auth() {
        splash(false);
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    /**
     * Returns the root view of the first attached fragment of the given class. It fails the test
     * if that tab was never added.
     */
    private static View page(AuthActivity auth, Class<? extends Fragment> type) {
        for (Fragment f : auth.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /**
     * Idles after the click so work queued on the main looper runs before the caller looks at the
     * form.
     */
    private static void signIn(View form, String mobile, String password) {
        ((EditText) form.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.edt_password)).setText(password);
        form.findViewById(R.id.btn_sign_in).performClick();
        idle();
    }

    /**
     * Only company, mobile and password vary; name, last name and email are fixed. The password
     * also fills the confirmation, so a mismatch can never be the cause of a refusal.
     */
    private static void signUp(View form, String company, String mobile, String password) {
        ((EditText) form.findViewById(R.id.edt_name)).setText("Leila");
        ((EditText) form.findViewById(R.id.edt_last_name)).setText("Nazari");
        ((EditText) form.findViewById(R.id.edt_company)).setText(company);
        ((EditText) form.findViewById(R.id.edt_email)).setText("leila@example.com");
        ((EditText) form.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.edt_password)).setText(password);
        ((EditText) form.findViewById(R.id.edt_password_confirmation)).setText(password);
        form.findViewById(R.id.btn_sign_up).performClick();
        idle();
    }
}
