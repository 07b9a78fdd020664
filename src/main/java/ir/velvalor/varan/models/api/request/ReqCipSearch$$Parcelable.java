/*
 * Carries a ReqCipSearch across a Parcel. CREATOR and writeToParcel each open a fresh
 * IdentityCollection and delegate to the static read and write. An object is written once, as an
 * identity key plus its fields; a repeat writes only the key, and read then returns the cached
 * instance. read rebuilds objects through the five-argument constructor.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps ReqCipSearch; the five strings are written and read in field order.
 */
public class ReqCipSearch$$Parcelable
    implements Parcelable, ParcelWrapper<ReqCipSearch>
{

    private ReqCipSearch cipSearch$Builder;
    /**
     * Android looks up this public static final CREATOR field by name when it unparcels the
     * wrapper.
     */
    public final static ReqCipSearch$$Parcelable.Creator<ReqCipSearch$$Parcelable> CREATOR = new ReqCipSearch$$Parcelable.Creator<ReqCipSearch$$Parcelable>() {


        @Override
        public ReqCipSearch$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqCipSearch$$Parcelable(ReqCipSearch$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqCipSearch$$Parcelable[] newArray(int size) {
            return new ReqCipSearch$$Parcelable[size] ;
        }

    }
    ;

    public ReqCipSearch$$Parcelable(ReqCipSearch cipSearch$Builder) {
        this.cipSearch$Builder = cipSearch$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        ReqCipSearch$$Parcelable.write(cipSearch$Builder, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(ReqCipSearch cipSearch, Parcel parcel$$4, int flags, IdentityCollection identityMap$$0) {
        // -1 means this object has not yet been written in the current pass.
        int identity$$0 = identityMap$$0 .getKey(cipSearch);
        if (identity$$0 != -1) {
            parcel$$4 .writeInt(identity$$0);
        } else {
            // The new key goes out ahead of the strings so read can register the object under it.
            identity$$0 = identityMap$$0 .put(cipSearch);
            parcel$$4 .writeInt(identity$$0);
            parcel$$4 .writeString(cipSearch.airport_code);
            parcel$$4 .writeString(cipSearch.date);
            parcel$$4 .writeString(cipSearch.lang);
            parcel$$4 .writeString(cipSearch.flight_type);
            parcel$$4 .writeString(cipSearch.trip_type);
        }
    }

    @Override
    public ReqCipSearch getParcel() {
        return cipSearch$Builder;
    }

    public static ReqCipSearch read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key marks an object still being built from its constructor arguments, so
            // there is nothing yet to hand back for a reference to it.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqCipSearch) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved before any field is read, so a reference back to this object
            // during reading is detected as a loop.
            int identity$$2 = identityMap$$1 .reserve();
            String airport_code$$2 = parcel$$5 .readString();
            String date$$2 = parcel$$5 .readString();
            String lang$$2 = parcel$$5 .readString();
            String flight_type$$2 = parcel$$5 .readString();
            String trip_type$$2 = parcel$$5 .readString();
            ReqCipSearch cipSearch$Builder1;
            // Arguments are passed in read order, and the constructor must take them in that same
            // order.
            cipSearch$Builder1 = new ReqCipSearch(airport_code$$2, date$$2, lang$$2, flight_type$$2, trip_type$$2);
            identityMap$$1 .put(identity$$2, cipSearch$Builder1);
            ReqCipSearch cipSearch;
            cipSearch = cipSearch$Builder1;
            // Also registered under the stream's key, so a later repeat of that key yields this
            // instance.
            identityMap$$1 .put(identity$$1, cipSearch);
            return cipSearch;
        }
    }

    @Override
    public int describeContents() {
        // Zero: the parcel contains no file descriptors.
        return  0;
    }

}
