/*
 * Lists location search results in the shared airport row layout. Each bind reads the result's
 * data for the two name views and the code, sets a location icon, and on tap passes the whole
 * result to iSearchView.cipLocationSelected. The list is held by reference and its size is read on
 * every getItemCount call. The constructor accepts only a SearchActivity, which it stores as the
 * ISearchView callback.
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

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspCipSearchLocation;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;

import java.util.List;

public class CipSearchLocationAdapter extends RecyclerView.Adapter<CipSearchLocationAdapter.VH> {

    private List<RspCipSearchLocation.Result> mList;
    private ISearchView iSearchView;

    public CipSearchLocationAdapter(List<RspCipSearchLocation.Result> mList, SearchActivity iSearchView) {
        this.mList = mList;
        this.iSearchView = iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_airport, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Final so the click lambda below can capture the result for this row.
        final RspCipSearchLocation.Result result = mList.get(position);

        // The English-name view shows the city name and the Farsi-name view shows the airport
        // name; change the view and the getter together to keep the rows consistent.
        holder.txtAirportNameEn.setText(result.getData().getCityName());
        holder.txtAirportNameFa.setText(result.getData().getAirportName());
        // The code view is shown here and its visibility is not changed by this method.
        holder.txtAirportCode.setText(result.getData().getAirportCode());
        holder.imgIcon.setImageResource(R.drawable.ic_location);

        // Reset on each bind so a recycled row hands back the result it now displays.
        holder.itemView.setOnClickListener(view -> iSearchView.cipLocationSelected(result));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_airport_name)
        TextView txtAirportNameEn;
        @BindView(R.id.txt_airport_name_fa)
        TextView txtAirportNameFa;
        @BindView(R.id.txt_airport_code)
        TextView txtAirportCode;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
