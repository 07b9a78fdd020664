/*
 * Airport record holding two sets of naming fields: capitalized airport, city and country fields,
 * and lowercase abb, city, country and name fields. toString prefers AirportName and falls back to
 * fa_name. Parceling is hand-written, and the Parcel constructor reads all seventeen values in the
 * order writeToParcel writes them.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RspAirport implements Parcelable {
    /**
     * CityCode, CountryName, country_en, country_fa and both priorities have no getter here but
     * are still parceled.
     */
    private String AirportCode, AirportName, CityCode, CityName, CityNameFA, CountryName, CountryNameFA, full_name, abb, city_en, city_fa, country_en, country_fa, en_name, fa_name;
    private int AirportPriority, CityPriority;

    public String getAirportCode() {
        return AirportCode;
    }

    public String getAirportName() {
        return AirportName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCityNameFA() {
        return CityNameFA;
    }

    public String getCountryNameFA() {
        return CountryNameFA;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getAbb() {
        return abb;
    }

    public String getCity_en() {
        return city_en;
    }

    public String getCity_fa() {
        return city_fa;
    }

    public String getFa_name() {
        return fa_name;
    }

    public String getEn_name() {
        return en_name;
    }

    @Override
    public String toString() {
        // If AirportName is null the Persian name is shown, and that can also be null.
        return AirportName==null ? fa_name : AirportName;
    }

    /**
     * The two ints sit at positions 3 and 7 among the strings, and this order must mirror
     * writeToParcel exactly.
     */
    protected RspAirport(Parcel in) {
        AirportCode = in.readString();
        AirportName = in.readString();
        AirportPriority = in.readInt();
        CityCode = in.readString();
        CityName = in.readString();
        CityNameFA = in.readString();
        CityPriority = in.readInt();
        CountryName = in.readString();
        CountryNameFA = in.readString();
        full_name = in.readString();
        abb = in.readString();
        city_en = in.readString();
        city_fa = in.readString();
        country_en = in.readString();
        country_fa = in.readString();
        en_name = in.readString();
        fa_name = in.readString();
    }

    public static final Creator<RspAirport> CREATOR = new Creator<RspAirport>() {
        @Override
        public RspAirport createFromParcel(Parcel in) {
            return new RspAirport(in);
        }

        @Override
        public RspAirport[] newArray(int size) {
            return new RspAirport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirportCode);
        dest.writeString(AirportName);
        dest.writeInt(AirportPriority);
        dest.writeString(CityCode);
        dest.writeString(CityName);
        dest.writeString(CityNameFA);
        dest.writeInt(CityPriority);
        dest.writeString(CountryName);
        dest.writeString(CountryNameFA);
        dest.writeString(full_name);
        dest.writeString(abb);
        dest.writeString(city_en);
        dest.writeString(city_fa);
        dest.writeString(country_en);
        dest.writeString(country_fa);
        dest.writeString(en_name);
        dest.writeString(fa_name);
    }

}
