package ir.velvalor.varan.models.api.response;

import java.util.List;

/**
 * When you call Core Service, it will return some essential data
 * such as, airport codes, airport names, cities.
 */
public class RspCore {

    private String date;
    private boolean success, error;
    private String responsetime;
    /**
     * Country entries from the core response; null if the field was missing from the payload.
     */
    private List<RspCoreCountry> item;

    public List<RspCoreCountry> getItem() {
        return item;
    }


}
