/*
 * Models one page of an insurance report response and its Item rows, both mapped from JSON through
 * Gson's @SerializedName keys. Both classes are Parcelable, so a page can be passed between
 * Android components. The outer class holds paging data plus a list of rows. writeToParcel writes
 * the paging fields and then the list, and the Parcel constructor reads them back in exactly that
 * order; each Item does the same for its own twenty-four fields. Any field added or removed must
 * be mirrored, in the same position, in the matching constructor and writeToParcel.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RspDoInsReport implements Parcelable {

    /**
     * Stored exactly as received; nothing here follows or checks the URL.
     */
    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;
    /**
     * Typed as Object, so it keeps whatever runtime type Gson chose for the JSON value, and that
     * object is what gets parcelled.
     */
    @SerializedName("prevPageUrl")
    @Expose
    private Object prevPageUrl;
    /**
     * The total arrives as a string, unlike the Integer page fields, so callers must parse it
     * before doing arithmetic with it.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Boxed Integer that stays null when the key is absent, so unboxing it without a check throws
     * NullPointerException; the same holds for perPage and lastPage.
     */
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    /**
     * Together with currentPage, this shows how many pages remain: with currentPage 2 and lastPage
     * 5, three pages follow.
     */
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;
    /**
     * Starts as null and stays null when the JSON has no items key; only the Parcel constructor is
     * certain to leave a non-null list.
     */
    @SerializedName("items")
    @Expose
    private java.util.List<RspDoInsReport.Item> items = null;

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    /**
     * Returns an Object, so callers must check its type before use; it is not guaranteed to be a
     * String.
     */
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

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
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

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * in this object.
     */
    public List<RspDoInsReport.Item> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference directly.
     */
    public void setItems(List<RspDoInsReport.Item> items) {
        this.items = items;
    }

    /**
     * One report row. String fields cover passenger, invoice and price data. The five Object-typed
     * fields keep whatever value type Gson produced.
     */
    public static class Item implements Parcelable {

        @SerializedName("passengerId")
        @Expose
        private String passengerId;
        @SerializedName("invoiceId")
        @Expose
        private String invoiceId;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("givenName")
        @Expose
        private String givenName;
        @SerializedName("surName")
        @Expose
        private String surName;
        @SerializedName("birthDate")
        @Expose
        private String birthDate;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("insCode")
        @Expose
        private String insCode;
        @SerializedName("invoiceCode")
        @Expose
        private String invoiceCode;
        @SerializedName("invoiceDate")
        @Expose
        private String invoiceDate;
        /**
         * Like penalty, cancelDate, subsystemName and cancelRequestDate, this may be null, a
         * string, a number or a nested structure, and it is read back from a Parcel without a
         * cast.
         */
        @SerializedName("tref")
        @Expose
        private Object tref;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("basePrice")
        @Expose
        private String basePrice;
        @SerializedName("tax")
        @Expose
        private String tax;
        @SerializedName("commission")
        @Expose
        private String commission;
        @SerializedName("passengerStatus")
        @Expose
        private String passengerStatus;
        @SerializedName("passportNo")
        @Expose
        private String passportNo;
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("priceId")
        @Expose
        private String priceId;
        @SerializedName("penalty")
        @Expose
        private Object penalty;
        @SerializedName("cancelDate")
        @Expose
        private Object cancelDate;
        @SerializedName("subsystemName")
        @Expose
        private Object subsystemName;
        @SerializedName("cancelRequestDate")
        @Expose
        private Object cancelRequestDate;
        /**
         * Dates in this row are plain strings; nothing here parses them or checks their format.
         */
        @SerializedName("transactionDate")
        @Expose
        private String transactionDate;

        /**
         * Restores a row by reading values in the order writeToParcel writes them. Swapping two
         * reads would fail silently when both fields are strings; for example, givenName could end
         * up in invoiceId.
         */
        protected Item(Parcel in) {
            passengerId = (String) in.readValue(String.class.getClassLoader());
            invoiceId = (String) in.readValue(String.class.getClassLoader());
            title = (String) in.readValue(String.class.getClassLoader());
            givenName = (String) in.readValue(String.class.getClassLoader());
            surName = (String) in.readValue(String.class.getClassLoader());
            birthDate = (String) in.readValue(String.class.getClassLoader());
            amount = (String) in.readValue(String.class.getClassLoader());
            insCode = (String) in.readValue(String.class.getClassLoader());
            invoiceCode = (String) in.readValue(String.class.getClassLoader());
            invoiceDate = (String) in.readValue(String.class.getClassLoader());
            // No cast is needed because the field is Object, so any type that readValue returns is
            // accepted.
            tref = in.readValue(Object.class.getClassLoader());
            duration = (String) in.readValue(String.class.getClassLoader());
            basePrice = (String) in.readValue(String.class.getClassLoader());
            tax = (String) in.readValue(String.class.getClassLoader());
            commission = (String) in.readValue(String.class.getClassLoader());
            passengerStatus = (String) in.readValue(String.class.getClassLoader());
            passportNo = (String) in.readValue(String.class.getClassLoader());
            fullName = (String) in.readValue(String.class.getClassLoader());
            priceId = (String) in.readValue(String.class.getClassLoader());
            penalty = in.readValue(Object.class.getClassLoader());
            cancelDate = in.readValue(Object.class.getClassLoader());
            subsystemName = in.readValue(Object.class.getClassLoader());
            cancelRequestDate = in.readValue(Object.class.getClassLoader());
            transactionDate = (String) in.readValue(String.class.getClassLoader());
        }

        /**
         * Leaves every field null until setters fill them.
         */
        public Item() {
        }

        public String getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public String getSurName() {
            return surName;
        }

        public void setSurName(String surName) {
            this.surName = surName;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInsCode() {
            return insCode;
        }

        public void setInsCode(String insCode) {
            this.insCode = insCode;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public Object getTref() {
            return tref;
        }

        public void setTref(Object tref) {
            this.tref = tref;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getPassengerStatus() {
            return passengerStatus;
        }

        public void setPassengerStatus(String passengerStatus) {
            this.passengerStatus = passengerStatus;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public void setPassportNo(String passportNo) {
            this.passportNo = passportNo;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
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

        public Object getSubsystemName() {
            return subsystemName;
        }

        public void setSubsystemName(Object subsystemName) {
            this.subsystemName = subsystemName;
        }

        public Object getCancelRequestDate() {
            return cancelRequestDate;
        }

        public void setCancelRequestDate(Object cancelRequestDate) {
            this.cancelRequestDate = cancelRequestDate;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twenty-four fields with writeValue, which stores a type tag with each value,
         * so nulls and Object-typed values survive the round trip. The order here is the contract
         * that the Parcel constructor reads against.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(passengerId);
            dest.writeValue(invoiceId);
            dest.writeValue(title);
            dest.writeValue(givenName);
            dest.writeValue(surName);
            dest.writeValue(birthDate);
            dest.writeValue(amount);
            dest.writeValue(insCode);
            dest.writeValue(invoiceCode);
            dest.writeValue(invoiceDate);
            dest.writeValue(tref);
            dest.writeValue(duration);
            dest.writeValue(basePrice);
            dest.writeValue(tax);
            dest.writeValue(commission);
            dest.writeValue(passengerStatus);
            dest.writeValue(passportNo);
            dest.writeValue(fullName);
            dest.writeValue(priceId);
            dest.writeValue(penalty);
            dest.writeValue(cancelDate);
            dest.writeValue(subsystemName);
            dest.writeValue(cancelRequestDate);
            dest.writeValue(transactionDate);
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild rows, including the
         * rows stored inside the outer class's items list.
         */
        public static final Parcelable.Creator<RspDoInsReport.Item> CREATOR = new Parcelable.Creator<RspDoInsReport.Item>() {
            @Override
            public RspDoInsReport.Item createFromParcel(Parcel in) {
                return new RspDoInsReport.Item(in);
            }

            @Override
            public RspDoInsReport.Item[] newArray(int size) {
                return new RspDoInsReport.Item[size];
            }
        };
    }

    /**
     * Leaves every field null, including items.
     */
    public RspDoInsReport() {
    }

    /**
     * Reads the six paging fields in write order, then fills a newly created list, so items is
     * never null after a Parcel round trip.
     */
    protected RspDoInsReport(Parcel in) {
        nextPageUrl = (String) in.readValue(String.class.getClassLoader());
        prevPageUrl = in.readValue(Object.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list
        this.items = new ArrayList<>();
        // Fills the list with the elements that writeList stored, rebuilding each one from its
        // parcelled form.
        in.readList(this.items, RspFoInsReport.Item.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor: the paging fields come first and items comes last, and the
     * two must stay aligned.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(nextPageUrl);
        dest.writeValue(prevPageUrl);
        dest.writeValue(total);
        dest.writeValue(currentPage);
        dest.writeValue(perPage);
        dest.writeValue(lastPage);
        // writeList sends each row through writeValue, which parcels an Item using its own
        // writeToParcel.
        dest.writeList(items);
    }

    /**
     * Entry point that Android uses to rebuild a report page from a Parcel.
     */
    public static final Parcelable.Creator<RspDoInsReport> CREATOR = new Parcelable.Creator<RspDoInsReport>() {
        @Override
        public RspDoInsReport createFromParcel(Parcel source) {
            return new RspDoInsReport(source);
        }

        @Override
        public RspDoInsReport[] newArray(int size) {
            return new RspDoInsReport[size];
        }
    };
}
