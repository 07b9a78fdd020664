/*
 * Delivers a whole flight filter in one call: the range seekbar itself, the chosen owner and other
 * airlines, and the selected departure and arrival times for both the outbound and the return
 * legs.
 */
package ir.velvalor.varan.ui.main.interfaces;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import ir.velvalor.varan.models.Airline;

import java.util.ArrayList;

public interface OnApplyFilterListener {
    void onFilterChanged(CrystalRangeSeekbar rangeSeekbar,
                         ArrayList<Airline> selectedOwnerAirlines,
                         ArrayList<Airline> selectedOtherAirlines,
                         ArrayList<Integer> selectedDepartureTimes,
                         ArrayList<Integer> selectedArrivalTimes,
                         ArrayList<Integer> selectedReturnDepartureTimes,
                         ArrayList<Integer> selectedReturnArrivalTimes);
}
