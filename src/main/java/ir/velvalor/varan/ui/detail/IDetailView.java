/*
 * Callbacks the detail screen implements to hear of a request's start, error, completion or
 * expired token, and to receive flight detail JSON or foreign hotel rooms.
 */
package ir.velvalor.varan.ui.detail;

import com.google.gson.JsonElement;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;

public interface IDetailView extends IBaseView {

    void onTokenExpired();

    void onSubscribe();

    void onError(Throwable throwable);

    void onComplete();

    void onFlightDetailReceived(JsonElement element);

    void onHotelRoomsReceived(RspForeignHotelSearch rspForeignHotelSearch);
}
