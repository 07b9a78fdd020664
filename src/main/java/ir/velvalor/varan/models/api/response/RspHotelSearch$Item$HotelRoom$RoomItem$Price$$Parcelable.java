/*
 * Parcels a RspHotelSearch.Item.HotelRoom.RoomItem.Price, which holds two lists of boxed Long
 * amounts, online and then board. The static write and read are reached from the RoomItem wrapper
 * with its shared IdentityCollection; writeToParcel and CREATOR start a fresh map when a Price is
 * parcelled by itself. Both lists use the same layout: a count or -1 for null, then for each
 * element a marker of -1 for null, or 1 followed by the long value.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable implements Parcelable, ParcelWrapper<RspHotelSearch.Item.HotelRoom.RoomItem.Price> {

    /**
     * Wrapped price returned by getParcel.
     */
    private RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$0;

    public RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$0) {

        this.price$$0 = price$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(price$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A Price seen before in this write pass is emitted as just its key, so rooms sharing one
        // Price object still share it after reading.
        int identity$$0 = identityMap$$0.getKey(price$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(price$$1));
            // online must be written before board because read fills online first; swapping either
            // side alone would put board amounts into online.
            if (price$$1.online == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(price$$1.online.size());
                // Example: online [150, null] writes 2, then 1 and the long 150, then -1.
                for (Long value : price$$1.online) {
                    if (value == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        // writeLong keeps the full 64-bit amount; the marker before it stays a
                        // 32-bit int.
                        parcel$$1.writeLong(value);
                    }
                }
            }
            if (price$$1.board == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(price$$1.board.size());
                for (Long value : price$$1.board) {
                    if (value == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeLong(value);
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
    public RspHotelSearch.Item.HotelRoom.RoomItem.Price getParcel() {
        return price$$0;
    }

    public static RspHotelSearch.Item.HotelRoom.RoomItem.Price read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key returns the Price already built; a key still reserved makes the read fail
        // with ParcelerRuntimeException.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspHotelSearch.Item.HotelRoom.RoomItem.Price) identityMap$$1.get(identity$$1);
        } else {
            // The empty Price is registered before its lists are read so back-references during
            // the read resolve to it.
            int key$$0 = identityMap$$1.reserve();
            RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$2 = new RspHotelSearch.Item.HotelRoom.RoomItem.Price();
            identityMap$$1.put(key$$0, price$$2);
            java.util.ArrayList<java.lang.Long> list$$0;
            int int$$0 = parcel$$2.readInt();
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<java.lang.Long>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    Long value;
                    // The marker is read first: a negative marker gives a null element with no
                    // long to consume; otherwise the next long is the value.
                    if (parcel$$2.readInt() < 0) {
                        value = null;
                    } else {
                        value = parcel$$2.readLong();
                    }
                    list$$0.add(value);
                }
            }
            // A count of 0 restores an empty list, not null; only a negative count restores null.
            price$$2.online = list$$0;
            java.util.ArrayList<java.lang.Long> list$$1;
            int int$$2 = parcel$$2.readInt();
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<java.lang.Long>(int$$2);
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    Long value;
                    if (parcel$$2.readInt() < 0) {
                        value = null;
                    } else {
                        value = parcel$$2.readLong();
                    }
                    list$$1.add(value);
                }
            }
            price$$2.board = list$$1;
            // Stored under the parcel's key so later back-references to this Price return this
            // instance.
            identityMap$$1.put(identity$$1, price$$2);
            return price$$2;
        }
    }

    public static final Parcelable.Creator<RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable> CREATOR = new Parcelable.Creator<RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable>() {
        @Override
        public RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[] newArray(int size) {
            return new RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[size];
        }

        @Override
        public RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Standalone unparcel path with a fresh identity map.
            return new RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
