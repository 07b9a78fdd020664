/*
 * Lets a ReqFRule travel through an Android Parcel. writeToParcel and CREATOR each open a new
 * IdentityCollection and hand off to the static write and read, which must agree on the five
 * strings' order. The collection gives each instance an integer key. A repeat of an instance
 * within one operation is parcelled as that key only and is read back as the identical object
 * rather than a copy.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFRule$$Parcelable
    implements Parcelable, ParcelWrapper<ReqFRule>
{

    private ReqFRule rule;

    public ReqFRule$$Parcelable(ReqFRule rule) {
        this.rule = rule;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ReqFRule$$Parcelable.write(rule, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqFRule rule, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means the rule is new to this collection. put then assigns its key, and
        // the key is written ahead of the fields; otherwise only the existing key goes out.
        int key = identityCollection.getKey(rule);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(rule));
            // Order here is relation_id, recommendation_id, combination_id, address,
            // passenger_type, and read pulls them back in that same sequence before calling the
            // constructor.
            parcel.writeString(rule.relation_id);
            parcel.writeString(rule.recommendation_id);
            parcel.writeString(rule.combination_id);
            parcel.writeString(rule.address);
            parcel.writeString(rule.passenger_type);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReqFRule getParcel() {
        return rule;
    }

    public static final Parcelable.Creator<ReqFRule$$Parcelable> CREATOR = new Parcelable.Creator<ReqFRule$$Parcelable>() {


        public ReqFRule$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqFRule$$Parcelable(ReqFRule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqFRule$$Parcelable[] newArray(int size) {
            return new ReqFRule$$Parcelable[size];
        }

    }
    ;

    public static ReqFRule read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A key that is still only reserved belongs to a rule under construction, so reading
            // it again would need an object that does not exist yet, and the read stops with an
            // exception.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqFRule) identityCollection.get(key));
        }
        // Reserving first marks the rule as in progress while its strings are read. The finished
        // rule is then stored under both the reserved slot and the key from the parcel.
        int reserved = identityCollection.reserve();
        String relation_id = parcel.readString();
        String recommendation_id = parcel.readString();
        String combination_id = parcel.readString();
        String address = parcel.readString();
        String passenger_type = parcel.readString();
        ReqFRule rule = new ReqFRule(relation_id, recommendation_id, combination_id, address, passenger_type);
        identityCollection.put(reserved, rule);
        identityCollection.put(key, rule);
        return rule;
    }
}
