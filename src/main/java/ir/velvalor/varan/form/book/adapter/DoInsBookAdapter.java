/*
 * Shows a passenger list in a RecyclerView, one adapter_ins_book row per list entry. Each row
 * shows the full name, invoice date, e-ticket number and invoice code, plus a numbered person
 * title for the first nine rows. The constructor used decides where print-button taps go: the
 * BookView constructor sends them to BookView, the PaymentActivity constructor to PaymentActivity,
 * and onlinePayment records that choice. The list is kept by reference, so the caller must notify
 * the adapter after changing it.
 */
package ir.velvalor.varan.form.book.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.book.BookView;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import java.util.List;

public class DoInsBookAdapter extends RecyclerView.Adapter<DoInsBookAdapter.VH> {

    private PaymentActivity mPaymentActivity;

    private List<RspDoInsBook.Result.Passenger> mList;
    private BookView mBookView;
    /**
     * True only when built with a PaymentActivity, and then mBookView stays null; when false,
     * mPaymentActivity stays null instead.
     */
    private boolean onlinePayment;

    public DoInsBookAdapter(List<RspDoInsBook.Result.Passenger>passengerList , BookView mBookView) {
        this.mList = passengerList;
        this.mBookView = mBookView;
        this.onlinePayment=false;
    }

    public DoInsBookAdapter(List<RspDoInsBook.Result.Passenger>passengerList , PaymentActivity mPaymentActivity) {
        this.mList = passengerList;
        this.onlinePayment = true;
        this.mPaymentActivity = mPaymentActivity;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one layout; attachToRoot is false because
        // RecyclerView adds the row itself, while parent still supplies layout params.
        return new VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ins_book, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder,final int position) {
        final RspDoInsBook.Result.Passenger passenger = mList.get(position);
        // Joined with one space, so given name "A" and surname "B" give "A B"; by Java string
        // concatenation, a null part shows as the text null.
        String fullName = passenger.getGivenNameFa()+" "+passenger.getSurNameFa();
        holder.mNameFamilyTextView.setText(fullName);
        holder.mInvoiceDateTextView.setText(passenger.getInvoiceDate());
        holder.mEtiketNoTextView.setText(passenger.getEticketno());
        holder.mInvoiceCodeTextView.setText(passenger.getInvoiceCode());
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // passenger's target; the lambda captures this row's passenger and passes its e-ticket
        // number.
        if(onlinePayment){
            holder.mInsPrintingButton.setOnClickListener(v -> mPaymentActivity.onClickedInsPrintBtn(passenger.getEticketno()));
        }else {
            holder.mInsPrintingButton.setOnClickListener(v -> mBookView.onClickedInsPrintBtn(passenger.getEticketno()));

        }
        // Positions 0 through 8 map to person_1_profile through person_9_profile; position 9 or
        // higher matches no case and leaves the title text untouched.
        switch (position) {
            case 0:
                holder.mPersonFormTitle.setText(R.string.person_1_profile);
                break;
            case 1:
                holder.mPersonFormTitle.setText(R.string.person_2_profile);
                break;
            case 2:
                holder.mPersonFormTitle.setText(R.string.person_3_profile);
                break;
            case 3:
                holder.mPersonFormTitle.setText(R.string.person_4_profile);
                break;
            case 4:
                holder.mPersonFormTitle.setText(R.string.person_5_profile);
                break;
            case 5:
                holder.mPersonFormTitle.setText(R.string.person_6_profile);
                break;
            case 6:
                holder.mPersonFormTitle.setText(R.string.person_7_profile);
                break;
            case 7:
                holder.mPersonFormTitle.setText(R.string.person_8_profile);
                break;
            case 8:
                holder.mPersonFormTitle.setText(R.string.person_9_profile);
                break;
        }

    }


    @Override
    public int getItemCount() {
        // Reads the size on each call, so the count follows the shared list.
        return mList.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        @BindView(R.id.rv_item_name_family)
        TextView mNameFamilyTextView;

        @BindView(R.id.rv_item_invoice_date)
        TextView mInvoiceDateTextView;

        @BindView(R.id.rv_item_insurance_number)
        TextView mEtiketNoTextView;

        @BindView(R.id.rv_item_invoice_code)
        TextView mInvoiceCodeTextView;

        @BindView(R.id.btn_insurance_printing)
        Button mInsPrintingButton;

        @BindView(R.id.person_form_title)
        TextView mPersonFormTitle;

        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the DoInsBookAdapter$VH_ViewBinding constructor.
            ButterKnife.bind(this,itemView);
        }
    }

}
