/*
 * Lets a RspFlightDReport.Item travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read methods, which do the work. write puts an identity number first, then every field of
 * the Item in a fixed order. read takes that number and either returns an instance already seen
 * under it or builds a new Item and fills its fields in the same order. Any field that is added,
 * removed or moved must change both methods together, or every later value lands in the wrong
 * field.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both Android's Parcelable and Parceler's ParcelWrapper, so the platform can write it
 * and Parceler can unwrap the Item through getParcel.
 */
public class RspFlightDReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspFlightDReport.Item> {

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<RspFlightDReport$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspFlightDReport$Item$$Parcelable>() {
        @Override
        public RspFlightDReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection on each call means identity numbers only link objects
            // inside this one parcel.
            return new RspFlightDReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFlightDReport$Item$$Parcelable[] newArray(int size) {
            // The platform uses this to build typed arrays when a parcel holds several wrappers;
            // every slot starts out null.
            return new RspFlightDReport$Item$$Parcelable[size];
        }
    };

    /**
     * Holds the Item reference passed to the constructor, not a copy, so later changes to that
     * Item show up when it is written.
     */
    private RspFlightDReport.Item item$$0;

    public RspFlightDReport$Item$$Parcelable(RspFlightDReport.Item item) {
        item$$0 = item;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own identity map, so identity numbering restarts at every
        // call.
        write(item$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If identityMap has already seen this same instance, only its identity number is written, and
     * the reader hands back the shared instance. getKey returns -1 for an unseen instance; put
     * then registers it and returns the new number, which is written ahead of the fields.
     */
    public static void write(RspFlightDReport.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // This field order is the wire format and must match read exactly; writeString also
            // accepts null, and readString gives the null back.
            parcel.writeString(item.date);
            parcel.writeString(item.customerChd);
            parcel.writeString(item.surName);
            parcel.writeString(item.deptDayWeekJalali);
            parcel.writeString(item.issuanceTime);
            parcel.writeString(item.type);
            parcel.writeString(item.totalTax);
            parcel.writeString(item.arrivalDayWeekJalali);
            parcel.writeString(item.customerAdt);
            parcel.writeString(item.iataCode);
            parcel.writeString(item.priceClass);
            parcel.writeString(item.destiAirportName);
            parcel.writeString(item.issuanceDate);
            parcel.writeString(item.arrivalTime);
            parcel.writeString(item.deptDateJalali);
            parcel.writeString(item.originCity);
            parcel.writeString(item.airplaneName);
            parcel.writeString(item.quantityInf);
            parcel.writeString(item.airlineNameFa);
            parcel.writeString(item.givenName);
            parcel.writeString(item.tref);
            parcel.writeString(item.recommendationId);
            parcel.writeString(item.arrivalDate);
            parcel.writeString(item.lastname);
            parcel.writeString(item.totalAmount);
            parcel.writeString(item.flightNo);
            parcel.writeString(item.nationality);
            parcel.writeString(item.deptPartTime);
            parcel.writeString(item.name);
            // passengerStatus is the only int field, so it uses writeInt at this exact point in
            // the sequence, and read calls readInt at the same point.
            parcel.writeInt(item.passengerStatus);
            parcel.writeString(item.code);
            parcel.writeString(item.customerInf);
            parcel.writeString(item.subSystem);
            parcel.writeString(item.homeland);
            parcel.writeString(item.deptTime);
            parcel.writeString(item.destiCity);
            parcel.writeString(item.eticketno);
            parcel.writeString(item.pure);
            parcel.writeString(item.title);
            parcel.writeString(item.directId);
            parcel.writeString(item.referenceId);
            parcel.writeString(item.originCityAbb);
            parcel.writeString(item.airlineNameEn);
            parcel.writeString(item.finalAmount);
            parcel.writeString(item.quantityChd);
            parcel.writeString(item.arrivalDateJalali);
            parcel.writeString(item.deptDayWeekGregorian);
            parcel.writeString(item.email);
            parcel.writeString(item.passportNo);
            parcel.writeString(item.address);
            parcel.writeString(item.original);
            parcel.writeString(item.combinationId);
            parcel.writeString(item.deptAirportName);
            parcel.writeString(item.mobile);
            parcel.writeString(item.fullName);
            parcel.writeString(item.relationId);
            parcel.writeString(item.flightType);
            parcel.writeString(item.quantityAdt);
            parcel.writeString(item.destiCityAbb);
            parcel.writeString(item.transactionDate);
            parcel.writeString(item.birthDate);
            parcel.writeString(item.userId);
            parcel.writeString(item.agencyName);
            parcel.writeString(item.nationalId);
            parcel.writeString(item.airlineAbb);
            parcel.writeString(item.passengerId);
            parcel.writeString(item.invoiceId);
            parcel.writeString(item.passportExpireDate);
            parcel.writeString(item.cancelingPenalty);
            parcel.writeString(item.deptDate);
            parcel.writeString(item.elapsedTime);
        }
    }

    /**
     * ParcelWrapper accessor: returns the Item this wrapper was built with, or the one that
     * createFromParcel rebuilt.
     */
    public RspFlightDReport.Item getParcel() {
        return item$$0;
    }

    /**
     * Rebuilds one Item from the parcel's current position, sharing instances by identity number
     * within a single identityMap.
     */
    public static RspFlightDReport.Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, so a reference
            // back to it cannot be resolved and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The number was seen before and its instance is complete, so the same instance is
            // returned and no fields are read, matching the identity-only branch in write.
            return (RspFlightDReport.Item) identityMap.get(identity);
        } else {
            // A key is reserved and the empty Item is stored under it before any field is read, so
            // the instance is registered while it is still being filled.
            int key = identityMap.reserve();
            // Item declares no constructor, so the implicit no-arg one is used; its
            // package-private fields are set directly because both classes share a package.
            RspFlightDReport.Item item = new RspFlightDReport.Item();
            identityMap.put(key, item);
            // Reads follow exactly the order write used; one line out of place shifts every later
            // value into the wrong field.
            item.date = parcel.readString();
            item.customerChd = parcel.readString();
            item.surName = parcel.readString();
            item.deptDayWeekJalali = parcel.readString();
            item.issuanceTime = parcel.readString();
            item.type = parcel.readString();
            item.totalTax = parcel.readString();
            item.arrivalDayWeekJalali = parcel.readString();
            item.customerAdt = parcel.readString();
            item.iataCode = parcel.readString();
            item.priceClass = parcel.readString();
            item.destiAirportName = parcel.readString();
            item.issuanceDate = parcel.readString();
            item.arrivalTime = parcel.readString();
            item.deptDateJalali = parcel.readString();
            item.originCity = parcel.readString();
            item.airplaneName = parcel.readString();
            item.quantityInf = parcel.readString();
            item.airlineNameFa = parcel.readString();
            item.givenName = parcel.readString();
            item.tref = parcel.readString();
            item.recommendationId = parcel.readString();
            item.arrivalDate = parcel.readString();
            item.lastname = parcel.readString();
            item.totalAmount = parcel.readString();
            item.flightNo = parcel.readString();
            item.nationality = parcel.readString();
            item.deptPartTime = parcel.readString();
            item.name = parcel.readString();
            item.passengerStatus = parcel.readInt();
            item.code = parcel.readString();
            item.customerInf = parcel.readString();
            item.subSystem = parcel.readString();
            item.homeland = parcel.readString();
            item.deptTime = parcel.readString();
            item.destiCity = parcel.readString();
            item.eticketno = parcel.readString();
            item.pure = parcel.readString();
            item.title = parcel.readString();
            item.directId = parcel.readString();
            item.referenceId = parcel.readString();
            item.originCityAbb = parcel.readString();
            item.airlineNameEn = parcel.readString();
            item.finalAmount = parcel.readString();
            item.quantityChd = parcel.readString();
            item.arrivalDateJalali = parcel.readString();
            item.deptDayWeekGregorian = parcel.readString();
            item.email = parcel.readString();
            item.passportNo = parcel.readString();
            item.address = parcel.readString();
            item.original = parcel.readString();
            item.combinationId = parcel.readString();
            item.deptAirportName = parcel.readString();
            item.mobile = parcel.readString();
            item.fullName = parcel.readString();
            item.relationId = parcel.readString();
            item.flightType = parcel.readString();
            item.quantityAdt = parcel.readString();
            item.destiCityAbb = parcel.readString();
            item.transactionDate = parcel.readString();
            item.birthDate = parcel.readString();
            item.userId = parcel.readString();
            item.agencyName = parcel.readString();
            item.nationalId = parcel.readString();
            item.airlineAbb = parcel.readString();
            item.passengerId = parcel.readString();
            item.invoiceId = parcel.readString();
            item.passportExpireDate = parcel.readString();
            item.cancelingPenalty = parcel.readString();
            item.deptDate = parcel.readString();
            item.elapsedTime = parcel.readString();
            // The filled instance is also stored under the identity number read from the parcel,
            // so later references to that number in the same parcel resolve to it.
            identityMap.put(identity, item);
            return item;
        }
    }

    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
