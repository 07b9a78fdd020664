/*
 * Holds a search request with a country id, a duration and a list of birthday strings. The
 * constructor sets them, and the Parcel wrapper also calls that constructor when rebuilding the
 * request.
 */
package ir.velvalor.varan.models.api.request;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqInsSearch {

    int country_id;
    int duration;
    List<String> birthday;

    @ParcelConstructor
    public ReqInsSearch(int country_id, int duration, List<String> birthday) {
        this.country_id = country_id;
        this.duration = duration;
        this.birthday = birthday;
    }
}
