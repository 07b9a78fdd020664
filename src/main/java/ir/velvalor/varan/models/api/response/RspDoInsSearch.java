/*
 * Maps the domestic insurance search reply: a list of results, each an InsSearchResult whose data
 * is this file's Data (two names, a logo and a duration) and whose passengers are this file's
 * Passenger. Gson fills the objects from JSON. The Parcelable side lets a result be parcelled and
 * rebuilt, with each CREATOR reading the fields back in the order writeToParcel wrote them.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of domestic-insurance/search; like RspFoInsSearch with another Data.
 */
public class RspDoInsSearch {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    /**
     * Result adds no fields. It fixes the type parameters and supplies the static CREATOR that a
     * concrete Parcelable needs to be rebuilt from a Parcel, while all field reading stays in
     * InsSearchResult.
     */
    public static class Result extends InsSearchResult<Data, Passenger> {

        protected Result(Parcel in) {
            super(in);
        }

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
     * When InsSearchResult writes data with writeValue, the Parcel records Data's class, and this
     * CREATOR is what readValue uses to rebuild it.
     */
    public static class Data implements Parcelable {
        @SerializedName("fa_name")
        @Expose
        private String faName;
        @SerializedName("en_name")
        @Expose
        private String enName;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("duration")
        @Expose
        private String duration;

        /**
         * The four reads follow the same order as writeToParcel: faName, enName, logo, duration. A
         * new field must go at the same position in both, or every later value shifts into the
         * wrong field.
         */
        protected Data(Parcel in) {
            faName = (String) in.readValue(String.class.getClassLoader());
            enName = (String) in.readValue(String.class.getClassLoader());
            logo = (String) in.readValue(String.class.getClassLoader());
            duration = (String) in.readValue(String.class.getClassLoader());
        }

        public String getFaName() {
            return faName;
        }

        public String getEnName() {
            return enName;
        }

        public String getLogo() {
            return logo;
        }

        public String getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(faName);
            dest.writeValue(enName);
            dest.writeValue(logo);
            dest.writeValue(duration);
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
     * Same fields as RspFoInsSearch.Passenger; its own CREATOR so a parcelled list keeps this type.
     */
    public static class Passenger extends RspFoInsSearch.Passenger {

        protected Passenger(Parcel in) {
            super(in);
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
