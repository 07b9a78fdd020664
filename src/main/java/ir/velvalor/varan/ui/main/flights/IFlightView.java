/*
 * Callbacks for a view extending IBaseView: an RspFlight response, completion, an error, token
 * expiry and subscription start.
 */
package ir.velvalor.varan.ui.main.flights;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspFlight;

public interface IFlightView extends IBaseView {
    void onFReceived(RspFlight response);

    void onFComplete();

    void onFError(Throwable e);

    void onTokenExpired();

    void onFSubscribe();
}
