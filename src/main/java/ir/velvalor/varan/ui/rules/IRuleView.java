/*
 * Callbacks the rules screen receives from its presenter: one for each result type, plus
 * subscribe, complete, error and token-expired events. Baggage info alone arrives as the raw
 * Retrofit Response, so the view itself must check its status and read its body.
 */
package ir.velvalor.varan.ui.rules;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspBaggageInfo;
import ir.velvalor.varan.models.api.response.RspDFlightRule;
import ir.velvalor.varan.models.api.response.RspFDetail;
import ir.velvalor.varan.models.api.response.RspFRule;

import java.util.List;

import retrofit2.Response;

public interface IRuleView extends IBaseView {

    void onFlightDetailReceived(RspFDetail fDetail);

    void onFlightRulesReceived(List<RspFRule> fRules);

    void onDFlightRulesReceived(RspDFlightRule dFRule);

    void onBaggageInfoReceived(Response<RspBaggageInfo> response);

    void onSubscribe();

    void onComplete();

    void onError(Throwable throwable);

    void onTokenExpired();
}
