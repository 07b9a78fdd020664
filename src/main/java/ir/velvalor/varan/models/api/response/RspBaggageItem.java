/*
 * Baggage allowance per flight leg with adult, child and infant allowances and formatted origin
 * and destination text.
 */
package ir.velvalor.varan.models.api.response;

public class RspBaggageItem {
    private String b_adult, b_child, b_infant, arr_loc_code, arr_city, arr_country, dept_loc_code, dept_city, dept_country, flight_no, airplane_name, air_equip_type, airline_name;

    /**
     * Joins code, city and country with " - ", so A, B, C gives "A - B - C", and a null part
     * prints as "null".
     */
    public String getDestination(){
        return arr_loc_code+" - "+arr_city+" - "+arr_country;
    }

    public String getB_adult() {
        return b_adult;
    }

    public String getB_child() {
        return b_child;
    }

    public String getB_infant() {
        return b_infant;
    }

    public String getOrigin(){
        return dept_loc_code+" - "+dept_city+" - "+dept_country;
    }

    public String getFlight_no() {
        return flight_no;
    }
}
