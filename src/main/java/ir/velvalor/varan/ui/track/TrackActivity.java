/*
 * Shows an order-tracking form that takes a mobile number and invoice code, sends them with the
 * stored token through the presenter and lists the returned items. The form card animates away
 * while a request runs and comes back on error, on an empty result, or when the user asks to
 * search again. An expired token triggers a new-token request, and the token callback saves the
 * new token and reruns the same submit, which reads the fields again.
 */
package ir.velvalor.varan.ui.track;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspTrack;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.TrackViewModel;

import java.util.List;

import javax.inject.Inject;

public class TrackActivity extends BaseActivity implements ITrackView {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ITrackPresenter presenter;

    @BindView(R.id.crd_form) CardView crd_form;
    @BindView(R.id.edt_mobile) EditText edt_mobile;
    @BindView(R.id.edt_invoice_code) EditText edt_invoice_code;
    @BindView(R.id.btn_track) Button btn_track;
    @BindView(R.id.lay_search_again) LinearLayout lay_search_again;
    @BindView(R.id.lst_tracking) RecyclerView lst_tracking;
    @BindView(R.id.inner_toolbar_page_title) TextView mPageTitle;

    private TrackViewModel trackViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);
        ((App)getApplication()).getAppComponent().inject(this);

        // Views are bound before setPageTitle, which writes to mPageTitle.
        ButterKnife.bind(this);
        setPageTitle();

        presenter.attachView(this);

        trackViewModel = ViewModelProviders.of(this,viewModelFactory).get(TrackViewModel.class);
        // A logged-in user gets the stored mobile prefilled; otherwise the field is left
        // untouched.
        if(trackViewModel.isLoggedIn())
            edt_mobile.setText( trackViewModel.getUserMobile() );

        lst_tracking.setLayoutManager(new LinearLayoutManager(this));
        toggleForm(true);
    }

    /**
     * Page Title display in toolbar
     */
    private void setPageTitle() {
        String title = getResources().getString(R.string.payment_follow_up);
        mPageTitle.setText(title);
    }

    @OnClick(R.id.inner_toolbar_pre_page) public void onClockBack() {
            finish();
    }

    @OnClick(R.id.btn_track) public void trackOrder() {
        String mobile = edt_mobile.getText().toString();

        // Empty input stops with a toast; a leading 0 is replaced by +98 (0912... becomes
        // +98912...); a number without + gets +98 in front (912... becomes +98912...); one
        // starting with + is sent unchanged. The normalized value is written back to the field.
        if(mobile.isEmpty()) {
            Toast.makeText(this,"enter a Mobile number",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(mobile.startsWith("0")) {
            mobile = "+98" + mobile.substring(1);
            edt_mobile.setText(mobile);
        }
        else if(!mobile.startsWith("+")) {
            mobile = "+98" + mobile;
            edt_mobile.setText(mobile);
        }

        // The invoice code is sent as typed, and the token is read fresh from the view model, so a
        // retry after onTokenReceived uses the new one.
        String invoice_code = edt_invoice_code.getText().toString();
        String token = trackViewModel.getToken();
        presenter.trackOrder(invoice_code, mobile, token);
    }

    /**
     * The cast relies on the list's adapter being the TrackAdapter that updateList installs.
     */
    @OnClick(R.id.lay_search_again) public void searchAgain() {
        toggleForm(true);
        ((TrackAdapter)lst_tracking.getAdapter()).clear();
    }

    @Override
    public void onSubscribe() {
        // Hides the keyboard and slides the form away as soon as the request is subscribed.
        Utils.hideKeyboard(this);
        toggleForm(false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Any error shows the same server message and restores the form for another try.
        Toast.makeText(this, R.string.server_error,Toast.LENGTH_SHORT).show();
        toggleForm(true);
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Saves the new token, then repeats the submit with it.
        trackViewModel.saveToken(token.toString());
        trackOrder();
    }

    @Override
    public void onOrderTracked(RspTrack tracking) {
        // The list is replaced even when empty, so an empty result also clears earlier items
        // before the form returns.
        updateList(tracking.getItems());

        if(tracking.getItems().size() == 0) {
            Toast.makeText(this,"NOT FOUND any thing",Toast.LENGTH_SHORT).show();
            toggleForm(true);
        } else {
            lay_search_again.setVisibility(View.VISIBLE);
        }
    }

    /* Hide and show Form if list shown */
    private void toggleForm(boolean visible) {
        // Showing: the card drops 80 px with its scale reset over 400 ms, then settles back to 0
        // over 300 ms. Hiding: it moves 2000 px up and shrinks to 0.8 by 0.2 over 400 ms.
        if (visible) {
            lay_search_again.setVisibility(View.GONE);
            crd_form.animate().translationY(80).scaleX(1).scaleY(1).setDuration(400)
                    .withEndAction(() -> crd_form.animate()
                            .translationY(0)
                            .setDuration(300));
        } else {
            crd_form.animate().translationY(-2000).scaleX(0.8f).scaleY(0.2f).setDuration(400);
        }
    }

    /* Display the tracking items in the list */
    private void updateList(List<RspTrack.Item> items) {
        // Each result gets a fresh adapter instead of updating the old one.
        TrackAdapter trackAdapter = new TrackAdapter(items);
        lst_tracking.setAdapter(trackAdapter);
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * The reply to this request arrives in onTokenReceived, which retries the tracking submit.
     */
    @Override
    public void onTokenExpired() {
        // token expired, so request a new one
        presenter.newToken(trackViewModel.getAuth());
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's pending requests and its view reference.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected Toolbar initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    /**
     * When click back and List is shown by reset to form again
     */
    @Override
    public void onBackPressed() {
        // While results are shown, Back performs a click on the search-again row, which runs
        // searchAgain through its click listener instead of leaving the screen.
        if(lay_search_again.getVisibility() == View.VISIBLE)
            lay_search_again.performClick();
        else
            super.onBackPressed();
    }
}
