/*
 * Implements AppDatabase on top of Room's runtime. createOpenHelper builds an open helper whose
 * callback creates the three entity tables and room_master_table, drops them for destructive
 * resets, checks the live schema after a migration, and records the opened database before the
 * invalidation tracker and user callbacks run. createInvalidationTracker watches the same three
 * table names, so the names used in the SQL and in the tracker must stay in step. clearAllTables
 * empties every table in one transaction and then compacts the file. velvalorDao creates one
 * shared DAO lazily and returns it on every later call.
 */
package ir.velvalor.varan.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the lock-free first read in velvalorDao sees a fully built instance that another
  // thread published.
  private volatile VelvalorDao _velvalorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate must equal the version in the @Database annotation. The two
    // strings passed after the delegate are the identity hashes that RoomOpenHelper compares with
    // the hash stored in room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id_table is a key here, so several rows may share the same code, id or text. Any
        // change to these columns must be mirrored in validateMigration, or a migrated database
        // will fail the check there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RspCoreCountry` (`code` INTEGER NOT NULL, `countryEn` TEXT, `id` INTEGER NOT NULL, `id_table` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sex` TEXT, `name_fa` TEXT, `lastname_fa` TEXT, `nationality` TEXT, `bir_day` TEXT, `bir_month` TEXT, `bir_year` TEXT, `type` TEXT, `nat_id` TEXT, `mobile_number` TEXT, `country_code` TEXT)");
        // order is wrapped in backticks because ORDER is an SQL keyword. Both order and
        // cip_available are nullable INTEGER columns, unlike the NOT NULL integers in
        // RspCoreCountry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER, `CityCode` TEXT, `CityName` TEXT, `TypeCode` TEXT, `CityNameFa` TEXT, `AirportCode` TEXT, `AirportName` TEXT, `CountryCode` TEXT, `AirportNameFa` TEXT, `CountryNameFa` TEXT, `cip_available` INTEGER, `iata_code` TEXT)");
        // room_master_table holds the schema identity hash. Room reads it on open to detect a
        // database file whose schema no longer matches these entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d45fbeabf416ec947589bf3e2486e0b3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the three entity tables and leaves room_master_table in place.
        // createAllTables later recreates the tables and rewrites the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `RspCoreCountry`");
        _db.execSQL("DROP TABLE IF EXISTS `passenger`");
        _db.execSQL("DROP TABLE IF EXISTS `airport`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered with the database builder, so
        // it is checked before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and before the callbacks run,
        // because both may need an open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, a type affinity, a not-null flag and a primary key
        // position. A position of 1 marks the first primary key column and 0 means the column is
        // not part of the key, so here only id_table has 1.
        final HashMap<String, TableInfo.Column> _columnsRspCoreCountry = new HashMap<String, TableInfo.Column>(6);
        _columnsRspCoreCountry.put("code", new TableInfo.Column("code", "INTEGER", true, 0));
        _columnsRspCoreCountry.put("countryEn", new TableInfo.Column("countryEn", "TEXT", false, 0));
        _columnsRspCoreCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsRspCoreCountry.put("id_table", new TableInfo.Column("id_table", "INTEGER", true, 1));
        _columnsRspCoreCountry.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsRspCoreCountry.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRspCoreCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRspCoreCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRspCoreCountry = new TableInfo("RspCoreCountry", _columnsRspCoreCountry, _foreignKeysRspCoreCountry, _indicesRspCoreCountry);
        // TableInfo.read takes the real table layout from SQLite. equals then compares the name,
        // the columns, the foreign keys and the indices against the expected description built
        // above.
        final TableInfo _existingRspCoreCountry = TableInfo.read(_db, "RspCoreCountry");
        // Any difference aborts opening with both descriptions in the message. For example, a
        // migration that left code as TEXT, or left it nullable, fails at this point instead of at
        // a later query.
        if (! _infoRspCoreCountry.equals(_existingRspCoreCountry)) {
          throw new IllegalStateException("Migration didn't properly handle RspCoreCountry(ir.velvalor.varan.models.api.response.RspCoreCountry).\n"
                  + " Expected:\n" + _infoRspCoreCountry + "\n"
                  + " Found:\n" + _existingRspCoreCountry);
        }
        // The same check for passenger: only id is a not-null primary key, and the other eleven
        // columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPassenger = new HashMap<String, TableInfo.Column>(12);
        _columnsPassenger.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPassenger.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsPassenger.put("name_fa", new TableInfo.Column("name_fa", "TEXT", false, 0));
        _columnsPassenger.put("lastname_fa", new TableInfo.Column("lastname_fa", "TEXT", false, 0));
        _columnsPassenger.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsPassenger.put("bir_day", new TableInfo.Column("bir_day", "TEXT", false, 0));
        _columnsPassenger.put("bir_month", new TableInfo.Column("bir_month", "TEXT", false, 0));
        _columnsPassenger.put("bir_year", new TableInfo.Column("bir_year", "TEXT", false, 0));
        _columnsPassenger.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPassenger.put("nat_id", new TableInfo.Column("nat_id", "TEXT", false, 0));
        _columnsPassenger.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0));
        _columnsPassenger.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassenger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassenger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassenger = new TableInfo("passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
        final TableInfo _existingPassenger = TableInfo.read(_db, "passenger");
        if (! _infoPassenger.equals(_existingPassenger)) {
          throw new IllegalStateException("Migration didn't properly handle passenger(ir.velvalor.varan.db.model.Passenger).\n"
                  + " Expected:\n" + _infoPassenger + "\n"
                  + " Found:\n" + _existingPassenger);
        }
        // The same check for airport: id is the primary key, and the remaining twelve columns are
        // nullable INTEGER or TEXT as created in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(13);
        _columnsAirport.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAirport.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
        _columnsAirport.put("CityCode", new TableInfo.Column("CityCode", "TEXT", false, 0));
        _columnsAirport.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0));
        _columnsAirport.put("TypeCode", new TableInfo.Column("TypeCode", "TEXT", false, 0));
        _columnsAirport.put("CityNameFa", new TableInfo.Column("CityNameFa", "TEXT", false, 0));
        _columnsAirport.put("AirportCode", new TableInfo.Column("AirportCode", "TEXT", false, 0));
        _columnsAirport.put("AirportName", new TableInfo.Column("AirportName", "TEXT", false, 0));
        _columnsAirport.put("CountryCode", new TableInfo.Column("CountryCode", "TEXT", false, 0));
        _columnsAirport.put("AirportNameFa", new TableInfo.Column("AirportNameFa", "TEXT", false, 0));
        _columnsAirport.put("CountryNameFa", new TableInfo.Column("CountryNameFa", "TEXT", false, 0));
        _columnsAirport.put("cip_available", new TableInfo.Column("cip_available", "INTEGER", false, 0));
        _columnsAirport.put("iata_code", new TableInfo.Column("iata_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirport = new TableInfo("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final TableInfo _existingAirport = TableInfo.read(_db, "airport");
        if (! _infoAirport.equals(_existingAirport)) {
          throw new IllegalStateException("Migration didn't properly handle airport(ir.velvalor.varan.db.model.Airport).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
      }
    }, "d45fbeabf416ec947589bf3e2486e0b3", "ebfac2bb5cef27da7a0e3e1bab46ac5d");
    // Builds the helper configuration from the context and database name that the builder
    // supplied, and attaches the callback above so that creation, opening and migration pass
    // through this delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory held in DatabaseConfiguration rather than constructing a helper directly,
    // so whichever SQLite helper the builder configured is the one used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers can only be notified about the tables named here, so a new entity table also has
    // to be added to this list.
    return new InvalidationTracker(this, "RspCoreCountry","passenger","airport");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when the call is made on the main thread, unless the builder allowed main
    // thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the three deletes in one transaction means a failure partway through leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RspCoreCountry`");
      _db.execSQL("DELETE FROM `passenger`");
      _db.execSQL("DELETE FROM `airport`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even when a delete failed. A full checkpoint
      // moves the write-ahead log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call was nested in an outer transaction,
      // endTransaction closes only the inner level and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VelvalorDao velvalorDao() {
    // Fast path without locking once the DAO exists.
    if (_velvalorDao != null) {
      return _velvalorDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the block.
        if(_velvalorDao == null) {
          _velvalorDao = new VelvalorDao_Impl(this);
        }
        return _velvalorDao;
      }
    }
  }
}
