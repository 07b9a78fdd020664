/*
 * Collects the parameters of a route search: outbound date and id, an int type, and return date
 * and id, set one by one through setters.
 */
package ir.velvalor.varan.models.api.request;

public class ReqSearchRoute {

    String went_date;
    Long went_id;
    int type;
    String return_date;
    Long return_id;

    public void setWent_date(String went_date) {
        this.went_date = went_date;
    }

    public void setWent_id(Long went_id) {
        this.went_id = went_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setReturn_id(Long return_id) {
        this.return_id = return_id;
    }

    /**
     * True only when both went_id and return_id are set; the dates and the type are not checked.
     * The ids are Long, so null stands for unset.
     */
    public boolean isObjectReady ()
    {
        return! (went_id == null || return_id == null);
    }
}
