/*
 * Presenter contract for tracking an order by invoice code, mobile and token.
 */
package ir.velvalor.varan.ui.track;

import ir.velvalor.varan.base.IBasePresenter;

public interface ITrackPresenter extends IBasePresenter {
    void trackOrder(String invoiceCode, String mobile, String token);
}
