/*
 * Holds only a private session id, with no constructor or accessor in this class.
 */
package ir.velvalor.varan.models.api.response;

public class RspAdditional {
    private String session_id;
}
