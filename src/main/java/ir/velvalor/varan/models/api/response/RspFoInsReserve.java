/*
 * Maps the insurance prebook reply through Gson: an invoice in the RspCipReserve.Invoice shape and
 * a list of passengers. Each passenger has Persian names, a birth date, a national code, a visa
 * type, a passport number and an amount. RspDoInsReserve.Passenger extends this Passenger to add
 * national_id, so any field added here also appears in the domestic reply.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of insurance/prebook. Every passenger field is a String because it goes to setText.
 */
public class RspFoInsReserve {

    /**
     * The invoice reuses the lounge invoice class, so its amount is an Integer, while each
     * passenger's amount here is a String.
     */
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

    public static class Passenger {
        @SerializedName("given_name_fa")
        @Expose
        private String givenNameFa;
        @SerializedName("sur_name_fa")
        @Expose
        private String surNameFa;
        @SerializedName("birth_date")
        @Expose
        private String birthDate;
        @SerializedName("national_code")
        @Expose
        private String nationalCode;
        @SerializedName("visa_type")
        @Expose
        private String visaType;
        @SerializedName("passport_number")
        @Expose
        private String passportNumber;
        /**
         * Any arithmetic on amount, such as summing passenger amounts, needs the string parsed
         * first, and parsing fails on a null or non-numeric value.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        public String getGivenNameFa() {
            return givenNameFa;
        }

        public String getSurNameFa() {
            return surNameFa;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getNationalCode() {
            return nationalCode;
        }

        public String getVisaType() {
            return visaType;
        }

        public String getPassportNumber() {
            return passportNumber;
        }

        public String getAmount() {
            return amount;
        }
    }
}
