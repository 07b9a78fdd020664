/*
 * Lists passenger entries, one row per CipPassengerDataBoxModel. Each row shows name, age,
 * nationality, wheelchair choice, an optional visa-service choice and price. onBindViewHolder
 * turns the nationality code and the two booleans into fixed display words. It also hides or shows
 * the visa row's parent layout by nationality. Holders are recycled, so every branch sets its view
 * explicitly and no row keeps text or visibility from an earlier passenger.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.preBook.model.CipPassengerDataBoxModel;

import java.util.List;

public class CipPassengerInfBoxAdapter extends RecyclerView.Adapter<CipPassengerInfBoxAdapter.VH> {
    private List<CipPassengerDataBoxModel> mList;

    public CipPassengerInfBoxAdapter(List<CipPassengerDataBoxModel> list) {
        this.mList = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_prebook_passenger_box, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        CipPassengerDataBoxModel model = mList.get(position);
        holder.txtFullName.setText(model.getFullName());
        holder.txtAge.setText(model.getAges());
        // Only the exact lowercase code "ir" takes the first branch; any other value, including
        // "IR", takes the else branch. A null nationality throws NullPointerException here.
        if (model.getNationality().equals("ir"))
            holder.txtNational.setText("ایرانی");
        else
            holder.txtNational.setText("غیر ایرانی");
        if (model.isWheelChair())
            holder.txtWheelchair.setText("بله");
        else
            holder.txtWheelchair.setText("خیر");

        // The visa service row is only shown for non-Iranian passengers
        LinearLayout linearLayout = (LinearLayout) holder.txtVisaService.getParent();
        // The parent fetched just above must be a LinearLayout, or the cast throws
        // ClassCastException. Hiding the parent rather than the TextView removes the parent's
        // other children with it.
        if (model.getNationality().equals("ir"))
            linearLayout.setVisibility(View.GONE);
        else {
            // VISIBLE must be set again because a recycled holder may have been hidden by an
            // earlier "ir" passenger.
            linearLayout.setVisibility(View.VISIBLE);
            if (model.isVisaService())
                holder.txtVisaService.setText("بله");
            else
                holder.txtVisaService.setText("خیر");
        }
        // The price is set outside both branches, so it shows for every passenger whatever the
        // visa row's visibility.
        holder.txtPrice.setText(model.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_full_name)
        TextView txtFullName;
        @BindView(R.id.txt_age)
        TextView txtAge;
        @BindView(R.id.txt_nationality)
        TextView txtNational;
        @BindView(R.id.txt_bir_date)
        TextView txtBirDate;
        @BindView(R.id.txt_wheelchair)
        TextView txtWheelchair;
        @BindView(R.id.txt_visa_service)
        TextView txtVisaService;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
