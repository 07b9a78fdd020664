/*
 * Sends the four nullable Long amounts of RspSearchRoute.Price through a Parcel. A Parcel has no
 * null long, so each Long is preceded by an int marker: -1 for null, or 1 for a value, after which
 * the long follows. read checks each marker before deciding whether a long comes next. The order
 * is pure_if_return, if_return, price, pure_price in both directions. Routes pass their price
 * through here with the shared IdentityCollection, so one Price object is written in full only
 * once.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Price$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute.Price> {

  private ir.velvalor.varan.models.api.response.RspSearchRoute.Price price;

  public RspSearchRoute$Price$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Price price) {
    this.price = price;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(price, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute.Price object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // A key other than -1 means this Price was already written into this parcel, so only the key
    // is repeated.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      // Example: a null pure_if_return writes only -1. A value of 1200 writes 1 and then the long
      // 1200. The reader therefore consumes one or two values depending on the marker.
      if (object.pure_if_return == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Unboxes the Long, which is reached only after the null check.
        parcel.writeLong(object.pure_if_return);
      }
      if (object.if_return == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(object.if_return);
      }
      if (object.price == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(object.price);
      }
      if (object.pure_price == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(object.pure_price);
      }
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute.Price getParcel() {
    return price;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute.Price read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        // Reached only when the key's slot is still reserved, meaning its object is not built yet.
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute.Price) identity
          .get(parcelableKey);
    } else {
      int reservation = identity.reserve();
      ir.velvalor.varan.models.api.response.RspSearchRoute.Price object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute.Price();
      // Registered before any amount is read, the same order every wrapper here follows.
      identity.put(reservation, object_);
      java.lang.Long object$pure_if_return$1;
      int object$pure_if_return$java_lang_Long$$0 = parcel.readInt();
      // Any negative marker means null and no long follows; write only ever emits -1 or 1.
      if (object$pure_if_return$java_lang_Long$$0 < 0) {
        object$pure_if_return$1 = null;
      } else {
        object$pure_if_return$1 = parcel.readLong();
      }
      object_.pure_if_return = object$pure_if_return$1;
      java.lang.Long object$if_return$3;
      int object$if_return$java_lang_Long$$2 = parcel.readInt();
      // Same marker rule for if_return, the second value written.
      if (object$if_return$java_lang_Long$$2 < 0) {
        object$if_return$3 = null;
      } else {
        object$if_return$3 = parcel.readLong();
      }
      object_.if_return = object$if_return$3;
      java.lang.Long object$price$5;
      int object$price$java_lang_Long$$4 = parcel.readInt();
      // Same marker rule for price, the third value written.
      if (object$price$java_lang_Long$$4 < 0) {
        object$price$5 = null;
      } else {
        object$price$5 = parcel.readLong();
      }
      object_.price = object$price$5;
      java.lang.Long object$pure_price$7;
      int object$pure_price$java_lang_Long$$6 = parcel.readInt();
      // Same marker rule for pure_price, the last value written.
      if (object$pure_price$java_lang_Long$$6 < 0) {
        object$pure_price$7 = null;
      } else {
        object$pure_price$7 = parcel.readLong();
      }
      object_.pure_price = object$pure_price$7;
      // Filed under the writer's key so a repeated reference returns this same Price.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$Price$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$Price$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable createFromParcel(
            Parcel parcel) {
          // Rebuilds a standalone wrapper with its own fresh IdentityCollection.
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable[size];
        }
      };
}
