/*
 * Screen actions the presenter drives: the loading dialog, filling and validating the form,
 * building the request, and showing success or error before navigating.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import ir.velvalor.varan.models.api.request.ReqEditProfile;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface IEditProfileInfoView {

    void showLoadingView();
    void hideLoadingView();
    void setUserInfo(RspUserInfo rspUserInfo);
    boolean checkField();
    void showCheckFieldToast();
    ReqEditProfile postReqParams();
    void showSuccessView();
    void showErrorView();
    void goToProfileView();

}
