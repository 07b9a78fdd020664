/*
 * Tests the home screen's navigation drawer through its menu. The login item signs in via the
 * shared signIn flow and later signs out; while signed in, the header shows the user's name and
 * credit. The other items each start their own screen. The first test stops the activity
 * controller around sign-in and restarts it afterwards, and the second signs out while offline.
 */
package ir.velvalor.varan.home;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.rule.RuleView;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.ui.aboutus.AboutUsActivity;
import ir.velvalor.varan.ui.contactus.ContactUsActivity;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.track.TrackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's drawer: sign in and out, the signed-in header, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends HomeFlow {

    @Test
    public void signInShowsNameAndCreditAndSignOutGetsAGuestToken() {
        ActivityController<HomeViewActivity> c = home();
        HomeViewActivity home = c.get();
        NavigationView nav = home.findViewById(R.id.navigation_view);
        Menu menu = nav.getMenu();
        // As a guest, the reports and register items are hidden.
        assertFalse(menu.findItem(R.id.reports).isVisible());
        assertFalse(menu.findItem(R.id.register).isVisible());
        menu.performIdentifierAction(R.id.login, 0);
        // The home screen is stopped while the sign-in screen runs and restarted and resumed after
        // it. The header is then read from that resumed screen.
        c.pause().stop();
        signIn(home);
        c.restart().resume();
        View header = nav.getHeaderView(0);
        waitFor(() -> header.findViewById(R.id.lay_credit).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) header.findViewById(R.id.txt_full_name)).getText().toString().contains("Sara Ahmadi"));
        // The credit must read as digits followed by the rial unit.
        assertTrue(((TextView) header.findViewById(R.id.txt_user_credit)).getText().toString().matches("\\d+ ریال"));
        assertTrue(menu.findItem(R.id.reports).isVisible());
        menu.performIdentifierAction(R.id.reports, 0);
        assertEquals(ReportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The signed-in token is kept to check that signing out stores a different one.
        String userToken = prefs().getToken();
        // With a user signed in, the same login item signs out.
        menu.performIdentifierAction(R.id.login, 0);
        waitFor(() -> !prefs().isLoggedIn());
        assertNotEquals(userToken, prefs().getToken());
        assertEquals(View.GONE, header.findViewById(R.id.lay_credit).getVisibility());
        assertFalse(menu.findItem(R.id.reports).isVisible());
    }

    /** Signing out without a network still signs the user out. */
    @Test
    public void signOutWithoutNetworkStillSignsOut() {
        // splash(true) starts with the demo user signed in, so the login item here signs out.
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class, splash(true)).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // The sign-out runs inside offline(), yet the stored login state must still clear.
        offline(() -> {
            menu.performIdentifierAction(R.id.login, 0);
            waitFor(() -> !prefs().isLoggedIn());
        });
    }

    @Test
    public void itemsOpenTheirScreens() {
        HomeViewActivity home = home().get();
        home.findViewById(R.id.btn_menu).performClick(); // throws where no drawer sits at that edge
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Each pair holds a menu item id and the activity class that item must start.
        Object[][] items = {{R.id.rule, RuleView.class}, {R.id.about_us, AboutUsActivity.class},
                {R.id.contact_us, ContactUsActivity.class}, {R.id.track_order, TrackActivity.class}};
        for (Object[] item : items) {
            menu.performIdentifierAction((int) item[0], 0);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
