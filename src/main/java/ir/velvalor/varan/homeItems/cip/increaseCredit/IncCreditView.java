/*
 * Activity where the user enters a top-up amount and is sent on to the bank's payment page.
 * onCreate binds the views, gets the presenter from the app component and attaches itself to it.
 * The button hands control to the presenter, which calls back here for checking, the amount value,
 * loading and toasts. A text watcher adds thousands separators to the amount as it is typed, and
 * getReqParams strips them again before sending. goToBankPortal builds a query string from the
 * sign reply, opens it in an external viewer and finishes this activity.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspBankSign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class IncCreditView extends Activity implements ICreditView {
    @BindView(R.id.edit_amount)
    EditText edit_amount;
    @BindView(R.id.inc_amount_btn)
    Button inc_amount_btn;
    @BindView(R.id.inner_toolbar_pre_page)
    ImageView inner_toolbar_pre_page;

    private ICreaditPresenter mPresenter;
    private String mMobileSession;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inc_creadit_view_activity);
        ButterKnife.bind(this);
        // attachView must come before any click, because the presenter's handlers use the view
        // reference.
        mPresenter = App.get().getAppComponent().provideIncCreaditPresenter();
        mPresenter.attachView(this);
        mPresenter.createView();
        onClick();
    }

    private void onClick() {
        // The toolbar back icon simply closes the screen.
        inner_toolbar_pre_page.setOnClickListener(view -> {
            finish();
        });

        edit_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // The watcher removes itself while setText runs; otherwise rewriting the text
                // would call afterTextChanged again and recurse. It is added back at the end
                // whether or not parsing succeeded.
                edit_amount.removeTextChangedListener(this);
                try {
                    String originalString = edt.toString();
                    Long longval;
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Empty text, non-digit input or a value beyond Long's range throws
                    // NumberFormatException. That is caught, so the text stays as typed.
                    longval = Long.parseLong(originalString);

                    DecimalFormat formatter =
                            (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    // Locale.US makes the separator a comma, which matches the comma stripped
                    // above. Typing 12345 shows 12,345. Adding a 6 gives 12,3456, which is
                    // stripped to 123456 and shown as 123,456.
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(longval);
                    //setting text after format to EditText
                    edit_amount.setText(formattedString);
                    // setText moves the cursor to the start, so it is placed back at the end for
                    // further typing.
                    edit_amount.setSelection(edit_amount.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                edit_amount.addTextChangedListener(this);
            }
        });

        inc_amount_btn.setOnClickListener(view -> {
            mPresenter.onClickIncCreditBtn();
        });

    }

    @Override
    public void showLoadingView() {
        // The dialog is created on first use. hideLoadingView sets it to null, so the next call
        // builds a fresh one.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoadingView() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public boolean checkField() {
        // The length counts the separators too. So 999 (3 characters) is rejected and 1,000 (5
        // characters) passes; any number of four or more digits passes.
        return edit_amount.getText().toString().length() >= 4;
    }

    @Override
    public void showErrorFillFieldToast() {
        Toast.makeText(this, getResources().getString(R.string.input_amount), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getReqParams() {
        // Removes the commas the watcher inserted, so 12,345 is sent as 12345.
        return edit_amount.getText().toString().replace(",", "");
    }

    @Override
    public void showErrorIncCreditView() {
        Toast.makeText(this, getResources().getString(R.string.ins_credit_amount), Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToBankPortal(RspBankSign body, String token) {
        RspBankSign.Item data = body.getItem();
        // Stored in a field because makeQueryStrings reads the mobile session from mMobileSession,
        // not from data.
        mMobileSession = data.getMobile_session();
        String baseUrl = "https://app.example" + "/mobile";
        String bankUrl = "https://bpm.shaparak.ir/pgwchannel/startpay.mellat"; // mellat
        // The app's own /mobile page receives the bank URL and the signing data as query
        // parameters. If encoding fails, makeQueryStrings returns an empty string and only the
        // base URL is opened.
        String url = baseUrl + makeQueryStrings(data, bankUrl, token);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        // Finishing removes this screen from the back stack, so returning from the browser does
        // not show the form again.
        finish();
    }

    private String makeQueryStrings(RspBankSign.Item data, String url, String token) {
        String keyType = String.valueOf(10);
        try {
            // The bank URL holds ':' and '/' and must be encoded to travel as one parameter value.
            // The sign is encoded as well, and the other values are appended as they are.
            return "?url=" + URLEncoder.encode(url, "UTF-8")
                    + "&token=" + token
                    + "&mobile_session=" + mMobileSession
                    + "&key_type=" + keyType
                    + "&invoiceNumber=" + data.getInvoice_number()
                    + "&amount=" + String.valueOf(data.getAmount())
                    + "&RefId=" + URLEncoder.encode(data.getSign(), "UTF-8")
                    + "&BankName=Mellat";
        } catch (UnsupportedEncodingException e) {
            // Java platforms always support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }
        return "";
    }


    private String makeQueryStringsPasargad(RspBankSign.Item data, String url, String token) {
        String keyType = String.valueOf(8);
        try {
            return "?url=" + URLEncoder.encode(url, "UTF-8")
                    + "&token=" + token
                    + "&mobile_session=" + mMobileSession
                    + "&key_type=" + keyType
                    + "&action=" + data.getAction()
                    + "&amount=" + String.valueOf(data.getAmount())
                    + "&invoiceDate=" + data.getInvoice_date()
                    + "&invoiceNumber=" + data.getInvoice_number()
                    + "&merchantCode=" + data.getMerchant_code()
                    + "&redirectAddress=" + URLEncoder.encode("https://app.example/return", "UTF-8")
                    + "&sign=" + URLEncoder.encode(data.getSign(), "UTF-8")
                    + "&terminalCode=" + data.getTerminal_code()
                    + "&timeStamp=" + data.getTimestamp()
                    + "&BankName=Mellat";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

}
