package ir.velvalor.varan.models.api.request;

import org.parceler.ParcelConstructor;

/**
 * Body of getdflightrules, built from a domestic flight report item.
 */
@org.parceler.Parcel
public
class ReqDFRule {
    String relation_id;
    String address;
    String sub_system;

    @ParcelConstructor
    public ReqDFRule(String relation_id, String address, String sub_system) {
        this.relation_id = relation_id;
        this.address = address;
        this.sub_system = sub_system;
    }
}
