/*
 * Writes a ReqHotelPreBook.Guests to a Parcel and reads it back. It works alone through CREATOR,
 * or nested inside the hotel pre-book request through the static write and read. After the
 * identity number, the whole guest list goes through Java serialization, so each Guest and the
 * BirthDate inside it must stay Serializable.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqHotelPreBook$Guests$$Parcelable
    implements Parcelable, ParcelWrapper<ReqHotelPreBook.Guests>
{

    /**
     * The Guests instance that this wrapper writes and that getParcel returns.
     */
    private ReqHotelPreBook.Guests guests$Builder;
    public final static ReqHotelPreBook$Guests$$Parcelable.Creator<ReqHotelPreBook$Guests$$Parcelable> CREATOR = new ReqHotelPreBook$Guests$$Parcelable.Creator<ReqHotelPreBook$Guests$$Parcelable>() {


        @Override
        public ReqHotelPreBook$Guests$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new ReqHotelPreBook$Guests$$Parcelable(ReqHotelPreBook$Guests$$Parcelable.read(parcel$$14, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Guests$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Guests$$Parcelable[size] ;
        }

    }
    ;

    public ReqHotelPreBook$Guests$$Parcelable(ReqHotelPreBook.Guests guests$Builder) {
        this.guests$Builder = guests$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$15, int flags) {
        ReqHotelPreBook$Guests$$Parcelable.write(guests$Builder, parcel$$15, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Guests guests, Parcel parcel$$16, int flags, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(guests);
        // Already seen in this map: only the identity is written, so read can hand back the same
        // instance.
        if (identity$$4 != -1) {
            parcel$$16 .writeInt(identity$$4);
        } else {
            identity$$4 = identityMap$$4 .put(guests);
            parcel$$16 .writeInt(identity$$4);
            // The list is written as one serialized block. The IdentityCollection does not track
            // the objects inside it; Java serialization keeps its own references within the block.
            parcel$$16 .writeSerializable(guests.guest);
        }
    }

    @Override
    public ReqHotelPreBook.Guests getParcel() {
        return guests$Builder;
    }

    public static ReqHotelPreBook.Guests read(Parcel parcel$$17, IdentityCollection identityMap$$5) {
        ReqHotelPreBook.Guests guests$Builder1;
        int identity$$5 = parcel$$17 .readInt();
        if (identityMap$$5 .containsKey(identity$$5)) {
            // Reserved but empty means this Guests object is still being built higher in the call
            // chain.
            if (identityMap$$5 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqHotelPreBook.Guests) identityMap$$5 .get(identity$$5));
        } else {
            // The empty Guests goes into the reserved slot before its list is read.
            int identity$$6 = identityMap$$5 .reserve();
            guests$Builder1 = new ReqHotelPreBook.Guests();
            identityMap$$5 .put(identity$$6, guests$Builder1);
            // The cast checks only that the block is an ArrayList; the element types are not
            // checked here.
            guests$Builder1.guest = (ArrayList<ReqHotelPreBook.Guests.Guest>) parcel$$17 .readSerializable();
            ReqHotelPreBook.Guests guests;
            guests = guests$Builder1;
            // It is stored again under the parcel's identity, so repeats later in the same parcel
            // return this instance.
            identityMap$$5 .put(identity$$5, guests);
            return guests;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
