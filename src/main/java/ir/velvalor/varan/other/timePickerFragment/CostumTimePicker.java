/*
 * Abstract RecyclerView adapter whose getSelectedTime hook ignores the string it receives.
 */
package ir.velvalor.varan.other.timePickerFragment;

import android.support.v7.widget.RecyclerView;

public abstract class CostumTimePicker extends RecyclerView.Adapter {
    void getSelectedTime(String temp_time){

    }
}
