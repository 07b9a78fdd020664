/*
 * Serializes RspSearchRoute.RouteItem, which holds the return and outbound route lists plus a
 * session id. Each list is written as its size, or -1 for null, followed by every Route through
 * the Route wrapper. read rebuilds an ArrayList of that size in the same order. The shared
 * IdentityCollection turns repeated routes into keys, so a route present in both lists comes back
 * as one instance shared by both.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$RouteItem$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem> {

  private ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem routeItem;

  public RspSearchRoute$RouteItem$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem routeItem) {
    this.routeItem = routeItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fresh keys for this parcel; nested routes, cars and prices reuse this collection.
    write(routeItem, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // A key other than -1 means this RouteItem was already written into this parcel, so only its
    // key goes out.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      // Null and empty differ on the wire. Null writes -1, while an empty list writes 0 and no
      // items. read restores null or an empty list to match.
      if (object._return == null) {
        parcel.writeInt(-1);
      } else {
        // The size goes out before the items because read uses it as the loop bound.
        parcel.writeInt(object._return.size());
        for (ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object$_return$0 : object._return) {
          // Each route writes its own key first, so a route already written earlier in this parcel
          // costs only one int here.
          ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable.write(
              object$_return$0, parcel, flags, identity);
        }
      }
      // went follows _return with the same scheme, and read takes them in this order.
      if (object.went == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.went.size());
        for (ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object$went$1 : object.went) {
          ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable.write(
              object$went$1, parcel, flags, identity);
        }
      }
      // session_id is last in write, so read takes it last.
      parcel.writeString(object.session_id);
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem getParcel() {
    return routeItem;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        // The key is reserved for an object still being built, which the reader cannot return.
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem) identity
          .get(parcelableKey);
    } else {
      int reservation = identity.reserve();
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem();
      // Registered before the lists are read, so routes that refer back to this key resolve to
      // this object.
      identity.put(reservation, object_);
      java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route> object$_return$1;
      int object$_return$java_util_ArrayList$Route$$0 = parcel.readInt();
      // Any negative count means the list was null.
      if (object$_return$java_util_ArrayList$Route$$0 < 0) {
        object$_return$1 = null;
      } else {
        // Created empty and filled by add in parcel order, so item i is the i-th route written.
        object$_return$1 = new java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route>();
        for (int object$_return$java_util_ArrayList$Route$$1 = 0;
             object$_return$java_util_ArrayList$Route$$1
                 < object$_return$java_util_ArrayList$Route$$0;
             object$_return$java_util_ArrayList$Route$$1++) {
          ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object$_return;
          // May return an instance already rebuilt earlier in this parcel rather than a new one.
          object$_return =
              ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable.read(
                  parcel,
                  identity);
          object$_return$1.add(object$_return);
        }
      }
      object_._return = object$_return$1;
      java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route> object$went$3;
      int object$went$java_util_ArrayList$Route$$2 = parcel.readInt();
      // Same count rule for went, which was written second.
      if (object$went$java_util_ArrayList$Route$$2 < 0) {
        object$went$3 = null;
      } else {
        object$went$3 = new java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route>();
        for (int object$went$java_util_ArrayList$Route$$3 = 0;
             object$went$java_util_ArrayList$Route$$3
                 < object$went$java_util_ArrayList$Route$$2; object$went$java_util_ArrayList$Route$$3++) {
          ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object$went;
          object$went =
              ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable.read(
                  parcel, identity);
          object$went$3.add(object$went);
        }
      }
      object_.went = object$went$3;
      // Read last, matching write.
      object_.session_id = parcel.readString();
      // Also filed under the writer's key for later references.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$RouteItem$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$RouteItem$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable createFromParcel(
            Parcel parcel) {
          // Standalone rebuild with its own fresh IdentityCollection.
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$$Parcelable[size];
        }
      };
}
