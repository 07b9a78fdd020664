/*
 * Holds one page of hotel report rows as Gson fills it, with a total and paging fields kept as
 * strings. Each Item builds its display text from raw fields: guest name, buyer, purchase type and
 * a formatted price. Item carries @Parcel so the wrapper class in this package can parcel it field
 * by field.
 */
package ir.velvalor.varan.models.api.response;

import android.content.Context;

import ir.velvalor.varan.R;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcel;

public class RspHotelReport {

    private int total;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
    public int getTotal() {
        return total;
    }

    private String currentPage;
    private String prevPageUrl;
    private String lastPage;
    private String perPage;

    private String nextPageUrl;

    /**
     * Fields are package-private with no setters, so the wrapper class in this package reads and
     * writes them directly.
     */
    @Parcel
    public static class Item {
        String date;
        int amount;
        String code;
        String surName;
        String givenName;
        String surNameFa;
        String tref;
        String checkInDateIr;
        String givenNameFa;
        String type;
        String birthDate;
        String checkInDate;
        String lastname;
        String checkOutDate;
        String checkOutDateIr;
        String voucherNumber;
        String name;


        /**
         * Uses the Persian names only when both are present; otherwise it joins the Latin names,
         * which show as "null" if missing.
         */
        public String getName() {
            return (givenNameFa == null || surNameFa == null ? (givenName + " " + surName) : (givenNameFa + " " + surNameFa));
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getCheckInDateIr() {
            return checkInDateIr;
        }

        public String getCheckOutDateIr() {
            return checkOutDateIr;
        }

        public String getBuyer() {
            return (name + " " + lastname);
        }
        public String getVoucherNumber() {
            return voucherNumber;
        }

        /**
         * A null tref means the purchase was on credit; any other value means online payment.
         */
        public String getPurchaseType(Context context) {
            return (context.getString(tref == null ? R.string.credit : R.string.online_payment));
        }

        /**
         * Turns the int amount into a decimal string, for example 1500000 into "1500000", passes
         * it to Utils.withSeparator, then appends a space and the rial label.
         */
        public String getPrice(Context context) {
            return (Utils.withSeparator(amount + "") + " " + context.getString(R.string.rial));
        }
    }
}
