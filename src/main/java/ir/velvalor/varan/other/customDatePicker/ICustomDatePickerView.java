/*
 * Callback that receives the chosen date as a "year-month-day" string.
 */
package ir.velvalor.varan.other.customDatePicker;

public interface ICustomDatePickerView {

    void getSelectedDate(String date);
}
