/*
 * Writes and rebuilds the two nullable Long prices of a Price, each as a presence flag followed by
 * the value when present. Key handling matches the other wrappers: the collection shared by the
 * caller decides whether the Price is written in full or only as a reference to a key written
 * earlier in the same graph.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price> {

	private RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$0;

	public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$0) {
		this.price$$0 = price$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(price$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(price$$1);
		if (identity$$0 != -1) {
			// An already-written Price emits just its key; neither flag nor value follows.
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(price$$1));
			// A null Long writes only -1; a present one writes 1 and then the long. With online
			// 1500 and board null, the output is the key, 1, 1500, -1.
			if (price$$1.online == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				// Unboxing here is reached only after the null check above.
				parcel$$1.writeLong(price$$1.online);
			}
			if (price$$1.board == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(price$$1.board);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price getParcel() {
		return price$$0;
	}

	public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A known key returns the earlier Price. A key that is only reserved throws, because the
		// object behind it is still being built.
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$2 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price();
		int identity$$2 = identityCollection$$1.reserve();
		// Registered before its fields are read, matching the order used by the other readers.
		identityCollection$$1.put(identity$$2, price$$2);
		Long long$$0;
		// The flag is read before the value. A negative flag means null and that no long follows,
		// so the next read starts at the board flag.
		if (parcel$$2.readInt() < 0) {
			long$$0 = null;
		} else {
			long$$0 = parcel$$2.readLong();
		}
		price$$2.online = long$$0;
		Long long$$1;
		if (parcel$$2.readInt() < 0) {
			long$$1 = null;
		} else {
			long$$1 = parcel$$2.readLong();
		}
		price$$2.board = long$$1;
		// Binds the finished Price to the writer's key for later back-references.
		identityCollection$$1.put(identity$$1, price$$2);
		return price$$2;
	}

	public static final Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable createFromParcel(Parcel parcel$$4) {
			// A fresh collection per parcel keeps keys local to one parcel.
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[size];
		}
	};

}
