/*
 * Screen operations the presenter drives: checking and reading the amount, showing loading and
 * error feedback, and opening the bank portal.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import ir.velvalor.varan.models.api.response.RspBankSign;

public interface ICreditView {
    void showLoadingView();

    void hideLoadingView();

    boolean checkField();

    void showErrorFillFieldToast();

    String getReqParams();

    void showErrorIncCreditView();

    void goToBankPortal(RspBankSign body, String token);
}
