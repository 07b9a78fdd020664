/*
 * Holds the text of one flight box as seven plain strings. The constructor sets them all together,
 * and setters can change them one by one. Nothing is parsed or checked: dates, times and types
 * stay as whatever text was given, and a null value is stored as is.
 */
package ir.velvalor.varan.form.preBook.model;

public class CipFlightTypeBoxModel {
    private String airline;
    private String flight_number;
    private String des_ori;
    private String date_come_in_out;
    private String time_come_in_out;
    private String flight_type;
    private String trip_type;

    /**
     * Arguments are taken in field order and all are String, so swapping two of them still
     * compiles; callers must keep to this order.
     */
    public CipFlightTypeBoxModel(String airline, String flight_number, String des_ori,
                                 String date_come_in_out, String time_come_in_out,
                                 String flight_type, String trip_type) {
        this.airline = airline;
        this.flight_number = flight_number;
        this.des_ori = des_ori;
        this.date_come_in_out = date_come_in_out;
        this.time_come_in_out = time_come_in_out;
        this.flight_type = flight_type;
        this.trip_type = trip_type;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    /**
     * Getter names use camel case, while the matching setters keep the field names; for example,
     * getFlightNumber pairs with setFlight_number.
     */
    public String getFlightNumber() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public String getDesOri() {
        return des_ori;
    }

    public void setDes_ori(String des_ori) {
        this.des_ori = des_ori;
    }

    public String getDateComeInOut() {
        return date_come_in_out;
    }

    public void setDate_come_in_out(String date_come_in_out) {
        this.date_come_in_out = date_come_in_out;
    }

    public String getTimeComeInOut() {
        return time_come_in_out;
    }

    public void setTime_come_in_out(String time_come_in_out) {
        this.time_come_in_out = time_come_in_out;
    }

    public String getFlightType() {
        return flight_type;
    }

    public void setFlight_type(String flight_type) {
        this.flight_type = flight_type;
    }

    public String getTripType() {
        return trip_type;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }
}
