/*
 * Entry points the screen and the model use to reach the presenter: lifecycle and click events
 * from the view, and loaded or edited results from the model.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import ir.velvalor.varan.models.api.response.RspEditProfile;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface IEditProfileInfoPresenter {

    void onAttachView(EditProfileInfoView view);
    void onCreateView();
    void onClickEditProfileBtn();

    void getUserInfo(RspUserInfo rspUserInfo);
    void getRspEditProfile(RspEditProfile rspEditProfile);

    void onPostSubscribe();
    void onPostComplete();
    void onPostError(Throwable error);

}
