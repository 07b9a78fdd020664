/*
 * Declares a single call that turns an authorization string into an Observable of RspToken.
 */
package ir.velvalor.varan.base.token;

import io.reactivex.Observable;

import ir.velvalor.varan.models.api.response.RspToken;

public interface ITokenPresenter {
    Observable<RspToken> newToken(String authorization);
}
