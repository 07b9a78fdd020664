/*
 * Carries the search values for an availability request: lists of origin, destination and date
 * strings, adult, child and infant counts, and a class string.
 */
package ir.velvalor.varan.models.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqFAvailability {

    private List<String> origin;
    private List<String> destination;
    private List<String> date;
    private int adult;
    private int child;
    private int infant;
    /**
     * class is a Java keyword, so the field is named clazz and the annotation restores class as
     * the JSON key.
     */
    @SerializedName("class")
    private String clazz;

    public ReqFAvailability(List<String> origin, List<String> destination, List<String> date,
                            int adult, int child, int infant, String clazz) {
        this.origin = origin;
        this.destination = destination;
        this.date = date;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.clazz = clazz;
    }

}
