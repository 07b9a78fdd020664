/*
 * Shows a list of CipAttInfoModel entries in a RecyclerView, one row per entry, and fills each row
 * with the entry's full name and price. Rows are inflated from adapter_cip_prebook_att_box, and
 * each VH gets its two TextViews through ButterKnife once, when it is built.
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
import ir.velvalor.varan.form.preBook.model.CipAttInfoModel;

import java.util.List;

public class CipAttInfoBoxAdapter extends RecyclerView.Adapter<CipAttInfoBoxAdapter.VH> {
    private List<CipAttInfoModel> mList;

    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * adding or removing entries.
     */
    public CipAttInfoBoxAdapter(List<CipAttInfoModel> list) {
        this.mList = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_prebook_att_box, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position is below getItemCount, which is mList.size(), so get stays in range as long as
        // the list is not shrunk without a notify.
        CipAttInfoModel cipAttInfoModel = mList.get(position);

        holder.txtFullName.setText(cipAttInfoModel.getFullName());
        holder.txtPrice.setText(cipAttInfoModel.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_full_name)
        TextView txtFullName;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
