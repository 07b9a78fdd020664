/*
 * Carries the two name strings of a car type through a Parcel, preceded by the same kind of
 * identity key the other RspSearchRoute wrappers use. It is reached from the Car wrapper's write
 * and read and shares their IdentityCollection. One Type instance referenced by many cars is
 * written once and restored as one object.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Car$Type$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type> {

  private ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type type;

  public RspSearchRoute$Car$Type$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type type) {
    this.type = type;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(type, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // -1 means not yet written in this parcel; otherwise only the earlier key is written.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      // name_fa then name_en; read must take them in this same order.
      parcel.writeString(object.name_fa);
      parcel.writeString(object.name_en);
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type getParcel() {
    return type;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        // Thrown when the key is reserved for an object whose construction has not finished.
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type) identity
          .get(parcelableKey);
    } else {
      int reservation = identity.reserve();
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute.Car.Type();
      // Registered before its strings are read, following the same order as the other wrappers.
      identity.put(reservation, object_);
      object_.name_fa = parcel.readString();
      object_.name_en = parcel.readString();
      // Filed under the writer's key so later occurrences return this instance.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$Car$Type$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$Car$Type$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable createFromParcel(
            Parcel parcel) {
          // Used only for a Type parcelled on its own, with a fresh IdentityCollection.
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable[size];
        }
      };
}
