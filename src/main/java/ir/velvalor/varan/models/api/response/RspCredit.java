/*
 * Holds a credit balance as a long. isSuccess needs success set and error clear.
 */
package ir.velvalor.varan.models.api.response;

public class RspCredit {

    private boolean success, error;
    private String date, responsetime;
    private long amount;

    public long getAmount() {
        return amount;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
