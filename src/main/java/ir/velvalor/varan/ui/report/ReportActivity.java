/*
 * Shows the user's service reports: tabs pick a report, and an injected presenter, also used
 * through its IReport.ViewToPresenter side, fetches it with the stored token. Flight, hotel and
 * transfer reports arrive in pages: onReportClicked resets page to 1, the scroll listener raises
 * it when the list end shows, and getReports dispatches on clickedViewId, with mIsLoading and
 * totalReceived blocking overlapping or needless requests. The presenter answers through
 * onSubscribe, a per-report callback, then onComplete or onError, and a renewed token repeats the
 * last request. Ticket refunds go through an alert, while insurance and CIP refunds go through a
 * shared dialog.
 */
package ir.velvalor.varan.ui.report;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.api.request.ReqCipPreCancel;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqDoInsPreCancel;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspCipReport;
import ir.velvalor.varan.models.api.response.RspDoInsReport;
import ir.velvalor.varan.models.api.response.RspFlightDReport;
import ir.velvalor.varan.models.api.response.RspFlightReport;
import ir.velvalor.varan.models.api.response.RspFoInsReport;
import ir.velvalor.varan.models.api.response.RspHotelReport;
import ir.velvalor.varan.models.api.response.RspTicketRefund;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspTransferReport;
import ir.velvalor.varan.ui.report.adapter.CipReportAdapter;
import ir.velvalor.varan.ui.report.adapter.DoInsuranceReportAdapter;
import ir.velvalor.varan.ui.report.adapter.FlightDReportAdapter;
import ir.velvalor.varan.ui.report.adapter.FlightReportAdapter;
import ir.velvalor.varan.ui.report.adapter.FoInsuranceReportAdapter;
import ir.velvalor.varan.ui.report.adapter.HotelReportAdapter;
import ir.velvalor.varan.ui.report.adapter.TransferReportAdapter;
import ir.velvalor.varan.ui.report.interfaces.OnRefundListener;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.ReportViewModel;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ReportActivity extends BaseActivity implements IReportView, IReport.PresenterToView {

    @BindView(R.id.prg_load)
    ProgressView prg_load;
    @BindView(R.id.lst_reports)
    RecyclerView lst_reports;
    @BindView(R.id.fragment_container)
    LinearLayout fragment_container;
    @BindView(R.id.crd_root)
    CoordinatorLayout crd_root;
    /**
     * Built once in createOtherView; its yes button sends the pre-cancel request chosen by
     * mServiceType.
     */
    private Dialog mRefundDialog;
    /**
     * Created lazily by showLoadingView and set back to null when hideLoadingView dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private Button btnRefundDialogYes;
    private Button btnRefundDialogNo;
    private ReportViewModel reportViewModel;
    /**
     * Page of the current paged report; at 1 the list is rebuilt, and higher values append to it.
     */
    private int page = 1;
    /**
     * True while a scroll-triggered page request is running, so further scrolling cannot start
     * another one.
     */
    private boolean mIsLoading;
    /**
     * True once the list holds the whole report, which stops scroll paging; onReportClicked sets
     * it up front for the CIP and insurance tabs.
     */
    private boolean totalReceived;
    /**
     * Kept from the last showRefundAlert call and told when a ticket refund succeeds.
     */
    private OnRefundListener refundListener;
    /**
     * Id of the last clicked report tab; getReports picks the request from it.
     */
    private int clickedViewId;

    /**
     * Serves the paged reports, ticket refunds, flight rules and details, and token renewal.
     */
    @Inject
    public IReportPresenter presenter;
    private TextView mPageTitle;
    private ImageView mBackImgBtn;
    private IReport.ViewToPresenter mPresenter;
    /**
     * Service type of the refund awaiting confirmation in mRefundDialog, recorded by
     * btnInsRefClick.
     */
    private int mServiceType;
    /**
     * Pending pre-cancel requests, one field per service type; btnInsRefClick replaces the
     * matching one and the dialog's yes button sends it.
     */
    private ReqFoInsPreCancel mReqFoInsPreCancel;
    /**
     * Last CIP report, kept so btnInsPrintClick can read an item's invoice mobile by position.
     */
    private RspCipReport mRspCipReport;
    private ReqDoInsPreCancel mReqDoInsPreCancel;
    private ReqCipPreCancel mReqCipPreCancel;
    private CipReportAdapter mCipReportAdapter;

    /**
     * Filled by injection before onCreate builds reportViewModel from it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private com.rey.material.widget.TextView mReportCipTxt;
    private com.rey.material.widget.TextView mReportFoInsuranceTxt;
    private com.rey.material.widget.TextView mReportDoInsuranceTxt;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        mPageTitle = findViewById(R.id.inner_toolbar_page_title);
        mBackImgBtn = findViewById(R.id.inner_toolbar_pre_page);
        mReportCipTxt = findViewById(R.id.txt_report_cip);
        mReportFoInsuranceTxt = findViewById(R.id.txt_report_fo_insurance);
        mReportDoInsuranceTxt = findViewById(R.id.txt_report_do_insurance);

        // Binds the @BindView fields; the toolbar and tab views above are looked up by hand.
        ButterKnife.bind(this);

        // createOtherView must run before setOnClick, which sets listeners on the dialog buttons
        // that it creates.
        createOtherView();
        setOnClick();

        ((App) getApplication()).getAppComponent().inject(this);
        // Needs viewModelFactory, which the injection just above fills; the view model then
        // supplies the token and auth data for every request.
        reportViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportViewModel.class);
        // Registers this activity as the IReportView that receives report, refund and token
        // callbacks.
        presenter.attachView(this);
        // The same presenter drives the insurance and CIP reports through its model.
        mPresenter = (IReport.ViewToPresenter) presenter;
        mPresenter.onAttachView(this);

        // Kept in a local so the scroll listener can read child counts and the first visible
        // position.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        lst_reports.setLayoutManager(mLayoutManager);

        lst_reports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // No new page is requested while one is loading or once the report is complete.
                if (!mIsLoading && !totalReceived) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();

                    // Fires when the last adapter item is on screen: with 5 rows visible from
                    // position 15 of 20, 5 + 15 >= 20, so the next page is requested.
                    if ((visibleItemCount + mLayoutManager.findFirstVisibleItemPosition()) >= totalItemCount) {
                        // Set before the request so the next onScrolled call cannot ask for the
                        // same page; onComplete or onError clears it.
                        mIsLoading = true;
                        page++;
                        getReports();
                    }
                }
            }
        });

        setPageTitle();
        // The screen opens on the tab tagged with the paid service's key type, else on the CIP
        // report.
        View tab = findViewById(R.id.lay_report_tabs).findViewWithTag(
                String.valueOf(getIntent().getIntExtra("KEY_WITH_SELECTED_TAB", Const.KEY_CIP)));
        onReportClicked(tab != null ? tab : mReportCipTxt);

    }

    @Override
    protected Toolbar initToolbar() {
        // Makes the layout's toolbar the support action bar and returns it to BaseActivity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    /**
     * Initialize views click state.
     */
    private void setOnClick() {
        btnRefundDialogNo.setOnClickListener(v -> mRefundDialog.dismiss());

        btnRefundDialogYes.setOnClickListener(view -> {

            // Dismisses first, then sends the request stored by btnInsRefClick for the type it
            // recorded; an unknown type sends nothing.
            mRefundDialog.dismiss();

            switch (mServiceType) {

                case Const.KEY_INSURANCE_FOREIGN:
                    mPresenter.btnFoInsRefClick(mReqFoInsPreCancel);
                    break;

                case Const.KEY_INSURANCE_DOMESTIC:
                    mPresenter.btnDoInsRefClick(mReqDoInsPreCancel);
                    break;

                case Const.KEY_CIP:
                    mPresenter.btnCipRefClick(mReqCipPreCancel);
                    break;

                default:
                    break;

            }

        });

        // Exit activity
        mBackImgBtn.setOnClickListener(v -> finish());

    }


    /**
     * Initialize other view exp: Dialog.
     */
    private void createOtherView() {
        // The dialog and its buttons exist from onCreate on, so btnInsRefClick can show it at any
        // time.
        mRefundDialog = new Dialog(this);
        mRefundDialog.setTitle(R.string.atencion);
        mRefundDialog.setContentView(R.layout.dialog_ins_submit_refund);
        btnRefundDialogYes = mRefundDialog.findViewById(R.id.dialog_refund_yes);
        btnRefundDialogNo = mRefundDialog.findViewById(R.id.dialog_refund_no);
    }

    /**
     * Sends the ticket code with the current token; the answer comes back to onTicketRefunded.
     */
    private void refundTicket(String ticketCode) {
        presenter.refundTicket(1, ticketCode, reportViewModel.getToken());
    }

    /**
     * Only the yes button calls refundTicket; the listener stored here is told in onTicketRefunded
     * when the refund is accepted.
     */
    public void showRefundAlert(String ticketCode, OnRefundListener onRefundListener) {
        refundListener = onRefundListener;

        View dialogTitle = LayoutInflater.from(this).inflate(R.layout.layout_rtl_dialog_title, null, false);
        Utils.negativeDialog(
                new AlertDialog.Builder(this)
                        .setCustomTitle(dialogTitle)
                        .setMessage(R.string.are_you_sure_about_refunding)
                        .setPositiveButton(R.string.yes, (d, w) -> {
                            refundTicket(ticketCode);
                            d.dismiss();
                        })
                        .setNegativeButton(R.string.no, (d, w) -> d.dismiss())
                        .show());
    }


    @Override
    public void onSubscribe() {
        // The first page blocks the screen with a loading dialog, while later pages only show the
        // inline progress view; onComplete and onError hide both.
        if (page == 1) {
            Utils.showLoadingDialog(this, R.string.loading, presenter);
        } else {
            prg_load.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFlightsReportReceived(RspFlightReport response) {
        // Page 1 replaces the list with a new adapter; later pages append to the adapter already
        // set, which must be the FlightReportAdapter from this tab's first page.
        if (page == 1) {
            FlightReportAdapter mAdapter = new FlightReportAdapter(this, response.getItems());
            // onReportClicked has usually cleared the adapter already, so this runs when page 1 is
            // loaded again without it, as after a token renewal.
            if (lst_reports.getAdapter() != null && lst_reports.getAdapter().getItemCount() > 0) {
                lst_reports.getAdapter().notifyItemRangeRemoved(0, lst_reports.getAdapter().getItemCount());
            }
            lst_reports.setAdapter(mAdapter);
            Utils.runLayoutAnimation(lst_reports, R.anim.layout_animation_slide_right);
        } else {
            ((FlightReportAdapter) lst_reports.getAdapter()).addItems(response.getItems());
        }

        //Prevent from unnecessary api calles, e.g total = 3 but, all of them has returned
        int itemCount = lst_reports.getAdapter().getItemCount();
        // Counts what the list holds after the append: with a total of 45 and 40 rows listed,
        // paging goes on, and at 45 it stops.
        totalReceived = response.getTotal() <= itemCount;
    }

    @Override
    public void onDFlightsReportReceived(RspFlightDReport response) {
        // Same paging as the foreign flight report, with FlightDReportAdapter; an old adapter is
        // replaced without a removal notice.
        if (page == 1) {
            FlightDReportAdapter mAdapter = new FlightDReportAdapter(this, response.getItems());
            lst_reports.setAdapter(mAdapter);
            Utils.runLayoutAnimation(lst_reports, R.anim.layout_animation_slide_right);
        } else {
            ((FlightDReportAdapter) lst_reports.getAdapter()).addItems(response.getItems());
        }

        //Prevent from unnecessary api calles, e.g total = 3 but, all of them has returned
        int itemCount = lst_reports.getAdapter().getItemCount();
        totalReceived = response.getTotal() <= itemCount;
    }

    @Override
    public void onHotelReportReceived(RspHotelReport response) {
        // Same page-1 rebuild and later-page append, with HotelReportAdapter.
        if (page == 1) {
            HotelReportAdapter mAdapter = new HotelReportAdapter(this, response.getItems());
            lst_reports.setAdapter(mAdapter);
            Utils.runLayoutAnimation(lst_reports, R.anim.layout_animation_slide_right);
        } else {
            ((HotelReportAdapter) lst_reports.getAdapter()).addItems(response.getItems());
        }

        //Prevent from unnecessary api calles, e.g total = 3 but, all of them has returned
        int itemCount = lst_reports.getAdapter().getItemCount();
        totalReceived = response.getTotal() <= itemCount;
    }

    @Override
    public void onTransferReportReceived(RspTransferReport response) {
        // Same page-1 rebuild and later-page append, with TransferReportAdapter.
        if (page == 1) {
            TransferReportAdapter mAdapter = new TransferReportAdapter(this, response.getItems());
            lst_reports.setAdapter(mAdapter);
            Utils.runLayoutAnimation(lst_reports, R.anim.layout_animation_slide_right);
        } else {
            ((TransferReportAdapter) lst_reports.getAdapter()).addItems(response.getItems());
        }

        //Prevent from unnecessary api calles, e.g total = 3 but, all of them has returned
        int itemCount = lst_reports.getAdapter().getItemCount();
        totalReceived = response.getTotal() <= itemCount;
    }

    @Override
    public void onTicketRefunded(RspTicketRefund response) {
        Utils.hideLoadingDialog();
        // Success needs a true flag, an item and a status of 1; getStatus() must hold a decimal
        // number, since Integer.parseInt throws on anything else.
        if (response.isSuccess() && response.getItem() != null &&
                Integer.parseInt(response.getItem().getStatus()) == 1) {
            // With no listener stored, a successful refund shows no message.
            if (refundListener != null) {
                Utils.snack(crd_root, R.string.your_request_has_been_recorded);
                refundListener.onRefunding();
            }
        } else
            Utils.snack(crd_root, R.string.server_error);
    }

    @Override
    public void onError(Throwable e) {
        Utils.hideLoadingDialog();
        prg_load.setVisibility(View.GONE);
        // Undoes the page step of a failed scroll load so the next scroll asks for the same page:
        // a failure on page 3 sets page back to 2, and the next trigger requests 3 again.
        if (mIsLoading && page > 1) page--;
        // Cleared so that scrolling can start a new request.
        mIsLoading = false;
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        Utils.hideLoadingDialog();
        prg_load.setVisibility(View.GONE);
        // Ends a scroll load, which lets the next scroll request another page.
        mIsLoading = false;
    }

    @Override
    public void onTokenExpired() {
        // Asks for a new token with the stored auth data; onTokenReceived then saves it and
        // repeats the request.
        presenter.newToken(reportViewModel.getAuth());
    }

    /**
     * Lets a ticket view renew the token through this activity's presenter and view model, passing
     * the view along with the auth data.
     */
    public void newTokenForTicketView(ITicketView view) {
        presenter.newTokenForTicketView(reportViewModel.getAuth(), view);
    }

    @Override
    public void onTokenReceived(RspToken response) {
        // Stores the response's toString() as the token, then resends the request for the current
        // tab and page.
        reportViewModel.saveToken(response.toString());
        getReports();
    }

    /**
     * Stores the token as onTokenReceived does, but sends no report request.
     */
    public void saveToken(RspToken response) {
        reportViewModel.saveToken(response.toString());
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still on screen so that none outlives the activity's window.
        if (mRefundDialog != null && mRefundDialog.isShowing()) mRefundDialog.dismiss();
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * XML onClick of the report tabs: loads the first page of the clicked service's report.
     */
    public void onReportClicked(View view) {
        clickedViewId = view.getId();
        page = 1;
        // The CIP and insurance reports come in one answer, so only the others page on scroll.
        totalReceived = view == mReportCipTxt || view == mReportFoInsuranceTxt || view == mReportDoInsuranceTxt;
        // Clears the old list so the page-1 handlers start from no adapter.
        lst_reports.setAdapter(null);
        getReports();
    }

    private void getReports() {
        // Reads the token on each call, so a request repeated after onTokenReceived uses the newly
        // saved token.
        String token = reportViewModel.getToken();
        // Paged tabs pass page, while the insurance and CIP tabs load their report in one request;
        // an unmatched id sends nothing.
        switch (clickedViewId) {
            case R.id.txt_report_do_flight:
                presenter.getDFlightsReport(page, token);
                break;
            case R.id.txt_report_fo_flight:
                presenter.getFlightsReport(page, token);
                break;
            case R.id.txt_report_do_hotel:
                presenter.getDHotelReport(page, token);
                break;
            case R.id.txt_report_fo_hotel:
                presenter.getHotelReport(page, token);
                break;
            case R.id.txt_report_transfer:
                presenter.getTransferReport(page, token);
                break;
            case R.id.txt_report_fo_insurance:
                mPresenter.onClickedFoInsReport(token);
                break;
            case R.id.txt_report_do_insurance:
                mPresenter.onClickedDoInsReport(token);
                break;
            case R.id.txt_report_cip:
                mPresenter.onClickedCipReport(token);
                break;
        }
    }

    /**
     * Opens the ticket fragment for a non-null item when the container is hidden; any other call,
     * including a null item or an open container, closes it.
     */
    public void toggleTicketView(Parcelable item, boolean isDomestic) {
        if (item != null && fragment_container.getVisibility() == View.GONE) {
            FragmentTicket ticketFragment = new FragmentTicket();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_DOMESTIC", isDomestic);
            bundle.putParcelable("ITEM", item);
            ticketFragment.setArguments(bundle);
            loadFragment(ticketFragment, R.id.fragment_container);
            fragment_container.setVisibility(View.VISIBLE);
            // Grows the fragment container to full size while the list's parent shrinks to 60% and
            // fades out over 300 ms, after which it is set to GONE.
            fragment_container.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setDuration(300)
                    .withStartAction(() ->
                            ((View) lst_reports.getParent()).animate().alpha(0.0f).scaleY(0.6f).scaleX(0.6f).setDuration(300)
                                    .withEndAction(() -> ((View) lst_reports.getParent()).setVisibility(View.GONE)));

        } else {
            ((View) lst_reports.getParent()).setVisibility(View.VISIBLE);
            // Reverse of the opening animation: the list's parent is made visible first so it can
            // grow back while the container fades and is hidden at the end.
            fragment_container.animate().alpha(0.0f).scaleY(0.6f).scaleX(0.6f).setDuration(300)
                    .withStartAction(() ->
                            ((View) lst_reports.getParent()).animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setDuration(300))
                    .withEndAction(() -> fragment_container.setVisibility(View.GONE));
        }
    }

    public void loadFragment(Fragment f, int container) {
        // Replaces the container's content, tagged with the fragment's simple class name, without
        // adding to the back stack; commitAllowingStateLoss lets the commit run even after state
        // is saved, though it may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(container, f,
                f.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Each view must be a card header LinearLayout whose child 2 is the arrow image and whose
     * parent's child 1 is the content, the same layout onCardClicked expects.
     */
    public void collapseAll(View... views) {
        for (View ll : views) {
            LinearLayout root = (LinearLayout) ll;
            collapse((ImageView) root.getChildAt(2), (LinearLayout)
                    ((LinearLayout) root.getParent()).getChildAt(1));
        }
    }

    public void onCardClicked(View view) {
        LinearLayout view2 = (LinearLayout) view;
        ImageView img = (ImageView) view2.getChildAt(2);
        LinearLayout root = (LinearLayout) view2.getParent();
        LinearLayout content = (LinearLayout) root.getChildAt(1);
        // The arrow's tag records the state, 1 for expanded and any other number for collapsed, so
        // it must be set in the layout before the first click.
        boolean expanded = Integer.parseInt(img.getTag().toString()) == 1;
        if (expanded)
            collapse(img, content);
        else
            expand(img, content);
    }

    /**
     * Animates the content from height 0 to its cached full height while the arrow turns to 180
     * degrees.
     */
    private void expand(ImageView img, LinearLayout content) {
        int prevHeight = content.getMeasuredHeight();
        // The full height is cached in the content's tag on first use, since after a collapse the
        // measured height is 0; if the content measures 240 px then, every later toggle animates
        // between 0 and 240, so the first call must come after measuring.
        if (content.getTag() != null)
            prevHeight = Integer.parseInt(content.getTag().toString());
        else
            content.setTag(prevHeight);
        final int finalPrevHeight = prevHeight;
        // The 300 ms height animation starts together with the 500 ms rotation, and the arrow tag
        // becomes 1 at that start.
        img.animate().rotation(180).setDuration(500).withStartAction(() -> {
            img.setTag(1);
            ValueAnimator animator = ValueAnimator.ofInt(0, finalPrevHeight);
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = content.getLayoutParams();
                params.height = value;
                content.setLayoutParams(params);
            });
            animator.setDuration(300);
            animator.start();
        });
    }


    /**
     * Mirror of expand: it uses the same cached height, animates the height down to 0, turns the
     * arrow back to 0 degrees and sets its tag to 0.
     */
    private void collapse(ImageView img, LinearLayout content) {
        int prevHeight = content.getMeasuredHeight();
        if (content.getTag() != null)
            prevHeight = Integer.parseInt(content.getTag().toString());
        else
            content.setTag(prevHeight);
        final int finalPrevHeight = prevHeight;
        img.animate().rotation(0).setDuration(500).withStartAction(() -> {
            img.setTag(0);
            ValueAnimator animator = ValueAnimator.ofInt(finalPrevHeight, 0);
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = content.getLayoutParams();
                params.height = value;
                content.setLayoutParams(params);
            });
            animator.setDuration(300);
            animator.start();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void getDFlightRules(RspFlightDReport.Item item, ITicketView view) {
        // Opens the loading dialog, then builds the rule request from the item's relation id,
        // address and subsystem and hands the ticket view to the presenter with it.
        Utils.showLoadingDialog(this);
        ReqDFRule body = new ReqDFRule(item.getRelationId(), item.getAddress(), item.getSubSystem());
        presenter.getDFlightRules(reportViewModel.getToken(), body, view);
    }

    public void getFlightDetail(RspFlightReport.Item item, ITicketView view) {
        // Same pattern for a flight detail, with relation id and address only; here the token is
        // the second argument.
        Utils.showLoadingDialog(this);
        ReqFDetail request = new ReqFDetail(item.getRelationId(), item.getAddress());
        presenter.getFlightDetail(request, reportViewModel.getToken(), view);
    }

    @Override
    public void showLoadingView() {
        // Reuses the dialog until hideLoadingView drops it, so the message is set only at
        // creation.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingView() {
        // Only a showing dialog is dismissed and dropped; one that exists but is hidden is kept
        // for reuse.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void setFoInsReport(RspFoInsReport rspReport) {
        // Replaces the list at once; these reports have no pages, since onReportClicked marked the
        // report complete.
        FoInsuranceReportAdapter mAdapter = new FoInsuranceReportAdapter(this, rspReport.getItems());
        lst_reports.setAdapter(mAdapter);
    }

    @Override
    public void showToastReportIsNull() {
        Toast.makeText(this, R.string.report_is_null, Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToInsPdf(String rspIns) {
        // Opens the returned address in whatever app handles ACTION_VIEW for it; if no app can,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rspIns)));
    }

    @Override
    public void toastWrongCodePreCancel() {
        Toast.makeText(this, R.string.report_no_item_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastRepetitiousCodePreCancel() {
        Toast.makeText(this, R.string.report_your_request_already_registered, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastSussesPreCancel() {
        Toast.makeText(this, R.string.report_susses_pre_cancel, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshFoInsReportList() {
        // Requests the whole foreign insurance report again with the current token, the same call
        // its tab makes.
        mPresenter.onClickedFoInsReport(reportViewModel.getToken());
    }

    @Override
    public void setDoInsReport(RspDoInsReport report) {
        DoInsuranceReportAdapter mDoInsReportAdapter = new DoInsuranceReportAdapter(this, report.getItems());
        lst_reports.setAdapter(mDoInsReportAdapter);
    }

    @Override
    public void refreshDoInsReportList() {
        // Requests the whole domestic insurance report again, as its tab does.
        mPresenter.onClickedDoInsReport(reportViewModel.getToken());
    }

    @Override
    public void setCipReport(RspCipReport report) {
        // Kept for btnInsPrintClick, which reads item mobiles from this report by adapter
        // position.
        mRspCipReport = report;
        mCipReportAdapter = new CipReportAdapter(this, mRspCipReport.getItems());
        lst_reports.setAdapter(mCipReportAdapter);

    }

    @Override
    public void refreshCipReportList() {
        mPresenter.onClickedCipReport(reportViewModel.getToken());
    }

    /**
     * The mServiceType parameter shadows the field of the same name and leaves it unchanged; the
     * insurance types ask the presenter for a PDF by invoice code.
     */
    public void btnInsPrintClick(int position, String invoiceCode, int mServiceType) {
        String url;
        switch (mServiceType) {

            case Const.KEY_INSURANCE_FOREIGN:
                ReqFoInsPdf reqFoInsPdf = new ReqFoInsPdf(invoiceCode);
                mPresenter.btnFoInsPrintClick(reqFoInsPdf);
                break;

            case Const.KEY_INSURANCE_DOMESTIC:
                ReqDoInsPdf reqDoInsPdf = new ReqDoInsPdf(invoiceCode);
                mPresenter.btnDoInsPrintClick(reqDoInsPdf);
                break;

            case Const.KEY_CIP:
                // Needs setCipReport to have stored the report and position to index its items;
                // the item's invoice mobile and the invoice code go into the query of an order
                // tracking web page.
                url = "https://lounge-tracking.example/track-order/?mobile="
                        + mRspCipReport.getItems().get(position).getInvoiceMobile() +
                        "&invoice_code=" + invoiceCode + "#!/";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;

            default:
                break;

        }

    }

    public void btnInsRefClick(String invoiceCode, int mServiceType) {
        // The dialog opens before the fields below are set; its yes button can only run after this
        // method returns, and by then it sees them.
        mRefundDialog.show();

        // Recorded so the yes button knows which stored request to send; an unknown type still
        // opens the dialog, but then its yes button sends nothing.
        this.mServiceType = mServiceType;

        switch (mServiceType) {

            case Const.KEY_INSURANCE_FOREIGN:
                mReqFoInsPreCancel = new ReqFoInsPreCancel(invoiceCode);
                break;

            case Const.KEY_INSURANCE_DOMESTIC:
                mReqDoInsPreCancel = new ReqDoInsPreCancel(invoiceCode);
                break;

            case Const.KEY_CIP:
                mReqCipPreCancel = new ReqCipPreCancel(invoiceCode);
                break;

            default:
                break;

        }

    }

    private void setPageTitle() {

        String strTitle = getResources().getString(R.string.report);
        mPageTitle.setText(strTitle);

    }

}
