/*
 * Request model with a single insurance_code string, shaped like ReqFoInsPdf; Parceler rebuilds it
 * only through the @ParcelConstructor constructor, passing the string its wrapper reads.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqFoInsPreCancel {
    String insurance_code;

    @ParcelConstructor
    public ReqFoInsPreCancel(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }
}
