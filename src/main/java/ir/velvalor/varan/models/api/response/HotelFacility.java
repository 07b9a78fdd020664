/*
 * Hotel facility with a public name and id, marked for Parceler so its wrapper can parcel these
 * fields.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

@Parcel
public class HotelFacility {
    public String name;
    public int id;
}
