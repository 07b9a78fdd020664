/*
 * Callbacks a presenter uses to report a domestic flight request's start, result, error,
 * completion and token expiry.
 */
package ir.velvalor.varan.ui.main.dflights;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspDomesticFlight;

public interface IDFlightView extends IBaseView {

    void onDfReceived(RspDomesticFlight domesticFlight);

    void onDfError(Throwable e);

    void onDfComplete();

    void onDfSubscribe();

    void onTokenExpired();
}
