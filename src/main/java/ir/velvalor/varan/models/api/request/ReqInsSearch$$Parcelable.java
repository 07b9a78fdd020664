/*
 * Turns a ReqInsSearch into a Parcel and rebuilds it. write puts out an identity number,
 * country_id, duration, and then the birthday list as a length followed by each string. read takes
 * them in the same order and only then calls the three-argument constructor, since ReqInsSearch
 * has no no-argument constructor. CREATOR and writeToParcel each start a fresh IdentityCollection,
 * so identities are shared only within one parcel.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqInsSearch$$Parcelable
    implements Parcelable, ParcelWrapper<ReqInsSearch>
{

    /**
     * The request that this wrapper writes and that getParcel returns.
     */
    private ReqInsSearch insSearch$Builder;
    public final static ReqInsSearch$$Parcelable.Creator<ReqInsSearch$$Parcelable> CREATOR = new ReqInsSearch$$Parcelable.Creator<ReqInsSearch$$Parcelable>() {


        @Override
        public ReqInsSearch$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqInsSearch$$Parcelable(ReqInsSearch$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqInsSearch$$Parcelable[] newArray(int size) {
            return new ReqInsSearch$$Parcelable[size] ;
        }

    }
    ;

    public ReqInsSearch$$Parcelable(ReqInsSearch insSearch$Builder) {
        this.insSearch$Builder = insSearch$Builder;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        ReqInsSearch$$Parcelable.write(insSearch$Builder, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(ReqInsSearch insSearch, Parcel parcel$$4, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(insSearch);
        // A repeat within the same parcel writes just its identity number.
        if (identity$$0 != -1) {
            parcel$$4 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(insSearch);
            parcel$$4 .writeInt(identity$$0);
            parcel$$4 .writeInt(insSearch.country_id);
            parcel$$4 .writeInt(insSearch.duration);
            // -1 marks a null list, which keeps it distinct from an empty list, which writes 0.
            if (insSearch.birthday == null) {
                parcel$$4 .writeInt(-1);
            } else {
                // A length prefix, then the strings: for the list [a, b] the parcel gets 2, a, b.
                parcel$$4 .writeInt(insSearch.birthday.size());
                for (String string$$0 : insSearch.birthday) {
                    parcel$$4 .writeString(string$$0);
                }
            }
        }
    }

    @Override
    public ReqInsSearch getParcel() {
        return insSearch$Builder;
    }

    public static ReqInsSearch read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // Reserved but empty means this request is referenced while it is still being built.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqInsSearch) identityMap$$1 .get(identity$$1));
        } else {
            // The slot stays reserved and empty while the fields are read. Only ints and strings
            // follow, so nothing can refer back to it.
            int identity$$2 = identityMap$$1 .reserve();
            int country_id$$2;
            country_id$$2 = parcel$$5 .readInt();
            int duration$$2;
            duration$$2 = parcel$$5 .readInt();
            java.util.List<String> birthday;
            int int$$0;
            int$$0 = parcel$$5 .readInt();
            // Any negative count gives null, which matches the -1 written for a null list; a count
            // of 0 gives an empty list.
            if (int$$0 < 0) {
                birthday = null;
            } else {
                // The result is always an ArrayList, whatever List type was written, sized to the
                // known count.
                birthday = new ArrayList<String>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    String string$$1;
                    string$$1 = parcel$$5 .readString();
                    birthday.add(string$$1);
                }
            }
            ReqInsSearch insSearch$Builder1;
            // The request is created only after every field is read, through the
            // @ParcelConstructor constructor.
            insSearch$Builder1 = new ReqInsSearch(country_id$$2, duration$$2, birthday);
            identityMap$$1 .put(identity$$2, insSearch$Builder1);
            ReqInsSearch insSearch;
            insSearch = insSearch$Builder1;
            // It is registered under both the reserved key and the parcel's identity, so repeats
            // resolve to this instance.
            identityMap$$1 .put(identity$$1, insSearch);
            return insSearch;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
