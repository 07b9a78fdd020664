package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of domestic-insurance/city-list: a country-list entry plus the province name.
 */
public class RspDoInsCityList {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result extends RspFoInsCountryList.Result {
        @SerializedName("province")
        @Expose
        private String province;

        // Note the fa/en order, unlike the country entry.
        public Result(int id, String nameFa, String nameEn, String abb, String province) {
            super(id, nameEn, nameFa, abb);
            this.province = province;
        }

        public String getProvince() {
            return province;
        }
    }
}
