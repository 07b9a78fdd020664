/*
 * Holds the list of rule objects in a fare-rule response.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RspFRuleItem {
    public List<RspFRuleItemObject> rules;

    public List<RspFRuleItemObject> getRules() {
        return rules;
    }
}
