/*
 * Request body holding the current password and the new one typed twice. Only the new password can
 * be read back, through getPassword.
 */
package ir.velvalor.varan.models.api.request;

public class ReqChangePass {
    private String old_password;
    private String password;
    private String password_confirmation;

    public ReqChangePass(String old_password, String password, String password_confirmation) {
        this.old_password = old_password;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }

    /**
     * The new password.
     */
    public String getPassword() {
        return password;
    }
}
