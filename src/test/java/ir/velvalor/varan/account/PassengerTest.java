/*
 * Exercises the saved-passenger list, its add and edit screen, and the passenger type derived from
 * a birth date. The list activity is kept as a controller so it can be stopped and resumed after
 * each add, replace or edit before its rows are read. Rows are read by laying out the recycler
 * view and filtered through the search field. The type test builds passengers born a set number of
 * years and days ago, converted to Jalali dates, and checks the INF, CHD and ADT cut-offs.
 */
package ir.velvalor.varan.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.addPassenger.AddPassengerView;
import ir.velvalor.varan.homeItems.cip.passengerList.PassengerListView;
import saman.zamani.persiandate.PersianDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassengerTest extends AccountFlow {

    /** Saved passengers: add from the empty list, search, replace on the same national id, edit, delete, search none. */
    @Test
    public void passengersAreAddedSearchedReplacedEditedAndDeleted() {
        CipActivity home = home();
        drawer(home, R.id.passenger_list);
        ActivityController<PassengerListView> list = Robolectric.buildActivity(PassengerListView.class, started(home)).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_passenger_list);
        // With no passengers, the add panel is shown.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.lay_add_passenger).getVisibility());

        list.get().findViewById(R.id.lay_add_passenger).performClick();
        AddPassengerView add = next(list.get());
        // A two-letter first name is refused with a toast and the screen stays open.
        fill(add, "Al", "Rezaei");
        assertEquals("نام به درستی وارد نشده است", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        fill(add, "Ali", "Rezaei");
        assertTrue(add.isFinishing());
        assertEquals("Ali با موفقیت به لیست مسافران اضافه شد.", ShadowToast.getTextOfLatestToast());
        // The list is cycled through restart and resume before its rows are read, so it picks up
        // the passenger just saved.
        list.pause().stop().restart().resume();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(row(rows, 0), "Ali Rezaei"));

        // The search matches a lowercase part of the last name.
        type(list.get(), R.id.edit_search, "rez");
        assertEquals(1, rows.getAdapter().getItemCount());
        type(list.get(), R.id.edit_search, "zzz");
        assertEquals(0, rows.getAdapter().getItemCount());
        // Clearing the search restores the full list for the row lookups that follow.
        type(list.get(), R.id.edit_search, "");

        list.get().findViewById(R.id.img_add_passenger).performClick();
        AddPassengerView again = next(list.get());
        // fill always types the same national id, so this second passenger raises the replace
        // dialog. Confirming it leaves one row, with the new name.
        fill(again, "Reza", "Rezaei");
        AlertDialog replace = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(replace.isShowing());
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button handler is queued on the main looper and runs here.
        idle();
        assertTrue(again.isFinishing());
        list.pause().stop().restart().resume();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(row(rows, 0), "Reza Rezaei"));

        menu(rows, R.id.edit);
        AddPassengerView edit = next(list.get());
        assertEquals("Reza", text(edit, R.id.edit_name_fa));
        // The edit screen is filled from the saved passenger, national id included.
        assertEquals("0012345678", text(edit, R.id.edit_national_id));
        type(edit, R.id.edit_last_name_fa, "Karimi");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(edit.isFinishing());
        list.pause().stop().restart().resume();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(row(rows, 0), "Reza Karimi"));

        menu(rows, R.id.delete);
        Dialog delete = ShadowDialog.getLatestDialog();
        ((AlertDialog) delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.lay_add_passenger).getVisibility());
        // After the only passenger is deleted, the list hides and the add panel returns.
        assertEquals(View.GONE, rows.getVisibility());
        list.get().findViewById(R.id.lay_add_passenger).performClick();
        assertEquals(AddPassengerView.class.getName(), started(list.get()).getComponent().getClassName());
        // Searching an empty list gives zero rows.
        type(list.get(), R.id.edit_search, "rez");
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** The type follows the age in whole years today: under 2 INF, under 12 CHD, else ADT, also on and just around a birthday. */
    @Test
    public void typeFollowsTheAgeOnTheBirthDate() {
        // bornAgo(2, -15) is 15 days short of the second birthday, so the age is 1 and the type is
        // INF. bornAgo(2, 0) falls on that birthday, giving age 2 and CHD. bornAgo(12, 15) is 15
        // days past the twelfth birthday, giving ADT.
        assertEquals("INF", bornAgo(2, -15).getType());
        assertEquals("CHD", bornAgo(2, 15).getType());
        assertEquals("CHD", bornAgo(2, 0).getType());
        assertEquals("CHD", bornAgo(12, -15).getType());
        assertEquals("ADT", bornAgo(12, 15).getType());
    }

    /**
     * Subtracts the years, then the days, from today. A negative day count moves the date forward,
     * so the age stays one short of the given years.
     */
    private static Passenger bornAgo(int years, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, -days);
        // Calendar months count from 0, hence the +1 before conversion. The converted array's
        // elements are passed to the constructor in reverse order.
        int[] j = new PersianDate().toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return new Passenger("1", "Ali", "Rezaei", "ایرانی", String.valueOf(j[2]), String.valueOf(j[1]), String.valueOf(j[0]), "1", "9121234567", "+98");
    }

    /**
     * Every call uses the same national id and mobile and picks the second sex option. The submit
     * click is part of the fill.
     */
    private static void fill(AddPassengerView add, String name, String lastName) {
        type(add, R.id.edit_name_fa, name);
        type(add, R.id.edit_last_name_fa, lastName);
        type(add, R.id.edit_national_id, "0012345678");
        type(add, R.id.edit_mobile, "9121234567");
        ((Spinner) add.findViewById(R.id.spn_sex)).setSelection(1);
        add.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Opens the first row's overflow menu, then calls the popup's listener on the chosen item
     * instead of clicking the menu.
     */
    private static void menu(RecyclerView rows, int item) {
        row(rows, 0).findViewById(R.id.img_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
