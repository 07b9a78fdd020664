/*
 * Airline with an IATA code, a name and a checked flag that can be toggled later, passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: code, name, then the flag as one byte.
 */
package ir.velvalor.varan.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Airline implements Parcelable {
    private String iataCode;
    private String name;
    private boolean checked;
    public Airline(String iataCode, String name, boolean checked) {
        this.iataCode = iataCode;
        this.name = name;
        this.checked = checked;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected Airline(Parcel in) {
        iataCode = in.readString();
        name = in.readString();
        // The flag is written as 1 or 0, and any nonzero byte reads back as true.
        checked = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild one airline or an array of them from a parcel.
     */
    public static final Creator<Airline> CREATOR = new Creator<Airline>() {
        @Override
        public Airline createFromParcel(Parcel in) {
            return new Airline(in);
        }

        @Override
        public Airline[] newArray(int size) {
            return new Airline[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(iataCode);
        parcel.writeString(name);
        parcel.writeByte((byte) (checked ? 1 : 0));
    }
}
