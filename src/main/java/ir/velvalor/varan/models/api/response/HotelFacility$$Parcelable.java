/*
 * Lets a HotelFacility travel inside a Parcel as an identity key followed by its name and id.
 * Write and read share an IdentityCollection: a facility seen again in the same parcel is written
 * only as its key, and read returns the instance it already built. Read creates the object with
 * its no-argument constructor and registers it before filling fields. The name-then-id order must
 * match on both sides.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelFacility$$Parcelable implements Parcelable, ParcelWrapper<HotelFacility> {

  private HotelFacility hotelFacility$$0;

  public HotelFacility$$Parcelable(HotelFacility hotelFacility$$2) {
    hotelFacility$$0 = hotelFacility$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(hotelFacility$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(HotelFacility hotelFacility, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(hotelFacility);
    // Seen before in this collection, so only its key is written.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityCollection$$0.put(hotelFacility));
      // The name string comes before the int id, and read consumes them in the same order;
      // swapping either side misreads both values.
      parcel$$0.writeString(hotelFacility.name);
      parcel$$0.writeInt(hotelFacility.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public HotelFacility getParcel() {
    return hotelFacility$$0;
  }

  public static HotelFacility read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        // The key is reserved but no finished instance is stored, so it cannot be returned.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (HotelFacility) identityCollection$$1.get(identity$$1);
      }
    } else {
      int identity$$2 = identityCollection$$1.reserve();
      HotelFacility hotelFacility;
      hotelFacility = new HotelFacility();
      // The object is registered under the reserved key before its fields are set, so a reference
      // to it during reading finds an object.
      identityCollection$$1.put(identity$$2, hotelFacility);
      String string$$0 = parcel$$1.readString();
      hotelFacility.name =  string$$0;
      int int$$0 = parcel$$1.readInt();
      hotelFacility.id =  int$$0;
      // Also stored under the parcel's key so later references resolve to this facility.
      identityCollection$$1.put(identity$$1, hotelFacility);
      return hotelFacility;
    }
  }

  public static final Parcelable.Creator<HotelFacility$$Parcelable> CREATOR = new Parcelable.Creator<HotelFacility$$Parcelable>() {
    @Override
    public HotelFacility$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reads with a new collection, matching the new one used by writeToParcel.
      return new HotelFacility$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public HotelFacility$$Parcelable[] newArray(int size) {
      return new HotelFacility$$Parcelable[size];
    }
  };
}
