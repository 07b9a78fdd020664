/*
 * Tests ticket tracking as a guest: a signed-in user books a domestic flight through the API, then
 * guest() wipes the app's preferences and stores a guest token. track() fills the tracking form
 * with an invoice code and a mobile and submits it. Results are read from the tracking list or
 * from the latest toast.
 */
package ir.velvalor.varan.reports;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.track.TrackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrackTest extends WithBackend {

    /** A guest finds a ticket by its invoice code and the mobile given at booking. */
    @Test
    public void guestTracksTicketByInvoiceAndMobile() {
        String code = Bookings.dFlight(Bookings.signIn(), 70, 1);
        // Drops the session the booking left behind, so tracking runs as a guest.
        guest(null);
        // The booking's contact mobile, written with a leading zero.
        TrackActivity a = track(code, "09120000001");

        RecyclerView list = a.findViewById(R.id.lst_tracking);
        Bookings.waitForRows(list, 1);
        assertEquals(code + "-1", ((TextView) Bookings.row(list, 0).findViewById(R.id.txt_e_ticket_no)).getText().toString());
    }

    /** The mobile is sent as +98…, an expired token is renewed first, and an unknown invoice brings the form back. */
    @Test
    public void mobileFormsAndUnknownInvoice() {
        String code = Bookings.dFlight(Bookings.signIn(), 71, 1);
        // An expired token, so the app has to renew it before its first tracking call.
        guest(Bookings.expiredToken());
        // The bare form and the +98 form must both end up as +98 in the field and still find the
        // ticket.
        for (String mobile : new String[]{"9120000001", "+989120000001"}) {
            TrackActivity a = track(code, mobile);
            assertEquals("+989120000001", ((EditText) a.findViewById(R.id.edt_mobile)).getText().toString());
            Bookings.waitForRows(a.findViewById(R.id.lst_tracking), 1);
        }
        // An invoice code that matches no booking.
        TrackActivity a = track("999999", "09120000001");
        waitFor(() -> "NOT FOUND any thing".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.findViewById(R.id.lay_search_again).isShown());
    }

    /** Signs the app out; the guest holds `token`, or a fresh one when null. */
    private static void guest(String token) {
        // commit() writes synchronously, so the cleared preferences are in place before the token
        // is saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("varancip_prefs", 0).edit().clear().commit();
        // With null, a token is fetched from the backend using the credential prefs report after
        // the clear.
        prefs().saveToken(token != null ? token : Bookings.token(prefs().getAuth()));
    }

    /**
     * Returns right after the click; callers wait for results themselves.
     */
    private static TrackActivity track(String invoice, String mobile) {
        TrackActivity a = Robolectric.buildActivity(TrackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_invoice_code)).setText(invoice);
        ((EditText) a.findViewById(R.id.edt_mobile)).setText(mobile);
        a.findViewById(R.id.btn_track).performClick();
        return a;
    }
}
