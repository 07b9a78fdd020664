/*
 * Presenter contract: attach a view, request a token, cancel, destroy.
 */
package ir.velvalor.varan.base;

public interface IBasePresenter {
    void destroy();

    void attachView(IBaseView baseView);

    void newToken(String auth);

    void cancelRequest();
}
