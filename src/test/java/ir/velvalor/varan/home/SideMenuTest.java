/*
 * Robolectric tests of the side menu list on the about and contact screens. Each test builds a
 * screen, lays out its menu list so that rows exist, clicks a row by adapter position and checks
 * the activity started next through the shadow. The guest test builds a fresh screen for each row,
 * since a click finishes the screen. The signed-in test signs in, opens reports, then signs out
 * and follows the restart into MainActivity.
 */
package ir.velvalor.varan.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.ui.aboutus.AboutUsActivity;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.contactus.ContactUsActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.track.TrackActivity;
import ir.velvalor.varan.utils.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu of the ui screens, and the about and contact screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest extends HomeFlow {

    /**
     * Measures the list at exactly 1080 px wide with a height cap of 20000 and lays it out so the
     * RecyclerView binds its view holders. Without measure and layout,
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    static View row(BaseActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts the view with that id to TextView, so an id that is missing or not a TextView fails
     * the test by throwing.
     */
    static String text(BaseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestMenuOpensItsScreensFromAScreenTheHomeOpened() {
        home();
        // Pairs of a menu position and the activity class that row must start; positions 2, 4 and
        // 5 are not clicked here.
        Object[][] items = {{0, MainActivity.class}, {1, ContactUsActivity.class}, {3, TrackActivity.class}, {6, AuthActivity.class}};
        for (Object[] item : items) {
            // A new screen for each row, because each click finishes the screen it was made on, as
            // the isFinishing check below asserts.
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            assertEquals(about.getString(R.string.guest_user), text(about, R.id.txt_user_info));
            // The version label joins a prefix, the version string resource and the app's version
            // name, expected here as 1.0.
            assertEquals("App " + about.getString(R.string.version) + " : 1.0", text(about, R.id.txt_app_version));
            row(about, (int) item[0]).performClick();
            // Only the class name of the started component is compared, not its extras.
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
            assertTrue(about.isFinishing());
        }
    }

    @Test
    public void signedInMenuShowsTheUserOpensReportsAndSignsOut() {
        home();
        AboutUsActivity guest = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // On the guest menu position 6 starts AuthActivity, as the first test shows; signIn is
        // then handed the screen the click came from.
        row(guest, 6).performClick();
        signIn(guest);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // After sign-in, a newly built screen shows the signed-in user's name in the header
        // instead of the guest label.
        assertTrue(text(contact, R.id.txt_user_info).contains("Sara Ahmadi"));
        row(contact, 4).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        // Rebuilt before the next click, since the first test shows a menu click finishing its
        // screen.
        contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // For a signed-in user position 6 signs out, so the prefs lose the login and an intent is
        // queued.
        row(contact, 6).performClick();
        assertFalse(prefs().isLoggedIn());
        Intent restart = shadowOf(contact).getNextStartedActivity();
        // The queued intent is replayed into MainActivity to check which page it lands on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Waits until a token of three dot-separated parts is saved again after the sign-out,
        // before the pager is read.
        waitFor(() -> prefs().getToken().split("\\.").length == 3);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void contactCallsSupportAndOpensTheSocialLinks() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.btn_call_with_support).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        // The support button dials rather than calls, so the user still has to confirm the number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:" + Const.SUPPORT_CALL_NUMBER), call.getData());
        contact.findViewById(R.id.img_instagram).performClick();
        // The social image sends its link constant as the intent data; the action is not checked.
        assertEquals(Uri.parse(Const.instagram_link), shadowOf(contact).getNextStartedActivity().getData());
    }
}
