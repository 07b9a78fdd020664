/*
 * Collects contact details (country dial code, mobile, email) and, for flights, baggage choices,
 * then hands them to the hosting BuyTicketActivity to continue a purchase. The "TYPE" argument
 * read in onAttach picks which activity method recordInformation calls, while "BAGGAGE_TYPE" read
 * in setUpView decides which baggage spinners appear. The selected country code is the only state
 * saved across recreation: onSaveInstanceState wraps it with Parceler, and reloadLastState
 * restores it before setUpView, which otherwise falls back to the activity's code. A new code is
 * picked through openCodeDialog, whose dialog calls back onSelect on this fragment.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.response.Pax;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

import org.parceler.Parcels;

public class FragmentSendTicketInformation extends Fragment implements OnCountrySelectListener.FromListToMainView{

    //final fields
    private static final String THIS_COUNTRY_CODE = "THIS_COUNTRY_CODE";

    //butterknife
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.lay_code)
    LinearLayout lay_code;

    @BindView(R.id.img_country_code)
    ImageView img_country_code;

    @BindView(R.id.txt_country)
    TextView txt_country;

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.edt_email)
    EditText edt_email;

    @BindView(R.id.lay_baggage)
    LinearLayout lay_baggage;

    @BindView(R.id.spn_baggage)
    Spinner spn_baggage;

    @BindView(R.id.lay_baggage_in_out)
    LinearLayout lay_baggage_in_out;

    @BindView(R.id.spn_baggage_inbound)
    Spinner spn_baggage_inbound;

    @BindView(R.id.spn_baggage_outbound)
    Spinner spn_baggage_outbound;

    //fields
    private BuyTicketActivity buyTicketActivity ;
    /**
     * Stays -1 until setUpView reads the baggage type; 3 and 4 select a spinner layout, and any
     * other value shows none.
     */
    private int mPaxType  = -1;
    /**
     * Purchase kind from "TYPE": 2 or 3 leads to hotel pre-booking, 4 to transfer pre-booking, and
     * anything else to the flight bank-data path.
     */
    private int mKeyType = -1;
    /**
     * Country whose dial code and flag are shown; it is the value written by onSaveInstanceState.
     */
    private CountryCode thisCountryCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BuyTicketActivity, and every later call to the
        // activity goes through this reference.
        buyTicketActivity = ((BuyTicketActivity)getActivity());
        mKeyType = getArguments().getInt("TYPE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_ticket_information,container,false);
        ButterKnife.bind(this,view);

        // Restoring must run first so that setUpView sees the saved code and keeps it instead of
        // taking the activity's.
        reloadLastState(savedInstanceState);
        setUpView();

        return view;
    }

    private void reloadLastState(Bundle savedInstanceState) {

        if(savedInstanceState == null)
            return;

        thisCountryCode = Parcels.unwrap(savedInstanceState.getParcelable(THIS_COUNTRY_CODE));
    }

    private void setUpView() {

        mPaxType = getArguments().getInt("BAGGAGE_TYPE");

        txt_country.setTypeface(Typeface.DEFAULT);
        edt_mobile.setTypeface(Typeface.DEFAULT);

        //if no saved country code, use the activity's one
        if(thisCountryCode == null) {
            thisCountryCode = buyTicketActivity.getCountryCode();
        }

        // The flag URL is formed by putting the lower-cased abbreviation in place of the template
        // placeholder, so an abbreviation "DE" becomes "de"; onSelect builds it the same way.
        Glide.with(buyTicketActivity).load("https://cdn.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>",thisCountryCode.getAbb().toLowerCase())).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        // The stored code already carries "+" ("+98"); a code picked in the dialog does not, and
        // gets it here as in onSelect.
        String code = thisCountryCode.getCode();
        txt_country.setText(code.startsWith("+") ? code : "+" + code);

        //number
        edt_mobile.setText(buyTicketActivity.getUserMobile());
        edt_email.setText(buyTicketActivity.getUserEmail());

        //baggage: 3 = one way, 4 = both ways
        switch (mPaxType){
            case 3:
                lay_baggage.setVisibility(View.VISIBLE);
                // ArrayAdapter shows each Pax by its toString() in the row layout, while the
                // spinner keeps the Pax object itself as the item.
                ArrayAdapter<Pax> spnAdapter1 = new ArrayAdapter<>(buyTicketActivity , R.layout.row_spn_dark ,buyTicketActivity.getBagOut());
                spnAdapter1.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                spn_baggage.setAdapter(spnAdapter1);
                break;
            case 4:
                lay_baggage_in_out.setVisibility(View.VISIBLE);

                // Outbound uses getBagOut and inbound uses getBagIn; the one-way case also draws
                // from the outbound list.
                ArrayAdapter<Pax> spnAdapterOut = new ArrayAdapter<>(buyTicketActivity , R.layout.row_spn_dark ,buyTicketActivity.getBagOut());
                spnAdapterOut.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                spn_baggage_outbound.setAdapter(spnAdapterOut);

                ArrayAdapter<Pax> spnAdapterIn = new ArrayAdapter<>(buyTicketActivity , R.layout.row_spn_dark ,buyTicketActivity.getBagIn());
                spnAdapterIn.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                spn_baggage_inbound.setAdapter(spnAdapterIn);
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Parcels.wrap turns the CountryCode model into a Parcelable so it can go into the Bundle.
        outState.putParcelable(THIS_COUNTRY_CODE, Parcels.wrap(thisCountryCode));

    }

    @OnClick(R.id.btn_record_information)
    public void recordInformation(){
        Utils.hideKeyboard(buyTicketActivity);

        String mobile = edt_mobile.getText().toString();
        String email = edt_email.getText().toString();

        // Input under 10 characters is rejected; otherwise one leading 0 is dropped, so
        // "09121234567" becomes "9121234567" before the dial code is prefixed.
        if(mobile.length() < 10){
            edt_mobile.requestFocus();
            Utils.snackError(scrollView,"fill mobile number");
            return;
        }else if(mobile.startsWith("0"))
            mobile = mobile.substring(1,mobile.length());

        // Checks stop at the first failing field, focusing it and showing a snackbar on the scroll
        // view.
        if( !Utils.isValidEmail(email)){
            edt_email.requestFocus();
            Utils.snackError(scrollView,"fill a valid email address");
            return;
        }

        if(mKeyType == 2 || mKeyType == 3){
            // The hotel path joins code and number into one string, e.g. "+98" and "9121234567"
            // give "+989121234567", while the transfer path passes them separately.
            buyTicketActivity.hotelPreBook(email , txt_country.getText().toString() + mobile);
        }else if(mKeyType == 4){
            buyTicketActivity.transferPreBook(email , txt_country.getText().toString() , mobile);
        }else{
            // Both ids stay 0 when no choice applies: inbound on a one-way trip, or both for a
            // baggage type other than 3 or 4.
            int selectedOutPaxId = 0;
            int selectedInPaxId = 0;

            //flight bag
            if(mPaxType == 3){
                // getSelectedItem returns the Pax held by the adapter; only its id reaches the
                // activity.
                Pax selectedOutPax = (Pax) spn_baggage.getSelectedItem();
                selectedOutPaxId = selectedOutPax.getId();
            }else if(mPaxType == 4){
                Pax selectedOutPax = (Pax) spn_baggage_outbound.getSelectedItem();
                Pax selectedInPax = (Pax) spn_baggage_inbound.getSelectedItem();

                selectedOutPaxId = selectedOutPax.getId();
                selectedInPaxId = selectedInPax.getId();

            }

            buyTicketActivity.getBankData(email , txt_country.getText().toString() + mobile , selectedOutPaxId ,selectedInPaxId);
        }

    }

    @OnClick(R.id.lay_code)
    public void openCodeDialog(){
        // Passing this fragment as the listener makes the activity's dialog report the chosen
        // country back through onSelect.
        buyTicketActivity.openCountryCodeDialog(this);
    }

    @Override
    public void onSelect(CountryCode countryCode, DialogFragment dialogFragment) {

        Glide.with(buyTicketActivity).load("https://cdn.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", countryCode.getAbb().toLowerCase())).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        // Unlike setUpView, this always prepends "+", giving the same displayed format for a
        // freshly picked code.
        txt_country.setText("+"+countryCode.getCode());

        // Stored so that a later onSaveInstanceState keeps the picked country across recreation.
        thisCountryCode = countryCode;

        // The dialog is dismissed here only after the flag, text and stored code are updated.
        dialogFragment.dismiss();
    }
}
