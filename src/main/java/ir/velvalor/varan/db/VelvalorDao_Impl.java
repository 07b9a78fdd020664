/*
 * Implements VelvalorDao over a RoomDatabase, reading and writing three SQLite tables: country
 * rows, airports and passengers. The constructor builds one statement adapter per write operation,
 * each pairing an SQL string with a bind method that copies an entity's fields into numbered
 * placeholders in column order. Each write method wraps its adapter in begin, mark-successful and
 * end transaction calls, so an exception rolls the change back. Each read method acquires a pooled
 * RoomSQLiteQuery, runs it through the shared __db handle, finds column indexes by name and
 * rebuilds entities row by row. The cursor is then closed and the query released in a finally
 * block. Every member works through the single database handle passed to the constructor.
 */
package ir.velvalor.varan.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.models.api.response.RspCoreCountry;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insert(passengers) on them are
 * unchecked; this annotation silences those warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class VelvalorDao_Impl implements VelvalorDao {
  // Database handle shared by every adapter, the shared delete statement and every query; all
  // transactions and cursors in this class go through it.
  private final RoomDatabase __db;

  // Writes country rows with INSERT OR REPLACE, so a row that clashes on a unique or primary key
  // replaces the stored row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfRspCoreCountry;

  private final EntityInsertionAdapter __insertionAdapterOfAirport;

  private final EntityInsertionAdapter __insertionAdapterOfPassenger;

  // Deletes a passenger by id alone; no other field of the passed object takes part in the match.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPassenger;

  // Rewrites every column of the passenger row whose id equals the object's current id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPassenger;

  // Parameterless delete statement, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAirport;

  public VelvalorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Statement compiled once per adapter and reused for each row passed to it.
    this.__insertionAdapterOfRspCoreCountry = new EntityInsertionAdapter<RspCoreCountry>(__db) {
      @Override
      public String createQuery() {
        // id_table goes through nullif(?, 0), so an id_table of 0 is stored as NULL; if that
        // column is an integer primary key, SQLite then assigns the next rowid. Example: id_table
        // 0 becomes NULL and gets a fresh id, while id_table 7 is stored as 7 and, because of OR
        // REPLACE, overwrites any existing row keyed 7.
        return "INSERT OR REPLACE INTO `RspCoreCountry`(`code`,`countryEn`,`id`,`id_table`,`text`,`type`) VALUES (?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RspCoreCountry value) {
        // Placeholder order must match the column list: 1 code, 2 countryEn, 3 id, 4 id_table, 5
        // text, 6 type. code, id, id_table and type are bound without a null check; the two
        // strings are sent as SQL NULL when absent.
        stmt.bindLong(1, value.code);
        if (value.countryEn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.countryEn);
        }
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.id_table);
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        stmt.bindLong(6, value.type);
      }
    };
    this.__insertionAdapterOfAirport = new EntityInsertionAdapter<Airport>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of the insert. Because the caller's
        // transaction is then never marked successful, nothing is written. The id goes through
        // nullif, so an airport whose getId() is 0 is inserted with a NULL id and the database
        // picks the value.
        return "INSERT OR ABORT INTO `airport`(`id`,`order`,`CityCode`,`CityName`,`TypeCode`,`CityNameFa`,`AirportCode`,`AirportName`,`CountryCode`,`AirportNameFa`,`CountryNameFa`,`cip_available`,`iata_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Airport value) {
        // Placeholders follow the column list from 1 id to 13 iata_code. Only id is bound without
        // a null check; order and cip_available are bound as longs when present, the rest as
        // strings, and any null becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrder());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeCode());
        }
        if (value.getCityNameFa() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityNameFa());
        }
        if (value.getAirportCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAirportCode());
        }
        if (value.getAirportName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirportName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountryCode());
        }
        if (value.getAirportNameFa() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAirportNameFa());
        }
        if (value.getCountryNameFa() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryNameFa());
        }
        if (value.getCip_available() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCip_available());
        }
        if (value.getIata_code() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIata_code());
        }
      }
    };
    this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // Same OR ABORT and nullif(?, 0) handling as the airport insert: a passenger with id 0 is
        // stored with a NULL id, leaving the choice of id to the database.
        return "INSERT OR ABORT INTO `passenger`(`id`,`sex`,`name_fa`,`lastname_fa`,`nationality`,`bir_day`,`bir_month`,`bir_year`,`type`,`nat_id`,`mobile_number`,`country_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        // Indexes follow the column list: 1 id, 2 sex, 3 name_fa, 4 lastname_fa, 5 nationality,
        // 6–8 birth day, month and year, 9 type, 10 nat_id, 11 mobile_number, 12 country_code.
        // Every column but id is a nullable string.
        stmt.bindLong(1, value.getId());
        if (value.getSex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSex());
        }
        if (value.getName_fa() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName_fa());
        }
        if (value.getLastname_fa() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname_fa());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNationality());
        }
        if (value.getBir_day() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBir_day());
        }
        if (value.getBir_month() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBir_month());
        }
        if (value.getBir_year() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBir_year());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getNat_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNat_id());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobile_number());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry_code());
        }
      }
    };
    this.__deletionAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // A passenger whose id matches no row deletes nothing; a DELETE that finds no row raises
        // no error.
        return "DELETE FROM `passenger` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 fill the SET list in column order and placeholder 13 fills the
        // WHERE clause.
        return "UPDATE OR ABORT `passenger` SET `id` = ?,`sex` = ?,`name_fa` = ?,`lastname_fa` = ?,`nationality` = ?,`bir_day` = ?,`bir_month` = ?,`bir_year` = ?,`type` = ?,`nat_id` = ?,`mobile_number` = ?,`country_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        // The id is written back unchanged into the SET list.
        stmt.bindLong(1, value.getId());
        if (value.getSex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSex());
        }
        if (value.getName_fa() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName_fa());
        }
        if (value.getLastname_fa() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname_fa());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNationality());
        }
        if (value.getBir_day() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBir_day());
        }
        if (value.getBir_month() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBir_month());
        }
        if (value.getBir_year() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBir_year());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getNat_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNat_id());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobile_number());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry_code());
        }
        // The WHERE value comes from the same getId() as the SET id, so an update always targets
        // the row with the passenger's current id and cannot move a row to another id. A passenger
        // with id 0, or with an id not in the table, updates no row.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllAirport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fixed text with no placeholders, so nothing has to be bound before it runs.
        final String _query = "DELETE FROM airport";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction and returns one row id per element, in list order.
  // If any insert throws, none of the list is kept.
  @Override
  public long[] saveCountries(List<RspCoreCountry> countries) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRspCoreCountry.insertAndReturnIdsArray(countries);
      // Reached only after every insert has returned. If an exception skips this call,
      // endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed and the
      // connection is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts one airport. A constraint conflict under OR ABORT propagates as an exception from this
  // method, after the rollback in finally.
  @Override
  public void insertAirport(Airport airport) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirport.insert(airport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All passengers in the varargs array go in one transaction, so a conflict on any one rolls back
  // the whole batch. An empty array commits an empty transaction.
  @Override
  public void insertPassenger(Passenger... passengers) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassenger.insert(passengers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the id-only DELETE for one passenger inside its own transaction.
  @Override
  public void deletePassenger(Passenger passenger) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPassenger.handle(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per passenger, all within this single transaction. A row
  // that fails to update under OR ABORT undoes the earlier updates in the batch.
  @Override
  public void updatePassenger(Passenger... passengers) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPassenger.handleMultiple(passengers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAirport() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction. This returns it to the shared statement holder whether the delete succeeds
    // or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAirport.acquire();
    __db.beginTransaction();
    try {
      // Removes every airport row. The affected-row count that executeUpdateDelete returns is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAirport.release(_stmt);
    }
  }

  @Override
  public RspCoreCountry getIran() {
    // Selects country rows whose text column equals 'IR', using an exact string comparison.
    final String _sql = "SELECT * FROM RspCoreCountry WHERE text='IR'";
    // The second argument is the number of placeholders, 0 here. The pooled query object has to be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once before reading rows. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so a schema mismatch fails here
      // rather than while reading rows.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCountryEn = _cursor.getColumnIndexOrThrow("countryEn");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdTable = _cursor.getColumnIndexOrThrow("id_table");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final RspCoreCountry _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows match, which one
      // comes first is not fixed. With no match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new RspCoreCountry();
        // The integer columns are read with getInt and no isNull check, unlike the string columns,
        // which come back as null when NULL is stored.
        _result.code = _cursor.getInt(_cursorIndexOfCode);
        _result.countryEn = _cursor.getString(_cursorIndexOfCountryEn);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.id_table = _cursor.getInt(_cursorIndexOfIdTable);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.type = _cursor.getInt(_cursorIndexOfType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RspCoreCountry> getCountries() {
    // Unfiltered and unordered, so rows come back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM RspCoreCountry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCountryEn = _cursor.getColumnIndexOrThrow("countryEn");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdTable = _cursor.getColumnIndexOrThrow("id_table");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<RspCoreCountry> _result = new ArrayList<RspCoreCountry>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext visits every row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final RspCoreCountry _item;
        _item = new RspCoreCountry();
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.countryEn = _cursor.getString(_cursorIndexOfCountryEn);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.id_table = _cursor.getInt(_cursorIndexOfIdTable);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Airport> getAirports() {
    final String _sql = "SELECT * FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The order column name is quoted in the SQL statements; as a cursor lookup key here it is a
      // plain string.
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("CityCode");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("CityName");
      final int _cursorIndexOfTypeCode = _cursor.getColumnIndexOrThrow("TypeCode");
      final int _cursorIndexOfCityNameFa = _cursor.getColumnIndexOrThrow("CityNameFa");
      final int _cursorIndexOfAirportCode = _cursor.getColumnIndexOrThrow("AirportCode");
      final int _cursorIndexOfAirportName = _cursor.getColumnIndexOrThrow("AirportName");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("CountryCode");
      final int _cursorIndexOfAirportNameFa = _cursor.getColumnIndexOrThrow("AirportNameFa");
      final int _cursorIndexOfCountryNameFa = _cursor.getColumnIndexOrThrow("CountryNameFa");
      final int _cursorIndexOfCip = _cursor.getColumnIndexOrThrow("cip_available");
      final int _cursorIndexOfIataCode = _cursor.getColumnIndexOrThrow("iata_code");
      final List<Airport> _result = new ArrayList<Airport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Airport _item;
        final Integer _tmpOrder;
        // order maps to a nullable Integer, so a NULL is checked first and kept as null instead of
        // being read through getInt.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final String _tmpTypeCode;
        _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        final String _tmpCityNameFa;
        _tmpCityNameFa = _cursor.getString(_cursorIndexOfCityNameFa);
        final String _tmpAirportCode;
        _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
        final String _tmpAirportName;
        _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpAirportNameFa;
        _tmpAirportNameFa = _cursor.getString(_cursorIndexOfAirportNameFa);
        final String _tmpCountryNameFa;
        _tmpCountryNameFa = _cursor.getString(_cursorIndexOfCountryNameFa);
        final Integer _tmpCip_available;
        // Same null check for cip_available, which is also a nullable Integer.
        if (_cursor.isNull(_cursorIndexOfCip)) {
          _tmpCip_available = null;
        } else {
          _tmpCip_available = _cursor.getInt(_cursorIndexOfCip);
        }
        final String _tmpIata_code;
        _tmpIata_code = _cursor.getString(_cursorIndexOfIataCode);
        // The constructor takes the twelve non-id columns in this order. The id is not a
        // constructor argument, so it is applied afterwards through setId.
        _item = new Airport(_tmpOrder,_tmpCityCode,_tmpCityName,_tmpTypeCode,_tmpCityNameFa,_tmpAirportCode,_tmpAirportName,_tmpCountryCode,_tmpAirportNameFa,_tmpCountryNameFa,_tmpCip_available,_tmpIata_code);
        final int _tmpId;
        // The id is read with getInt and no null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Passenger> getPassengers() {
    // Returns every passenger, unfiltered and unordered.
    final String _sql = "SELECT * FROM passenger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfNameFa = _cursor.getColumnIndexOrThrow("name_fa");
      final int _cursorIndexOfLastnameFa = _cursor.getColumnIndexOrThrow("lastname_fa");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfBirDay = _cursor.getColumnIndexOrThrow("bir_day");
      final int _cursorIndexOfBirMonth = _cursor.getColumnIndexOrThrow("bir_month");
      final int _cursorIndexOfBirYear = _cursor.getColumnIndexOrThrow("bir_year");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNatId = _cursor.getColumnIndexOrThrow("nat_id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final List<Passenger> _result = new ArrayList<Passenger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Passenger _item;
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final String _tmpName_fa;
        _tmpName_fa = _cursor.getString(_cursorIndexOfNameFa);
        final String _tmpLastname_fa;
        _tmpLastname_fa = _cursor.getString(_cursorIndexOfLastnameFa);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        final String _tmpBir_day;
        _tmpBir_day = _cursor.getString(_cursorIndexOfBirDay);
        final String _tmpBir_month;
        _tmpBir_month = _cursor.getString(_cursorIndexOfBirMonth);
        final String _tmpBir_year;
        _tmpBir_year = _cursor.getString(_cursorIndexOfBirYear);
        final String _tmpNat_id;
        _tmpNat_id = _cursor.getString(_cursorIndexOfNatId);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        // The constructor takes ten string columns and skips both id and type. Those two are
        // filled afterwards by setters, so a constructor that set type would have its value
        // overwritten by the setType below.
        _item = new Passenger(_tmpSex,_tmpName_fa,_tmpLastname_fa,_tmpNationality,_tmpBir_day,_tmpBir_month,_tmpBir_year,_tmpNat_id,_tmpMobile_number,_tmpCountry_code);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // type is set from its own column after construction. A stored NULL arrives here as null.
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Passenger getLastPassenger() {
    // The subquery finds the largest ID, and the outer query returns that row. SQLite column names
    // are case-insensitive, so ID refers to the id column. Example: with ids 3, 8 and 5 the method
    // returns passenger 8. On an empty table MAX gives NULL, ID = NULL matches nothing, and the
    // method returns null.
    final String _sql = " SELECT *\n    FROM    passenger\n    WHERE   ID = (SELECT MAX(ID)  FROM passenger);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfNameFa = _cursor.getColumnIndexOrThrow("name_fa");
      final int _cursorIndexOfLastnameFa = _cursor.getColumnIndexOrThrow("lastname_fa");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfBirDay = _cursor.getColumnIndexOrThrow("bir_day");
      final int _cursorIndexOfBirMonth = _cursor.getColumnIndexOrThrow("bir_month");
      final int _cursorIndexOfBirYear = _cursor.getColumnIndexOrThrow("bir_year");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNatId = _cursor.getColumnIndexOrThrow("nat_id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final Passenger _result;
      // At most one row can match because the outer query compares id to a single value; no row
      // means null.
      if(_cursor.moveToFirst()) {
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final String _tmpName_fa;
        _tmpName_fa = _cursor.getString(_cursorIndexOfNameFa);
        final String _tmpLastname_fa;
        _tmpLastname_fa = _cursor.getString(_cursorIndexOfLastnameFa);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        final String _tmpBir_day;
        _tmpBir_day = _cursor.getString(_cursorIndexOfBirDay);
        final String _tmpBir_month;
        _tmpBir_month = _cursor.getString(_cursorIndexOfBirMonth);
        final String _tmpBir_year;
        _tmpBir_year = _cursor.getString(_cursorIndexOfBirYear);
        final String _tmpNat_id;
        _tmpNat_id = _cursor.getString(_cursorIndexOfNatId);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _result = new Passenger(_tmpSex,_tmpName_fa,_tmpLastname_fa,_tmpNationality,_tmpBir_day,_tmpBir_month,_tmpBir_year,_tmpNat_id,_tmpMobile_number,_tmpCountry_code);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Passenger getPassenger(int id) {
    // Looks up one passenger by id through a single placeholder.
    final String _sql = " SELECT *\n    FROM    passenger\n    WHERE   ID = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; placeholder indexes start at 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfNameFa = _cursor.getColumnIndexOrThrow("name_fa");
      final int _cursorIndexOfLastnameFa = _cursor.getColumnIndexOrThrow("lastname_fa");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfBirDay = _cursor.getColumnIndexOrThrow("bir_day");
      final int _cursorIndexOfBirMonth = _cursor.getColumnIndexOrThrow("bir_month");
      final int _cursorIndexOfBirYear = _cursor.getColumnIndexOrThrow("bir_year");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNatId = _cursor.getColumnIndexOrThrow("nat_id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final Passenger _result;
      // No row with this id gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final String _tmpName_fa;
        _tmpName_fa = _cursor.getString(_cursorIndexOfNameFa);
        final String _tmpLastname_fa;
        _tmpLastname_fa = _cursor.getString(_cursorIndexOfLastnameFa);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        final String _tmpBir_day;
        _tmpBir_day = _cursor.getString(_cursorIndexOfBirDay);
        final String _tmpBir_month;
        _tmpBir_month = _cursor.getString(_cursorIndexOfBirMonth);
        final String _tmpBir_year;
        _tmpBir_year = _cursor.getString(_cursorIndexOfBirYear);
        final String _tmpNat_id;
        _tmpNat_id = _cursor.getString(_cursorIndexOfNatId);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _result = new Passenger(_tmpSex,_tmpName_fa,_tmpLastname_fa,_tmpNationality,_tmpBir_day,_tmpBir_month,_tmpBir_year,_tmpNat_id,_tmpMobile_number,_tmpCountry_code);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Passenger isThisPassenger(String nat_id) {
    // Finds a passenger by nat_id through one bound placeholder.
    final String _sql = " SELECT *\n    FROM    passenger\n    WHERE   nat_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because nat_id = NULL is never true in SQL, a null
    // argument always yields a null result.
    if (nat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nat_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfNameFa = _cursor.getColumnIndexOrThrow("name_fa");
      final int _cursorIndexOfLastnameFa = _cursor.getColumnIndexOrThrow("lastname_fa");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfBirDay = _cursor.getColumnIndexOrThrow("bir_day");
      final int _cursorIndexOfBirMonth = _cursor.getColumnIndexOrThrow("bir_month");
      final int _cursorIndexOfBirYear = _cursor.getColumnIndexOrThrow("bir_year");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNatId = _cursor.getColumnIndexOrThrow("nat_id");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final Passenger _result;
      // Only the first matching row is used. If several passengers share a nat_id, which one is
      // returned is unspecified without an ORDER BY. No match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final String _tmpName_fa;
        _tmpName_fa = _cursor.getString(_cursorIndexOfNameFa);
        final String _tmpLastname_fa;
        _tmpLastname_fa = _cursor.getString(_cursorIndexOfLastnameFa);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        final String _tmpBir_day;
        _tmpBir_day = _cursor.getString(_cursorIndexOfBirDay);
        final String _tmpBir_month;
        _tmpBir_month = _cursor.getString(_cursorIndexOfBirMonth);
        final String _tmpBir_year;
        _tmpBir_year = _cursor.getString(_cursorIndexOfBirYear);
        final String _tmpNat_id;
        // The nat_id read back from the row equals the argument, since the WHERE clause required
        // equality.
        _tmpNat_id = _cursor.getString(_cursorIndexOfNatId);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _result = new Passenger(_tmpSex,_tmpName_fa,_tmpLastname_fa,_tmpNationality,_tmpBir_day,_tmpBir_month,_tmpBir_year,_tmpNat_id,_tmpMobile_number,_tmpCountry_code);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order matches the other readers: the cursor is closed first, then the query is
      // released to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
