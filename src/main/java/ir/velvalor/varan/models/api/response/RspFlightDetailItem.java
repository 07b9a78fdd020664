/*
 * Carries one flight segment's details as Strings plus a nested AirPlaneName and turns them into
 * display text. An instance comes from either the 26-argument constructor or the Parcel
 * constructor. writeToParcel writes the fields in declaration order and the Parcel constructor
 * reads them back in that same order, with airplane_name passed as a nested Parcelable.
 * getBaggage, getFlightInfo, getOrigin and getDestination build labels from several fields, and
 * the other getters each return one field.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import ir.velvalor.varan.utils.Utils;

public class RspFlightDetailItem implements Parcelable {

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
    private AirPlaneName airplane_name;
    private String dept_terminal;
    private String arr_terminal;
    private String dept_airport;
    private String arr_airport;
    private String origin_city;
    private String arr_city;
    private String origin_country;
    private String arr_country;

    /**
     * Three baggage values, one for each of adult, child and infant; getBaggage returns only the
     * first one that is not null.
     */
    private String bag_adult,bag_child,bag_infant;


    /**
     * Assigns each argument to its field with no checks or copies; airplane_name may be null, and
     * getFlightInfo handles that.
     */
    public RspFlightDetailItem(String flight_class, String dept_time, String arr_time, String airline_name, String iata_code, String dept_date, String dept_date_j, String arr_date, String arr_date_j, String flight_no, String air_equip_type, String elaps, String dept_loc_code, String arr_loc_code, AirPlaneName airplane_name, String dept_terminal, String arr_terminal, String dept_airport, String arr_airport, String origin_city, String arr_city, String origin_country, String arr_country,String bag_adult, String bag_child, String bag_infant) {
        this.flight_class = flight_class;
        this.dept_time = dept_time;
        this.arr_time = arr_time;
        this.airline_name = airline_name;
        this.iata_code = iata_code;
        this.dept_date = dept_date;
        this.dept_date_j = dept_date_j;
        this.arr_date = arr_date;
        this.arr_date_j = arr_date_j;
        this.flight_no = flight_no;
        this.air_equip_type = air_equip_type;
        this.elaps = elaps;
        this.dept_loc_code = dept_loc_code;
        this.arr_loc_code = arr_loc_code;
        this.airplane_name = airplane_name;
        this.dept_terminal = dept_terminal;
        this.arr_terminal = arr_terminal;
        this.dept_airport = dept_airport;
        this.arr_airport = arr_airport;
        this.origin_city = origin_city;
        this.arr_city = arr_city;
        this.origin_country = origin_country;
        this.arr_country = arr_country;
        this.bag_adult = bag_adult;
        this.bag_child = bag_child;
        this.bag_infant = bag_infant;
    }

    public AirPlaneName getAirplane_name() {
        return airplane_name;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public String getArr_city() {
        return arr_city;
    }

    public String getArr_country() {
        return arr_country;
    }

    public String getArr_date() {
        return arr_date;
    }

    public String getArr_time() {
        return arr_time;
    }

    public String getDept_airport() {
        return dept_airport;
    }

    public String getDept_date() {
        return dept_date;
    }

    public String getDept_time() {
        return dept_time;
    }

    public String getElaps() {
        return elaps;
    }

    /**
     * Returns bag_adult if it is set, else bag_child, else bag_infant, else null; e.g. adult null
     * and child "20" give "20" even when infant is also set.
     */
    public String getBaggage(){
        String s = null;
        if(bag_adult != null) s = bag_adult;
        else if (bag_child != null) s = bag_child;
        else if (bag_infant != null) s = bag_infant;
        return s;

    }

    public String getFlight_no() {
        return flight_no;
    }

    public String getFlight_class() {
        return flight_class;
    }

    public String getAir_equip_type() {
        return air_equip_type;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getOrigin_country() {
        return origin_country;
    }

    public String getIata_code() {
        return iata_code;
    }

    public String getDept_loc_code() {
        return dept_loc_code;
    }

    public String getArr_loc_code() {
        return arr_loc_code;
    }

    public String getFlightInfo() {
        // Begins with "Flight No : " and the flight number, then adds flight_class, air_equip_type
        // and the plane name, each through Utils.escapeNull. The plane name part is an empty
        // string when airplane_name is null, so toString is never called on null.
        return "Flight No : " + flight_no + Utils.escapeNull(flight_class) + Utils.escapeNull(air_equip_type)  + (airplane_name != null ? Utils.escapeNull(airplane_name.toString()) : "");
    }

    public String getOrigin() {
        // Puts date, time and airport on the first line and city and country on the second, e.g.
        // "D, T, A\nC - K"; any null field prints as null.
        return dept_date + ", " + dept_time + ", " + dept_airport + "\n" + origin_city + " - " + origin_country;
    }

    public String getDestination() {
        // Uses the same layout as getOrigin with the arr_ fields, but appends " - " and
        // arr_terminal after the airport only when arr_terminal is not null, e.g. terminal "2"
        // gives "D, T, A - 2\nC - K".
        return arr_date + ", " + arr_time + ", " + arr_airport + (arr_terminal != null ? " - " + arr_terminal : "") + "\n" + arr_city + " - " + arr_country;
    }

    /**
     * Pairs a plane code with a name and parcels both strings, code first; toString returns only
     * the name, and getFlightInfo relies on that.
     */
    public static class AirPlaneName implements Parcelable {
        private String airplane_code;
        private String airplane_name;

        public AirPlaneName(String airplane_code, String airplane_name) {
            this.airplane_code = airplane_code;
            this.airplane_name = airplane_name;
        }

        /**
         * Reads in the same order writeToParcel writes: code, then name.
         */
        protected AirPlaneName(Parcel in) {
            airplane_code = in.readString();
            airplane_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(airplane_code);
            dest.writeString(airplane_name);
        }

        public static final Creator<AirPlaneName> CREATOR = new Creator<AirPlaneName>() {
            @Override
            public AirPlaneName createFromParcel(Parcel in) {
                return new AirPlaneName(in);
            }

            @Override
            public AirPlaneName[] newArray(int size) {
                return new AirPlaneName[size];
            }
        };

        @Override
        public String toString() {
            // Returns only the name, which may be null; the code is left out.
            return airplane_name;
        }
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a field added to the class
     * needs a matching read here and a matching write below, at the same position in both.
     */
    protected RspFlightDetailItem(Parcel in) {
        flight_class = in.readString();
        dept_time = in.readString();
        arr_time = in.readString();
        airline_name = in.readString();
        iata_code = in.readString();
        dept_date = in.readString();
        dept_date_j = in.readString();
        arr_date = in.readString();
        arr_date_j = in.readString();
        flight_no = in.readString();
        air_equip_type = in.readString();
        elaps = in.readString();
        dept_loc_code = in.readString();
        arr_loc_code = in.readString();
        // airplane_name was written with writeParcelable, so it comes back through AirPlaneName's
        // CREATOR, found with that class's loader; a null that was written reads back as null.
        airplane_name = in.readParcelable(AirPlaneName.class.getClassLoader());
        dept_terminal = in.readString();
        arr_terminal = in.readString();
        dept_airport = in.readString();
        arr_airport = in.readString();
        origin_city = in.readString();
        arr_city = in.readString();
        origin_country = in.readString();
        arr_country = in.readString();

        bag_adult = in.readString();
        bag_child = in.readString();
        bag_infant = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format the Parcel constructor reads back.
        dest.writeString(flight_class);
        dest.writeString(dept_time);
        dest.writeString(arr_time);
        dest.writeString(airline_name);
        dest.writeString(iata_code);
        dest.writeString(dept_date);
        dest.writeString(dept_date_j);
        dest.writeString(arr_date);
        dest.writeString(arr_date_j);
        dest.writeString(flight_no);
        dest.writeString(air_equip_type);
        dest.writeString(elaps);
        dest.writeString(dept_loc_code);
        dest.writeString(arr_loc_code);
        // Writes the class name and then AirPlaneName.writeToParcel, so the reader can find the
        // matching CREATOR.
        dest.writeParcelable(airplane_name, flags);
        dest.writeString(dept_terminal);
        dest.writeString(arr_terminal);
        dest.writeString(dept_airport);
        dest.writeString(arr_airport);
        dest.writeString(origin_city);
        dest.writeString(arr_city);
        dest.writeString(origin_country);
        dest.writeString(arr_country);
        dest.writeString(bag_adult);
        dest.writeString(bag_child);
        dest.writeString(bag_infant);
    }

    /**
     * Android looks up this static CREATOR to rebuild the class from a Parcel.
     */
    public static final Creator<RspFlightDetailItem> CREATOR = new Creator<RspFlightDetailItem>() {
        @Override
        public RspFlightDetailItem createFromParcel(Parcel in) {
            return new RspFlightDetailItem(in);
        }

        @Override
        public RspFlightDetailItem[] newArray(int size) {
            return new RspFlightDetailItem[size];
        }
    };
}
