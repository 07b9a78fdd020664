/*
 * Wraps a ReqDFRule so it can travel in an Android Parcel. write sends each rule under a key from
 * an IdentityCollection, followed by its three strings. read takes the key back and either returns
 * the rule already rebuilt under that key, or reads the strings and builds a new rule through its
 * constructor. writeToParcel and CREATOR each start a fresh IdentityCollection, so shared
 * instances are only recognised within one top-level write or read.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Hand-written in the shape Parceler generates for ReqDFRule.
public class ReqDFRule$$Parcelable
    implements Parcelable, ParcelWrapper<ReqDFRule>
{

    private ReqDFRule rule;

    public ReqDFRule$$Parcelable(ReqDFRule rule) {
        this.rule = rule;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ReqDFRule$$Parcelable.write(rule, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqDFRule rule, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for a rule not yet seen in this write. A rule already seen is sent as
        // its key alone, so the same instance is never written twice.
        int key = identityCollection.getKey(rule);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(rule));
            // The strings go in the order relation_id, address, sub_system, and read must take
            // them back in exactly that order, or the values land in the wrong fields.
            parcel.writeString(rule.relation_id);
            parcel.writeString(rule.address);
            parcel.writeString(rule.sub_system);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReqDFRule getParcel() {
        return rule;
    }

    public static final Parcelable.Creator<ReqDFRule$$Parcelable> CREATOR = new Parcelable.Creator<ReqDFRule$$Parcelable>() {


        public ReqDFRule$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqDFRule$$Parcelable(ReqDFRule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqDFRule$$Parcelable[] newArray(int size) {
            return new ReqDFRule$$Parcelable[size];
        }

    }
    ;

    public static ReqDFRule read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A reserved key means this rule is still being built further up the same read, so
            // returning it would hand back an unfinished object.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqDFRule) identityCollection.get(key));
        }
        // The slot is reserved before the strings are read. The finished rule is then stored under
        // both the reserved index and the key that write sent, so later references to that key get
        // this instance.
        int reserved = identityCollection.reserve();
        String relation_id = parcel.readString();
        String address = parcel.readString();
        String sub_system = parcel.readString();
        ReqDFRule rule = new ReqDFRule(relation_id, address, sub_system);
        identityCollection.put(reserved, rule);
        identityCollection.put(key, rule);
        return rule;
    }
}
