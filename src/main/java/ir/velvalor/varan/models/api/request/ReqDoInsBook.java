package ir.velvalor.varan.models.api.request;

/**
 * Body of domestic-insurance/book; same fields as ReqFoInsBook.
 */
public class ReqDoInsBook extends ReqFoInsBook {

    public ReqDoInsBook(String invoice_code, String tref, String bank_name) {
        super(invoice_code, tref, bank_name);
    }
}
