/*
 * Defines the four contracts of the splash screen's view, presenter and model split. The view
 * reports lifecycle events and clicks to the presenter, and the presenter drives the model. The
 * model reports network and storage results back through callbacks grouped by request: token,
 * update check and airport list.
 */
package ir.velvalor.varan.splash;

import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspCipAirportName;
import ir.velvalor.varan.models.api.response.RspToken;

import java.util.List;

public interface ISplash {
    interface ViewToPresenter{
        void attachView(PresenterToView v);
        void detachView();
        void onTryAgainClicked();
        void onViewCreated();
        void animationFinished();
    }
    /**
     * Calls the presenter makes on the screen: start the animation, show progress or the error
     * state, and leave through one of two exits.
     */
    interface PresenterToView{
        void startAnimation();
        void goToUpdatePage(String v);
        void onSubscribe();
        void showErrorView();
        void goToHomePage();
    }
    interface PresenterToModel{
        void attachPresenter(ModelToPresenter p);
        void getToken();
        void saveToken(String v);
        void checkVersion();
        void checkUpdate(AppVersion appVersion);
        void getCipAirportName();
        void saveCipAirportName(List<RspCipAirportName.Result> resultList);
    }
    /**
     * Callbacks come in sets for each request: subscribe, result, error and complete, plus
     * tokenSaved and the two update outcomes.
     */
    interface ModelToPresenter{
        void tokenSaved();
        void onTokenSubscribe();
        void onTokenComplete();
        void onTokenError();
        void onTokenReceived(RspToken t);
        void onUpdateSubscribe();
        void onUpdateComplete();
        void onUpdateError(Throwable e);
        void onUpdateInformationReceived(AppVersion appVersion);
        void hasUpdate(String versionName);
        void hasNotUpdate();
        void onPostSubscribe();
        void postCipAirportNameList(List<RspCipAirportName.Result> resultList);
        void onPostError(Throwable throwable);
        void onPostComplete();
    }
}
