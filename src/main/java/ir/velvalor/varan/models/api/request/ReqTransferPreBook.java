/*
 * Request body for a transfer pre-booking, holding session, flight and contact strings, route ids
 * and a passenger list, all filled through setters. It is marked for Parceler, and its fields are
 * package-private, which lets the wrapper in the same package read and assign them directly.
 */
package ir.velvalor.varan.models.api.request;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ReqTransferPreBook {

    String session_id, airline_id, flight_number, flight_date, flight_time, address, description, mobile, mobile_code, email;
    int[] routes;
    /**
     * Starts empty rather than null, so addPassenger works without setup; a parceled null list is
     * still restored as null.
     */
    ArrayList<Passenger> passengers=new ArrayList<>();

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setRoutes(int[] routes) {
        this.routes = routes;
    }

    public int[] getRoutes() {
        return routes;
    }

    /**
     * Replaces the passenger at pos when that index exists; set throws for pos outside 0..size-1
     * and the catch then appends, so with 2 passengers pos 1 replaces the second, while pos 5
     * appends at index 2.
     */
    public void addPassenger(int pos,Passenger passenger){
        try {
            passengers.set(pos, passenger);
        }catch (Exception e){
            passengers.add(passenger);
        }
    }

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public void setFlightDetails(String airline_id, String flight_number, String flight_date, String flight_time, String address, String description) {
        this.airline_id = airline_id;
        this.flight_number = flight_number;
        this.flight_date = flight_date;
        this.flight_time = flight_time;
        this.address = address;
        this.description = description;
    }

    public void setInformation(String mobile_code, String mobile, String email) {
        this.mobile_code = mobile_code;
        this.mobile = mobile;
        this.email = email;
    }

    @Parcel
    public static class Passenger{
        String title, name, surname;

        /**
         * The Passenger wrapper builds instances only through this constructor, passing strings in
         * title, name, surname order.
         */
        @ParcelConstructor
        public Passenger(String title, String name, String surname) {
            this.title = title;
            this.name = name;
            this.surname = surname;
        }

        @Override
        public String toString() {
            // A null name or surname prints as "null" in this text.
            return name+" "+surname;
        }
    }
}
