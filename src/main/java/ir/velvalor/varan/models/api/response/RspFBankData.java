/*
 * Holds a response's date, flags, item and price; only the item is exposed, through getItem.
 */
package ir.velvalor.varan.models.api.response;

public class RspFBankData {

    private String date;

    private boolean success;

    private boolean error;

    private RspFBankDataItem item;

    private RspFBankDataPrice price;

    public RspFBankDataItem getItem() {
        return item;
    }

}
