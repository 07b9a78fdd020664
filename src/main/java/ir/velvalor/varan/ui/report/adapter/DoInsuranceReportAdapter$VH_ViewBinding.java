/*
 * Connects a DoInsuranceReportAdapter.VH to the eight views of its insurance row layout and
 * releases them again. The constructor resolves each id under the row view into the holder field
 * of the same role, and unbind nulls those fields and the stored holder.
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

public class DoInsuranceReportAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs, and a null here means the bindings were already cleared.
     */
    private DoInsuranceReportAdapter.VH target;

    @UiThread
    public DoInsuranceReportAdapter$VH_ViewBinding(DoInsuranceReportAdapter.VH target, View source) {
        this.target = target;
        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name in its message.
        target.txtNameFamily = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'txtNameFamily'", TextView.class);
        target.txtInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.rv_item_insurance_number, "field 'txtInsuranceNumber'", TextView.class);
        target.txtBuyDate = Utils.findRequiredViewAsType(source, R.id.rv_item_buy_date, "field 'txtBuyDate'", TextView.class);
        target.txtBuyer = Utils.findRequiredViewAsType(source, R.id.rv_item_buyer, "field 'txtBuyer'", TextView.class);
        target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.rv_item_buy_type, "field 'txtBuyType'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.rv_item_price, "field 'txtPrice'", TextView.class);
        target.btnInsPrinting = Utils.findRequiredViewAsType(source, R.id.btn_insurance_printing, "field 'btnInsPrinting'", Button.class);
        // Both buttons are looked up as Button, so the layout must declare them as Button or a
        // subclass.
        target.btnInsRef = Utils.findRequiredViewAsType(source, R.id.btn_insurance_refund, "field 'btnInsRef'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoInsuranceReportAdapter.VH target = this.target;
        // A second unbind call fails here rather than silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtNameFamily = null;
        target.txtInsuranceNumber = null;
        target.txtBuyDate = null;
        target.txtBuyer = null;
        target.txtBuyType = null;
        target.txtPrice = null;
        target.btnInsPrinting = null;
        target.btnInsRef = null;
}
}
