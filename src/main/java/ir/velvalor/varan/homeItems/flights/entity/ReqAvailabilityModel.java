/*
 * Carries the data of a flight availability search: lists of origins, destinations and dates, the
 * adult, child and infant counts, and a class string. Its fields are package-private so its
 * Parcelable wrapper can read them directly.
 */
package ir.velvalor.varan.homeItems.flights.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqAvailabilityModel
{
    List<String> origin;
    List<String> destination;
    List<String> date;
    int adult;
    int child;
    int infant;
    /**
     * class is a Java keyword, so the field is named clazz and Gson maps it to the JSON key
     * "class".
     */
    @SerializedName("class")
    String clazz;

    @ParcelConstructor
    public ReqAvailabilityModel(List<String> origin, List<String> destination, List<String> date, int adult, int child, int infant, String clazz)
    {
        this.origin = origin;
        this.destination = destination;
        this.date = date;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.clazz = clazz;
    }
}
