/*
 * Holds a bank-sign response made of an Item plus error and success flags and a date, and only the
 * item has a getter. Item carries Parceler's @Parcel annotation, and the wrapper in this package
 * fills its package-private fields directly, in its own fixed order.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

public class RspBankSign {

    private Item item;
    private boolean error;
    private boolean success;
    private String date;

    public Item getItem() {
        return item;
    }



    /**
     * The fields stay non-private and the class keeps a no-argument constructor because the Parcel
     * wrapper calls new Item() and then assigns each field itself.
     */
    @Parcel
    public static class Item{

        String mobile_session;
        int amount;
        String merchant_code;
        String terminal_code;
        String sign;
        String action;
        String invoice_number;
        String invoice_date;
        String timestamp;

        public String getSign() {
            return sign;
        }

        public String getMerchant_code() {
            return merchant_code;
        }

        public String getTerminal_code() {
            return terminal_code;
        }

        public String getInvoice_number() {
            return invoice_number;
        }

        public String getInvoice_date() {
            return invoice_date;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getAction() {
            return action;
        }

        public int getAmount() {
            return amount;
        }

        public String getMobile_session() {
            return mobile_session;
        }
    }

}
