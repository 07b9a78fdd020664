/*
 * A Parceler model holding a relation id and an address, built only through its annotated
 * constructor.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.ParcelConstructor;

@org.parceler.Parcel
public
class ReqFDetail {
    String relation_id;
    String address;

    @ParcelConstructor
    public ReqFDetail(String relation_id, String address) {

        this.relation_id = relation_id;
        this.address = address;

    }

}
