/*
 * Holds the five values of a lounge search request. The constructor sets every field, and nothing
 * in the class changes them afterwards. @Parcel with @ParcelConstructor lets Parceler rebuild the
 * object through that same constructor.
 */
package ir.velvalor.varan.models.api.request;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Lounge search body; date is "yyyy-MM-dd", flight_type inbound|outbound, trip_type
 * domestic|international.
 */
@Parcel
public class ReqCipSearch {

    String airport_code;
    String date;
    String lang;
    String flight_type;
    String trip_type;

    @ParcelConstructor
    public ReqCipSearch(String airport_code, String date, String lang, String flight_type, String trip_type) {
        this.airport_code = airport_code;
        this.date = date;
        this.lang = lang;
        this.flight_type = flight_type;
        this.trip_type = trip_type;
    }
}
