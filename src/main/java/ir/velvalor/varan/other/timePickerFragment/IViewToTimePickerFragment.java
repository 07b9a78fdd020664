/*
 * Lets a view hand TimePickerFragment the callback that later receives the chosen time.
 */
package ir.velvalor.varan.other.timePickerFragment;

public interface IViewToTimePickerFragment {
    void OnAttachView(ITimePickerFragmentToView iTiPickerFragmentToView);
}
