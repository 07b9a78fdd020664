/*
 * Lists insurance search results in a RecyclerView, one row per result. Each bind shows the
 * Persian and English plan names, a total price summed over the result's passengers, and a logo
 * loaded by Glide. It hands the issuing and price-details taps to the presenter together with that
 * row's result. mResultView is the context for Glide and is also passed to the presenter when
 * issuing.
 */
package ir.velvalor.varan.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.result.ResultView;

import java.util.List;

public class DoInsuranceAdapter extends RecyclerView.Adapter<DoInsuranceAdapter.VH> {

    private List<RspDoInsSearch.Result> results;
    private ResultView mResultView;
    /**
     * Receives both tap actions; the adapter does no work of its own when a row is tapped.
     */
    private IResult.ViewToPresenter mResultPresenter;

    public DoInsuranceAdapter(ResultView activity, IResult.ViewToPresenter mResultPresenter, List<RspDoInsSearch.Result> results) {
        this.mResultView = activity;
        this.results = results;
        this.mResultPresenter = mResultPresenter;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_insurance_search, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDoInsSearch.Result item = results.get(position);

        String tempContent = item.getData().getFaName();
        holder.mInsTypeTextViewFa.setText(tempContent);

        tempContent = item.getData().getEnName();
        holder.mInsTypeTextViewEn.setText(tempContent);

        // The price is the sum of base price plus tax for each passenger, each converted with
        // intValue. For example, 1000000 + 50000 and 800000 + 40000 give 1890000, shown without
        // digit grouping and followed by the currency label. A result with no passengers shows 0.
        int tempNumber = 0;
        for (int i = 0; i < item.getPassengers().size(); i++) {
            tempNumber += item.getPassengers().get(i).getBasePrice().intValue() + item.getPassengers().get(i).getTax().intValue();
        }
        tempContent = tempNumber + " ریال ";
        holder.mInsPriceTextView.setText(tempContent);

        // The logo is loaded from the address carried in the result data, and Glide keeps both the
        // source and the resized copies on disk.
        String insLogo = item.getData().getLogo();
        Glide.with(mResultView)
                .load(insLogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mInsLogoImageView);

        // Set again on every bind, so the listeners of a recycled holder use the result it now
        // shows.
        holder.mBtnLayInsIssuing.setOnClickListener(v -> mResultPresenter.clickedDoInsPriceIssuing(mResultView, item));

        holder.mBtnLayInsPriceDetails.setOnClickListener(v -> mResultPresenter.clickedInsDoPriceDetails(item));

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ins_logo_item)
        ImageView mInsLogoImageView;

        @BindView(R.id.txt_insurance_type_fa)
        TextView mInsTypeTextViewFa;

        @BindView(R.id.txt_insurance_type_en)
        TextView mInsTypeTextViewEn;

        @BindView(R.id.txt_insurance_price)
        TextView mInsPriceTextView;

        @BindView(R.id.btn_insurance_issuing)
        LinearLayout mBtnLayInsIssuing;

        @BindView(R.id.btn_insurance_price_details)
        TextView mBtnLayInsPriceDetails;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
