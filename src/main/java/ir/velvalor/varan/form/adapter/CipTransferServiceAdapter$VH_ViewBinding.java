/*
 * Looks up each view that a transfer-row holder needs in the row's inflated layout, stores it in
 * the matching holder field, and later clears those fields again. The constructor runs when
 * CipTransferServiceAdapter.VH calls ButterKnife.bind in its own constructor. As a result, all
 * twenty-four holder fields already hold their views before the adapter's onBindViewHolder reads
 * any of them. unbind is the reverse step and succeeds only once per binding: it drops the holder
 * reference and then sets each field to null.
 */
package ir.velvalor.varan.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class CipTransferServiceAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. It becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private CipTransferServiceAdapter.VH target;

  /**
   * Annotated for the UI thread because it reads views from the layout. Each lookup finds the id
   * in source and checks the view's type. A missing id or a view of another class stops
   * construction with an exception whose message includes the quoted field description, so the row
   * layout must keep every id listed here.
   */
  @UiThread
  public CipTransferServiceAdapter$VH_ViewBinding(CipTransferServiceAdapter.VH target,
      View source) {
    this.target = target;

    target.cbCipTransferService = Utils.findRequiredViewAsType(source, R.id.cb_cip_service, "field 'cbCipTransferService'", CheckBox.class);
    target.txtCipService = Utils.findRequiredViewAsType(source, R.id.adapter_txt_service, "field 'txtCipService'", TextView.class);
    target.layItemNumber = Utils.findRequiredViewAsType(source, R.id.lay_item_number, "field 'layItemNumber'", LinearLayout.class);
    target.layItem1 = Utils.findRequiredViewAsType(source, R.id.lay_item_1, "field 'layItem1'", LinearLayout.class);
    target.layItem2 = Utils.findRequiredViewAsType(source, R.id.lay_item_2, "field 'layItem2'", LinearLayout.class);
    target.layItem3 = Utils.findRequiredViewAsType(source, R.id.lay_item_3, "field 'layItem3'", LinearLayout.class);
    target.layItem4 = Utils.findRequiredViewAsType(source, R.id.lay_item_4, "field 'layItem4'", LinearLayout.class);
    target.layItem5 = Utils.findRequiredViewAsType(source, R.id.lay_item_5, "field 'layItem5'", LinearLayout.class);
    // This is the Spinner from com.rey.material.widget, not the platform class, so the view with
    // this id in the layout must be of that class for the typed lookup to succeed.
    target.mNumberSpinner = Utils.findRequiredViewAsType(source, R.id.spn_item_number, "field 'mNumberSpinner'", Spinner.class);
    target.txtTime1 = Utils.findRequiredViewAsType(source, R.id.txt_time_1, "field 'txtTime1'", TextView.class);
    target.txtTime2 = Utils.findRequiredViewAsType(source, R.id.txt_time_2, "field 'txtTime2'", TextView.class);
    target.txtTime3 = Utils.findRequiredViewAsType(source, R.id.txt_time_3, "field 'txtTime3'", TextView.class);
    target.txtTime4 = Utils.findRequiredViewAsType(source, R.id.txt_time_4, "field 'txtTime4'", TextView.class);
    target.txtTime5 = Utils.findRequiredViewAsType(source, R.id.txt_time_5, "field 'txtTime5'", TextView.class);
    target.editAddress1 = Utils.findRequiredViewAsType(source, R.id.edit_address_1, "field 'editAddress1'", EditText.class);
    target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.edit_address_2, "field 'editAddress2'", EditText.class);
    target.editAddress3 = Utils.findRequiredViewAsType(source, R.id.edit_address_3, "field 'editAddress3'", EditText.class);
    target.editAddress4 = Utils.findRequiredViewAsType(source, R.id.edit_address_4, "field 'editAddress4'", EditText.class);
    target.editAddress5 = Utils.findRequiredViewAsType(source, R.id.edit_address_5, "field 'editAddress5'", EditText.class);
    target.editPhone1 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_1, "field 'editPhone1'", EditText.class);
    target.editPhone2 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_2, "field 'editPhone2'", EditText.class);
    target.editPhone3 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_3, "field 'editPhone3'", EditText.class);
    target.editPhone4 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_4, "field 'editPhone4'", EditText.class);
    target.editPhone5 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_5, "field 'editPhone5'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this version so that the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear the field first and still reach the holder afterwards
    // to null its views.
    CipTransferServiceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views are touched, so a repeated call hits the exception
    // above instead of nulling the fields a second time.
    this.target = null;

    target.cbCipTransferService = null;
    target.txtCipService = null;
    target.layItemNumber = null;
    target.layItem1 = null;
    target.layItem2 = null;
    target.layItem3 = null;
    target.layItem4 = null;
    target.layItem5 = null;
    target.mNumberSpinner = null;
    target.txtTime1 = null;
    target.txtTime2 = null;
    target.txtTime3 = null;
    target.txtTime4 = null;
    target.txtTime5 = null;
    target.editAddress1 = null;
    target.editAddress2 = null;
    target.editAddress3 = null;
    target.editAddress4 = null;
    target.editAddress5 = null;
    target.editPhone1 = null;
    target.editPhone2 = null;
    target.editPhone3 = null;
    target.editPhone4 = null;
    target.editPhone5 = null;
  }
}
