/*
 * Holds one fare rule with its detail list and string codes; its package-private fields are
 * accessed directly by its parcel wrapper.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RspFRuleItemObject {
    List<RspRuleDetail>  detail_rules;
    String arr_loc_code;
    String airline;
    String fare_reference;
    String type;
    String dept_loc_code;
    String market_airline;

    public List<RspRuleDetail> getDetail_rules() {
        return detail_rules;
    }
}
