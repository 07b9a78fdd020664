/*
 * A Parceler model for a rule request holding relation, recommendation and combination ids, an
 * address and a passenger type, all as strings. Only passenger_type has a getter; the wrapper
 * reads the rest directly as package-private fields.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.ParcelConstructor;

@org.parceler.Parcel
public
class ReqFRule {
    String relation_id;
    String recommendation_id;
    String combination_id;
    String address;
    String passenger_type;


    @ParcelConstructor
    public ReqFRule(String relation_id, String recommendation_id, String combination_id, String address, String passenger_type) {
        this.relation_id = relation_id;
        this.recommendation_id = recommendation_id;
        this.combination_id = combination_id;
        this.address = address;
        this.passenger_type = passenger_type;
    }

    public String getPassenger_type() {
        return passenger_type;
    }
}
