/*
 * Callbacks the splash presenter invokes on its screen when a request starts, version information
 * arrives, a stream completes or one fails.
 */
package ir.velvalor.varan.ui.splash;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.AppVersion;

public interface ISplashView extends IBaseView {

    void onSubscribe();
    void onUpdateInformationReceived(final AppVersion version);
    void onComplete();
    void onError(Throwable e);
}
