/*
 * Wraps a ReqAvailabilityModel so Android can pass it through a Parcel, writing and reading its
 * fields in one fixed order. write and read share an IdentityCollection. The first time an
 * instance is seen, its fields are written under a new key; later sightings write only that key,
 * so read returns the instance it already built. Lists are written as a size followed by their
 * strings, with -1 standing for null. read must take values in exactly the order write puts them,
 * so adding or reordering a field means changing both.
 */
package ir.velvalor.varan.homeItems.flights.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqAvailabilityModel$$Parcelable
        implements Parcelable, ParcelWrapper<ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel>
{

    /**
     * The model given to the constructor, returned unchanged by getParcel.
     */
    private ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel reqAvailabilityModel$$0;

    public static final Parcelable.Creator<ReqAvailabilityModel$$Parcelable> CREATOR = new Parcelable.Creator<ReqAvailabilityModel$$Parcelable>()
    {
        @Override
        public ReqAvailabilityModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts with an empty IdentityCollection, so shared instances
            // are tracked only within one parcel.
            return new ReqAvailabilityModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReqAvailabilityModel$$Parcelable[] newArray(int size)
        {
            return new ReqAvailabilityModel$$Parcelable[size];
        }
    };

    public ReqAvailabilityModel$$Parcelable(ReqAvailabilityModel model)
    {
        reqAvailabilityModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(reqAvailabilityModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqAvailabilityModel model, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written. Any other value means this parcel
        // already holds its fields, so only the key is written.
        int key = identityCollection.getKey(model);
        if(key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            // put assigns the new key, which is written first so read can register the instance
            // under it.
            parcel.writeInt(identityCollection.put(model));
            // Example: an origin of two strings writes 2 and then both strings. A null origin
            // writes only -1, which read turns back into null rather than an empty list.
            if(model.origin == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(model.origin.size());
                for(int i = 0; i < model.origin.size(); i++)
                {
                    parcel.writeString(model.origin.get(i));
                }
            }
            if(model.destination == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(model.destination.size());
                for(int i = 0; i < model.destination.size(); i++)
                {
                    parcel.writeString(model.destination.get(i));
                }
            }
            if(model.date == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(model.date.size());
                for(int i = 0; i < model.date.size(); i++)
                {
                    parcel.writeString(model.date.get(i));
                }
            }
            // The counts and the class follow the three lists; read takes them in this same order.
            parcel.writeInt(model.adult);
            parcel.writeInt(model.child);
            parcel.writeInt(model.infant);
            parcel.writeString(model.clazz);
        }
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel getParcel()
    {
        return reqAvailabilityModel$$0;
    }

    public static ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        int id = parcel.readInt();
        int key = id;
        // A key already present means this instance was read earlier in the same parcel, and it is
        // returned as is.
        if(identityCollection.containsKey(key))
        {
            // A key that is only reserved belongs to an instance still being built. The model is
            // made through its constructor only after all its fields are read, so a reference back
            // to it cannot be resolved.
            if(identityCollection.isReserved(key))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel) identityCollection.get(key);
        }
        // The slot is reserved before any fields are read, so a nested reference to the same key
        // is caught as a loop above.
        int reservedKey = identityCollection.reserve();
        // a negative size marks a null list
        int originSize = parcel.readInt();
        ArrayList<String> originList = null;
        if(originSize >= 0)
        {
            originList = new ArrayList<>(originSize);
            for(int i = 0; i < originSize; i++)
                originList.add(parcel.readString());
        }
        int destinationSize = parcel.readInt();
        ArrayList<String> destinationList = null;
        if(destinationSize >= 0)
        {
            destinationList = new ArrayList<>(destinationSize);
            for(int i = 0; i < destinationSize; i++)
                destinationList.add(parcel.readString());
        }
        int dateSize = parcel.readInt();
        ArrayList<String> dateList = null;
        if(dateSize >= 0)
        {
            dateList = new ArrayList<>(dateSize);
            for(int i = 0; i < dateSize; i++)
                dateList.add(parcel.readString());
        }
        int adult = parcel.readInt();
        int child = parcel.readInt();
        int infant = parcel.readInt();
        String clazz = parcel.readString();
        ReqAvailabilityModel model = new ReqAvailabilityModel(originList, destinationList, dateList, adult, child, infant, clazz);
        // The finished model replaces the reservation and is also stored under the key read from
        // the parcel, so later references by that key resolve to it.
        identityCollection.put(reservedKey, model);
        identityCollection.put(key, model);
        return model;
    }
}
