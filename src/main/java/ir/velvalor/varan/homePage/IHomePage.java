/*
 * Contracts for the home screen's three layers: the view and the model each talk only to the
 * presenter, with one interface per direction. HomeView implements PresenterToView, HomePresenter
 * implements both ViewToPresenter and ModelToPresenter, and HomeModel implements PresenterToModel.
 * attachView and attachPresenter wire the two links, and each must run before any callback goes in
 * that direction.
 */
package ir.velvalor.varan.homePage;

import android.content.Context;

import ir.velvalor.varan.models.UserProfileInfo;

import java.util.List;

public interface IHomePage {

    interface PresenterToView {

        void updateList(List<HomeItem> homeItems);

        void goToBus();

        void goToCip();

        void goToDoFlight();

        void goToDoHotel();

        void goToFoFlight();

        void goToFoHotel();

        void goToInsurance();

        void goToRentCar();

        void goToTrain();

        void goToTransfer();

        void receivedProfileInfo(UserProfileInfo userProfileInfo);

    }

    interface ViewToPresenter {

        void attachView(PresenterToView presenterToView);

        /**
         * Called once the view is attached, to start the initial list and country loading.
         */
        void viewCreated();

        void onClickBus();

        void onClickCip();

        void onClickDoFlight();

        void onClickDoHotel();

        void onClickFoFlight();

        void onClickFoHotel();

        void onClickInsurance();

        void onClickRentCar();

        void onClickTrain();

        void onClickTransfer();

        /**
         * The Context lets the model read the user's name from Prefs.
         */
        void getProfileInfo(Context context);

        void logOut();

        boolean isLogin();

    }

    interface PresenterToModel {

        void attachPresenter(ModelToPresenter modelToPresenter);

        void sendList();

        void getCountries();

        void getProfileInfo(Context context);

        void logOut();

        boolean isLogin();

    }

    interface ModelToPresenter {

        void getList(List<HomeItem> homeItems);

        void receivedProfileInfo(UserProfileInfo userProfileInfo);

        /**
         * These hooks report subscribe, complete and error for the log-out request (token) and for
         * the credit request (post).
         */
        void onTokenGetSubscribe();

        void onTokenGetComplete();

        void onTokenGetError(Throwable throwable);

        void onPostSubscribe();

        void onPostComplete();

        void onPostError(Throwable throwable);

    }

}
