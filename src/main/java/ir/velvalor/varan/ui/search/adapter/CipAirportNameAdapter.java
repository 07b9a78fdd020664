/*
 * Lists stored Airport records for airport selection in the same row layout as the other search
 * adapters. Each bind shows the English name, Farsi name and code, sets a location icon, and on
 * tap passes the record to iSearchView.cipAirportSelected. The constructor accepts only a
 * SearchActivity, kept as an ISearchView for the callback.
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
import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.ui.search.ISearchView;
import ir.velvalor.varan.ui.search.SearchActivity;

import java.util.List;

public class CipAirportNameAdapter extends RecyclerView.Adapter<CipAirportNameAdapter.VH> {

    private List<Airport> mList;
    private ISearchView iSearchView;

    /**
     * The parameter type means callers must pass the SearchActivity itself, not any other
     * ISearchView.
     */
    public CipAirportNameAdapter(List<Airport> mList, SearchActivity iSearchView) {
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

        // Captured as final so the click lambda reports the record bound to this row at this bind.
        final Airport data = mList.get(position);

        holder.txtAirportNameEn.setText(data.getAirportName());
        holder.txtAirportNameFa.setText(data.getAirportNameFa());
        // Unlike the airline adapter, the code is shown here, and this method does not change the
        // code view's visibility.
        holder.txtAirportCode.setText(data.getAirportCode());
        holder.imgIcon.setImageResource(R.drawable.ic_location);

        // A new listener replaces the old one on each bind, so a reused row reports the airport it
        // shows now.
        holder.itemView.setOnClickListener(view -> iSearchView.cipAirportSelected(data));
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
