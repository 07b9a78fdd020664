/*
 * Passes calls between the home fragment and HomeModel, adding no logic of its own: view events go
 * to the model and model results go to the view. The constructor registers itself with the model
 * at once, while the view arrives later through attachView. Any model callback that reaches mView
 * before attachView would throw. The token and post lifecycle hooks have empty bodies, so loading
 * and error events from the model stop here.
 */
package ir.velvalor.varan.homePage;

import android.content.Context;

import ir.velvalor.varan.models.UserProfileInfo;

import java.util.List;

public class HomePresenter implements IHomePage.ViewToPresenter, IHomePage.ModelToPresenter {

    private IHomePage.PresenterToModel model;
    private IHomePage.PresenterToView mView;

    public HomePresenter(IHomePage.PresenterToModel model) {
        this.model = model;
        // From here the model can call back into this presenter, even though no view is attached
        // yet.
        this.model.attachPresenter(this);
    }

    @Override
    public void attachView(IHomePage.PresenterToView view) {
        mView = view;
    }

    @Override
    public void viewCreated() {
        // The list goes first and synchronously, so updateList reaches the view during this call;
        // the country fetch then runs in the background and reports nothing back.
        model.sendList();
        model.getCountries();
    }

    @Override
    public void onClickBus() {
        mView.goToBus();
    }

    @Override
    public void onClickCip() {
        mView.goToCip();
    }

    @Override
    public void onClickDoFlight() {
        mView.goToDoFlight();
    }

    @Override
    public void onClickDoHotel() {
        mView.goToDoHotel();
    }

    @Override
    public void onClickFoFlight() {
        mView.goToFoFlight();
    }

    @Override
    public void onClickFoHotel() {
        mView.goToFoHotel();
    }

    @Override
    public void onClickInsurance() {
        mView.goToInsurance();
    }

    @Override
    public void onClickRentCar() {
        mView.goToRentCar();
    }

    @Override
    public void onClickTrain() {
        mView.goToTrain();
    }

    @Override
    public void onClickTransfer() {
        mView.goToTransfer();
    }

    @Override
    public void getProfileInfo(Context context) {
        model.getProfileInfo(context);
    }

    @Override
    public void logOut() {
        model.logOut();
    }

    @Override
    public boolean isLogin() {
        return model.isLogin();
    }

    /**
     * Called synchronously from model.sendList, so mView must already be attached.
     */
    @Override
    public void getList(List<HomeItem> homeItems) {
        mView.updateList(homeItems);
    }


    @Override
    public void receivedProfileInfo(UserProfileInfo userProfileInfo) {
        mView.receivedProfileInfo(userProfileInfo);
    }

    /**
     * The hooks from here down ignore their events, errors included, so a failed log-out or credit
     * request has no visible effect.
     */
    @Override
    public void onTokenGetSubscribe() {

    }

    @Override
    public void onTokenGetComplete() {

    }

    @Override
    public void onTokenGetError(Throwable throwable) {
    }

    @Override
    public void onPostSubscribe() {
    }

    @Override
    public void onPostComplete() {
    }

    @Override
    public void onPostError(Throwable throwable) {
    }
}
