/*
 * Wraps a RspSearchLocation.Location for an Android Parcel through Parceler. write emits an
 * identity, and the first time an object appears it adds is_airport, a presence flag and the id,
 * name_fa, and name_en. read consumes the same sequence and rebuilds the object. It returns the
 * already built instance when an identity repeats. Both the list wrapper and this class's own
 * CREATOR reach read, and the list wrapper shares its IdentityCollection.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchLocation$Location$$Parcelable implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchLocation.Location> {

  private ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$0;

  public RspSearchLocation$Location$$Parcelable(ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$2) {
    location$$0 = location$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(location$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 means this Location is new to the collection. A known one is written as its identity
    // alone.
    int identity$$0 = identityCollection$$0.getKey(location$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0.put(location$$1);
      parcel$$1.writeInt(identity$$0);
      // is_airport goes first as 1 or 0, and read expects it first.
      parcel$$1.writeInt(location$$1.is_airport ? 1 : 0);
      // id is a boxed Long, so it is preceded by a flag: -1 for null, or 1 followed by the value.
      // For example, id 42 writes 1 and then 42L.
      if (location$$1.id == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(location$$1.id);
      }
      parcel$$1.writeString(location$$1.name_fa);
      parcel$$1.writeString(location$$1.name_en);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchLocation.Location getParcel() {
    return location$$0;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchLocation.Location read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved identity points to an object whose fields are still being read, so it cannot be
      // returned.
      if (identityCollection$$1.isReserved(identity$$1)) {
       throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchLocation.Location) identityCollection$$1.get(identity$$1);
    }
    ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$3 = null;
    // The instance is registered under a reserved slot before its fields are read, and it is also
    // stored under the parcel's identity once filled.
    int identity$$2 = identityCollection$$1.reserve();
    location$$3 = new ir.velvalor.varan.models.api.response.RspSearchLocation.Location();
    identityCollection$$1.put(identity$$2, location$$3);
    // Only 1 reads as true.
    boolean boolean$$0 = parcel$$2.readInt() == 1;
    location$$3.is_airport = boolean$$0;
    Long long$$0;
    int int$$0 = parcel$$2.readInt();
    // A negative flag restores a null id; any other value means a long follows.
    if (int$$0 < 0) {
      long$$0 = null;
    } else {
      long$$0 = parcel$$2.readLong();
    }
    location$$3.id = long$$0;
    String string$$0 = parcel$$2.readString();
    location$$3.name_fa = string$$0;
    String string$$1 = parcel$$2.readString();
    location$$3.name_en = string$$1;
    identityCollection$$1.put(identity$$1, location$$3);
    return location$$3;
  }

  public static final Parcelable.Creator<RspSearchLocation$Location$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchLocation$Location$$Parcelable>() {
    @Override
    public RspSearchLocation$Location$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Starts a fresh IdentityCollection, so identities are shared only within this read.
      return new RspSearchLocation$Location$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public RspSearchLocation$Location$$Parcelable[] newArray(int size) {
      return new RspSearchLocation$Location$$Parcelable[size];
    }
  };
}
