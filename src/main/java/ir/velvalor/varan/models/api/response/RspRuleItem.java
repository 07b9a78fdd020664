/*
 * Holds three lists of rule strings under the keys ADT, CHD and INF, and getRulesOf returns one
 * list by key.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspRuleItem {

    private List<String> ADT;
    private List<String> CHD;
    private List<String> INF;

    public List<String> getADT() {
        return ADT;
    }

    public List<String> getCHD() {
        return CHD;
    }

    public List<String> getINF() {
        return INF;
    }

    /**
     * Any other key returns null. A null type throws NullPointerException, because a switch on a
     * String calls hashCode.
     */
    public List<String> getRulesOf(String type) {
        switch (type) {
            case "ADT":
                return ADT;
            case "CHD":
                return CHD;
            case "INF":
                return INF;
            default:
                return null;
        }
    }

}
