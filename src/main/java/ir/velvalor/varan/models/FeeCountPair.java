package ir.velvalor.varan.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Count, fee and type for one group of items, all fixed at construction, with the fee as a long.
 * It is passed between Android components as a Parcelable.
 */
public class FeeCountPair implements Parcelable {
    private int count;
    private long fee;
    private String type;
    public FeeCountPair(int count, long fee, String type) {
        this.count = count;
        this.fee = fee;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public long getFee() {
        return fee;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads int, long and String in the same order writeToParcel writes them; changing one side's
     * order without the other would misread every field.
     */
    protected FeeCountPair(Parcel in) {
        count = in.readInt();
        fee = in.readLong();
        type = in.readString();
    }

    public static final Creator<FeeCountPair> CREATOR = new Creator<FeeCountPair>() {
        @Override
        public FeeCountPair createFromParcel(Parcel in) {
            return new FeeCountPair(in);
        }

        @Override
        public FeeCountPair[] newArray(int size) {
            return new FeeCountPair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order int, long, String must match the Parcel constructor above.
        parcel.writeInt(count);
        parcel.writeLong(fee);
        parcel.writeString(type);
    }
}
