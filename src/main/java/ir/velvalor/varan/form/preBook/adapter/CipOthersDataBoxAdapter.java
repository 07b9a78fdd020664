/*
 * Lists CipOthersDataBoxModel entries in a RecyclerView, one row per entry, inflated from
 * adapter_cip_prebook_other_service_box. Each row shows the entry's name, number and price. The
 * list is held by reference, so row count and content follow it, and the caller must notify the
 * adapter after changing it.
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
import ir.velvalor.varan.form.preBook.model.CipOthersDataBoxModel;

import java.util.List;

public class CipOthersDataBoxAdapter extends RecyclerView.Adapter<CipOthersDataBoxAdapter.VH> {
    private List<CipOthersDataBoxModel> mList;

    public CipOthersDataBoxAdapter(List<CipOthersDataBoxModel> list) {
        this.mList = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_prebook_other_service_box, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position is below getItemCount, which is mList.size(), so get stays in range unless the
        // list shrinks without a notify.
        CipOthersDataBoxModel cipOthersDataBoxModel = mList.get(position);

        holder.txtFullName.setText(cipOthersDataBoxModel.getName());
        holder.txtNumber.setText(cipOthersDataBoxModel.getNumber());
        holder.txtPrice.setText(cipOthersDataBoxModel.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_full_name)
        TextView txtFullName;
        @BindView(R.id.txt_number)
        TextView txtNumber;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
