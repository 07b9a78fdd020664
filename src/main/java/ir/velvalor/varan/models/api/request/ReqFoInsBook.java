/*
 * A Parceler model for an insurance booking request with an invoice code, a tref value and a bank
 * name, all strings. The fields are package-private so the wrapper in this package can read them,
 * and setters let callers change each value after the annotated constructor builds it.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.ParcelConstructor;

@org.parceler.Parcel
public
class ReqFoInsBook {
    String invoice_code;
    String tref;
    String bank_name;

    @ParcelConstructor
    public ReqFoInsBook(String invoice_code, String tref, String bank_name) {
        this.invoice_code = invoice_code;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public String getTref() {
        return tref;
    }

    public void setTref(String tref) {
        this.tref = tref;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
