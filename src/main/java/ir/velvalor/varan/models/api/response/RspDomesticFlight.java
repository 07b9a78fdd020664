/*
 * Holds a domestic flight response: a date, status flags and the flight items. isSuccess requires
 * success to be set and error to be clear.
 */
package ir.velvalor.varan.models.api.response;

public class RspDomesticFlight {

    private String date;
    private boolean success;
    private boolean error;
    private RspDomesticFlightItems items;

    public boolean isSuccess() {
        return success&&!error;
    }


    public RspDomesticFlightItems getItems() {
        return items;
    }

}
