/*
 * Carries a ReqBaggageInfo through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and then write or read an identity key. When the key is new, the four fields
 * follow; when it has been seen before, the key alone stands for the earlier object. Parcel stores
 * no field names, so write and read must keep the same field order.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Hand-written in the shape Parceler generates for ReqBaggageInfo.
public class ReqBaggageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ReqBaggageInfo>
{

    private ReqBaggageInfo info;

    public ReqBaggageInfo$$Parcelable(ReqBaggageInfo info) {
        this.info = info;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ReqBaggageInfo$$Parcelable.write(info, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqBaggageInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this pass; any other value means only
        // the key goes out.
        int key = identityCollection.getKey(info);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the object and returns its new key. The key is written ahead of the
            // fields so read can tell a fresh object from a back-reference.
            parcel.writeInt(identityCollection.put(info));
            parcel.writeString(info.relation_id);
            parcel.writeInt(info.recommendation_id);
            parcel.writeInt(info.combination_id);
            parcel.writeString(info.address);
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public ReqBaggageInfo getParcel() {
        return info;
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels the wrapper.
     */
    public static final Parcelable.Creator<ReqBaggageInfo$$Parcelable> CREATOR = new Parcelable.Creator<ReqBaggageInfo$$Parcelable>() {


        public ReqBaggageInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqBaggageInfo$$Parcelable(ReqBaggageInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqBaggageInfo$$Parcelable[] newArray(int size) {
            return new ReqBaggageInfo$$Parcelable[size];
        }

    }
    ;

    public static ReqBaggageInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A key already present means that object was met earlier in this pass.
        if (identityCollection.containsKey(key)) {
            // A reserved key has no finished object yet, so the data refers back to an object
            // still under construction and cannot be resolved.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqBaggageInfo) identityCollection.get(key));
        }
        // The slot is reserved before the fields are read, so a reference back to this object
        // during reading is caught as a loop.
        int reserved = identityCollection.reserve();
        // Reads follow the write order exactly: relation_id, recommendation_id, combination_id,
        // address.
        String relation_id = parcel.readString();
        int recommendation_id = parcel.readInt();
        int combination_id = parcel.readInt();
        String address = parcel.readString();
        ReqBaggageInfo info = new ReqBaggageInfo(relation_id, recommendation_id, combination_id, address);
        // Stored under both the reserved slot and the stream's key, so a later occurrence of the
        // key returns this same instance.
        identityCollection.put(reserved, info);
        identityCollection.put(key, info);
        return info;
    }
}
