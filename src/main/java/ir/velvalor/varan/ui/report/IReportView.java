/*
 * Callbacks through which the report presenter drives the report screen: a start signal, one
 * result per report kind, a ticket refund result, then completion, an error, or an expired token
 * that the view must renew.
 */
package ir.velvalor.varan.ui.report;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspFlightDReport;
import ir.velvalor.varan.models.api.response.RspFlightReport;
import ir.velvalor.varan.models.api.response.RspHotelReport;
import ir.velvalor.varan.models.api.response.RspTicketRefund;
import ir.velvalor.varan.models.api.response.RspTransferReport;

public interface IReportView extends IBaseView {
    void onSubscribe();

    void onFlightsReportReceived(RspFlightReport response);

    void onTicketRefunded(RspTicketRefund response);

    void onError(Throwable e);

    void onComplete();

    void onTokenExpired();

    void onDFlightsReportReceived(RspFlightDReport response);

    void onHotelReportReceived(RspHotelReport response);

    void onTransferReportReceived(RspTransferReport response);
}
