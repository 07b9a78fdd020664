/*
 * Turns a RspFlightReport.Item into an Android Parcel and builds it back again, for use with the
 * Parceler library. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection
 * and hand off to the static write and read methods. A wrapper for a containing type can also call
 * those two methods directly with a collection it shares. Each item starts with an int identity,
 * so an instance already seen in the same pass is written as that int alone and is read back as
 * the same object. After the identity come 44 strings and a final int, and these must be read in
 * exactly the order they were written.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Item so Android can pass it as a Parcelable. The instance given to the constructor is
 * the one getParcel returns.
 */
public class RspFlightReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspFlightReport.Item> {

    private RspFlightReport.Item item$$0;

    public RspFlightReport$Item$$Parcelable(RspFlightReport.Item item) {
        this.item$$0 = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means identities are shared only
        // within this one call tree, never across separate writes.
        write(item$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RspFlightReport.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an item not yet recorded in this pass. Any other value means this
        // same object reference was written earlier, so only its key is emitted and its fields are
        // not written twice.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the item and returns its new key. That key goes out before the fields so
            // the reader can register the rebuilt object under it.
            parcel.writeInt(identityMap.put(item));
            // This field order is the wire format, because read takes values by position. Any
            // added, removed or reordered field must be changed the same way, line for line, in
            // read. deptBagBehav and destBagBehav are distinct fields in distinct slots.
            parcel.writeString(item.date);
            parcel.writeString(item.destBagId);
            parcel.writeString(item.code);
            parcel.writeString(item.surName);
            parcel.writeString(item.homeland);
            parcel.writeString(item.eticketno);
            parcel.writeString(item.title);
            parcel.writeString(item.type);
            parcel.writeString(item.referenceId);
            parcel.writeString(item.totalTax);
            parcel.writeString(item.airlineNameEn);
            parcel.writeString(item.issuanceDate);
            parcel.writeString(item.deptBagBehav);
            parcel.writeString(item.destBagText);
            parcel.writeString(item.email);
            parcel.writeString(item.passportNo);
            parcel.writeString(item.address);
            parcel.writeString(item.combinationId);
            parcel.writeString(item.givenName);
            parcel.writeString(item.mobile);
            parcel.writeString(item.destBagBehav);
            parcel.writeString(item.fullName);
            parcel.writeString(item.tref);
            parcel.writeString(item.deptBagAmount);
            parcel.writeString(item.relationId);
            parcel.writeString(item.recommendationId);
            parcel.writeString(item.deptBagText);
            parcel.writeString(item.totalSoto);
            parcel.writeString(item.transactionDate);
            parcel.writeString(item.birthDate);
            parcel.writeString(item.userId);
            parcel.writeString(item.agencyName);
            parcel.writeString(item.lastname);
            parcel.writeString(item.destBagBehavTxt);
            parcel.writeString(item.totalAmount);
            parcel.writeString(item.deptBagId);
            parcel.writeString(item.nationalId);
            parcel.writeString(item.nationality);
            parcel.writeString(item.name);
            parcel.writeString(item.passengerId);
            parcel.writeString(item.deptBagBehavTxt);
            parcel.writeString(item.invoiceId);
            parcel.writeString(item.passportExpireDate);
            parcel.writeString(item.destBagAmount);
            // passengerStatus is the only non-string field, so it is written with writeInt and
            // must be read with readInt.
            parcel.writeInt(item.passengerStatus);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public RspFlightReport.Item getParcel() {
        return item$$0;
    }

    public static final Creator<RspFlightReport$Item$$Parcelable> CREATOR = new Creator<RspFlightReport$Item$$Parcelable>() {
        @Override
        public RspFlightReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with a new IdentityCollection, which matches the new collection used
            // by writeToParcel.
            return new RspFlightReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFlightReport$Item$$Parcelable[] newArray(int size) {
            return new RspFlightReport$Item$$Parcelable[size];
        }
    };

    public static RspFlightReport.Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this item was already read earlier in the same pass. Write emitted
        // only the key for repeats, so the stored object is returned and no fields are read.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled points to an item whose read has not
            // finished. In that case the object cannot be supplied, so reading stops with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspFlightReport.Item) identityMap.get(identity);
        }
        // The key is reserved and the empty Item is stored under it before any field is read. That
        // way, a nested reference to this item met during the read resolves to this instance.
        int reservedKey = identityMap.reserve();
        RspFlightReport.Item item = new RspFlightReport.Item();
        identityMap.put(reservedKey, item);
        item.date = parcel.readString();
        item.destBagId = parcel.readString();
        item.code = parcel.readString();
        item.surName = parcel.readString();
        item.homeland = parcel.readString();
        item.eticketno = parcel.readString();
        item.title = parcel.readString();
        item.type = parcel.readString();
        item.referenceId = parcel.readString();
        item.totalTax = parcel.readString();
        item.airlineNameEn = parcel.readString();
        item.issuanceDate = parcel.readString();
        item.deptBagBehav = parcel.readString();
        item.destBagText = parcel.readString();
        item.email = parcel.readString();
        item.passportNo = parcel.readString();
        item.address = parcel.readString();
        item.combinationId = parcel.readString();
        item.givenName = parcel.readString();
        item.mobile = parcel.readString();
        item.destBagBehav = parcel.readString();
        item.fullName = parcel.readString();
        item.tref = parcel.readString();
        item.deptBagAmount = parcel.readString();
        item.relationId = parcel.readString();
        item.recommendationId = parcel.readString();
        item.deptBagText = parcel.readString();
        item.totalSoto = parcel.readString();
        item.transactionDate = parcel.readString();
        item.birthDate = parcel.readString();
        item.userId = parcel.readString();
        item.agencyName = parcel.readString();
        item.lastname = parcel.readString();
        item.destBagBehavTxt = parcel.readString();
        item.totalAmount = parcel.readString();
        item.deptBagId = parcel.readString();
        item.nationalId = parcel.readString();
        item.nationality = parcel.readString();
        item.name = parcel.readString();
        item.passengerId = parcel.readString();
        item.deptBagBehavTxt = parcel.readString();
        item.invoiceId = parcel.readString();
        item.passportExpireDate = parcel.readString();
        item.destBagAmount = parcel.readString();
        item.passengerStatus = parcel.readInt();
        // The completed item is registered under the identity that write emitted. Later
        // occurrences of that identity in the parcel then return this object.
        identityMap.put(identity, item);
        return item;
    }
}
