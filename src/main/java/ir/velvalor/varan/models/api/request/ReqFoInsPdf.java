/*
 * Request model holding one insurance_code string; @ParcelConstructor makes Parceler rebuild it
 * through this constructor with the string the wrapper reads.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqFoInsPdf {
    String insurance_code;

    @ParcelConstructor
    public ReqFoInsPdf(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }
}
