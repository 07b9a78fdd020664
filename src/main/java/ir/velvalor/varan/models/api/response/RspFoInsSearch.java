/*
 * Maps the insurance search reply from JSON into a list of results, and lets each Result, Data and
 * Passenger be written to a Parcel and rebuilt from one. Each Parcelable class writes its fields
 * in one fixed order and its Parcel constructor reads them back in that same order. The nested
 * CREATOR fields are what Android uses to rebuild each type on the receiving side.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of insurance/search. Result, Data and Passenger travel as Intent extras to FormActivity.
 */
public class RspFoInsSearch {

    /**
     * Holds the parsed items; it is null when the reply has no "results" key.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    /**
     * All the parcel logic is inherited. This class only fixes the generic types and supplies the
     * CREATOR that Android looks up on each concrete Parcelable class.
     */
    public static class Result extends InsSearchResult<Data, Passenger> {

        protected Result(Parcel in) {
            super(in);
        }

        /**
         * Rebuilds a Result through the protected constructor, which hands the Parcel to
         * InsSearchResult.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * Zone names in two languages plus a logo value, copied as they arrive from the JSON.
     */
    public static class Data implements Parcelable {
        @SerializedName("zone_name_fa")
        @Expose
        private String zoneNameFa;
        @SerializedName("zone_name_en")
        @Expose
        private String zoneNameEn;
        @SerializedName("logo2")
        @Expose
        private String logo2;

        /**
         * The read order here (Fa, En, logo2) must match writeToParcel. Swapping either side would
         * put values in the wrong fields. readValue accepts the null that writeValue stores for a
         * missing field.
         */
        protected Data(Parcel in) {
            zoneNameFa = (String) in.readValue(String.class.getClassLoader());
            zoneNameEn = (String) in.readValue(String.class.getClassLoader());
            logo2 = (String) in.readValue(String.class.getClassLoader());
        }

        public String getZoneNameFa() {
            return zoneNameFa;
        }

        public String getZoneNameEn() {
            return zoneNameEn;
        }

        public String getLogo2() {
            return logo2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type marker before each value, so a null String survives the
            // round trip.
            dest.writeValue(zoneNameFa);
            dest.writeValue(zoneNameEn);
            dest.writeValue(logo2);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Price of one traveller; Integer so PreBookPage can add them to an int.
     */
    public static class Passenger implements Parcelable {
        @SerializedName("base_price")
        @Expose
        private Integer basePrice;
        @SerializedName("tax")
        @Expose
        private Integer tax;
        @SerializedName("birthdate")
        @Expose
        private String birthdate;

        /**
         * Reads basePrice, tax and birthdate in the same order writeToParcel writes them. Either
         * Integer comes back null if it was null when written.
         */
        protected Passenger(Parcel in) {
            basePrice = (Integer) in.readValue(Integer.class.getClassLoader());
            tax = (Integer) in.readValue(Integer.class.getClassLoader());
            birthdate = (String) in.readValue(String.class.getClassLoader());
        }

        /**
         * The value is null when "base_price" is absent, so unboxing it into an int would throw.
         */
        public Integer getBasePrice() {
            return basePrice;
        }

        public Integer getTax() {
            return tax;
        }

        public String getBirthdate() {
            return birthdate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(basePrice);
            dest.writeValue(tax);
            dest.writeValue(birthdate);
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
    }
}
