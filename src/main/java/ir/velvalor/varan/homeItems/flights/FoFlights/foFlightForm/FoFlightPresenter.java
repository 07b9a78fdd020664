/*
 * Relays the flight form's user events between the view and itself. Each click or result the view
 * reports is turned straight into a call back on the view, which opens a screen, fills a field or
 * builds the request. The presenter keeps no form state of its own, so all field values live in
 * the view. onAttachView must run before any event arrives, because every handler uses mView.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.foFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

public class FoFlightPresenter implements IFoFlight.ViewToPresenter, IFoFlight.ModelToPresenter {

    private IFoFlight.PresenterToView mView;
    private IFoFlight.PresenterToModel mModel;

    /**
     * Registers itself with the model right away, so the model can reach this presenter through
     * ModelToPresenter as soon as it is built.
     */
    public FoFlightPresenter(IFoFlight.PresenterToModel model) {
        this.mModel = model;
        this.mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IFoFlight.PresenterToView iView) {
        this.mView = iView;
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
    public void onOrigin_1_Received(RspAirport model) {
        mView.setOrigin1(model);
    }

    @Override
    public void onDestination_1_Received(RspAirport model) {
        mView.setDestination1(model);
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
    public void onOrigin_2_Received(RspAirport model) {
        mView.setOrigin2(model);
    }

    @Override
    public void onDestination_2_Received(RspAirport model) {
        mView.setDestination2(model);
    }

    @Override
    public void onDate_2_Selected(int[] date) {
        mView.setOriginDate2(date);
    }

    /**
     * Search is a two-step round trip. The view builds the request in createRequestParams and
     * hands it back through requestParamsCreated, which then sends the view to the results.
     */
    @Override
    public void searchButtonClicked() {
        // User clicked on search button
        mView.createRequestParams();
    }

    @Override
    public void requestParamsCreated(ReqAvailabilityModel model) {
        mView.gotoResultView(model);
    }

}
