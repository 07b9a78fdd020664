/*
 * Looks up the views of a FragmentForm by id and stores them in the target's fields: title and
 * name inputs, nationality and citizenship rows, national code, passport number, Persian-calendar
 * and Gregorian birth-date inputs, passport expiry inputs and baggage spinners. The nationality
 * and citizenship rows are the only clickable views bound here, and both call the same
 * chooseCountry method with the clicked view. Those two views are kept in fields so unbind can
 * remove their listeners. unbind must be called at most once after construction: it nulls every
 * bound field on the target and throws when the bindings are already cleared.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;

public class FragmentForm_ViewBinding implements Unbinder
{
    /**
     * The form whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private FragmentForm target;

    /**
     * Held only so unbind can detach the click listener on the nationality row.
     */
    private View layNationalityView;
    /**
     * Held only so unbind can detach the click listener on the citizenship row.
     */
    private View layCitizenshipView;

    @UiThread
    public FragmentForm_ViewBinding (final FragmentForm target , View source)
    {
        this.target = target;

        View view;
        // Each required lookup fails when the layout lacks the id or the view has a different
        // class, so layout ids and field types must match.
        target.lay_root = Utils.findRequiredViewAsType (source , R.id.lay_root , "field 'lay_root'" , LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType (source , R.id.scrollView , "field 'scrollView'" , NestedScrollView.class);
        target.txt_person_details = Utils.findRequiredViewAsType (source , R.id.txt_person_details , "field 'txt_person_details'" , TextView.class);
        target.spn_title = Utils.findRequiredViewAsType (source , R.id.spn_title , "field 'spn_title'" , Spinner.class);
        target.edt_first_name_en = Utils.findRequiredViewAsType (source , R.id.edt_first_name_en , "field 'edt_first_name_en'" , EditText.class);
        target.edt_last_name_en = Utils.findRequiredViewAsType (source , R.id.edt_last_name_en , "field 'edt_last_name_en'" , EditText.class);
        // The row is found as a plain View because it is used twice: cast into the field and given
        // the click listener.
        view = Utils.findRequiredView (source , R.id.lay_nationality , "field 'lay_nationality' and method 'chooseCountry'");
        target.lay_nationality = Utils.castView (view , R.id.lay_nationality , "field 'lay_nationality'" , LinearLayout.class);
        layNationalityView = view;
        // Debouncing drops clicks that follow too soon after an accepted one, so a quick double
        // tap calls chooseCountry once.
        view.setOnClickListener (new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                // The clicked view is passed on, which lets the single chooseCountry method tell
                // this row from the citizenship row.
                target.chooseCountry (p0);
            }
        });
        target.img_nationality = Utils.findRequiredViewAsType (source , R.id.img_nationality , "field 'img_nationality'" , ImageView.class);
        target.txt_nationality = Utils.findRequiredViewAsType (source , R.id.txt_nationality , "field 'txt_nationality'" , TextView.class);
        // The citizenship row is wired exactly like the nationality row and calls the same method.
        view = Utils.findRequiredView (source , R.id.lay_citizenship , "field 'lay_citizenship' and method 'chooseCountry'");
        target.lay_citizenship = Utils.castView (view , R.id.lay_citizenship , "field 'lay_citizenship'" , LinearLayout.class);
        layCitizenshipView = view;
        view.setOnClickListener (new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                // p0 is the citizenship row here, the only difference from the nationality
                // handler.
                target.chooseCountry (p0);
            }
        });
        target.img_citizenship = Utils.findRequiredViewAsType (source , R.id.img_citizenship , "field 'img_citizenship'" , ImageView.class);
        target.txt_citizenship = Utils.findRequiredViewAsType (source , R.id.txt_citizenship , "field 'txt_citizenship'" , TextView.class);
        target.edt_national_code = Utils.findRequiredViewAsType (source , R.id.edt_national_code , "field 'edt_national_code'" , EditText.class);
        target.edt_passport_no = Utils.findRequiredViewAsType (source , R.id.edt_passport_no , "field 'edt_passport_no'" , EditText.class);
        // Birth date has two parallel input groups, one under lay_solar_bd and one under
        // lay_gregorian_bd, each with a year text field and month and day spinners.
        target.lay_solar_bd = Utils.findRequiredViewAsType (source , R.id.lay_solar_bd , "field 'lay_solar_bd'" , LinearLayout.class);
        target.edt_year_solar = Utils.findRequiredViewAsType (source , R.id.edt_year_solar , "field 'edt_year_solar'" , EditText.class);
        target.spn_month_solar = Utils.findRequiredViewAsType (source , R.id.spn_month_solar , "field 'spn_month_solar'" , Spinner.class);
        target.spn_day_solar = Utils.findRequiredViewAsType (source , R.id.spn_day_solar , "field 'spn_day_solar'" , Spinner.class);
        target.lay_gregorian_bd = Utils.findRequiredViewAsType (source , R.id.lay_gregorian_bd , "field 'lay_gregorian_bd'" , LinearLayout.class);
        target.edt_year = Utils.findRequiredViewAsType (source , R.id.edt_year , "field 'edt_year'" , EditText.class);
        target.spn_month = Utils.findRequiredViewAsType (source , R.id.spn_month , "field 'spn_month'" , Spinner.class);
        target.spn_day = Utils.findRequiredViewAsType (source , R.id.spn_day , "field 'spn_day'" , Spinner.class);
        // Passport expiry follows the same shape: a year text field with month and day spinners.
        target.edt_year_passport_exp = Utils.findRequiredViewAsType (source , R.id.edt_year_passport_exp , "field 'edt_year_passport_exp'" , EditText.class);
        target.spn_month_passport_exp = Utils.findRequiredViewAsType (source , R.id.spn_month_passport_exp , "field 'spn_month_passport_exp'" , Spinner.class);
        target.spn_day_passport_exp = Utils.findRequiredViewAsType (source , R.id.spn_day_passport_exp , "field 'spn_day_passport_exp'" , Spinner.class);
        // Separate first and last name fields exist for the _en and _fa ids.
        target.edt_first_name_fa = Utils.findRequiredViewAsType (source , R.id.edt_first_name_fa , "field 'edt_first_name_fa'" , EditText.class);
        target.edt_last_name_fa = Utils.findRequiredViewAsType (source , R.id.edt_last_name_fa , "field 'edt_last_name_fa'" , EditText.class);
        // Baggage has a single spinner under lay_baggage and a pair of inbound and outbound
        // spinners under lay_baggage_in_out.
        target.lay_baggage = Utils.findRequiredViewAsType (source , R.id.lay_baggage , "field 'lay_baggage'" , LinearLayout.class);
        target.spn_baggage = Utils.findRequiredViewAsType (source , R.id.spn_baggage , "field 'spn_baggage'" , Spinner.class);
        target.lay_baggage_in_out = Utils.findRequiredViewAsType (source , R.id.lay_baggage_in_out , "field 'lay_baggage_in_out'" , LinearLayout.class);
        target.spn_baggage_inbound = Utils.findRequiredViewAsType (source , R.id.spn_baggage_inbound , "field 'spn_baggage_inbound'" , Spinner.class);
        target.spn_baggage_outbound = Utils.findRequiredViewAsType (source , R.id.spn_baggage_outbound , "field 'spn_baggage_outbound'" , Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        FragmentForm target = this.target;
        // Throws when unbind is called a second time, since target was set to null by the first
        // call.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");
        this.target = null;


        // Every field set in the constructor is cleared, so the form keeps no views after
        // unbinding.
        target.lay_root = null;
        target.scrollView = null;
        target.txt_person_details = null;
        target.spn_title = null;
        target.edt_first_name_en = null;
        target.edt_last_name_en = null;
        target.lay_nationality = null;
        target.img_nationality = null;
        target.txt_nationality = null;
        target.lay_citizenship = null;
        target.img_citizenship = null;
        target.txt_citizenship = null;
        target.edt_national_code = null;
        target.edt_passport_no = null;
        target.lay_solar_bd = null;
        target.edt_year_solar = null;
        target.spn_month_solar = null;
        target.spn_day_solar = null;
        target.lay_gregorian_bd = null;
        target.edt_year = null;
        target.spn_month = null;
        target.spn_day = null;
        target.edt_year_passport_exp = null;
        target.spn_month_passport_exp = null;
        target.spn_day_passport_exp = null;
        target.edt_first_name_fa = null;
        target.edt_last_name_fa = null;
        target.lay_baggage = null;
        target.spn_baggage = null;
        target.lay_baggage_in_out = null;
        target.spn_baggage_inbound = null;
        target.spn_baggage_outbound = null;

        // Removing the listeners stops the rows from holding click callbacks into the form after
        // unbinding.
        layNationalityView.setOnClickListener (null);
        layNationalityView = null;
        layCitizenshipView.setOnClickListener (null);
        layCitizenshipView = null;
    }
}
