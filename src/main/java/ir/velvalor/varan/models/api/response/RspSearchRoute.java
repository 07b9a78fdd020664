/*
 * Holds the route search reply as parsed from JSON. A top-level envelope has date, success and
 * error flags, and a result that groups outbound and return Route lists. Each Route carries its
 * cars, price and facilities. Fields are package-private and the classes are marked @Parcel, so
 * the wrapper classes in this package read and assign them directly when moving objects through a
 * Parcel. Price can pick between a normal and a return-trip amount when asked.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RspSearchRoute {

    String date;
    RouteItem result;
    boolean success;
    boolean error;

    public boolean isSuccess() {
        return success;
    }

    public RouteItem getResult() {
        return result;
    }

    @Parcel
    public static class RouteItem {

        /**
         * The JSON key "return" is a Java keyword, so it is mapped onto _return.
         */
        @SerializedName("return")
        ArrayList<Route> _return;

        ArrayList<Route> went;
        String session_id;

        public ArrayList<Route> get_return() {
            return _return;
        }

        public String getSession_id() {
            return session_id;
        }

        public ArrayList<Route> getWent() {
            return went;
        }

        @Parcel
        public static class Route {
            String departure_name_fa;
            String destination_name_fa;
            String departure_name_en;
            String destination_name_en;

            String org_name;
            String org_agency_name;

            int org_id;
            String org_tel;

            int id;
            String date;

            ArrayList<Car> cars;
            Price price;
            ArrayList<String> facilities;

            /**
             * This is the only constructor. The Parcelable wrapper reads id and org_agency_name
             * first and passes them here, then sets every other field itself.
             */
            @ParcelConstructor
            public Route(int id, String org_agency_name) {
                this.id = id;
                this.org_agency_name = org_agency_name;
            }

            public ArrayList<Car> getCars() {
                return cars;
            }

            public ArrayList<String> getFacilities() {
                return facilities;
            }

            public int getId() {
                return id;
            }

            public String getOrg_agency_name() {
                return org_agency_name;
            }

            public int getOrg_id() {
                return org_id;
            }

            public String getOrg_name() {
                return org_name;
            }

            public String getOrg_tel() {
                return org_tel;
            }

            public Price getPrice() {
                return price;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDate() {
                return date;
            }

            // True when the list holds exactly one route, run by this route's organisation
            public boolean isFromSameOrg(ArrayList<Route> mReturn) {
                // mReturn must be non-null because size() is called on it directly. Example: one
                // route with org_id 7, while this route's org_id is 7, gives true. Two routes give
                // false whatever their org ids.
                if(!(mReturn.size() == 1)) return false;

                if(mReturn.get(0).getOrg_id() == org_id) return true;

                return false;
            }
        }
    }
    @Parcel
    public static class Car {
        int id;

        int baggage;
        int luggage;
        int pax;
        String name;

        Type type;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }

        @Parcel
        public static class Type{
            String name_fa;
            String name_en;
        }
    }

    @Parcel
    public static class Price{

        Long pure_if_return;
        Long pure_price;

        Long if_return;
        Long price;

        public Long getPrice(boolean isReturning, boolean isReturnDiscounted) {
            // Example: with isReturning and isReturnDiscounted both true and if_return 900, price
            // 1000 returns 900. If if_return is null, or either flag is false, it returns 1000,
            // and price may itself be null.
            if(isReturning && isReturnDiscounted && if_return != null) return if_return;
            else return price;
        }

        public Long getPurePrice(boolean isReturning, boolean isReturnDiscounted) {
            // Same rule as getPrice, applied to the pure amounts.
            if(isReturning && isReturnDiscounted && pure_if_return != null) return pure_if_return;
            else return pure_price;
        }
    }

}
