/*
 * Moves a RspHotelSearch.Item.HotelRoom through an Android Parcel; its only field, hotel_room, is
 * a list of room groups, each a list of RoomItem, and is written as nested length-prefixed lists.
 * The static write and read are called from the Item wrapper with its shared IdentityCollection
 * and pass that map down to the RoomItem wrapper, so a room object reused across groups is stored
 * once. writeToParcel and CREATOR are the entry points when a HotelRoom is parcelled on its own,
 * each with a fresh map.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelSearch$Item$HotelRoom$$Parcelable implements Parcelable, ParcelWrapper<RspHotelSearch.Item.HotelRoom> {

    /**
     * The wrapped room container exposed by getParcel.
     */
    private RspHotelSearch.Item.HotelRoom hotelRoom$$0;

    public RspHotelSearch$Item$HotelRoom$$Parcelable(RspHotelSearch.Item.HotelRoom hotelRoom$$0) {
        this.hotelRoom$$0 = hotelRoom$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(hotelRoom$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RspHotelSearch.Item.HotelRoom hotelRoom$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this container has not been written in the current pass; any other key is
        // written alone as a back-reference.
        int identity$$0 = identityMap$$0.getKey(hotelRoom$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(hotelRoom$$1));
            // Outer list is the count of groups, or -1 for null; e.g. two groups of sizes 3 and 1
            // write 2, then 3 followed by three RoomItems, then 1 followed by one RoomItem.
            if (hotelRoom$$1.hotel_room == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(hotelRoom$$1.hotel_room.size());
                for (java.util.ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem> arrayList : hotelRoom$$1.hotel_room) {
                    // Each inner group carries its own count or -1, so a null group comes back as
                    // null instead of as an empty group.
                    if (arrayList == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(arrayList.size());
                        for (RspHotelSearch.Item.HotelRoom.RoomItem roomItem : arrayList) {
                            RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.write(roomItem, parcel$$1, flags$$0, identityMap$$0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspHotelSearch.Item.HotelRoom getParcel() {
        return hotelRoom$$0;
    }

    public static RspHotelSearch.Item.HotelRoom read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key returns the instance already built under it; if that key is still reserved,
        // reading fails with ParcelerRuntimeException.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspHotelSearch.Item.HotelRoom) identityMap$$1.get(identity$$1);
        } else {
            // Registering the empty HotelRoom before reading its lists lets RoomItem reads that
            // refer back to it resolve to this object.
            int key$$0 = identityMap$$1.reserve();
            RspHotelSearch.Item.HotelRoom hotelRoom$$2 = new RspHotelSearch.Item.HotelRoom();
            identityMap$$1.put(key$$0, hotelRoom$$2);
            int int$$0 = parcel$$2.readInt();
            java.util.ArrayList<java.util.ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem>> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<java.util.ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem>>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    java.util.ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem> list$$1;
                    // Each group's count is read immediately before its items, mirroring write; a
                    // negative count gives a null entry in the outer list.
                    int int$$2 = parcel$$2.readInt();
                    if (int$$2 < 0) {
                        list$$1 = null;
                    } else {
                        list$$1 = new java.util.ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem>(int$$2);
                        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                            list$$1.add(RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.read(parcel$$2, identityMap$$1));
                        }
                    }
                    // Null groups are still added, keeping every group at the same position it had
                    // on the write side.
                    list$$0.add(list$$1);
                }
            }
            hotelRoom$$2.hotel_room = list$$0;
            // Stored under the parcel's key so later back-references to it return this instance.
            identityMap$$1.put(identity$$1, hotelRoom$$2);
            return hotelRoom$$2;
        }
    }

    public static final Parcelable.Creator<RspHotelSearch$Item$HotelRoom$$Parcelable> CREATOR = new Parcelable.Creator<RspHotelSearch$Item$HotelRoom$$Parcelable>() {
        @Override
        public RspHotelSearch$Item$HotelRoom$$Parcelable[] newArray(int size) {
            return new RspHotelSearch$Item$HotelRoom$$Parcelable[size];
        }

        @Override
        public RspHotelSearch$Item$HotelRoom$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Standalone unparcel path with its own identity map.
            return new RspHotelSearch$Item$HotelRoom$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
