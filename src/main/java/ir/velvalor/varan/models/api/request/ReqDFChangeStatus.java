/*
 * Adds no fields or behaviour of its own. Each of its three constructors passes its arguments
 * unchanged to the matching ReqFChangeStatus constructor, so the two bodies differ only in type.
 */
package ir.velvalor.varan.models.api.request;

/**
 * Body of dflightchangestatus; same fields as ReqFChangeStatus.
 */
public class ReqDFChangeStatus extends ReqFChangeStatus {

    public ReqDFChangeStatus(String code, String date, String tref, String bank_name) {
        super(code, date, tref, bank_name);
    }

    public ReqDFChangeStatus(String code, String tref, String bank_name) {
        super(code, tref, bank_name);
    }

    public ReqDFChangeStatus(String code) {
        super(code);
    }
}
