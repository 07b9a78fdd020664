/*
 * Raw flight detail response whose items can be converted to RspFDetailItem through
 * convertToOptimal; isSuccess requires success and no error.
 */
package ir.velvalor.varan.models.api.response;

public class RspFDetailTemp {

    private String date;

    private boolean success;

    private boolean error;

    private RspFDetailItemTemp items;

    public boolean isSuccess() {
        return success&&!error;
    }

    public RspFDetailItemTemp getItems() {
        return items;
    }


}
