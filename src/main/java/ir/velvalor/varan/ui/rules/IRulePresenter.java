/*
 * Presenter contract for the rules screen, with one request per data set: flight detail, flight
 * rules (taken as a list of requests), DFlight rules and baggage info. Each request is sent along
 * with a token string.
 */
package ir.velvalor.varan.ui.rules;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFRule;

import java.util.List;

public interface IRulePresenter extends IBasePresenter {
    void getFlightDetail(ReqFDetail reqFDetail, String token);
    void getFlightRules(List<ReqFRule> reqFRules, String token);
    void getDFlightRules(ReqDFRule reqDFRule, String token);
    void getBaggageInfo(ReqBaggageInfo reqBaggageInfo, String token);
}
