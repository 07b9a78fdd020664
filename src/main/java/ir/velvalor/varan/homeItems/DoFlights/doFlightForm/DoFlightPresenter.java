/*
 * Passes flight form events between the view and the model. Each view event is forwarded to a
 * matching view method, such as opening the date picker or showing a chosen airport. A search
 * takes two steps: the presenter asks the view to build request parameters, and the view hands
 * them back so the presenter can open the results. onAttachView must run before any event arrives,
 * because every handler calls the view.
 */
package ir.velvalor.varan.homeItems.DoFlights.doFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

import saman.zamani.persiandate.PersianDate;

public class DoFlightPresenter implements IDoFlight.ModelToPresenter, IDoFlight.ViewToPresenter {

    private IDoFlight.PresenterToView mView;
    private IDoFlight.PresenterToModel mModel;

    public DoFlightPresenter(IDoFlight.PresenterToModel model) {
        this.mModel = model;
        // The presenter registers itself with the model during construction, so the model can call
        // back as soon as it exists.
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IDoFlight.PresenterToView view) {
        this.mView = view;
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
    public void onOriginReceived(RspAirport originAirport) {
        mView.setOrigin(originAirport);
    }

    @Override
    public void onDestinationReceived(RspAirport destinationAirport) {
        mView.setDestination(destinationAirport);
    }

    @Override
    public void onDateSelected(PersianDate persianDate) {
        mView.setOriginDate(persianDate);
    }

    @Override
    public void searchButtonClicked() {
        // The view builds the parameters and is expected to pass them back through
        // requestParamsCreated.
        mView.createRequestParams();
    }

    @Override
    public void requestParamsCreated(ReqAvailabilityModel model) {
        mView.gotoResultView(model);
    }

}
