/*
 * Defines the callback contracts that connect the CIP, DoIns and FoIns passenger-form screens.
 * Views, presenter, model, adapters and fragments each reach one another through one nested
 * interface per direction. A request enters through ViewToPresenter and goes on to
 * PresenterToModel. Results come back through ModelToPresenter and then PresenterToView. Neither
 * side gets its partner in a constructor: the partner is handed over by an attach method
 * (onAttachView, attachPresenter, attachView, attachCipFormCip, onAttachInsChildView,
 * onAttachBookView), so each pair is wired by calling that method.
 */
package ir.velvalor.varan.form.form;

import android.content.Context;
import android.view.View;

import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.adapter.CipPersonFormAdapter;
import ir.velvalor.varan.form.forms.CipFormCip;
import ir.velvalor.varan.form.preBook.model.CipFlightTypeBoxModel;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsReserve;
import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspCipReserve;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspDoInsReserve;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsReserve;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.models.api.response.RspToken;

import java.util.List;

/**
 * This interface defines contracts between View,Presenter and Model parts of MVP pattern.
 */

public interface IForm {
    /*Contract between passenger dialog and view*/
    interface DialogPassengerToView {
        /**
         * Receives the Passenger picked in the passenger dialog.
         * ViewToPresenter.onSelectedPassenger has the same signature, so the choice can be passed
         * on unchanged.
         */
        void onSelectedPassenger(Passenger passenger);
    }

    /*Contract between view and presenter*/
    interface PresenterToView {
        /**
         * Calls the presenter makes on the view. Several of them return values (checkInsFillField,
         * checkAcceptRule and the postReq...Book builders), so the presenter reads form state by
         * asking the view for it.
         */
        void finishActivity();
        void showToastAcceptRule();
        void showLoadingView();
        void hideLoadingView();
        /**
         * ViewToPresenter.doIsValid(long) returns void, so this boolean is the only way in these
         * contracts for a validity result to reach the view.
         */
        void rspDoIsValid(boolean isValid);
        void showDialogInsDetails();
        void insRuleBtnVisibility(boolean visibility);
        void showRuleDialog();
        void hideInsSubmitDialog();
        boolean checkInsFillField(int position);
        void closeInsRuleDialog();
        /**
         * Has the same (int, boolean) shape as ViewToInsChildView.postInsPassengerParams and
         * ViewToPresenter.onSubmitPassengerBtnClicked, so a count and a checkbox state can be
         * relayed through all three.
         */
        void postInsPassengersParams(int itemSize, boolean isChecked);
        boolean checkAcceptRule();
        void goToPrePage();
        /**
         * These three builders return the request rather than take it, so the presenter pulls the
         * filled-in booking request out of the view.
         */
        ReqCipBook postReqCipBook();
        ReqFoInsBook postReqFoInsBook();
        ReqDoInsBook postReqDoInsBook();
        void postRspDoInsReserve(RspDoInsReserve rspDoInsReserve);
        void postRspFoInsReserve(RspFoInsReserve rspFoInsReserve);
        void setFoInsPassengerList(List<RspFoInsReserve.Passenger> passengerList);
        void postRspCipReserve(RspCipReserve rspCipReserve);
        void setCipPassengerList(List<RspCipReserve.Passenger> passengerList);
        void setDoInsPassengerList(List<RspDoInsReserve.Passenger> passengerList);
        void goToOnlinePayment(boolean isOnlinePayment, int resultCode);
        /**
         * Matches ModelToPresenter.onBankSignReceived exactly, so the model's result and its type
         * string can be forwarded as they are.
         */
        void onBankSignReceived(RspBankSign rspBankSign, String type);
        void goToCipPreBookPage(RspCipReserve rspCipReserve);
        void showCreditDialog();
        void getDbPassengerList(List<Passenger> passengerList);
        /**
         * Takes the adapter's ViewHolder so the passenger lands in that particular row; the same
         * holder travels in through omClickCipImportPassenger.
         */
        void setCipSelectedPassenger(CipPersonFormAdapter.VH holder, Passenger passenger);
        void showToastError(String errorMessage);
        void showToastFillField();
        void setSelectedDoInsDesCity(RspDoInsCityList.Result result);
        void editPassengerData(boolean enableEdit);
        /**
         * Keep the parameter order the same as ModelToPresenter.postSavedData. Both take eight
         * Strings, so a swapped pair would still compile.
         */
        void postSaveData(String firstName, String lastName, String gender, String docNumber, String docExpiredDate, String nationality,
                          String insData, String cipData);
        void setupCipService(View view);
        void setupCipBook(RspCipBook rspCipBook);
        void setupDoInsService(View view);
        /**
         * isGlobal is a boxed Boolean, unlike the primitive flag in setupFoInsBook, so callers may
         * pass null.
         */
        void setupDoInsBook(RspDoInsBook rspDoInsBook, Boolean isGlobal);
        void setupFoInsService(View view);
        void setupFoInsBook(RspFoInsBook rspFoInsBook, boolean isForeign);
    }

    /**
     * Calls the view makes on the presenter. onAttachView is the only member here that gives the
     * presenter a PresenterToView.
     */
    interface ViewToPresenter {
        void doIsValid(long price);
        void getSavedData();
        /**
         * The same (holder, fragmentName) pair appears in
         * AdapterToCipFormPerson.onClickImportPassenger and
         * CipFormPersonToView.onClickCipImportPassenger. The row holder can therefore be relayed
         * unchanged until setCipSelectedPassenger fills it.
         */
        void omClickCipImportPassenger(CipPersonFormAdapter.VH holder, String fragmentName);
        void showCipRuleDialog();
        void getBankSignature(ReqBankSign reqBankSign);
        void onSelectedPassenger(Passenger passenger);
        void onClickSubmitDialogNo();
        void onFoInsDestinationReceived(RspDoInsCityList.Result result);
        void postFoInsRequestParams(ReqFoInsReserve reqFoInsReserve);
        void postDoInsRequestParams(ReqDoInsReserve reqDoInsReserve);
        void onClickCipCreditPayment(ReqCipBook reqCipBook);
        /**
         * Credit payment carries a Context, a type and an amount, whereas onClickOnlinePayment
         * carries only the type.
         */
        void onClickCreditPayment(Context context, int type, long amount);
        void onClickOnlinePayment(int type);
        void onClickSubmitDialogYes(int type);
        void closeInsRuleDialog();
        void onAttachView(PresenterToView view);
        void onClickPrePageBtn();
        void reqCipReserve(ReqCipReserve reqCipReserve);
        void viewCreated(View view, int serviceType);
        void insRuleCheckBoxChanged(boolean isChecked);
        void onSubmitPassengerBtnClicked(int registeredPassengerSize, boolean isChecked);
        /**
         * Returns its String synchronously, like PresenterToModel.getStartDate, so the value can
         * be read straight through from the model.
         */
        String getStartDate();
        void onClickBtnInsDetails();
        void showInsRuleDialog();
        void destroy();
    }

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    interface ViewToCipChildView {
    }

    interface CipChildViewToView {

    }

    /**
     * Calls a DoIns or FoIns child view makes on its host. onAttachInsChildView hands the host the
     * reverse interface, ViewToInsChildView.
     */
    interface InsChildViewToView {
        void onClickBtnObligations();
        void onClickBtnInsPriDetails();
        void onAttachInsChildView(ViewToInsChildView viewToInsChildView);
        void postFoInsRequestParams(ReqFoInsReserve reqFoInsReserve);
        void postDoInsRequestParams(ReqDoInsReserve reqDoInsReserve);
        void showInsRuleBtnClick();
        void doIsValid(long price);
        void btnShowCipRuleClick();
        /**
         * This call and btnCreditPayClicked share the (boolean, int resultCode) shape of
         * PresenterToView.goToOnlinePayment.
         */
        void btnOnlinePayClicked(boolean isOnlinePayment, int resultCode);
        void btnCreditPayClicked(boolean isCreditPayment, int resultCode);
        /**
         * Carries only the passenger count. ViewToPresenter.onSubmitPassengerBtnClicked also needs
         * an isChecked flag, which this call does not supply.
         */
        void submitInsBtnClicked(int registeredPassengerSize);
        void onDoInsSelectedReceived(RspDoInsCityList.Result result);

        /**
         * onAttachBookView passes a ViewToInsChildView.ViewToBookView, which declares no methods.
         */
        interface BookViewToView {
            void onAttachBookView(ViewToInsChildView.ViewToBookView viewToBookView);
        }
    }

    interface ViewToInsChildView {
        /**
         * Has the same per-position boolean check as PresenterToView.checkInsFillField(int).
         */
        boolean checkInsField(int position);
        void postInsPassengerParams(int itemSize, boolean isChecked);
        void onAttachInsItemSelected(RspFoInsSearch.Result result,List<RspFoInsSearch.Passenger> passengerList);
        void setSelectedDoInsCity(RspDoInsCityList.Result result);

        interface ViewToBookView {

        }
    }

    /*Contract between presenter and model*/
    interface PresenterToModel {
        /**
         * Every request method here returns void, so its result can only come back through the
         * matching ModelToPresenter callback. isLogin, getPassengerList and getStartDate return
         * directly instead.
         */
        void attachPresenter(ModelToPresenter modelToPresenter);
        void destroy();
        void requestCipBook(ReqCipBook reqCipBook);
        void requestFoInsBook(ReqFoInsBook reqFoInsBook);
        void requestDoInsBook(ReqDoInsBook reqDoInsBook);
        void requestDoInsReserve(ReqDoInsReserve reqDoInsReserve);
        void requestFoInsReserve(ReqFoInsReserve reqFoInsReserve);
        void getBankSignature(ReqBankSign reqBankSign);
        /**
         * Result counterparts: userCredit pairs with receivedUserCredit(RspCredit), newToken with
         * onTokenReceived, and getSaveData with postSavedData.
         */
        void userCredit();
        void newToken();
        boolean isLogin();
        List<Passenger> getPassengerList();
        void reqCipReserve(ReqCipReserve reqCipReserve);
        String getStartDate();
        void getSaveData();
    }

    /*Contract between model and presenter*/
    interface ModelToPresenter {
        /**
         * Each requestX in PresenterToModel has a receivedX here. The other members are progress
         * and token callbacks.
         */
        void receivedCipBook(RspCipBook rspCipBook);
        void receivedCipReserve(RspCipReserve rspCipReserve);
        void receivedDoInsBook(RspDoInsBook rspDoInsBook);
        void receivedFoInsBook(RspFoInsBook rspFoInsBook);
        void onBankSignReceived(RspBankSign rspBankSign,String type);
        void receivedUserCredit(RspCredit credit);
        void onTokenExpired();
        void onTokenReceived(RspToken rspToken);
        void receivedFoInsReserve(RspFoInsReserve rspFoInsReserve);
        void receivedDoInsReserve(RspDoInsReserve rspDoInsReserve);
        /**
         * Two parallel sets of progress callbacks follow: onSubscribe/onComplete/onError and the
         * onPost... variants.
         */
        void onSubscribe();
        void onComplete();
        void onError(Throwable e);
        void onPostSubscribe();
        void onPostComplete();
        void onPostError(Throwable e);
        void postSavedData(String firstName, String lastName, String gender, String docNumber, String docExpiredDate,
                           String nationality, String insData, String cipData);
    }

    /*Contract between cip form activity and cip form person adapter*/
    interface AdapterToCipFormPerson {
        /**
         * The flags arrive as Strings next to airport, time and date Strings. The order must match
         * CipFormPersonToView.postCipFormPersonReqParams, because a swap would not be caught by
         * type.
         */
        void postReqParams(String hasAttendancePassenger, String sourceAirport, String destinationAirport, String time, String date,
                           String hasTransfer, String doNotCallBack, List<ReqCipReserve.Passenger> passengerList);
        void goToSearchActivity(String flightFrom, String flightTo);
        void showNextPageButton();
        String getSelectedAirline();
        void RefreshRv();
        void onClickImportPassenger(CipPersonFormAdapter.VH holder, String fragmentName);
    }

    /*Contract between cip form person adapter and cip form activity*/
    interface CipFormPersonToAdapter {
        /**
         * This method and postSelectedLocation each carry a display value and an En value, the
         * pair behind goToSearchActivity's from and to.
         */
        void postSelectedAirline(String flightFrom, String flightFromEn);
        void postSelectedLocation(String flightTo, String flightToEn);
        void setSelectedPassenger(CipPersonFormAdapter.VH holder, Passenger passenger);
        CipFlightTypeBoxModel getFlightDataBoxParams();
        /**
         * The boolean field check; ViewToCipFormPerson.checkField is its counterpart on the
         * fragment side.
         */
        boolean checkFiled();
        void getRequestParams();
    }

    /*Contract between cip form activity and cip form person fragment*/
    interface CipFormPersonToView {
        void goToNextCipFormPage();
        void onScrolledUp();
        void onScrolledDown();
        void onClickCipImportPassenger(CipPersonFormAdapter.VH holder, String fragmentName);
        void postCipFormPersonReqParams(String hasAttendancePassenger, String sourceAirport, String destinationAirport, String time, String date,
                                        String hasTransfer, String doNotCallBack, List<ReqCipReserve.Passenger> passengerList);
    }

    /*Contract between cip form person fragment and cip form activity*/
    interface ViewToCipFormPerson {
        void attachView(CipFormPersonToView cipFormPersonToView);
        CipFlightTypeBoxModel getFlightDataBoxParams();
        boolean checkField();
        void getRequestParams();
        void setSelectedPassenger(CipPersonFormAdapter.VH holder, Passenger passenger);
    }

    /*Contract between cip form activity and cip transfer service adapter*/
    interface CipFormCipToTransferServiceAdapter {
        void attachCipFormCip(TransferServiceAdapterToCipFormCip transferServiceAdapterToCipFormCip);
        /**
         * Takes the CipFormCip fragment itself as the argument for the check.
         */
        boolean checkField(CipFormCip cipFormCip);
        List<ReqCipReserve.Transfer> getTransferList();
    }

    /*Contract between cip transfer service adapter and cip form activity*/
    interface TransferServiceAdapterToCipFormCip {

    }

    /*Contract between cip form activity and other service adapter*/
    interface CipFormCipToOtherServiceAdapter {
        List<ReqCipReserve.Suite> getSuitList();
        /**
         * Returns a boxed Integer, so callers should allow for null.
         */
        Integer getPetsNumber();
    }

    /*Contract between other service adapter and cip form activity*/
    interface OtherServiceAdapterToCipFormCip {

    }

    /*Contract between cip form activity and cip form cip fragment*/
    interface CipFormCipToView {
        void onScrolledUp();
        void onScrolledDown();
        /**
         * The gathered CIP service selections: attendance, transfer and suite lists plus a boxed
         * passenger count.
         */
        void postCipFormCipReqParams(List<ReqCipReserve.Attendance> attendances, List<ReqCipReserve.Transfer> transfers,
                                     Integer passengers, List<ReqCipReserve.Suite> suites);
        void createCipReserveParams();
    }

    /*Contract between cip form fragment and cip form activity*/
    interface ViewToCipFormCip {
        void attachView(CipFormCipToView cipFormCipToView);
        String getComment();
        /**
         * Returns void. The only way in these contracts for the gathered parameters to reach the
         * activity is CipFormCipToView.postCipFormCipReqParams.
         */
        void getRequestParams();
    }
}
