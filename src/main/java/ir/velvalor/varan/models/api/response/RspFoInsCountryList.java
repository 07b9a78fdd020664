/*
 * Maps the country list reply into entries holding an id, an English name, a Persian name and abb,
 * which Gson reads by key. Result also has a public constructor taking id, nameEn, nameFa and abb
 * in that order, and RspDoInsCityList.Result calls it for its city entries.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of insurance/country-list.
 */
public class RspFoInsCountryList {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name_en")
        @Expose
        private String nameEn;
        @SerializedName("name_fa")
        @Expose
        private String nameFa;
        @SerializedName("abb")
        @Expose
        private String abb;

        /**
         * The English name comes before the Persian one, so a caller that swaps them stores each
         * name in the other's field.
         */
        public Result(int id, String nameEn, String nameFa, String abb) {
            this.id = id;
            this.nameEn = nameEn;
            this.nameFa = nameFa;
            this.abb = abb;
        }

        public int getId() {
            return id;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameFa() {
            return nameFa;
        }

        public String getAbb() {
            return abb;
        }
    }
}
