/*
 * Shows airlines as rows with a logo, a bold name and a checkbox, and keeps each Airline's checked
 * flag in step with its row's checkbox. onCreateViewHolder inflates a row and VH binds its views.
 * onBindViewHolder fills the row and loads the logo from one of two URL templates, chosen by the
 * domestic flag. It also installs a checkbox listener that writes the flag back and reports the
 * change to OnAirlineCheckListener. Tapping anywhere on the row toggles the checkbox, so row taps
 * go through that same listener.
 */
package ir.velvalor.varan.ui.main.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.CheckBox;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.Airline;

import java.util.List;

/**
 * RecyclerView Adapter for Airlines List
 */
public class AirlineAdapter extends RecyclerView.Adapter<AirlineAdapter.VH>
{
    private Context context;
    private List<Airline> airlines;
    private boolean isDomesticFlightFilter;
    private OnAirlineCheckListener listener;
    /**
     * True only while onBindViewHolder sets a checkbox from the model, so the checkbox listener
     * can tell these programmatic changes from user taps.
     */
    private boolean onBind;

    public AirlineAdapter(Context context, List<Airline> airlines, boolean isDomesticFlightFilter, OnAirlineCheckListener checkListener)
    {
        this.context = context;
        this.airlines = airlines;
        this.isDomesticFlightFilter = isDomesticFlightFilter;
        this.listener = checkListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_airline, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VH vh, final int i)
    {
        final Airline airline = airlines.get(i);
        vh.txt_airline_name.setText(airline.getName());
        vh.txt_airline_name.setTypeface(Typeface.DEFAULT_BOLD);

        // The IATA code replaces the placeholder, e.g. code XY with the domestic flag set gives
        // .../internal/XY.png, otherwise .../external/XY.png.
        String url = isDomesticFlightFilter
                ? "https://logos.example/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", airline.getIataCode())
                : "https://logos.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", airline.getIataCode());

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.img_airline);

        // A recycled holder still carries the listener from its earlier binding, and setting the
        // state would fire it; raising onBind first makes that old listener return without
        // touching another airline's flag.
        onBind = true;
        vh.chk.setCheckedImmediately(airline.isChecked());
        onBind = false;
        vh.chk.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(!onBind)
            {
                airline.setChecked(isChecked);
                notifyItemChanged(i);
                listener.checkAirline(i, isChecked);
            }
        });

        // setChecked fires the checkbox listener, so a tap on the row updates the model and the
        // check listener exactly as a tap on the box does.
        vh.itemView.setOnClickListener(view -> vh.chk.setChecked(!vh.chk.isChecked()));
    }

    @Override
    public int getItemCount()
    {
        return airlines.size();
    }

    public static class VH extends RecyclerView.ViewHolder
    {
        @BindView(R.id.chk)
        CheckBox chk;
        @BindView(R.id.img_airline)
        ImageView img_airline;
        @BindView(R.id.txt_airline_name)
        TextView txt_airline_name;

        public VH(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
