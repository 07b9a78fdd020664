/*
 * Shows transfer routes in a RecyclerView: first the outbound ("went") routes, then, if the search
 * result has return routes, the return routes once an outbound route is picked. Each row shows the
 * operator and car images, a struck-through pure price next to the transfer price, the date, the
 * cars and the facilities. Picks build up in selectedRoutes in leg order and go to the
 * ITransferView once the trip is complete. switchToWentRoute and switchToReturnRoute swap the list
 * the adapter reads and the mode flag, and refresh the title through the same view.
 */
package ir.velvalor.varan.ui.main.transfer;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.Button;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.VH> {

    private MainActivity mainActivity;
    private RspSearchRoute.RouteItem routeItem;
    private List<RspSearchRoute.RouteItem.Route> routes;
    /**
     * True while routes holds the outbound list; it also chooses the date entry and the first
     * argument of both price lookups.
     */
    private boolean isInWentRoutView;
    private String rial;
    /**
     * Date strings per leg: index 0 for outbound rows and index 1 for return rows.
     */
    private String[] dates;
    private final ITransferView iTransferView;
    /**
     * Chosen routes in leg order: index 0 is the outbound route and index 1 the return route.
     */
    private ArrayList<RspSearchRoute.RouteItem.Route> selectedRoutes;

    RouteAdapter(MainActivity mainActivity, RspSearchRoute.RouteItem routeItem, String[] dates, ITransferView iTransferView) {
        this.mainActivity = mainActivity;
        this.routeItem = routeItem;
        this.dates = dates;
        this.iTransferView = iTransferView;
        selectedRoutes = new ArrayList<>();
        // Must run after iTransferView is assigned, because the switch calls setupTitle on it; it
        // also sets routes, so getItemCount works from the start.
        switchToWentRoute();
        // Unit suffix with a leading space, appended to every formatted price.
        rial=" "+mainActivity.getString(R.string.rial);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transfer_route, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspSearchRoute.RouteItem.Route route = routes.get(position);
        // The image path comes from putting the route's org id in place of the marker, so org id
        // 12 gives a path ending in org/12.png.
        String imageUrl =
                "https://images.example/wp-content/themes/site/images/transfer/org/" +
                        "<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", "" + route.getOrg_id());
        Glide.with(mainActivity)
                .load(imageUrl)
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_org);
        // Both prices are given whether this is the return leg and whether the route shares an org
        // with the picks so far, so one route can show different amounts in each view.
        String transferPrice = Utils.withSeparator("" + route.getPrice().getPrice(!isInWentRoutView, route.isFromSameOrg(selectedRoutes))) + rial;
        String purePrice = Utils.withSeparator("" + route.getPrice().getPurePrice(!isInWentRoutView, route.isFromSameOrg(selectedRoutes))) + rial;
        holder.txt_pure_price.setText(purePrice);
        holder.txt_transfer_price.setText(transferPrice);
        // Stamps the route itself with the leg's date, so the date sent with selectedRoutes
        // matches the one the row showed.
        route.setDate(isInWentRoutView ? dates[0] : dates[1]);
        holder.txt_date.setText(route.getDate());
        // OR-ing the flag keeps the strike-through in place when a recycled holder is bound again.
        holder.txt_pure_price.setPaintFlags(holder.txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The car image uses the id of the route's first car.
        String carImageUrl =
                "https://images.example/wp-content/themes/site/images/transfer/car/" +
                        "<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", "" + route.getCars().get(0).getId());
        Glide.with(mainActivity)
                .load(carImageUrl)
                .placeholder(android.R.color.white)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_car);
        holder.txt_cars.setText(TextUtils.join(",", route.getCars()));
        holder.txt_facilities.setText(TextUtils.join(",", route.getFacilities()));
        // The listener captures this row's route; setting it on every bind replaces the listener
        // left by a recycled row.
        holder.btn_choose.setOnClickListener(view -> {

            if (isInWentRoutView) {
                // Starting a new outbound pick drops any earlier outbound and return picks.
                selectedRoutes.clear();
                // With no return routes the trip is complete after one pick, so it is reported at
                // once.
                if (routeItem.get_return() == null || routeItem.get_return().size() <= 0) {
                    selectedRoutes.add(0, route);
                    iTransferView.onSelectRoutes(routeItem.getSession_id(), selectedRoutes);
                } else {
                    addOrSet(route);
                    switchToReturnRoute();
                }
            } else {
                // Index 1 is appended on the first return pick and overwritten on later ones, so
                // the list never holds more than two entries.
                if (selectedRoutes.size() < 2)
                    selectedRoutes.add(1, route);
                else
                    selectedRoutes.set(1, route);
                iTransferView.onSelectRoutes(routeItem.getSession_id(), selectedRoutes);
            }
        });

    }

    /**
     * Puts route at index 0 and replaces any entry already there; on an empty list, as after the
     * clear in the click handler, set throws and the catch adds the route instead.
     */
    private void addOrSet(RspSearchRoute.RouteItem.Route route) {
        try {
            selectedRoutes.set(0, route);
        } catch (Exception ignored) {
            selectedRoutes.add(0, route);
        }
    }

    @Override
    public int getItemCount() {
        return routes.size();

    }

    /**
     * Points the adapter at the return list; rows bound after this use dates[1] and the return-leg
     * prices.
     */
    public void switchToReturnRoute() {
        routes = routeItem.get_return();
        isInWentRoutView = false;
        iTransferView.setupTitle(isInWentRoutView, routes.size());
    }

    public void switchToWentRoute() {
        routes = routeItem.getWent();
        isInWentRoutView = true;
        iTransferView.setupTitle(isInWentRoutView, routes.size());
    }

    public boolean isInWentRouteView() {
        return isInWentRoutView;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills from the ids in the inflated layout.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_pure_price)
        TextView txt_pure_price;

        @BindView(R.id.txt_cars)
        TextView txt_cars;

        @BindView(R.id.txt_facilities)
        TextView txt_facilities;

        @BindView(R.id.txt_transfer_price)
            TextView txt_transfer_price;

        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.img_org)
        ImageView img_org;

        @BindView(R.id.img_car)
        ImageView img_car;

        @BindView(R.id.btn_choose)
        Button btn_choose;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
