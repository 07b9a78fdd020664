/*
 * Callback reporting an airline row's position and its new checked state.
 */
package ir.velvalor.varan.ui.main.filter;

public interface OnAirlineCheckListener {
    void checkAirline(int position, boolean isChecked);
}
