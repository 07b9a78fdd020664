/*
 * Wraps a ReqFDetail so it can cross Android parcels. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write or read. The collection maps each instance to an
 * integer key, so within one operation an object already seen is written only as its key and read
 * back as the same instance.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFDetail$$Parcelable
    implements Parcelable, ParcelWrapper<ReqFDetail>
{

    private ReqFDetail detail;

    public ReqFDetail$$Parcelable(ReqFDetail detail) {
        this.detail = detail;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ReqFDetail$$Parcelable.write(detail, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqFDetail detail, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet in the collection. In that case put assigns a
        // key, which is written before the two strings, while a known instance is written as its
        // key alone.
        int key = identityCollection.getKey(detail);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(detail));
            // The fields are package-private in ReqFDetail, so this class in the same package
            // reads them directly, in the order read expects.
            parcel.writeString(detail.relation_id);
            parcel.writeString(detail.address);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReqFDetail getParcel() {
        return detail;
    }

    public static final Parcelable.Creator<ReqFDetail$$Parcelable> CREATOR = new Parcelable.Creator<ReqFDetail$$Parcelable>() {


        public ReqFDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqFDetail$$Parcelable(ReqFDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqFDetail$$Parcelable[] newArray(int size) {
            return new ReqFDetail$$Parcelable[size];
        }

    }
    ;

    public static ReqFDetail read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A reserved key belongs to an instance that is still being built, so reaching it
            // again means a loop that the constructor-based build cannot resolve.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqFDetail) identityCollection.get(key));
        }
        // The slot is reserved before the strings are read. Afterwards both the reserved slot and
        // the parcel's key point at the finished object.
        int reserved = identityCollection.reserve();
        String relation_id = parcel.readString();
        String address = parcel.readString();
        ReqFDetail detail = new ReqFDetail(relation_id, address);
        identityCollection.put(reserved, detail);
        identityCollection.put(key, detail);
        return detail;
    }
}
