/*
 * Callbacks for the increase-credit screen. The activity attaches itself and forwards button
 * clicks here, and the model reports each request's result and its subscribe, complete and error
 * events through these methods.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspIncCredit;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface ICreaditPresenter {
    void attachView(IncCreditView mView);

    void createView();

    void getUserInfo(RspUserInfo body);

    void onClickIncCreditBtn();

    void getRspIncCredit(RspIncCredit body);

    void getRspBankSign(RspBankSign body, String token);

    void onPostSubscribe();

    void onPostComplete();

    void onPostError(Throwable e);

    void onErrorSign(Throwable e);

    void onCompleteSign();

    void onSubscribeSign();
}
