/*
 * Callbacks the main screen implements on top of IBaseView: a signal that the token expired, plus
 * delivery of core and credit responses.
 */
package ir.velvalor.varan.ui.main;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspCore;
import ir.velvalor.varan.models.api.response.RspCredit;

public interface IMainView extends IBaseView {
  void onTokenExpired();

  void onCoreReceived(RspCore response);

  void onCreditReceived(RspCredit response);
}
