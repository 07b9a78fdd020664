/*
 * Maps the lounge booking reply that Gson parses: a success flag, plus a result holding the user's
 * name, the invoice, the passenger list and an invoice mobile. The invoice and passenger types are
 * reused from RspCipReserve, so a change to those classes also changes how this reply is parsed.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RspCipBook {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * success is a Boolean, not a boolean, so a reply without the key gives null, and unboxing it
     * directly would throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("user")
        @Expose
        private User user;
        @SerializedName("invoice")
        @Expose
        private RspCipReserve.Invoice invoice;
        /**
         * RspCipReserve.Passenger declares no fields, so each JSON passenger becomes an empty
         * object and only the size of this list carries information.
         */
        @SerializedName("passengers")
        @Expose
        private List<RspCipReserve.Passenger> passengers;
        @SerializedName("invoice_mobile")
        @Expose
        private String invoiceMobile;

        public User getUser() {
            return user;
        }

        public RspCipReserve.Invoice getInvoice() {
            return invoice;
        }

        public List<RspCipReserve.Passenger> getPassengers() {
            return passengers;
        }

        public String getInvoiceMobile() {
            return invoiceMobile;
        }

        /**
         * Only the first and last name are mapped; Gson ignores any other keys the user object
         * carries.
         */
        public static class User {
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("lastname")
            @Expose
            private String lastname;

            public String getName() {
                return name;
            }

            public String getLastname() {
                return lastname;
            }
        }
    }
}
