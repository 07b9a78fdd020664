/*
 * Turns a ReqFoInsPdf into an Android Parcel and back as a Parceler wrapper. The parcel holds an
 * int identity key followed by insurance_code as a string. The static write and read take an
 * IdentityCollection from their caller. If the same instance is written twice in one pass, the
 * second write is only its key, and reading returns that one object. writeToParcel and CREATOR
 * each start a fresh collection, so this sharing lasts for only one parcel operation.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsPdf$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.request.ReqFoInsPdf>
{

    private ir.velvalor.varan.models.api.request.ReqFoInsPdf reqFoInsPdf$$0;
    public final static Parcelable.Creator<ReqFoInsPdf$$Parcelable> CREATOR = new Creator<ReqFoInsPdf$$Parcelable>() {


        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsPdf$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new IdentityCollection per call means keys from an earlier parcel are never
            // matched here.
            return new ReqFoInsPdf$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsPdf$$Parcelable[] newArray(int size) {
            return new ReqFoInsPdf$$Parcelable[size] ;
        }

    }
    ;

    public ReqFoInsPdf$$Parcelable(ir.velvalor.varan.models.api.request.ReqFoInsPdf reqFoInsPdf$$2) {
        reqFoInsPdf$$0 = reqFoInsPdf$$2;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(reqFoInsPdf$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(ir.velvalor.varan.models.api.request.ReqFoInsPdf reqFoInsPdf$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its key is
        // written and the string is skipped.
        int identity$$1 = identityCollection$$0 .getKey(reqFoInsPdf$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(reqFoInsPdf$$1));
            parcel$$1 .writeString(reqFoInsPdf$$1 .getInsurance_code());
        }
    }

    @Override
    public ir.velvalor.varan.models.api.request.ReqFoInsPdf getParcel() {
        return reqFoInsPdf$$0;
    }

    public static ir.velvalor.varan.models.api.request.ReqFoInsPdf read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ir.velvalor.varan.models.api.request.ReqFoInsPdf) identityCollection$$1 .get(identity$$2));
        } else {
            // The slot is reserved before the string is read. The object is then stored under both
            // the reserved slot and the key from the parcel, so a later read of that key returns
            // this same instance.
            int key$$0 = identityCollection$$1 .reserve();
            ir.velvalor.varan.models.api.request.ReqFoInsPdf reqFoInsPdf$$3 = new ir.velvalor.varan.models.api.request.ReqFoInsPdf(parcel$$2 .readString());
            identityCollection$$1 .put(key$$0, reqFoInsPdf$$3);
            identityCollection$$1 .put(identity$$2, reqFoInsPdf$$3);
            return reqFoInsPdf$$3;
        }
    }

}
