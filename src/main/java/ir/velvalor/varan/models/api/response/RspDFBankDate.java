/*
 * Holds a reply's flags, date, one item record and one price record.
 */
package ir.velvalor.varan.models.api.response;

public class RspDFBankDate {

    private boolean success, error;
    private String date;
    private RspDFBankDateItem item;
    private RspDFBankDatePrice price;
}
