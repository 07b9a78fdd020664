/*
 * Writes an RspFRuleItemObject into a Parcel and reads it back: first a detail_rules list, then
 * six strings. List elements go through RspRuleDetail$$Parcelable with the same
 * IdentityCollection, so repeated detail objects are written once and read back as one shared
 * instance. The positional layout means write and read must keep the same field order. CREATOR and
 * writeToParcel start a fresh identity collection for each top-level parcel.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspFRuleItemObject$$Parcelable
    implements Parcelable, ParcelWrapper<RspFRuleItemObject>
{

    private RspFRuleItemObject rspFRuleItemObject$$0;
    public static final Parcelable.Creator<RspFRuleItemObject$$Parcelable> CREATOR = new Parcelable.Creator<RspFRuleItemObject$$Parcelable>() {


                    public RspFRuleItemObject$$Parcelable createFromParcel(Parcel parcel$$1) {
                        return new RspFRuleItemObject$$Parcelable(RspFRuleItemObject$$Parcelable.read(parcel$$1, new IdentityCollection()));
                    }

                    public RspFRuleItemObject$$Parcelable[] newArray(int size) {
                        return new RspFRuleItemObject$$Parcelable[size] ;
                    }

                }
            ;

    public RspFRuleItemObject$$Parcelable(ir.velvalor.varan.models.api.response.RspFRuleItemObject rspFRuleItemObject$$2) {
        rspFRuleItemObject$$0 = rspFRuleItemObject$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        RspFRuleItemObject$$Parcelable.write(rspFRuleItemObject$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int first. An object already seen in this pass gets only that int, with
     * no fields.
     */
    public static void write(ir.velvalor.varan.models.api.response.RspFRuleItemObject rspFRuleItemObject$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(rspFRuleItemObject$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(rspFRuleItemObject$$3));
            // A null detail_rules is written as -1; otherwise the size is written and then each
            // element.
            if (rspFRuleItemObject$$3.detail_rules == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(rspFRuleItemObject$$3.detail_rules.size());
                Iterator iterator$$4 = rspFRuleItemObject$$3.detail_rules.iterator();
                while (iterator$$4 .hasNext()) {
                    RspRuleDetail rsprule_detail$$0 = ((RspRuleDetail)iterator$$4 .next());
                    RspRuleDetail$$Parcelable.write(rsprule_detail$$0, parcel$$1, flags, identityMap$$0);
                }

            }
            // These six strings are written after the list and must be read back after it in this
            // exact order.
            parcel$$1.writeString(rspFRuleItemObject$$3.arr_loc_code);
            parcel$$1.writeString(rspFRuleItemObject$$3.airline);
            parcel$$1.writeString(rspFRuleItemObject$$3.fare_reference);
            parcel$$1.writeString(rspFRuleItemObject$$3.type);
            parcel$$1.writeString(rspFRuleItemObject$$3.dept_loc_code);
            parcel$$1.writeString(rspFRuleItemObject$$3.market_airline);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspFRuleItemObject getParcel() {
        return rspFRuleItemObject$$0;
    }

    /**
     * A stored identity returns the existing object; a reserved one means it is still under
     * construction and throws.
     */
    public static RspFRuleItemObject read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RspFRuleItemObject) identityMap$$1.get(identity$$1));
        }
        int key$$5 = identityMap$$1.reserve();
        RspFRuleItemObject rspFRuleItemObject$$1;
        rspFRuleItemObject$$1 = new RspFRuleItemObject();
        // The object is registered before the nested details are read, so a detail that points
        // back to it can resolve.
        identityMap$$1.put(key$$5, rspFRuleItemObject$$1);
        int size$$0 = parcel$$2.readInt();
        ArrayList<RspRuleDetail> arraylist$$0;
        // A negative size restores null; 0 gives an empty ArrayList; n reads n details in order.
        if (size$$0 < 0) {
            arraylist$$0 = null;
        } else {
            arraylist$$0 = new ArrayList<RspRuleDetail>(size$$0);
            int i$$6 = 0;
            for (int count$$3 = size$$0; i$$6  < count$$3; i$$6 = i$$6+1) {
                RspRuleDetail rsprule_detail$$3 = RspRuleDetail$$Parcelable.read(parcel$$2, identityMap$$1);
                arraylist$$0 .add(rsprule_detail$$3);
            }
        }
        rspFRuleItemObject$$1.detail_rules = arraylist$$0;
        // These reads follow the list, matching the order of the writes.
        rspFRuleItemObject$$1.arr_loc_code = parcel$$2.readString();
        rspFRuleItemObject$$1.airline = parcel$$2.readString();
        rspFRuleItemObject$$1.fare_reference = parcel$$2.readString();
        rspFRuleItemObject$$1.type = parcel$$2.readString();
        rspFRuleItemObject$$1.dept_loc_code = parcel$$2.readString();
        rspFRuleItemObject$$1.market_airline = parcel$$2.readString();
        RspFRuleItemObject rspFRuleItemObject$$0 = rspFRuleItemObject$$1;
        // Registers the finished object under the identity number written into the parcel.
        identityMap$$1.put(identity$$1, rspFRuleItemObject$$0);
        return rspFRuleItemObject$$0;
    }

}
