/*
 * Sends rule, baggage and flight-detail requests through VelvalorApi and passes each result to an
 * attached IRuleView. Each request method first decodes the JWT it is given. A token with no
 * expiry, or with an expiry in the past, gets onTokenExpired instead of a request. Requests run on
 * the io scheduler and deliver on the Android main thread. Every subscription goes into one
 * CompositeDisposable that cancelRequest and destroy clear, and newToken fetches a replacement
 * token through the same pipeline.
 */
package ir.velvalor.varan.ui.rules;

import com.auth0.android.jwt.JWT;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFRule;
import ir.velvalor.varan.models.api.response.RspFRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RulePresenter extends BasePresenter implements IRulePresenter {
    /**
     * Set by attachView with a cast, so any view passed there must implement IRuleView; destroy
     * sets it back to null.
     */
    private IRuleView view;
    /**
     * Collects every subscription made here; clear() disposes them but leaves the container
     * usable, so requests can start again after cancelRequest.
     */
    private CompositeDisposable disposable;
    private
    VelvalorApi velvalorApi;

    public RulePresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView view) {
        this.view = (IRuleView) view;
    }

    @Override
    public void getBaggageInfo(ReqBaggageInfo baggageInfo, String token) {
        // The token is decoded locally only to read its exp claim; getExpiresAt gives null when
        // the claim is absent, and the check below treats that as expired.
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        // A token whose expiry equals the current millisecond still counts as valid because the
        // test is >=; the view then gets onSubscribe first, then the result, then onComplete or
        // onError, all on the main thread.
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(
                    velvalorApi.getBaggageInfo(baggageInfo, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    res -> view.onBaggageInfoReceived(res),
                                    error -> view.onError(error),
                                    () -> view.onComplete(),
                                    disposable -> view.onSubscribe()
                            )
            );
        else {
            // The view is null before attachView or after destroy, and this guard keeps the
            // expired-token report from going to no view.
            if (view != null)
                view.onTokenExpired();
        }
    }

    @Override
    public void getFlightRules(List<ReqFRule> reqFRules, String token) {
        // Same expiry check as getBaggageInfo, but the source is the combined observable, so the
        // view receives one list holding a rule per request rather than separate responses.
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(
                    getZippedObservable(reqFRules, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rules -> view.onFlightRulesReceived(rules),
                                    error -> view.onError(error),
                                    () -> view.onComplete(),
                                    disposable -> view.onSubscribe()
                            )
            );
        else {
            if (view != null)
                view.onTokenExpired();
        }
    }

    // Requests are ordered adult, child, infant; each response gets its request's passenger type
    private Observable<List<RspFRule>> getZippedObservable(List<ReqFRule> reqFRules, String token) {
        // The list size picks how many parallel requests are made, from one to three; each
        // response has its own request's passenger type written into it, so every rule in the
        // emitted list carries the type of the request that produced it.
        switch (reqFRules.size()) {
            case 1:
                // A single request needs no zip; switchMap turns the response into a one-element
                // list, and fromArray with that one list emits the list itself as a single item.
                Observable<List<RspFRule>> adtObservale =
                        velvalorApi.getFlightRules(reqFRules.get(0), token)
                                .switchMap(rule -> {
                                    List<RspFRule> rules = new ArrayList<>();
                                    rule.setPassenger_type(reqFRules.get(0).getPassenger_type());
                                    rules.add(rule);
                                    return Observable.fromArray(rules);
                                });
                return adtObservale;
            case 2:
                // zip waits until both requests have emitted and pairs their first emissions, so
                // the list is [first request's rule, second request's rule]; an error from either
                // request ends the combined stream with that error.
                Observable<List<RspFRule>> adtChdObservale =
                        Observable.zip(
                                velvalorApi.getFlightRules(reqFRules.get(0), token),
                                velvalorApi.getFlightRules(reqFRules.get(1), token),
                                (adtRule, chdRule) -> {
                                    List<RspFRule> flightRules = new ArrayList<>();
                                    adtRule.setPassenger_type(reqFRules.get(0).getPassenger_type());
                                    flightRules.add(adtRule);
                                    chdRule.setPassenger_type(reqFRules.get(1).getPassenger_type());
                                    flightRules.add(chdRule);

                                    return flightRules;
                                });

                return adtChdObservale;
            case 3:
                // With three sources nothing is emitted until all three responses arrive, so the
                // slowest request decides when the view gets the list.
                Observable<List<RspFRule>> adtChdInfObservalable =
                        Observable.zip(
                                velvalorApi.getFlightRules(reqFRules.get(0), token),
                                velvalorApi.getFlightRules(reqFRules.get(1), token),
                                velvalorApi.getFlightRules(reqFRules.get(2), token),
                                (adtRule, chdRule, infRule) -> {
                                    List<RspFRule> flightRules = new ArrayList<>();

                                    adtRule.setPassenger_type(reqFRules.get(0).getPassenger_type());
                                    flightRules.add(adtRule);

                                    chdRule.setPassenger_type(reqFRules.get(1).getPassenger_type());
                                    flightRules.add(chdRule);

                                    infRule.setPassenger_type(reqFRules.get(2).getPassenger_type());
                                    flightRules.add(infRule);

                                    return flightRules;
                                });

                return adtChdInfObservalable;
            default:
                return null;
        }
    }

    @Override
    public void getFlightDetail(ReqFDetail reqFDetail, String token) {
        // Flight details use the same token check and callback order as getBaggageInfo, with the
        // response going to onFlightDetailReceived.
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(
                    velvalorApi.getFlightDetail(reqFDetail, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    fDetail -> view.onFlightDetailReceived(fDetail),
                                    error -> view.onError(error),
                                    () -> view.onComplete(),
                                    disposable -> view.onSubscribe()
                            )
            );
        else {
            if (view != null)
                view.onTokenExpired();
        }
    }

    @Override
    public void getDFlightRules(ReqDFRule reqDFRule, String token) {
        // Domestic rules take a single ReqDFRule, so unlike getFlightRules no zipping is needed
        // and the response goes straight to onDFlightRulesReceived.
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(
                    velvalorApi.getDFlightRules(reqDFRule, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    dFlightRules -> view.onDFlightRulesReceived(dFlightRules),
                                    error -> view.onError(error),
                                    () -> view.onComplete(),
                                    disposable -> view.onSubscribe()
                            )
            );
        else {
            if (view != null)
                view.onTokenExpired();
        }
    }

    @Override
    public void destroy() {
        // Clearing before dropping the view disposes pending requests, so none of their callbacks
        // runs after the view reference is gone.
        disposable.clear();

        view = null;
    }

    @Override
    public void cancelRequest() {
        // Unlike destroy, the view stays attached, so a later request on this presenter still
        // reports to the same view.
        disposable.clear();
    }

    @Override
    public void newToken(String refreshToken) {
        // Refresh runs with no expiry check; failures are printed and passed to the view.
        disposable.add(
                velvalorApi.authenticate(refreshToken, "https://airline-portal.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                newTokenRsp -> view.onTokenReceived(newTokenRsp),
                                error -> {
                                    // Completion and subscription are ignored for a refresh, so
                                    // the view gets no onSubscribe or onComplete here; only
                                    // onTokenReceived or onError reach it.
                                    error.printStackTrace();
                                    view.onError(error);
                                },
                                () -> {
                                },
                                disposable -> {
                                }
                        )
        );
    }
}
