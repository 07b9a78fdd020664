/*
 * Payment-screen presenter operations. Each one books or queries one service (transfer, domestic
 * and foreign insurance, hotel, CIP, flight change status, insurance PDF, credit charge) from a
 * request model and a source string. The results come back through the matching IPaymentView
 * callbacks.
 */
package ir.velvalor.varan.ui.payment;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCreditCharge;
import ir.velvalor.varan.models.api.request.ReqDFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqHotelBook;
import ir.velvalor.varan.models.api.request.ReqTransferBook;

public interface IPaymentPresenter extends IBasePresenter {
    void transferBook(ReqTransferBook request, String Source);

    void DoInsBook(ReqDoInsBook request, String Source);

    void hotelBook(ReqHotelBook reqHotelBook, String source);

    void getFlightChangeStatus(ReqFChangeStatus reqDFChangeStatus, String source);

    void CipBook(ReqCipBook reqCipBook, String source);

    void getDFlightChangeStatus(ReqDFChangeStatus reqDFChangeStatus, String source);

    void FoInsBook(ReqFoInsBook reqFoInsBook, String source);

    void onClickFoInsGetPdf(ReqFoInsPdf reqFoInsPdf, String source);

    /**
     * Unlike the other methods, source comes first here and the request second.
     */
    void CreditCharge(String source, ReqCreditCharge addCredit);
}
