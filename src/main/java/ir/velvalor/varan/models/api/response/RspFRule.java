/*
 * Fare-rule response model; its fields are package-private so the parcel wrapper in this package
 * reads and writes them directly.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

@Parcel
public class RspFRule {
    String date;
    boolean success;
    String responsetime;
    boolean error;
    RspFRuleItem items;
    String passenger_type;

    public boolean isSuccess() {
        return success;
    }

    public RspFRuleItem getItems() {
        return items;
    }

    public String getPassenger_type() {
        return passenger_type;
    }

    public void setPassenger_type(String passenger_type) {
        this.passenger_type = passenger_type;
    }
}
