/*
 * Serializes a ReqFoInsReserve into an Android Parcel through Parceler and rebuilds it. After the
 * identity key come session_id, insurance_id and start_date, then the passengers as a count
 * followed by one record each. Each passenger record is written by
 * ReqFoInsReserve$data$$Parcelable with the same IdentityCollection. Because the collection is
 * shared down the tree, a passenger object listed twice is written in full once and as a bare key
 * after that. Reading restores one shared instance. read gathers every field into locals first,
 * since the model is built only through its four-argument constructor.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsReserve$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.request.ReqFoInsReserve>
{

    private ir.velvalor.varan.models.api.request.ReqFoInsReserve reqFoInsReserve$$0;
    public final static Parcelable.Creator<ReqFoInsReserve$$Parcelable> CREATOR = new Creator<ReqFoInsReserve$$Parcelable>() {


        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsReserve$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReqFoInsReserve$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ir.velvalor.varan.models.api.request.ReqFoInsReserve$$Parcelable[] newArray(int size) {
            return new ReqFoInsReserve$$Parcelable[size] ;
        }

    }
    ;

    public ReqFoInsReserve$$Parcelable(ir.velvalor.varan.models.api.request.ReqFoInsReserve reqFoInsReserve$$2) {
        reqFoInsReserve$$0 = reqFoInsReserve$$2;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags) {
        write(reqFoInsReserve$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(ir.velvalor.varan.models.api.request.ReqFoInsReserve reqFoInsReserve$$1, android.os.Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$1 = identityCollection$$0 .getKey(reqFoInsReserve$$1);
        if (identity$$1 != (-1)) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            parcel$$3 .writeInt(identityCollection$$0 .put(reqFoInsReserve$$1));
            // These writes must stay in step with the reads in read: two ints, a string, then the
            // list.
            parcel$$3 .writeInt(reqFoInsReserve$$1 .getSession_id());
            parcel$$3 .writeInt(reqFoInsReserve$$1 .getInsurance_id());
            parcel$$3 .writeString(reqFoInsReserve$$1 .getStart_date());
            // Example: null writes -1, an empty list writes 0 and nothing more, and two passengers
            // write 2 followed by two passenger records.
            if (reqFoInsReserve$$1 .getPassengers() == null) {
                parcel$$3 .writeInt((-1));
            } else {
                parcel$$3 .writeInt(reqFoInsReserve$$1 .getPassengers().size());
                java.util.Iterator<ir.velvalor.varan.models.api.request.ReqFoInsReserve.data> iter$$0 = reqFoInsReserve$$1 .getPassengers().iterator();
                while (iter$$0 .hasNext()) {
                    ir.velvalor.varan.models.api.request.ReqFoInsReserve.data data = iter$$0 .next();
                    // Passing the shared identityCollection lets a duplicate passenger object be
                    // written as its key only.
                    ReqFoInsReserve$data$$Parcelable.write(data, parcel$$3, flags$$0, identityCollection$$0);
                }
            }
        }
    }

    @Override
    public ir.velvalor.varan.models.api.request.ReqFoInsReserve getParcel() {
        return reqFoInsReserve$$0;
    }

    public static ir.velvalor.varan.models.api.request.ReqFoInsReserve read(android.os.Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ir.velvalor.varan.models.api.request.ReqFoInsReserve) identityCollection$$1 .get(identity$$2));
        } else {
            // The parent's slot stays reserved while passengers are read. A passenger record
            // pointing back to that still-reserved key would raise the instance loop exception.
            int key$$0 = identityCollection$$1 .reserve();
            int sessionId = parcel$$4 .readInt();
            int insuranceId = parcel$$4 .readInt();
            String startDate = parcel$$4 .readString();
            // a negative size marks a null list
            int size = parcel$$4 .readInt();
            ArrayList<ir.velvalor.varan.models.api.request.ReqFoInsReserve.data> passengers;
            if (size < 0) {
                passengers = null;
            } else {
                // The list comes back as an ArrayList whatever List type was written; a size of 0
                // gives an empty list, not null.
                passengers = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    passengers.add(ReqFoInsReserve$data$$Parcelable.read(parcel$$4, identityCollection$$1));
                }
            }
            // Arguments follow the constructor's parameter order; swapping sessionId and
            // insuranceId would compile but exchange the two values.
            ir.velvalor.varan.models.api.request.ReqFoInsReserve reqFoInsReserve$$3 = new ir.velvalor.varan.models.api.request.ReqFoInsReserve(sessionId, insuranceId, startDate, passengers);
            identityCollection$$1 .put(key$$0, reqFoInsReserve$$3);
            identityCollection$$1 .put(identity$$2, reqFoInsReserve$$3);
            return reqFoInsReserve$$3;
        }
    }

}
