/*
 * Holds a location search response with a date, success and error flags, and a list of Location
 * entries. @Parcel lets Parceler wrappers copy their package-private fields.
 */
package ir.velvalor.varan.models.api.response;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class RspSearchLocation {

    String date;
    boolean success;
    boolean error;
    ArrayList<Location> result;

    public boolean isSuccess() {
        // Reports success alone; the error field does not affect the result.
        return success;
    }

    public ArrayList<Location> getResult() {
        return result;
    }

    @Parcel
    public static class Location {
        Long id;
        String name_fa;
        String name_en;
        boolean is_airport;

        public Long getId() {
            return id;
        }

        public String getName_fa() {
            return name_fa;
        }

    }

}
