/*
 * Shows one flight ticket from the report list, for either a domestic or a foreign booking, chosen
 * by the IS_DOMESTIC argument read in onAttach. onCreateView binds the layout, bolds most text,
 * and fills the passenger and price rows from the item. It then asks the host ReportActivity for
 * more data: flight detail for a foreign ticket, fare rules for a domestic one. The replies come
 * back through the ITicketView callbacks, which fill and reveal more sections, each collapsed
 * through collapseAll 200 ms later. An expired token goes through onTokenExpired and
 * onTokenReceived, which repeats the flight detail request.
 */
package ir.velvalor.varan.ui.report;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspDFlightRule;
import ir.velvalor.varan.models.api.response.RspFDetailItem;
import ir.velvalor.varan.models.api.response.RspFDetailTemp;
import ir.velvalor.varan.models.api.response.RspFlightDReport;
import ir.velvalor.varan.models.api.response.RspFlightDetailItem;
import ir.velvalor.varan.models.api.response.RspFlightReport;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

public class FragmentTicket extends Fragment implements ITicketView {

    /**
     * Set once in onAttach. It decides which of item and dItem is filled; the other one stays null
     * for the life of the fragment.
     */
    private boolean isDomestic;
    /**
     * Foreign ticket; only assigned when isDomestic is false.
     */
    private RspFlightReport.Item item;
    /**
     * Domestic ticket; only assigned when isDomestic is true.
     */
    private RspFlightDReport.Item dItem;
    /**
     * Host activity. Every network request and collapseAll call goes through it, so the fragment
     * must be hosted by a ReportActivity.
     */
    private ReportActivity reportActivity;
    /**
     * Passenger rows below are filled by both setUp methods; the domestic path hides the birth
     * date and passport expiry rows.
     */
    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_birth_date)
    TextView txt_birth_date;
    @BindView(R.id.txt_date_of_issuance)
    TextView txt_date_of_issuance;
    @BindView(R.id.txt_national_id_passport_number)
    TextView txt_national_id_passport_number;
    @BindView(R.id.txt_passport_expire)
    TextView txt_passport_expire;
    @BindView(R.id.txt_ticket_no)
    TextView txt_ticket_no;
    @BindView(R.id.txt_pnr)
    TextView txt_pnr;

    /**
     * Domestic flight section. setUpDItemView makes its parent visible, and onFlightDetailReceived
     * hides it again.
     */
    @BindView(R.id.lay_2_dom)
    LinearLayout lay_2_dom;
    @BindView(R.id.img_airline)
    ImageView img_airline;
    @BindView(R.id.txt_flight_no)
    TextView txt_flight_no;
    @BindView(R.id.txt_path)
    TextView txt_path;
    @BindView(R.id.txt_departure_date_and_time)
    TextView txt_departure_date_and_time;
    @BindView(R.id.txt_flight_class)
    TextView txt_flight_class;

    /**
     * Foreign flight section with an outbound row and a return row. Its parent is only made
     * visible once a flight detail reply is parsed.
     */
    @BindView(R.id.lay_2)
    LinearLayout lay_2;
    @BindView(R.id.img_carrier)
    ImageView img_carrier;
    @BindView(R.id.txt_flight_info)
    TextView txt_flight_info;
    @BindView(R.id.txt_origin)
    TextView txt_origin;
    @BindView(R.id.txt_destination)
    TextView txt_destination;
    @BindView(R.id.txt_duration)
    TextView txt_duration;
    @BindView(R.id.txt_baggage)
    TextView txt_baggage;
    @BindView(R.id.txt_come_back)
    TextView txt_come_back;
    @BindView(R.id.img_carrier_ret)
    ImageView img_carrier_ret;
    @BindView(R.id.txt_flight_info_ret)
    TextView txt_flight_info_ret;
    @BindView(R.id.txt_origin_ret)
    TextView txt_origin_ret;
    @BindView(R.id.txt_destination_ret)
    TextView txt_destination_ret;
    @BindView(R.id.txt_duration_ret)
    TextView txt_duration_ret;
    @BindView(R.id.txt_baggage_ret)
    TextView txt_baggage_ret;

    /**
     * Price section, collapsed 200 ms after the view is created.
     */
    @BindView(R.id.lay_3)
    LinearLayout lay_3;
    @BindView(R.id.txt_fare)
    TextView txt_fare;
    @BindView(R.id.txt_tax)
    TextView txt_tax;
    @BindView(R.id.txt_total)
    TextView txt_total;

    /**
     * Fare rules section. For foreign tickets its parent is hidden; for domestic ones it is shown
     * only after a successful rules reply.
     */
    @BindView(R.id.lay_4)
    LinearLayout lay_4;
    @BindView(R.id.txt_cancellation_rules)
    TextView txt_cancellation_rules;

    /**
     * overrideFonts does not descend into this container, so its text keeps the layout's typeface.
     * Hidden for foreign tickets.
     */
    @BindView(R.id.lay_5)
    LinearLayout lay_5;

    /**
     * Precondition: the arguments bundle exists and holds IS_DOMESTIC plus a Parceler-wrapped
     * ITEM. The same ITEM key is unwrapped as either item type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        reportActivity = ((ReportActivity) getActivity());
        // Bundle.getBoolean returns false for a missing key, so an absent flag is treated as a
        // foreign ticket.
        isDomestic = getArguments().getBoolean("IS_DOMESTIC");
        if (isDomestic) {
            dItem = Parcels.unwrap(getArguments().getParcelable("ITEM"));
        } else {
            item = Parcels.unwrap(getArguments().getParcelable("ITEM"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ticket, container, false);
        // Binding must come before overrideFonts and the setUp calls, because both read the bound
        // fields.
        ButterKnife.bind(this, view);
        // Fonts are set before any text, so views that are later shown or filled keep the bold
        // typeface.
        overrideFonts(view);

        if (isDomestic) {
            setUpDItemView();
        } else {
            setUpItemView();
        }

        // The Handler is created on the main thread, so collapseAll runs there after onCreateView
        // has returned the view.
        new Handler().postDelayed(() -> reportActivity.collapseAll(lay_3), 200L);
        return view;
    }

    /**
     * Walks the view tree depth-first and bolds every TextView except txt_cancellation_rules.
     * Subclasses such as Button count as TextView. The lay_5 subtree is skipped entirely.
     */
    private void overrideFonts(final View v) {
        // Any exception during the walk is caught and discarded; views visited before it stay
        // bolded.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                if (vg.getId() == R.id.lay_5)
                    return;

                for (int i = 0; i < vg.getChildCount(); i++)
                    overrideFonts(vg.getChildAt(i));
            } else if (v instanceof TextView) {
                if (v.getId() != R.id.txt_cancellation_rules)
                    ((TextView) v).setTypeface(Typeface.DEFAULT_BOLD);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the foreign layout. The flight rows are filled later by onFlightDetailReceived, and
     * the fare rules section is hidden.
     */
    private void setUpItemView() {
        txt_name.setText(item.getName());
        txt_birth_date.setText(item.getBirthDate());
        txt_date_of_issuance.setText(item.getIssuanceDate());
        // label next to the id field shows "passport number" for foreign tickets
        TextView txt = (TextView) ((LinearLayout) txt_national_id_passport_number.getParent()).getChildAt(0);
        txt.setText(R.string.passport_no_en);
        txt_national_id_passport_number.setText(item.getPassportNo());
        txt_passport_expire.setText(item.getPassportExpireDate());
        txt_ticket_no.setText(item.getEticketno());
        txt_pnr.setText(item.getReferenceId());

        // Sends the request and returns at once; this method keeps filling prices while the reply
        // is pending.
        reportActivity.getFlightDetail(item, this);

        txt_fare.setText(Utils.withSeparator(item.getTotalAmount()));
        // Tax is the sum of two integer strings, for example totalTax "1200" and totalSoto "300"
        // give "1500" before separators are added. Both must parse as int, or Integer.parseInt
        // throws.
        txt_tax.setText(Utils.withSeparator("" + (Integer.parseInt(item.getTotalTax()) + Integer.parseInt(item.getTotalSoto()))));
        // The total is taken from the price field as it stands, not computed from fare and tax.
        txt_total.setText(Utils.withSeparator(item.getPrice()));

        ((View) lay_4.getParent()).setVisibility(View.GONE);
        lay_5.setVisibility(View.GONE);
    }

    /**
     * Fills the domestic layout. The fare rules section is filled later by onDFlightRulesReceived.
     */
    private void setUpDItemView() {

        // step : 1
        txt_name.setText(dItem.getName());
        ((View) txt_birth_date.getParent()).setVisibility(View.GONE);
        ((View) txt_passport_expire.getParent()).setVisibility(View.GONE);
        txt_date_of_issuance.setText(dItem.getIssuanceDate());
        // The passport number is shown if it is non-blank after trimming, and the national id is
        // shown otherwise. A null passport number is escaped before trim() is called.
        txt_national_id_passport_number.setText(Utils.escapeNull(dItem.getPassportNo(), false).trim()
                .equals("") ? dItem.getNationalId() : Utils.escapeNull(dItem.getPassportNo(), false).trim());

        txt_ticket_no.setText(dItem.getEticketno());
        txt_pnr.setText(dItem.getReferenceId());

        // step : 2
        ((View) lay_2_dom.getParent()).setVisibility(View.VISIBLE);
        ((View) lay_2.getParent()).setVisibility(View.GONE);
        // The airline logo path is built by putting the IATA code into the placeholder of an
        // internal-logo template. DiskCacheStrategy.ALL caches both the source image and the
        // resized image.
        Glide.with(reportActivity)
                .load("https://cdn.example/wp-content/themes/app/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", dItem.getIataCode()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_airline);
        txt_flight_no.setText(dItem.getFlightNo());
        // Reads as origin city, the localized word from R.string.into, then destination city.
        txt_path.setText(dItem.getOriginCity() + " " + getString(R.string.into) + " " + dItem.getDestiCity());
        txt_departure_date_and_time.setText(dItem.getFullDate());
        txt_flight_class.setText(getString(R.string.price_class) + " " + dItem.getPriceClass());
        // This collapse is queued next to the one for lay_3 in onCreateView, so both run about 200
        // ms after setup.
        new Handler().postDelayed(() -> reportActivity.collapseAll(lay_2_dom), 200L);

        // step : 3
        txt_fare.setText(Utils.withSeparator(dItem.getTotalAmount()));
        txt_tax.setText(Utils.withSeparator(dItem.getTotalTax()));
        // Unlike the foreign path, the total is computed here: amount "1000000" plus tax "90000"
        // gives "1090000". Both strings must parse as int.
        String sum = "" + (Integer.parseInt(dItem.getTotalAmount())
                + Integer.parseInt(dItem.getTotalTax()));
        txt_total.setText(Utils.withSeparator(sum));

        // The reply is delivered to this fragment through onDFlightRulesReceived.
        reportActivity.getDFlightRules(dItem, this);
    }

    /**
     * Saves the refreshed token, then repeats the flight detail request with the foreign item.
     */
    @Override
    public void onTokenReceived(RspToken token) {
        reportActivity.saveToken(token);
        reportActivity.getFlightDetail(item, this);
    }

    /**
     * On an unsuccessful reply only the loading dialog is hidden; the rules section is left as it
     * is.
     */
    @Override
    public void onDFlightRulesReceived(RspDFlightRule rspDFlightRule) {
        Utils.hideLoadingDialog();

        if (rspDFlightRule.isSuccess()) {
            // Only the rules matching the ticket's type are shown.
            List<String> rules = rspDFlightRule.getItem().getRulesOf(dItem.getType());
            // The text is cleared first, so a second reply replaces the rules instead of appending
            // to them.
            txt_cancellation_rules.setText("");
            for (int i = 0; i < rules.size(); i++) {
                // Rules are separated by a blank line, with none after the last. For example,
                // three rules give r0, gap, r1, gap, r2. An empty list leaves the text empty.
                String str = rules.get(i) + (rules.size() - 1 == i ? "" : "\n\n");
                txt_cancellation_rules.append(str);
            }

            ((View) lay_4.getParent()).setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(() -> reportActivity.collapseAll(lay_4), 200L);
        }
    }

    /**
     * Parses the raw JSON with Gson, swaps the domestic section for the foreign one, and fills one
     * outbound row and, if present, one return row.
     */
    @Override
    public void onFlightDetailReceived(JsonElement resp) {
        Utils.hideLoadingDialog();

        Gson gson = new GsonBuilder().create();
        // Gson returns null here when the element is JSON null, which leads to the else branch.
        RspFDetailTemp rspFDetailTemp = gson.fromJson(resp, RspFDetailTemp.class);

        if (rspFDetailTemp != null) {

            RspFDetailItem rspFDetailItem = rspFDetailTemp.getItems().convertToOptimal();
            ((View) lay_2_dom.getParent()).setVisibility(View.GONE);
            ((View) lay_2.getParent()).setVisibility(View.VISIBLE);


            // Only the first outbound segment is shown. With an empty list the outbound row keeps
            // its layout contents.
            if (rspFDetailItem.getDept().size() > 0) {

                // dept
                RspFlightDetailItem rspFlightDetailItem = rspFDetailItem.getDept().get(0);
                Glide.with(reportActivity)
                        .load("https://cdn.example/wp-content/themes/app/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                                .replace("<<IMAGE_NAME_REGEX>>", rspFlightDetailItem.getIata_code()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img_carrier);
                ((View) txt_come_back.getParent()).setVisibility(View.GONE);
                txt_flight_info.setText(rspFlightDetailItem.getFlightInfo());
                txt_origin.setText(rspFlightDetailItem.getOrigin());
                txt_destination.setText(rspFlightDetailItem.getDestination());
                txt_duration.setText(rspFlightDetailItem.getElaps());
                txt_baggage.setText(rspFlightDetailItem.getBaggage());
            }

            // The return list may be null, unlike the outbound list, which is read without a null
            // check.
            if (rspFDetailItem.getRet() != null && rspFDetailItem.getRet().size() > 0) {
                ((View) txt_come_back.getParent()).setVisibility(View.VISIBLE);
                // second child of the detail section holds the return flight
                ((LinearLayout) ((LinearLayout) lay_2.getParent()).getChildAt(1))
                        .getChildAt(1).setVisibility(View.VISIBLE);
                // Only the first return segment is shown.
                RspFlightDetailItem rspFlightDetailItem = rspFDetailItem.getRet().get(0);
                Glide.with(reportActivity)
                        .load("https://cdn.example/wp-content/themes/app/images/airlines/external/<<IMAGE_NAME_REGEX>>.png"
                                .replace("<<IMAGE_NAME_REGEX>>", rspFlightDetailItem.getIata_code()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img_carrier_ret);
                txt_flight_info_ret.setText(rspFlightDetailItem.getFlightInfo());
                txt_origin_ret.setText(rspFlightDetailItem.getOrigin());
                txt_destination_ret.setText(rspFlightDetailItem.getDestination());
                txt_duration_ret.setText(rspFlightDetailItem.getElaps());
                txt_baggage_ret.setText(rspFlightDetailItem.getBaggage());
            } else {
                ((LinearLayout) ((LinearLayout) lay_2.getParent()).getChildAt(1))
                        .getChildAt(1).setVisibility(View.GONE);
            }

            // Collapsing is queued only after both rows are filled, so it sees the final
            // visibility.
            Handler handler = new Handler();
            handler.postDelayed(() -> reportActivity.collapseAll(lay_2), 200L);

        } else {
            Toast.makeText(reportActivity, "// TODO : null result", Toast.LENGTH_SHORT).show();
            // A null parse closes the screen after the toast.
            reportActivity.onBackPressed();
        }
    }

    /**
     * Any failure of the flight detail request hides the loader, shows the server error message,
     * and leaves the screen.
     */
    @Override
    public void onFlightDetailError(Throwable error) {
        Utils.hideLoadingDialog();
        Toast.makeText(reportActivity, R.string.server_error, Toast.LENGTH_SHORT).show();
        reportActivity.onBackPressed();
    }

    /**
     * Passes this view along so the refreshed token can be handed back to this fragment.
     */
    @Override
    public void onTokenExpired() {
        reportActivity.newTokenForTicketView(this);
    }
}
