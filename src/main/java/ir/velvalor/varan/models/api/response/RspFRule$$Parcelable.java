/*
 * Writes an RspFRule and its nested item into an Android Parcel and rebuilds it, field by field,
 * in a fixed order. The static write and read share an IdentityCollection with the RspFRuleItem
 * wrapper, so an object reached twice in one pass is sent once and later sent only as its identity
 * key. The instance methods and CREATOR wrap these static calls and start a new collection for
 * each top-level parcel.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspFRule$$Parcelable
    implements Parcelable, ParcelWrapper<RspFRule>
{

    private RspFRule rspFRule$$0;
    /**
     * Each createFromParcel call starts an empty IdentityCollection, so identity keys read here
     * only refer to objects earlier in the same parcel.
     */
    public static final Parcelable.Creator<RspFRule$$Parcelable> CREATOR = new Parcelable.Creator<RspFRule$$Parcelable>() {


                    public RspFRule$$Parcelable createFromParcel(Parcel parcel$$1) {
                        return new RspFRule$$Parcelable(RspFRule$$Parcelable.read(parcel$$1, new IdentityCollection()));
                    }

                    public RspFRule$$Parcelable[] newArray(int size) {
                        return new RspFRule$$Parcelable[size] ;
                    }

                }
            ;

    public RspFRule$$Parcelable(ir.velvalor.varan.models.api.response.RspFRule rspFRule$$2) {
        rspFRule$$0 = rspFRule$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        RspFRule$$Parcelable.write(rspFRule$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An int identity always goes first. If this instance was already written in this pass, that
     * int is all that is written, and read returns the object it built before instead of a copy.
     */
    public static void write(ir.velvalor.varan.models.api.response.RspFRule rspFRule$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(rspFRule$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(rspFRule$$3));
            // The parcel is positional, so these writes must stay in the same order as the reads
            // in read(); adding a field means adding it at the same spot in both.
            parcel$$1.writeString(rspFRule$$3.date);
            // Booleans go out as 1 for true and 0 for false.
            parcel$$1.writeInt((rspFRule$$3.success)?1:0);
            parcel$$1.writeString(rspFRule$$3.responsetime);
            parcel$$1.writeInt((rspFRule$$3.error)?1:0);
            // The same identity map is passed down, so the nested item shares identity numbering
            // with this object.
            RspFRuleItem$$Parcelable.write(rspFRule$$3.items, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString(rspFRule$$3.passenger_type);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspFRule getParcel() {
        return rspFRule$$0;
    }

    /**
     * Reads the identity int first. A known identity returns the stored instance, and an unknown
     * one builds a new object from the fields that follow.
     */
    public static RspFRule read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key is one whose object is still being built, so its reference cannot be
            // returned yet.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RspFRule) identityMap$$1.get(identity$$1));
        }
        int key$$5 = identityMap$$1.reserve();
        RspFRule rspFRule$$1;
        rspFRule$$1 = new RspFRule();
        // The empty object is registered before nested fields are read, so nested reads that meet
        // it again resolve to this instance.
        identityMap$$1.put(key$$5, rspFRule$$1);
        rspFRule$$1.date = parcel$$2.readString();
        // Any int other than 1 reads as false.
        rspFRule$$1.success = (parcel$$2.readInt()==1);
        rspFRule$$1.responsetime = parcel$$2.readString();
        rspFRule$$1.error = (parcel$$2.readInt()==1);
        rspFRule$$1.items = RspFRuleItem$$Parcelable.read(parcel$$2, identityMap$$1);
        rspFRule$$1.passenger_type = parcel$$2.readString();
        RspFRule rspFRule$$0 = rspFRule$$1;
        identityMap$$1.put(identity$$1, rspFRule$$0);
        return rspFRule$$0;
    }

}
