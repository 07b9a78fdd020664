/*
 * Contract for the purchase screen's presenter. Each method starts one backend request with the
 * caller's token, and results arrive asynchronously through callbacks rather than as return
 * values.
 */
package ir.velvalor.varan.ui.buy;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.ui.buy.fragments.FragmentForm;

public interface IBuyPresenter extends IBasePresenter{


    /**
     * Both bank-data methods take the same ReqFBankData body type.
     */
    void getDFlightBankData(ReqFBankData body, String token);

    void getFlightBankData(ReqFBankData body, String token);

    void hotelPreBook(ReqHotelPreBook body, String token);

    void transferPreBook(ReqTransferPreBook body, String token);

    void getBankSignature(ReqBankSign body, String token);

    void getCredit(String token);

    void getBaggageInfo(ReqBaggageInfo body, String token);

    /**
     * Reports to the given receiver rather than the attached view.
     */
    void searchAirline(String token, String code, FragmentForm.AirlineResultReceiver airlineResultReceiver);
}
