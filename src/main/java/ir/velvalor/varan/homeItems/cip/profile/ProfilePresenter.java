/*
 * Runs the profile screen's load sequence and turns clicks into navigation. The constructor
 * attaches this presenter to the model. onAttachView must be called before onCreateView, which
 * shows the loading view and requests the credit. The requests are chained: the credit result
 * triggers the user info request, and only the user info result or an error hides the loading
 * view.
 */
package ir.velvalor.varan.homeItems.cip.profile;

import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class ProfilePresenter implements IProfile.ModelToPresenter, IProfile.ViewToPresenter {

    private ProfileActivity mView;
    private IProfile.PresenterToModel mModel;

    public ProfilePresenter(IProfile.PresenterToModel profileModel) {
        mModel = profileModel;
        profileModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(ProfileActivity profileActivity) {
        mView = profileActivity;
    }

    @Override
    public void onCreateView() {
        mView.showLoadingView();
        mModel.getUserCredit();
    }

    @Override
    public void onClickChangePassBtn() {
        mView.goToChangePassView();
    }

    @Override
    public void onClickIncAmount() {
        mView.goToIncAmount();
    }

    @Override
    public void onClickEditProfile() {
        mView.goToEditProfileView();
    }


    @Override
    public void getUserCredit(RspCredit rspCredit) {
        mView.setCredit(rspCredit);
        // Requesting the info only after the credit has arrived keeps the two calls in sequence.
        mModel.getUserProfileInfo();
    }

    @Override
    public void getUserInfo(RspUserInfo rspUserInfo) {
        mView.setUserInfo(rspUserInfo);
        mView.hideLoadingView();
    }

    /**
     * Empty, so the model's request lifecycle events do not change the screen.
     */
    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onPostError(Throwable e) {
        mView.hideLoadingView();
    }

    @Override
    public void onPostComplete() {

    }

}
