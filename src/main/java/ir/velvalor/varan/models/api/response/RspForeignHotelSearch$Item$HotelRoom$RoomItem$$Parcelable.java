/*
 * Serialises a RspForeignHotelSearch.Item.HotelRoom.RoomItem. It holds strings, a boolean, two
 * lists and nested rooms, price and cancellation-policy objects; the nested ones go through their
 * own writers and readers with one shared IdentityCollection. write emits a key, then offer,
 * rooms, total_price, Remarks, price, cancellation_policies, refundable, book_code, reserve_type
 * and payment_deadline, and read consumes them in that same order. A field added on one side must
 * be added at the same position on the other, or every value after it is misread.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem> {

	private RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$0;

	public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$0) {
		this.roomItem$$0 = roomItem$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(roomItem$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A RoomItem already in the collection writes only its key, so one instance placed in two
	 * lists is stored once and read back as one object.
	 */
	public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(roomItem$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(roomItem$$1));
			parcel$$1.writeString(roomItem$$1.offer);
			// A null list writes -1; otherwise the size comes first, then one keyed Room record
			// per entry.
			if (roomItem$$1.rooms == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(roomItem$$1.rooms.size());
				for (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$0 : roomItem$$1.rooms) {
					RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable.write(room$$0, parcel$$1, flags$$0, identityCollection$$0);
				}
			}
			parcel$$1.writeString(roomItem$$1.total_price);
			// Remarks entries are plain strings written without keys, so equal strings are stored
			// separately. Null marks the list as a whole with -1.
			if (roomItem$$1.Remarks == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(roomItem$$1.Remarks.size());
				for (String string$$1 : roomItem$$1.Remarks) {
					parcel$$1.writeString(string$$1);
				}
			}
			// price and cancellation_policies are single objects handed to their writers with the
			// same collection, so their keys continue this graph's numbering.
			RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.write(roomItem$$1.price, parcel$$1, flags$$0, identityCollection$$0);
			RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable.write(roomItem$$1.cancellation_policies, parcel$$1, flags$$0, identityCollection$$0);
			// The boolean is stored as an int: 1 for true, 0 for false.
			parcel$$1.writeInt(roomItem$$1.refundable ? 1 : 0);
			parcel$$1.writeString(roomItem$$1.book_code);
			parcel$$1.writeString(roomItem$$1.reserve_type);
			parcel$$1.writeString(roomItem$$1.payment_deadline);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item.HotelRoom.RoomItem getParcel() {
		return roomItem$$0;
	}

	public static RspForeignHotelSearch.Item.HotelRoom.RoomItem read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A known key returns the earlier instance. A key that is only reserved means a loop back
		// into an object still being read, which throws ParcelerRuntimeException.
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item.HotelRoom.RoomItem) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$2 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem();
		int identity$$2 = identityCollection$$1.reserve();
		// Registering the empty instance before reading its nested rooms and prices lets any of
		// them refer back to it.
		identityCollection$$1.put(identity$$2, roomItem$$2);
		roomItem$$2.offer = parcel$$2.readString();
		int int$$0 = parcel$$2.readInt();
		java.util.ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room> list$$0;
		// Any negative count means the writer saw null. Zero still creates an empty list.
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room>();
			for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
				RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$1 = RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable.read(parcel$$2, identityCollection$$1);
				list$$0.add(room$$1);
			}
		}
		roomItem$$2.rooms = list$$0;
		roomItem$$2.total_price = parcel$$2.readString();
		int int$$2 = parcel$$2.readInt();
		java.util.ArrayList<String> list$$1;
		if (int$$2 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new java.util.ArrayList<String>();
			for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
				String string$$2 = parcel$$2.readString();
				list$$1.add(string$$2);
			}
		}
		roomItem$$2.Remarks = list$$1;
		roomItem$$2.price = RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.read(parcel$$2, identityCollection$$1);
		roomItem$$2.cancellation_policies = RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable.read(parcel$$2, identityCollection$$1);
		// Only exactly 1 maps to true; any other int reads as false.
		roomItem$$2.refundable = parcel$$2.readInt() == 1;
		roomItem$$2.book_code = parcel$$2.readString();
		roomItem$$2.reserve_type = parcel$$2.readString();
		roomItem$$2.payment_deadline = parcel$$2.readString();
		// Stores the completed item under the key read from the parcel, matching the key write
		// obtained from put.
		identityCollection$$1.put(identity$$1, roomItem$$2);
		return roomItem$$2;
	}

	public static final Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable createFromParcel(Parcel parcel$$4) {
			// Each call uses a fresh collection, so keys from one parcel never resolve against
			// objects from another.
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[size];
		}
	};

}
