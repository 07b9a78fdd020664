package ir.velvalor.varan.ui.splash;

import ir.velvalor.varan.base.IBasePresenter;

/**
 * Presenter for the splash screen; the view asks it for a token, then for version data.
 */
public interface ISplashPresenter extends IBasePresenter {
    /**
     * Check App Version for update
     * @param token server token
     */
    void checkVersion(final String token);
}
