/*
 * Mutable holder for the details of one booking: buyer's full name and mail, reserve date, invoice
 * code and passenger number. Every value is kept as a String and stored without checks, and each
 * field has a getter and a setter.
 */
package ir.velvalor.varan.models;

public class CipBookModel {
    private String fullName;
    private String buyerMail;
    private String reserveDate;
    private String invoiceCode;
    /**
     * Passenger number is a String, so any arithmetic on it needs parsing first.
     */
    private String passengerNumber;


    public CipBookModel(String fullName, String buyerMail, String reserveDate, String invoiceCode, String passengerNumber) {
        this.fullName = fullName;
        this.buyerMail = buyerMail;
        this.reserveDate = reserveDate;
        this.invoiceCode = invoiceCode;
        this.passengerNumber = passengerNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBuyerMail() {
        return buyerMail;
    }

    public void setBuyerMail(String buyerMail) {
        this.buyerMail = buyerMail;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getPassengerNumber() {
        return passengerNumber;
    }

    public void setPassengerNumber(String passengerNumber) {
        this.passengerNumber = passengerNumber;
    }
}
