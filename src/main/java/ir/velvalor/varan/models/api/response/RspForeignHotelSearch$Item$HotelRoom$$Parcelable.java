/*
 * Writes and rebuilds a RspForeignHotelSearch.Item.HotelRoom, whose only state is its list of room
 * items. write and read follow the same keyed pattern as the other wrappers. First comes an int
 * key; for an instance seen for the first time, a count follows, then one RoomItem record per
 * entry. Each record is produced by the RoomItem writer or reader using the caller's
 * IdentityCollection, so room items shared elsewhere in the graph keep their identity.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$HotelRoom$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom> {

	private RspForeignHotelSearch.Item.HotelRoom hotelRoom$$0;

	public RspForeignHotelSearch$Item$HotelRoom$$Parcelable(RspForeignHotelSearch.Item.HotelRoom hotelRoom$$0) {
		this.hotelRoom$$0 = hotelRoom$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection here makes this object the root of the graph; nested calls reuse it
		// rather than creating their own.
		write(hotelRoom$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(RspForeignHotelSearch.Item.HotelRoom hotelRoom$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(hotelRoom$$1);
		// Already written in this graph, so only the back-reference key is emitted and the list is
		// skipped.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(hotelRoom$$1));
			// A null list writes -1 and no entries. A list of three room items writes 3, followed
			// by three keyed RoomItem records.
			if (hotelRoom$$1.hotel_room == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(hotelRoom$$1.hotel_room.size());
				for (RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$0 : hotelRoom$$1.hotel_room) {
					RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.write(roomItem$$0, parcel$$1, flags$$0, identityCollection$$0);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item.HotelRoom getParcel() {
		return hotelRoom$$0;
	}

	public static RspForeignHotelSearch.Item.HotelRoom read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A reserved key signals a loop through an instance still under construction, which is
		// rejected with ParcelerRuntimeException. Any other known key returns the earlier
		// instance.
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item.HotelRoom) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item.HotelRoom hotelRoom$$2 = new RspForeignHotelSearch.Item.HotelRoom();
		int identity$$2 = identityCollection$$1.reserve();
		// Registered while still empty, before the list is read, so a RoomItem that refers back to
		// this object can find it.
		identityCollection$$1.put(identity$$2, hotelRoom$$2);
		int int$$0 = parcel$$2.readInt();
		java.util.ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem> list$$0;
		// A negative count restores null; a count of zero gives an empty list.
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem>();
			for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
				RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$1 = RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.read(parcel$$2, identityCollection$$1);
				list$$0.add(roomItem$$1);
			}
		}
		hotelRoom$$2.hotel_room = list$$0;
		// Binds the finished object to the key the writer used, so later references to that key
		// return it.
		identityCollection$$1.put(identity$$1, hotelRoom$$2);
		return hotelRoom$$2;
	}

	public static final Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$HotelRoom$$Parcelable createFromParcel(Parcel parcel$$4) {
			// Each unparcel starts its own IdentityCollection.
			return new RspForeignHotelSearch$Item$HotelRoom$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$HotelRoom$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$HotelRoom$$Parcelable[size];
		}
	};

}
