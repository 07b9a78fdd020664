/*
 * Carries an RspFlightAvailability through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to the static write
 * or read. write emits an identity int and then, for an object not yet seen, every field in a
 * fixed order. read takes the identity int back and either returns the instance already built for
 * it or creates a new one and fills it from the fields in that same order. The two field sequences
 * share no names on the wire, so they must match in order and in primitive type.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so Android can marshal the wrapper, and ParcelWrapper so callers get the
 * model back through getParcel.
 */
public class RspFlightAvailability$$Parcelable
    implements Parcelable, ParcelWrapper<ir.velvalor.varan.models.api.response.RspFlightAvailability>
{

  /**
   * The model held by reference. The constructor only assigns it and getParcel returns that same
   * instance.
   */
  private ir.velvalor.varan.models.api.response.RspFlightAvailability flightAvailability;

  public RspFlightAvailability$$Parcelable(ir.velvalor.varan.models.api.response.RspFlightAvailability flightAvailability) {
    this.flightAvailability = flightAvailability;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write gets its own IdentityCollection, so identities are numbered afresh for
    // every writeToParcel call.
    write(flightAvailability, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes either a back-reference or a full record. The IdentityCollection is shared by the
   * caller across one marshalling pass, so an object seen twice in that pass is written in full
   * only once.
   */
  public static void write(ir.velvalor.varan.models.api.response.RspFlightAvailability availability, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap .getKey(availability);
    // A known instance is written as its identity int alone. read then returns the object it
    // already built for that identity instead of a copy.
    if (identity  != -1) {
      parcel .writeInt(identity );
    } else {
      // The new identity goes out before any field because read consumes this int first to choose
      // between lookup and construction.
      parcel .writeInt(identityMap .put(availability));
      // From here every field is written with a type-matched call: String to writeString, int to
      // writeInt, long to writeLong. Adding, removing or reordering a field here without the same
      // change in read shifts every later value. Mixing writeInt and readLong misaligns the
      // stream.
      parcel .writeString(availability .arr_date_j);
      parcel .writeInt(availability .quantity_chd);
      parcel .writeLong(availability .soto_chd);
      parcel .writeString(availability .arr_date);
      parcel .writeInt(availability .price_id);
      parcel .writeString(availability .sub_system);
      parcel .writeInt(availability .ret_con);
      parcel .writeString(availability .origin_loc_code);
      parcel .writeString(availability .ret_arr_date_j);
      parcel .writeInt(availability .quantity_adt);
      parcel .writeString(availability .dept_airline_abb);
      parcel .writeLong(availability .main_chd);
      parcel .writeString(availability .ret_arr_time);
      parcel .writeString(availability .arr_airport);
      parcel .writeString(availability .dept_flight_no);
      parcel .writeInt(availability .com_id);
      parcel .writeString(availability .dept_time);
      parcel .writeLong(availability .final_inf);
      parcel .writeLong(availability .tax_chd);
      parcel .writeLong(availability .main_adt);
      parcel .writeString(availability .ret_airline_name);
      parcel .writeString(availability .ret_dept_date);
      parcel .writeString(availability .desti_loc_code);
      parcel .writeString(availability .dept_time_part);
      parcel .writeString(availability .dept_date_j);
      parcel .writeString(availability .arr_time);
      parcel .writeLong(availability .tax_adt);
      parcel .writeString(availability .ret_iata_code);
      parcel .writeInt(availability .quantity_inf);
      parcel .writeLong(availability ._index);
      parcel .writeString(availability .dept_elaps);
      parcel .writeString(availability .rel_id);
      parcel .writeLong(availability .soto_inf);
      parcel .writeString(availability .dept_date);
      parcel .writeString(availability .ret_desti_loc_code);
      parcel .writeString(availability .dept_booking_class);
      parcel .writeLong(availability .final_adt);
      parcel .writeString(availability .ret_booking_class);
      parcel .writeString(availability .ret_airline_abb);
      parcel .writeString(availability .ret_dept_date_j);
      parcel .writeLong(availability .main_inf);
      parcel .writeString(availability .address);
      parcel .writeString(availability .dept_airline_name);
      parcel .writeString(availability .dept_airport);
      parcel .writeLong(availability .final_chd);
      parcel .writeString(availability .ret_arr_date);
      parcel .writeString(availability .ret_flight_no);
      parcel .writeString(availability .ret_dept_time);
      parcel .writeInt(availability .rec_id);
      parcel .writeLong(availability .tax_inf);
      parcel .writeInt(availability .dept_con);
      parcel .writeString(availability .office_name);
      parcel .writeString(availability .ret_origin_loc_code);
      parcel .writeInt(availability .baggage_service);
      parcel .writeString(availability .dept_iata_code);
      parcel .writeString(availability .ret_time_part);
      parcel .writeLong(availability .soto_adt);
      parcel .writeString(availability .ret_elaps);
    }
  }

  @Override
  public int describeContents() {
    // Zero flags no special contents such as file descriptors. The fields are only strings, ints
    // and longs.
    return  0;
  }

  @Override
  public ir.velvalor.varan.models.api.response.RspFlightAvailability getParcel() {
    return flightAvailability;
  }

  public static final Parcelable.Creator<RspFlightAvailability$$Parcelable> CREATOR = new Creator<RspFlightAvailability$$Parcelable>() {


    @Override
    public RspFlightAvailability$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh IdentityCollection per unmarshal keeps identities from an earlier parcel from
      // resolving here.
      return new RspFlightAvailability$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public RspFlightAvailability$$Parcelable[] newArray(int size) {
      // Part of the Parcelable.Creator contract. It returns an array of nulls of the requested
      // length.
      return new RspFlightAvailability$$Parcelable[size];
    }
  };

  /**
   * Mirror of write. It must consume exactly the same ints, strings and longs in the same order.
   */
  public static ir.velvalor.varan.models.api.response.RspFlightAvailability read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    // This is the int written first by write: either a back-reference or the identity of a record
    // that follows.
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved but unfilled identity means the stream refers to an object still under
      // construction, so deserialization stops with an exception instead of returning a half-built
      // instance.
      if (identityMap .isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the instance built earlier for this identity, so repeated references share one
      // object.
      return ((ir.velvalor.varan.models.api.response.RspFlightAvailability) identityMap .get(identity));
    } else {
      // A slot is reserved and the empty instance is registered under it before any field is read.
      // This way the object is known to the collection while its fields are being filled.
      int reservation = identityMap .reserve();
      ir.velvalor.varan.models.api.response.RspFlightAvailability availability = new ir.velvalor.varan.models.api.response.RspFlightAvailability();
      identityMap .put(reservation, availability);
      // Field order and types here must match the writes in write one for one.
      availability .arr_date_j = parcel .readString();
      availability .quantity_chd = parcel .readInt();
      availability .soto_chd = parcel .readLong();
      availability .arr_date = parcel .readString();
      availability .price_id = parcel .readInt();
      availability .sub_system = parcel .readString();
      availability .ret_con = parcel .readInt();
      availability .origin_loc_code = parcel .readString();
      availability .ret_arr_date_j = parcel .readString();
      availability .quantity_adt = parcel .readInt();
      availability .dept_airline_abb = parcel .readString();
      availability .main_chd = parcel .readLong();
      availability .ret_arr_time = parcel .readString();
      availability .arr_airport = parcel .readString();
      availability .dept_flight_no = parcel .readString();
      availability .com_id = parcel .readInt();
      availability .dept_time = parcel .readString();
      availability .final_inf = parcel .readLong();
      availability .tax_chd = parcel .readLong();
      availability .main_adt = parcel .readLong();
      availability .ret_airline_name = parcel .readString();
      availability .ret_dept_date = parcel .readString();
      availability .desti_loc_code = parcel .readString();
      availability .dept_time_part = parcel .readString();
      availability .dept_date_j = parcel .readString();
      availability .arr_time = parcel .readString();
      availability .tax_adt = parcel .readLong();
      availability .ret_iata_code = parcel .readString();
      availability .quantity_inf = parcel .readInt();
      availability ._index = parcel .readLong();
      availability .dept_elaps = parcel .readString();
      availability .rel_id = parcel .readString();
      availability .soto_inf = parcel .readLong();
      availability .dept_date = parcel .readString();
      availability .ret_desti_loc_code = parcel .readString();
      availability .dept_booking_class = parcel .readString();
      availability .final_adt = parcel .readLong();
      availability .ret_booking_class = parcel .readString();
      availability .ret_airline_abb = parcel .readString();
      availability .ret_dept_date_j = parcel .readString();
      availability .main_inf = parcel .readLong();
      availability .address = parcel .readString();
      availability .dept_airline_name = parcel .readString();
      availability .dept_airport = parcel .readString();
      availability .final_chd = parcel .readLong();
      availability .ret_arr_date = parcel .readString();
      availability .ret_flight_no = parcel .readString();
      availability .ret_dept_time = parcel .readString();
      availability .rec_id = parcel .readInt();
      availability .tax_inf = parcel .readLong();
      availability .dept_con = parcel .readInt();
      availability .office_name = parcel .readString();
      availability .ret_origin_loc_code = parcel .readString();
      availability .baggage_service = parcel .readInt();
      availability .dept_iata_code = parcel .readString();
      availability .ret_time_part = parcel .readString();
      availability .soto_adt = parcel .readLong();
      availability .ret_elaps = parcel .readString();
      // Registers the finished instance under the identity read from the stream. A later
      // back-reference carrying that int then resolves to this object.
      identityMap .put(identity, availability);
      return availability;
    }
  }

}
