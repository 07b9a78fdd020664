/*
 * Holds a status change request keyed by code. The three constructors fill fewer and fewer fields,
 * and any field a constructor does not take, such as date in the three-argument form, stays null.
 */
package ir.velvalor.varan.models.api.request;

public class ReqFChangeStatus {

    private String code;
    private String date;
    private String tref;
    private String bank_name;

    public ReqFChangeStatus(String code, String date, String tref, String bank_name) {

        this.code = code;
        this.date = date;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public ReqFChangeStatus(String code, String tref, String bank_name) {

        this.code = code;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public ReqFChangeStatus(String code) {

        this.code = code;
    }
}
