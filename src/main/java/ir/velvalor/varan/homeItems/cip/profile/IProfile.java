/*
 * Groups the four contracts of the profile screen. The view reports its creation and clicks to the
 * presenter. The presenter drives the view's loading state, navigation and data, and asks the
 * model for the user's credit and info. The model reports results and request lifecycle events
 * back.
 */
package ir.velvalor.varan.homeItems.cip.profile;

import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface IProfile {
    interface ViewToPresenter {
        /**
         * Must be called before onCreateView, which relies on the attached view.
         */
        void onAttachView(ProfileActivity profileActivity);

        void onCreateView();

        void onClickChangePassBtn();

        void onClickIncAmount();

        void onClickEditProfile();
    }

    interface PresenterToView {
        void showLoadingView();

        void hideLoadingView();

        void goToChangePassView();

        void goToIncAmount();

        void goToEditProfileView();

        void setCredit(RspCredit rspCredit);

        void setUserInfo(RspUserInfo rspUserInfo);
    }

    interface PresenterToModel {
        void attachPresenter(ProfilePresenter profilePresenter);

        void getUserProfileInfo();

        void getUserCredit();
    }

    /**
     * getUserCredit and getUserInfo here deliver results that have already been fetched; they do
     * not start requests.
     */
    interface ModelToPresenter {
        void onPostSubscribe();

        void onPostError(Throwable e);

        void onPostComplete();

        void getUserCredit(RspCredit rspCredit);

        void getUserInfo(RspUserInfo rspUserInfo);
    }
}
