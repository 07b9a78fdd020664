/*
 * Implements ITokenPresenter by passing the authorization string, together with a fixed URL
 * string, straight to VelvalorApi.authenticate. It returns that Observable to the caller as it is,
 * without subscribing or scheduling it here.
 */
package ir.velvalor.varan.base.token;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.models.api.response.RspToken;

public class TokenPresenter implements ITokenPresenter {


    private VelvalorApi velvalorApi;
    private CompositeDisposable disposable;


    public TokenPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi=velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public Observable<RspToken> newToken(String authorization) {
        return velvalorApi.authenticate(authorization, "https://booking.example");

    }
}
