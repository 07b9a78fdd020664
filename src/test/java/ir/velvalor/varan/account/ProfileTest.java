/*
 * Covers the profile screen reached from the drawer's account item, and the two screens it opens:
 * profile editing and password change. Each test signs in first. The edit and change tests use a
 * fresh backend account, so the demo user's data stays fixed for the read-only test. Form checks
 * on the phone are asserted right after the click, results from the server are awaited, and the
 * screen each success starts is built to check what it shows.
 */
package ir.velvalor.varan.account;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.changePass.ChangPassView;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.EditProfileInfoView;
import ir.velvalor.varan.homeItems.cip.profile.ProfileActivity;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountFlow {

    /** The drawer's profile item shows the demo user's credit, name, email, mobile and sex. */
    @Test
    public void profileShowsTheAccount() {
        CipActivity home = signedIn("9120000001", "123456");
        drawer(home, R.id.guest_user);
        ProfileActivity profile = next(home);
        // The expected credit comes from the backend with the stored token rather than a fixed
        // figure.
        long credit = call("credit?token=" + prefs().getToken(), null, null).get("amount").getAsLong();
        // The name is the signal that the profile data has arrived; the other fields are then read
        // without waiting.
        waitFor(() -> text(profile, R.id.txt_profile).equals("Sara Ahmadi"));
        assertEquals(credit + " ریال", text(profile, R.id.txt_acc_credit));
        assertEquals("sara@example.com", text(profile, R.id.txt_email));
        // The profile shows the mobile with its +98 code, while preferences keep only the ten
        // digits.
        assertEquals("+989120000001", text(profile, R.id.txt_mobile));
        assertEquals("خانم", text(profile, R.id.txt_sex));
    }

    /** Edit: the form is filled from the server, checked, saved, and the profile shows the change. */
    @Test
    public void editedProfileIsSavedAndShown() {
        String mobile = newAccount("Omid", "secret1");
        CipActivity home = signedIn(mobile, "secret1");
        drawer(home, R.id.guest_user);
        ProfileActivity profile = next(home);
        profile.findViewById(R.id.txt_edit_profile).performClick();
        EditProfileInfoView edit = next(profile);
        // The form is filled from the server with the account's name before any edit is made.
        waitFor(() -> text(edit, R.id.edit_name).equals("Omid"));
        // Each row is a name, an email and a mobile. An empty name, an email with no domain and a
        // three-digit mobile each fail the check on the phone.
        String[][] bad = {{"", "omid@example.com", mobile}, {"Neda", "omid@", mobile}, {"Neda", "omid@example.com", "912"}};
        for (String[] form : bad) {
            type(edit, R.id.edit_name, form[0]);
            type(edit, R.id.edit_email, form[1]);
            type(edit, R.id.edit_mobile, form[2]);
            edit.findViewById(R.id.btn_edit).performClick();
            assertEquals(edit.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        }
        // The email is not retyped. It keeps the account's address from the last row.
        type(edit, R.id.edit_name, "Neda");
        type(edit, R.id.edit_mobile, mobile);
        edit.findViewById(R.id.rdb_female).performClick();
        edit.findViewById(R.id.btn_edit).performClick();
        ProfileActivity shown = next(edit);
        assertEquals(edit.getString(R.string.edit_profile_successfully), ShadowToast.getTextOfLatestToast());
        // newAccount gives every account the last name Test, so the saved name shows with it.
        waitFor(() -> text(shown, R.id.txt_profile).equals("Neda Test"));
        assertEquals("omid@example.com", text(shown, R.id.txt_email));
        assertEquals("خانم", text(shown, R.id.txt_sex));
    }

    /** Change password: mismatch and a wrong old password are refused; then the new one is the stored credential. */
    @Test
    public void changedPasswordBecomesTheCredential() {
        String mobile = newAccount("Kian", "secret1");
        CipActivity home = signedIn(mobile, "secret1");
        drawer(home, R.id.guest_user);
        ProfileActivity profile = next(home);
        profile.findViewById(R.id.btn_change_pass).performClick();
        ChangPassView change = next(profile);
        // Mismatched new passwords are refused on the phone, with no request.
        fill(change, "secret1", "secret2", "secret3");
        assertEquals(change.getString(R.string.error_login), ShadowToast.getTextOfLatestToast());
        // A wrong old password reaches the server, which refuses it, so this check waits and
        // nothing is started.
        fill(change, "wrong11", "secret2", "secret2");
        waitFor(() -> change.getString(R.string.change_pass_not_successfuly).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(change).getNextStartedActivity());
        fill(change, "secret1", "secret2", "secret2");
        assertEquals(CipActivity.class.getName(), started(change).getComponent().getClassName());
        assertEquals(change.getString(R.string.change_pass_successfuly), ShadowToast.getTextOfLatestToast());
        // The stored credential is rebuilt with the new password, and the backend accepts it
        // below.
        assertEquals(Utils.createAuth("+98" + mobile, "secret2"), prefs().getAuth());
        assertTrue(prefs().isLoggedIn());
        assertTrue(call("authenticate", null, "auth=" + enc(prefs().getAuth())).has("token"));
    }

    /**
     * Types the old password, the new one and its repeat, then clicks change.
     */
    private static void fill(ChangPassView change, String old, String password, String again) {
        type(change, R.id.edit_old_pass, old);
        type(change, R.id.edit_new_password, password);
        type(change, R.id.edit_re_new_password, again);
        change.findViewById(R.id.btn_change_pass).performClick();
    }
}
