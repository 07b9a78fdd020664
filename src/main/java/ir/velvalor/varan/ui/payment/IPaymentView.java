/*
 * Callbacks the payment screen receives: one result method for each request type. It also has the
 * lifecycle callbacks onSubscribe, onComplete and onError, and onTokenExpired for a session that
 * has run out.
 */
package ir.velvalor.varan.ui.payment;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspCreditCharge;
import ir.velvalor.varan.models.api.response.RspDFChangeStatus;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspFChangeStatus;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;
import ir.velvalor.varan.models.api.response.RspHotelBook;
import ir.velvalor.varan.models.api.response.RspTransferBook;

import retrofit2.Response;

public interface IPaymentView extends IBaseView {
    void onTransferBooked(RspTransferBook rspTransferBook);

    void onHotelBooked(RspHotelBook rspHotelBook);

    void onSubscribe();

    void onComplete();

    void onError(Throwable e);

    void onTokenExpired();


    /**
     * Both change-status callbacks get the whole Retrofit Response, not only its body, so the view
     * can read the status code and headers.
     */
    void onFlightChangeStatusReceived(Response<RspFChangeStatus> response);

    void receivedDoInsBook(RspDoInsBook rspDoInsBook);

    void receivedFoInsBook(RspFoInsBook rspFoInsBook);

    void receivedCipBook(RspCipBook rspCipBook);

    void receivedFoInsPdf(RspFoInsPdf rspFoInsPdf);

    void onDFlightChangeStatusReceived(Response<RspDFChangeStatus> response);

    void receivedRspCreditCharge(RspCreditCharge rspCreditCharge);
}
