/*
 * Request model for a hotel booking with four string fields; the two-argument constructor sets
 * only invoice_code and session_id, leaving bank_name and tref null.
 */
package ir.velvalor.varan.models.api.request;

public class ReqHotelBook {

    private String bank_name;
    private String invoice_code;
    private String session_id;
    private String tref;

    public ReqHotelBook(String bank_name, String invoice_code, String session_id, String tref) {
        this.bank_name = bank_name;
        this.invoice_code = invoice_code;
        this.session_id = session_id;
        this.tref = tref;
    }

    public ReqHotelBook(String invoice_code, String session_id) {
        this.invoice_code = invoice_code;
        this.session_id = session_id;
    }
}
