/*
 * Groups the four contracts of the password-change screen: presenter calls into the activity, user
 * events sent to the presenter, network and storage calls to the model, and asynchronous results
 * sent back to the presenter. The attach methods take the concrete view and presenter classes, not
 * these interfaces.
 */
package ir.velvalor.varan.homeItems.cip.changePass;

import ir.velvalor.varan.models.api.request.ReqChangePass;
import ir.velvalor.varan.models.api.response.RspChangePass;

public interface IChangePass {
    interface PresenterToView{
        void showLoadingView();
        void hideLoadingView();
        boolean checkField();
        /**
         * Returns nothing; the view answers by building the request and passing it to
         * postReqParams.
         */
        void getReqParams();
        void showFillAllFieldError();
        void showSuccessView();
        void goToHomeView();
        void showErrorView();
        void showResultMessage();
    }
    interface ViewToPresenter{
        void onAttachView(ChangPassView changPassView);
        void onCreateView();
        void onClickChangePassBtn();
        void postReqParams(ReqChangePass reqChangePass);
    }
    interface PresenterToModel{
        void onAttachPresenter(ChangePassPresenter changePassPresenter);
        void callChangePass(ReqChangePass reqChangePass);
        void saveNewAuth(String password);
        void getNewToken();
    }
    interface ModelToPresenter{
        void errorChangePass();
        void getRspChangePass(RspChangePass result);
        void getToken(String token);
        void errorGetNewToken();
    }
}
