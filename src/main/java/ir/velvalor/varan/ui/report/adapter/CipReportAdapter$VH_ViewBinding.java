/*
 * Connects a CipReportAdapter.VH to the views of its row layout and later disconnects them. The
 * constructor looks up each view id under the given row view and stores the typed view in the
 * matching holder field, and unbind clears the same fields and can run only once per binding.
 */
package ir.velvalor.varan.ui.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class CipReportAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind relies on that null check to detect a
     * second call.
     */
    private CipReportAdapter.VH target;

    @UiThread
    public CipReportAdapter$VH_ViewBinding(CipReportAdapter.VH target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent from the row or the
        // view has another type, so the layout must contain all ten views.
        target.txtFullName = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'txtFullName'", TextView.class);
        target.txtFactorName = Utils.findRequiredViewAsType(source, R.id.rv_item_factor_name, "field 'txtFactorName'", TextView.class);
        target.txtReserveName = Utils.findRequiredViewAsType(source, R.id.rv_item_reserve_number, "field 'txtReserveName'", TextView.class);
        target.txtCipName = Utils.findRequiredViewAsType(source, R.id.rv_item_cip_name, "field 'txtCipName'", TextView.class);
        target.txtFlightNumber = Utils.findRequiredViewAsType(source, R.id.rv_item_flight_number, "field 'txtFlightNumber'", TextView.class);
        target.txtBuyDate = Utils.findRequiredViewAsType(source, R.id.rv_item_buy_date, "field 'txtBuyDate'", TextView.class);
        target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.rv_item_bye_type, "field 'txtBuyType'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.rv_item_price, "field 'txtPrice'", TextView.class);
        target.btnCipPrinting = Utils.findRequiredViewAsType(source, R.id.btn_cip_printing, "field 'btnCipPrinting'", Button.class);
        target.btnCipRef = Utils.findRequiredViewAsType(source, R.id.btn_cip_refund, "field 'btnCipRef'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be nulled before the holder's views are
        // cleared.
        CipReportAdapter.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtFullName = null;
        target.txtFactorName = null;
        target.txtReserveName = null;
        target.txtCipName = null;
        target.txtFlightNumber = null;
        target.txtBuyDate = null;
        target.txtBuyType = null;
        target.txtPrice = null;
        target.btnCipPrinting = null;
        target.btnCipRef = null;
}
}
