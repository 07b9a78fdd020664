/*
 * Runs one saved passenger through insert, lookup by national id, update and delete on a fresh
 * in-memory Room database that opens before each test and closes after it.
 */
package ir.velvalor.varan.db;

import android.arch.persistence.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.velvalor.varan.db.model.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The saved-passenger table, through the checked-in AppDatabase_Impl and VelvalorDao_Impl. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTableTest {
    private AppDatabase database;
    private VelvalorDao dao;

    @Before
    public void openDatabase() {
        // In memory, so nothing remains between tests; main-thread queries are allowed because the
        // test calls the DAO directly.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.velvalorDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void passengerIsSavedFoundByNationalIdUpdatedAndDeleted() {
        dao.insertPassenger(new Passenger("1", "Ali", "Rezaei", "IR", "1", "1", "1370", "0012345678", "9121234567", "+98"));

        Passenger saved = dao.isThisPassenger("0012345678");
        assertEquals("Ali", saved.getName_fa());
        // The type reads ADT although no constructor argument is that string.
        assertEquals("ADT", saved.getType());

        saved.setName_fa("Reza");
        dao.updatePassenger(saved);
        // A single row after the update shows the row was replaced, not added a second time.
        assertEquals(1, dao.getPassengers().size());
        assertEquals("Reza", dao.getPassenger(saved.getId()).getName_fa());

        dao.deletePassenger(saved);
        // After the delete the national id finds nothing, and the lookup returns null.
        assertNull(dao.isThisPassenger("0012345678"));
    }
}
