/*
 * Option entry with id, amount and display text that is made parcelable by hand. The Parcel
 * constructor reads id, amount and text in the same order writeToParcel writes them.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Pax implements Parcelable {
    private int id;
    private long amount;
    private String text;

    public int getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Returns the text as the display string, which is null if no text was set.
        return text;
    }

    /**
     * Leaves amount at 0, which is also the value then parceled for it.
     */
    public Pax(int id, String text){
        this.id=id;
        this.text=text;
    }

    /**
     * The reads must stay in write order, int then long then string, or every value after the
     * first mismatch is misread.
     */
    protected Pax(Parcel in) {
        id = in.readInt();
        amount = in.readLong();
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(amount);
        dest.writeString(text);
    }

    public static final Creator<Pax> CREATOR = new Creator<Pax>() {
        @Override
        public Pax createFromParcel(Parcel in) {
            return new Pax(in);
        }

        @Override
        public Pax[] newArray(int size) {
            return new Pax[size];
        }
    };
}
