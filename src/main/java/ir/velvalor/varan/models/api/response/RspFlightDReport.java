/*
 * Models one page of a flight report response: paging values plus a list of Item records, each a
 * flat set of flight, passenger and payment values kept mostly as strings. Only items and total
 * have getters. Item carries @Parcel, so RspFlightDReport$Item$$Parcelable writes and reads its
 * fields, and its getters build display strings such as a name label, a departure line and a
 * summed price.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

public class RspFlightDReport {

    private String nextPageUrl;
    private String currentPage;
    private int total;
    private String prevPageUrl;
    private String perPage;
    private String lastPage;
    private List<Item> items;

    /**
     * Returns the stored list itself, not a copy, so changes to it change this response.
     */
    public List<RspFlightDReport.Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    @Parcel
    public static class Item {
        String code;
        String address;
        String mobile;
        String title;
        String fullName;
        String subSystem;
        String destiAirportName;
        String deptAirportName;
        String givenName;
        String type;
        String deptDateJalali;
        String airlineNameFa;
        String priceClass;
        String deptTime;
        String tref;
        String recommendationId;
        String destiCityAbb;
        String email;
        String birthDate;
        String arrivalDayWeekJalali;
        String quantityChd;
        String date;
        String airlineNameEn;
        String combinationId;
        String arrivalDate;
        String pure;
        String arrivalDateJalali;
        String quantityAdt;
        String passportExpireDate;
        String passengerId;
        String elapsedTime;
        String customerAdt;
        String customerChd;
        String iataCode;
        String original;
        String agencyName;
        String homeland;
        String passportNo;
        String arrivalTime;
        String quantityInf;
        String originCityAbb;
        String deptDate;
        String lastname;
        String userId;
        String customerInf;
        String invoiceId;
        String surName;
        String issuanceDate;
        String flightType;
        String deptDayWeekJalali;
        String cancelingPenalty;
        String deptPartTime;
        String airlineAbb;
        String transactionDate;
        String airplaneName;
        String deptDayWeekGregorian;
        String nationality;
        String relationId;
        String originCity;
        String flightNo;
        String name;
        String nationalId;
        String eticketno;
        String directId;
        /**
         * The only field that is not a String; it defaults to 0 when unset, and the wrapper
         * parcels it with writeInt and readInt.
         */
        int passengerStatus;
        String totalTax;
        String issuanceTime;
        /**
         * final is a Java keyword, so Gson maps the JSON key final to this field under another
         * name.
         */
        @SerializedName("final")
        String finalAmount;
        String totalAmount;
        String referenceId;
        String destiCity;



        public String getName() {
            // Joins four fields into one label, e.g. title "Mr", surName "Doe", givenName "Alex",
            // type "ADT" give "Mr Doe / Alex ADT"; a null part shows as the text null.
            return title + " " + surName + " / " + givenName + " " + type;
        }

        public String getAirlineNameEn() {
            return airlineNameEn;
        }

        public String getAirlineNameFa() {
            return airlineNameFa;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getDate() {
            return date;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getIssuanceDate() {
            return issuanceDate;
        }

        public String getTref() {
            return tref;
        }

        public String getPrice() {
            // Parses totalAmount and totalTax as ints and returns their sum as text, e.g. "1200"
            // and "300" give "1500". Integer.parseInt throws NumberFormatException if either value
            // is null, blank, has a decimal point or is outside int range, so both must hold whole
            // numbers.
            return "" + (Integer.parseInt(totalAmount) + Integer.parseInt(totalTax));
        }

        public int getPassengerStatus() {
            return passengerStatus;
        }

        public String getCancelingPenalty() {
            return cancelingPenalty;
        }

        public String getPassengerId() {
            return passengerId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getFlightType() {
            return flightType;
        }

        public String getNationalId() {
            return nationalId;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalTax() {
            return totalTax;
        }

        public String getIataCode() {
            return iataCode;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getOriginCity() {
            return originCity;
        }

        public String getDestiCity() {
            return destiCity;
        }

        public String getElapsedTime() {
            return elapsedTime;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getAddress() {
            return address;
        }

        public String getSubSystem() {
            return subSystem;
        }

        public String getType() {
            return type;
        }

        public String getFullDate() {
            // Builds two lines, e.g. deptDayWeekGregorian "A", deptTime "B", deptDayWeekJalali "C"
            // give "A, B\nC"; a null part prints as null.
            return  deptDayWeekGregorian + ", " + deptTime + "\n" + deptDayWeekJalali;
        }

        public String getPriceClass() {
            return priceClass;
        }
    }

}
