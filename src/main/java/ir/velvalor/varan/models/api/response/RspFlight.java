/*
 * Flight search response: it reports success only when success is set and error is clear, and it
 * returns items ordered by fee.
 */
package ir.velvalor.varan.models.api.response;

import ir.velvalor.varan.utils.Utils;

import java.util.Collections;
import java.util.List;

public class RspFlight {
    private String date;
    private boolean success;
    private boolean error;
    private RspAdditional additional;
    private List<RspFlightAvailability> items;

    public boolean isSuccess() {
        return success && !error;
    }

    /**
     * Sorts the stored list in place, ascending by Utils.getFilterFee(item, false), on every call
     * before returning it.
     */
    public List<RspFlightAvailability> getItems() {
        Collections.sort(items, (o1, o2) -> Long.valueOf(Utils.getFilterFee(o1, false))
                .compareTo(Long.valueOf(Utils.getFilterFee(o2, false))));
        return items;
    }
}
