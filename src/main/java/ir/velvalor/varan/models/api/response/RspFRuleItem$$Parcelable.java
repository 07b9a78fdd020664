/*
 * Writes an RspFRuleItem and its list of rule objects into a Parcel and reads it back. The list is
 * sent as a size followed by each element through RspFRuleItemObject$$Parcelable, using the same
 * IdentityCollection, so shared elements keep a single identity across the whole object tree.
 * CREATOR and writeToParcel start a fresh collection for each top-level parcel.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspFRuleItem$$Parcelable
    implements Parcelable, ParcelWrapper<RspFRuleItem>
{

    private RspFRuleItem rspFRuleItem$$0;
    public static final Parcelable.Creator<RspFRuleItem$$Parcelable> CREATOR = new Parcelable.Creator<RspFRuleItem$$Parcelable>() {


                    public RspFRuleItem$$Parcelable createFromParcel(Parcel parcel$$1) {
                        return new RspFRuleItem$$Parcelable(RspFRuleItem$$Parcelable.read(parcel$$1, new IdentityCollection()));
                    }

                    public RspFRuleItem$$Parcelable[] newArray(int size) {
                        return new RspFRuleItem$$Parcelable[size] ;
                    }

                }
            ;

    public RspFRuleItem$$Parcelable(ir.velvalor.varan.models.api.response.RspFRuleItem rspFRuleItem$$2) {
        rspFRuleItem$$0 = rspFRuleItem$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        RspFRuleItem$$Parcelable.write(rspFRuleItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int first. On a repeat visit it writes only that int; otherwise the
     * rules list follows.
     */
    public static void write(ir.velvalor.varan.models.api.response.RspFRuleItem rspFRuleItem$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(rspFRuleItem$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(rspFRuleItem$$3));
            // A null list is written as size -1, so read can tell null apart from an empty list,
            // which is written as 0.
            if (rspFRuleItem$$3.rules == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(rspFRuleItem$$3.rules.size());
                Iterator iterator$$4 = rspFRuleItem$$3.rules.iterator();
                while (iterator$$4 .hasNext()) {
                    RspFRuleItemObject rspfruleitemobject$$0 = ((RspFRuleItemObject)iterator$$4 .next());
                    // Elements are written in iterator order, and read appends them in that same
                    // order.
                    RspFRuleItemObject$$Parcelable.write(rspfruleitemobject$$0, parcel$$1, flags, identityMap$$0);
                }

            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspFRuleItem getParcel() {
        return rspFRuleItem$$0;
    }

    /**
     * Mirrors write: a known identity returns the stored instance, and otherwise a new item is
     * registered before its list is read.
     */
    public static RspFRuleItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RspFRuleItem) identityMap$$1.get(identity$$1));
        }
        int key$$5 = identityMap$$1.reserve();
        RspFRuleItem rspFRuleItem$$1;
        rspFRuleItem$$1 = new RspFRuleItem();
        identityMap$$1.put(key$$5, rspFRuleItem$$1);
        int size$$0 = parcel$$2.readInt();
        ArrayList<RspFRuleItemObject> arraylist$$0;
        // The size decides the list: -1 gives null, 0 gives an empty list, and 3 reads three
        // elements in a row.
        if (size$$0 < 0) {
            arraylist$$0 = null;
        } else {
            // Sizing the list to the read count avoids regrowth while appending.
            arraylist$$0 = new ArrayList<RspFRuleItemObject>(size$$0);
            int i$$6 = 0;
            for (int count$$3 = size$$0; i$$6 < count$$3; i$$6 = i$$6+1) {
                RspFRuleItemObject rspfruleitemobject$$3 = RspFRuleItemObject$$Parcelable.read(parcel$$2, identityMap$$1);
                arraylist$$0 .add(rspfruleitemobject$$3);
            }
        }
        // After a round trip the list is always an ArrayList, or null, whatever List type was
        // written.
        rspFRuleItem$$1.rules = arraylist$$0;
        RspFRuleItem rspFRuleItem$$0 = rspFRuleItem$$1;
        // Also stores the instance under the identity read from the parcel, so later references to
        // that number resolve to it.
        identityMap$$1.put(identity$$1, rspFRuleItem$$0);
        return rspFRuleItem$$0;
    }

}
