/*
 * Holds the same flight segment fields as RspFlightDetailItem, with a getter for each, but types
 * airplane_name as a Gson JsonElement instead of AirPlaneName. A JsonElement field accepts any
 * JSON value, whether object, array, primitive or null, so the airplane_name value does not have
 * to fit one fixed shape. It declares no constructor or setters and does not implement Parcelable.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.JsonElement;

public class RspFlightDetailItemTemp {
    private String flight_class;
    private String dept_time;
    private String arr_time;
    private String airline_name;
    private String iata_code;
    private String dept_date;
    private String dept_date_j;
    private String arr_date;
    private String arr_date_j;
    private String flight_no;
    private String air_equip_type;
    private String elaps;
    private String dept_loc_code;
    private String arr_loc_code;
    /**
     * Any JSON shape can land here; check isJsonObject, isJsonPrimitive or isJsonNull before
     * reading from it.
     */
    private JsonElement airplane_name;
    private String dept_terminal;
    private String arr_terminal;
    private String dept_airport;
    private String arr_airport;
    private String origin_city;
    private String arr_city;
    private String origin_country;
    private String arr_country;

    /**
     * The three baggage strings are returned separately here instead of being merged the way
     * RspFlightDetailItem.getBaggage does.
     */
    private String bag_adult,bag_child,bag_infant;

    /**
     * Returns the stored element itself, or null if the field was never set.
     */
    public JsonElement getAirplane_name() {
        return airplane_name;
    }

    public String getFlight_class() {
        return flight_class;
    }

    public String getDept_time() {
        return dept_time;
    }

    public String getArr_time() {
        return arr_time;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public String getIata_code() {
        return iata_code;
    }

    public String getDept_date() {
        return dept_date;
    }

    public String getDept_date_j() {
        return dept_date_j;
    }

    public String getArr_date() {
        return arr_date;
    }

    public String getArr_date_j() {
        return arr_date_j;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public String getAir_equip_type() {
        return air_equip_type;
    }

    public String getElaps() {
        return elaps;
    }

    public String getDept_loc_code() {
        return dept_loc_code;
    }

    public String getArr_loc_code() {
        return arr_loc_code;
    }

    public String getDept_terminal() {
        return dept_terminal;
    }

    public String getArr_terminal() {
        return arr_terminal;
    }

    public String getDept_airport() {
        return dept_airport;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getArr_city() {
        return arr_city;
    }

    public String getOrigin_country() {
        return origin_country;
    }

    public String getArr_country() {
        return arr_country;
    }

    public String getBag_adult() {
        return bag_adult;
    }

    public String getBag_child() {
        return bag_child;
    }

    public String getBag_infant() {
        return bag_infant;
    }
}
