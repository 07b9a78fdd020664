/*
 * Shows a list of airports in a RecyclerView in one of two row styles, chosen once by the type
 * passed to the constructor. onCreateViewHolder inflates the layout for that style and
 * onBindViewHolder casts the holder back to the same style, so both depend on the same fixed type
 * value. Each holder fills its views from one RspAirport and reports a tap back through
 * iSearchView.onAirportClicked. The list is held by reference, so its size and items are read live
 * at each bind.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class AirportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RspAirport> airports;
    /**
     * 1 selects the external layout and holder; any other value selects the internal one.
     */
    private int type;
    private ISearchView iSearchView;

    public AirportAdapter(List<RspAirport> airports, int type, ISearchView iSearchView) {
        this.airports = airports;
        this.type = type;
        this.iSearchView = iSearchView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout choice must match the cast in onBindViewHolder, or binding throws
        // ClassCastException.
        if (type == 1) {
            return new ExternalVH(inflater.inflate(R.layout.adapter_search_airport, parent, false));
        } else {
            return new InternalVH(inflater.inflate(R.layout.adapter_search_d_airport, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type == 1) {
            ((ExternalVH) holder).bind(airports.get(position));
        } else {
            ((InternalVH) holder).bind(airports.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return airports.size();
    }

    public class InternalVH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_airport_name_fa)
        TextView txt_airport_name_fa;

        public InternalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RspAirport airport) {
            // The four values are joined in this order with no separator added here: Farsi city,
            // Farsi name, English city, abbreviation.
            txt_airport_name_fa.setText(
                    Utils.escapeNull(airport.getCity_fa(), false) +
                            Utils.escapeNull(airport.getFa_name()) +
                            Utils.escapeNull(airport.getCity_en()) +
                            Utils.escapeNull(airport.getAbb())
            );
            // The listener is set again on every bind, so a recycled row reports the airport it
            // now shows.
            itemView.setOnClickListener(v -> iSearchView.onAirportClicked(airport));
        }
    }

    public class ExternalVH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.txt_airport_name)
        TextView txt_airport_name;
        @BindView(R.id.txt_airport_name_fa)
        TextView txt_airport_name_fa;
        @BindView(R.id.txt_airport_code)
        TextView txt_airport_code;

        public ExternalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RspAirport airport) {
            // A code ending in "*" marks a grouped entry: building icon, an "all airports" suffix,
            // red code text with the star removed. For "ABC*" the row shows "ABC" in red; for
            // "ABC" it shows the plane icon and black text. The code must not be null.
            img_icon.setImageResource(airport.getAirportCode().endsWith("*") ? R.drawable.building : R.drawable.plane);
            txt_airport_name.setText(airport.getAirportName() + " - " + airport.getCityName());
            // Reading the string resource casts iSearchView to SearchActivity, so this row style
            // only works when that view is a SearchActivity.
            txt_airport_name_fa.setText(
                    Utils.escapeNull(airport.getCountryNameFA(), false) +
                            Utils.escapeNull(airport.getCityNameFA()) +
                            (airport.getAirportCode().endsWith("*") ? " - " + ((SearchActivity) iSearchView).getString(R.string.all_airports) : "")
            );
            // replace removes every "*", not just the trailing one.
            txt_airport_code.setText(airport.getAirportCode().replace("*", ""));
            txt_airport_code.setTextColor(airport.getAirportCode().endsWith("*") ? Color.RED : Color.BLACK);

            itemView.setOnClickListener(v -> iSearchView.onAirportClicked(airport));
        }
    }
}
