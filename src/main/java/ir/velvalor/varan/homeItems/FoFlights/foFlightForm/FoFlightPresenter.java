/*
 * Relays each form event from the view straight back to a view method, with no logic of its own.
 * Clicks open an airport search or a date picker, and received airports and dates are handed back
 * for display. A search click asks the view to build the request, and the view then returns here
 * to trigger navigation to results. The model gets this presenter in the constructor, but the view
 * must call onAttachView before any event method, since mView starts null.
 */
package ir.velvalor.varan.homeItems.FoFlights.foFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

public class FoFlightPresenter implements IFoFlight.ViewToPresenter, IFoFlight.ModelToPresenter {

    private IFoFlight.PresenterToView  mView;

    private IFoFlight.PresenterToModel mModel;

    /**
     * Registers with the model at once, so the model can call back as soon as construction ends.
     */
    public FoFlightPresenter(IFoFlight.PresenterToModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IFoFlight.PresenterToView view) {
        mView = view;
    }

    @Override
    public void onOrigin_1_Clicked() {
        mView.searchOrigin1();
    }

    @Override
    public void onDestination_1_Clicked() {
        mView.searchDestination1();
    }

    @Override
    public void onDate_1_Clicked() {
        mView.openDatePicker1();
    }

    @Override
    public void onOrigin_1_Received(RspAirport airport) {
        mView.setOrigin1(airport);
    }

    @Override
    public void onDestination_1_Received(RspAirport airport) {
        mView.setDestination1(airport);
    }

    @Override
    public void onDate_1_Selected(int[] date) {
        mView.setOriginDate1(date);
    }

    @Override
    public void onOrigin_2_Clicked() {
        mView.searchOrigin2();
    }

    @Override
    public void onDestination_2_Clicked() {
        mView.searchDestination2();
    }

    @Override
    public void onDate_2_Clicked() {
        mView.openDatePicker2();
    }

    @Override
    public void onOrigin_2_Received(RspAirport airport) {
        mView.setOrigin2(airport);
    }

    @Override
    public void onDestination_2_Received(RspAirport airport) {
        mView.setDestination2(airport);
    }

    @Override
    public void onDate_2_Selected(int[] date) {
        mView.setOriginDate2(date);
    }

    /**
     * First half of a round trip: the view checks its fields and calls requestParamsCreated only
     * if every required one is filled.
     */
    @Override
    public void searchButtonClicked() {
        mView.createRequestParams();
    }

    @Override
    public void requestParamsCreated(ReqAvailabilityModel reqAvailabilityModel) {
        // Second half of the search round trip, reached only with a complete request.
        mView.gotoResultView(reqAvailabilityModel);
    }

}
