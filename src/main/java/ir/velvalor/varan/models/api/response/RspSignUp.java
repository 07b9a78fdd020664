/*
 * Counts a sign-up as done only with success, no error and a nonzero user id.
 */
package ir.velvalor.varan.models.api.response;

public class RspSignUp {

    private boolean success;
    private boolean error;
    private String date;
    private int user_id;

    public boolean isSignedUp() {
        return success && !error && user_id != 0;
    }
}
