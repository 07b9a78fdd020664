/*
 * Parcels a RspHotelSearch.Item.HotelRoom.RoomItem, writing and reading its dates, ids, prices,
 * room types, capacities and reservation type in one fixed order. The static write and read are
 * reached through the HotelRoom wrapper with a shared IdentityCollection and pass it on to the
 * Price wrapper for the nested price. The parcel holds no field names, only positions, so the
 * order in write and read must stay identical.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable implements Parcelable, ParcelWrapper<RspHotelSearch.Item.HotelRoom.RoomItem> {

    /**
     * Room held for getParcel and writeToParcel.
     */
    private RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$0;

    public RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$0) {
        this.roomItem$$0 = roomItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(roomItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A RoomItem already written in this pass, e.g. the same object appearing in two room
        // groups, is written only as its key.
        int identity$$0 = identityMap$$0.getKey(roomItem$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new key precedes the fields so read can distinguish a first occurrence from a
            // back-reference.
            parcel$$1.writeInt(identityMap$$0.put(roomItem$$1));
            // date is a length-prefixed string list with -1 for null.
            if (roomItem$$1.date == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(roomItem$$1.date.size());
                for (String string : roomItem$$1.date) {
                    parcel$$1.writeString(string);
                }
            }
            parcel$$1.writeInt(roomItem$$1.room_id);
            parcel$$1.writeString(roomItem$$1.total_price);
            parcel$$1.writeInt(roomItem$$1.remaining_capacity);
            // price goes inline through its own wrapper, including its own identity key, between
            // remaining_capacity and city_code; read must call the Price reader at the same
            // position.
            RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.write(roomItem$$1.price, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(roomItem$$1.city_code);
            parcel$$1.writeString(roomItem$$1.room_type_fa);
            parcel$$1.writeInt(roomItem$$1.hotel_code);
            parcel$$1.writeString(roomItem$$1.room_type_en);
            // remainingCapacity holds boxed Integers, each preceded by a presence marker: -1 for
            // null, or 1 followed by the value. A list [4, null] writes 2, 1, 4, -1.
            if (roomItem$$1.remainingCapacity == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(roomItem$$1.remainingCapacity.size());
                for (Integer integer : roomItem$$1.remainingCapacity) {
                    if (integer == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(integer);
                    }
                }
            }
            parcel$$1.writeString(roomItem$$1.reserve_type);
            parcel$$1.writeInt(roomItem$$1.capacity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspHotelSearch.Item.HotelRoom.RoomItem getParcel() {
        return roomItem$$0;
    }

    public static RspHotelSearch.Item.HotelRoom.RoomItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key yields the existing RoomItem; if the key is still reserved,
        // ParcelerRuntimeException is thrown instead.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspHotelSearch.Item.HotelRoom.RoomItem) identityMap$$1.get(identity$$1);
        } else {
            // The RoomItem is put into the map before its fields are read, so nested reads that
            // point back to it get this object.
            int key$$0 = identityMap$$1.reserve();
            RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$2 = new RspHotelSearch.Item.HotelRoom.RoomItem();
            identityMap$$1.put(key$$0, roomItem$$2);
            java.util.ArrayList<String> list$$0;
            int int$$0 = parcel$$2.readInt();
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<String>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    list$$0.add(parcel$$2.readString());
                }
            }
            roomItem$$2.date = list$$0;
            roomItem$$2.room_id = parcel$$2.readInt();
            roomItem$$2.total_price = parcel$$2.readString();
            roomItem$$2.remaining_capacity = parcel$$2.readInt();
            // Reads the Price with the shared map; a price written as a back-reference comes back
            // as the same instance read earlier.
            roomItem$$2.price = RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.read(parcel$$2, identityMap$$1);
            roomItem$$2.city_code = parcel$$2.readInt();
            roomItem$$2.room_type_fa = parcel$$2.readString();
            roomItem$$2.hotel_code = parcel$$2.readInt();
            roomItem$$2.room_type_en = parcel$$2.readString();
            java.util.ArrayList<Integer> list$$1;
            int int$$2 = parcel$$2.readInt();
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<Integer>(int$$2);
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    Integer integer;
                    // The marker is read first; a negative marker gives null and consumes no
                    // value, and any other marker is followed by the int.
                    if (parcel$$2.readInt() < 0) {
                        integer = null;
                    } else {
                        integer = parcel$$2.readInt();
                    }
                    list$$1.add(integer);
                }
            }
            roomItem$$2.remainingCapacity = list$$1;
            roomItem$$2.reserve_type = parcel$$2.readString();
            roomItem$$2.capacity = parcel$$2.readInt();
            // Registering under the parcel's key lets later back-references to this RoomItem
            // resolve here.
            identityMap$$1.put(identity$$1, roomItem$$2);
            return roomItem$$2;
        }
    }

    public static final Parcelable.Creator<RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable> CREATOR = new Parcelable.Creator<RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable>() {
        @Override
        public RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[] newArray(int size) {
            return new RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[size];
        }

        @Override
        public RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Standalone unparcel path with a fresh identity map.
            return new RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
