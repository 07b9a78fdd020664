/*
 * Carries a RspDeparture flight record through an Android Parcel by copying its 47 package-visible
 * fields one by one as ints, longs and Strings. writeToParcel and CREATOR.createFromParcel each
 * open a fresh IdentityCollection and pass it to the static write and read, so repeat detection
 * covers a single pass. Write emits the fields in one fixed sequence and read consumes the same
 * sequence. The two lists must stay aligned in order and in type, because a Parcel holds no field
 * names.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspDeparture$$Parcelable
    implements Parcelable, ParcelWrapper<RspDeparture>
{

    /**
     * The wrapped departure, handed back as is by getParcel.
     */
    private RspDeparture departure$$0;
    public final static Creator<RspDeparture$$Parcelable> CREATOR = new Creator<RspDeparture$$Parcelable>() {


        public RspDeparture$$Parcelable createFromParcel(Parcel parcel$$3) {
            // read does the work. A fresh map here means only repeats inside this parcel are
            // recognised.
            return new RspDeparture$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public RspDeparture$$Parcelable[] newArray(int size) {
            return new RspDeparture$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps a reference to the given departure, whose fields are copied out only when
     * writeToParcel runs.
     */
    public RspDeparture$$Parcelable(RspDeparture departure$$2) {
        departure$$0 = departure$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new identity map, so an earlier write of the same object in another parcel has
        // no effect here.
        write(departure$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Static so callers that serialise several objects can share one identityMap, letting a
     * departure referenced twice be sent once.
     */
    public static void write(RspDeparture departure$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 when this instance has not been written in the current pass.
        int identity$$0 = identityMap$$0 .getKey(departure$$1);
        if (identity$$0 != (-1)) {
            // A repeat sends only the earlier key, and read turns that key back into the object it
            // already built.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, written ahead of the fields so
            // read can detect first appearances.
            parcel$$1 .writeInt(identityMap$$0 .put(departure$$1));
            // From here the sequence runs DirectId, Office, DestiCityAbb, QuantityInf and onward
            // to ComId, mixing writeInt, writeLong and writeString. Each call must match the
            // field's Java type and the read call at the same position, or every later value is
            // misread.
            parcel$$1 .writeInt(departure$$1 .DirectId);
            parcel$$1 .writeString(departure$$1 .Office);
            parcel$$1 .writeString(departure$$1 .DestiCityAbb);
            parcel$$1 .writeInt(departure$$1 .QuantityInf);
            parcel$$1 .writeString(departure$$1 .PriceClass);
            parcel$$1 .writeInt(departure$$1 .QuantityChd);
            // Prices and taxes are longs and go through writeLong. Writing one with writeInt would
            // read back as a different number and shift the rest.
            parcel$$1 .writeLong(departure$$1 .TaxAdt);
            parcel$$1 .writeString(departure$$1 .Address);
            parcel$$1 .writeInt(departure$$1 ._index);
            parcel$$1 .writeString(departure$$1 .TimePart);
            parcel$$1 .writeLong(departure$$1 .MainChd);
            parcel$$1 .writeString(departure$$1 .RelId);
            parcel$$1 .writeLong(departure$$1 .MainInf);
            parcel$$1 .writeLong(departure$$1 .CustomerChd);
            parcel$$1 .writeString(departure$$1 .ElapsedTime);
            parcel$$1 .writeLong(departure$$1 .CustomerInf);
            parcel$$1 .writeString(departure$$1 .FlightNo);
            parcel$$1 .writeString(departure$$1 .OriginCityAbb);
            parcel$$1 .writeString(departure$$1 .AirlineNameEn);
            parcel$$1 .writeString(departure$$1 .SubSystem);
            parcel$$1 .writeString(departure$$1 .IsForeign);
            parcel$$1 .writeInt(departure$$1 .Capacity);
            parcel$$1 .writeLong(departure$$1 .MainAdt);
            parcel$$1 .writeInt(departure$$1 .RecId);
            parcel$$1 .writeString(departure$$1 .FlightType);
            parcel$$1 .writeLong(departure$$1 .CustomerAdt);
            parcel$$1 .writeString(departure$$1 .DeptTime);
            parcel$$1 .writeString(departure$$1 .ArrivalTime);
            parcel$$1 .writeString(departure$$1 .ArrivalDateJalali);
            parcel$$1 .writeString(departure$$1 .DeptDayWeekJalali);
            parcel$$1 .writeString(departure$$1 .AirlineNameFa);
            parcel$$1 .writeString(departure$$1 .IataCode);
            parcel$$1 .writeString(departure$$1 .DestiAirportNameEn);
            parcel$$1 .writeString(departure$$1 .AirlineAbb);
            parcel$$1 .writeString(departure$$1 .OriginAirportNameEn);
            parcel$$1 .writeString(departure$$1 .AirplaneName);
            parcel$$1 .writeString(departure$$1 .DeptDateJalali);
            parcel$$1 .writeString(departure$$1 .OriginAirportName);
            parcel$$1 .writeInt(departure$$1 .QuantityAdt);
            parcel$$1 .writeString(departure$$1 .CabinClass);
            parcel$$1 .writeString(departure$$1 .DestiAirportName);
            parcel$$1 .writeLong(departure$$1 .TaxChd);
            parcel$$1 .writeLong(departure$$1 .TaxInf);
            parcel$$1 .writeString(departure$$1 .DeptDate);
            parcel$$1 .writeString(departure$$1 .ArrivalDate);
            parcel$$1 .writeString(departure$$1 .DeptDayWeekGregorian);
            // ComId closes the record. A field appended to RspDeparture needs a line here and a
            // matching line at the end of read.
            parcel$$1 .writeInt(departure$$1 .ComId);
        }
    }

    /**
     * Returns the instance given to the constructor or built by read, with no copy made.
     */
    public RspDeparture getParcel() {
        return departure$$0;
    }

    /**
     * Rebuilds a departure from the parcel's current position, consuming one int key and then, for
     * a first appearance, exactly the 47 values that write emitted.
     */
    public static RspDeparture read(Parcel parcel$$6, IdentityCollection identityMap$$3) {
        // The key written by write decides between a repeat and a new record.
        int identity$$3 = parcel$$6 .readInt();
        if (identityMap$$3 .containsKey(identity$$3)) {
            // A key that is reserved but not yet filled means the departure refers back to itself
            // while still being read, so reading stops with an exception.
            if (identityMap$$3 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // A repeat key returns the object built earlier in this pass without reading any
                // more of the parcel.
                return ((RspDeparture) identityMap$$3 .get(identity$$3));
            }
        } else {
            // Reserving a slot and storing the empty object before reading fields lets nested
            // references to it resolve. A slot that is still reserved signals a loop.
            int key$$0 = identityMap$$3 .reserve();
            RspDeparture departure$$3 = new RspDeparture();
            identityMap$$3 .put(key$$0, departure$$3);
            // Reads in the same order and with the same types as write, starting with DirectId and
            // ending with ComId.
            departure$$3 .DirectId = parcel$$6 .readInt();
            departure$$3 .Office = parcel$$6 .readString();
            departure$$3 .DestiCityAbb = parcel$$6 .readString();
            departure$$3 .QuantityInf = parcel$$6 .readInt();
            departure$$3 .PriceClass = parcel$$6 .readString();
            departure$$3 .QuantityChd = parcel$$6 .readInt();
            departure$$3 .TaxAdt = parcel$$6 .readLong();
            departure$$3 .Address = parcel$$6 .readString();
            departure$$3 ._index = parcel$$6 .readInt();
            departure$$3 .TimePart = parcel$$6 .readString();
            departure$$3 .MainChd = parcel$$6 .readLong();
            departure$$3 .RelId = parcel$$6 .readString();
            departure$$3 .MainInf = parcel$$6 .readLong();
            departure$$3 .CustomerChd = parcel$$6 .readLong();
            departure$$3 .ElapsedTime = parcel$$6 .readString();
            departure$$3 .CustomerInf = parcel$$6 .readLong();
            departure$$3 .FlightNo = parcel$$6 .readString();
            departure$$3 .OriginCityAbb = parcel$$6 .readString();
            departure$$3 .AirlineNameEn = parcel$$6 .readString();
            departure$$3 .SubSystem = parcel$$6 .readString();
            departure$$3 .IsForeign = parcel$$6 .readString();
            departure$$3 .Capacity = parcel$$6 .readInt();
            departure$$3 .MainAdt = parcel$$6 .readLong();
            departure$$3 .RecId = parcel$$6 .readInt();
            departure$$3 .FlightType = parcel$$6 .readString();
            departure$$3 .CustomerAdt = parcel$$6 .readLong();
            departure$$3 .DeptTime = parcel$$6 .readString();
            departure$$3 .ArrivalTime = parcel$$6 .readString();
            departure$$3 .ArrivalDateJalali = parcel$$6 .readString();
            departure$$3 .DeptDayWeekJalali = parcel$$6 .readString();
            departure$$3 .AirlineNameFa = parcel$$6 .readString();
            departure$$3 .IataCode = parcel$$6 .readString();
            departure$$3 .DestiAirportNameEn = parcel$$6 .readString();
            departure$$3 .AirlineAbb = parcel$$6 .readString();
            departure$$3 .OriginAirportNameEn = parcel$$6 .readString();
            departure$$3 .AirplaneName = parcel$$6 .readString();
            departure$$3 .DeptDateJalali = parcel$$6 .readString();
            departure$$3 .OriginAirportName = parcel$$6 .readString();
            departure$$3 .QuantityAdt = parcel$$6 .readInt();
            departure$$3 .CabinClass = parcel$$6 .readString();
            departure$$3 .DestiAirportName = parcel$$6 .readString();
            departure$$3 .TaxChd = parcel$$6 .readLong();
            departure$$3 .TaxInf = parcel$$6 .readLong();
            departure$$3 .DeptDate = parcel$$6 .readString();
            departure$$3 .ArrivalDate = parcel$$6 .readString();
            departure$$3 .DeptDayWeekGregorian = parcel$$6 .readString();
            departure$$3 .ComId = parcel$$6 .readInt();
            // Files the finished object under the parcel's key so later repeats of that key return
            // it.
            identityMap$$3.put(identity$$3, departure$$3);
            return departure$$3;
        }
    }

}
