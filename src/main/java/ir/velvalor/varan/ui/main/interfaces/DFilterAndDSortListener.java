/*
 * Opens a sort popup anchored at a view, or the filter sheet.
 */
package ir.velvalor.varan.ui.main.interfaces;

import android.view.View;

public interface DFilterAndDSortListener {
     void openSortPopUp(View view);

    void openFilterSheet();
}
