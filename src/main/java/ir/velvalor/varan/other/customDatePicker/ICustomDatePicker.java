/*
 * Lets a host register the view that receives the picked date.
 */
package ir.velvalor.varan.other.customDatePicker;

public interface ICustomDatePicker {

    void attachView(ICustomDatePickerView iCustomDatePickerView);
}
