/*
 * Shows one price line per model item: an optional title, the name, the final price and the price
 * before discount. Each price is either formatted with digit grouping and a rial suffix, or
 * replaced by a free label when its text is "0". The list given to the constructor is used as is
 * and read by position when each row is bound.
 */
package ir.velvalor.varan.form.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CipPriceDetModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CipDetPriceAdapter extends RecyclerView.Adapter<CipDetPriceAdapter.VH> {

    private List<CipPriceDetModel> mList=new ArrayList<>();

    public CipDetPriceAdapter(List<CipPriceDetModel> list)
    {
        mList=list;
    }

    @Override
    public CipDetPriceAdapter.VH onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_cip_det_price, parent, false);
        return new CipDetPriceAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(CipDetPriceAdapter.VH holder, int i) {

        CipPriceDetModel item = mList.get(i);

        // Holders are reused, so the visible state is set again in this branch. GONE in the other
        // branch makes a missing title take no space at all.
        if(item.getTitle()!=null)
        {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText(item.getTitle());
        }
        else
        {
            holder.txtTitle.setVisibility(View.GONE);
        }

        holder.txtName.setText(item.getName());

        // The pattern groups digits in threes. For example, "1500000" prints as 1,500,000, using
        // the default locale's grouping separator.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Prices arrive as strings, and only the exact text "0" counts as free, so "00" would go
        // to the number branch.
        if(item.getFinalPrice().equals("0"))
        {
            holder.txtFianlPrice.setText("رایگان");
        }
        else
        {
            // Integer.valueOf needs a plain integer string within int range; for any other text it
            // throws NumberFormatException during the bind.
            String price=formatter.format(Integer.valueOf(item.getFinalPrice()))+" ریال";
            holder.txtFianlPrice.setText(price);
        }

        // This test reads the price before discount, so the free label shows here only when
        // that price is zero.
        if(item.getPriceWithoutDis().equals("0"))
        {
            holder.txtPriceWithout.setText("رایگان");
        }
        else
        {
            // The pre-discount value is parsed and formatted the same way as the final price, so
            // the same parsing limits apply.
            String price=formatter.format(Integer.valueOf(item.getPriceWithoutDis()))+" ریال";
            holder.txtPriceWithout.setText(price);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)TextView txtTitle;
        @BindView(R.id.txt_name)TextView txtName;
        @BindView(R.id.txt_final_price)TextView txtFianlPrice;
        @BindView(R.id.txt_price_without)TextView txtPriceWithout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
