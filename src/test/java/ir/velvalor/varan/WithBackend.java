package ir.velvalor.varan;

import android.os.Looper;

import org.junit.BeforeClass;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run against the backend replacement: it starts the server on a free local
 * port before the App is created, and waits by running the main looper.
 */
public abstract class WithBackend {
    private static String baseUrl;

    /** Starts the server once and points the app's base-URL setting at it. */
    @BeforeClass
    public static synchronized void startBackend() {
        if (baseUrl == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                socket.close();
                backend.Server.start(port);
                baseUrl = "http://127.0.0.1:" + port + "/api/v2.0/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("varan.baseUrl", baseUrl);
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
}
