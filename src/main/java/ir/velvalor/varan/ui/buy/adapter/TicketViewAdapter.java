/*
 * Lists the people on a booking for review before payment, filled from one of three requests:
 * flight bank data, hotel prebook guests or transfer passengers. Each constructor sets only its
 * own request. The row count and the bind path both pick the first non-null request in that order.
 * Flight rows show name, birth date, age range, ID, passport and nationality with a flag. Hotel
 * and transfer rows hide most fields and show the name, and hotel rows also show the national code
 * when it is present.
 */
package ir.velvalor.varan.ui.buy.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class TicketViewAdapter extends RecyclerView.Adapter<TicketViewAdapter.VH> {
    private ReqFBankData reqFBankData;
    private ReqHotelPreBook reqHotelPreBook;
    private BuyTicketActivity buyTicketActivity;
    private ReqTransferPreBook reqTransferPreBook;
    private int flightType;

    public TicketViewAdapter(ReqFBankData reqFBankData, BuyTicketActivity buyTicketActivity, int flightType) {
        this.reqFBankData = reqFBankData;
        this.buyTicketActivity = buyTicketActivity;
        this.flightType = flightType;
    }

    public TicketViewAdapter(ReqHotelPreBook reqHotelPreBook, BuyTicketActivity buyTicketActivity, int flightType) {
        this.reqHotelPreBook = reqHotelPreBook;
        this.buyTicketActivity = buyTicketActivity;
        this.flightType = flightType;
    }

    public TicketViewAdapter(ReqTransferPreBook reqTransferPreBook, BuyTicketActivity buyTicketActivity, int flightType) {
        this.reqTransferPreBook = reqTransferPreBook;
        this.buyTicketActivity = buyTicketActivity;
        this.flightType = flightType;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_show_paymant_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        // These null checks follow the same order as getItemCount, so each row index falls within
        // the list that was counted.
        if (reqFBankData != null) bindFlightBankDataView(vh, i);
        else if (reqHotelPreBook != null) bindHotelPreBookView(vh, i);
        else bindTransferView(vh, i);
    }

    private void bindFlightBankDataView(VH vh, int i) {
        // The per-passenger lists are parallel: index i of title, given name, surname and the rest
        // all describe the same person.
        String name = reqFBankData.getTitle().get(i) + " " + reqFBankData.getGiven_name().get(i) + " " + reqFBankData.getSur_name().get(i);
        vh.txt_name.setText(name);
        vh.txt_birth_date.setText(reqFBankData.getBirth_date().get(i));

        int ageRangeNameRes = Utils.getAgeRangeOf(reqFBankData.getType().get(i));
        vh.txt_age_range.setText(ageRangeNameRes);
        vh.txt_national_id.setText(reqFBankData.getNational_id().get(i));
        String nationality = reqFBankData.getNationality().get(i);
        // With flightType 0, the nationality "ir" shows only the national ID row and any other
        // shows only the passport row. For other flightType values the passport row always shows
        // and the ID row only for "ir". Lowercasing first means "IR" matches too.
        if (flightType == 0) {
            if (nationality.toLowerCase().equals("ir")) {
                ((View) vh.txt_passport_no.getParent()).setVisibility(View.GONE);
                ((View) vh.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) vh.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) vh.txt_national_id.getParent()).setVisibility(View.GONE);
            }
        } else {
            if (nationality.toLowerCase().equals("ir")) {
                ((View) vh.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) vh.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) vh.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) vh.txt_national_id.getParent()).setVisibility(View.GONE);
            }
        }
        // Hides the passport field itself when it is empty and shows it again when it is set.
        if (reqFBankData.getPassport_no().get(i) != null && !"".equals(reqFBankData.getPassport_no().get(i))) {
            vh.txt_passport_no.setVisibility(View.VISIBLE);
            vh.txt_passport_no.setText(reqFBankData.getPassport_no().get(i));
        } else {
            vh.txt_passport_no.setVisibility(View.GONE);
        }
        // A code with no match in the asset file leaves the nationality text empty.
        vh.txt_nationality.setText(getCountryNameOf(nationality));
        // Same flag URL pattern as the country list, so nationality "IR" loads ir.png.
        String url = "https://flags.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", nationality.toLowerCase());

        Glide.with(buyTicketActivity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.img_flag);
    }

    private void bindHotelPreBookView(VH vh, int i) {
        ReqHotelPreBook.Guests.Guest guest = reqHotelPreBook.getGuests().getGuest().get(i);
        vh.txt_name.setText(guest.getName());
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous row's state.
        if (guest.getNational_code() != null) {
            ((LinearLayout) vh.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            vh.txt_national_id.setText(guest.getNational_code());
        } else
            ((LinearLayout) vh.txt_national_id.getParent()).setVisibility(View.GONE);
        // The age range view itself is hidden, while the other fields hide their parent
        // containers. These casts require each parent to be a LinearLayout.
        vh.txt_age_range.setVisibility(View.GONE);
        ((LinearLayout) vh.txt_birth_date.getParent()).setVisibility(View.GONE);
        ((LinearLayout) vh.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((LinearLayout) vh.txt_nationality.getParent()).setVisibility(View.GONE);
    }

    private void bindTransferView(VH vh, int i) {
        ReqTransferPreBook.Passenger passenger = reqTransferPreBook.getPassengers().get(i);
        // The shown name is whatever Passenger.toString() returns.
        vh.txt_name.setText(passenger.toString());
        ((LinearLayout) vh.txt_national_id.getParent()).setVisibility(View.GONE);
        vh.txt_age_range.setVisibility(View.GONE);
        ((LinearLayout) vh.txt_birth_date.getParent()).setVisibility(View.GONE);
        ((LinearLayout) vh.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((LinearLayout) vh.txt_nationality.getParent()).setVisibility(View.GONE);
    }

    /**
     * Reads country_code.json from the assets and parses it with Gson into a list of CountryCode.
     * Returns the name of the first entry whose abb equals the argument, with case counting.
     * Returns an empty string when nothing matches or an IOException is caught.
     */
    private String getCountryNameOf(String abb) {
        String name = "";
        try {
            InputStream inputStream = buyTicketActivity.getAssets().open("data/country_code.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, "UTF-8");

            // The anonymous TypeToken subclass keeps the generic List<CountryCode> type for Gson,
            // which a plain class literal would lose to erasure.
            Type type = new TypeToken<List<CountryCode>>() {
            }.getType();
            List<CountryCode> countryCodes = new Gson().fromJson(json, type);
            for (CountryCode code : countryCodes) {
                if (code.getAbb().equals(abb)) {
                    name = code.getName();
                    break;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return name;
    }

    @Override
    public int getItemCount() {
        // For flight data the title list's size sets the count, so the other per-passenger lists
        // need at least that many entries.
        return reqFBankData != null ? reqFBankData.getTitle().size() : (reqHotelPreBook != null ? reqHotelPreBook.getGuests().getGuest().size() : reqTransferPreBook.getPassengers().size());
    }

    /**
     * Holds one summary row's views, filled by ButterKnife through the generated binding when the
     * holder is created.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_birth_date)
        TextView txt_birth_date;
        @BindView(R.id.txt_age_range)
        TextView txt_age_range;
        @BindView(R.id.txt_national_id)
        TextView txt_national_id;
        @BindView(R.id.txt_passport_no)
        TextView txt_passport_no;
        @BindView(R.id.txt_nationality)
        TextView txt_nationality;
        @BindView(R.id.img_flag)
        ImageView img_flag;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
