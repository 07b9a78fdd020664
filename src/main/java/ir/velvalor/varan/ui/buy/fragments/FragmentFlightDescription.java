/*
 * Collects the flight details of a booking: airline, flight number, Persian-calendar date, time,
 * address and a free-text description. Typing three or more characters in the airline field asks
 * the host BuyTicketActivity for matching airlines and fills a spinner with them, and picking a
 * spinner row writes the name back into the field and records airlineId. The fragment registers
 * itself with the activity as an OnNextPageListener, so the activity can call isAllFieldsValid and
 * then getFields to copy the values into a ReqTransferPreBook. The date is shown in Persian form
 * but kept in mFlightGrgDate as a Gregorian year-month-day string.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.app.Dialog;
import com.rey.material.app.TimePickerDialog;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.models.api.response.RspSearchAirline;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.interfaces.OnNextPageListener;
import ir.velvalor.varan.utils.Utils;

import saman.zamani.persiandate.PersianDate;

public class FragmentFlightDescription extends Fragment implements OnNextPageListener
{

    /**
     * True while the airline field is being changed from a spinner pick, so the text watcher does
     * not treat that change as typing and start a new lookup.
     */
    private boolean isActuallySettingByCode;
    /**
     * True while an airline lookup is pending; a newer query first cancels that request through
     * the activity.
     */
    private boolean isGettingAirlines;
    /**
     * Flight time as "HH:mm"; it seeds the time picker and is appended with ":00" when the request
     * is built.
     */
    private String mTime         = "00:00";
    /**
     * Gregorian date as year, zero-padded month and day joined by "-"; null until a date is
     * picked.
     */
    private String mFlightGrgDate;
    /**
     * Id of the airline picked from the spinner; set to null whenever the user edits the airline
     * text, so a typed name without a pick fails validation.
     */
    private String airlineId;

    /**
     * Set when the user touches the spinner and cleared on a pick; while set, new results do not
     * open the spinner again through performClick.
     */
    private boolean       isAirlineSpinnerOpened;
    private BuyTicketActivity buyTicketActivity;

    @BindView (R.id.lay_root)
    LinearLayout      lay_root;
    @BindView (R.id.scrollView)
    NestedScrollView  scrollView;
    @BindView (R.id.edt_flight_number)
    EditText          edt_flight_number;
    @BindView (R.id.edt_airlines)
    EditText          edt_airlines;
    @BindView (R.id.spn_airlines)
    Spinner           spn_airlines;
    @BindView (R.id.txt_flight_time)
    TextView          txt_flight_time;
    @BindView (R.id.txt_flight_date)
    TextView          txt_flight_date;
    @BindView (R.id.edt_address_fa)
    EditText          edt_address_fa;
    @BindView (R.id.edt_description)
    EditText edt_description;

    @Override
    public void onAttach (Context context)
    {
        super.onAttach (context);
        // The cast needs the host to be a BuyTicketActivity; any other host throws
        // ClassCastException when the fragment attaches.
        buyTicketActivity = (BuyTicketActivity) getActivity ();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate (R.layout.fragment_buy_form_flight_description_fields , container , false);
        ButterKnife.bind (this , v);
        setUpViews ();
        return v;
    }

    private void setUpViews ()
    {
        txt_flight_time.setText (mTime);
        // Returning false lets the spinner handle the touch as usual; the listener only records
        // that the user opened it.
        spn_airlines.setOnTouchListener ((v , event) -> {
            isAirlineSpinnerOpened = true;
            return false;
        });
        edt_airlines.addTextChangedListener (new TextWatcher()
        {
            @Override
            public void beforeTextChanged (CharSequence s , int start , int count , int after)
            {
            }

            @Override
            public void onTextChanged (final CharSequence s , int start , int before , int count)
            {
                // Only user typing clears the id; the code path keeps the id just set by the
                // spinner pick.
                if (!isActuallySettingByCode)
                    airlineId = null;
                if (s.toString ().length () >= 3 && !isActuallySettingByCode)
                {
                    if (isGettingAirlines)
                        buyTicketActivity.cancelRequest ();
                    isGettingAirlines = true;
                    // The callback rebuilds the spinner adapter from the results and sets a fresh
                    // selection listener bound to that result list, so position indexes the same
                    // list the rows came from.
                    buyTicketActivity.getAirlines (s.toString () , airline -> {
                        ArrayAdapter<Object> adapter =
                                new ArrayAdapter<> (buyTicketActivity ,
                                                    R.layout.row_spn_dark ,
                                                    airline.getResult ()
                                                           .toArray ());
                        adapter.setDropDownViewResource (R.layout.row_spn_dropdown_dark);
                        spn_airlines.setAdapter (adapter);
                        spn_airlines.setOnItemSelectedListener ((parent , view , position , id) -> {
                            airlineId = airline.getResult ()
                                               .get (position)
                                               .getId ();
                            final String name = airline.getResult ()
                                                       .get (position)
                                                       .toString ();
                            // The flag goes up before setText because setText fires onTextChanged
                            // again right away; with the flag set, that call skips the lookup and
                            // falls into the else branch, which lowers the flag.
                            isActuallySettingByCode = true;
                            edt_airlines.setText (name);
                            isAirlineSpinnerOpened = false;
                        });
                        // Opens the dropdown from code only when the user has not already opened
                        // it by touch.
                        if (!isAirlineSpinnerOpened)
                            spn_airlines.performClick ();
                        spn_airlines.clearFocus ();
                        // Focus goes back to the text field so the user can keep typing while the
                        // results are shown.
                        edt_airlines.requestFocus ();
                        isGettingAirlines = false;
                    });
                } else
                {
                    spn_airlines.clearFocus ();
                    edt_airlines.requestFocus ();
                    // Reached for text shorter than three characters and for the change caused by
                    // a spinner pick; lowering the flag here means the next keystroke counts as
                    // typing again.
                    isActuallySettingByCode = false;
                }
            }

            @Override
            public void afterTextChanged (Editable s)
            {
            }
        });
        // Registers with the activity so this page takes part in its validation and field
        // collection.
        buyTicketActivity.addOnNextPageListener (this);
    }

    @OnClick (R.id.txt_flight_time)
    public void openTimePicker ()
    {
        // Splits mTime on ":" to seed the picker; mTime must always keep the "HH:mm" form or this
        // parsing fails.
        int       hour       = Integer.parseInt (mTime.split (":")[0]);
        int       minute     = Integer.parseInt (mTime.split (":")[1]);
        // One-element arrays act as mutable holders, since a lambda can only capture effectively
        // final locals; they track the picker's latest value until Done.
        final int[] localHour   = {hour};
        final int[] localMinute = {minute};
        Dialog dialog = new TimePickerDialog (buyTicketActivity)
                .hour (hour)
                .minute (minute)
                .onTimeChangedListener ((oldHour , oldMinute , newHour , newMinute) -> {
                    localHour[0] = newHour;
                    localMinute[0] = newMinute;
                });

        dialog.positiveAction ("Done")
              .positiveActionClickListener (view -> {
                  // Only Done commits the time; each part goes through Utils.zerolize before being
                  // joined with ":".
                  mTime = Utils.zerolize (localHour[0]) + ":" + Utils.zerolize (localMinute[0]);
                  txt_flight_time.setText (mTime);
                  dialog.dismiss ();
              });
        dialog.negativeAction ("Cancel")
              .negativeActionClickListener (view -> dialog.dismiss ());
        dialog.show ();
    }

    @OnClick (R.id.txt_flight_date)
    public void openDatePicker ()
    {
        // earliest selectable date is tomorrow
        PersianCalendar initDate = new PersianCalendar (System.currentTimeMillis () + 1L * 24 * 60 * 60 * 1000);
        DatePickerDialog picker = DatePickerDialog.newInstance ((dialog , year , monthOfYear , dayOfMonth) -> {
            PersianDate pDate = new PersianDate ();
            // The picker's month is one lower than the month the date library expects, hence the
            // +1 in every call below.
            pDate.initJalaliDate (year , monthOfYear + 1 , dayOfMonth);
            int[] mServerFormatDate = pDate.toGregorian (year , monthOfYear + 1 , dayOfMonth);
            // toGregorian returns year, month and day at indexes 0, 1 and 2; month and day go
            // through Utils.zerolize before joining with "-".
            mFlightGrgDate = mServerFormatDate[0] + "-" + Utils.zerolize (mServerFormatDate[1]) + "-" + Utils.zerolize (mServerFormatDate[2]);
            // The label shows day name, day, month name and year in the Persian calendar, while
            // mFlightGrgDate keeps the Gregorian form.
            txt_flight_date.setText (pDate.dayName (year , monthOfYear + 1 , dayOfMonth) + " " + dayOfMonth + " " + pDate.monthName (monthOfYear + 1) + " " + year);
            dialog.dismiss ();
        } , initDate.getPersianYear () , initDate.getPersianMonth () , initDate.getPersianDay ());
        picker.setMinDate (initDate);
        picker.show (buyTicketActivity.getFragmentManager () , "PersianDatepickerdialog");
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, focusing it and showing an
     * error snackbar; the description is never checked.
     */
    @Override
    public boolean isAllFieldsValid ()
    {
        if (edt_flight_number.getText ()
                             .toString ()
                             .isEmpty ())
        {
            edt_flight_number.requestFocus ();
            Utils.snackError (scrollView , "Fill Flight Number");
            return false;
        } else if (airlineId == null || edt_airlines.getText ()
                                                    .toString ()
                                                    .isEmpty ())
        {
            edt_airlines.requestFocus ();
            Utils.snackError (scrollView , "Select an Airline");
            return false;
        } else if (txt_flight_date.getText ()
                                  .toString ()
                                  .isEmpty ())
        {
            txt_flight_date.requestFocus ();
            Utils.snackError (scrollView , "Fill Flight Date");
            return false;
        } else if (txt_flight_time.getText ()
                                  .toString ()
                                  .isEmpty ())
        {
            txt_flight_time.requestFocus ();
            Utils.snackError (scrollView , "Fill Flight Time");
            return false;
        } else if (edt_address_fa.getText ()
                                 .toString ()
                                 .isEmpty ())
        {
            edt_address_fa.requestFocus ();
            Utils.snackError (scrollView , "Fill Address");
            return false;
        } else return true;
    }

    /**
     * Casts object to ReqTransferPreBook and fills its flight details in place; position is not
     * used, and a different object type throws ClassCastException.
     */
    @Override
    public Object getFields (int position , Object object)
    {
        ReqTransferPreBook reqTransferPreBook = (ReqTransferPreBook) object;
        reqTransferPreBook.setFlightDetails (airlineId,
                                             edt_flight_number.getText ()
                                                              .toString (),
                                             mFlightGrgDate,
                                             txt_flight_time.getText ()
                                                            .toString () + ":00" ,
                                             edt_address_fa.getText ()
                                                           .toString () ,
                                             edt_description.getText()
                                                            .toString() );
        return reqTransferPreBook;
    }
}
