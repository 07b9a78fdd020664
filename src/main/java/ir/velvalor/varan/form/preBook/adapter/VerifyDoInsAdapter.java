/*
 * Shows a read-only list of passengers in a RecyclerView, one row per RspDoInsReserve.Passenger.
 * onCreateViewHolder inflates the adapter_verify_info row and wraps it in VH, whose constructor
 * binds the row's views. onBindViewHolder then copies one passenger's fields into those views and
 * picks a numbered heading from the row position. getItemCount reads the list's size on each call.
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
import ir.velvalor.varan.models.api.response.RspDoInsReserve;

import java.util.List;

public class VerifyDoInsAdapter extends RecyclerView.Adapter<VerifyDoInsAdapter.VH> {
    /**
     * The caller's list is kept by reference, not copied; a null list makes getItemCount and
     * onBindViewHolder throw.
     */
    private final List<RspDoInsReserve.Passenger> mDoInsList;

    public VerifyDoInsAdapter(List<RspDoInsReserve.Passenger> doInsList) {
        mDoInsList = doInsList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verify_info, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDoInsReserve.Passenger doInsModel = mDoInsList.get(position);

        // Given name, a space, then surname; a null part appears as the text null.
        String fullName = doInsModel.getGivenNameFa() + " " + doInsModel.getSurNameFa();
        holder.mNameFamilyTextView.setText(fullName);
        holder.mBirthDateTextView.setText(doInsModel.getBirthDate());
        holder.mNationalCodeTextView.setText(doInsModel.getNationalId());
        holder.mVisaTypeTextView.setText(doInsModel.getVisaType());
        // The passport row is hidden on every bind, so this list never shows mPassNumberTextView,
        // which this method leaves unset.
        holder.mPssNumberLayout.setVisibility(View.GONE);
        holder.mFinalPriceTextView.setText(doInsModel.getAmount());

        // Position 0 gets the first person's heading and position 8 the ninth; position 9 or
        // higher matches no case, so this method sets no title for it.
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
        return mDoInsList.size();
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
        @BindView(R.id.lay_pass_number)
        LinearLayout mPssNumberLayout;

        /**
         * Binding in the constructor means every field is ready before onBindViewHolder first uses
         * this holder.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
