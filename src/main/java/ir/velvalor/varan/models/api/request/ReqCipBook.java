package ir.velvalor.varan.models.api.request;

/**
 * Lounge booking request. tref and bank_name are null when paying from credit.
 */
public class ReqCipBook {
    private String invoice_code;
    private String tref;
    private String bank_name;
    private String lang;

    public ReqCipBook(String invoice_code, String tref, String bank_name, String lang) {
        this.invoice_code = invoice_code;
        this.tref = tref;
        this.bank_name = bank_name;
        this.lang = lang;
    }
}
