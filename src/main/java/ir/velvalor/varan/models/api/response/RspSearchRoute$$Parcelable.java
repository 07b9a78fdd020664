/*
 * Moves an RspSearchRoute search reply into an Android Parcel and back. write puts out an identity
 * key, then date, the nested result through the RouteItem wrapper, and the two flags. read takes
 * the same values in the same order and rebuilds the object. One IdentityCollection is passed
 * through every nested call. An object met a second time is written only as its key, so shared
 * references come back as one instance.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute> {

  /**
   * The wrapped reply, set by the constructor or by CREATOR and returned unchanged by getParcel.
   */
  private ir.velvalor.varan.models.api.response.RspSearchRoute route;

  public RspSearchRoute$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute route) {
    this.route = route;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write means keys only link objects inside this
    // one parcel.
    write(route, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // -1 means this object has not been written into this parcel yet. Any other value is the key
    // it got when first written, and only that key is written again.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      parcel.writeString(object.date);
      ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable.write(object.result, parcel,
          flags, identity);
      // Booleans go out as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel.writeInt(object.success ? 1 : 0);
      parcel.writeInt(object.error ? 1 : 0);
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute getParcel() {
    return route;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    // A key already present means this object was rebuilt earlier from the same parcel, so that
    // instance is returned instead of reading fields again.
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute) identity
          .get(parcelableKey);
    } else {
      // Registering the empty object before its fields are read lets a nested back-reference
      // resolve to this same instance.
      int reservation = identity.reserve();
      ir.velvalor.varan.models.api.response.RspSearchRoute object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute();
      identity.put(reservation, object_);
      object_.date = parcel.readString();
      object_.result =
          ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable.read(parcel,
              identity);
      object_.success = parcel.readInt() == 1;
      object_.error = parcel.readInt() == 1;
      // Also files it under the key read from the parcel, which any later occurrence of this
      // object carries.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$$Parcelable createFromParcel(
            Parcel parcel) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$$Parcelable[size];
        }
      };
}
