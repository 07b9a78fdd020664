/*
 * Holds the reply to a CIP pre-cancel request: success and error flags, a date and a message, all
 * matched to JSON keys by Gson. A Parcel constructor and writeToParcel move the four fields with
 * type-tagged writeValue calls, so null values survive the round trip.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RspCipPreCancel{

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

    /**
     * The reads follow writeToParcel's order of success, error, date and message, and changing one
     * side without the other shifts every later field.
     */
    protected RspCipPreCancel(Parcel parcel) {

        this.success = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.error = ((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        this.date = ((String) parcel.readValue(String.class.getClassLoader()));
        this.message = ((String) parcel.readValue(String.class.getClassLoader()));
    }

    public RspCipPreCancel() {

    }

    /**
     * The flags argument is not used, and each field goes out with writeValue.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.success);
        parcel.writeValue(this.error);
        parcel.writeValue(this.date);
        parcel.writeValue(this.message);
    }

    public int describeContents() {
        return 0;
    }
}
