/*
 * Holds the invoices of a transfer booking request, optionally together with tref and bank_name.
 */
package ir.velvalor.varan.models.api.request;

public class ReqTransferBook {

    private String[] invoices;
    private String tref;
    private String bank_name;
    private String date;

    public ReqTransferBook(String[] invoices, String tref, String bank_name) {
        this.invoices = invoices;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    /**
     * Leaves tref and bank_name null; the array is kept as given, not copied.
     */
    public ReqTransferBook(String[] invoices) {
        this.invoices = invoices;
    }

}
