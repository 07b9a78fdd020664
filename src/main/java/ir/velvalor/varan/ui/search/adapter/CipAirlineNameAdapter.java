/*
 * Lists airline-name search results in rows that reuse the airport row layout. Each bind shows the
 * English and Farsi names from the result's data, hides the code view, sets a location icon, and
 * on tap hands the result to iSearchView.cipAirlineSelected. The list is kept by reference, so
 * changes to it show up after the adapter is notified.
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
import ir.velvalor.varan.models.api.response.RspCipSearchAirlineName;
import ir.velvalor.varan.ui.search.ISearchView;

import java.util.List;

public class CipAirlineNameAdapter extends RecyclerView.Adapter<CipAirlineNameAdapter.VH> {

    private List<RspCipSearchAirlineName.Result> mList;
    private ISearchView iSearchView;

    public CipAirlineNameAdapter(List<RspCipSearchAirlineName.Result> mList, ISearchView iSearchView) {
        this.mList = mList;
        this.iSearchView = iSearchView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared airport layout is reused; its code view is hidden at bind time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_airport, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The result is captured for the click listener, so a tap reports the item bound last to
        // this row.
        final RspCipSearchAirlineName.Result result = mList.get(position);

        holder.txtAirportNameEn.setText(result.getData().getNameEn());
        holder.txtAirportNameFa.setText(result.getData().getNameFa());
        // INVISIBLE hides the code yet keeps its space, so the names keep the same layout as in
        // airport rows.
        holder.txtAirportCode.setVisibility(View.INVISIBLE);
        holder.imgIcon.setImageResource(R.drawable.ic_location);

        // The listener is replaced on each bind, so recycled rows never report a stale result.
        holder.itemView.setOnClickListener(view -> iSearchView.cipAirlineSelected(result));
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
