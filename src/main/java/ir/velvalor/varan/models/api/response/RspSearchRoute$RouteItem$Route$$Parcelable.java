/*
 * Moves RspSearchRoute.RouteItem.Route, one route offer, through a Parcel. Unlike the other
 * wrappers, read cannot create the object empty, because Route has only a two-argument
 * constructor. So id and org_agency_name are written first and read before the object exists. The
 * remaining fields are then assigned in write order. Cars go through the Car wrapper and the price
 * through the Price wrapper with the same IdentityCollection. Facilities are written as a
 * size-prefixed list of plain strings.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$RouteItem$Route$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route> {

  private ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route route;

  public RspSearchRoute$RouteItem$Route$$Parcelable(
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route route) {
    this.route = route;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fresh keys per parcel; cars and price nested below share them.
    write(route, parcel, flags, new IdentityCollection());
  }

  public static void write(
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object, Parcel parcel,
      int flags, IdentityCollection identity) {
    // -1 means first appearance in this parcel; otherwise only the stored key is written.
    int key = identity.getKey(object);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identity.put(object));

      // id and org_agency_name must stay first, because read passes them to the constructor before
      // anything else.
      parcel.writeInt(object.id);
      parcel.writeString(object.org_agency_name);
      parcel.writeString(object.date);
      parcel.writeString(object.departure_name_en);
      parcel.writeString(object.destination_name_fa);
      // cars: -1 for null, otherwise the count followed by each car through the Car wrapper, which
      // may write just a key for a car seen before.
      if (object.cars == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.cars.size());
        for (ir.velvalor.varan.models.api.response.RspSearchRoute.Car object$cars$1 : object.cars) {
          ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable.write(
              object$cars$1, parcel, flags, identity);
        }
      }
      parcel.writeString(object.org_tel);
      parcel.writeInt(object.org_id);
      // The Price wrapper writes its own key, so a Price object shared by routes is written in
      // full once.
      ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable.write(object.price, parcel,
          flags, identity);
      parcel.writeString(object.departure_name_fa);
      // Facilities are plain strings with no identity keys: -1 for null, otherwise the count and
      // then each string.
      if (object.facilities == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.facilities.size());
        for (java.lang.String object$facilities$2 : object.facilities) {
          parcel.writeString(object$facilities$2);
        }
      }
      parcel.writeString(object.org_name);
      parcel.writeString(object.destination_name_en);
    }
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route getParcel() {
    return route;
  }

  public static ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route read(Parcel parcel,
      IdentityCollection
      identity) {
    int parcelableKey = parcel.readInt();
    if (identity.containsKey(parcelableKey)) {
      if (identity.isReserved(parcelableKey)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route) identity
          .get(parcelableKey);
    } else {
      // The reservation is taken before the constructor arguments are read. Only an int and a
      // string are read while the slot stays reserved, so nothing in that window can refer back to
      // this route.
      int reservation = identity.reserve();
      int object_id$1 = parcel.readInt();
      java.lang.String object_org_agency_name$2 = parcel.readString();
      // Constructor arguments are taken in the order write put them: id, then org_agency_name.
      ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route object_ =
          new ir.velvalor.varan.models.api.response.RspSearchRoute.RouteItem.Route(object_id$1, object_org_agency_name$2);
      // The reservation is filled as soon as the object exists, before nested cars or price are
      // read.
      identity.put(reservation, object_);
      object_.date = parcel.readString();
      object_.departure_name_en = parcel.readString();
      object_.destination_name_fa = parcel.readString();
      java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.Car> object$cars$4;
      int object$cars$java_util_ArrayList$Car$$3 = parcel.readInt();
      // A negative count means cars was null.
      if (object$cars$java_util_ArrayList$Car$$3 < 0) {
        object$cars$4 = null;
      } else {
        object$cars$4 = new java.util.ArrayList<ir.velvalor.varan.models.api.response.RspSearchRoute.Car>();
        for (int object$cars$java_util_ArrayList$Car$$4 = 0;
             object$cars$java_util_ArrayList$Car$$4 < object$cars$java_util_ArrayList$Car$$3;
             object$cars$java_util_ArrayList$Car$$4++) {
          ir.velvalor.varan.models.api.response.RspSearchRoute.Car object$cars;
          // May return a car already rebuilt earlier in this parcel, shared across routes.
          object$cars =
              ir.velvalor.varan.models.api.response.RspSearchRoute$Car$$Parcelable.read(parcel,
                  identity);
          object$cars$4.add(object$cars);
        }
      }
      object_.cars = object$cars$4;
      object_.org_tel = parcel.readString();
      object_.org_id = parcel.readInt();
      // Read at the same point where write placed the price, after org_id.
      object_.price =
          ir.velvalor.varan.models.api.response.RspSearchRoute$Price$$Parcelable.read(parcel, identity);
      object_.departure_name_fa = parcel.readString();
      java.util.ArrayList<java.lang.String> object$facilities$6;
      int object$facilities$java_util_ArrayList$java_lang_String$$5 = parcel.readInt();
      // A negative count means facilities was null; otherwise that many strings follow.
      if (object$facilities$java_util_ArrayList$java_lang_String$$5 < 0) {
        object$facilities$6 = null;
      } else {
        object$facilities$6 = new java.util.ArrayList<java.lang.String>();
        for (int object$facilities$java_util_ArrayList$java_lang_String$$6 = 0;
             object$facilities$java_util_ArrayList$java_lang_String$$6
                 < object$facilities$java_util_ArrayList$java_lang_String$$5;
             object$facilities$java_util_ArrayList$java_lang_String$$6++) {
          java.lang.String object$facilities$7;
          object$facilities$7 = parcel.readString();
          object$facilities$6.add(object$facilities$7);
        }
      }
      object_.facilities = object$facilities$6;
      object_.org_name = parcel.readString();
      object_.destination_name_en = parcel.readString();
      // Filed under the writer's key so later references return this instance.
      identity.put(parcelableKey, object_);

      return object_;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RspSearchRoute$RouteItem$Route$$Parcelable>
      CREATOR =
      new Parcelable.Creator<RspSearchRoute$RouteItem$Route$$Parcelable>() {
        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable createFromParcel(
            Parcel parcel) {
          // Standalone rebuild with its own IdentityCollection.
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable(
              read(parcel,
                  new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable[] newArray(
            int size) {
          return new ir.velvalor.varan.models.api.response.RspSearchRoute$RouteItem$Route$$Parcelable[size];
        }
      };
}
