/*
 * Covers topping up account credit from the lounge drawer. A fresh backend account signs in, the
 * drawer opens the top-up screen, and the typed amount either starts a view intent to the payment
 * gateway or is refused with a toast. The gateway's return is simulated with a view intent
 * carrying a return link. The test checks that the manifest routes that link to the payment
 * screen, then launches the screen and reads the charged and current credit.
 */
package ir.velvalor.varan.account;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.increaseCredit.IncCreditView;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncCreditTest extends AccountFlow {

    /** Amount → credits/create → bank signature → gateway opened; the gateway's return link charges the credit. */
    @Test
    public void topUpOpensTheGatewayAndItsReturnChargesTheCredit() {
        // A new account starts without credit, so after the top-up the current credit equals the
        // amount charged.
        String mobile = newAccount("Arash", "secret1");
        CipActivity home = signedIn(mobile, "secret1");
        drawer(home, R.id.inc_credit);
        IncCreditView inc = next(home);
        type(inc, R.id.edit_amount, "250000");
        // The field formats what is typed: 250000 is shown as 250,000, while the gateway query
        // keeps the bare digits.
        assertEquals("250,000", text(inc, R.id.edit_amount));
        inc.findViewById(R.id.inc_amount_btn).performClick();
        Intent gateway = started(inc);
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        Uri url = gateway.getData();
        assertEquals("https://app.example/mobile", url.getScheme() + "://" + url.getHost() + url.getPath());
        assertEquals("10", url.getQueryParameter("key_type"));
        assertEquals("250000", url.getQueryParameter("amount"));
        // The session id sent to the gateway is the one kept in preferences.
        assertEquals(prefs().getIncCreditSessionId(), url.getQueryParameter("mobile_session"));
        assertTrue(inc.isFinishing());

        // The return link reuses the gateway's invoice number as the sale order id, with a zero
        // result code.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId="
                + url.getQueryParameter("invoiceNumber") + "&SaleReferenceId=98765&key_type=10"));
        // Resolving through the package manager checks the manifest's link filter, not just the
        // class.
        assertEquals(PaymentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(back, 0).activityInfo.name);
        back.setClass(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, back).setup().get();
        // The success text fills in after the backend answers, so the first check waits. The next
        // two read the same text.
        waitFor(() -> text(payment, R.id.txt_succeed_).contains("اعتبار فعلی"));
        assertTrue(text(payment, R.id.txt_succeed_).contains("میزان افزایش اعتبار : 250,000 ریال"));
        assertTrue(text(payment, R.id.txt_succeed_).contains("اعتبار فعلی : 250,000 ریال"));
    }

    /** Fewer than 4 characters is refused on the phone. */
    @Test
    public void shortAmountIsRefused() {
        String mobile = newAccount("Bita", "secret1");
        CipActivity home = signedIn(mobile, "secret1");
        drawer(home, R.id.inc_credit);
        IncCreditView inc = next(home);
        // Three digits is below the four-character minimum, so no activity starts and the screen
        // stays open.
        type(inc, R.id.edit_amount, "999");
        inc.findViewById(R.id.inc_amount_btn).performClick();
        assertEquals(inc.getString(R.string.input_amount), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(inc).getNextStartedActivity());
        assertFalse(inc.isFinishing());
    }
}
