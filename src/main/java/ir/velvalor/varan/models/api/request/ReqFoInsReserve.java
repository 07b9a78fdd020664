/*
 * Request model for an insurance reservation: session_id, insurance_id, start_date and a list of
 * passenger records held in the nested data class. Both classes carry @Parcel, so each is paired
 * with a Parceler wrapper. The wrappers write fields through the getters and rebuild objects only
 * through the @ParcelConstructor constructors, following their parameter order.
 */
package ir.velvalor.varan.models.api.request;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqFoInsReserve {
    int session_id;
    int insurance_id;
    String start_date;
    /**
     * May be null; the wrapper records null as a negative count and restores null, while an empty
     * list comes back empty.
     */
    List<data> passengers;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    @ParcelConstructor
    public ReqFoInsReserve(int session_id, int insurance_id, String start_date, List<data> passengers) {
        this.session_id = session_id;
        this.insurance_id = insurance_id;
        this.start_date = start_date;
        this.passengers = passengers;
    }

    public int getSession_id() {
        return session_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public int getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(int insurance_id) {
        this.insurance_id = insurance_id;
    }

    public List<data> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<data> passengers) {
        this.passengers = passengers;
    }

    @Parcel
    public static class data {
        String name;
        String surname;
        String name_fa;
        String surname_fa;
        /**
         * Integer rather than int so a missing visa type or gender can be null, which the wrapper
         * carries with a flag.
         */
        Integer visa_type;
        Integer gender;
        String birthday;
        String passport_number;
        /**
         * Stored as a Long, so a code with leading zeros loses them.
         */
        Long national_code;

        /**
         * Parameter order here is the order the wrapper reads from the parcel, so reordering
         * parameters means changing that wrapper too.
         */
        @ParcelConstructor
        public data(String name, String surname, String name_fa, String surname_fa,
                    Integer visa_type, Integer gender, String birthday, String passport_number, Long national_code) {
            this.name = name;
            this.surname = surname;
            this.name_fa = name_fa;
            this.surname_fa = surname_fa;
            this.visa_type = visa_type;
            this.gender = gender;
            this.birthday = birthday;
            this.passport_number = passport_number;
            this.national_code = national_code;
        }

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getSurname_fa() {
            return surname_fa;
        }

        public Integer getVisa_type() {
            return visa_type;
        }

        public Integer getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPassport_number() {
            return passport_number;
        }

        public Long getNational_code() {
            return national_code;
        }
    }

}
