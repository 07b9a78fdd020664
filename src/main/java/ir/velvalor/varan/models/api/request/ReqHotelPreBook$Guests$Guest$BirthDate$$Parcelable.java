/*
 * Writes a ReqHotelPreBook.Guests.Guest.BirthDate to a Parcel as three ints and rebuilds it
 * through its three-argument constructor. Unlike the wrappers that create an empty object first,
 * read gathers day, month and year into locals and only then creates the object, because BirthDate
 * has no no-argument constructor. A BirthDate nested in a Guest travels inside the Guests list's
 * serialized block rather than through this class.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable
    implements Parcelable, ParcelWrapper<ReqHotelPreBook.Guests.Guest.BirthDate>
{

    /**
     * The date that this wrapper writes and that getParcel returns.
     */
    private ReqHotelPreBook.Guests.Guest.BirthDate birthDate$Builder;
    public final static ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable.Creator<ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable> CREATOR = new ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable.Creator<ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable>() {


        @Override
        public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable createFromParcel(Parcel parcel$$10) {
            return new ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable(ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable.read(parcel$$10, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable[size] ;
        }

    }
    ;

    public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable(ReqHotelPreBook.Guests.Guest.BirthDate birthDate$Builder) {
        this.birthDate$Builder = birthDate$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$11, int flags) {
        ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable.write(birthDate$Builder, parcel$$11, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Guests.Guest.BirthDate birthDate, Parcel parcel$$12, int flags, IdentityCollection identityMap$$3) {
        int identity$$3 = identityMap$$3 .getKey(birthDate);
        // -1 means not yet written in this parcel; any other key causes only the identity to be
        // written.
        if (identity$$3 != -1) {
            parcel$$12 .writeInt(identity$$3);
        } else {
            identity$$3 = identityMap$$3 .put(birthDate);
            parcel$$12 .writeInt(identity$$3);
            // The order is day, month, year, and read takes them in the same order. If read
            // swapped day and month, the values 5, 12, 2000 would come back as day 12, month 5.
            parcel$$12 .writeInt(birthDate.day);
            parcel$$12 .writeInt(birthDate.month);
            parcel$$12 .writeInt(birthDate.year);
        }
    }

    @Override
    public ReqHotelPreBook.Guests.Guest.BirthDate getParcel() {
        return birthDate$Builder;
    }

    public static ReqHotelPreBook.Guests.Guest.BirthDate read(Parcel parcel$$13, IdentityCollection identityMap$$4) {
        int identity$$4 = parcel$$13 .readInt();
        if (identityMap$$4 .containsKey(identity$$4)) {
            // The slot exists but holds no object, which happens when this date is referenced
            // while it is still being built.
            if (identityMap$$4 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqHotelPreBook.Guests.Guest.BirthDate) identityMap$$4 .get(identity$$4));
        } else {
            // The reserved slot stays empty while the three ints are read. This is harmless
            // because ints cannot refer back to this object.
            int identity$$5 = identityMap$$4 .reserve();
            int day$$1;
            day$$1 = parcel$$13 .readInt();
            int month;
            month = parcel$$13 .readInt();
            int year;
            year = parcel$$13 .readInt();
            ReqHotelPreBook.Guests.Guest.BirthDate birthDate;
            // The object is built only now, after all its fields are read, through the constructor
            // marked @ParcelConstructor.
            birthDate = new ReqHotelPreBook.Guests.Guest.BirthDate(day$$1, month, year);
            // The object fills the reserved slot and is then stored under the parcel's identity
            // too, so later references resolve to this instance.
            identityMap$$4 .put(identity$$5, birthDate);
            ReqHotelPreBook.Guests.Guest.BirthDate birthDate$Builder1;
            birthDate$Builder1 = birthDate;
            identityMap$$4 .put(identity$$4, birthDate$Builder1);
            return birthDate$Builder1;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
