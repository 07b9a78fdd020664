/*
 * Converts a RspHotelSearch.Item to and from an Android Parcel field by field, wrapping the item
 * so it can travel as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those methods call the
 * HotelFacility and HotelRoom wrappers for nested values and share the same collection with them,
 * so an object met twice is written once and later referenced by its key. The read side must
 * consume values in exactly the order the write side emits them; adding, removing or moving a
 * field on one side only shifts every later value.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelSearch$Item$$Parcelable implements Parcelable, ParcelWrapper<RspHotelSearch.Item> {

    /**
     * The wrapped item, returned by getParcel and serialized by writeToParcel.
     */
    private RspHotelSearch.Item item$$0;

    public RspHotelSearch$Item$$Parcelable(RspHotelSearch.Item item$$0) {
        this.item$$0 = item$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means identity sharing spans only this one
        // item's object graph.
        write(item$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RspHotelSearch.Item item$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an item not yet written in this pass; otherwise only its earlier
        // key is written, so the reader resolves it back to the same instance instead of a copy.
        int identity$$0 = identityMap$$0.getKey(item$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the item and returns its new key, which is written first so read can
            // tell a new object from a back-reference before any field data.
            parcel$$1.writeInt(identityMap$$0.put(item$$1));
            parcel$$1.writeString(item$$1.thumbnail);
            parcel$$1.writeString(item$$1.address);
            parcel$$1.writeString(item$$1.lng);
            parcel$$1.writeString(item$$1.address_fa);
            parcel$$1.writeInt(item$$1.rating);
            parcel$$1.writeString(item$$1.description);
            parcel$$1.writeString(item$$1.session_id);
            parcel$$1.writeString(item$$1.rules);
            parcel$$1.writeString(item$$1.name_fa);
            parcel$$1.writeString(item$$1.cancellation_condition);
            // Lists are a length prefix followed by the elements, with -1 for null; e.g. pictures
            // holding two strings writes 2 then the two strings, while an empty list writes 0 and
            // comes back as an empty list rather than null.
            if (item$$1.pictures == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(item$$1.pictures.size());
                for (String string : item$$1.pictures) {
                    parcel$$1.writeString(string);
                }
            }
            parcel$$1.writeString(item$$1.expire_session);
            parcel$$1.writeString(item$$1.name);
            parcel$$1.writeString(item$$1.cancellation_condition_fa);
            parcel$$1.writeInt(item$$1.id);
            if (item$$1.facilities == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(item$$1.facilities.size());
                for (HotelFacility hotelFacility : item$$1.facilities) {
                    // Each facility gets the shared identity map, so a facility instance appearing
                    // more than once is stored once.
                    HotelFacility$$Parcelable.write(hotelFacility, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // hotel_rooms is delegated whole, including its own identity key, so the RoomItem and
            // Price levels beneath it are written in place here, before lat.
            RspHotelSearch$Item$HotelRoom$$Parcelable.write(item$$1.hotel_rooms, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(item$$1.lat);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspHotelSearch.Item getParcel() {
        return item$$0;
    }

    public static RspHotelSearch.Item read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A key already in the map is a back-reference to an object built earlier in this read.
        if (identityMap$$1.containsKey(identity$$1)) {
            // Reading fails with ParcelerRuntimeException when the referenced key is still marked
            // reserved in the map.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspHotelSearch.Item) identityMap$$1.get(identity$$1);
        } else {
            // The empty instance is registered before its fields are read, so nested objects that
            // point back to this item resolve to it.
            int key$$0 = identityMap$$1.reserve();
            RspHotelSearch.Item item$$2 = new RspHotelSearch.Item();
            identityMap$$1.put(key$$0, item$$2);
            item$$2.thumbnail = parcel$$2.readString();
            item$$2.address = parcel$$2.readString();
            item$$2.lng = parcel$$2.readString();
            item$$2.address_fa = parcel$$2.readString();
            item$$2.rating = parcel$$2.readInt();
            item$$2.description = parcel$$2.readString();
            item$$2.session_id = parcel$$2.readString();
            item$$2.rules = parcel$$2.readString();
            item$$2.name_fa = parcel$$2.readString();
            item$$2.cancellation_condition = parcel$$2.readString();
            // A negative count restores null, matching the -1 that write emits for a null list.
            int int$$0 = parcel$$2.readInt();
            java.util.ArrayList<String> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<String>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    list$$0.add(parcel$$2.readString());
                }
            }
            item$$2.pictures = list$$0;
            item$$2.expire_session = parcel$$2.readString();
            item$$2.name = parcel$$2.readString();
            item$$2.cancellation_condition_fa = parcel$$2.readString();
            item$$2.id = parcel$$2.readInt();
            int int$$2 = parcel$$2.readInt();
            java.util.ArrayList<HotelFacility> list$$1;
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<HotelFacility>(int$$2);
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    list$$1.add(HotelFacility$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            item$$2.facilities = list$$1;
            item$$2.hotel_rooms = RspHotelSearch$Item$HotelRoom$$Parcelable.read(parcel$$2, identityMap$$1);
            item$$2.lat = parcel$$2.readString();
            // Recording the item under the key read from the parcel lets later back-references
            // with that key return this instance.
            identityMap$$1.put(identity$$1, item$$2);
            return item$$2;
        }
    }

    public static final Parcelable.Creator<RspHotelSearch$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspHotelSearch$Item$$Parcelable>() {
        @Override
        public RspHotelSearch$Item$$Parcelable[] newArray(int size) {
            return new RspHotelSearch$Item$$Parcelable[size];
        }

        @Override
        public RspHotelSearch$Item$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty identity map, matching the fresh map used by
            // writeToParcel.
            return new RspHotelSearch$Item$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
