/*
 * Writes a RspSearchRoute.Car into a Parcel and rebuilds it. The identity key comes first, then
 * baggage, luggage, pax, name, id, and the nested Type through its own wrapper. read expects
 * exactly this order, so a field added to or moved in write must be mirrored in read, or every
 * later value is misread. Route lists reach this class through the shared IdentityCollection. A
 * car that appears in several routes is written in full once and as a bare key afterward.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Car$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute.Car> {

  private ir.velvalor.varan.models.api.response.RspSearchRoute.Car car;

  public RspSearchRoute$Car$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car car) {
    this.car = car;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Top-level entry: keys start fresh for this parcel only.
    write(car, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // A result other than -1 means the car was already written into this parcel, so only its key
    // is repeated.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      parcel.writeInt(object.baggage);
      parcel.writeInt(object.luggage);
      parcel.writeInt(object.pax);
      parcel.writeString(object.name);
      parcel.writeInt(object.id);
      // The Type goes through the same IdentityCollection, so a Type object shared by several cars
      // is written in full only once.
      ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable.write(object.type, parcel,
          flags, identity);
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute.Car getParcel() {
    return car;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute.Car read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        // A key that is reserved but not yet filled points at an object still being built, so
        // reading stops with this exception.
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute.Car) identity
          .get(parcelableKey);
    } else {
      int reservation = identity.reserve();
      ir.velvalor.varan.models.api.response.RspSearchRoute.Car object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute.Car();
      // The car is registered before its fields are read, so a later reference to the same key
      // gets this instance.
      identity.put(reservation, object_);
      object_.baggage = parcel.readInt();
      object_.luggage = parcel.readInt();
      object_.pax = parcel.readInt();
      object_.name = parcel.readString();
      object_.id = parcel.readInt();
      object_.type =
          ir.velvalor.varan.models.api.response.RspSearchRoute$Car$Type$$Parcelable.read(parcel,
              identity);
      // Stores it under the writer's key as well, matching what later back-references in the
      // parcel carry.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$Car$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$Car$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable createFromParcel(
            Parcel parcel) {
          // Android calls this to rebuild the wrapper, with a fresh IdentityCollection per parcel.
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable[size];
        }
      };
}
