package ir.velvalor.varan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.splash.SplashActivity;
import ir.velvalor.varan.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run against the backend replacement: it starts the server on a free local
 * port before the App is created, and waits by running the main looper.
 */
public abstract class WithBackend {
    private static String baseUrl;
    private static HttpServer server;

    /** Starts the server once and points the app's base-URL and update download settings at it. */
    @BeforeClass
    public static synchronized void startBackend() {
        if (baseUrl == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                socket.close();
                server = backend.Server.start(port);
                baseUrl = "http://127.0.0.1:" + port + "/api/v2.0/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("varan.baseUrl", baseUrl);
        if (System.getProperty("varan.downloadUrl") == null)
            System.setProperty("varan.downloadUrl", baseUrl + "downloads/");
    }

    /**
     * Runs the app's io work in turn on the test's thread: a screen's search box is listened to
     * as soon as it opens, and answers come back in the order the calls were made.
     */
    @Before
    public void ioInTurn() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void ioOnItsThreads() {
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new IllegalStateException(e);
        }
    }

    /** Runs the steps with the backend stopped, as when the network is down, then starts it again on its port. */
    public static void offline(Runnable steps) {
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            steps.run();
        } finally {
            try {
                server = backend.Server.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app's preferences, as its screens read and write them. */
    public static Prefs prefs() {
        return new Prefs(RuntimeEnvironment.getApplication().getSharedPreferences("varancip_prefs", Context.MODE_PRIVATE));
    }

    /** Runs the splash (token, lounge airports, version check) as a guest or as the demo user; returns the screen it starts. */
    public static Intent splash(boolean demoUser) {
        if (demoUser) {
            prefs().saveAuth(Utils.createAuth("+989120000001", "123456"));
            prefs().setLoggedIn(true);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Charges the demo user's credit at the bank, as the credit-charge job does, on the backend:
     * the tests share one backend, so a test that pays with credit charges it first.
     */
    public static void charge(long amount) {
        String token = call("authenticate", null, "auth=" + enc(Utils.createAuth("+989120000001", "123456"))).get("token").getAsString();
        String session = call("credits/create?token=" + enc(token), null, "amount=" + amount).get("session_id").getAsString();
        JsonObject b = new JsonObject();
        b.addProperty("session_id", session);
        b.addProperty("sale_reference_id", "88001");
        b.addProperty("bank_name", "Mellat");
        call("credits/charge?token=" + enc(token), "application/json", b.toString());
    }

    /** The backend's answer to a GET (no body) or a POST (form or JSON body), read as a JSON object. */
    public static JsonObject call(String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("varan.baseUrl") + path).openConnection();
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type == null ? "application/x-www-form-urlencoded" : type);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
