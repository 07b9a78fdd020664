/*
 * Runs two Robolectric checks against the local backend that WithBackend starts. The first calls
 * each no-argument method of the App's AppComponent through reflection and requires a non-null
 * result. The second reads every activity declared in the manifest and starts each one through
 * setup. Failures are gathered rather than thrown, so one broken screen does not hide the rest.
 */
package ir.velvalor.varan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ir.velvalor.varan.di.AppComponent;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The App's Dagger graph, and every Activity of the manifest opening as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends WithBackend {

    @Test
    public void appBuildsEveryPresenterOfItsComponent() throws Exception {
        AppComponent component = App.get().getAppComponent();
        for (Method method : AppComponent.class.getMethods()) {
            // Methods that take parameters are skipped, since they cannot be called without
            // arguments.
            if (method.getParameterTypes().length == 0) {
                // The method name becomes the assertion message, so a null result names the
                // provision that failed.
                assertNotNull(method.getName(), method.invoke(component));
            }
        }
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // This sits outside the try, so a manifest entry that is not an Activity fails the
            // whole test at once.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // SearchActivity is always started with the page it searches for, as its callers do.
            Intent intent = type == SearchActivity.class
                    ? SearchActivity.newIntent(RuntimeEnvironment.getApplication(), 0, "Domestic", "Origin", R.drawable.ic_take_off)
                    : new Intent(RuntimeEnvironment.getApplication(), type);
            try {
                // setup() drives the activity through create, start, post-create, resume and
                // visible.
                Robolectric.buildActivity(type, intent).setup();
            } catch (Throwable e) {
                // Throwable is caught so that errors as well as exceptions are recorded and the
                // loop goes on to the next activity.
                e.printStackTrace();
                failed.add(info.name + ": " + e);
            }
        }
        // The message lists one failure per line, and the test passes only when the list is empty.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
