/*
 * Declares the Room queries used on the three tables of AppDatabase. Countries are saved in bulk
 * with replace-on-conflict. Passengers are inserted, updated, deleted and looked up by id, by
 * national id, or as the highest id. Airports can only be listed, inserted one at a time or all
 * deleted.
 */
package ir.velvalor.varan.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.models.api.response.RspCoreCountry;

import java.util.List;

@Dao
public interface VelvalorDao {

    /**
     * Returns one row id for each inserted country, in list order. REPLACE applies only to clashes
     * on the id_table primary key, since the table has no other unique constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] saveCountries(List<RspCoreCountry> rspCoreCountries);


    /**
     * Looks for an exact match on the text column. Room returns null when no row matches, and the
     * first row found when several match.
     */
    @Query("SELECT * FROM RspCoreCountry WHERE text='IR'")
    RspCoreCountry getIran();

    @Query("SELECT * FROM RspCoreCountry")
    List<RspCoreCountry> getCountries();


    @Insert
    void insertPassenger(Passenger... passengers);

   @Update
    void updatePassenger(Passenger... passengers);

    @Delete
    void deletePassenger(Passenger passengers);

    @Query("SELECT * FROM passenger")
    List<Passenger> getPassengers();

    /**
     * The subquery picks the highest id. On an empty table MAX is NULL, nothing matches, and the
     * method returns null.
     */
    @Query(" SELECT *\n" +
            "    FROM    passenger\n" +
            "    WHERE   ID = (SELECT MAX(ID)  FROM passenger);")
    Passenger getLastPassenger();

    @Query(" SELECT *\n" +
            "    FROM    passenger\n" +
            "    WHERE   ID = :id;")
    Passenger getPassenger(int id);

    /**
     * Compares nat_id exactly and returns null when no passenger has that national id. It returns
     * a single row even if several passengers share one.
     */
    @Query(" SELECT *\n" +
            "    FROM    passenger\n" +
            "    WHERE   nat_id = :nat_id;")
    Passenger isThisPassenger(String nat_id);

    @Query("SELECT * FROM airport")
    List<Airport> getAirports();


    @Insert
    void insertAirport(Airport airport);


    @Query("DELETE FROM airport")
    void deleteAllAirport();

}
