/*
 * Holds six Pax lists, split by per-passenger versus group and by overall, inbound or outbound.
 * RspBaggageInfo fills them with a plain Gson instance, so the capitalized field names must match
 * the JSON keys.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspBaggageServiceItem {
    private List<Pax> PerPax, PerPaxInbound, PerPaxOutbound, GroupPax, GroupPaxInbound, GroupPaxOutbound;


    public List<Pax> getPerPax() {
        return PerPax;
    }

    public List<Pax> getPerPaxInbound() {
        return PerPaxInbound;
    }

    public List<Pax> getPerPaxOutbound() {
        return PerPaxOutbound;
    }

    public List<Pax> getGroupPax() {
        return GroupPax;
    }

    public List<Pax> getGroupPaxInbound() {
        return GroupPaxInbound;
    }

    public List<Pax> getGroupPaxOutbound() {
        return GroupPaxOutbound;
    }
}
