/*
 * Delivers the chosen star ratings and whether to show only available hotels.
 */
package ir.velvalor.varan.ui.main.interfaces;

import java.util.ArrayList;

public interface OnApplyFilterOnHotelListener {
    void onHotelFilterChanged(ArrayList<Integer> selectedStars
                        , boolean showAvailableHotelsOnly );
}
