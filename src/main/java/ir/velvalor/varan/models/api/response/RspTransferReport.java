/*
 * Models a paged transfer report: page fields as strings, a total count and a list of Item
 * records. Item turns raw fields into display values, preferring the outbound leg and falling back
 * to the return leg, and formats price and payment type with app strings.
 */
package ir.velvalor.varan.models.api.response;

import android.content.Context;

import ir.velvalor.varan.R;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcel;

public class RspTransferReport {

    private String currentPage;
    private String lastPage;
    private String nextPageUrl;
    private String prevPageUrl;
    private String perPage;
    private int total;
    private List<Item> items;

    public RspTransferReport() {
    }

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Fields are package-private so the parcelable wrapper in this package can read and write them
     * directly.
     */
    @Parcel
    public static class Item {

        String penalty;
        int invoiceAmount;
        String passengerSex;
        String wentDestinationTransferName;
        String driverSex;
        String passengerGivenName;
        String returnDate;
        String returnDepartureTransferName;
        String cancelRequestDate;
        String driverEmail;
        String passengerSurName;
        String cancelRequest;
        String driverMobile;
        String wentDate;
        String wentDateIr;
        String userFullName;
        String returnDateIr;
        String tref;
        String invoiceDate;
        String transactionDate;
        String invoiceCode;
        String returnDestinationTransferName;
        String wentDepartureTransferName;
        String driverLastname;
        String driverName;
        int invoiceStatus;

        public Item() {
        }

        public String getName() {
            // Joins given name and surname with one space; a null part prints as "null".
            return passengerGivenName + " " + passengerSurName;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getDate() {
            // Uses the went value and falls back to the return value only when it is null; an
            // empty went string is still returned.
            return wentDateIr == null ? returnDateIr : wentDateIr;
        }

        public String getOrigin() {
            return wentDepartureTransferName == null ? returnDepartureTransferName : wentDepartureTransferName;
        }

        public String getDestination() {
            return wentDestinationTransferName == null ? returnDestinationTransferName : wentDestinationTransferName;
        }

        public String getPurchaseDate() {
            return transactionDate;
        }

        public String getBuyer() {
            return userFullName;
        }

        public String getPurchaseType(Context context) {
            // A null tref selects the credit string, and any other value selects the online
            // payment string.
            return context.getString(tref == null ? R.string.credit : R.string.online_payment);
        }

        public String getPrice(Context context) {
            // The amount goes through Utils.withSeparator as a decimal string, then a space and
            // the rial string follow.
            return Utils.withSeparator(invoiceAmount + "") + " " + context.getString(R.string.rial);
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getPenalty() {
            return penalty;
        }

        public boolean isCancelRequest() {
            // Boolean.parseBoolean is true only for "true" in any case, so "1" or "yes" count as
            // false.
            return cancelRequest != null && Boolean.parseBoolean(cancelRequest);
        }
    }
}
