/*
 * Holds an airport list response that Gson fills from JSON: success and error flags, a date, and a
 * list of Result entries. Each Result holds an IATA code and a Data block of city, country and
 * airport details. All three classes implement Parcelable by hand, and each Parcel constructor
 * reads its fields in the order its writeToParcel writes them. The outer writeList sends each
 * Result through writeValue, which writes the Result's class name before its own writeToParcel
 * output, and writeValue does the same for the nested Data.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RspCipAirportName implements Parcelable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Android finds this CREATOR by name when it rebuilds the object from a Parcel, and newArray
     * backs typed array creation.
     */
    public static final Creator<RspCipAirportName> CREATOR = new Creator<RspCipAirportName>() {
        @Override
        public RspCipAirportName createFromParcel(Parcel source) {
            return new RspCipAirportName(source);
        }

        @Override
        public RspCipAirportName[] newArray(int size) {
            return new RspCipAirportName[size];
        }
    };

    /**
     * The reads follow the exact order used by writeToParcel, success, error, date and then the
     * list; reordering either side makes every later value land in the wrong field.
     */
    protected RspCipAirportName(Parcel parcel) {
        this.success = ((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        this.error = ((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        this.date = ((String) parcel.readValue(String.class.getClassLoader()));
        // readList fills the given list, so it must exist first
        this.result = new ArrayList<>();
        parcel.readList(this.result, Result.class.getClassLoader());
    }

    public RspCipAirportName() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue writes a type tag with each value, so a null boxed Boolean or String comes
        // back as null instead of failing.
        parcel.writeValue(this.success);
        parcel.writeValue(this.error);
        parcel.writeValue(this.date);
        // A null list is written as a count of -1, and readList then adds nothing, so a null
        // result returns as an empty list.
        parcel.writeList(this.result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One list entry, whose data is written before iataCode and read back in the same order.
     */
    public static class Result implements Parcelable {
        @SerializedName("iata_code")
        @Expose
        private String iataCode;
        @SerializedName("data")
        @Expose
        private Data data;

        public String getIataCode() {
            return iataCode;
        }

        public void setIataCode(String iataCode) {
            this.iataCode = iataCode;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(Parcel parcel) {
            // readValue uses the Data class loader to find Data.CREATOR from the class name
            // written by writeValue.
            this.data = ((Data) parcel.readValue(Data.class.getClassLoader()));
            this.iataCode = ((String) parcel.readValue(String.class.getClassLoader()));
        }

        public Result() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeValue(this.data);
            parcel.writeValue(this.iataCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Details for one airport entry. Its eleven fields are all boxed types or Strings, so a
         * key missing from the JSON leaves null rather than a default number.
         */
        public static class Data implements Parcelable {

            /**
             * The JSON keys mix styles, such as "order", "CityCode" and "cip_available", and each
             * annotation must match the server's spelling exactly or the field stays null.
             */
            @SerializedName("order")
            @Expose
            private Integer order;
            @SerializedName("CityCode")
            @Expose
            private String cityCode;
            @SerializedName("CityName")
            @Expose
            private String cityName;
            @SerializedName("TypeCode")
            @Expose
            private String typeCode;
            @SerializedName("CityNameFa")
            @Expose
            private String cityNameFa;
            @SerializedName("AirportCode")
            @Expose
            private String airportCode;
            @SerializedName("AirportName")
            @Expose
            private String airportName;
            @SerializedName("CountryCode")
            @Expose
            private String countryCode;
            @SerializedName("AirportNameFa")
            @Expose
            private String airportNameFa;
            @SerializedName("CountryNameFa")
            @Expose
            private String countryNameFa;
            @SerializedName("cip_available")
            @Expose
            private Integer cipAvailable;

            public Integer getOrder() {
                return order;
            }

            public void setOrder(Integer order) {
                this.order = order;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getCityNameFa() {
                return cityNameFa;
            }

            public void setCityNameFa(String cityNameFa) {
                this.cityNameFa = cityNameFa;
            }

            public String getAirportCode() {
                return airportCode;
            }

            public void setAirportCode(String airportCode) {
                this.airportCode = airportCode;
            }

            public String getAirportName() {
                return airportName;
            }

            public void setAirportName(String airportName) {
                this.airportName = airportName;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getAirportNameFa() {
                return airportNameFa;
            }

            public void setAirportNameFa(String airportNameFa) {
                this.airportNameFa = airportNameFa;
            }

            public String getCountryNameFa() {
                return countryNameFa;
            }

            public void setCountryNameFa(String countryNameFa) {
                this.countryNameFa = countryNameFa;
            }

            public Integer getCipAvailable() {
                return cipAvailable;
            }

            public void setCipAvailable(Integer cipAvailable) {
                this.cipAvailable = cipAvailable;
            }

            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };

            /**
             * The eleven reads run in the same order as the writes below, order first and
             * cipAvailable last, and each cast matches the boxed type written there.
             */
            protected Data(Parcel parcel) {
                this.order = (Integer) parcel.readValue(Integer.class.getClassLoader());
                this.cityCode = ((String) parcel.readValue(String.class.getClassLoader()));
                this.cityName = ((String) parcel.readValue(String.class.getClassLoader()));
                this.typeCode = ((String) parcel.readValue(String.class.getClassLoader()));
                this.cityNameFa = ((String) parcel.readValue(String.class.getClassLoader()));
                this.airportCode = ((String) parcel.readValue(String.class.getClassLoader()));
                this.airportName = ((String) parcel.readValue(String.class.getClassLoader()));
                this.countryCode = ((String) parcel.readValue(String.class.getClassLoader()));
                this.airportNameFa = ((String) parcel.readValue(String.class.getClassLoader()));
                this.countryNameFa = ((String) parcel.readValue(String.class.getClassLoader()));
                this.cipAvailable = (Integer) parcel.readValue(Integer.class.getClassLoader());
            }

            public Data() {
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The write order here is part of the format that the Parcel constructor depends
                // on.
                parcel.writeValue(order);
                parcel.writeValue(cityCode);
                parcel.writeValue(cityName);
                parcel.writeValue(typeCode);
                parcel.writeValue(cityNameFa);
                parcel.writeValue(airportCode);
                parcel.writeValue(airportName);
                parcel.writeValue(countryCode);
                parcel.writeValue(airportNameFa);
                parcel.writeValue(countryNameFa);
                parcel.writeValue(cipAvailable);
            }

            @Override
            public int describeContents() {
                return 0;
            }
    }
    }
}
