/*
 * Wraps an RspRuleDetail so it can travel in an Android Parcel, using Parceler's identity scheme.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read, which other wrappers can call with a shared collection. Each object goes out as an int
 * identity, and only on its first appearance is it followed by subtitle and then text. read must
 * consume values in exactly that order.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspRuleDetail$$Parcelable implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspRuleDetail> {

  private ir.velvalor.varan.models.api.response.RspRuleDetail rspRuleDetail$$0;

  public RspRuleDetail$$Parcelable(ir.velvalor.varan.models.api.response.RspRuleDetail rspRuleDetail$$2) {
    rspRuleDetail$$0 = rspRuleDetail$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(rspRuleDetail$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ir.velvalor.varan.models.api.response.RspRuleDetail rspRuleDetail$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written in this collection. A repeat writes only its
    // identity, so the reader maps it back to the same instance.
    int identity$$0 = identityCollection$$0.getKey(rspRuleDetail$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next identity before the fields go out, so nested references to this
      // object would already find it.
      identity$$0 = identityCollection$$0.put(rspRuleDetail$$1);
      parcel$$1.writeInt(identity$$0);
      // Field order must match read: subtitle, then text.
      parcel$$1.writeString(rspRuleDetail$$1.subtitle);
      parcel$$1.writeString(rspRuleDetail$$1.text);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspRuleDetail getParcel() {
    return rspRuleDetail$$0;
  }

  public static ir.velvalor.varan.models.api.response.RspRuleDetail read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    // An identity seen before returns the earlier instance and reads no fields.
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an object still being built, so returning it would hand out
      // a half-filled instance.
      if (identityCollection$$1.isReserved(identity$$1)) {
       throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.velvalor.varan.models.api.response.RspRuleDetail) identityCollection$$1.get(identity$$1);
    }
    ir.velvalor.varan.models.api.response.RspRuleDetail rspRuleDetail$$3 = null;
    // The instance is registered under a reserved slot before its fields are read. At the end it
    // is also stored under the identity read from the parcel, so later references resolve to it.
    int identity$$2 = identityCollection$$1.reserve();
    rspRuleDetail$$3 = new ir.velvalor.varan.models.api.response.RspRuleDetail();
    identityCollection$$1.put(identity$$2, rspRuleDetail$$3);
    String string$$0 = parcel$$2.readString();
    rspRuleDetail$$3.subtitle = string$$0;
    String string$$1 = parcel$$2.readString();
    rspRuleDetail$$3.text = string$$1;
    identityCollection$$1.put(identity$$1, rspRuleDetail$$3);
    return rspRuleDetail$$3;
  }

  /**
   * Android calls this to rebuild the wrapper. Each call uses a new IdentityCollection, so
   * identities are shared only within one read.
   */
  public static final Parcelable.Creator<RspRuleDetail$$Parcelable> CREATOR = new Parcelable.Creator<RspRuleDetail$$Parcelable>() {
    @Override
    public RspRuleDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new RspRuleDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public RspRuleDetail$$Parcelable[] newArray(int size) {
      return new RspRuleDetail$$Parcelable[size];
    }
  };
}
