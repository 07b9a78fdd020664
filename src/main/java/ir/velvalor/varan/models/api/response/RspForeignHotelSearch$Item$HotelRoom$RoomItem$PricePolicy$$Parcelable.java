/*
 * Flattens a PricePolicy, made of a nullable Long amount and a date string, into a parcel and
 * back. The Long uses a presence flag, so null and 0 stay distinct. The same IdentityCollection as
 * the enclosing RoomItem decides whether the policy is written in full or as a key. write and read
 * handle the two fields in the same order, amount first.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy> {

	private RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$0;

	public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$0) {
		this.pricePolicy$$0 = pricePolicy$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(pricePolicy$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		// A key other than -1 means this policy was already written in this graph, so only that
		// key goes out.
		int identity$$0 = identityCollection$$0.getKey(pricePolicy$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(pricePolicy$$1));
			// A null Amount writes -1 with no long after it; a present one, such as 250, writes 1
			// then 250.
			if (pricePolicy$$1.Amount == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(pricePolicy$$1.Amount);
			}
			// FromDate follows the Amount flag and value and is read back at that same position; a
			// null string comes back as null.
			parcel$$1.writeString(pricePolicy$$1.FromDate);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy getParcel() {
		return pricePolicy$$0;
	}

	public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A reserved key means the policy is still being built when it is referenced again, which
		// is rejected; any other known key returns the existing instance.
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$2 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy();
		int identity$$2 = identityCollection$$1.reserve();
		// The instance is registered before its fields are read, as in every reader in this set.
		identityCollection$$1.put(identity$$2, pricePolicy$$2);
		Long long$$0;
		// Any negative flag reads as null without consuming a long, keeping FromDate aligned.
		if (parcel$$2.readInt() < 0) {
			long$$0 = null;
		} else {
			long$$0 = parcel$$2.readLong();
		}
		pricePolicy$$2.Amount = long$$0;
		pricePolicy$$2.FromDate = parcel$$2.readString();
		// Stores the completed policy under the writer's key.
		identityCollection$$1.put(identity$$1, pricePolicy$$2);
		return pricePolicy$$2;
	}

	public static final Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable createFromParcel(Parcel parcel$$4) {
			// Starts a new collection, so this policy becomes the root of its own graph.
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable[size];
		}
	};

}
