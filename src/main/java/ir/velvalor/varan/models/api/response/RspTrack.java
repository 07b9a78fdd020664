/*
 * Models a tracking reply: public date, error and success fields plus a list of Item records. Each
 * Item is a flat set of string values with one getter per field. Nothing here parses, validates or
 * combines the values, so callers get exactly what was filled in, including null for absent
 * entries.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspTrack {

    /**
     * These three fields are public and no isSuccess-style method combines them, so callers must
     * check success and error themselves.
     */
    public String date;
    public boolean error;
    public boolean success;
    /**
     * getItems hands back this list itself rather than a copy, so edits by a caller change this
     * object; it is null until filled.
     */
    private List<Item> items;

    /**
     * Every field starts at its default, null or false, until filled from outside.
     */
    public RspTrack() {
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Every field is a String, even those for amounts, bag amounts, dates, times and ids, so any
     * numeric or date use needs parsing by the caller.
     */
    public static class Item {

        private String address;
        private String airline_name;
        private String amount;
        private String birth_date;
        private String code;
        /**
         * The dept_ fields have desti_ counterparts field for field: airport name, bag amount, bag
         * text and city abb.
         */
        private String dept_airport_name;
        private String dept_bag_amount;
        private String dept_bag_text;
        private String dept_city_abb;
        private String dept_date;
        private String dept_time;
        private String desti_airport_name;
        private String desti_bag_amount;
        private String desti_bag_text;
        private String desti_city_abb;
        private String email;
        private String eticketno;
        /**
         * final_, soto_ and tax_ each come in adt, chd and inf variants; they are stored
         * separately and no total is computed from them.
         */
        private String final_adt;
        private String final_chd;
        private String final_inf;
        private String flight_no;
        /**
         * Names appear in two forms, plain and with an _fa suffix, and each is returned as stored
         * with no fallback from one to the other.
         */
        private String given_name;
        private String given_name_fa;
        private String iata;
        private String mobile;
        private String national_id;
        private String passenger_type;
        private String passport_expire_date;
        private String passport_no;
        private String reference_id;
        private String relation_id;
        private String soto_adt;
        private String soto_chd;
        private String soto_inf;
        private String sur_name;
        private String sur_name_fa;
        private String tax_adt;
        private String tax_chd;
        private String tax_inf;
        private String text;
        private String title;
        private String transaction_date;
        private String tref;
        private String type;

        /**
         * Getter names keep the underscores of their fields, and each getter returns the raw field
         * with no trimming, parsing or default for null.
         */
        public String getAddress() {
            return address;
        }

        public String getAirline_name() {
            return airline_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getCode() {
            return code;
        }

        public String getDept_airport_name() {
            return dept_airport_name;
        }

        public String getDept_bag_amount() {
            return dept_bag_amount;
        }

        public String getDept_bag_text() {
            return dept_bag_text;
        }

        public String getDept_city_abb() {
            return dept_city_abb;
        }

        /**
         * Date and time are separate strings; nothing here joins them or checks their format.
         */
        public String getDept_date() {
            return dept_date;
        }

        public String getDept_time() {
            return dept_time;
        }

        public String getDesti_airport_name() {
            return desti_airport_name;
        }

        public String getDesti_bag_amount() {
            return desti_bag_amount;
        }

        public String getDesti_bag_text() {
            return desti_bag_text;
        }

        public String getDesti_city_abb() {
            return desti_city_abb;
        }

        public String getEmail() {
            return email;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getFinal_adt() {
            return final_adt;
        }

        public String getFinal_chd() {
            return final_chd;
        }

        public String getFinal_inf() {
            return final_inf;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getGiven_name_fa() {
            return given_name_fa;
        }

        public String getIata() {
            return iata;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNational_id() {
            return national_id;
        }

        public String getPassenger_type() {
            return passenger_type;
        }

        public String getPassport_expire_date() {
            return passport_expire_date;
        }

        public String getPassport_no() {
            return passport_no;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getSoto_adt() {
            return soto_adt;
        }

        public String getSoto_chd() {
            return soto_chd;
        }

        public String getSoto_inf() {
            return soto_inf;
        }

        public String getSur_name() {
            return sur_name;
        }

        public String getSur_name_fa() {
            return sur_name_fa;
        }

        public String getTax_adt() {
            return tax_adt;
        }

        public String getTax_chd() {
            return tax_chd;
        }

        public String getTax_inf() {
            return tax_inf;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getTref() {
            return tref;
        }

        public String getType() {
            return type;
        }
    }
}
