/*
 * Holds the hotel pre-book request: device and app details, contact data, session, hotel id, the
 * chosen rooms and the guests. Callers fill it through setters. The matching $$Parcelable wrappers
 * in this package flatten the Parcel-annotated classes by reading and writing the package-private
 * fields directly. Inside Guests and Rooms, the lists of Guest and Room travel by Java
 * serialization, so those nested types implement Serializable instead of carrying the Parcel
 * annotation.
 */
package ir.velvalor.varan.models.api.request;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqHotelPreBook {

    /**
     * The fields are package-private so the wrappers in this package can reach them without
     * accessors. Renaming one needs the same change in ReqHotelPreBook$$Parcelable.
     */
    Rooms rooms;
    String device_model;
    String app_version;
    String device_brand;
    String cell_number;
    /**
     * An int, so an id that was never set is 0 rather than null.
     */
    int hotel_id;
    String os_version;
    Guests guests;
    String session_id;
    String imei;
    String email;

    public void setCell_number(String cell_number) {
        this.cell_number = cell_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuests(Guests guests) {
        this.guests = guests;
    }

    public Guests getGuests() {
        return guests;
    }

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setRooms(Rooms rooms) {
        this.rooms = rooms;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    @Parcel
    public static class Guests {
        ArrayList<Guest> guest;

        public void setGuest(ArrayList<Guest> guest) {
            this.guest = guest;
        }

        public ArrayList<Guest> getGuest() {
            return guest;
        }

        /**
         * Serializable because the whole guest list is written with writeSerializable; every field
         * type here must stay serializable too.
         */
        public static class Guest implements Serializable {
            BirthDate birth_date;
            String first_name;
            String last_name;
            String national_code;
            String nationality;
            String pass_expire_date;
            String pass_number;
            String resident;
            String sex;

            public void setBirth_date(BirthDate birth_date) {
                this.birth_date = birth_date;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            /**
             * Joins first and last name with one space. A null part appears as the text null, so a
             * first_name of X with no last name gives "X null".
             */
            public String getName()
            {
                return first_name+" "+last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public void setNational_code(String national_code) {
                this.national_code = national_code;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public String getNational_code() {
                return national_code;
            }

            public void setPass_expire_date(String pass_expire_date) {
                this.pass_expire_date = pass_expire_date;
            }

            public void setPass_number(String pass_number) {
                this.pass_number = pass_number;
            }

            public String getPass_number() {
                return pass_number;
            }

            public String getPass_expire_date() {
                return pass_expire_date;
            }

            public void setResident(String resident) {
                this.resident = resident;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            @Parcel
            public static class BirthDate implements Serializable
            {
                int day;
                int month;
                int year;

                @ParcelConstructor
                public BirthDate(int day, int month, int year) {
                    this.day = day;
                    this.month = month;
                    this.year = year;
                }

            }
        }

    }

    @Parcel
    public static class Rooms {

        ArrayList<Room> room;

        public void setRoom(ArrayList<Room> room) {
            this.room = room;
        }

        /**
         * Serializable for the same reason as Guest: the room list is written with
         * writeSerializable. Java serialization does not call this constructor when reading, since
         * Object is the first non-serializable superclass.
         */
        public static class Room implements Serializable {

            int room_id;

            public Room(int room_id) {
                this.room_id = room_id;
            }
        }
    }


}
