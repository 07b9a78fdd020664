/*
 * Relays between the flight search form's view and model and keeps no form state of its own. The
 * constructor registers itself with the model at once, but onAttachView must run before any other
 * handler, since each one forwards straight to mView. A search goes searchButtonClicked, then
 * view.createRequestParams, then requestParamsCreated, then view.gotoResultView, so the view
 * builds the request and this class only passes it back.
 */
package ir.velvalor.varan.homeItems.flights.DoFlights.doFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

import saman.zamani.persiandate.PersianDate;

public class DoFlightPresenter implements IDoFlight.ModelToPresenter, IDoFlight.ViewToPresenter {
    private IDoFlight.PresenterToView mView;
    private IDoFlight.PresenterToModel mModel;


    public DoFlightPresenter(IDoFlight.PresenterToModel presenterToModel) {
        mModel = presenterToModel;
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IDoFlight.PresenterToView presenterToView) {
        mView =presenterToView;
    }

    @Override
    public void onOriginClicked() {
        mView.searchOrigin();
    }

    @Override
    public void onDestinationClicked() {
        mView.searchDestination();
    }

    @Override
    public void onDateClicked() {
        mView.openDatePicker();
    }

    @Override
    public void onOriginReceived(RspAirport rspAirport) {
        mView.setOrigin(rspAirport);
    }

    @Override
    public void onDestinationReceived(RspAirport rspAirport) {
        mView.setDestination(rspAirport);
    }

    @Override
    public void onDateSelected(PersianDate persianDate) {
        mView.setOriginDate(persianDate);
    }

    @Override
    public void searchButtonClicked() {
        // The view checks the fields and calls requestParamsCreated only when all are filled.
        mView.createRequestParams();

    }

    @Override
    public void requestParamsCreated(ReqAvailabilityModel model) {
        mView.gotoResultView(model);
    }
}
