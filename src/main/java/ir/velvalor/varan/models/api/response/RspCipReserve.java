package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lounge prebook result; invoice.code is what cip/book and the bank signature take.
 */
public class RspCipReserve {

    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    @SerializedName("passengers")
    @Expose
    private List<Passenger> passengers;

    public Invoice getInvoice() {
        return invoice;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Also the invoice of RspCipBook, which fills email.
     */
    public static class Invoice {
        @SerializedName("amount")
        @Expose
        private Integer amount;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("email")
        @Expose
        private String email;

        public Integer getAmount() {
            return amount;
        }

        public String getCode() {
            return code;
        }

        public String getDate() {
            return date;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * Only counted; no field is read.
     */
    public static class Passenger {
    }
}
