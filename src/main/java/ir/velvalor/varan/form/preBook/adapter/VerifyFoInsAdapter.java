/*
 * Lists RspFoInsReserve passengers in a RecyclerView, reusing the adapter_verify_info row. Each
 * bind copies name, birth date, national code, visa type, passport number and amount into the
 * holder's views, then sets a numbered heading from the position. Unlike VerifyDoInsAdapter, this
 * adapter shows the passport number. Its holder binds no container for that number, so the
 * number's visibility is left as the layout defines it.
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
import ir.velvalor.varan.models.api.response.RspFoInsReserve;

import java.util.List;

public class VerifyFoInsAdapter extends RecyclerView.Adapter<VerifyFoInsAdapter.VH> {
    /**
     * The caller's list is held by reference and read on every bind and count, so it must not be
     * null.
     */
    private List<RspFoInsReserve.Passenger> mFoInsList;

    public VerifyFoInsAdapter(List<RspFoInsReserve.Passenger> foInsList) {
        mFoInsList = foInsList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row when it lays
        // it out.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verify_info, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFoInsReserve.Passenger foInsModel = mFoInsList.get(position);

        // Given name and surname are joined with a single space; a null part appears as the text
        // null.
        String fullName = foInsModel.getGivenNameFa() + " " + foInsModel.getSurNameFa();
        holder.mNameFamilyTextView.setText(fullName);
        holder.mBirthDateTextView.setText(foInsModel.getBirthDate());
        holder.mNationalCodeTextView.setText(foInsModel.getNationalCode());
        holder.mVisaTypeTextView.setText(foInsModel.getVisaType());
        // Set on every bind, replacing whatever number a recycled holder showed before.
        holder.mPassNumberTextView.setText(foInsModel.getPassportNumber());
        holder.mFinalPriceTextView.setText(foInsModel.getAmount());

        // Positions 0 to 8 map to the first through ninth person headings; position 9 and beyond
        // match no case, so this method sets no title for them.
        switch (position) {
            case 0:
                holder.mPersonItemTitle.setText(R.string.person_1_profile);
                break;
            case 1:
                holder.mPersonItemTitle.setText(R.string.person_2_profile);
                break;
            case 2:
                holder.mPersonItemTitle.setText(R.string.person_3_profile);
                break;
            case 3:
                holder.mPersonItemTitle.setText(R.string.person_4_profile);
                break;
            case 4:
                holder.mPersonItemTitle.setText(R.string.person_5_profile);
                break;
            case 5:
                holder.mPersonItemTitle.setText(R.string.person_6_profile);
                break;
            case 6:
                holder.mPersonItemTitle.setText(R.string.person_7_profile);
                break;
            case 7:
                holder.mPersonItemTitle.setText(R.string.person_8_profile);
                break;
            case 8:
                holder.mPersonItemTitle.setText(R.string.person_9_profile);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mFoInsList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_item_name_family)
        TextView mNameFamilyTextView;
        @BindView(R.id.rv_item_bir_date)
        TextView mBirthDateTextView;
        @BindView(R.id.rv_item_national_code)
        TextView mNationalCodeTextView;
        @BindView(R.id.rv_item_visa_type)
        TextView mVisaTypeTextView;
        @BindView(R.id.rv_item_pass_number)
        TextView mPassNumberTextView;
        @BindView(R.id.rv_item_final_price)
        TextView mFinalPriceTextView;
        @BindView(R.id.person_item_title)
        TextView mPersonItemTitle;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
