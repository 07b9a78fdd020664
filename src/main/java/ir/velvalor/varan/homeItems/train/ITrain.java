/*
 * Declares four empty nested interfaces that name the view, presenter and model directions but
 * require no methods.
 */
package ir.velvalor.varan.homeItems.train;

public interface ITrain {

    interface PresenterToModel {

    }

    interface PresenterToView {

    }

    interface ViewToPresenter {

    }

    interface ModelToPresenter {

    }
}
