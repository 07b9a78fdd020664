/*
 * Holds departure and return flight legs. The getters create an empty list on first access, so
 * callers can add to them without a null check.
 */
package ir.velvalor.varan.models.api.response;

import java.util.ArrayList;

public class RspFDetailItem {

    private ArrayList<RspFlightDetailItem> dept;

    private ArrayList<RspFlightDetailItem> ret;

    public ArrayList<RspFlightDetailItem> getDept() {
        // Replaces a null list, including one stored by setDept, with a new empty list that later
        // calls share.
        if (dept == null)
            dept = new ArrayList<>();
        return dept;
    }

    public ArrayList<RspFlightDetailItem> getRet() {
        if (ret == null)
            ret = new ArrayList<>();
        return ret;
    }

    public void setDept(ArrayList<RspFlightDetailItem> dept) {
        this.dept = dept;
    }

    public void setRet(ArrayList<RspFlightDetailItem> ret) {
        this.ret = ret;
    }
}
