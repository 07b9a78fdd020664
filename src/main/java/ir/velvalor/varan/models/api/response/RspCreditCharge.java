/*
 * Maps a charge reply from JSON through Gson and can carry it in an Android Parcel. The fields are
 * boxed Booleans and Strings, so keys missing from the JSON stay null instead of defaulting to
 * false. The parcel form writes all six fields with writeValue and reads them back with readValue
 * in the same order. A field added or moved on one side only misaligns the other.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RspCreditCharge implements Parcelable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("charged")
    private Boolean charged;
    /**
     * Read from the snake_case key charge_amount. It is kept as text exactly as sent, like credit.
     */
    @Expose
    @SerializedName("charge_amount")
    private String chargeAmount;
    @Expose
    @SerializedName("credit")
    private String credit;

    /**
     * Reads in the exact order writeToParcel wrote: success, error, date, charged, chargeAmount,
     * credit. readValue restores a null written by writeValue as null.
     */
    protected RspCreditCharge(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        error = (Boolean) in.readValue(Boolean.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        charged = (Boolean) in.readValue(Boolean.class.getClassLoader());
        chargeAmount = (String) in.readValue(String.class.getClassLoader());
        credit = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No-arg constructor, leaving every field null until set.
     */
    public RspCreditCharge() {
    }

    public RspCreditCharge(Boolean success, Boolean error, String date, Boolean charged, String chargeAmount, String credit) {
        super();
        this.success = success;
        this.error = error;
        this.date = date;
        this.charged = charged;
        this.chargeAmount = chargeAmount;
        this.credit = credit;
    }

    /**
     * May return null when the reply had no success key, so unboxing it straight into a condition
     * throws.
     */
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

    public Boolean getCharged() {
        return charged;
    }

    public void setCharged(Boolean charged) {
        this.charged = charged;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, which is why the constructor
        // above can read them back with readValue.
        dest.writeValue(success);
        dest.writeValue(error);
        dest.writeValue(date);
        dest.writeValue(charged);
        dest.writeValue(chargeAmount);
        dest.writeValue(credit);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, the only path that reads the
     * fields back.
     */
    public static final Creator<RspCreditCharge> CREATOR = new Creator<RspCreditCharge>() {
        @Override
        public RspCreditCharge createFromParcel(Parcel in) {
            return new RspCreditCharge(in);
        }

        @Override
        public RspCreditCharge[] newArray(int size) {
            return new RspCreditCharge[size];
        }
    };

}
