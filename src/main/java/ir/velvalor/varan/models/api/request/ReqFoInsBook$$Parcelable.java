/*
 * Makes a ReqFoInsBook parcelable by wrapping it. Each writeToParcel or createFromParcel call
 * creates its own IdentityCollection and passes it to the static write or read. In those methods
 * an integer key stands for each instance, so an instance met twice in one operation is parcelled
 * once with its fields and afterwards as its key, and is read back as one shared object.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsBook$$Parcelable
    implements Parcelable, ParcelWrapper<ReqFoInsBook>
{

    private ReqFoInsBook book;

    public ReqFoInsBook$$Parcelable(ReqFoInsBook book) {
        this.book = book;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ReqFoInsBook$$Parcelable.write(book, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqFoInsBook book, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // For an unseen book getKey gives -1, so put registers it and its new key is written,
        // followed by invoice_code, tref and bank_name. A book already registered writes just its
        // key.
        int key = identityCollection.getKey(book);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(book));
            // read takes the three strings back in this exact order, so a new field needs the same
            // position in both methods.
            parcel.writeString(book.invoice_code);
            parcel.writeString(book.tref);
            parcel.writeString(book.bank_name);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReqFoInsBook getParcel() {
        return book;
    }

    public static final Parcelable.Creator<ReqFoInsBook$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsBook$$Parcelable>() {


        public ReqFoInsBook$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqFoInsBook$$Parcelable(ReqFoInsBook$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqFoInsBook$$Parcelable[] newArray(int size) {
            return new ReqFoInsBook$$Parcelable[size];
        }

    }
    ;

    public static ReqFoInsBook read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // Finding the key still reserved means the book is only partly built, and the
            // constructor cannot be given an unfinished instance, so deserialization throws.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqFoInsBook) identityCollection.get(key));
        }
        // The reserved slot guards the in-progress read. Once the constructor returns, the book is
        // stored under both that slot and the parcel's key for later lookups.
        int reserved = identityCollection.reserve();
        String invoice_code = parcel.readString();
        String tref = parcel.readString();
        String bank_name = parcel.readString();
        ReqFoInsBook book = new ReqFoInsBook(invoice_code, tref, bank_name);
        identityCollection.put(reserved, book);
        identityCollection.put(key, book);
        return book;
    }
}
