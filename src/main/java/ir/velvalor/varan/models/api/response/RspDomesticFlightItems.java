/*
 * Builds a sorted departure list: unavailable flights get zero counts, the list is ordered by
 * adult fee, and flights with a zero customer count are rotated to the end.
 */
package ir.velvalor.varan.models.api.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RspDomesticFlightItems {

    private List<RspDeparture> departure;

    public List<RspDeparture> getDeparture() {
        List<RspDeparture> list = new ArrayList<>();
        for (RspDeparture value : departure) {
            // A flight with no main adult count or no capacity has both counts set to zero; this
            // changes the original departure objects. A null departure list throws
            // NullPointerException.
            if (value.getMainAdt() == 0 || value.getCapacity() == 0) {
                value.setCustomerAdt(0);
                value.setMainAdt(0);
            }
            list.add(value);
        }

        Collections.sort(list, (left, right) -> Long.valueOf(left.getFee_adt(false))
                .compareTo(Long.valueOf(right.getFee_adt(false))));
        // move unavailable flights to the end of the list
        for (int moved = 0; moved < list.size() && list.get(0).getCustomerAdt() == 0; moved++) {
            // Example: sorted [100 unavailable, 200 unavailable, 300] becomes [300, 100, 200]. The
            // size bound stops the loop when every flight is unavailable.
            list.add(list.get(0));
            list.remove(0);
        }
        return list;
    }

}
