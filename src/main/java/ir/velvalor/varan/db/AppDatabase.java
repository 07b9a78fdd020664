/*
 * Declares the Room database over the RspCoreCountry, Passenger and Airport tables at schema
 * version 1, without exporting the schema, and exposes VelvalorDao as its data access object.
 */
package ir.velvalor.varan.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.models.api.response.RspCoreCountry;

@Database(entities = {RspCoreCountry.class, Passenger.class, Airport.class}, version = 1, exportSchema = false)

public abstract class AppDatabase extends RoomDatabase {

    public abstract VelvalorDao velvalorDao();
}
