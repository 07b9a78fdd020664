/*
 * Lists transfer locations in a RecyclerView, each row showing one name and reporting a tap to the
 * search view. Unlike the other adapters, the holder fills itself in bind, which onBindViewHolder
 * calls with the item at that position.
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
import ir.velvalor.varan.models.api.response.RspSearchLocation.Location;
import ir.velvalor.varan.ui.search.ISearchView;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationVH>{

    /**
     * Held by reference and package-visible, so code in this package can change it; the row count
     * follows its size.
     */
    ArrayList<Location> locations;
    private ISearchView iSearchView;

    public LocationAdapter( ArrayList<Location> locations, ISearchView iSearchView) {
        this.locations = locations;
        this.iSearchView = iSearchView;
    }

    @Override
    public LocationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        return new LocationVH(inflater.inflate(R.layout.adapter_search_d_airport,parent,false));
    }

    @Override
    public void onBindViewHolder(LocationVH holder, int position) {

        holder.bind(locations.get(position));

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class LocationVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_airport_name_fa)
        TextView txt_airport_name_fa;

        public LocationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        /**
         * Sets the name text and replaces the row's click listener with one bound to this
         * location, so a recycled row never reports its earlier item.
         */
        public void bind(final Location airport) {

            txt_airport_name_fa.setText(airport.getName_fa());

            itemView.setOnClickListener(view -> {
                iSearchView.onTransferLocationClicked(airport);
            });

        }

    }
}
