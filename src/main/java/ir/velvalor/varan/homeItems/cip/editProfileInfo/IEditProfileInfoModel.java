/*
 * Operations the presenter calls on the model; results come back through the attached presenter.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import ir.velvalor.varan.models.api.request.ReqEditProfile;

public interface IEditProfileInfoModel {

    void attachPresenter(IEditProfileInfoPresenter presenter);
    void getUserProfileInfo();
    void callEditProfileApi(ReqEditProfile reqEditProfile);

}
