/*
 * Shows a bottom sheet that offers two ways to pay: with stored credit or through a bank. onAttach
 * reads the price, the user's credit and a type key from the fragment arguments, and setupDialog
 * inflates the sheet, binds its views and shows both amounts in rials. Taps on the two options
 * call into the hosting BuyTicketActivity, and dragging the sheet fully hidden dismisses the
 * fragment.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.LinearLayout;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;

public class PaymentMenuBSDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.lay_credit_pay)
    LinearLayout lay_credit_pay;
    @BindView(R.id.lay_bank_pay)
    LinearLayout lay_bank_pay;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_my_credit)
    TextView txt_my_credit;

    private String mPrice;
    private String myCredit;
    private int mKeyType;
    /**
     * Host activity, kept so the click handlers can start the chosen payment.
     */
    private BuyTicketActivity buyTicketActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be attached to a BuyTicketActivity; any other host makes this cast
        // throw.
        buyTicketActivity = (BuyTicketActivity) getActivity();
        // Arguments must be set before attaching; missing keys fall back to an empty string or -1.
        mPrice = getArguments().getString("KEY_PAYMENT_PRICE", "");
        myCredit = getArguments().getString("KEY_MY_CREDIT", "");
        mKeyType = getArguments().getInt("KEY_TYPE", -1);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        // Inflated without a parent because the dialog becomes its parent on the setContentView
        // call below.
        View contentView = View.inflate(getContext(), R.layout.layout_payment_bottom_sheet, null);
        ButterKnife.bind(this, contentView);

        txt_price.setText(mPrice + " " + getString(R.string.rial));
        txt_my_credit.setText(myCredit + " " + getString(R.string.rial));

        dialog.setContentView(contentView);

        // The parent only exists after setContentView, so this step must follow it; the sheet
        // container is a child of a CoordinatorLayout, which is why its layout params hold the
        // behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // Set Callback
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Dismisses the fragment when the sheet is swiped to the hidden state, so the fragment is not
     * left showing an empty dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @OnClick(R.id.lay_credit_pay)
    public void payWithCredit(){
        // The sheet is collapsed before the credit payment starts.
        buyTicketActivity.collapsePaymentSheet();
        buyTicketActivity.payWithCredit();
    }

    @OnClick(R.id.lay_bank_pay)
    public void payWithBank(){
        buyTicketActivity.goToBank();
    }
}
