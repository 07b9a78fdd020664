/*
 * Lets a RspHotelReport.Item, which is not itself Parcelable, pass through an Android Parcel by
 * wrapping it and writing its seventeen fields in a fixed order. An IdentityCollection tracks
 * instances already written or read, so an item met twice is written once and then referred to by
 * its key. CREATOR rebuilds the wrapper by calling read, which must consume values in exactly the
 * order write produced them.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspHotelReport.Item> {

    private RspHotelReport.Item item;

    public RspHotelReport$Item$$Parcelable(RspHotelReport.Item item){
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(item, parcel, i, new IdentityCollection());
    }

    /**
     * If the item was already written in this pass, only its key is written. Otherwise a fresh key
     * from put comes first, followed by the fields read directly from the item, which works
     * because this class sits in the same package.
     */
    public static void write(RspHotelReport.Item item, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(item));
            parcel.writeString(item.date);
            parcel.writeInt(item.amount);
            parcel.writeString(item.code);
            parcel.writeString(item.surName);
            parcel.writeString(item.givenName);
            parcel.writeString(item.surNameFa);
            parcel.writeString(item.checkInDateIr);
            parcel.writeString(item.tref);
            parcel.writeString(item.type);
            parcel.writeString(item.birthDate);
            parcel.writeString(item.checkInDate);
            parcel.writeString(item.lastname);
            parcel.writeString(item.checkOutDate);
            parcel.writeString(item.givenNameFa);
            parcel.writeString(item.checkOutDateIr);
            parcel.writeString(item.voucherNumber);
            parcel.writeString(item.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspHotelReport.Item getParcel() {
        return item;
    }

    public static final Parcelable.Creator<RspHotelReport$Item$$Parcelable> CREATOR = new Creator<RspHotelReport$Item$$Parcelable>() {
        public RspHotelReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            return new RspHotelReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RspHotelReport$Item$$Parcelable[] newArray(int size) {
            return new RspHotelReport$Item$$Parcelable[size];
        }
    };

    /**
     * Reads the key first. A known key returns the stored instance, unless that key is only
     * reserved, which means the item is still being built and an instance loop exists. A new key
     * reserves a slot, creates an empty Item, stores it before reading fields, then fills the
     * fields in write order.
     */
    public static RspHotelReport.Item read(Parcel parcel, IdentityCollection identityCollection) {
        RspHotelReport.Item item;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (RspHotelReport.Item) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            item = new RspHotelReport.Item();
            identityCollection.put(key, item);
            item.date = parcel.readString();
            // amount is the only int field; swapping this read with a string read would misalign
            // every value after it.
            item.amount = parcel.readInt();
            item.code = parcel.readString();
            item.surName = parcel.readString();
            item.givenName = parcel.readString();
            item.surNameFa = parcel.readString();
            item.checkInDateIr = parcel.readString();
            item.tref = parcel.readString();
            item.type = parcel.readString();
            item.birthDate = parcel.readString();
            item.checkInDate = parcel.readString();
            item.lastname = parcel.readString();
            item.checkOutDate = parcel.readString();
            item.givenNameFa = parcel.readString();
            item.checkOutDateIr = parcel.readString();
            item.voucherNumber = parcel.readString();
            item.name = parcel.readString();
            // Registers the finished item under the key read from the parcel, so a later reference
            // to that key returns this same instance.
            identityCollection.put(identity, item);

        }
        return item;
    }
}
