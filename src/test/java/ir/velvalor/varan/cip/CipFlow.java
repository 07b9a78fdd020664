/*
 * Walks the lounge screens under Robolectric. next turns the last started intent into a built
 * activity, row lays out a RecyclerView so its view holders exist, and allText and text search
 * view trees. toForm chains these from the home screen through the airport and date pickers and
 * the result list to the booking form, and fillPersons completes the form's first tab. Each picker
 * helper opens a screen or dialog and then reads or clicks inside it, so the calls must follow the
 * screen order.
 */
package ir.velvalor.varan.cip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.other.timePickerFragment.TimePickerFragment;
import ir.velvalor.varan.result.ResultView;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the lounge tests: the splash (token and cached airports), screens and rows. */
abstract class CipFlow extends WithBackend {

    /** Builds the screen the activity started last. */
    static <T extends Activity> T next(Activity from) {
        // peek waits without consuming; the intent is then taken, so the next call sees the start
        // that follows.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity is built with the same intent, so extras set by the caller reach it;
            // the cast to T is unchecked and fails only where the result is used as T.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded ends the test rather than returning null.
            throw new IllegalStateException(e);
        }
    }

    /** The row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 width and an at-most 20000 height let the list bind every row that fits; a
        // row beyond that height has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be bound already.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects text depth first, with a space after each TextView's text so words from
     * neighbouring views do not run together; pick matches against this string.
     */
    static String allText(View root) {
        // EditText and Button are TextViews too, so their text counts, and a TextView's subtree is
        // never descended into.
        if (root instanceof TextView) return ((TextView) root).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(allText(((ViewGroup) root).getChildAt(i)));
        return b.toString();
    }

    /** The first shown text view under root whose text is text. */
    static TextView text(View root, String text) {
        // The root is checked before its children, so the first match in depth-first order wins,
        // e.g. one day number in the date picker.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Home form: THR, tomorrow, domestic inbound (one lounge), adults; the search opens its form. */
    static FormActivity toForm(boolean demoUser, int adults) {
        splash(demoUser);
        CipActivity home = Robolectric.buildActivity(CipActivity.class).setup().get();
        pickAirport(home, "THR");
        pickTomorrow(home);
        // The home count starts at one adult, so the loop clicks adults - 1 times: toForm(true, 2)
        // clicks once.
        for (int i = 1; i < adults; i++) home.findViewById(R.id.increase_adt).performClick();
        home.findViewById(R.id.btn_search).performClick();
        // The second next waits for the result screen itself to start the form; no result row is
        // tapped here.
        ResultView result = next(home);
        return next(result);
    }

    static void pickAirport(CipActivity home, String code) {
        home.findViewById(R.id.lay_airport_name).performClick();
        pick(home, code, 0);
    }

    /** In the search screen the activity opened: types text, waits for rows, picks one, returns it. */
    static void pick(Activity from, String text, int position) {
        // The caller's click has already started the search screen, which next builds.
        Activity search = next(from);
        ((EditText) search.findViewById(R.id.edt_search)).setText(text);
        RecyclerView list = search.findViewById(R.id.lst_result);
        // The row must exist and also hold the typed text. An empty text, as fillPersons passes
        // for the airline, always matches, so the first row is taken.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && allText(row(list, position)).toLowerCase().contains(text.toLowerCase()));
        row(list, position).performClick();
        // Robolectric does not deliver results by itself, so the search screen's result code and
        // intent are handed to the caller's onActivityResult.
        shadowOf(from).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    static void pickTomorrow(CipActivity home) {
        home.findViewById(R.id.lay_flight_date).performClick();
        // Runs the pending show of the date dialog so findFragmentByTag can find it.
        home.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment picker = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.add(PersianCalendar.DAY_OF_MONTH, 1);
        // The day cell is found by tomorrow's Persian day number and clicked.
        text(picker.getView(), String.valueOf(tomorrow.getPersianDay())).performClick();
    }

    /** Tab 1: airline, origin, time, flight number, contact, and each passenger's name. */
    static void fillPersons(FormActivity form, String... names) {
        RecyclerView rows = form.findViewById(R.id.rv_cip_form_person);
        // Row 0 is the general card and passenger rows start at 1, hence i + 1 below.
        View general = row(rows, 0);
        general.findViewById(R.id.txt_airline).performClick();
        pick(form, "", 0);
        general.findViewById(R.id.txt_origin_destination).performClick();
        pick(form, "Mashhad", 0);
        general.findViewById(R.id.txt_hour_come_).performClick();
        // The time picker must be attached before it is looked up. Its onTimeSet is then called
        // directly with 09:05, with no dialog view involved.
        form.getFragmentManager().executePendingTransactions();
        ((TimePickerFragment) form.getFragmentManager().findFragmentByTag("TimePicker")).onTimeSet(null, 9, 5);
        ((EditText) general.findViewById(R.id.edit_flight_number)).setText("IR452");
        ((EditText) general.findViewById(R.id.edit_email_address)).setText("sara@example.com");
        ((EditText) general.findViewById(R.id.edit_phone_number)).setText("9120000001");
        for (int i = 0; i < names.length; i++) {
            View p = row(rows, i + 1);
            ((EditText) p.findViewById(R.id.edit_name)).setText(names[i]);
            ((EditText) p.findViewById(R.id.edit_family)).setText("Ahmadi");
        }
        // Moves on from tab 1; formChecks shows that an empty passenger name keeps the form there.
        form.findViewById(R.id.form_next_step).performClick();
    }
}
