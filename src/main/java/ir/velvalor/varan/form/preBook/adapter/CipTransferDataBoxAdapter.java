/*
 * Shows one row per CipTransferDateBoxModel from the given list, copying car name, address, time,
 * phone and price into the row's TextViews with no conversion or branching. Rows are inflated from
 * adapter_cip_prebook_transfer_box, and each VH binds its views once through ButterKnife, so
 * onBindViewHolder only sets text. The list is kept by reference, and getItemCount reads its
 * current size each call, so the caller must notify the adapter after editing it.
 */
package ir.velvalor.varan.form.preBook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.preBook.model.CipTransferDateBoxModel;

import java.util.List;

public class CipTransferDataBoxAdapter extends RecyclerView.Adapter<CipTransferDataBoxAdapter.VH> {
    private List<CipTransferDateBoxModel> mList;

    public CipTransferDataBoxAdapter(List<CipTransferDateBoxModel> list) {
        this.mList = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // provides layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_prebook_transfer_box, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position is below mList.size(), the value getItemCount reports, so the lookup stays in
        // range until the list changes without a notify.
        CipTransferDateBoxModel model = mList.get(position);

        holder.txtCarName.setText(model.getCarName());
        holder.txtAddress.setText(model.getAddress());
        holder.txtHour.setText(model.getTime());
        holder.txtPhone.setText(model.getPhone());
        holder.txtPrice.setText(model.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_car_name)
        TextView txtCarName;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_hour)
        TextView txtHour;
        @BindView(R.id.txt_phone)
        TextView txtPhone;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
