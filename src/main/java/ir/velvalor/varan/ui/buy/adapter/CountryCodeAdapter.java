/*
 * Shows country dialing codes, one row per CountryCode, each with a bold "+code name" label and a
 * flag image that Glide loads from a URL built from the lowercased abbreviation. A click on a row
 * passes that CountryCode to the listener. The list is kept by reference and read on every bind
 * and count, so the caller's list decides what is shown.
 */
package ir.velvalor.varan.ui.buy.adapter;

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

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.VH> {
    private final Context context;
    private List<CountryCode> countryCodes;
    private OnCountrySelectListener.FromAdapterToList listener;


    public CountryCodeAdapter(Context context, List<CountryCode> countryCodes, OnCountrySelectListener.FromAdapterToList listener) {
        this.context = context;
        this.countryCodes = countryCodes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_country_code, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        // Held as final so the click lambda below reports this row's item.
        final CountryCode countryCode = countryCodes.get(i);
        vh.txt_code_name.setTypeface(Typeface.DEFAULT_BOLD);
        vh.txt_code_name.setText("+" + countryCode.getCode() + " " + countryCode.getName());
        // The placeholder becomes the lowercased abbreviation, so an abbreviation "IR" loads the
        // file ir.png from that folder.
        String url = "https://flags.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", countryCode.getAbb().toLowerCase());
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.img_flag);
        // The listener is replaced on each bind, so a recycled holder never reports the item it
        // showed before.
        vh.itemView.setOnClickListener(v -> listener.onSelect(countryCode));
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }


    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_code_name)
        TextView txt_code_name;
        @BindView(R.id.img_flag)
        ImageView img_flag;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
