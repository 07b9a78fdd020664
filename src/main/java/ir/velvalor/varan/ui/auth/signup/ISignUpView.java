/*
 * Callbacks from the sign-up presenter: start, success, two error forms (message list or
 * Throwable), token expiry, and arrival of a replacement sign-up token.
 */
package ir.velvalor.varan.ui.auth.signup;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspToken;

import java.util.List;

public interface ISignUpView extends IBaseView {

	void onSuccessfullySignedUp();

	void onSignUpError(List<String> message);

	void onSignUpError(Throwable error);

	void onSignUpStart();

	/**
	 * Delivers the replacement token requested after onTokenExpired.
	 */
	void onSignUpTokenReceived(RspToken token);

	void onTokenExpired();
}
