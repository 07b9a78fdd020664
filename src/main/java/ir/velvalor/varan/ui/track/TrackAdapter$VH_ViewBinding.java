/*
 * Wires the four text views of one tracking row into a TrackAdapter.VH holder and releases them
 * again. The constructor looks up each view by id under the row's root and requires it to exist as
 * a TextView. unbind nulls the same four fields and may run only once.
 */
package ir.velvalor.varan.ui.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TrackAdapter$VH_ViewBinding implements Unbinder {
    private TrackAdapter.VH target;

    @UiThread
    public TrackAdapter$VH_ViewBinding(TrackAdapter.VH target, View source) {
        this.target = target;

        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_national_id = Utils.findRequiredViewAsType(source, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
        target.txt_e_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_e_ticket_no, "field 'txt_e_ticket_no'", TextView.class);
        target.txt_reference_id = Utils.findRequiredViewAsType(source, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackAdapter.VH target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_name = null;
        target.txt_national_id = null;
        target.txt_e_ticket_no = null;
        target.txt_reference_id = null;
    }
}
