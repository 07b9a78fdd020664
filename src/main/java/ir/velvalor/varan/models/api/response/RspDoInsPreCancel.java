/*
 * Holds the reply to an insurance pre-cancel request: success and error flags, a date, a message
 * and a code, all mapped from JSON by Gson's @SerializedName keys. The class is also Parcelable,
 * so an instance can be passed between Android components. writeToParcel writes the five fields in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RspDoInsPreCancel implements Parcelable {

    /**
     * success and error are boxed Booleans, so they stay null when the key is missing; unboxing
     * them without a null check throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would put the message string into date without any error.
     */
    protected RspDoInsPreCancel(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        error = (Boolean) in.readValue(Boolean.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public RspDoInsPreCancel() {
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(error);
        dest.writeValue(date);
        dest.writeValue(message);
        dest.writeValue(code);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<RspDoInsPreCancel> CREATOR = new Parcelable.Creator<RspDoInsPreCancel>() {
        @Override
        public RspDoInsPreCancel createFromParcel(Parcel in) {
            return new RspDoInsPreCancel(in);
        }

        @Override
        public RspDoInsPreCancel[] newArray(int size) {
            return new RspDoInsPreCancel[size];
        }
    };

}
