package ir.velvalor.varan;

import android.app.Application;

import io.reactivex.disposables.Disposable;

import ir.velvalor.varan.di.AppComponent;
import ir.velvalor.varan.di.AppModule;
import ir.velvalor.varan.di.DaggerAppComponent;
import ir.velvalor.varan.di.NetworkModule;

/**
 * Builds the Dagger component and keeps the app-wide state shared by BaseActivity screens: the
 * token refresh flag and its subscription, and the last selected drawer item.
 */
public class App extends Application {

    private static App instance;

    private AppComponent appComponent;
    private boolean tokenRefreshingInInterval;
    private Disposable tokenSubscription;
    private int lastSelectedMenu;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DaggerAppComponent.Builder builder = DaggerAppComponent.builder().appModule(new AppModule(this));
        // System property varan.baseUrl points the app at another backend (e.g. a local server).
        String url = System.getProperty("varan.baseUrl");
        if (url != null)
            builder.networkModule(new NetworkModule(url));
        appComponent = builder.build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public boolean isTokenRefreshingInInterval() {
        return tokenRefreshingInInterval;
    }

    public void setTokenRefreshingInInterval(boolean tokenRefreshingInInterval) {
        this.tokenRefreshingInInterval = tokenRefreshingInInterval;
    }

    public void setTokenSubscription(Disposable tokenSubscription) {
        this.tokenSubscription = tokenSubscription;
    }

    public int getLastSelectedMenu() {
        return lastSelectedMenu;
    }

    public void setLastSelectedMenu(int lastSelectedMenu) {
        this.lastSelectedMenu = lastSelectedMenu;
    }

    /**
     * Called by BaseActivity when MainActivity is destroyed: stops the token refresh loop.
     */
    public void onDestroy() {
        if (tokenSubscription != null)
            tokenSubscription.dispose();
        tokenRefreshingInInterval = false;
    }
}
