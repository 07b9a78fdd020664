/*
 * Lets a ReqTransferPreBook travel inside an Android Parcel by writing its fields in one fixed
 * order and reading them back in that same order. The write and read methods each carry an
 * IdentityCollection through the whole object graph. The first time an object is written it gets
 * an integer key, and any later occurrence writes only that key, so read can hand back the
 * instance it already built. Passengers are passed to the Passenger wrapper with the same
 * collection, so identity is tracked across both types. The field order in write and read must
 * stay identical, because any mismatch shifts every value that follows.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqTransferPreBook$$Parcelable implements Parcelable, ParcelWrapper<ReqTransferPreBook> {

  /**
   * Instance being wrapped: writeToParcel serializes it, getParcel returns it, and CREATOR fills
   * it from a freshly read object.
   */
  private ReqTransferPreBook reqTransferPreBook$$0;

  public ReqTransferPreBook$$Parcelable(ReqTransferPreBook reqTransferPreBook$$2) {
    reqTransferPreBook$$0 = reqTransferPreBook$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection for each top-level write restarts the keys; CREATOR also reads with a new
    // collection, so both sides count keys from the same start.
    write(reqTransferPreBook$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReqTransferPreBook reqTransferPreBook, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
    // getKey returns -1 when this object has not yet been written through this collection.
    int identity$$0 = identityCollection$$0.getKey(reqTransferPreBook);
    if (identity$$0 != -1) {
      // Object already written: emit only its key, and read will resolve that key to the earlier
      // instance instead of reading fields.
      parcel$$0.writeInt(identity$$0);
    } else {
      // The newly assigned key goes ahead of the fields, so read can tell this is a first
      // occurrence and register it.
      parcel$$0.writeInt(identityCollection$$0.put(reqTransferPreBook));
      if (reqTransferPreBook.routes == null) {
        // A length of -1 marks a null array and an empty array writes 0, so the two stay distinct;
        // for example, routes {3, 7} writes 2, 3, 7.
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(reqTransferPreBook.routes.length);
        for (int int$$0 : reqTransferPreBook.routes) {
          parcel$$0.writeInt(int$$0);
        }
      }
      if (reqTransferPreBook.passengers == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(reqTransferPreBook.passengers.size());
        for (ReqTransferPreBook.Passenger passenger$$0 : reqTransferPreBook.passengers) {
          // Each passenger is written with the shared collection, so a Passenger object that
          // appears twice is written in full once and as a key after that.
          ReqTransferPreBook$Passenger$$Parcelable.write(passenger$$0, parcel$$0, flags, identityCollection$$0);
        }
      }
      // Strings go in the order address, mobile_code, flight_date, flight_number, mobile,
      // session_id, description, airline_id, flight_time, email, and read assigns them in exactly
      // this order.
      parcel$$0.writeString(reqTransferPreBook.address);
      parcel$$0.writeString(reqTransferPreBook.mobile_code);
      parcel$$0.writeString(reqTransferPreBook.flight_date);
      parcel$$0.writeString(reqTransferPreBook.flight_number);
      parcel$$0.writeString(reqTransferPreBook.mobile);
      parcel$$0.writeString(reqTransferPreBook.session_id);
      parcel$$0.writeString(reqTransferPreBook.description);
      parcel$$0.writeString(reqTransferPreBook.airline_id);
      parcel$$0.writeString(reqTransferPreBook.flight_time);
      parcel$$0.writeString(reqTransferPreBook.email);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public ReqTransferPreBook getParcel() {
    return reqTransferPreBook$$0;
  }

  public static ReqTransferPreBook read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A known key whose object is still only reserved cannot be resolved to a usable instance,
      // so reading stops here.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ReqTransferPreBook) identityCollection$$1.get(identity$$1);
      }
    } else {
      int identity$$2 = identityCollection$$1.reserve();
      ReqTransferPreBook reqTransferPreBook;
      reqTransferPreBook = new ReqTransferPreBook();
      // The empty instance is registered under the reserved key before any field is read, so a
      // nested reference to it finds an object instead of a bare reservation.
      identityCollection$$1.put(identity$$2, reqTransferPreBook);
      int int$$3 = parcel$$1.readInt();
      int[] int$$0;
      // Any negative count is the null marker from write, while a count of 0 yields an empty
      // array.
      if (int$$3 < 0) {
        int$$0 = null;
      } else {
        int$$0 = new int[int$$3];
        for (int int$$1 = 0; int$$1 < int$$3; int$$1++) {
          int int$$2 = parcel$$1.readInt();
          int$$0[int$$1] =  int$$2;
        }
      }
      reqTransferPreBook.routes = (int[]) int$$0;
      int int$$4 = parcel$$1.readInt();
      ArrayList<ReqTransferPreBook.Passenger> passenger$$2;
      if (int$$4 < 0) {
        passenger$$2 = null;
      } else {
        // Capacity is preset to the count, and each element goes through the Passenger reader with
        // the shared collection.
        passenger$$2 = new ArrayList<ReqTransferPreBook.Passenger>(int$$4);
        for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
          ReqTransferPreBook.Passenger passenger$$1 = ReqTransferPreBook$Passenger$$Parcelable.read(parcel$$1, identityCollection$$1);
          passenger$$2.add(passenger$$1);
        }
      }
      reqTransferPreBook.passengers = (ArrayList<ReqTransferPreBook.Passenger>) passenger$$2;
      String string$$4 = parcel$$1.readString();
      reqTransferPreBook.address =  string$$4;
      String string$$5 = parcel$$1.readString();
      reqTransferPreBook.mobile_code =  string$$5;
      String string$$6 = parcel$$1.readString();
      reqTransferPreBook.flight_date =  string$$6;
      String string$$7 = parcel$$1.readString();
      reqTransferPreBook.flight_number =  string$$7;
      String string$$8 = parcel$$1.readString();
      reqTransferPreBook.mobile =  string$$8;
      String string$$9 = parcel$$1.readString();
      reqTransferPreBook.session_id =  string$$9;
      String string$$10 = parcel$$1.readString();
      reqTransferPreBook.description =  string$$10;
      String string$$11 = parcel$$1.readString();
      reqTransferPreBook.airline_id =  string$$11;
      String string$$12 = parcel$$1.readString();
      reqTransferPreBook.flight_time =  string$$12;
      String string$$13 = parcel$$1.readString();
      reqTransferPreBook.email =  string$$13;
      // The finished instance is also stored under the key read from the parcel, so later
      // references to that key return it.
      identityCollection$$1.put(identity$$1, reqTransferPreBook);
      return reqTransferPreBook;
    }
  }

  public static final Parcelable.Creator<ReqTransferPreBook$$Parcelable> CREATOR = new Parcelable.Creator<ReqTransferPreBook$$Parcelable>() {
    @Override
    public ReqTransferPreBook$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection matches the fresh one used by writeToParcel, so keys line up.
      return new ReqTransferPreBook$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ReqTransferPreBook$$Parcelable[] newArray(int size) {
      return new ReqTransferPreBook$$Parcelable[size];
    }
  };
}
