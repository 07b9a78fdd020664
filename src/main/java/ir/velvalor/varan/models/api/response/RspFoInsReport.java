/*
 * Holds one page of a paginated report: Gson fills the page fields and the list of Item rows from
 * the JSON keys named in @SerializedName, and both the page and each row can be flattened into an
 * Android Parcel and rebuilt from it. The page's writeToParcel writes its six scalar fields with
 * writeValue and then the rows with writeList, which writes each Item through its own
 * writeToParcel. The Parcel constructors read everything back in exactly the write order. CREATOR
 * on each class is the entry point the framework uses to rebuild them, so any field added to one
 * side must be added at the same position on the other.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RspFoInsReport implements Parcelable{

    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: null, a string, a number or a
     * map. The parcel read further down must then find a class loader for that runtime type.
     */
    @SerializedName("prevPageUrl")
    @Expose
    private Object prevPageUrl;
    /**
     * The count arrives as a string rather than a number, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;
    /**
     * Starts as null and stays null when the JSON has no "items" key, so callers of getItems must
     * handle null as well as an empty list.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    /**
     * Used by the Android framework to rebuild a page from a Parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public final static Creator<RspFoInsReport> CREATOR = new Creator<RspFoInsReport>() {


        @SuppressWarnings({
                "unchecked"
        })
        public RspFoInsReport createFromParcel(Parcel in) {
            return new RspFoInsReport(in);
        }

        public RspFoInsReport[] newArray(int size) {
            return (new RspFoInsReport[size]);
        }

    };

    /**
     * Reads fields strictly in the order writeToParcel wrote them: nextPageUrl, prevPageUrl,
     * total, currentPage, perPage, lastPage, then items. Swapping two reads would put one field's
     * value in another or fail the String and Integer casts.
     */
    protected RspFoInsReport(Parcel in) {
        this.nextPageUrl = ((String) in.readValue((String.class.getClassLoader())));
        // The Object class loader is the boot loader, which can resolve platform types such as
        // String or Map but not app classes, so prevPageUrl can only come back if its runtime type
        // is a platform type.
        this.prevPageUrl = in.readValue(Object.class.getClassLoader());
        this.total = ((String) in.readValue((String.class.getClassLoader())));
        this.currentPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.perPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readArrayList always yields an ArrayList, whatever List type was stored before writing,
        // and each element is rebuilt through Item.CREATOR using the Item class loader.
        this.items = in.readArrayList((Item.class.getClassLoader()));
    }

    /**
     * No-argument constructor that Gson and other callers use; every field starts as null.
     */
    public RspFoInsReport() {
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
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
     * Returns the stored list itself, so changes made by the caller also change this page.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * writeValue writes a type tag before each value, which lets null fields pass through and come
     * back as null on read. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(nextPageUrl);
        dest.writeValue(prevPageUrl);
        dest.writeValue(total);
        dest.writeValue(currentPage);
        dest.writeValue(perPage);
        dest.writeValue(lastPage);
        // Each Item is written through its own writeToParcel, after the six page fields, matching
        // the last read in the Parcel constructor.
        dest.writeList(items);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * One report row. Its twenty-four fields are kept as strings or raw Objects exactly as
     * received, so amounts, prices and dates are not parsed here.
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
        /**
         * The monetary fields amount, basePrice, tax and commission are strings, so summing or
         * comparing them needs parsing first.
         */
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
         * tref, penalty, cancelDate, subsystemName and cancelRequestDate are typed as Object, so
         * Gson stores whatever JSON value arrives, and getters hand back that raw value.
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
        @SerializedName("transactionDate")
        @Expose
        private String transactionDate;
        /**
         * Rebuilds a row from a Parcel through the protected Parcel constructor; the page's
         * readArrayList reaches rows through this field.
         */
        public final static Creator<Item> CREATOR = new Creator<Item>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            public Item[] newArray(int size) {
                return (new Item[size]);
            }

        };

        /**
         * Field order here must match writeToParcel below one for one. For example, reading tax
         * before basePrice would silently swap the two values, because both are strings and
         * neither cast would fail.
         */
        protected Item(Parcel in) {
            this.passengerId = ((String) in.readValue((String.class.getClassLoader())));
            this.invoiceId = ((String) in.readValue((String.class.getClassLoader())));
            this.title = ((String) in.readValue((String.class.getClassLoader())));
            this.givenName = ((String) in.readValue((String.class.getClassLoader())));
            this.surName = ((String) in.readValue((String.class.getClassLoader())));
            this.birthDate = ((String) in.readValue((String.class.getClassLoader())));
            this.amount = ((String) in.readValue((String.class.getClassLoader())));
            this.insCode = ((String) in.readValue((String.class.getClassLoader())));
            this.invoiceCode = ((String) in.readValue((String.class.getClassLoader())));
            this.invoiceDate = ((String) in.readValue((String.class.getClassLoader())));
            // The five Object fields are read with the boot class loader, so only platform types
            // such as String, Number or Map can be restored for them.
            this.tref = in.readValue(Object.class.getClassLoader());
            this.duration = ((String) in.readValue((String.class.getClassLoader())));
            this.basePrice = ((String) in.readValue((String.class.getClassLoader())));
            this.tax = ((String) in.readValue((String.class.getClassLoader())));
            this.commission = ((String) in.readValue((String.class.getClassLoader())));
            this.passengerStatus = ((String) in.readValue((String.class.getClassLoader())));
            this.passportNo = ((String) in.readValue((String.class.getClassLoader())));
            this.fullName = ((String) in.readValue((String.class.getClassLoader())));
            this.priceId = ((String) in.readValue((String.class.getClassLoader())));
            this.penalty = in.readValue(Object.class.getClassLoader());
            this.cancelDate = in.readValue(Object.class.getClassLoader());
            this.subsystemName = in.readValue(Object.class.getClassLoader());
            this.cancelRequestDate = in.readValue(Object.class.getClassLoader());
            this.transactionDate = ((String) in.readValue((String.class.getClassLoader())));
        }

        /**
         * No-argument constructor that Gson needs to create rows; every field starts as null.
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
         * Writes the twenty-four fields with writeValue in the same order the Parcel constructor
         * reads them, so null fields survive the round trip.
         */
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
         * Returns 0 because no field holds a file descriptor.
         */
        public int describeContents() {
            return 0;
        }

    }
}
