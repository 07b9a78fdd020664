/*
 * Writes a ReqHotelPreBook.Rooms to a Parcel and reads it back. It works alone through CREATOR, or
 * nested in the hotel pre-book request through the static methods. After the identity number, the
 * room list is one Java-serialized block, which is why Room implements Serializable.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqHotelPreBook$Rooms$$Parcelable
    implements Parcelable, ParcelWrapper<ReqHotelPreBook.Rooms>
{

    /**
     * The Rooms instance that this wrapper writes and that getParcel returns.
     */
    private ReqHotelPreBook.Rooms rooms$Builder;
    public final static ReqHotelPreBook$Rooms$$Parcelable.Creator<ReqHotelPreBook$Rooms$$Parcelable> CREATOR = new ReqHotelPreBook$Rooms$$Parcelable.Creator<ReqHotelPreBook$Rooms$$Parcelable>() {


        @Override
        public ReqHotelPreBook$Rooms$$Parcelable createFromParcel(Parcel parcel$$18) {
            return new ReqHotelPreBook$Rooms$$Parcelable(ReqHotelPreBook$Rooms$$Parcelable.read(parcel$$18, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Rooms$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Rooms$$Parcelable[size] ;
        }

    }
    ;

    public ReqHotelPreBook$Rooms$$Parcelable(ReqHotelPreBook.Rooms rooms$Builder) {
        this.rooms$Builder = rooms$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$19, int flags) {
        ReqHotelPreBook$Rooms$$Parcelable.write(rooms$Builder, parcel$$19, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Rooms rooms, Parcel parcel$$20, int flags, IdentityCollection identityMap$$6) {
        int identity$$7 = identityMap$$6 .getKey(rooms);
        // Already written in this parcel: only the identity goes out, and read maps it back to the
        // same instance.
        if (identity$$7 != -1) {
            parcel$$20 .writeInt(identity$$7);
        } else {
            identity$$7 = identityMap$$6 .put(rooms);
            parcel$$20 .writeInt(identity$$7);
            // The whole ArrayList of Room goes out as one serialized block; each Room carries only
            // its room_id.
            parcel$$20 .writeSerializable(rooms.room);
        }
    }

    @Override
    public ReqHotelPreBook.Rooms getParcel() {
        return rooms$Builder;
    }

    public static ReqHotelPreBook.Rooms read(Parcel parcel$$21, IdentityCollection identityMap$$7) {
        ReqHotelPreBook.Rooms rooms$Builder1;
        int identity$$8 = parcel$$21 .readInt();
        if (identityMap$$7 .containsKey(identity$$8)) {
            // Reserved but empty means this Rooms object is still being built higher in the call
            // chain.
            if (identityMap$$7 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqHotelPreBook.Rooms) identityMap$$7 .get(identity$$8));
        } else {
            // The empty Rooms goes into the reserved slot before the list is read, so a reference
            // back to it resolves instead of failing.
            int identity$$9 = identityMap$$7 .reserve();
            rooms$Builder1 = new ReqHotelPreBook.Rooms();
            identityMap$$7 .put(identity$$9, rooms$Builder1);
            // The cast checks only that the block is an ArrayList, not its element types.
            rooms$Builder1.room = (ArrayList<ReqHotelPreBook.Rooms.Room>) parcel$$21 .readSerializable();
            ReqHotelPreBook.Rooms rooms;
            rooms = rooms$Builder1;
            // A second entry under the identity read from the parcel lets later repeats return
            // this instance.
            identityMap$$7 .put(identity$$8, rooms);
            return rooms;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
