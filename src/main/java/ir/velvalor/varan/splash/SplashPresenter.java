/*
 * Coordinates the splash flow between the screen and a model taken from the app component. The
 * chain runs from animation end or retry to the token fetch, token saved, airport list fetched and
 * stored, version check, and finally the update or home screen. Any of the three network errors
 * shows the error view, and retry restarts at the token fetch. Every call to the view is guarded,
 * so callbacks that arrive after detachView are dropped.
 */
package ir.velvalor.varan.splash;

import ir.velvalor.varan.App;
import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspCipAirportName;
import ir.velvalor.varan.models.api.response.RspToken;

import java.util.List;

public class SplashPresenter implements ISplash.ViewToPresenter, ISplash.ModelToPresenter {

    private ISplash.PresenterToView view;
    private ISplash.PresenterToModel model;

    public SplashPresenter() {
        model=App.get().getAppComponent().provideSplashModel();
        // The model keeps this presenter as the target of its callbacks; without this call they
        // would have none.
        model.attachPresenter(this);
    }

    @Override
    public void attachView(ISplash.PresenterToView v) {
        this.view=v;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    @Override
    public void onTryAgainClicked() {
        // Retry restarts the whole chain from the token, including the airport reload.
        model.getToken();
    }

    @Override
    public void onViewCreated() {
        if(view!=null)
            view.startAnimation();
    }

    @Override
    public void animationFinished() {
       model.getToken();
    }

    @Override
    public void onTokenSubscribe() {
        if(view != null)
            view.onSubscribe();
    }

    @Override
    public void onTokenComplete() {

    }

    @Override
    public void onTokenError() {
        if(view != null)
            view.showErrorView();
    }

    @Override
    public void onTokenReceived(RspToken t) {
       // The token is stored as the response object's string form.
       model.saveToken(t.toString());
    }

    @Override
    public void onUpdateSubscribe() {

    }

    @Override
    public void onUpdateComplete() {

    }

    @Override
    public void onUpdateError(Throwable e) {
        if(view != null)
            view.showErrorView();
    }

    @Override
    public void onUpdateInformationReceived(AppVersion appVersion) {
        model.checkUpdate(appVersion);
    }

    @Override
    public void tokenSaved() {
        model.getCipAirportName();
    }

    @Override
    public void hasUpdate(String v) {
        if(view != null)
            view.goToUpdatePage(v);
    }

    @Override
    public void hasNotUpdate() {
        if(view != null)
            view.goToHomePage();
    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void postCipAirportNameList(List<RspCipAirportName.Result> resultList) {
        // Saving runs on the main thread before the version check, which then opens the update
        // or home screen.
        model.saveCipAirportName(resultList);
        model.checkVersion();
    }

    @Override
    public void onPostError(Throwable throwable) {
        if(view != null)
            view.showErrorView();
    }

    @Override
    public void onPostComplete() {

    }
}
