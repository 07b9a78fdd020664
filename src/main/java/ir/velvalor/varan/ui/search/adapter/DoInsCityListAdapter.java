/*
 * Shows a list of domestic city results in a RecyclerView, one inflated row per entry with the
 * city name and the province, and reports a tapped row to the search view. The holder's fields are
 * filled by ButterKnife when it is constructed, then onBindViewHolder writes each row's texts and
 * click listener.
 */
package ir.velvalor.varan.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;

import java.util.List;

public class DoInsCityListAdapter extends RecyclerView.Adapter<DoInsCityListAdapter.VH> {

    private List<RspDoInsCityList.Result> cityList;
    private ISearchView iSearchView;

    /**
     * The list is stored by reference, so later changes to it show only after the adapter is
     * notified; the parameter is typed as SearchActivity but kept as ISearchView, so callers must
     * pass that activity.
     */
    public DoInsCityListAdapter(List<RspDoInsCityList.Result> cityList, SearchActivity iSearchView) {
        this.cityList = cityList;
        this.iSearchView = iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext())
                .inflate(R.layout.adapter_ins_do_city_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDoInsCityList.Result result = cityList.get(position);
        holder.txtCityName.setText(result.getNameFa());
        holder.txtProvince.setText(result.getProvince());
        // The listener captures this row's result, so rebinding a recycled holder replaces it with
        // the new item's listener.
        holder.itemView.setOnClickListener(view -> {
            iSearchView.onInsCityClicked(result);
        });
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_city_name)
        TextView txtCityName;
        @BindView(R.id.txt_province)
        TextView txtProvince;
        @BindView(R.id.divider)
        View divider;

        public VH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
