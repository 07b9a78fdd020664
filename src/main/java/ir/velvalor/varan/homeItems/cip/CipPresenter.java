/*
 * Sits between CipView and the CIP model: view clicks become view navigation calls, data requests
 * are passed to the model, and profile results from the model go back to the view. The constructor
 * registers the presenter with the model. onAttachView must run before any click or result
 * handler, since they all use mView.
 */
package ir.velvalor.varan.homeItems.cip;

import android.content.Context;

import ir.velvalor.varan.models.UserProfileInfo;

public class CipPresenter implements ICip.ModelToPresenter,ICip.ViewToPresenter {

    private ICip.PresenterToView mView;
    private ICip.PresenterToModel mModel;


    public CipPresenter(ICip.PresenterToModel model) {
        this.mModel = model;
        this.mModel.attachPresenter(this);
    }


    @Override
    public void onAttachView(CipView view) {
        this.mView = view;
    }

    @Override
    public void onClickAirportName() {
        mView.goToSearchActivity();
    }

    @Override
    public void onClickFlightDate() {
        mView.openCalender();
    }

    @Override
    public void onClickBtnSearch(){

        // Passenger counts are saved before moving on to results, and only when checkField passes;
        // otherwise the view shows a fill-fields toast and nothing is saved.
        if (mView.checkField()) {
            mView.savePassengerNumber();
            mView.gotoResultActivity(mView.createReqParams());
        } else {
            mView.showFillFieldToast();
        }
    }

    @Override
    public void savePassengerNumber(String adt, String chd, String inf, String date, String startDate) {
        mModel.savePassengerNumber(adt, chd, inf,date,startDate);
    }

    @Override
    public void getProfileInfo(Context context) {
        mModel.getProfileInfo(context);
    }

    @Override
    public void logOut() {
        mModel.logOut();
    }

    @Override
    public boolean isLogin() {
        return mModel.isLogin();
    }

    /**
     * Called by the model after a successful credit fetch.
     */
    @Override
    public void receivedProfileInfo(UserProfileInfo profileInfo) {
        mView.receivedProfileInfo(profileInfo);
    }

    @Override
    public void onPostError(Throwable e) {

    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onTokenGetError(Throwable e) {

    }

    @Override
    public void onTokenGetComplete() {

    }

    @Override
    public void onTokenGetSubscribe() {

    }
}
