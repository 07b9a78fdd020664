/*
 * Maps the domestic insurance prebook reply through Gson: an invoice in the RspCipReserve.Invoice
 * shape and a list of passengers. Passenger extends RspFoInsReserve.Passenger, so each entry gets
 * all of those string fields plus national_id, because Gson also fills inherited fields.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of domestic-insurance/prebook; like RspFoInsReserve, with national_id per passenger.
 */
public class RspDoInsReserve {

    @SerializedName("invoice")
    @Expose
    private RspCipReserve.Invoice invoice;
    @SerializedName("passengers")
    @Expose
    private List<Passenger> passengers;

    public RspCipReserve.Invoice getInvoice() {
        return invoice;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public static class Passenger extends RspFoInsReserve.Passenger {
        @SerializedName("national_id")
        @Expose
        private String nationalId;

        public String getNationalId() {
            return nationalId;
        }
    }
}
