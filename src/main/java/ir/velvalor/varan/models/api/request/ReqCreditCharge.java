/*
 * Carries four strings that tie a credit top-up to its sale order, session, bank and the bank's
 * sale reference. The constructor sets all four, and the class has no getters or setters.
 */
package ir.velvalor.varan.models.api.request;

/**
 * Confirms a credit top-up after the bank returns.
 */
public class ReqCreditCharge {
    private String sale_order_id;
    private String session_id;
    private String bank_name;
    private String sale_reference_id;

    public ReqCreditCharge(String sale_order_id, String session_id, String bank_name, String sale_reference_id) {
        this.sale_order_id = sale_order_id;
        this.session_id = session_id;
        this.bank_name = bank_name;
        this.sale_reference_id = sale_reference_id;
    }
}
