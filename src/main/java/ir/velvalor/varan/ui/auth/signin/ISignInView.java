/*
 * Callbacks through which the sign-in presenter reports start, success and failure to its view.
 */
package ir.velvalor.varan.ui.auth.signin;

import ir.velvalor.varan.base.IBaseView;

public interface ISignInView extends IBaseView {

	void onSuccessfullySignedIn();

	void onSignInStart();

	void onSignInError(Throwable error);

}
