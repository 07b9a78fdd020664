/*
 * Fragment that shows the outcome of a booking for foreign insurance, domestic insurance or CIP,
 * chosen by the service type a static factory sets. onCreateView inflates the layout for that type
 * and attaches a presenter from the app component. onViewCreated binds the widgets and asks the
 * presenter to set up, and the presenter calls back into setupService. setupService fills the
 * insurance header, then shows either the success content or the error message according to the
 * success flag. For insurance, onClickedInsPrintBtn turns an id into a PDF request, and the
 * returned link opens through an ACTION_VIEW intent.
 */
package ir.velvalor.varan.form.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.form.book.adapter.DoInsBookAdapter;
import ir.velvalor.varan.form.book.adapter.FoInsBookAdapter;
import ir.velvalor.varan.form.form.FormView;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.utils.Const;

import java.util.List;

/**
 * Android expects fragments to have a public no-argument constructor; this class takes its data
 * through constructors instead, and the annotation silences the lint check for that rule.
 */
@SuppressLint("ValidFragment")
public class BookView extends Fragment implements IBook.PresenterToView,IForm.ViewToInsChildView.ViewToBookView  {

    private IBook.ViewToPresenter mPresenter;
    private IForm.InsChildViewToView.BookViewToView mView;
    /**
     * Set by the newXxxInstance call that created this instance. It decides the layout and
     * behavior of this BookView.
     */
    private int mServiceType;
    private LinearLayout mBookErrorMessage,mBookSuccessMessage;
    private RecyclerView mRecyclerView;
    /**
     * Chooses between the success and error branches of setupService: for CIP it comes from the
     * response's success flag, and for insurance the caller passes it in.
     */
    private boolean mBuyVisibility;
    /**
     * The book response supplies the per-passenger rows for the list, while the search data and
     * passenger list supply the header name, logo and total price.
     */
    private RspFoInsBook mRspFoInsBook;
    private RspFoInsSearch.Data mFoInsSearchData;
    private List<RspFoInsSearch.Passenger> mFoInsPassengerList;

    /**
     * Domestic counterparts of the foreign fields above, used the same way.
     */
    private RspDoInsBook mRspDoInsBook;
    private RspDoInsSearch.Data mDoInsSearchData;
    private List<RspDoInsSearch.Passenger> mDoInsPassengerList;

    /**
     * Only set for CIP; it fills the text fields and the print link.
     */
    private RspCipBook mRspCipBook;

    private ImageView imgInsLogoItem;
    private TextView txtInsuranceTypeFa , txtInsuranceTypeEn , txtInsurancePrice;
    private TextView mTxtFullName,mTxtBuyerMail,mTxtReserveDate,mTxtInvoiceCode,mTxtPassengerNumber;
    private Button mCipBtnPrint;

    /**
     * Stores only what foreign insurance needs; the domestic and CIP fields stay null, so this
     * instance works only with a foreign service type.
     */
    public BookView(FormView view, List<RspFoInsSearch.Passenger> passengers, RspFoInsSearch.Data fData, List<RspFoInsSearch.Passenger> passengerList, RspFoInsBook fiBook, boolean visibility) {
        mView = view;
        mRspFoInsBook = fiBook;
        mBuyVisibility = visibility;
        mFoInsPassengerList = passengers;
        mFoInsSearchData = fData;
    }

    public BookView(FormView view, List<RspDoInsSearch.Passenger> passengers, RspDoInsSearch.Data dData, List<RspDoInsSearch.Passenger> passengerList, RspDoInsBook diBook, boolean visibility) {
        mView = view;
        mRspDoInsBook = diBook;
        mBuyVisibility = visibility;
        mDoInsPassengerList = passengers;
        mDoInsSearchData = dData;
    }

    public BookView(FormView view,RspCipBook body) {
        mView = view;
        mRspCipBook = body;
        // The response's own success flag decides whether setupService shows the success content
        // or the error message.
        mBuyVisibility = body.getSuccess();
    }

    public static Fragment newFoInstance(FormView view, int serviceType, List<RspFoInsSearch.Passenger> passengers,
                                         RspFoInsSearch.Data fData, RspFoInsBook fiBook, boolean visibility){
        // The same passenger list fills both passenger parameters. mServiceType is set after
        // construction because no constructor takes it, and it must be set before the fragment's
        // view is created.
        BookView bookView = new BookView(view,passengers,fData,passengers,fiBook,visibility);
        bookView.mServiceType = serviceType;
        return bookView;
    }

    public static Fragment newDoInstance(FormView view, int serviceType, List<RspDoInsSearch.Passenger> passengers,
                                         RspDoInsSearch.Data dData, RspDoInsBook diBook, boolean visibility){
        BookView bookView = new BookView(view,passengers,dData,passengers,diBook,visibility);
        bookView.mServiceType = serviceType;
        return bookView;
    }

    public static Fragment newCipInstance(FormView view, int serviceType,RspCipBook body){
        BookView bookView = new BookView(view,body);
        bookView.mServiceType = serviceType;
        return bookView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view ;
        // CIP has its own layout; every other value, including an unknown one, gets the insurance
        // layout.
        if (mServiceType == Const.KEY_CIP){
            view = inflater.inflate(R.layout.fragment__book, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_form_book, container, false);
        }
        // A presenter is fetched and attached each time the view is created, so it exists before
        // onViewCreated uses it.
        mPresenter = App.get().getAppComponent().provideBookPresenter();
        mPresenter.onAttachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets must be bound before ViewCreated, because the presenter answers at once with
        // setupService, which writes to them.
        initView(view,mServiceType);
        mPresenter.ViewCreated(mServiceType);
    }

    @Override
    public void onDestroy() {
        // Lets the presenter clear pending PDF requests and drop its view reference before the
        // fragment is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }

    private void initView(View view,int serviceType) {
        mBookErrorMessage = view.findViewById(R.id.book_error_message);
        mBookSuccessMessage = view.findViewById(R.id.book_success_message);
        // Only the widgets of the current service type are looked up, so the other kind's widgets
        // stay null.
        if (serviceType == Const.KEY_CIP){
            mTxtFullName = view.findViewById(R.id.txt_full_name);
            mTxtBuyerMail = view.findViewById(R.id.txt_buyer_mail);
            mTxtReserveDate = view.findViewById(R.id.txt_reserve_date);
            mTxtInvoiceCode = view.findViewById(R.id.txt_invoice_code);
            mTxtPassengerNumber = view.findViewById(R.id.txt_passenger_number);
            mCipBtnPrint = view.findViewById(R.id.btn_printing);
        }else if (serviceType == Const.KEY_INSURANCE_FOREIGN || serviceType == Const.KEY_INSURANCE_DOMESTIC){
            mRecyclerView = view.findViewById(R.id.rv_book);
            imgInsLogoItem = view.findViewById(R.id.img_ins_logo_item);
            txtInsuranceTypeFa = view.findViewById(R.id.txt_insurance_type_fa);
            txtInsuranceTypeEn = view.findViewById(R.id.txt_insurance_type_en);
            txtInsurancePrice = view.findViewById(R.id.txt_insurance_price);
        }
    }

    @Override
    public void setupService(int serviceType) {
        // The header is filled whatever the success flag, so the insurance name, logo and price
        // appear even when the booking failed; for CIP this call does nothing.
        setSelectedItem(serviceType);
        if (mBuyVisibility){
            mBookErrorMessage.setVisibility(View.GONE);
            mBookSuccessMessage.setVisibility(View.VISIBLE);
            switch (serviceType){
                case Const.KEY_INSURANCE_FOREIGN:
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Rows come from the book response's passengers, not from the search passenger
                    // list that the header price uses.
                    FoInsBookAdapter foAdapter = new FoInsBookAdapter(mRspFoInsBook.getResult().getPassengers(),this);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setAdapter(foAdapter);
                    break;
                case Const.KEY_INSURANCE_DOMESTIC:
                    mRecyclerView.setVisibility(View.VISIBLE);
                    DoInsBookAdapter doAdapter = new DoInsBookAdapter(mRspDoInsBook.getResult().getPassengers(),this);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setAdapter(doAdapter);
                    break;
                case Const.KEY_CIP:
                    // Example: name A and last name B are shown as A-B.
                    String bookFullName = mRspCipBook.getResult().getUser().getName() + "-" + mRspCipBook.getResult().getUser().getLastname();
                    mTxtFullName.setText(bookFullName);
                    mTxtBuyerMail.setText(mRspCipBook.getResult().getInvoice().getEmail());
                    mTxtReserveDate.setText(mRspCipBook.getResult().getInvoice().getDate());
                    mTxtInvoiceCode.setText(mRspCipBook.getResult().getInvoice().getCode());
                    // Shows how many passengers there are, not their names.
                    mTxtPassengerNumber.setText(String.valueOf(mRspCipBook.getResult().getPassengers().size()));

                    mCipBtnPrint.setOnClickListener(v -> {
                        // The tracking URL is built when the button is tapped, from the response's
                        // invoice mobile and invoice code.
                        String url = "https://lounge-booking.example/track-order/?mobile=" + mRspCipBook.getResult().getInvoiceMobile() + "&invoice_code=" + mRspCipBook.getResult().getInvoice().getCode() + "#!/";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    });
                    break;
            }
        }else{
            mBookErrorMessage.setVisibility(View.VISIBLE);
            // the CIP layout has no passenger list
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            mBookSuccessMessage.setVisibility(View.GONE);
        }
    }

    public void onClickedInsPrintBtn(String id) {
        // The request type follows the service type this fragment was created with; for CIP or any
        // other value no request is sent.
        switch (mServiceType){
            case Const.KEY_INSURANCE_FOREIGN:
                ReqFoInsPdf reqFoInsPdf = new ReqFoInsPdf(id);
                mPresenter.onClickFoInsGetPdf(reqFoInsPdf);
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                ReqDoInsPdf reqDoInsPdf = new ReqDoInsPdf(id);
                mPresenter.onClickDoInsGetPdf(reqDoInsPdf);
                break;
        }
    }

    public void goToFoInsPdf(RspFoInsPdf link) {
        // Called by the presenter on the main thread once the model returns; the response's link
        // is parsed as a URI and handed to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
    }

    public void goToDoInsPdf(RspDoInsPdf link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
    }

    private void setSelectedItem(int serviceType) {
        // CIP and other values match no case, so the insurance header widgets, which are never
        // bound for CIP, are not touched.
        switch (serviceType){
            case Const.KEY_INSURANCE_FOREIGN:
                txtInsuranceTypeFa.setText(mFoInsSearchData.getZoneNameFa());
                txtInsuranceTypeEn.setText(mFoInsSearchData.getZoneNameEn());
                Glide.with(this).load(mFoInsSearchData.getLogo2()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgInsLogoItem);
                // The total is the sum over passengers of base price plus tax, each converted with
                // intValue before adding. Example: two passengers with base 1000 and tax 90 give
                // 2180, shown followed by the currency label.
                int foTotalPrice = 0;
                for (int i = 0; i < mFoInsPassengerList.size(); i++) {
                    foTotalPrice += mFoInsPassengerList.get(i).getBasePrice().intValue() + mFoInsPassengerList.get(i).getTax().intValue();
                }
                String foTotal = foTotalPrice + " ریال ";
                txtInsurancePrice.setText(foTotal);
                break;
            case Const.KEY_INSURANCE_DOMESTIC:
                // Domestic data uses different getters for the names and logo, but the total price
                // is computed the same way.
                txtInsuranceTypeFa.setText(mDoInsSearchData.getFaName());
                txtInsuranceTypeEn.setText(mDoInsSearchData.getEnName());
                Glide.with(this).load(mDoInsSearchData.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgInsLogoItem);
                int totalPrice = 0;
                for (int i = 0; i < mDoInsPassengerList.size(); i++) {
                    totalPrice += mDoInsPassengerList.get(i).getBasePrice().intValue() + mDoInsPassengerList.get(i).getTax().intValue();
                }
                String doTotal = totalPrice + " ریال ";
                txtInsurancePrice.setText(doTotal);
                break;
        }
    }
}
