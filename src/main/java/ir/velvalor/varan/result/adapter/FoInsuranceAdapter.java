/*
 * Fills insurance search result rows, one per result, with the zone name in two languages, a
 * summed price for all passengers and a logo. The two buttons on each row hand the result to the
 * presenter, which handles issuing and the price-details view. The result screen is the Glide
 * context and is also passed along when issuing.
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
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.result.ResultView;

import java.util.List;

public class FoInsuranceAdapter extends RecyclerView.Adapter<FoInsuranceAdapter.VH> {

    private ResultView mResultView;
    /**
     * Receives both row button clicks; this adapter never issues a policy or shows details itself.
     */
    private IResult.ViewToPresenter mResultPresenter;
    private List<RspFoInsSearch.Result> results;

    public FoInsuranceAdapter(ResultView mResultView, IResult.ViewToPresenter mResultPresenter, List<RspFoInsSearch.Result> results) {
        this.mResultView = mResultView;
        this.results = results;
        this.mResultPresenter = mResultPresenter;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_insurance_price)
        TextView mInsPriceTextView;
        @BindView(R.id.txt_insurance_type_fa)
        TextView mInsTypeTextViewFa;
        @BindView(R.id.txt_insurance_type_en)
        TextView mInsTypeTextViewEn;
        @BindView(R.id.btn_insurance_issuing)
        LinearLayout mBtnLayInsIssuing;
        @BindView(R.id.btn_insurance_price_details)
        TextView mBtnInsPriceDetails;
        @BindView(R.id.img_ins_logo_item)
        ImageView mInsLogoImageView;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public FoInsuranceAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_insurance_search, parent, false));
    }

    @Override
    public void onBindViewHolder(FoInsuranceAdapter.VH holder, int position) {

        final RspFoInsSearch.Result result = results.get(position);

        final String typeFa = result.getData().getZoneNameFa();
        holder.mInsTypeTextViewFa.setText(typeFa);

        final String typeEn = result.getData().getZoneNameEn();
        holder.mInsTypeTextViewEn.setText(typeEn);

        // The total sums base price plus tax for every passenger, each cut to int: two passengers
        // at 500000 plus 45000 each give 1090000. An empty passenger list leaves 0.
        int price = 0;
        for (int i = 0; i < result.getPassengers().size(); i++) {
            price += result.getPassengers().get(i).getBasePrice().intValue() + result.getPassengers().get(i).getTax().intValue();
        }
        // The number is followed by a fixed unit suffix, with no digit grouping.
        String setText = price + " \u0631\u06cc\u0627\u0644 ";
        holder.mInsPriceTextView.setText(setText);

        // The logo URL is used as given; DiskCacheStrategy.ALL keeps both the fetched and the
        // resized copies on disk.
        final String imageUrl = result.getData().getLogo2();
        Glide.with(mResultView)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mInsLogoImageView);

        // Both listeners are set again on every bind, replacing those of the recycled row, so a
        // tap always reports this position's result.
        holder.mBtnLayInsIssuing.setOnClickListener(v -> {
            mResultPresenter.clickedFoInsPriceIssuing(mResultView ,result);
        });

        holder.mBtnInsPriceDetails.setOnClickListener(v -> {
            mResultPresenter.clickedInsFoPriceDetails(result);
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


}
