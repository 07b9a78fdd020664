/*
 * Lets a list ask whether a flight availability result is pinned, and pin or unpin it.
 */
package ir.velvalor.varan.ui.main.interfaces;

import ir.velvalor.varan.models.api.response.RspFlightAvailability;

public interface FlightPinListener {
    boolean isPin(RspFlightAvailability flight);

    void onPin(RspFlightAvailability flight);

    void onUnPin(RspFlightAvailability flight);
}
