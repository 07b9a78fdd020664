/*
 * Shows the outcome of a payment. On entry it picks one of two paths: a credit purchase, which
 * takes its data from the launching intent's extras, or a bank return, which takes it from a URL
 * in the intent data. It builds the matching booking or status request and sends it through the
 * injected presenter, using the token held by the view model. The presenter answers through the
 * IPaymentView callbacks, and each one either fills the ticket list with a type-specific adapter
 * or shows the error text. The key type picks both the request and the reports tab opened
 * afterwards, and an expired token triggers a refresh that replays the saved URL.
 */
package ir.velvalor.varan.ui.payment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.form.book.adapter.DoInsBookAdapter;
import ir.velvalor.varan.form.book.adapter.FoInsBookAdapter;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCreditCharge;
import ir.velvalor.varan.models.api.request.ReqDFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqHotelBook;
import ir.velvalor.varan.models.api.request.ReqTransferBook;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspCreditCharge;
import ir.velvalor.varan.models.api.response.RspDFChangeStatus;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspFChangeStatus;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;
import ir.velvalor.varan.models.api.response.RspHotelBook;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspTransferBook;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.payment.adapter.CipBookAdapter;
import ir.velvalor.varan.ui.payment.adapter.DTicketAdapter;
import ir.velvalor.varan.ui.payment.adapter.HTicketAdapter;
import ir.velvalor.varan.ui.payment.adapter.TicketAdapter;
import ir.velvalor.varan.ui.payment.adapter.TransferTicketAdapter;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.PaymentViewModel;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the presenter's view: it is attached in onCreate, and the presenter is destroyed in
 * onDestroy.
 */
public class PaymentActivity extends AppCompatActivity implements IPaymentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the result rows; the callbacks show or hide its grandparent container as a whole, not
     * just the list.
     */
    @BindView(R.id.lst_tickets)
    RecyclerView lst_tickets;
    @BindView(R.id.txt_error_message)
    TextView txt_error_message;
    @BindView(R.id.txt_menu)
    TextView txt_menu;
    @BindView(R.id.txt_page_title)
    TextView txt_page_title;
    /**
     * txt_succeed and txt_succeed_ are separate views whose grandparents are hidden on failure:
     * the flight, hotel, transfer and insurance callbacks use txt_succeed, while CIP, credit
     * charge and onError use txt_succeed_.
     */
    @BindView(R.id.txt_succeed)
    TextView txt_succeed;
    @BindView(R.id.txt_succeed_)
    TextView txt_succeed_;

    /**
     * Filled by PaymentActivity_MembersInjector, which writes the field directly, so it cannot be
     * private.
     */
    @Inject
    public IPaymentPresenter presenter;

    /**
     * The value last passed to callStatus, kept so onTokenReceived can replay the same request
     * after a new token arrives.
     */
    private String bankReturnUrl;
    /**
     * Second invoice for a return transfer, set from the TRANSFER_RETURN_INVOICE_NUMBER extra or
     * from the part of key_type after "--"; when non-null it becomes the second element of the
     * transfer request.
     */
    private String transferReturnInvoiceNumber;
    /**
     * Read once from the BUY_WITH_CREDIT extra (default false); true sends callStatus to the
     * credit branch instead of the bank-return parser.
     */
    private boolean mustBuyWithCredit;
    /**
     * Booking kind, judged by the request each case builds: 0 and 1 flight status, 2 and 3
     * hotel, 4 transfer, 6 and 7 insurance, 8 CIP and 10 credit charge; -1 means
     * none. It is also forwarded as the reports tab.
     */
    private int mKeyType;
    /**
     * Set from the INVOICE_NUMBER extra in the credit branch and handed to the flight and hotel
     * ticket adapters.
     */
    private String invoiceNumber;
    /**
     * Source of the token, auth data and hotel and credit session ids used by every request.
     */
    private PaymentViewModel paymentViewModel;

    /**
     * Used in onCreate to obtain PaymentViewModel, so injection must run before that call.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its configured fonts apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        ((App) getApplication()).getAppComponent().inject(PaymentActivity.this);

        // Binds the @BindView fields; the toolbar and text views used below stay null until this
        // runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        txt_page_title.setText(R.string.payment);
        txt_menu.setVisibility(View.GONE);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables is handled in onOptionsItemSelected as a back press.
        actionBar.setDisplayHomeAsUpEnabled(true);


        // setNavigationBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(PaymentActivity.this, R.color.colorPrimary));
        }

        // Relies on presenter having been injected by the component call above; the view is
        // attached before any request is sent.
        presenter.attachView(PaymentActivity.this);

        // Needs viewModelFactory from the injection above; ViewModelProviders returns the same
        // instance for this activity across configuration changes.
        paymentViewModel = ViewModelProviders.of(PaymentActivity.this, viewModelFactory).get(PaymentViewModel.class);

        mustBuyWithCredit = getIntent().getBooleanExtra("BUY_WITH_CREDIT", false);
        // Defaults to -1 when absent; on the bank path it is overwritten from the URL's key_type.
        mKeyType = getIntent().getIntExtra("KEY_TYPE", -1);

        // On the credit path invoiceNumber is not yet assigned here, and the credit branch reads
        // its values from the extras itself. Otherwise the intent's data string is the bank return
        // URL, or "" when there is none.
        callStatus(mustBuyWithCredit ? invoiceNumber : (getIntent() != null && getIntent().getDataString() != null) ? getIntent().getDataString() : "");
    }


    /**
     * Shared by the first run and the token replay. It stores data before dispatching so
     * onTokenReceived can call back with the same value, and it closes any open loading dialog.
     */
    private void callStatus(String data) {
        bankReturnUrl = data;
        Utils.hideLoadingDialog();
        if (mustBuyWithCredit) {
            callStatusCredit();
        } else {
            callStatusMellat(data);
        }
    }


    /**
     * Replaces the ticket area with the cancellation message and tells the presenter to cancel its
     * request.
     */
    private void paymentCanceled() {
        ((View) lst_tickets.getParent().getParent()).setVisibility(View.GONE);
        txt_error_message.setVisibility(View.VISIBLE);
        txt_error_message.setText(R.string.mellat_error_17);
        Utils.hideLoadingDialog();
        presenter.cancelRequest();
    }


    /**
     * Builds the request for the key type from invoice numbers only, with no bank reference. For
     * -1 and unlisted types it sends nothing and leaves the screen as laid out.
     */
    private void callStatusCredit() {
        invoiceNumber = getIntent().getStringExtra("INVOICE_NUMBER");
        transferReturnInvoiceNumber = getIntent().getStringExtra("TRANSFER_RETURN_INVOICE_NUMBER");

        switch (mKeyType) {
            default:
            case -1: {
                break;
            }
            case 0: {
                ReqDFChangeStatus reqDFChangeStatus = new ReqDFChangeStatus(invoiceNumber);
                presenter.getDFlightChangeStatus(reqDFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 1: {
                ReqFChangeStatus reqFChangeStatus = new ReqFChangeStatus(invoiceNumber);
                presenter.getFlightChangeStatus(reqFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 2:
            case 3: {
                // Types 2 and 3 both send a hotel booking with the view model's hotel session id.
                ReqHotelBook reqHotelBook = new ReqHotelBook(invoiceNumber, paymentViewModel.getHotelSessionId());
                presenter.hotelBook(reqHotelBook, paymentViewModel.getToken());
                break;
            }

            case 4: {
                // Example: INVOICE_NUMBER "A1" with TRANSFER_RETURN_INVOICE_NUMBER "B2" sends
                // {"A1","B2"}; without the return extra only {"A1"} is sent.
                String[] invoiceNumbers = {invoiceNumber};
                if (transferReturnInvoiceNumber != null) {
                    invoiceNumbers = new String[]{invoiceNumber, transferReturnInvoiceNumber};
                }
                ReqTransferBook reqTransferBook = new ReqTransferBook(invoiceNumbers);
                presenter.transferBook(reqTransferBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_INSURANCE_FOREIGN: {
                Toast.makeText(this, "ins_fo", Toast.LENGTH_LONG).show();
                break;
            }

            case Const.KEY_INSURANCE_DOMESTIC: {
                Toast.makeText(this, "ins_dom", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }


    /**
     * Reads the bank's query parameters and sends the request for the key type. SaleOrderId fills
     * the invoice role, SaleReferenceId is passed alongside it, and a fixed gateway name string is
     * added.
     */
    private void callStatusMellat(String data) {
        Uri uri = Uri.parse(data);
        String responseCode = uri.getQueryParameter("ResCode");
        // Example: ResCode=0 continues; ResCode=17, or no ResCode at all, goes to paymentCanceled
        // and returns before any request is built.
        if (responseCode == null || Integer.parseInt(responseCode) != 0) {
            Toast.makeText(PaymentActivity.this, uri.getQueryParameter("key_type") + " ", Toast.LENGTH_LONG).show();
            paymentCanceled();
            return;
        }

        String saleReferenceId = uri.getQueryParameter("SaleReferenceId");
        String saleOrderId = uri.getQueryParameter("SaleOrderId");
        invoiceNumber = saleOrderId;
        String keyType = uri.getQueryParameter("key_type");
        // key_type may carry the return transfer invoice number after "--"
        mKeyType = keyType.contains("--") ? Integer.parseInt(keyType.split("--")[0]) : Integer.parseInt(keyType);
        // Example: key_type "4--B2" gives mKeyType 4 and a return invoice "B2". Plain "4" gives 4
        // and leaves transferReturnInvoiceNumber unchanged.
        if (keyType.contains("--"))
            transferReturnInvoiceNumber = keyType.split("--")[1];

        // Types with no case here, such as 5 or 9, send nothing, so no callback follows and the
        // screen stays as laid out.
        switch (mKeyType) {
            case 0: {
                ReqDFChangeStatus reqDFChangeStatus = new ReqDFChangeStatus(saleOrderId, saleReferenceId, "Mellat");
                presenter.getDFlightChangeStatus(reqDFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 1: {
                ReqFChangeStatus reqFChangeStatus = new ReqFChangeStatus(saleOrderId, saleReferenceId, "Mellat");
                presenter.getFlightChangeStatus(reqFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 2:
            case 3: {
                ReqHotelBook reqHotelBook = new ReqHotelBook("Mellat", saleOrderId, paymentViewModel.getHotelSessionId(), saleReferenceId);
                presenter.hotelBook(reqHotelBook, paymentViewModel.getToken());
                break;
            }

            case 4: {
                // The transfer request lists the outbound sale order id first and the return
                // invoice second when there is one.
                String[] invoiceNumbers = new String[1];
                invoiceNumbers[0] = saleOrderId;
                if (transferReturnInvoiceNumber != null) {
                    invoiceNumbers = new String[]{saleOrderId, transferReturnInvoiceNumber};
                }
                ReqTransferBook reqTransferBook = new ReqTransferBook(invoiceNumbers, saleReferenceId, "Mellat");
                presenter.transferBook(reqTransferBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_INSURANCE_FOREIGN: {
                ReqFoInsBook reqFoInsBook = new ReqFoInsBook(saleOrderId, saleReferenceId, "Mellat");
                presenter.FoInsBook(reqFoInsBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_INSURANCE_DOMESTIC: {
                ReqDoInsBook reqDoInsBook = new ReqDoInsBook(saleOrderId, saleReferenceId, "Mellat");
                presenter.DoInsBook(reqDoInsBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_CIP: {
                // The CIP request always sends the language code "en".
                ReqCipBook reqCipBook = new ReqCipBook(saleOrderId, saleReferenceId, "Mellat", "en");
                presenter.CipBook(reqCipBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_CIP_INC_CREDIT: {
                // Uses the view model's credit session id; the presenter method takes the token as
                // its first argument, unlike the other calls.
                ReqCreditCharge reqCreditCharge = new ReqCreditCharge(saleOrderId, paymentViewModel.getIncCreditSessionId(), "Mellat", saleReferenceId);
                presenter.CreditCharge(paymentViewModel.getToken(), reqCreditCharge);
                break;
            }
        }
    }


    /**
     * Parser for a return URL carrying tref, iN and iD. iN takes the invoice role and tref the
     * reference role, while iD is passed only to the two flight status requests. It handles types
     * 0, 1, 2, 4 and 8, with the same "--" split of key_type as above.
     */
    private void callStatusPasargad(String data) {
        Uri uri = Uri.parse(data);
        String tref = uri.getQueryParameter("tref");
        String iN = uri.getQueryParameter("iN");
        String iD = uri.getQueryParameter("iD");
        String keyType = uri.getQueryParameter("key_type");
        mKeyType = keyType.contains("--") ? Integer.parseInt(keyType.split("--")[0]) : Integer.parseInt(keyType);
        if (keyType.contains("--"))
            transferReturnInvoiceNumber = keyType.split("--")[1];

        switch (mKeyType) {
            case 0: {
                ReqDFChangeStatus reqDFChangeStatus = new ReqDFChangeStatus(iN, iD, tref, "Mellat");
                presenter.getDFlightChangeStatus(reqDFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 1: {
                ReqFChangeStatus reqFChangeStatus = new ReqFChangeStatus(iN, iD, tref, "Mellat");
                presenter.getFlightChangeStatus(reqFChangeStatus, paymentViewModel.getToken());
                break;
            }

            case 2: {
                ReqHotelBook reqHotelBook = new ReqHotelBook("Mellat", iN, paymentViewModel.getHotelSessionId(), tref);
                presenter.hotelBook(reqHotelBook, paymentViewModel.getToken());
                break;
            }

            case 4: {
                String[] invoiceNumbers = new String[1];
                invoiceNumbers[0] = iN;
                if (transferReturnInvoiceNumber != null) {
                    invoiceNumbers = new String[]{iN, transferReturnInvoiceNumber};
                }
                ReqTransferBook reqTransferBook = new ReqTransferBook(invoiceNumbers, tref, "Mellat");
                presenter.transferBook(reqTransferBook, paymentViewModel.getToken());
                break;
            }

            case Const.KEY_CIP: {
                ReqCipBook reqCipBook = new ReqCipBook(iN, tref, "Mellat", "en");
                presenter.CipBook(reqCipBook, paymentViewModel.getToken());
                break;
            }
        }
    }


    /**
     * Called when a presenter request starts; each result and error callback below closes the
     * dialog again.
     */
    @Override
    public void onSubscribe() {
        Utils.showLoadingDialog(PaymentActivity.this);
    }


    /**
     * On HTTP success it fills the list with a TicketAdapter built from the body items. On failure
     * it parses the error body with Gson into the same response type: an error_item that is a JSON
     * object is shown as its JSON text, and a primitive is shown as a string.
     */
    @Override
    public void onFlightChangeStatusReceived(Response<RspFChangeStatus> changeStatusRsp) {
        Utils.hideLoadingDialog();
        if (changeStatusRsp.isSuccessful()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            TicketAdapter adapter = new TicketAdapter(invoiceNumber, changeStatusRsp.body().getItems());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            Gson gson = new Gson();
            TypeAdapter<RspFChangeStatus> adapter = gson.getAdapter(RspFChangeStatus.class);
            try {
                // errorBody().string() consumes the body, so it can be read only once. An
                // IOException from reading or parsing hides the result area and shows the server
                // error text.
                RspFChangeStatus error = adapter.fromJson(changeStatusRsp.errorBody().string());
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                if (error.getError_item().isJsonObject())
                    txt_error_message.setText(error.getError_item().getAsJsonObject().toString());
                else
                    txt_error_message.setText(error.getError_item().getAsString());
                txt_error_message.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                txt_error_message.setText(R.string.server_error);
                txt_error_message.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Same handling as onFlightChangeStatusReceived, with DTicketAdapter and the RspDFChangeStatus
     * types.
     */
    @Override
    public void onDFlightChangeStatusReceived(Response<RspDFChangeStatus> changeStatusRsp) {
        Utils.hideLoadingDialog();
        if (changeStatusRsp.isSuccessful()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            DTicketAdapter adapter = new DTicketAdapter(invoiceNumber, changeStatusRsp.body().getItems());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            Gson gson = new Gson();
            TypeAdapter<RspDFChangeStatus> adapter = gson.getAdapter(RspDFChangeStatus.class);
            try {
                RspDFChangeStatus error = adapter.fromJson(changeStatusRsp.errorBody().string());
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                if (error.getError_item().isJsonObject())
                    txt_error_message.setText(error.getError_item().getAsJsonObject().toString());
                else
                    txt_error_message.setText(error.getError_item().getAsString());
                txt_error_message.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                txt_error_message.setText(R.string.server_error);
                txt_error_message.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Judges success by the body's flag, not the HTTP status. On failure it shows
     * txt_error_message with whatever text the view already holds.
     */
    @Override
    public void onHotelBooked(RspHotelBook hotelBookRsp) {
        Utils.hideLoadingDialog();
        if (hotelBookRsp.isSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            HTicketAdapter adapter = new HTicketAdapter(invoiceNumber, hotelBookRsp.getBooking_detail());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The rows come from createFinalResults on the response, and the adapter gets this activity as
     * its context.
     */
    @Override
    public void onTransferBooked(RspTransferBook transferBookRsp) {
        Utils.hideLoadingDialog();
        if (transferBookRsp.isSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            TransferTicketAdapter transferTicketsAdapter = new TransferTicketAdapter(PaymentActivity.this, transferBookRsp.createFinalResults());
            lst_tickets.setAdapter(transferTicketsAdapter);
            transferTicketsAdapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs for any failed presenter call, whatever the log text says: it closes the dialog, hides
     * txt_succeed_'s container and shows the error text.
     */
    @Override
    public void onError(Throwable e) {
        Utils.hideLoadingDialog();
        Log.i("book", "receivedCipBook: " + "error_cip_book");

        ((View) txt_succeed_.getParent().getParent()).setVisibility(View.GONE);
        txt_error_message.setVisibility(View.VISIBLE);
    }


    /**
     * Nothing is needed here because each result callback already closes the loading dialog.
     */
    @Override
    public void onComplete() {
    }


    /**
     * Starts the refresh cycle: the presenter asks for a new token with the stored auth data and
     * answers in onTokenReceived.
     */
    @Override
    public void onTokenExpired() {
        presenter.newToken(paymentViewModel.getAuth());
    }


    /**
     * On success it lists the passengers of the booking result with FoInsBookAdapter; otherwise it
     * hides txt_succeed's container and shows the error text.
     */
    @Override
    public void receivedFoInsBook(RspFoInsBook rspFooInsBook) {
        Utils.hideLoadingDialog();

        if (rspFooInsBook.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            FoInsBookAdapter foInsBookAdapter = new FoInsBookAdapter(rspFooInsBook.getResult().getPassengers(), PaymentActivity.this);
            lst_tickets.setAdapter(foInsBookAdapter);
            foInsBookAdapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens the returned link with ACTION_VIEW so the system picks a viewer; the loading dialog is
     * not touched here.
     */
    @Override
    public void receivedFoInsPdf(RspFoInsPdf rspFooInsGetPdf) {
        Uri uriUrl_ = Uri.parse(rspFooInsGetPdf.getLink());
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl_);
        startActivity(launchBrowser);
    }


    /**
     * Same flow as receivedFoInsBook, using DoInsBookAdapter and the RspDoInsBook passengers.
     */
    @Override
    public void receivedDoInsBook(RspDoInsBook rspDoInsBook) {
        Utils.hideLoadingDialog();

        if (rspDoInsBook.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            DoInsBookAdapter doInsBookAdapter = new DoInsBookAdapter(rspDoInsBook.getResult().getPassengers(), PaymentActivity.this);
            lst_tickets.setAdapter(doInsBookAdapter);
            doInsBookAdapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike the ticket callbacks, on success it shows txt_succeed_'s container along with the
     * list.
     */
    @Override
    public void receivedCipBook(RspCipBook receivedCipBook) {
        Utils.hideLoadingDialog();
        if (receivedCipBook.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) txt_succeed_.getParent().getParent()).setVisibility(View.VISIBLE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
            CipBookAdapter cipBookAdapter = new CipBookAdapter(receivedCipBook.getResult(), PaymentActivity.this);
            lst_tickets.setAdapter(cipBookAdapter);
            cipBookAdapter.notifyDataSetChanged();
            Log.i("book", "receivedCipBook: " + "suc_rec_cip_book");
        } else {
            Log.i("book", "receivedCipBook: " + "error_rec_cip_book");

            ((View) txt_succeed_.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows a message and no list rows. The success text has a header line, the charged amount and
     * the current credit, each passed through Utils.withSeparator.
     */
    @Override
    public void receivedRspCreditCharge(RspCreditCharge creditChargeRsp) {
        Utils.hideLoadingDialog();

        if (creditChargeRsp.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) txt_succeed_.getParent().getParent()).setVisibility(View.VISIBLE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            txt_succeed_.setVisibility(View.VISIBLE);
            String msg = ("افزایش اعتبار با موفقیت انجام شد.\n" +
                    "میزان افزایش اعتبار : " + Utils.withSeparator(creditChargeRsp.getChargeAmount()) + " ریال\n" +
                    "اعتبار فعلی : " + Utils.withSeparator(creditChargeRsp.getCredit()) + " ریال");
            txt_succeed_.setText(msg);
            Log.i("book", "receivedCipBook: " + "suc_charge");
        } else {
            Log.i("book", "receivedCipBook: " + "error_charge");

            ((View) txt_succeed_.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Saves the token string, then replays callStatus with the stored bankReturnUrl so the
     * interrupted request is sent again under the new token.
     */
    @Override
    public void onTokenReceived(RspToken rspToken) {
        paymentViewModel.saveToken(rspToken.toString());
        callStatus(bankReturnUrl);
    }


    /**
     * Only the up button is handled; any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * The presenter is destroyed before the superclass finishes tearing the activity down.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }


    /**
     * Brings back MainActivity. REORDER_TO_FRONT moves an existing instance forward instead of
     * stacking a new one, the extras ask it to open the reports on the tab for mKeyType, and
     * finish removes this screen.
     */
    @OnClick(R.id.btn_goto_reports)
    public void goToReportPage() {
        Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("KEY_MUST_VIEW_REPORTS", true);
        intent.putExtra("KEY_WITH_SELECTED_TAB", mKeyType);
        startActivity(intent);
        finish();
    }

    /**
     * Sends a PDF request for the given book code; the answer arrives in receivedFoInsPdf, which
     * opens the link.
     */
    public void onClickedInsPrintBtn(String bookCode) {
        ReqFoInsPdf reqFoInsPdf = new ReqFoInsPdf(bookCode);
        presenter.onClickFoInsGetPdf(reqFoInsPdf, paymentViewModel.getToken());
    }
}
