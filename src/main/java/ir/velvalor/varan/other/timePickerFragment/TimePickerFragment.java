/*
 * Shows a 24-hour time dialog preset to the current time. When the user confirms, onTimeSet
 * formats the choice as zero-padded "HH:mm", writes it into a TextView of the hosting activity and
 * passes it to the attached callback. OnAttachView must be called before the user confirms a time,
 * because onTimeSet calls mView directly.
 */
package ir.velvalor.varan.other.timePickerFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.TimePicker;

import ir.velvalor.varan.R;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener , IViewToTimePickerFragment {
    private ITimePickerFragmentToView mView = null;
    private String hours;
    private String minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The final true selects 24-hour mode, and passing this fragment as the listener makes
        // onTimeSet run when a time is confirmed.
        TimePickerDialog timePickerDialog =new TimePickerDialog(getActivity(),
                this, hour, minute, true);
        TextView temp_time_hour_textview = new TextView(getActivity());
        temp_time_hour_textview.setText("انتخاب زمان");
        temp_time_hour_textview.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        temp_time_hour_textview.setPadding(5, 3, 5, 3);
        temp_time_hour_textview.setGravity(Gravity.CENTER_HORIZONTAL);
        timePickerDialog.setCustomTitle(temp_time_hour_textview);
        // Replaces the button labels. The dialog stays the click listener, so the positive button
        // still reports the picked time to onTimeSet.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,"تایید",timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"بیخیال",timePickerDialog);
        return timePickerDialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourofDay, int minute) {
        hours = String.valueOf(hourofDay);
        this.minute = String.valueOf(minute);
        // Pads single digits so the result is always two characters, e.g. hour 9 and minute 5
        // become "09" and "05", giving "09:05".
        if(hours.length()==1){
            hours = "0"+hours;
        }
        if(this.minute.length()==1){
            this.minute = "0"+this.minute;
        }
        // The view is looked up in the hosting activity on each call, so that activity must
        // contain R.id.txt_hour_come_ when a time is set.
        TextView txt_hour_come = getActivity().findViewById(R.id.txt_hour_come_);
        String time = hours +":"+this.minute;
        txt_hour_come.setText(time);
        mView.getSelectedTime(time);
    }

    @Override
    public void OnAttachView(ITimePickerFragmentToView iTiPickerFragmentToView) {
        mView = iTiPickerFragmentToView;
    }
}
