package ir.velvalor.varan.models.api.response;

import android.os.Parcel;

/**
 * Response of insurance/pre-cancel; same fields as RspDoInsPreCancel.
 */
public class RspFoInsPreCancel extends RspDoInsPreCancel {

    RspFoInsPreCancel(Parcel in) {
        super(in);
    }

    public RspFoInsPreCancel() {
    }
}
