/*
 * Holds one flight availability entry from an API response: airline, flight, date, time, airport
 * and location codes. It also holds per-person amounts and passenger counts for the adt, chd and
 * inf categories. The fields are package-private, so RspFlightAvailability$$Parcelable in the same
 * package reads and writes them directly. Most members are getters. The three getFee methods
 * combine the amounts and counts into a total per category.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler. The wrapper assigns fields directly and builds instances with the
 * no-argument constructor, so making a field private, or removing the default constructor, would
 * stop it compiling.
 */
@Parcel
public class RspFlightAvailability {
    String dept_airline_abb;
    String dept_airline_name;
    String dept_flight_no;
    String ret_airline_abb;
    String ret_airline_name;
    String ret_flight_no;
    String dept_date;
    String arr_date;
    String ret_dept_date;
    String ret_arr_date;
    String arr_airport;
    String dept_airport;
    int baggage_service;
    String dept_booking_class;
    String ret_booking_class;
    String dept_date_j;
    String arr_date_j;
    String ret_dept_date_j;
    String ret_arr_date_j;
    String origin_loc_code;
    String desti_loc_code;
    String ret_origin_loc_code;
    String ret_desti_loc_code;
    String dept_time_part;//صبح به وقت محلی حرکت یا پایان پرواز
    String ret_time_part;
    String dept_time;
    String ret_arr_time;
    String arr_time;
    String ret_dept_time;
    /**
     * final_* is the per-person base amount used by getFee_* when isMain is false. main_* is used
     * when isMain is true.
     */
    long final_adt;
    long final_chd;
    long final_inf;
    long tax_adt;//مقدار مالیات مربوط به نفر بزرگسال (ADT)
    long tax_chd; //مقدار مالیات مربوط به کودک (CHD)
    long tax_inf;//مقدار مالیات مربوط به نوزاد (INF)
    /**
     * soto_* is added together with tax_* to the chosen base amount for each person in getFee_*.
     */
    long soto_adt;
    long soto_chd;
    long soto_inf;
    long main_adt;
    long main_chd;
    long main_inf;
    String dept_elaps;
    String ret_elaps;
    String dept_iata_code;
    String ret_iata_code;
    /**
     * These counts multiply the per-person sum in the matching getFee method. A count of zero
     * makes that fee zero whatever the prices.
     */
    int quantity_adt;
    int quantity_chd;
    int quantity_inf;
    int dept_con;
    int ret_con;
    String rel_id;
    int rec_id;
    int price_id;
    String sub_system;
    String office_name;
    String address;
    int com_id;
    long _index;


    public String getArr_date() {
        return arr_date;
    }

    public String getArr_date_j() {
        return arr_date_j;
    }

    public String getArr_time() {
        return arr_time;
    }

    public String getDept_booking_class() {
        return dept_booking_class;
    }

    public int getDept_con() {
        return dept_con;
    }

    public String getDept_date() {
        return dept_date;
    }

    public String getDept_date_j() {
        return dept_date_j;
    }

    public String getDept_elaps() {
        return dept_elaps;
    }

    public String getDept_flight_no() {
        return dept_flight_no;
    }

    public String getDept_iata_code() {
        return dept_iata_code;
    }

    public String getDept_time() {
        return dept_time;
    }

    public String getRet_flight_no() {
        return ret_flight_no;
    }

    public String getRet_dept_date() {
        return ret_dept_date;
    }

    public String getRet_arr_date_j() {
        return ret_arr_date_j;
    }

    public String getRet_arr_time() {
        return ret_arr_time;
    }

    public String getRet_booking_class() {
        return ret_booking_class;
    }

    public int getRet_con() {
        return ret_con;
    }

    public String getRet_dept_date_j() {
        return ret_dept_date_j;
    }

    public String getRet_dept_time() {
        return ret_dept_time;
    }

    public String getRet_elaps() {
        return ret_elaps;
    }

    public String getRet_iata_code() {
        return ret_iata_code;
    }

    public String getRet_time_part() {
        return ret_time_part;
    }

    public String getRet_arr_date() {
        return ret_arr_date;
    }

    public long getFinal_adt() {
        return final_adt;
    }

    public long getMain_adt() {
        return main_adt;
    }

    public long getSoto_adt() {
        return soto_adt;
    }

    public long getTax_adt() {
        return tax_adt;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public String getDept_airport() {
        return dept_airport;
    }

    public String getRel_id() {
        return rel_id;
    }

    public int getRec_id() {
        return rec_id;
    }

    public int getCom_id() {
        return com_id;
    }

    public String getAddress() {
        return address;
    }

    public int getQuantity_adt() {
        return quantity_adt;
    }

    public int getQuantity_chd() {
        return quantity_chd;
    }

    public int getQuantity_inf() {
        return quantity_inf;
    }

    public String getOrigin_loc_code() {
        return origin_loc_code;
    }

    public String getRet_origin_loc_code() {
        return ret_origin_loc_code;
    }

    /**
     * Only ret_origin_loc_code and ret_desti_loc_code have setters. Other fields change only
     * through direct field access inside this package.
     */
    public void setRet_origin_loc_code(String ret_origin_loc_code) {
        this.ret_origin_loc_code = ret_origin_loc_code;
    }

    public String getDesti_loc_code() {
        return desti_loc_code;
    }

    public String getRet_desti_loc_code() {
        return ret_desti_loc_code;
    }

    public void setRet_desti_loc_code(String ret_desti_loc_code) {
        this.ret_desti_loc_code = ret_desti_loc_code;
    }

    public String getDept_airline_name() {
        return dept_airline_name;
    }

    public String getRet_airline_name() {
        return ret_airline_name;
    }

    /**
     * Total for the adt category: the base amount (main_adt if isMain, else final_adt) plus
     * tax_adt plus soto_adt, times quantity_adt. The int quantity is widened to long before
     * multiplying. For example, quantity 2, main 1000, tax 100, soto 50 and isMain true gives 2 ×
     * 1150 = 2300.
     */
    public long getFee_adt(boolean isMain) {
        long amount;
        if (isMain)
            amount = quantity_adt * (main_adt + tax_adt + soto_adt);
        else
            amount = quantity_adt * (final_adt + tax_adt + soto_adt);

        return amount;
    }

    /**
     * Same formula for chd. For example, quantity 1, final 800, tax 80, soto 20 and isMain false
     * gives 900.
     */
    public long getFee_chd(boolean isMain) {
        long amount;
        if (isMain)
            amount = quantity_chd * (main_chd + tax_chd + soto_chd);
        else
            amount = quantity_chd * (final_chd + tax_chd + soto_chd);


        return amount;
    }

    /**
     * Same formula for inf. Each category is computed separately, so a full total means summing
     * the three getFee results with the same isMain flag.
     */
    public long getFee_inf(boolean isMain) {
        long amount;
        if (isMain)
            amount = quantity_inf * (main_inf + tax_inf + soto_inf);
        else
            amount = quantity_inf * (final_inf + tax_inf + soto_inf);

        return amount;
    }


}
