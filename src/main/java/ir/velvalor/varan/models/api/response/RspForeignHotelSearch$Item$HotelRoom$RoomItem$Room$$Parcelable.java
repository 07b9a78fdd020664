/*
 * Flattens a Room, made of one int id and six strings, into a parcel and back, with write and read
 * using the same fixed field order. A Room has no nested objects, so the IdentityCollection only
 * decides whether a room is written in full or as the key of a room already written in the same
 * graph.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room> {

	private RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$0;

	public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$0) {
		this.room$$0 = room$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(room$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(room$$1);
		// A room already in the collection is written as its key alone, so the same Room placed in
		// two lists comes back as one instance.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(room$$1));
			// room_id comes first as an int. The counts follow as strings, not numbers, and a null
			// string round-trips as null.
			parcel$$1.writeInt(room$$1.room_id);
			parcel$$1.writeString(room$$1.sharing_bedding);
			parcel$$1.writeString(room$$1.meal_type);
			parcel$$1.writeString(room$$1.child_count);
			parcel$$1.writeString(room$$1.room_type_fa);
			parcel$$1.writeString(room$$1.room_type_en);
			parcel$$1.writeString(room$$1.adult_count);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room getParcel() {
		return room$$0;
	}

	public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A known key returns the earlier Room. A reserved key means a loop into an unfinished
		// object and throws ParcelerRuntimeException.
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$2 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room();
		int identity$$2 = identityCollection$$1.reserve();
		// Registered before its fields are read, so the collection already holds it if the same
		// key appears again.
		identityCollection$$1.put(identity$$2, room$$2);
		// Reads back in write order: id, sharing_bedding, meal_type, child_count, room_type_fa,
		// room_type_en, adult_count.
		room$$2.room_id = parcel$$2.readInt();
		room$$2.sharing_bedding = parcel$$2.readString();
		room$$2.meal_type = parcel$$2.readString();
		room$$2.child_count = parcel$$2.readString();
		room$$2.room_type_fa = parcel$$2.readString();
		room$$2.room_type_en = parcel$$2.readString();
		room$$2.adult_count = parcel$$2.readString();
		// Rebinds the completed room to the key the writer assigned.
		identityCollection$$1.put(identity$$1, room$$2);
		return room$$2;
	}

	public static final Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable createFromParcel(Parcel parcel$$4) {
			// Each parcel gets its own collection.
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable[size];
		}
	};

}
