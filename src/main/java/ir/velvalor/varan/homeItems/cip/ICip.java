/*
 * Declares the four contracts of the CIP screen's layering. The view forwards user actions to the
 * presenter, and the presenter hands data work to the model. The model reports results and request
 * lifecycle back to the presenter, which then drives the view.
 */
package ir.velvalor.varan.homeItems.cip;

import android.content.Context;

import ir.velvalor.varan.models.UserProfileInfo;
import ir.velvalor.varan.models.api.request.ReqCipSearch;

public interface ICip {


    interface ViewToPresenter {

        void getProfileInfo(Context context);

        void onClickAirportName();

        void onClickFlightDate();

        void onClickBtnSearch();

        /**
         * The first parameter, named length here, is passed on as passengerNumber in
         * PresenterToModel.
         */
        void savePassengerNumber(String length, String name, String national_id, String mobile_number, String countryCode);

        void onAttachView(CipView view);

        void logOut();

        boolean isLogin();
    }

    interface PresenterToModel {

        void getProfileInfo(Context applicationContext);

        void savePassengerNumber(String passengerNumber, String name, String nationalId, String mobilePhone, String countryCode);

        /**
         * The model needs this link before any ModelToPresenter callback can reach the presenter.
         */
        void attachPresenter(ModelToPresenter modelToPresenter);

        void logOut();

        boolean isLogin();
    }

    interface ModelToPresenter {

        void receivedProfileInfo(UserProfileInfo response);

        /**
         * Each request kind reports its subscribe first, then either its complete or its error.
         */
        void onTokenGetSubscribe();

        void onTokenGetComplete();

        void onTokenGetError(Throwable e);

        void onPostSubscribe();

        void onPostComplete();

        void onPostError(Throwable e);

    }

    interface PresenterToView {

        void showFillFieldToast();

        void openCalender();

        void gotoResultActivity(ReqCipSearch reqCipSearch);

        ReqCipSearch createReqParams();

        void goToSearchActivity();

        void receivedProfileInfo(UserProfileInfo data);

        boolean checkField();

        void savePassengerNumber();
    }
}
