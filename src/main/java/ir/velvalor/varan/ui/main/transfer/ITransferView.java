/*
 * Declares the callbacks a presenter uses to drive the transfer search screen through loading,
 * results, route selection, title changes, errors and token expiry.
 */
package ir.velvalor.varan.ui.main.transfer;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspSearchRoute;

import java.util.ArrayList;

public interface ITransferView extends IBaseView {

    void onSubscribe ();

    void onComplete ();

    void onDataReceived (RspSearchRoute rspSearchRoute);

    void onSelectRoutes (String sessionId, ArrayList<RspSearchRoute.RouteItem.Route> routeArrayList);

    void setupTitle (boolean isWent, int size);

    void onError (Throwable e);

    void onTokenExpired ();
}
