/*
 * Flattens a RspForeignHotelSearch.Item into an Android Parcel and rebuilds it, wrapping one
 * instance so it can travel as a Parcelable. writeToParcel and CREATOR.createFromParcel each start
 * a fresh IdentityCollection and pass it to the static write and read. Those pass the same
 * collection down to the facility and hotel-room writers and readers, so an instance reached twice
 * in one graph is written once and afterwards referred to by its key. read must consume values in
 * exactly the order write produces them; changing the order on one side alone shifts every later
 * value.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspForeignHotelSearch$Item$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item> {

	/**
	 * The wrapped item: getParcel returns it and writeToParcel serialises it.
	 */
	private RspForeignHotelSearch.Item item$$0;

	public RspForeignHotelSearch$Item$$Parcelable(RspForeignHotelSearch.Item item$$0) {
		this.item$$0 = item$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(item$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Always writes an int key first. An item already seen in this collection gets only its
	 * existing key. A new item is registered through put, and the key that put returns comes
	 * before all of the item's fields.
	 */
	public static void write(RspForeignHotelSearch.Item item$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(item$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(item$$1));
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
			// A null list is marked by a count of -1, which read turns back into null. An empty
			// list writes 0 and comes back as an empty ArrayList. A list ["a", "b"] writes 2, "a",
			// "b".
			if (item$$1.pictures == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(item$$1.pictures.size());
				for (String string$$0 : item$$1.pictures) {
					parcel$$1.writeString(string$$0);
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
				// Each facility is written by its own writer with this graph's collection, so it
				// gets its own key.
				for (HotelFacility hotelFacility$$0 : item$$1.facilities) {
					HotelFacility$$Parcelable.write(hotelFacility$$0, parcel$$1, flags$$0, identityCollection$$0);
				}
			}
			// The single hotel_rooms object is delegated with the same collection, so its key
			// follows this graph's numbering.
			RspForeignHotelSearch$Item$HotelRoom$$Parcelable.write(item$$1.hotel_rooms, parcel$$1, flags$$0, identityCollection$$0);
			parcel$$1.writeString(item$$1.lat);
		}
	}

	@Override
	public int describeContents() {
		// Reports no special contents, such as file descriptors, in the flattened form.
		return 0;
	}

	@Override
	public RspForeignHotelSearch.Item getParcel() {
		return item$$0;
	}

	/**
	 * Reads the key first. A key already in the collection means the item was rebuilt earlier in
	 * this graph, so that instance is returned without reading any fields. A key that is still
	 * only reserved means the item is itself still being built, and that ends in
	 * ParcelerRuntimeException.
	 */
	public static RspForeignHotelSearch.Item read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RspForeignHotelSearch.Item) identityCollection$$1.get(identity$$1);
		}
		RspForeignHotelSearch.Item item$$2 = new RspForeignHotelSearch.Item();
		// The empty item is registered before any field is read, so nested reads that share this
		// collection can resolve a reference back to it.
		int identity$$2 = identityCollection$$1.reserve();
		identityCollection$$1.put(identity$$2, item$$2);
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
		int int$$0 = parcel$$2.readInt();
		java.util.ArrayList<String> list$$0;
		// Any negative count, not just -1, yields null.
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<String>();
			for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
				String string$$1 = parcel$$2.readString();
				list$$0.add(string$$1);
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
			list$$1 = new java.util.ArrayList<HotelFacility>();
			for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
				HotelFacility hotelFacility$$1 = HotelFacility$$Parcelable.read(parcel$$2, identityCollection$$1);
				list$$1.add(hotelFacility$$1);
			}
		}
		item$$2.facilities = list$$1;
		item$$2.hotel_rooms = RspForeignHotelSearch$Item$HotelRoom$$Parcelable.read(parcel$$2, identityCollection$$1);
		item$$2.lat = parcel$$2.readString();
		// Stores the finished item under the key the writer assigned, so later occurrences of that
		// key return this same instance.
		identityCollection$$1.put(identity$$1, item$$2);
		return item$$2;
	}

	/**
	 * Android uses this static field to recreate the wrapper; each call starts its own
	 * IdentityCollection, so keys never carry over between parcels.
	 */
	public static final Parcelable.Creator<RspForeignHotelSearch$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspForeignHotelSearch$Item$$Parcelable>() {
		@Override
		public RspForeignHotelSearch$Item$$Parcelable createFromParcel(Parcel parcel$$4) {
			return new RspForeignHotelSearch$Item$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public RspForeignHotelSearch$Item$$Parcelable[] newArray(int size) {
			return new RspForeignHotelSearch$Item$$Parcelable[size];
		}
	};

}
