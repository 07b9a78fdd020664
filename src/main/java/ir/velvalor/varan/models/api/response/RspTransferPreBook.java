/*
 * Models a transfer pre-booking reply whose result holds a list of invoice items; every getter
 * reads from that list and needs result to be set.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspTransferPreBook {

    private String date;
    private boolean error;
    private boolean success;
    private Invoice result;

    public RspTransferPreBook() {
    }

    /**
     * Sums the int amounts of all invoice items, so 1200 and 800 give 2000, and an empty list
     * gives 0.
     */
    public int getAmount() {
        int amount = 0;
        for (InvoiceItem invoiceItem : result.invoices) {
            amount += invoiceItem.amount;
        }
        return amount;
    }

    /**
     * Reads the first invoice, so the list must not be empty.
     */
    public String getInvoiceCode() {
        return result.invoices.get(0).invoice_code;
    }

    /**
     * The second invoice, when present, supplies the return code; with only one invoice this
     * returns null.
     */
    public String getReturnInvoiceCode() {
        return result.invoices.size() > 1 ? result.invoices.get(1).invoice_code : null;
    }

    public String getInvoiceDate() {
        return result.invoices.get(0).invoice_date;
    }

    public class Invoice {
        private String reserve_code;
        private String session_id;
        private List<InvoiceItem> invoices;
    }

    public class InvoiceItem {
        private String name;
        private String surname;
        private String email;
        private String address;
        private String mobile;
        private String invoice_date;
        private String invoice_code;
        private int amount;
    }

}
