/*
 * Groups four nested interfaces, one for each view, presenter and model direction, all empty.
 */
package ir.velvalor.varan.buy;

public interface IBuy {
    interface ViewToPresenter {
    }

    interface PresenterToModel {

    }

    interface ModelToPresenter {
    }

    interface PresenterToView {
    }
}
