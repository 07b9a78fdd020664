/*
 * Wraps an RspSearchLocation for an Android Parcel through Parceler. The static write emits an
 * identity, then date, the result list, success and error. Each list element goes through
 * RspSearchLocation$Location$$Parcelable with the same IdentityCollection, so a Location met twice
 * is stored once. read rebuilds the object by consuming values in exactly that order.
 * writeToParcel and CREATOR each begin with a fresh collection.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchLocation$$Parcelable implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchLocation> {

  private ir.velvalor.varan.models.api.response.RspSearchLocation rspSearchLocation$$0;

  public RspSearchLocation$$Parcelable(ir.velvalor.varan.models.api.response.RspSearchLocation rspSearchLocation$$2) {
    rspSearchLocation$$0 = rspSearchLocation$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(rspSearchLocation$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ir.velvalor.varan.models.api.response.RspSearchLocation rspSearchLocation$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey returns -1 when this object has not been written yet. Otherwise only its identity is
    // written, and the reader returns the instance it already built.
    int identity$$0 = identityCollection$$0.getKey(rspSearchLocation$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0.put(rspSearchLocation$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(rspSearchLocation$$1.date);
      // A null list is written as count -1, which keeps it apart from an empty list (count 0). A
      // two-element list writes 2 and then two Location records.
      if (rspSearchLocation$$1.result == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(rspSearchLocation$$1.result.size());
        for (java.util.Iterator iter$$0 = rspSearchLocation$$1.result.iterator(); iter$$0.hasNext();) {
          ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$0 = (ir.velvalor.varan.models.api.response.RspSearchLocation.Location) iter$$0.next();
          // Passing the shared collection means a Location that repeats in the list is written in
          // full once and as a bare identity after that.
          ir.velvalor.varan.models.api.response.RspSearchLocation$Location$$Parcelable.write(location$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // Booleans travel as ints: 1 for true, 0 for false.
      parcel$$1.writeInt(rspSearchLocation$$1.success ? 1 : 0);
      parcel$$1.writeInt(rspSearchLocation$$1.error ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchLocation getParcel() {
    return rspSearchLocation$$0;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchLocation read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved identity means its object is still under construction, so the loop cannot be
      // resolved.
      if (identityCollection$$1.isReserved(identity$$1)) {
       throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchLocation) identityCollection$$1.get(identity$$1);
    }
    ir.velvalor.varan.models.api.response.RspSearchLocation rspSearchLocation$$3 = null;
    // The new instance is put under a reserved slot before its fields are read. At the end it is
    // stored under the parcel's identity as well.
    int identity$$2 = identityCollection$$1.reserve();
    rspSearchLocation$$3 = new ir.velvalor.varan.models.api.response.RspSearchLocation();
    identityCollection$$1.put(identity$$2, rspSearchLocation$$3);
    String string$$0 = parcel$$2.readString();
    rspSearchLocation$$3.date = string$$0;
    java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchLocation.Location> arrayList$$1;
    int int$$0 = parcel$$2.readInt();
    // Any negative count restores null, and 0 restores an empty ArrayList.
    if (int$$0 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchLocation.Location>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // Reads with the same collection, so an identity seen earlier yields the same Location
        // instance.
        ir.velvalor.varan.models.api.response.RspSearchLocation.Location location$$1 = ir.velvalor.varan.models.api.response.RspSearchLocation$Location$$Parcelable.read(parcel$$2, identityCollection$$1);
        arrayList$$1.add(location$$1);
      }
    }
    rspSearchLocation$$3.result = arrayList$$1;
    // Only 1 reads as true; any other int gives false.
    boolean boolean$$0 = parcel$$2.readInt() == 1;
    rspSearchLocation$$3.success = boolean$$0;
    boolean boolean$$1 = parcel$$2.readInt() == 1;
    rspSearchLocation$$3.error = boolean$$1;
    identityCollection$$1.put(identity$$1, rspSearchLocation$$3);
    return rspSearchLocation$$3;
  }

  /**
   * Each createFromParcel uses a new IdentityCollection, so identities match only within one read.
   */
  public static final Parcelable.Creator<RspSearchLocation$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchLocation$$Parcelable>() {
    @Override
    public RspSearchLocation$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new RspSearchLocation$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public RspSearchLocation$$Parcelable[] newArray(int size) {
      return new RspSearchLocation$$Parcelable[size];
    }
  };
}
