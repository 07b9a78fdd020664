/*
 * Assigns the activity's three view fields from the layout by id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType
 * throws if a view is missing or has another type.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class IncCreditView_ViewBinding implements Unbinder {
    private IncCreditView target;

    @UiThread
    public IncCreditView_ViewBinding(IncCreditView target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncCreditView_ViewBinding(IncCreditView target, View source) {
        this.target = target;

        target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
        target.inc_amount_btn = Utils.findRequiredViewAsType(source, R.id.inc_amount_btn, "field 'inc_amount_btn'", Button.class);
        target.inner_toolbar_pre_page = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_pre_page, "field 'inner_toolbar_pre_page'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncCreditView target = this.target;
        // unbind works only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity after unbinding.
        target.edit_amount = null;
        target.inc_amount_btn = null;
        target.inner_toolbar_pre_page = null;
    }
}
