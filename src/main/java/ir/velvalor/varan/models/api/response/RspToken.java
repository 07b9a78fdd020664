/*
 * Holds one token string, which toString returns unchanged.
 */
package ir.velvalor.varan.models.api.response;

public class RspToken {

    private String token;

    @Override
    public String toString() {
        return token;
    }
}
