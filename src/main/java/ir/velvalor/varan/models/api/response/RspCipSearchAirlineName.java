/*
 * Maps a reply whose result is a list of entries, each an iata_code with English and Persian names
 * under data. Gson matches fields by their @SerializedName keys, so the capitalised NameEn and
 * NameFa have to stay as written for the names to be read.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RspCipSearchAirlineName {

    /**
     * result is read as a JSON array, so each element becomes one Result.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("iata_code")
        @Expose
        private String iataCode;
        @SerializedName("data")
        @Expose
        private Data data;

        public String getIataCode() {
            return iataCode;
        }

        public Data getData() {
            return data;
        }

        /**
         * Keys as in RspSearchAirline.Data.
         */
        public static class Data {
            @SerializedName("NameEn")
            @Expose
            private String nameEn;
            @SerializedName("NameFa")
            @Expose
            private String nameFa;

            public String getNameEn() {
                return nameEn;
            }

            public String getNameFa() {
                return nameFa;
            }
        }
    }
}
