/*
 * Groups four empty nested interfaces, one for each direction between model, presenter and view.
 */
package ir.velvalor.varan.homeItems.bus;

public interface IBus {

    interface ModelToPresenter{}


    interface PresenterToModel{}


    interface PresenterToView{}


    interface ViewToPresenter{}


}
