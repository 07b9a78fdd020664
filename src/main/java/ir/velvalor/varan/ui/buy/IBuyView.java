/*
 * Callbacks through which a purchase presenter hands results, errors and request lifecycle events
 * back to the screen.
 */
package ir.velvalor.varan.ui.buy;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspBaggageInfo;
import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspFBankData;
import ir.velvalor.varan.models.api.response.RspHotelPreBook;
import ir.velvalor.varan.models.api.response.RspTransferPreBook;

import retrofit2.Response;

public interface IBuyView extends IBaseView{

    void OnIran(RspCoreCountry loc);

    void onBankSignReceived(RspBankSign sign);

    void onTransferPreBooked(RspTransferPreBook data);

    void onHotelPreBooked(RspHotelPreBook data);

    /**
     * onSubscribe marks the start of a request. Under Rx rules, onComplete follows only a request
     * that did not fail; after an error only onError arrives.
     */
    void onSubscribe();

    void onComplete();

    void onError(Throwable throwable);

    /**
     * Called without any network request when the presenter finds the token expired locally.
     */
    void onTokenExpired();

    void onBankDataReceived(RspFBankData data);

    void onCreditReceived(RspCredit data);

    /**
     * Receives the whole Retrofit Response, so the view can read the HTTP status and headers as
     * well as the body.
     */
    void onBaggageInfoReceived(Response<RspBaggageInfo> data);
}
