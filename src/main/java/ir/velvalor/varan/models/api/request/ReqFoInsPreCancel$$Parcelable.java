/*
 * Wraps ReqFoInsPreCancel as an Android Parcelable using Parceler's identity scheme. Each record
 * is an int identity key followed by insurance_code, written with writeString and read back with
 * readString. writeToParcel and CREATOR open a new IdentityCollection, while the static write and
 * read accept one from a caller. Nested in a larger parcel, a repeat of the same instance costs
 * only its key and comes back as one shared object.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsPreCancel$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.request.ReqFoInsPreCancel>
{

    private ir.velvalor.varan.models.api.request.ReqFoInsPreCancel reqFoInsPreCancel$$0;
    public final static Parcelable.Creator<ReqFoInsPreCancel$$Parcelable> CREATOR = new Creator<ReqFoInsPreCancel$$Parcelable>() {


        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsPreCancel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReqFoInsPreCancel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsPreCancel$$Parcelable[] newArray(int size) {
            return new ReqFoInsPreCancel$$Parcelable[size] ;
        }

    }
    ;

    public ReqFoInsPreCancel$$Parcelable(ir.velvalor.varan.models.api.request.ReqFoInsPreCancel reqFoInsPreCancel$$2) {
        reqFoInsPreCancel$$0 = reqFoInsPreCancel$$2;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(reqFoInsPreCancel$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(ir.velvalor.varan.models.api.request.ReqFoInsPreCancel reqFoInsPreCancel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$1 = identityCollection$$0 .getKey(reqFoInsPreCancel$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the object and returns its new key. The key must come before the
            // fields because read decides from the key alone whether fields follow.
            parcel$$1 .writeInt(identityCollection$$0 .put(reqFoInsPreCancel$$1));
            parcel$$1 .writeString(reqFoInsPreCancel$$1 .getInsurance_code());
        }
    }

    @Override
    public ir.velvalor.varan.models.api.request.ReqFoInsPreCancel getParcel() {
        return reqFoInsPreCancel$$0;
    }

    public static ir.velvalor.varan.models.api.request.ReqFoInsPreCancel read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A key that is still reserved belongs to an object whose constructor arguments are
            // still being read. Returning it would hand back an unbuilt instance, so the read
            // fails here instead.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ir.velvalor.varan.models.api.request.ReqFoInsPreCancel) identityCollection$$1 .get(identity$$2));
        } else {
            // Reserving first marks this object as in progress. After the string is read and the
            // object built, it is stored under the reserved slot and the parcel's key, so repeats
            // in this pass resolve to it.
            int key$$0 = identityCollection$$1 .reserve();
            ir.velvalor.varan.models.api.request.ReqFoInsPreCancel reqFoInsPreCancel$$3 = new ir.velvalor.varan.models.api.request.ReqFoInsPreCancel(parcel$$2 .readString());
            identityCollection$$1 .put(key$$0, reqFoInsPreCancel$$3);
            identityCollection$$1 .put(identity$$2, reqFoInsPreCancel$$3);
            return reqFoInsPreCancel$$3;
        }
    }

}
