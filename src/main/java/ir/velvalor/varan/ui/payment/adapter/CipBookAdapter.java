/*
 * Shows a single CIP booking result as a one-row list. The row shows the buyer's full name, email,
 * reserve date, invoice code and passenger count. Its print button opens a tracking address built
 * from the invoice mobile and code through an ACTION_VIEW intent.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.ui.payment.PaymentActivity;

public class CipBookAdapter extends RecyclerView.Adapter<CipBookAdapter.VH> {

    private RspCipBook.Result mRspCipBook;
    private PaymentActivity mPaymentActivity;

    public CipBookAdapter(RspCipBook.Result rspCipBook, PaymentActivity paymentActivity) {
        mRspCipBook = rspCipBook;
        mPaymentActivity = paymentActivity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_book, parent, false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {

        StringBuilder stringBuilder = new StringBuilder();

        // Name and last name are joined by a hyphen; for example, name X and last name Y give
        // "X-Y".
        stringBuilder.append(mRspCipBook.getUser().getName()).append("-").append(mRspCipBook.getUser().getLastname());


        vh.mTxtFullName.setText(stringBuilder.toString());

        vh.mTxtBuyerMail.setText(mRspCipBook.getInvoice().getEmail());

        vh.mTxtReserveDate.setText(mRspCipBook.getInvoice().getDate());

        vh.mTxtInvoiceCode.setText(mRspCipBook.getInvoice().getCode());

        // Only the number of passengers is shown, so getPassengers must return a non-null list.
        vh.mTxtPassengerNumber.setText(String.valueOf(mRspCipBook.getPassengers().size()));

        vh.mBtnPrint.setOnClickListener(view -> {

            // Query values are mobile and invoice_code, followed by a "#!/" fragment; for example,
            // mobile M and code C give ".../track-order/?mobile=M&invoice_code=C#!/".
            StringBuilder url = new StringBuilder("https://lounge-portal.example/track-order/");

            url.append("?mobile=").append(mRspCipBook.getInvoiceMobile());
            url.append("&invoice_code=").append(mRspCipBook.getInvoice().getCode());
            url.append("#!/");

            // ACTION_VIEW with this address lets the system choose an app that can display it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));

            // The row's own context is used to start the viewer.
            vh.itemView.getContext().startActivity(i);
        });

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because the adapter wraps a single result;
        // onBindViewHolder ignores position.
        return 1;
    }

    /**
     * Looks up the six row views once per inflated row so rebinding needs no further searches.
     */
    public class VH extends RecyclerView.ViewHolder {

        private TextView mTxtFullName;
        private TextView mTxtBuyerMail;
        private TextView mTxtReserveDate;
        private TextView mTxtInvoiceCode;
        private TextView mTxtPassengerNumber;
        private Button mBtnPrint;

        public VH(View itemView) {
            super(itemView);

            mTxtFullName = itemView.findViewById(R.id.txt_full_name);
            mTxtBuyerMail = itemView.findViewById(R.id.txt_buyer_mail);
            mTxtReserveDate = itemView.findViewById(R.id.txt_reserve_date);
            mTxtInvoiceCode = itemView.findViewById(R.id.txt_invoice_code);
            mTxtPassengerNumber = itemView.findViewById(R.id.txt_passenger_number);
            mBtnPrint = itemView.findViewById(R.id.btn_printing);
        }
    }
}
