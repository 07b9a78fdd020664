/*
 * Downloads an app package named by the APP_NAME extra and passes it to the system installer.
 * onCreate builds the download URL and the local path. It starts the download at once if
 * write-storage permission is held, otherwise it asks for the permission and starts from the
 * result. The Download task streams the file to disk on a background thread and posts progress to
 * the views. It installs the file only when its package name and signatures match this app,
 * otherwise it deletes it. The volatile isDownloading flag is shared between the cancel click on
 * the UI thread and the download loop.
 */
package ir.velvalor.varan.ui.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.velvalor.varan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UpdateActivity extends AppCompatActivity {

    public static final String APP_NAME = "APP_NAME";
    /**
     * Packages are saved in a fixed folder on external storage, which is why write permission is
     * requested.
     */
    private static final String DIR_APP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/velvalor/varancip/";
    /**
     * Request code that lets onRequestPermissionsResult match the result to this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1234;
    /**
     * Volatile because the UI thread writes it on cancel and the background loop reads it.
     */
    private volatile boolean isDownloading;
    private String fileAddress;
    private String url;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.txt_version_name)
    TextView txt_version_name;
    @BindView(R.id.txt_percent)
    TextView txt_percent;
    @BindView(R.id.txt_size)
    TextView txt_size;
    @BindView(R.id.txt_downloaded)
    TextView txt_downloaded;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        ButterKnife.bind(this);
        final String versionName = getIntent().getStringExtra(APP_NAME);
        // For an extra of "2.1" the name is "2.1.apk", the URL is the base plus "2.1.apk", and the
        // file is DIR_APP plus "varancip-2.1.apk"; a missing extra gives "null.apk".
        final String name = versionName + ".apk";
        // System property varan.downloadUrl points the download at another server (as varan.baseUrl
        // does for the API).
        url = System.getProperty("varan.downloadUrl", "https://tickets.example/wp-content/themes/site/downloads/") + name;
        fileAddress = DIR_APP + "varancip-" + name;

        txt_version_name.setText(getString(R.string.version) + " : " + versionName);

        if (checkPermission()) {
            download(url);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }


    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permission, final int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                download(url);
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.txt_cancel)
    public void cancelDownload() {
        // Clearing the flag stops the loop after its current chunk; the activity closes without
        // waiting for the task.
        isDownloading = false;
        finish();
    }

    public void download(final String url) {
        // The flag is set before the task starts, so its first check sees an active download.
        isDownloading = true;
        new Download().execute(url);
    }

    public void deleteFile() {
        try {
            final File file = new File(fileAddress);
            if (file.exists()) file.delete();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the archive parses, carries this app's package name, and has the same
     * set of signatures as the installed app; comparing sets ignores order. Any missing data or
     * exception gives false.
     */
    private boolean hasOwnSignature(final String path) {
        try {
            final PackageManager pm = getPackageManager();
            final PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
            if (!getPackageName().equals(archive.packageName)) return false;
            final PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) return false;
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (final Exception e) {
            return false;
        }
    }

    public void installApp() {
        try {
            // Builds a file Uri for the saved package and sends it with the package MIME type;
            // finish runs only if startActivity did not throw.
            final Uri uri = Uri.fromFile(new File(fileAddress));
            final Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            promptInstall.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(promptInstall);
            finish();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result codes mean: FILE_EXISTS, a package is on disk; CANCEL, the user stopped the
     * download; ERROR, an exception occurred. onPostExecute compares them with equals.
     */
    private class Download extends AsyncTask<String, String, Integer> {
        private final Integer FILE_EXISTS = 1;
        private final Integer CANCEL = 2;
        private final Integer ERROR = 3;

        @Override
        protected Integer doInBackground(final String... params) {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(params[0]);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // The request is made before the saved file is checked, so a connection failure
                // returns ERROR even if a matching file is already present.
                connection.connect();

                input = connection.getInputStream();

                new File(DIR_APP).mkdirs();

                // A saved file that passes the signature check is reused without reading the
                // stream; finally closes the open connection.
                if (new File(fileAddress).exists() && hasOwnSignature(fileAddress)) {
                    return isDownloading ? FILE_EXISTS : CANCEL;
                } else {
                    // Any other existing file at this path is overwritten.
                    output = new FileOutputStream(fileAddress);

                    final byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    // Total size in bytes reported by the server, used for the progress display
                    final long fileLength = connection.getContentLength();
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);

                        // With 512000 of 1024000 bytes read, this gives 50. total*100 is computed
                        // as a long, and an unknown length (-1) yields 0 rather than a division by
                        // it.
                        final long progress = fileLength > 0 ? ((total * 100) / fileLength) : 0;
                        // Values go out as strings because the task's progress type is String;
                        // onProgressUpdate parses them back.
                        publishProgress(String.valueOf(progress), String.valueOf(total), String.valueOf(fileLength));

                        // The flag is checked after each chunk is written, so a cancel leaves a
                        // partial file, which onPostExecute deletes on CANCEL.
                        if (!isDownloading) break;
                    }

                    output.flush();
                    output.close();
                    input.close();
                }

                if (!isDownloading) {
                    return CANCEL;
                } else {
                    return FILE_EXISTS;
                }
            } catch (final Exception e) {
                // The message goes through String.valueOf because Log.e rejects a null message.
                Log.e("Exception:", String.valueOf(e.getMessage()));
                return ERROR;
            } finally {
                // Streams closed above are closed again here; per the Closeable contract a repeat
                // close has no effect.
                try { if (output != null) output.close(); } catch (final Exception ignored) { }
                try { if (input != null) input.close(); } catch (final Exception ignored) { }
                if (connection != null) connection.disconnect();
            }
        }

        @Override
        protected void onProgressUpdate(final String... progress) {
            final int p = Integer.parseInt(progress[0]);

            // Bytes are turned into megabytes by dividing by 1024 twice, so 1572864 shows as 1.50.
            final float downloaded = Float.parseFloat(progress[1]) / 1024 / 1024;
            final float size = Float.parseFloat(progress[2]) / 1024 / 1024;
            // An unknown size (-1) makes size negative; the percent and size labels then stay
            // unchanged and only the downloaded amount updates.
            final boolean size_init = (size > 0) ? true : false;

            prg.setProgress(p);

            if (size_init) {
                txt_percent.setText("%" + p);
                txt_size.setText(String.format("%.2f", size) + " " + getString(R.string.mb));
            }
            txt_downloaded.setText(String.format("%.2f", downloaded) + " " + getString(R.string.mb));
        }

        @Override
        protected void onPostExecute(final Integer result) {
            isDownloading = false;
            // The signature is checked again here, so a freshly downloaded file must also match
            // before it is installed.
            if (result.equals(FILE_EXISTS) && hasOwnSignature(fileAddress)) {
                installApp();
            } else {
                deleteFile();
                // A toast appears on ERROR, or on FILE_EXISTS when the signature check fails; a
                // user cancel stays silent.
                if (!result.equals(CANCEL)) {
                    try {
                        Toast.makeText(UpdateActivity.this, R.string.connection_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
