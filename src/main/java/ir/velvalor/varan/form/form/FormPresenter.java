/*
 * Mediates between the form fragment and FormModel. The constructor registers this presenter with
 * the model, while the view is attached later through onAttachView and must be present before any
 * model callback arrives. Most actions show the loading view, call the model, and a matching
 * received... callback then updates the view and hides the loading view. Errors from reserve and
 * book requests hide the loading view and show a toast. Between a request and its callback, the
 * presenter keeps the total price for the credit check and the adapter row chosen for a passenger
 * import.
 */
package ir.velvalor.varan.form.form;

import android.content.Context;
import android.view.View;

import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.adapter.CipPersonFormAdapter;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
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
import ir.velvalor.varan.models.api.response.RspToken;

import java.util.ArrayList;
import java.util.List;

public class FormPresenter implements IForm.ViewToPresenter, IForm.ModelToPresenter {

    private IForm.PresenterToModel mModel;
    private IForm.PresenterToView mView;
    /**
     * mTotalPrice is written by doIsValid and read later by receivedUserCredit when the credit
     * response arrives.
     */
    private long mTotalPrice, mInvoicePrice;
    /**
     * The adapter row that a passenger import should fill. It is remembered between
     * omClickCipImportPassenger and onSelectedPassenger.
     */
    private CipPersonFormAdapter.VH mHolderSelectedPassenger;
    private ReqBankSign mBankSign;

    public FormPresenter(IForm.PresenterToModel model) {
        mModel = model;
        // Registers before any request can be made, so the model's callbacks always have a target.
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IForm.PresenterToView view) {
        mView = view;
    }

    @Override
    public void viewCreated(View view, int serviceType) {
        // 6: foreign insurance, 7: domestic insurance, 8: CIP
        switch (serviceType) {
            case 6:
                mView.setupFoInsService(view);
                break;
            case 7:
                mView.setupDoInsService(view);
                break;
            case 8:
                mView.setupCipService(view);
                break;
        }
    }

    @Override
    public void getSavedData() {
        mModel.getSaveData();
    }

    @Override
    public void reqCipReserve(ReqCipReserve reqCipReserve) {
        mView.showLoadingView();
        mModel.reqCipReserve(reqCipReserve);
    }

    @Override
    public void receivedCipReserve(RspCipReserve rspCipReserve) {
        // The view first moves to the pre-book page, then receives the response, and only after
        // that gets the passenger list to show.
        mView.goToCipPreBookPage(rspCipReserve);
        mView.postRspCipReserve(rspCipReserve);
        mView.hideLoadingView();
        mView.setCipPassengerList(rspCipReserve.getPassengers());
    }

    @Override
    public void showCipRuleDialog() {
        mView.showRuleDialog();
    }

    @Override
    public void onClickCipCreditPayment(ReqCipBook reqCipBook) {
        mModel.requestCipBook(reqCipBook);
    }

    @Override
    public void doIsValid(long totalPrice) {
        // Stored before the asynchronous credit request, because the comparison happens in
        // receivedUserCredit. A user who is not logged in gets false at once, with no network
        // call.
        mTotalPrice = totalPrice;
        if (mModel.isLogin()) mModel.userCredit();
        else mView.rspDoIsValid(false);
    }

    @Override
    public void omClickCipImportPassenger(CipPersonFormAdapter.VH holderSelectedPassenger, String passengerType) {
        List<Passenger> list = new ArrayList<>();

        // Matching uses exact string equality on the type. The holder is remembered only if at
        // least one passenger matches; otherwise the previous holder stays in place.
        for (Passenger passenger : mModel.getPassengerList()) {
            if (passenger.getType().equals(passengerType)) {
                list.add(passenger);
                mHolderSelectedPassenger = holderSelectedPassenger;
            }
        }

        // The list may be empty when no saved passenger has the requested type.
        mView.getDbPassengerList(list);
    }

    @Override
    public void onSelectedPassenger(Passenger passenger) {
        mView.setCipSelectedPassenger(mHolderSelectedPassenger, passenger);
    }

    @Override
    public void receivedUserCredit(RspCredit rspCredit) {
        // Example: a credit of 500000 against a total of 450000 gives true; an equal amount also
        // counts as enough.
        mView.rspDoIsValid(rspCredit.getAmount() >= mTotalPrice);
    }

    @Override
    public void onSubmitPassengerBtnClicked(int serviceType, boolean buyFreeInsurance) {
        // Only the insurance types 6 and 7 are handled; a CIP type of 8 does nothing here.
        if (serviceType == 6 || serviceType == 7) {
            if (mView.checkInsFillField(serviceType))
                mView.postInsPassengersParams(serviceType, buyFreeInsurance);
            else mView.showToastFillField();
        }
    }

    @Override
    public void postFoInsRequestParams(ReqFoInsReserve requestParams) {
        mView.showLoadingView();
        mModel.requestFoInsReserve(requestParams);
    }

    @Override
    public String getStartDate() {
        return mModel.getStartDate();
    }

    @Override
    public void onClickOnlinePayment(int serviceType) {
        // The rules checkbox must be accepted first. The login state is passed so the view can
        // choose how to continue to payment.
        if (mView.checkAcceptRule()) mView.goToOnlinePayment(mModel.isLogin(), serviceType);
        else mView.showToastAcceptRule();
    }

    @Override
    public void onClickCreditPayment(Context context, int serviceType, long totalPrice) {
        if (mView.checkAcceptRule()) {
            mView.showCreditDialog();
        } else mView.showToastAcceptRule();
    }

    @Override
    public void onClickSubmitDialogYes(int serviceType) {
        // The dialog closes first. The book request is then built by the view for the given
        // service type and sent, and the loading view shown after the request is handed off is
        // hidden by the matching received... callback.
        mView.hideInsSubmitDialog();

        switch (serviceType) {
            case 6:
                mModel.requestFoInsBook(mView.postReqFoInsBook());
                break;
            case 7:
                mModel.requestDoInsBook(mView.postReqDoInsBook());
                break;
            case 8:
                mModel.requestCipBook(mView.postReqCipBook());
                break;
        }

        mView.showLoadingView();
    }


    @Override
    public void onClickSubmitDialogNo() {
        mView.hideInsSubmitDialog();
    }

    @Override
    public void closeInsRuleDialog() {
        mView.closeInsRuleDialog();
    }

    @Override
    public void showInsRuleDialog() {
        mView.showRuleDialog();
    }

    @Override
    public void onClickPrePageBtn() {
        mView.goToPrePage();
    }

    @Override
    public void onClickBtnInsDetails() {
        mView.showDialogInsDetails();
    }

    @Override
    public void onFoInsDestinationReceived(RspDoInsCityList.Result result) {
        mView.setSelectedDoInsDesCity(result);
    }

    @Override
    public void postDoInsRequestParams(ReqDoInsReserve requestParams) {
        mView.showLoadingView();
        mModel.requestDoInsReserve(requestParams);
    }

    @Override
    public void insRuleCheckBoxChanged(boolean isChecked) {
        // The rule button is shown only while the rules checkbox is ticked.
        if (isChecked) {
            mView.insRuleBtnVisibility(true);
        } else {
            mView.insRuleBtnVisibility(false);
        }
    }

    @Override
    public void getBankSignature(ReqBankSign bankSign) {
        mBankSign = bankSign;
        mModel.getBankSignature(bankSign);
    }


    @Override
    public void receivedFoInsReserve(RspFoInsReserve rspFoInsReserve) {
        mView.postRspFoInsReserve(rspFoInsReserve);
        mView.hideLoadingView();
        mView.setFoInsPassengerList(rspFoInsReserve.getPassengers());
    }

    @Override
    public void onPostError(Throwable t) {
        // Shared error path for reserve, book and credit requests: it clears the loading state and
        // shows the throwable's message.
        mView.hideLoadingView();
        mView.showToastError(t.getMessage());
    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onTokenExpired() {
        // Called by the model when the stored token has no expiry or has passed it; it asks the
        // model to authenticate again.
        mModel.newToken();
    }

    @Override
    public void onBankSignReceived(RspBankSign rspBankSign, String accessToken) {
        mView.onBankSignReceived(rspBankSign, accessToken);
    }

    @Override
    public void receivedFoInsBook(RspFoInsBook rspFoInsBook) {
        // The success flag is passed separately so the view can branch on it without unpacking the
        // response.
        mView.setupFoInsBook(rspFoInsBook, rspFoInsBook.getSuccess());
        mView.hideLoadingView();
    }

    @Override
    public void receivedDoInsReserve(RspDoInsReserve rspDoInsReserve) {
        mView.postRspDoInsReserve(rspDoInsReserve);
        mView.hideLoadingView();
        mView.setDoInsPassengerList(rspDoInsReserve.getPassengers());
    }

    @Override
    public void receivedDoInsBook(RspDoInsBook rspDoInsBook) {
        // The same pattern as the foreign booking: the success flag goes alongside the response,
        // then the loading view is hidden.
        mView.setupDoInsBook(rspDoInsBook, rspDoInsBook.getSuccess());
        mView.hideLoadingView();
    }

    @Override
    public void postSavedData(String adtSize, String chdSize, String infSize, String cipDate, String cipApiDate, String email, String countryCode, String mobile) {
        mView.postSaveData(adtSize, chdSize, infSize, cipDate, cipApiDate, email, countryCode, mobile);
    }

    @Override
    public void receivedCipBook(RspCipBook rspCipBook) {
        mView.setupCipBook(rspCipBook);
        mView.hideLoadingView();
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        mModel.getBankSignature(mBankSign);
    }

    @Override
    public void onError(Throwable t) {
        // The bank-signature callbacks from the model all hide the loading view. Unlike
        // onPostError, onError shows no message.
        mView.hideLoadingView();
    }

    @Override
    public void onComplete() {
        mView.hideLoadingView();
    }

    @Override
    public void onSubscribe() {
        mView.hideLoadingView();
    }

    @Override
    public void destroy() {
        mModel.destroy();
        mView = null;
    }

}
