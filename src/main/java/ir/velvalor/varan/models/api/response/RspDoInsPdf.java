/*
 * Maps a reply carrying a link, with success, error and date, from JSON through Gson, and can
 * carry it in an Android Parcel. writeToParcel and the protected Parcel constructor move the four
 * fields with writeValue and readValue in the same order, so null values survive the round trip.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RspDoInsPdf implements Parcelable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Taken from the JSON key link and stored as a plain String, left null when the key is absent.
     */
    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Reads success, error, date, link, matching writeToParcel. Reordering either side alone swaps
     * values between fields.
     */
    protected RspDoInsPdf(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        error = (Boolean) in.readValue(Boolean.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null. Gson uses this before filling fields from JSON.
     */
    public RspDoInsPdf() {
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value and accepts null, so the boxed Booleans
        // can be absent.
        dest.writeValue(success);
        dest.writeValue(error);
        dest.writeValue(date);
        dest.writeValue(link);
    }

    /**
     * Rebuilds instances only through the protected Parcel constructor.
     */
    public static final Creator<RspDoInsPdf> CREATOR = new Creator<RspDoInsPdf>() {
        @Override
        public RspDoInsPdf createFromParcel(Parcel in) {
            return new RspDoInsPdf(in);
        }

        @Override
        public RspDoInsPdf[] newArray(int size) {
            return new RspDoInsPdf[size];
        }
    };


}
