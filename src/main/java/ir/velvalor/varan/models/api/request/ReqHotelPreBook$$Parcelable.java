/*
 * Turns a ReqHotelPreBook into an Android Parcel and rebuilds it from one, so the request can be
 * passed around as a Parcelable. The static write and read methods do the work. They pass rooms
 * and guests to ReqHotelPreBook$Rooms$$Parcelable and ReqHotelPreBook$Guests$$Parcelable with the
 * same IdentityCollection, so an object reached twice is written only once. A Parcel carries no
 * field names, so the field order in write must match read exactly.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqHotelPreBook$$Parcelable
    implements Parcelable, ParcelWrapper<ReqHotelPreBook>
{

    /**
     * The wrapped request; writeToParcel writes this object and getParcel hands it back.
     */
    private ReqHotelPreBook reqHotelPreBook$Builder;
    public final static ReqHotelPreBook$$Parcelable.Creator<ReqHotelPreBook$$Parcelable> CREATOR = new ReqHotelPreBook$$Parcelable.Creator<ReqHotelPreBook$$Parcelable>() {


        @Override
        public ReqHotelPreBook$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each top-level read starts with an empty identity map, so identities are shared only
            // inside one parcel.
            return new ReqHotelPreBook$$Parcelable(ReqHotelPreBook$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$$Parcelable[size] ;
        }

    }
    ;

    public ReqHotelPreBook$$Parcelable(ReqHotelPreBook reqHotelPreBook$Builder) {
        this.reqHotelPreBook$Builder = reqHotelPreBook$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$7, int flags) {
        // A fresh map here matches the fresh map in createFromParcel, which keeps the writer's and
        // the reader's identity numbers in step.
        ReqHotelPreBook$$Parcelable.write(reqHotelPreBook$Builder, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook reqHotelPreBook, Parcel parcel$$8, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not yet seen in this map; any other value means it was
        // already written earlier in the same parcel.
        int identity$$1 = identityMap$$1 .getKey(reqHotelPreBook);
        if (identity$$1 != -1) {
            // A repeat writes only its identity number, and read resolves that number to the
            // object it has already built.
            parcel$$8 .writeInt(identity$$1);
        } else {
            // The request is registered before its fields are written, so a nested reference back
            // to it is written as just an identity.
            identity$$1 = identityMap$$1 .put(reqHotelPreBook);
            parcel$$8 .writeInt(identity$$1);
            // Field order is rooms, four strings, hotel_id, os_version, guests, then three
            // strings. read consumes exactly this sequence, so adding or moving a field needs the
            // same change in both methods.
            ReqHotelPreBook$Rooms$$Parcelable.write(reqHotelPreBook.rooms, parcel$$8, flags, identityMap$$1);
            parcel$$8 .writeString(reqHotelPreBook.device_model);
            parcel$$8 .writeString(reqHotelPreBook.app_version);
            parcel$$8 .writeString(reqHotelPreBook.device_brand);
            parcel$$8 .writeString(reqHotelPreBook.cell_number);
            parcel$$8 .writeInt(reqHotelPreBook.hotel_id);
            parcel$$8 .writeString(reqHotelPreBook.os_version);
            ReqHotelPreBook$Guests$$Parcelable.write(reqHotelPreBook.guests, parcel$$8, flags, identityMap$$1);
            parcel$$8 .writeString(reqHotelPreBook.session_id);
            parcel$$8 .writeString(reqHotelPreBook.imei);
            parcel$$8 .writeString(reqHotelPreBook.email);
        }
    }

    @Override
    public ReqHotelPreBook getParcel() {
        return reqHotelPreBook$Builder;
    }

    public static ReqHotelPreBook read(Parcel parcel$$9, IdentityCollection identityMap$$2) {
        // The first int is always the identity number that write put out for this object.
        int identity$$2 = parcel$$9 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A slot that is reserved but still empty means this object is being built further up
            // the call chain, so there is no instance to return yet.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqHotelPreBook) identityMap$$2 .get(identity$$2));
        } else {
            // A slot is reserved and then filled at once with the empty request, before any child
            // is read. A child that points back here then gets this partly built object instead of
            // tripping the loop check.
            int identity$$3 = identityMap$$2 .reserve();
            ReqHotelPreBook reqHotelPreBook$Builder;
            reqHotelPreBook$Builder = new ReqHotelPreBook();
            identityMap$$2 .put(identity$$3, reqHotelPreBook$Builder);
            reqHotelPreBook$Builder.rooms = (ReqHotelPreBook.Rooms) ReqHotelPreBook$Rooms$$Parcelable.read(parcel$$9, identityMap$$2) ;
            reqHotelPreBook$Builder.device_model = parcel$$9 .readString();
            reqHotelPreBook$Builder.app_version = parcel$$9 .readString();
            reqHotelPreBook$Builder.device_brand = parcel$$9 .readString();
            reqHotelPreBook$Builder.cell_number = parcel$$9 .readString();
            reqHotelPreBook$Builder.hotel_id = parcel$$9 .readInt();
            reqHotelPreBook$Builder.os_version = parcel$$9 .readString();
            reqHotelPreBook$Builder.guests = (ReqHotelPreBook.Guests) ReqHotelPreBook$Guests$$Parcelable.read(parcel$$9, identityMap$$2) ;
            reqHotelPreBook$Builder.session_id = parcel$$9 .readString();
            reqHotelPreBook$Builder.imei = parcel$$9 .readString();
            reqHotelPreBook$Builder.email = parcel$$9 .readString();
            ReqHotelPreBook reqHotelPreBook;
            reqHotelPreBook = reqHotelPreBook$Builder;
            // The object is also stored under the identity read from the parcel, so later
            // references in this parcel resolve to the same instance.
            identityMap$$2 .put(identity$$2, reqHotelPreBook);
            return reqHotelPreBook;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
