/*
 * Checks the password-recovery screen opened from the drawer. The number of a fresh account gets a
 * new password and the user is sent to the lounge screen. A number of the wrong length, or one
 * unknown to the backend, keeps the user on the screen. Whether the old password still works is
 * asked of the backend directly, not through the app.
 */
package ir.velvalor.varan.account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.passRecovery.PassRecoveryView;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassRecoveryTest extends AccountFlow {

    /** A known number gets a new password (the old one stops working) and the user is sent home. */
    @Test
    public void recoveryReplacesThePassword() {
        // A fresh account, so the demo user's password never changes.
        String mobile = newAccount("Mina", "oldpass1");
        CipActivity home = home();
        drawer(home, R.id.pass_recovery);
        PassRecoveryView recovery = next(home);
        type(recovery, R.id.edit_mobile, mobile);
        recovery.findViewById(R.id.btn_forget_pass).performClick();
        assertEquals(CipActivity.class.getName(), started(recovery).getComponent().getClassName());
        assertEquals(recovery.getString(R.string.new_pass_send_for_you), ShadowToast.getTextOfLatestToast());
        // Authenticating with the old password now returns a message instead of a token.
        assertTrue(call("authenticate", null, "auth=" + enc(Utils.createAuth("+98" + mobile, "oldpass1"))).has("message"));
    }

    /** A number of the wrong length is refused on the phone; an unknown number stays on the screen. */
    @Test
    public void badOrUnknownNumbersStay() {
        CipActivity home = home();
        drawer(home, R.id.pass_recovery);
        PassRecoveryView recovery = next(home);
        // Nine digits is refused on the phone with the login-error toast, asserted with no wait.
        type(recovery, R.id.edit_mobile, "912000000");
        recovery.findViewById(R.id.btn_forget_pass).performClick();
        assertEquals(recovery.getString(R.string.error_login), ShadowToast.getTextOfLatestToast());
        type(recovery, R.id.edit_mobile, "9399999999");
        recovery.findViewById(R.id.btn_forget_pass).performClick();
        // The unknown number does go to the server. The test waits for the latest dialog to close
        // before checking that nothing was started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(recovery).getNextStartedActivity());
        assertFalse(recovery.isFinishing());
    }
}
