/*
 * Writes one passenger of a ReqFoInsReserve into an Android Parcel and reads it back. It works
 * standalone through writeToParcel and CREATOR, or nested, when ReqFoInsReserve$$Parcelable passes
 * in its IdentityCollection. write and read must agree field for field, because read takes every
 * value by position inside a single constructor call. Nothing in the record marks where one field
 * ends, so any mismatch shifts every later read, including the next passenger in an outer list.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for one passenger. Four strings, visa_type, gender, two strings and
 * national_code follow the identity, and each Integer or Long carries a presence flag.
 */
public class ReqFoInsReserve$data$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.request.ReqFoInsReserve.data>
{

    private ir.velvalor.varan.models.api.request.ReqFoInsReserve.data data$$0;
    public final static Parcelable.Creator<ReqFoInsReserve$data$$Parcelable> CREATOR = new Creator<ReqFoInsReserve$data$$Parcelable>() {


        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsReserve$data$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReqFoInsReserve$data$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsReserve$data$$Parcelable[] newArray(int size) {
            return new ReqFoInsReserve$data$$Parcelable[size] ;
        }

    }
    ;

    public ReqFoInsReserve$data$$Parcelable(ir.velvalor.varan.models.api.request.ReqFoInsReserve.data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
        write(data$$0, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(ir.velvalor.varan.models.api.request.ReqFoInsReserve.data data$$1, android.os.Parcel parcel$$5, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 from getKey means this passenger has not been written in the current pass. A repeated
        // instance, such as the same object listed twice, is written as its key only.
        int identity$$1 = identityCollection$$0 .getKey(data$$1);
        if (identity$$1 != (-1)) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityCollection$$0 .put(data$$1));
            parcel$$5 .writeString(data$$1 .getName());
            parcel$$5 .writeString(data$$1 .getSurname());
            parcel$$5 .writeString(data$$1 .getName_fa());
            parcel$$5 .writeString(data$$1 .getSurname_fa());
            // The null check has to come first: writeInt on a null Integer would unbox it and
            // throw NullPointerException.
            if (data$$1 .getVisa_type() == null) {
                parcel$$5 .writeInt((-1));
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(data$$1 .getVisa_type());
            }
            // Example: visa_type 2 and gender null write 1, 2, -1 in that order. read turns the
            // trailing -1 into a null gender without reading a value.
            if (data$$1 .getGender() == null) {
                parcel$$5 .writeInt((-1));
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(data$$1 .getGender());
            }
            parcel$$5 .writeString(data$$1 .getBirthday());
            parcel$$5 .writeString(data$$1 .getPassport_number());
            // national_code's value goes through writeLong, so read must use readLong for it. An
            // int read there would take the wrong width and misalign whatever follows in the
            // parcel.
            if (data$$1 .getNational_code() == null) {
                parcel$$5 .writeInt((-1));
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeLong(data$$1 .getNational_code());
            }
        }
    }

    @Override
    public ir.velvalor.varan.models.api.request.ReqFoInsReserve.data getParcel() {
        return data$$0;
    }

    public static ir.velvalor.varan.models.api.request.ReqFoInsReserve.data read(android.os.Parcel parcel$$6, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$6 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A reserved key marks a passenger whose constructor arguments are still being read,
            // so it cannot be returned yet.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ir.velvalor.varan.models.api.request.ReqFoInsReserve.data) identityCollection$$1 .get(identity$$2));
        } else {
            int key$$0 = identityCollection$$1 .reserve();
            // Java evaluates arguments left to right, so each flag readInt is immediately followed
            // by its value readInt (readLong for national_code), matching the write order. If a flag is negative, no value is
            // read.
            ir.velvalor.varan.models.api.request.ReqFoInsReserve.data data$$3 = new ir.velvalor.varan.models.api.request.ReqFoInsReserve.data(parcel$$6 .readString(), parcel$$6 .readString(), parcel$$6 .readString(), parcel$$6 .readString(), parcel$$6 .readInt() < 0 ? null : parcel$$6 .readInt(), parcel$$6 .readInt() < 0 ? null : parcel$$6 .readInt(), parcel$$6 .readString(), parcel$$6 .readString(), parcel$$6 .readInt() < 0 ? null : parcel$$6 .readLong());
            // Storing under both the reserved slot and the parcel's key lets later references to
            // that key in this pass resolve to this instance.
            identityCollection$$1 .put(key$$0, data$$3);
            identityCollection$$1 .put(identity$$2, data$$3);
            return data$$3;
        }
    }

}
