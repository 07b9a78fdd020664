/*
 * View callback contract that receives the token response.
 */
package ir.velvalor.varan.base;

import ir.velvalor.varan.models.api.response.RspToken;

public interface IBaseView {
    void onTokenReceived(RspToken token);

}
