/*
 * Lets a RspBankSign.Item travel through an Android Parcel by writing and reading its nine fields
 * in one fixed order. write and read share an IdentityCollection that maps each instance to an
 * integer key. An item already seen goes out only as its key, and on reading, a known key returns
 * the stored instance instead of building a new one. writeToParcel and CREATOR each start a fresh
 * collection, so this sharing covers a single top-level write or read.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspBankSign$Item$$Parcelable implements Parcelable, ParcelWrapper<RspBankSign.Item> {
  private RspBankSign.Item item$$0;

  public RspBankSign$Item$$Parcelable(RspBankSign.Item item$$0) {
    this.item$$0 = item$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(item$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RspBankSign.Item item$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A key of -1 means this item has not been written yet in the current call; any other key
    // means it has, so only that key goes out and the reader returns the same instance.
    int identity$$0 = identityMap$$0.getKey(item$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new key is written before the fields so the reader can register the instance under it
      // and resolve later references that carry only the key.
      parcel$$1.writeInt(identityMap$$0.put(item$$1));
      // The fields go out in a fixed order that read must consume identically; if amount is moved
      // after merchant_code here but not in read, read takes the int slot as a string.
      parcel$$1.writeString(item$$1.mobile_session);
      parcel$$1.writeInt(item$$1.amount);
      parcel$$1.writeString(item$$1.merchant_code);
      parcel$$1.writeString(item$$1.terminal_code);
      parcel$$1.writeString(item$$1.sign);
      parcel$$1.writeString(item$$1.action);
      parcel$$1.writeString(item$$1.invoice_number);
      parcel$$1.writeString(item$$1.invoice_date);
      parcel$$1.writeString(item$$1.timestamp);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RspBankSign.Item getParcel() {
    return item$$0;
  }

  public static RspBankSign.Item read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A key that is reserved but not yet filled means the instance is still being built, so
        // deserialization stops with this exception instead of continuing.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RspBankSign.Item) identityMap$$1.get(identity$$1);
    }
    int key$$0 = identityMap$$1.reserve();
    RspBankSign.Item item$$2 = new RspBankSign.Item();
    identityMap$$1.put(key$$0, item$$2);
    item$$2.mobile_session = parcel$$2.readString();
    item$$2.amount = parcel$$2.readInt();
    item$$2.merchant_code = parcel$$2.readString();
    item$$2.terminal_code = parcel$$2.readString();
    item$$2.sign = parcel$$2.readString();
    item$$2.action = parcel$$2.readString();
    item$$2.invoice_number = parcel$$2.readString();
    item$$2.invoice_date = parcel$$2.readString();
    item$$2.timestamp = parcel$$2.readString();
    // Storing the instance under the key read from the parcel lets later back-references in the
    // same stream return this object.
    identityMap$$1.put(identity$$1, item$$2);
    return item$$2;
  }

  public static final Parcelable.Creator<RspBankSign$Item$$Parcelable> CREATOR = new Creator<RspBankSign$Item$$Parcelable>() {
    @Override
    public RspBankSign$Item$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection here means keys written by another top-level call are never reused.
      return new RspBankSign$Item$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public RspBankSign$Item$$Parcelable[] newArray(int size) {
      return new RspBankSign$Item$$Parcelable[size];
    }
  };
}
