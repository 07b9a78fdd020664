/*
 * Connects UpdateActivity's six view fields to views in its layout and routes clicks on the cancel
 * text to cancelDownload. The one-argument constructor searches the activity's whole decor view.
 * The two-argument one searches the given root and requires each view to exist with the expected
 * type. unbind nulls those fields, removes the click listener, and throws if called a second time.
 */
package ir.velvalor.varan.ui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View txtCancelView;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.txt_version_name = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txt_version_name'", TextView.class);
        target.txt_percent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txt_percent'", TextView.class);
        target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", TextView.class);
        target.txt_downloaded = Utils.findRequiredViewAsType(source, R.id.txt_downloaded, "field 'txt_downloaded'", TextView.class);
        // A single lookup serves both the field and the click handler; the description names both
        // for the error message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'cancelDownload'");
        target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        txtCancelView = view;
        // target is final so the anonymous listener can call cancelDownload on it.
        txtCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prg = null;
        target.txt_version_name = null;
        target.txt_percent = null;
        target.txt_size = null;
        target.txt_downloaded = null;
        target.txt_cancel = null;

        // Removing the listener drops the view's reference to the activity through the listener.
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
    }
}
