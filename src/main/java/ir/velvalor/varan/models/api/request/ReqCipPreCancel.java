/*
 * Request body carrying a single invoice code, set once at construction.
 */
package ir.velvalor.varan.models.api.request;

public class ReqCipPreCancel {
    private String invoice_code;

    public ReqCipPreCancel(String invoice_code) {
        this.invoice_code = invoice_code;
    }
}
