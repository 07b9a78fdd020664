package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credit top-up invoice; its amount, code and date are then signed for the bank, and session_id
 * is kept for credits/charge.
 */
public class RspIncCredit {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("invoice_code")
    @Expose
    private String invoiceCode;
    @SerializedName("invoice_date")
    @Expose
    private String invoiceDate;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public boolean getSuccess() {
        return success;
    }

    public int getAmount() {
        return amount;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getSessionId() {
        return sessionId;
    }
}
