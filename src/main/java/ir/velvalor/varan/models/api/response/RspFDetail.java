/*
 * Flight detail response with a date, flags and one item holder; isSuccess requires success and no
 * error.
 */
package ir.velvalor.varan.models.api.response;

public class RspFDetail {

    private String date;

    private boolean success;

    private boolean error;

    private RspFDetailItem items;

    public boolean isSuccess() {
        return success&&!error;
    }

    public RspFDetailItem getItems() {
        return items;
    }


}
