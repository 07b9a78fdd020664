/*
 * Callback that receives the zero-padded "HH:mm" time TimePickerFragment builds when a time is
 * confirmed.
 */
package ir.velvalor.varan.other.timePickerFragment;

public interface ITimePickerFragmentToView {

    void getSelectedTime(String time);
}
