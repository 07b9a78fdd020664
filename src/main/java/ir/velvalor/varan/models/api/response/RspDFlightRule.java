/*
 * Wraps a rule item. isSuccess is true only when success is set and error is clear.
 */
package ir.velvalor.varan.models.api.response;

public class RspDFlightRule {

    private boolean success, error;
    private String date;
    private RspRuleItem item;

    public boolean isSuccess() {
        return success && !error;
    }

    public RspRuleItem getItem() {
        return item;
    }
}
