/*
 * Maps the reply of an insurance booking: a success flag and a result holding the booked
 * passengers. Each passenger has a Persian given name and surname, an invoice date, an eticketno
 * and an invoice code, all kept as strings. RspDoInsBook extends this class, so the domestic reply
 * parses with the same nested Result and Passenger.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RspFoInsBook {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * success is a Boolean, so it is null when the reply omits the key, and a check such as if
     * (getSuccess()) would then throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("passengers")
        @Expose
        private List<Passenger> passengers;

        public List<Passenger> getPassengers() {
            return passengers;
        }

        public static class Passenger {
            @SerializedName("given_name_fa")
            @Expose
            private String givenNameFa;
            @SerializedName("sur_name_fa")
            @Expose
            private String surNameFa;
            /**
             * invoiceDate is kept exactly as the reply sends it; nothing here parses it into a
             * date.
             */
            @SerializedName("invoice_date")
            @Expose
            private String invoiceDate;
            @SerializedName("eticketno")
            @Expose
            private String eticketno;
            @SerializedName("invoice_code")
            @Expose
            private String invoiceCode;

            public String getGivenNameFa() {
                return givenNameFa;
            }

            public String getSurNameFa() {
                return surNameFa;
            }

            public String getInvoiceDate() {
                return invoiceDate;
            }

            public String getEticketno() {
                return eticketno;
            }

            public String getInvoiceCode() {
                return invoiceCode;
            }
        }
    }
}
