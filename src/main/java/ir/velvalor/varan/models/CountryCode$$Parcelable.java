/*
 * Lets a CountryCode travel in a Parcel by wrapping it. Writing records each instance once in an
 * IdentityCollection: the first time, its new identity and three strings are written, and later
 * the same instance is written as its identity alone. Reading reverses this, so an identity seen
 * again returns the instance built earlier.
 */
package ir.velvalor.varan.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryCode$$Parcelable
implements Parcelable, ParcelWrapper<CountryCode>
{

    private CountryCode countryCode;
    public static final Parcelable.Creator<CountryCode$$Parcelable> CREATOR = new Parcelable.Creator<CountryCode$$Parcelable>() {


        public CountryCode$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, so identities are shared only within a
            // single read.
            return new CountryCode$$Parcelable(CountryCode$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CountryCode$$Parcelable[] newArray(int size) {
            return new CountryCode$$Parcelable[size] ;
        }
    }
    ;

    public CountryCode$$Parcelable(CountryCode code) {
        countryCode = code;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(countryCode, parcel, flags, new IdentityCollection());
    }

    public static void write(CountryCode code, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not been written yet.
        int identity = identityMap.getKey(code) ;
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The identity written here is the one read uses to find or register the instance, and
            // the strings follow in the order abb, name, code.
            parcel .writeInt(identityMap .put(code));
            parcel .writeString(code .abb);
            parcel .writeString(code .name);
            parcel .writeString(code .code);
        }
    }

    public CountryCode getParcel() {
        return countryCode;
    }

    public static CountryCode read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity means the instance is still being built, so deserialization
            // throws instead of returning a half-built object.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            return ((CountryCode) identityMap .get(identity));
        } else {
            int key = identityMap .reserve();
            // Java evaluates arguments left to right, so the three reads fill abb, name and code
            // in the order write used.
            CountryCode code = new CountryCode(parcel .readString(), parcel .readString(), parcel .readString());
            identityMap .put(key, code);
            // The instance is stored under both the reserved key and the identity from the parcel,
            // so later references to that identity resolve to it.
            identityMap .put(identity, code);
            return code;
        }
    }
}
