/*
 * Wraps a RspTransferReport.Item so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to track instances. write stores an instance key and then each field in a
 * fixed order, and read consumes the same key and fields in the same order to rebuild the Item. A
 * key already seen in the collection is written or read on its own, so one instance appears once
 * per pass. writeToParcel and CREATOR each start with a fresh IdentityCollection, so that sharing
 * spans a single write or read.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspTransferReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspTransferReport.Item> {

    /**
     * The wrapped Item; getParcel returns this same reference.
     */
    private RspTransferReport.Item item;

    public RspTransferReport$Item$$Parcelable(RspTransferReport.Item item) {
        this.item = item;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper from data written by writeToParcel;
     * newArray only allocates an array of nulls.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<RspTransferReport$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspTransferReport$Item$$Parcelable>() {
        public RspTransferReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            return new RspTransferReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RspTransferReport$Item$$Parcelable[] newArray(int size) {
            return new RspTransferReport$Item$$Parcelable[size];
        }
    };

    /**
     * Zero, since the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(item, parcel, flags, new IdentityCollection());
    }

    public static void write(RspTransferReport.Item item, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written; a known instance is written as its key
        // alone, so the reader can return the earlier object.
        int key = identityCollection.getKey(item);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(item));
            // Field order here must match read exactly, string for string and int for int; adding,
            // removing or reordering a field in one method without the other shifts every later
            // value.
            parcel.writeString(item.penalty);
            parcel.writeInt(item.invoiceAmount);
            parcel.writeString(item.passengerSex);
            parcel.writeString(item.wentDestinationTransferName);
            parcel.writeString(item.driverSex);
            parcel.writeString(item.passengerGivenName);
            parcel.writeString(item.returnDate);
            parcel.writeString(item.returnDepartureTransferName);
            parcel.writeString(item.cancelRequestDate);
            parcel.writeString(item.driverEmail);
            parcel.writeString(item.passengerSurName);
            parcel.writeString(item.cancelRequest);
            parcel.writeString(item.driverMobile);
            parcel.writeString(item.wentDate);
            parcel.writeString(item.wentDateIr);
            parcel.writeString(item.userFullName);
            parcel.writeString(item.returnDateIr);
            parcel.writeString(item.tref);
            parcel.writeString(item.invoiceDate);
            parcel.writeString(item.transactionDate);
            parcel.writeString(item.invoiceCode);
            parcel.writeString(item.returnDestinationTransferName);
            parcel.writeString(item.wentDepartureTransferName);
            parcel.writeString(item.driverLastname);
            parcel.writeString(item.driverName);
            parcel.writeInt(item.invoiceStatus);
        }
    }

    public RspTransferReport.Item getParcel() {
        return item;
    }

    public static RspTransferReport.Item read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A key seen before returns the existing instance without reading fields, matching the
        // key-only form that write emits for repeats.
        if (identityCollection.containsKey(key)) {
            // A reserved key belongs to an object still being built, so handing it out would
            // expose a partly read Item; the code throws instead.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspTransferReport.Item) identityCollection.get(key);
        }
        // The new Item is registered under a reserved id before its fields are read, then put
        // under the parcel key once all fields are in.
        int id = identityCollection.reserve();
        RspTransferReport.Item item1 = new RspTransferReport.Item();
        identityCollection.put(id, item1);
        item1.penalty = parcel.readString();
        item1.invoiceAmount = parcel.readInt();
        item1.passengerSex = parcel.readString();
        item1.wentDestinationTransferName = parcel.readString();
        item1.driverSex = parcel.readString();
        item1.passengerGivenName = parcel.readString();
        item1.returnDate = parcel.readString();
        item1.returnDepartureTransferName = parcel.readString();
        item1.cancelRequestDate = parcel.readString();
        item1.driverEmail = parcel.readString();
        item1.passengerSurName = parcel.readString();
        item1.cancelRequest = parcel.readString();
        item1.driverMobile = parcel.readString();
        item1.wentDate = parcel.readString();
        item1.wentDateIr = parcel.readString();
        item1.userFullName = parcel.readString();
        item1.returnDateIr = parcel.readString();
        item1.tref = parcel.readString();
        item1.invoiceDate = parcel.readString();
        item1.transactionDate = parcel.readString();
        item1.invoiceCode = parcel.readString();
        item1.returnDestinationTransferName = parcel.readString();
        item1.wentDepartureTransferName = parcel.readString();
        item1.driverLastname = parcel.readString();
        item1.driverName = parcel.readString();
        item1.invoiceStatus = parcel.readInt();
        identityCollection.put(key, item1);
        return item1;
    }

}
