/*
 * Holds a rule's subtitle and text; @Parcel lets its Parceler wrapper copy both fields.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

@Parcel
public class RspRuleDetail {

    public String subtitle;
    public String text;

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

}
