/*
 * Lets a list ask whether a departure result is pinned, and pin or unpin it.
 */
package ir.velvalor.varan.ui.main.interfaces;

import ir.velvalor.varan.models.api.response.RspDeparture;

public interface DFlightPinListener {
    boolean isPin(RspDeparture flight);

    void onPin(RspDeparture flight);

    void onUnPin(RspDeparture flight);
}
