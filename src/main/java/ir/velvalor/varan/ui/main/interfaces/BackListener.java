/*
 * Groups four back-press callbacks, one per screen kind, each returning an untyped result to the
 * caller.
 */
package ir.velvalor.varan.ui.main.interfaces;

public interface BackListener {

    interface OnFlight {
        public Object onBackPressed();
    }
    interface OnDFlight {
        public Object onBackPressed();
    }

    interface OnHotel {
        public Object onBackPressed();
    }

    interface OnTransfer {
        public Object onBackPressed();
    }
}
