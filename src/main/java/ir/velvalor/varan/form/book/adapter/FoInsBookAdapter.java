/*
 * Works like DoInsBookAdapter but lists RspFoInsBook passengers in adapter_ins_book rows. Each row
 * shows name, invoice date, e-ticket number and invoice code, and the first nine rows also get a
 * numbered person title. Which constructor is called fixes whether print taps go to a BookView or
 * a PaymentActivity, and onlinePayment keeps that choice. The passenger list is shared with the
 * caller rather than copied, so changes to it need an adapter notification.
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
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import java.util.List;

public class FoInsBookAdapter extends RecyclerView.Adapter<FoInsBookAdapter.VH> {

    private PaymentActivity mPaymentActivity;

    private List<RspFoInsBook.Result.Passenger> mList;
    private BookView mBookView;

    /**
     * True only after the PaymentActivity constructor, which leaves mBookView null; false only
     * after the BookView constructor, which leaves mPaymentActivity null.
     */
    private boolean onlinePayment;

    public FoInsBookAdapter(List<RspFoInsBook.Result.Passenger>passengerList, BookView mBookView) {
        this.mList = passengerList;
        this.mBookView = mBookView;
        this.onlinePayment=false;
    }

    public FoInsBookAdapter(List<RspFoInsBook.Result.Passenger>passengerList, PaymentActivity mPaymentActivity) {
        this.mList = passengerList;
        this.mPaymentActivity = mPaymentActivity;
        this.onlinePayment=true;
    }

    @Override
    public FoInsBookAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves all rows because viewType is unused; passing parent with
        // attachToRoot false gives correct layout params and leaves adding the view to
        // RecyclerView.
        return new FoInsBookAdapter.VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ins_book, parent, false));
    }

    @Override
    public void onBindViewHolder(final FoInsBookAdapter.VH holder, final int position) {
        final RspFoInsBook.Result.Passenger passenger = mList.get(position);
        // Given name, one space, then surname; given "A" and surname "B" this yields "A B", and a
        // null name part becomes the word null.
        String fullName = passenger.getGivenNameFa()+" "+passenger.getSurNameFa();
        holder.mNameFamilyTextView.setText(fullName);
        holder.mInvoiceDateTextView.setText(passenger.getInvoiceDate());
        holder.mEtiketNoTextView.setText(passenger.getEticketno());
        holder.mInvoiceCodeTextView.setText(passenger.getInvoiceCode());
        // The click listener is set again on each bind so a reused holder reports this row's
        // e-ticket number, not an earlier one's; the target is whichever receiver the constructor
        // stored.
        if(onlinePayment) {
            holder.mInsPrintingButton.setOnClickListener(v -> mPaymentActivity.onClickedInsPrintBtn(passenger.getEticketno()));
        }else {
            holder.mInsPrintingButton.setOnClickListener(v -> mBookView.onClickedInsPrintBtn(passenger.getEticketno()));
        }
        // Maps position 0 to person_1_profile up to position 8 to person_9_profile; any later
        // position leaves the title as it already was.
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
        // Taken from the live list each time, so it reflects the caller's current list.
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
            // Populates the @BindView fields by way of the FoInsBookAdapter$VH_ViewBinding
            // constructor.
            ButterKnife.bind(this,itemView);
        }
    }
}
