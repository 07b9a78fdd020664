/*
 * Presenter for ReportActivity's paged flight, hotel, and transfer reports, with domestic
 * variants. It also serves the ticket calls that take an ITicketView, so flight detail, rules, and
 * refreshed tokens reach FragmentTicket's callbacks.
 */
package ir.velvalor.varan.ui.report;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqFDetail;

public interface IReportPresenter extends IBasePresenter {

    void getFlightsReport(int page,String token);
    void getHotelReport(int page,String token);
    void getTransferReport(int page,String token);
    /**
     * The view argument receives onFlightDetailReceived, onFlightDetailError, or onTokenExpired.
     */
    void getFlightDetail(ReqFDetail request,String token, ITicketView view);
    void newTokenForTicketView(String token, ITicketView view);

    void refundTicket(int id,String token,String authToken);
    void getDFlightsReport(int page,String token);
    void getDHotelReport(int page,String token);
    /**
     * Takes a mobile string instead of a token, unlike the other calls here.
     */
    void getDFlightRules(String mobile, ReqDFRule rule, ITicketView ticketView);

}
