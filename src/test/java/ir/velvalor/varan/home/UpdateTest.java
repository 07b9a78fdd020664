/*
 * Robolectric tests of UpdateActivity downloading the new package from the test backend. Before
 * each test the server version is set to 1.1 and storage write permission is granted. The expected
 * file path is built from the activity's DIR_APP field, read by reflection, and that file is
 * deleted so each download starts from nothing. signedAsThisApp makes the package manager report
 * the same signature for the app and the downloaded archive; without it the archive fails the
 * signer check. @After clears the size and version properties.
 */
package ir.velvalor.varan.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.update.UpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update screen: download from the backend with progress, the signer check, install or cancel. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends WithBackend {

    /**
     * Path of the package the activity writes for version 1.1, shared by the setup and the checks.
     */
    private File apk;

    @Before
    public void newerVersionOnTheServer() throws Exception {
        System.setProperty("backend.version", "1.1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // DIR_APP is private, so reflection opens it, and get(null) works only because the field
        // is static. The path is the directory string joined directly to the file name, so it
        // matches only if DIR_APP ends with a separator.
        Field dir = UpdateActivity.class.getDeclaredField("DIR_APP");
        dir.setAccessible(true);
        apk = new File(dir.get(null) + "varancip-1.1.apk");
        // Removing a file left by an earlier test keeps apk.length() at 0 until the new download
        // writes.
        apk.delete();
    }

    @After
    public void sameVersion() {
        System.clearProperty("backend.version");
        System.clearProperty("backend.apkSize");
    }

    /** Lets the package manager read the downloaded file as signed by this app's signer. */
    private void signedAsThisApp() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The same Signature array is set on the installed package info and on the archive info,
        // so the two compare equal.
        Signature[] signer = {new Signature("0a0b0c")};
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = signer;
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.signatures = signer;
        // Registered under the exact path the activity reads, so the lookup must use
        // apk.getPath().
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
    }

    private UpdateActivity open() {
        // APP_NAME carries 1.1, matching the file name built in setup.
        return Robolectric.buildActivity(UpdateActivity.class, new Intent().putExtra(UpdateActivity.APP_NAME, "1.1")).setup().get();
    }

    @Test
    public void downloadsWithProgressThenAsksToInstall() {
        signedAsThisApp();
        UpdateActivity update = open();
        // The install intent comes only after the download ends and the signer check passes.
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals(4613734, apk.length());
        // The progress text puts the percent sign first and ends at %100.
        assertEquals("%100", ((TextView) update.findViewById(R.id.txt_percent)).getText().toString());
    }

    @Test
    public void packageOfAnotherSignerIsDeleted() {
        // Without signedAsThisApp no matching signer is found, so the activity shows the
        // connection error toast, deletes the file and starts no installer.
        UpdateActivity update = open();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(update.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void cancelStopsAndDeletesThePartialFile() throws InterruptedException {
        // A large served size keeps the download running long enough to cancel it midway.
        System.setProperty("backend.apkSize", "100000000");
        signedAsThisApp();
        // created only and polled without running the main looper, which the progress would keep busy
        ActivityController<UpdateActivity> c = Robolectric.buildActivity(UpdateActivity.class, new Intent().putExtra(UpdateActivity.APP_NAME, "1.1")).create();
        UpdateActivity update = c.get();
        while (apk.length() == 0) Thread.sleep(5);
        update.findViewById(R.id.txt_cancel).performClick();
        assertTrue(update.isFinishing());
        c.start().resume().visible(); // attached, ButterKnife re-enables clicks for the next tests
        // The partial file is removed after the cancel, and neither an install intent nor a toast
        // follows.
        waitFor(() -> !apk.exists());
        assertNull(shadowOf(update).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
