/*
 * Connects the edit-profile screen to its model: it starts the profile load when the screen is
 * created, validates the form before sending an edit, and turns each reply into loading, toast and
 * navigation calls on the view. onAttachView must run before onCreateView or a click, since every
 * step calls the view.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import ir.velvalor.varan.models.api.response.RspEditProfile;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class EditProfileInfoPresenter implements IEditProfileInfoPresenter {

    private final IEditProfileInfoModel mModel;
    private EditProfileInfoView mView;

    public EditProfileInfoPresenter(IEditProfileInfoModel model) {

        mModel = model;
        // Registering here routes the model's replies back to getUserInfo and getRspEditProfile.
        mModel.attachPresenter(this);

    }

    @Override
    public void onAttachView(EditProfileInfoView view) {

        mView = view;

    }

    @Override
    public void onCreateView() {

        mView.showLoadingView();
        mModel.getUserProfileInfo();

    }

    @Override
    public void onClickEditProfileBtn() {

        if (mView.checkField()){

            mView.showLoadingView();
            // The request is built from the form only after checkField has passed.
            mModel.callEditProfileApi(mView.postReqParams());

        }else {

            mView.showCheckFieldToast();

        }

    }

    @Override
    public void getUserInfo(RspUserInfo rspUserInfo) {

        mView.setUserInfo(rspUserInfo);
        mView.hideLoadingView();

    }

    @Override
    public void getRspEditProfile(RspEditProfile rspEditProfile) {

        // The loading dialog closes before the outcome is checked, so it disappears whether
        // success is true or false.
        mView.hideLoadingView();
        if (rspEditProfile.getSuccess()){

            mView.showSuccessView();
            mView.goToProfileView();

        }else {

            mView.showErrorView();

        }

    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostError(Throwable t) {

        mView.hideLoadingView();
        mView.showErrorView();

    }
}
