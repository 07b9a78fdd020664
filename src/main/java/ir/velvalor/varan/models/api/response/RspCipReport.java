/*
 * Holds one page of CIP report results as Gson parses it: the item list, paging counters, and next
 * and previous page links. The class and its Item are Serializable, and each has its own fixed
 * serialVersionUID so stored or passed instances stay compatible when fields change. Getters and
 * setters only read and store references, with no copying or checking. Item is a non-static inner
 * class, so each Item is tied to an enclosing report instance.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RspCipReport  implements Serializable {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    /**
     * currentPage and total are kept as text while perPage and lastPage are Integers. Comparing
     * the text values as strings puts "10" before "9", so parse them before doing any numeric
     * work.
     */
    @SerializedName("currentPage")
    @Expose
    private String currentPage;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;

    /**
     * A fixed serialVersionUID keeps old serialized reports readable after fields are added, and
     * any new field is left at its default.
     */
    private static final long serialVersionUID = -5053978812843571987L;
    /**
     * Declared as Object, these take whatever Gson produces, such as null, a String, or a Double
     * for a number. Java serialization of the report then depends on that runtime value being
     * Serializable.
     */
    @SerializedName("nextPageUrl")
    @Expose
    private Object nextPageUrl;
    @SerializedName("prevPageUrl")
    @Expose
    private Object prevPageUrl;

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }



    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
    /**
     * Because Item is not static, serializing an Item also writes the RspCipReport that encloses
     * it.
     */
    public class Item  implements Serializable {

        @SerializedName("invoiceAmount")
        @Expose
        private String invoiceAmount;
        @SerializedName("invoiceType")
        @Expose
        private String invoiceType;
        @SerializedName("flightNumber")
        @Expose
        private String flightNumber;
        @SerializedName("cipName")
        @Expose
        private String cipName;
        @SerializedName("orgId")
        @Expose
        private String orgId;
        @SerializedName("providerId")
        @Expose
        private String providerId;
        /**
         * These Object-typed fields hold whatever JSON value Gson finds, often null, so callers
         * check the runtime type before casting.
         */
        @SerializedName("cancelRequestDate")
        @Expose
        private Object cancelRequestDate;
        @SerializedName("orgReserveCode")
        @Expose
        private Object orgReserveCode;
        @SerializedName("orgReserveUser")
        @Expose
        private Object orgReserveUser;
        @SerializedName("orgReserveDate")
        @Expose
        private Object orgReserveDate;
        @SerializedName("transactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("userFullName")
        @Expose
        private String userFullName;
        @SerializedName("userPhoneNumber")
        @Expose
        private String userPhoneNumber;
        @SerializedName("invoiceMobile")
        @Expose
        private String invoiceMobile;

        /**
         * Item has its own fixed serialVersionUID, separate from the report's, so the two classes
         * can change independently.
         */
        private static final long serialVersionUID = -5490440170799505861L;
        @SerializedName("passengerGivenName")
        @Expose
        private String passengerGivenName;
        @SerializedName("passengerSurName")
        @Expose
        private String passengerSurName;
        @SerializedName("passengerId")
        @Expose
        private String passengerId;
        @SerializedName("passengerSex")
        @Expose
        private String passengerSex;
        /**
         * penalty, tref and cancelDate are also Object-typed, and each holds null when the key is
         * missing or its JSON value is null.
         */
        @SerializedName("penalty")
        @Expose
        private Object penalty;
        @SerializedName("tref")
        @Expose
        private Object tref;
        @SerializedName("cancelDate")
        @Expose
        private Object cancelDate;
        /**
         * attendances, transfers and pets are Strings, so a count sent as a JSON number is held as
         * its text.
         */
        @SerializedName("attendances")
        @Expose
        private String attendances;
        @SerializedName("transfers")
        @Expose
        private String transfers;
        @SerializedName("pets")
        @Expose
        private String pets;
        @SerializedName("invoiceCode")
        @Expose
        private String invoiceCode;
        @SerializedName("invoiceStatus")
        @Expose
        private String invoiceStatus;
        @SerializedName("invoiceDate")
        @Expose
        private String invoiceDate;

        /**
         * Every accessor in Item returns or stores the field's reference unchanged.
         */
        public String getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public String getPassengerGivenName() {
            return passengerGivenName;
        }

        public void setPassengerGivenName(String passengerGivenName) {
            this.passengerGivenName = passengerGivenName;
        }

        public String getPassengerSurName() {
            return passengerSurName;
        }

        public void setPassengerSurName(String passengerSurName) {
            this.passengerSurName = passengerSurName;
        }

        public String getPassengerSex() {
            return passengerSex;
        }

        public void setPassengerSex(String passengerSex) {
            this.passengerSex = passengerSex;
        }

        public Object getPenalty() {
            return penalty;
        }

        public void setPenalty(Object penalty) {
            this.penalty = penalty;
        }

        public Object getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(Object cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getAttendances() {
            return attendances;
        }

        public void setAttendances(String attendances) {
            this.attendances = attendances;
        }

        public String getTransfers() {
            return transfers;
        }

        public void setTransfers(String transfers) {
            this.transfers = transfers;
        }

        public String getPets() {
            return pets;
        }

        public void setPets(String pets) {
            this.pets = pets;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public Object getTref() {
            return tref;
        }

        public void setTref(Object tref) {
            this.tref = tref;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getCipName() {
            return cipName;
        }

        public void setCipName(String cipName) {
            this.cipName = cipName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getProviderId() {
            return providerId;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public Object getCancelRequestDate() {
            return cancelRequestDate;
        }

        public void setCancelRequestDate(Object cancelRequestDate) {
            this.cancelRequestDate = cancelRequestDate;
        }

        public Object getOrgReserveCode() {
            return orgReserveCode;
        }

        public void setOrgReserveCode(Object orgReserveCode) {
            this.orgReserveCode = orgReserveCode;
        }

        public Object getOrgReserveUser() {
            return orgReserveUser;
        }

        public void setOrgReserveUser(Object orgReserveUser) {
            this.orgReserveUser = orgReserveUser;
        }

        public Object getOrgReserveDate() {
            return orgReserveDate;
        }

        public void setOrgReserveDate(Object orgReserveDate) {
            this.orgReserveDate = orgReserveDate;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getInvoiceMobile() {
            return invoiceMobile;
        }

        public void setInvoiceMobile(String invoiceMobile) {
            this.invoiceMobile = invoiceMobile;
        }

    }
}
