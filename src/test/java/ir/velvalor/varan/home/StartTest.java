/*
 * Robolectric tests of the splash screen against the test backend: building SplashActivity runs
 * the start sequence, and started() waits for the intent it launches. The tests set the
 * backend.version and backend.versionCode system properties to have the server report a newer
 * version. The @After method clears them, so later tests see the default version again.
 */
package ir.velvalor.varan.home;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.splash.SplashActivity;
import ir.velvalor.varan.ui.update.UpdateActivity;
import ir.velvalor.varan.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: token, lounge airports cached, version check, then the home or update screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends HomeFlow {

    /**
     * Polls with peek, which leaves the intent queued, then takes it with get; the intent arrives
     * only some time after setup, hence the wait.
     */
    static Intent started(SplashActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @After
    public void sameVersion() {
        System.clearProperty("backend.version");
        System.clearProperty("backend.versionCode");
    }

    @Test
    public void startCachesAirportsAndOpensHomeOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first screen started is the home screen, and the splash finishes itself.
        assertEquals(HomeViewActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The token saved by the splash has three dot-separated parts.
        assertEquals(3, prefs().getToken().split("\\.").length);
        // Opens the same Room database file by name to read what the splash cached;
        // allowMainThreadQueries lifts Room's main-thread check for this test.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "varancip_db")
                .allowMainThreadQueries().build();
        assertFalse(db.velvalorDao().getAirports().isEmpty());
        // Waits 1.5 s of wall time, then checks that no second start was queued, so home opens
        // only once.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedTokenShowsTryAgainWhichRetries() {
        // A saved login with a wrong password makes the token step fail, which shows the server
        // error text and the try-again button.
        prefs().saveAuth(Utils.createAuth("+989120000001", "wrong"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View tryAgain = splash.findViewById(R.id.btn_try_again);
        waitFor(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.server_error), ((TextView) splash.findViewById(R.id.txt)).getText().toString());
        // The correct credentials are saved before the click, so the retry uses them and reaches
        // home.
        prefs().saveAuth(Utils.createAuth("+989120000001", "123456"));
        tryAgain.performClick();
        assertEquals(HomeViewActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionOpensTheUpdate() {
        // A newer version name and code on the server send the splash to the update screen instead
        // of home.
        System.setProperty("backend.version", "1.1");
        System.setProperty("backend.versionCode", "2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = started(splash);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // The update screen receives the server's version name under APP_NAME.
        assertEquals("1.1", next.getStringExtra(UpdateActivity.APP_NAME));
    }
}
