/*
 * Country entry with an abbreviation, a name and a code, fixed at construction. Its fields are
 * package-private so the Parcelable wrapper can read them directly.
 */
package ir.velvalor.varan.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CountryCode {

    String abb;
    String name;
    String code;

    @ParcelConstructor
    public CountryCode(String abb, String name, String code) {
        this.abb = abb;
        this.name = name;
        this.code = code;
    }


    public String getAbb() {
        return abb;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
