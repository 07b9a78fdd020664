/*
 * Callbacks a ticket view gets for domestic flight rules, flight detail as raw JSON or its
 * failure, and an expired token.
 */
package ir.velvalor.varan.ui.report;

import com.google.gson.JsonElement;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspDFlightRule;

public interface ITicketView extends IBaseView {
    void onDFlightRulesReceived(RspDFlightRule response);

    void onFlightDetailReceived(JsonElement response);

    void onFlightDetailError(Throwable response);

    void onTokenExpired();
}
