/*
 * Lists foreign countries as rows holding getNameEn, getNameFa when present, and a flag image
 * loaded over the network, and passes a tapped country to the search view. Each bind reads one
 * result, fills the texts, toggles the divider, starts an image load and sets the click listener.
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
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;

import java.util.List;

public class FoInsCountryListAdapter extends RecyclerView.Adapter<FoInsCountryListAdapter.VH> {

    private List<RspFoInsCountryList.Result> countries;
    private ISearchView iSearchView;

    /**
     * The search view must also be a SearchActivity, because onBindViewHolder casts it to one for
     * Glide.
     */
    public FoInsCountryListAdapter(List<RspFoInsCountryList.Result> countries, ISearchView iSearchView) {
        this.countries = countries;
        this.iSearchView = iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VH(inflater.inflate(R.layout.adapter_search_ins_country, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFoInsCountryList.Result country = countries.get(position);

        holder.txt_country_name_en.setText(country.getNameEn());

        // Both branches set the text and the divider visibility, since a recycled holder may keep
        // the previous country's state; with no getNameFa value the divider is hidden and the text
        // emptied.
        if (country.getNameFa()!=null) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.txt_country_name_fa.setText(country.getNameFa().toString());
        } else {
            holder.txt_country_name_fa.setText("");
            holder.divider.setVisibility(View.GONE);
        }


        // The flag address is built by replacing the placeholder with the lower-cased getAbb
        // value, e.g. "DE" becomes "de"; Glide caches both source and decoded images on disk and
        // loads into imgIcon, replacing any earlier request for that view.
        Glide.with(((SearchActivity) iSearchView))
                .load("https://assets.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>",
                        country.getAbb().toLowerCase()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgIcon);
        holder.itemView.setOnClickListener(view -> iSearchView.onInsCountryClicked(country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_country_name_en)
        TextView txt_country_name_en;
        @BindView(R.id.txt_country_name_fa)
        TextView txt_country_name_fa;
        @BindView(R.id.divider)
        View divider;

        public VH(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
