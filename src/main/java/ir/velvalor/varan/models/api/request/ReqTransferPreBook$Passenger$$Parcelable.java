/*
 * Lets a ReqTransferPreBook.Passenger travel inside a Parcel as an identity key followed by title,
 * name and surname. It uses the same key scheme as the outer wrapper: a repeated object is written
 * only as its key and resolved on read. Read differs in one way. Passenger is built through its
 * three-argument constructor, so all three strings are read first and the object is registered
 * only after it exists.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqTransferPreBook$Passenger$$Parcelable implements Parcelable, ParcelWrapper<ReqTransferPreBook.Passenger> {

  private ReqTransferPreBook.Passenger passenger$$0;

  public ReqTransferPreBook$Passenger$$Parcelable(ReqTransferPreBook.Passenger passenger$$2) {
    passenger$$0 = passenger$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(passenger$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReqTransferPreBook.Passenger passenger, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(passenger);
    // Already written in this collection, so only the key is emitted.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityCollection$$0.put(passenger));
      // The order title, name, surname must match both the read order and the constructor argument
      // order.
      parcel$$0.writeString(passenger.title);
      parcel$$0.writeString(passenger.name);
      parcel$$0.writeString(passenger.surname);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ReqTransferPreBook.Passenger getParcel() {
    return passenger$$0;
  }

  public static ReqTransferPreBook.Passenger read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ReqTransferPreBook.Passenger) identityCollection$$1.get(identity$$1);
      }
    } else {
      // The key stays reserved with no object while the strings are read; plain strings cannot
      // refer back to it, so the loop error cannot fire for this type.
      int identity$$2 = identityCollection$$1.reserve();
      String string$$0 = parcel$$1.readString();
      String string$$1 = parcel$$1.readString();
      String string$$2 = parcel$$1.readString();
      ReqTransferPreBook.Passenger passenger;
      // The arguments follow the written order, so swapping a write line without changing this
      // call would put names in the wrong fields.
      passenger = new ReqTransferPreBook.Passenger(string$$0, string$$1, string$$2);
      identityCollection$$1.put(identity$$2, passenger);
      // Stored under the parcel's key as well, so later references to that key resolve to this
      // passenger.
      identityCollection$$1.put(identity$$1, passenger);
      return passenger;
    }
  }

  public static final Parcelable.Creator<ReqTransferPreBook$Passenger$$Parcelable> CREATOR = new Parcelable.Creator<ReqTransferPreBook$Passenger$$Parcelable>() {
    @Override
    public ReqTransferPreBook$Passenger$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new collection per top-level read mirrors writeToParcel.
      return new ReqTransferPreBook$Passenger$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ReqTransferPreBook$Passenger$$Parcelable[] newArray(int size) {
      return new ReqTransferPreBook$Passenger$$Parcelable[size];
    }
  };
}
