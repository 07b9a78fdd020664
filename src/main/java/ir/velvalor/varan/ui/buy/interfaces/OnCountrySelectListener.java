package ir.velvalor.varan.ui.buy.interfaces;

import android.app.DialogFragment;

import ir.velvalor.varan.models.CountryCode;

/**
 * Country-code picking: the adapter tells the dialog, the dialog tells the screen that opened it.
 */
public interface OnCountrySelectListener {

    interface FromListToMainView {
        void onSelect(CountryCode countryCode, DialogFragment dialog);
    }

    interface FromAdapterToList {
        void onSelect(CountryCode countryCode);
    }
}
