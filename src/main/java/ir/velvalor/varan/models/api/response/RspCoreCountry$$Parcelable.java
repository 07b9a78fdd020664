/*
 * Wraps a RspCoreCountry so it can travel in an Android Parcel by writing and reading its six
 * public fields directly. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Other wrappers can call write and
 * read with a shared map, so an instance met twice in one pass is sent once and comes back as the
 * same object. Write and read must list the fields in the same order and with the same types.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspCoreCountry$$Parcelable
    implements Parcelable, ParcelWrapper<RspCoreCountry>
{

    private RspCoreCountry rspCoreCountry$$0;
    public static final RspCoreCountry$$Parcelable.Creator<RspCoreCountry$$Parcelable> CREATOR = new Creator<RspCoreCountry$$Parcelable>() {


        public RspCoreCountry$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per call means repeats are only recognised inside this one
            // parcel read.
            return new RspCoreCountry$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public RspCoreCountry$$Parcelable[] newArray(int size) {
            return new RspCoreCountry$$Parcelable[size] ;
        }

    }
    ;

    public RspCoreCountry$$Parcelable(RspCoreCountry rspCoreCountry$$2) {
        rspCoreCountry$$0 = rspCoreCountry$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(rspCoreCountry$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RspCoreCountry rspCoreCountry$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key of -1 means this instance has not been written yet in the current pass. Any other
        // key means it has, and only that int is sent.
        int identity$$0 = identityMap$$0 .getKey(rspCoreCountry$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key. The key goes out first so read can
            // tell a first appearance from a repeat.
            parcel$$1 .writeInt(identityMap$$0 .put(rspCoreCountry$$1));
            // The order is countryEn, code, id, text, type, id_table, and read consumes exactly
            // this sequence. Changing one side alone shifts every later value into the wrong
            // field.
            parcel$$1 .writeString(rspCoreCountry$$1 .countryEn);
            parcel$$1 .writeInt(rspCoreCountry$$1 .code);
            parcel$$1 .writeInt(rspCoreCountry$$1 .id);
            parcel$$1 .writeString(rspCoreCountry$$1 .text);
            parcel$$1 .writeInt(rspCoreCountry$$1 .type);
            parcel$$1 .writeInt(rspCoreCountry$$1 .id_table);
        }
    }

    public RspCoreCountry getParcel() {
        return rspCoreCountry$$0;
    }

    public static RspCoreCountry read(Parcel parcel$$6, IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$6 .readInt();
        if (identityMap$$3 .containsKey(identity$$3)) {
            // A reserved key seen again means this object is still being built further up the same
            // read, so the loop cannot be resolved.
            if (identityMap$$3 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((RspCoreCountry) identityMap$$3 .get(identity$$3));
            }
        } else {
            // The slot is reserved and filled with the empty object before any field is read, so a
            // nested reference back to it resolves to this same instance.
            int key$$0 = identityMap$$3 .reserve();
            RspCoreCountry rspCoreCountry$$3 = new RspCoreCountry();
            identityMap$$3 .put(key$$0, rspCoreCountry$$3);
            rspCoreCountry$$3 .countryEn = parcel$$6 .readString();
            rspCoreCountry$$3 .code = parcel$$6 .readInt();
            rspCoreCountry$$3 .id = parcel$$6 .readInt();
            rspCoreCountry$$3 .text = parcel$$6 .readString();
            rspCoreCountry$$3 .type = parcel$$6 .readInt();
            rspCoreCountry$$3 .id_table = parcel$$6 .readInt();
            // Files the finished object under the key taken from the parcel, so a later repeat of
            // that key returns it through the branch above.
            identityMap$$3.put(identity$$3, rspCoreCountry$$3);
            return rspCoreCountry$$3;
        }
    }

}
