/*
 * Models the prebook request as one object graph. The outer class holds flight, contact and
 * location fields, and four nested classes hold passengers, attendants, transfers and suites.
 * Values are set only through constructors and none is checked, so callers must pass validated
 * data. Boxed Integer fields may be null.
 */
package ir.velvalor.varan.models.api.request;

import java.util.List;

/**
 * Lounge prebook body. pets, transfers and suites are null when the lounge does not offer them.
 */
public class ReqCipReserve {
    /**
     * Boxed Integer, so a missing session stays null instead of becoming 0; cip_id and pets behave
     * the same way.
     */
    private Integer session;
    private String date;
    private Integer cip_id;
    private String airline_code;
    private String flight_number;
    private String flight_time;
    private String email;
    private String mobile;
    private String location_code;
    private List<Passenger> passengers;
    private List<Attendance> attendances;
    private Integer pets;
    private List<Transfer> transfers;
    private List<Suite> suites;

    /**
     * Fourteen positional parameters, with six adjacent Strings from airline_code to
     * location_code. A swapped pair compiles unnoticed, so call sites must keep this order.
     */
    public ReqCipReserve(Integer session, String date, Integer cip_id, String airline_code, String flight_number,
                         String flight_time, String email, String mobile, String location_code, List<Passenger> passengers,
                         List<Attendance> attendances, Integer pets, List<Transfer> transfers, List<Suite> suites) {
        this.session = session;
        this.date = date;
        this.cip_id = cip_id;
        this.airline_code = airline_code;
        this.flight_number = flight_number;
        this.flight_time = flight_time;
        this.email = email;
        this.mobile = mobile;
        this.location_code = location_code;
        this.passengers = passengers;
        this.attendances = attendances;
        this.pets = pets;
        this.transfers = transfers;
        this.suites = suites;
    }

    /**
     * nationality is "ir" or "other"; gender 1 is male, 0 female.
     */
    public static class Passenger {
        private String name;
        private String last_name;
        private String nationality;
        /**
         * A plain int, so every passenger carries some gender value, unlike Attendance, whose
         * gender is a nullable Integer.
         */
        private int gender;
        /**
         * Stored as text; this class imposes no date format.
         */
        private String birthday;
        private boolean wheelchair;
        private boolean visa_service;
        private String visa_number;

        public Passenger(String name, String last_name, String nationality, int gender, String birthday,
                         boolean wheelchair, boolean visa_service, String visa_number) {
            this.name = name;
            this.last_name = last_name;
            this.nationality = nationality;
            this.gender = gender;
            this.birthday = birthday;
            this.wheelchair = wheelchair;
            this.visa_service = visa_service;
            this.visa_number = visa_number;
        }

        /**
         * There are no getters for gender or visa_number; those values are set only through the
         * constructor.
         */
        public String getName() {
            return name;
        }

        public String getLastName() {
            return last_name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirthday() {
            return birthday;
        }

        public boolean getWheelchair() {
            return wheelchair;
        }

        public boolean getVisaService() {
            return visa_service;
        }
    }

    /**
     * A companion with a name, a last name and an optional gender; only the two names have
     * getters.
     */
    public static class Attendance {
        private String name;
        private String last_name;
        private Integer gender;

        public Attendance(String name, String last_name, Integer gender) {
            this.name = name;
            this.last_name = last_name;
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public String getLastName() {
            return last_name;
        }
    }

    /**
     * One entry per chosen car type; address, time and phone hold count entries each.
     */
    public static class Transfer {
        private Integer id;
        private Integer count;
        private List<String> address;
        private List<String> time;
        private List<String> phone;

        /**
         * Nothing here enforces the count rule: for example, count 2 with a single address is
         * stored as given.
         */
        public Transfer(Integer id, Integer count, List<String> address, List<String> time, List<String> phone) {
            this.id = id;
            this.count = count;
            this.address = address;
            this.time = time;
            this.phone = phone;
        }

        public Integer getId() {
            return id;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this request; getTime
         * and getPhone behave the same.
         */
        public List<String> getAddress() {
            return address;
        }

        public List<String> getTime() {
            return time;
        }

        public List<String> getPhone() {
            return phone;
        }
    }

    /**
     * One suite type, chosen by id, with the number wanted.
     */
    public static class Suite {
        private Integer id;
        private Integer count;

        public Suite(Integer id, Integer count) {
            this.id = id;
            this.count = count;
        }

        public Integer getId() {
            return id;
        }

        public Integer getCount() {
            return count;
        }
    }
}
