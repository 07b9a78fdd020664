/*
 * Callbacks a hotel-list screen receives over the life of a request: subscription, raw JSON
 * response, error, token expiry and completion.
 */
package ir.velvalor.varan.ui.main.hotel;

import com.google.gson.JsonElement;

import ir.velvalor.varan.base.IBaseView;

import retrofit2.Response;

public interface IHotelView extends IBaseView {
    void onComplete();

    void onSubscribe();

    void onError(Throwable e);

    void onTokenExpired();

    void onHotelListReceived(Response<JsonElement> response);
}
