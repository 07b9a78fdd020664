/*
 * Model work for the presenter: send the credit request, request a bank sign from its reply, and
 * store the session id.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import ir.velvalor.varan.models.api.response.RspIncCredit;

public interface ICreditModel {
    void attachPresenter(ICreaditPresenter mPresenter);

    void callCreditService(String req_params);

    void callSignBank(RspIncCredit body);

    void saveSessionId(String sessionId);
}
