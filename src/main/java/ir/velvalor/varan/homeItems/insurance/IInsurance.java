/*
 * Declares the four contracts of the insurance search screen. The view calls the presenter through
 * ViewToPresenter, and the presenter answers through PresenterToView. The presenter talks to the
 * model through PresenterToModel, and the model reports back through ModelToPresenter. Each side
 * gets its counterpart through an attach call before the other methods are used.
 */
package ir.velvalor.varan.homeItems.insurance;

import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;

public interface IInsurance {



    interface PresenterToModel{
        void attachPresenter(ModelToPresenter presenter);

        void saveStartDate(String startDate);
    }


    interface ModelToPresenter {
        void onPostSubscribe();

        void onPostError(Throwable error);

        void onPostComplete();
    }


    interface ViewToPresenter{
        void searchButtonClicked(boolean isFo,boolean isDo);

        void onAttachView(PresenterToView presenterToView);

        void onDestinationClicked();

        void onDestinationReceived(RspFoInsCountryList.Result result);

        void PostFoInsRequestParams(ReqInsSearch params);
        void PostDoInsRequestParams(ReqInsSearch params);

        void onStartDateSelected(String startDate);
    }


    interface PresenterToView{
        void searchDestination();

        void setDestination(RspFoInsCountryList.Result result);

        void createRequestParams(boolean isFromSearchButton);
        void sendFoInsReqToResultView(ReqInsSearch reqSearchFlight);
        void sendDoInsReqToResultView(ReqInsSearch reqSearchFlight);

    }



}
