/*
 * Lists countries in a RecyclerView, each row showing the English name, the country's text code
 * and a flag image fetched over the network. The flag address comes from filling a fixed template
 * with the lower-cased code, and Glide loads it into the row's image view. A tap hands the country
 * to iSearchView.onCountryClicked. iSearchView must be a SearchActivity, because Glide is started
 * with it.
 */
package ir.velvalor.varan.ui.search.adapter;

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
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.VH> {
    private List<RspCoreCountry> countries;
    private ISearchView iSearchView;

    public CountryAdapter(List<RspCoreCountry> countries, ISearchView iSearchView) {
        this.countries = countries;
        this.iSearchView = iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_country, parent, false);
        return new CountryAdapter.VH(v);
    }

    @Override
    public void onBindViewHolder(CountryAdapter.VH holder, int position) {

        // Captured once as final so the name, the flag request and the click listener all use the
        // same item.
        final RspCoreCountry country = countries.get(position);

        holder.txt_country_name.setText(country.getCountryEn());
        // getText is also the flag key below, so it must not be null.
        holder.txt_country_code.setText(country.getText());

        // Glide.with ties the request to the activity's lifecycle; the cast throws
        // ClassCastException if iSearchView is not a SearchActivity.
        Glide.with(((SearchActivity) iSearchView))
                .load("https://flags.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", country.getText().toLowerCase()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_icon);

        // Set on each bind so a recycled row reports its current country.
        holder.itemView.setOnClickListener(v -> iSearchView.onCountryClicked(country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_country_name)
        TextView txt_country_name;
        @BindView(R.id.txt_country_code)
        TextView txt_country_code;
        @BindView(R.id.img_icon)
        ImageView img_icon;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
