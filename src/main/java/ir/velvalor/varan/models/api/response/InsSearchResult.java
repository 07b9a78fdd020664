/*
 * Base for a parcelable insurance search result whose data and passenger types are left to
 * subclasses. Gson fills the four fields from JSON, and the class copies them to and from a
 * Parcel. writeToParcel and the Parcel constructor use the same order: id, session id, data, then
 * the passenger list. A field added to one side has to be added at the same position on the other.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One plan that an insurance search offers, domestic or foreign: its session, its Data and the
 * price of each traveller. RspDoInsSearch.Result and RspFoInsSearch.Result name their own Data.
 */
public abstract class InsSearchResult<D extends Parcelable, P extends Parcelable> implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("data")
    @Expose
    private D data;
    @SerializedName("passengers")
    @Expose
    private ArrayList<P> passengers;

    @SuppressWarnings("unchecked")
    protected InsSearchResult(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        sessionId = (String) in.readValue(String.class.getClassLoader());
        // Reading with the concrete subclass's class loader lets readValue find the Data class.
        // The cast to D is unchecked, because generic types are erased at runtime.
        data = (D) in.readValue(getClass().getClassLoader());
        // passengers is a new list that readList fills, so after unparcelling it is never null,
        // though it may be empty.
        passengers = new ArrayList<>();
        in.readList(passengers, getClass().getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public D getData() {
        return data;
    }

    public ArrayList<P> getPassengers() {
        return passengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(sessionId);
        dest.writeValue(data);
        dest.writeList(passengers);
    }
}
