/*
 * Models the JSON body of an insurance reservation request: contact details, session and insurance
 * ids, a start date, a list of passengers, and an origin with several destination ids. Gson maps
 * each field to the snake_case key in its @SerializedName, and the nested Passenger objects become
 * an array under passengers. Both this class and Passenger implement Parcelable so a filled
 * request can pass between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because a Parcel carries no field names.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReqDoInsReserve implements Parcelable {

    /**
     * The SerializedName value, not the Java name, is the JSON key. Expose only changes anything
     * when the Gson instance is built to skip fields that lack it.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Ids are boxed Integers so they can be left null when unset. writeValue and readValue carry a
     * null through a Parcel unchanged.
     */
    @SerializedName("session_id")
    @Expose
    private Integer sessionId;
    @SerializedName("insurance_id")
    @Expose
    private Integer insuranceId;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * Starts null, so getPassengers returns null until a setter or the full constructor supplies a
     * list. The Parcel constructor always replaces it with a new list.
     */
    @SerializedName("passengers")
    @Expose
    private List<Passenger> passengers = null;
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("origin_id")
    @Expose
    private Integer originId;
    @SerializedName("destinations")
    @Expose
    private List<Integer> destinations = null;

    /**
     * No-args constructor for use in serialization
     */
    public ReqDoInsReserve() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: email, mobile, sessionId, insuranceId,
     * startDate, passengers, vehicleId, originId, destinations. A new field must go in at the same
     * position in both methods, or every later value is read from the wrong slot.
     */
    protected ReqDoInsReserve(Parcel in) {

        email = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        sessionId = (Integer) in.readValue(Integer.class.getClassLoader());
        insuranceId = (Integer) in.readValue(Integer.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        passengers = new ArrayList<>();
        // The Passenger class loader lets readList find Passenger.CREATOR for each element. A list
        // that was written as null comes back here as an empty list, not null.
        in.readList(passengers, Passenger.class.getClassLoader());
        vehicleId = (Integer) in.readValue(Integer.class.getClassLoader());
        originId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Destination ids are read back as boxed Integers into a fresh list, so a copy made from a
        // Parcel never shares the original list.
        destinations = new ArrayList<>();
        in.readList(destinations, Integer.class.getClassLoader());
    }

    /**
     * Stores both lists by reference, so later changes the caller makes to passengers or
     * destinations show up in this request.
     */
    public ReqDoInsReserve(String email, String mobile, Integer sessionId, Integer insuranceId, String startDate, List<Passenger> passengers, Integer vehicleId, Integer originId, List<Integer> destinations) {
        super();
        this.email = email;
        this.mobile = mobile;
        this.sessionId = sessionId;
        this.insuranceId = insuranceId;
        this.startDate = startDate;
        this.passengers = passengers;
        this.vehicleId = vehicleId;
        this.originId = originId;
        this.destinations = destinations;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getOriginId() {
        return originId;
    }

    public void setOriginId(Integer originId) {
        this.originId = originId;
    }

    public List<Integer> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Integer> destinations) {
        this.destinations = destinations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, which lets readValue return the right
        // type, or null, on the other side.
        dest.writeValue(email);
        dest.writeValue(mobile);
        dest.writeValue(sessionId);
        dest.writeValue(insuranceId);
        dest.writeValue(startDate);
        // writeList writes the size and then each element through writeValue. A Passenger is
        // written as a Parcelable with its class name, and then its own writeToParcel runs.
        dest.writeList(passengers);
        dest.writeValue(vehicleId);
        dest.writeValue(originId);
        dest.writeList(destinations);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the object, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ReqDoInsReserve> CREATOR = new Creator<ReqDoInsReserve>() {
        @Override
        public ReqDoInsReserve createFromParcel(Parcel in) {
            return new ReqDoInsReserve(in);
        }

        @Override
        public ReqDoInsReserve[] newArray(int size) {
            return new ReqDoInsReserve[size];
        }
    };

    /**
     * One traveller inside the reservation. Gson writes a list of these as the passengers array,
     * and the outer writeList parcels each one.
     */
    public static class Passenger implements Parcelable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("surname")
        @Expose
        private String surname;
        @SerializedName("gender")
        @Expose
        private Integer gender;
        @SerializedName("birthday")
        @Expose
        private String birthday;
        @SerializedName("national_id")
        @Expose
        private Long nationalId;

        public Passenger(String name, String surname, Integer gender, String birthday, Long nationalId) {
            super();
            this.name = name;
            this.surname = surname;
            this.gender = gender;
            this.birthday = birthday;
            this.nationalId = nationalId;
        }

        /**
         * Mirrors Passenger.writeToParcel: name, surname, gender, birthday, nationalId, in that
         * order.
         */
        protected Passenger(Parcel in) {

            name = (String) in.readValue(String.class.getClassLoader());
            surname = (String) in.readValue(String.class.getClassLoader());
            gender = (Integer) in.readValue(Integer.class.getClassLoader());
            birthday = (String) in.readValue(String.class.getClassLoader());
            nationalId = (Long) in.readValue(Long.class.getClassLoader());

        }

        public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
            @Override
            public Passenger createFromParcel(Parcel in) {
                return new Passenger(in);
            }

            @Override
            public Passenger[] newArray(int size) {
                return new Passenger[size];
            }
        };

        /**
         * No-args constructor for use in serialization
         */
        public Passenger() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Long getNationalId() {
            return nationalId;
        }

        public void setNationalId(Long nationalId) {
            this.nationalId = nationalId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeValue(name);
            dest.writeValue(surname);
            dest.writeValue(gender);
            dest.writeValue(birthday);
            dest.writeValue(nationalId);

        }
    }
}
