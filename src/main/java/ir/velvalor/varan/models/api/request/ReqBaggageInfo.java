/*
 * The fields are package-private so the wrapper in this package can read them directly.
 * @ParcelConstructor has that wrapper rebuild instances through the four-argument constructor, in
 * the same order.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.ParcelConstructor;

/**
 * Body of getbaggageinfo, built from a domestic departure's ids and address.
 */
@org.parceler.Parcel
public
class ReqBaggageInfo {
    String relation_id;
    int recommendation_id;
    int combination_id;
    String address;

    @ParcelConstructor
    public ReqBaggageInfo(String relation_id, int recommendation_id, int combination_id, String address) {
        this.relation_id = relation_id;
        this.recommendation_id = recommendation_id;
        this.combination_id = combination_id;
        this.address = address;
    }
}
