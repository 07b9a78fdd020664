/*
 * Runs the auth network calls on the io scheduler and delivers each result on the main thread. It
 * stores the sign-in, sign-up and activity views that attach to it. authenticate replies to the
 * view passed in, while the other calls reply to whichever stored view they target. Every
 * subscription goes into one CompositeDisposable, so destroy or cancelRequest stops the pending
 * callbacks. signUp checks the token's expiry locally before calling the API, and it turns a
 * failed reply's JSON error body into a list of message strings.
 */
package ir.velvalor.varan.ui.auth;

import com.auth0.android.jwt.JWT;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspSignUp;
import ir.velvalor.varan.ui.auth.signin.ISignInView;
import ir.velvalor.varan.ui.auth.signup.ISignUpView;
import ir.velvalor.varan.utils.Const;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The view fields start out null. Each call below reaches only the view it targets, so that view
 * must be attached before the call is made.
 */
public class AuthPresenter extends BasePresenter implements IAuthPresenter {

    private VelvalorApi velvalorApi;
    /**
     * Cleared rather than disposed, so requests can still be added after cancelRequest.
     */
    private CompositeDisposable disposable;

    private ISignInView iSignInView;
    private ISignUpView iSignUpView;
    private IAuthView iAuthView;

    public AuthPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // The first matching interface wins, and each call fills at most one field. A view that
        // matches none of them is ignored.
        if (iBaseView instanceof ISignInView)
            iSignInView = (ISignInView) iBaseView;
        else if (iBaseView instanceof ISignUpView)
            iSignUpView = (ISignUpView) iBaseView;
        else if (iBaseView instanceof IAuthView)
            iAuthView = (IAuthView) iBaseView;
    }

    @Override
    public void authenticate(IBaseView view, String auth) {
        // Success goes to whatever view was passed in. Errors reach only a sign-in or sign-up
        // view, and other views get no error callback. Only a sign-in view is told when the
        // request starts.
        disposable.add(
                velvalorApi.authenticate(auth, Const.ORIGIN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::onTokenReceived
                                , throwable -> {
                                    if (view instanceof ISignInView)
                                        ((ISignInView) view).onSignInError(throwable);
                                    else if (view instanceof ISignUpView)
                                        ((ISignUpView) view).onSignUpError(throwable);
                                }
                                , () -> {
                                }
                                , disposable -> {
                                    if (view instanceof ISignInView)
                                        ((ISignInView) view).onSignInStart();
                                }
                        )
        );
    }

    @Override
    public void getUserInfo(String token) {
        // Both outcomes go to iAuthView, so the activity must be attached first.
        disposable.add(
                velvalorApi.getUserInfo(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                userInfo -> iAuthView.onUserInfoReceived(userInfo)
                                , throwable -> iAuthView.onError(throwable)
                        )
        );
    }

    @Override
    public void signUp(ReqUserApi request, String token) {
        // Same expiry rule as MainPresenter: no expiry claim counts as expired.
        Date date = new JWT(token).getExpiresAt();
        // Example: a token that expired one second ago, or one without an "exp" claim, calls
        // onTokenExpired and sends no request.
        if (date == null || date.getTime() < System.currentTimeMillis())
            iSignUpView.onTokenExpired();
        else
            disposable.add(
                    velvalorApi.signUp(request, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> {
                                        // A 2xx reply is still treated as a failure when its body
                                        // is missing or isSignedUp() is false. In that case the
                                        // error body is parsed for messages.
                                        if (response.isSuccessful() && response.body() != null && response.body().isSignedUp())
                                            iSignUpView.onSuccessfullySignedUp();
                                        else
                                            iSignUpView.onSignUpError(errorsOf(response));
                                    }
                                    , throwable -> iSignUpView.onSignUpError(throwable)
                                    , () -> {
                                    }
                                    , disposable -> iSignUpView.onSignUpStart()
                            )
            );
    }

    // Every string found in the JSON error body, or the HTTP message when there is none.
    private List<String> errorsOf(Response<RspSignUp> response) {
        // On failure the list holds just the HTTP message. This covers a missing error body,
        // unreadable JSON or any other exception thrown while reading it.
        List<String> messages = new ArrayList<>();
        try {
            collectStrings(new JsonParser().parse(response.errorBody().string()), messages);
        } catch (Exception e) {
            messages.add(response.message());
        }
        return messages;
    }

    private void collectStrings(JsonElement json, List<String> messages) {
        // Walks the parsed tree and keeps only string leaves. Example:
        // {"mobile":["taken"],"code":7,"email":"bad"} gives ["taken","bad"], because the number is
        // skipped.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString())
            messages.add(json.getAsString());
        else if (json.isJsonArray())
            for (JsonElement element : json.getAsJsonArray())
                collectStrings(element, messages);
        else if (json.isJsonObject())
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
                collectStrings(entry.getValue(), messages);
    }

    @Override
    public void newSignUpToken(String auth) {
        // Same request as newToken, but the result goes to the sign-up view so it can retry the
        // sign-up.
        disposable.add(
                velvalorApi.authenticate(auth, Const.ORIGIN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> iSignUpView.onSignUpTokenReceived(rspToken)
                                , throwable -> iSignUpView.onSignUpError(throwable)
                        )
        );
    }

    @Override
    public void newToken(String auth) {
        disposable.add(
                velvalorApi.authenticate(auth, Const.ORIGIN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> iAuthView.onTokenReceived(rspToken)
                                , throwable -> iAuthView.onError(throwable)
                        )
        );
    }

    @Override
    public void destroy() {
        // Disposing pending work first means no callback can arrive while the view fields are
        // being nulled.
        disposable.clear();
        iSignInView = null;
        iSignUpView = null;
        iAuthView = null;
    }

    @Override
    public void cancelRequest() {
        disposable.clear();
    }
}
