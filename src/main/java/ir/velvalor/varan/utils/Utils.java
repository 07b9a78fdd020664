/*
 * Static helpers for screens: digit grouping for fares, null-to-text handling, a single shared
 * loading dialog, keyboard control, snackbars, dialog colouring, show and hide animations, and
 * mirroring of hotel item views. showLoadingDialog and hideLoadingDialog share the static dialog
 * field, so they work as one show/hide pair. Fare helpers add the per-passenger fees and format
 * the total through withSeparator.
 */
package ir.velvalor.varan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.rey.material.app.Dialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;

import java.io.UnsupportedEncodingException;

public class Utils {
    /**
     * Holds only the most recent loading dialog; it is set by showLoadingDialog and cleared by
     * hideLoadingDialog.
     */
    private static Dialog dialog;

    /**
     * Groups digits in threes from the right by taking the leading remainder first. For "1234567",
     * start is 1, giving "1," then "234," and "567,", and the trailing comma is then cut, giving
     * "1,234,567". For "123456", start is 0, giving "123,456". Input must be digits only, because
     * a sign or decimal point is grouped like a digit; null throws.
     */
    public static String withSeparator(String value) {
        StringBuilder sb = new StringBuilder();
        int start = value.length() % 3;

        if (start > 0) {
            sb.append(value.substring(0, start));
            sb.append(",");
        }

        for (int i = start; i < value.length(); i += 3) {
            sb.append(value.substring(i, i + 3));
            sb.append(",");
        }

        if (sb.toString().startsWith(",")) {
            sb = new StringBuilder(sb.substring(1, sb.length()));
        }

        // Every non-empty input leaves one trailing comma after the last group, which is removed
        // here.
        if (sb.toString().endsWith(",")) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }

        return sb.toString();
    }

    /**
     * Total is adult plus child plus infant fees, each with or without commission. For example,
     * 1200000 + 600000 + 120000 gives 1920000, which getFee formats as "1,920,000".
     */
    public static long getFilterFee(RspFlightAvailability flight, boolean includeCommission) {
        return flight.getFee_adt(includeCommission) + flight.getFee_chd(includeCommission) + flight.getFee_inf(includeCommission);
    }

    public static String getFee(RspFlightAvailability flight, boolean includeCommission) {
        return withSeparator(getFilterFee(flight, includeCommission) + "");
    }

    public static long getFilterFee(RspDeparture departure, boolean includeCommission) {
        return departure.getFee_adt(includeCommission) + departure.getFee_chd(includeCommission) + departure.getFee_inf(includeCommission);
    }

    public static String getFee(RspDeparture departure, boolean includeCommission) {
        return withSeparator(getFilterFee(departure, includeCommission) + "");
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07" and 12 gives "12".
     */
    public static String zerolize(int input) {
        return input < 10 ? "0" + input : "" + input;
    }

    public static String escapeNull(String string) {
        return escapeNull(string, true);
    }

    /**
     * Null, empty or the literal text "null" become "". Otherwise the text gets a " - " prefix
     * when addSeparator is true (the one-argument form), so it can be appended straight after a
     * previous field.
     */
    public static String escapeNull(String string, boolean addSeparator) {
        if (string == null || string.isEmpty() || "null".equals(string)) {
            return "";
        } else if (addSeparator) {
            return " - " + string;
        } else {
            return string;
        }
    }

    /**
     * Without an adapter there is nothing to rebind, so it returns. Otherwise it installs the
     * animation, forces a rebind and schedules the animation for the next layout pass.
     */
    public static void runLayoutAnimation(final RecyclerView recyclerView, int scheduleLayoutId) {
        if (recyclerView.getAdapter() == null) {
            return;
        }
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, scheduleLayoutId);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, R.string.receiving_data, null);
    }

    /**
     * Builds a new dialog each call and overwrites the shared field, so hide must come before the
     * next show or the earlier dialog can no longer be dismissed here. The dismiss listener fires
     * on every dismissal, including back press and hideLoadingDialog, so presenter.cancelRequest()
     * also runs after a normal finish.
     */
    public static void showLoadingDialog(Context context, @StringRes int messageResId, IBasePresenter presenter) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(messageResId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (presenter != null) {
            dialog.setOnDismissListener(dialogInterface -> presenter.cancelRequest());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Clears the field only if the dialog is showing; a dialog that exists but is not showing
     * keeps its reference.
     */
    public static void hideLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows the soft keyboard for the focused view.
     */
    public static void showKeyboard(AppCompatActivity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the top-anchored snackbar with the error background and yellow text, and finds its text
     * view by the library's snackbar_text id.
     */
    public static void snackError(View view, String text) {
        TSnackbar snackbar = TSnackbar.make(view, text, TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.error_color));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    public static void snack(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        showSnack(snackbar, view, R.color.dark_blue);
    }

    public static void snack(View view, @StringRes int textRes) {
        Snackbar snackbar = Snackbar.make(view, textRes, Snackbar.LENGTH_LONG);
        showSnack(snackbar, view, R.color.dark_blue);
    }

    /**
     * Centers text with textAlignment on API 17 and later, and with gravity on older versions that
     * lack it.
     */
    private static void showSnack(Snackbar snackbar, View base, @ColorRes int color) {
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(base.getContext(), color));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Encodes "username|password" in UTF-8 Base64; note the parameter order is password first.
     * Base64.DEFAULT adds line breaks, which trim and replace remove to give a single-line value.
     * The result is null only if UTF-8 is unsupported, which Java's guaranteed charsets rule out.
     */
    public static String createAuth(String password, String username) {
        String loginPassword = null;
        String authData = username + "|" + password;
        try {
            loginPassword = Base64.encodeToString(authData.getBytes("UTF-8"), Base64.DEFAULT);
            loginPassword = loginPassword.trim().replace("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return loginPassword;
    }

    /**
     * Unknown codes fall back to adult rules; a null code throws, because a switch on a String
     * dereferences it.
     */
    public static int getTitleOf(String type) {
        switch (type) {
            case Const.INF:
                return R.string.infant_rules;
            case Const.CHD:
                return R.string.child_rules;
            case Const.ADT:
                return R.string.adult_rules;
            default:
                return R.string.adult_rules;
        }
    }

    /**
     * Switches on the same passenger codes as getTitleOf, and a null code likewise throws.
     */
    public static int getAgeRangeOf(String passenger) {
        switch (passenger) {
            case Const.ADT:
                return R.string.adulty;
            case Const.CHD:
                return R.string.childy;
            case Const.INF:
                return R.string.infanty;
            default:
                return R.string.adult_rules;
        }
    }

    //views is TextViews of Dialog class in android
    public static void negativeDialog(AlertDialog dialog) {
        // Must run after the dialog is shown: before that, findViewById returns null and the casts
        // and setters below throw.
        dialog.getWindow().findViewById(android.R.id.message).getRootView()
                .setBackgroundResource(R.color.colorPrimaryDark);
        TextView msg = (TextView) dialog.getWindow().findViewById(android.R.id.message);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.alertTitle);
        TextView yes = (TextView) dialog.getWindow().findViewById(android.R.id.button1);
        TextView no = (TextView) dialog.getWindow().findViewById(android.R.id.button2);
        msg.setTextColor(Color.WHITE);
        title.setTextColor(Color.WHITE);
        yes.setTextColor(Color.WHITE);
        no.setTextColor(Color.WHITE);
    }

    public static void animate(View layoutChanges, boolean show) {
        if (show) {
            layoutChanges.setVisibility(View.VISIBLE);
            // The later setDuration(300) overrides 100, so the view grows to 1.1 over 300 ms, then
            // settles to 1.0 in 100 ms. Because hiding leaves scale and alpha at 0, showing
            // animates up from there.
            layoutChanges.animate().alpha(1)
                    .setDuration(100)
                    .scaleY(1.1f)
                    .scaleX(1.1f)
                    .setDuration(300).withEndAction(() -> layoutChanges.animate()
                    .scaleY(1.0f)
                    .scaleX(1.0f)
                    .setDuration(100));
        } else {
            // Shrinks and fades over 200 ms, then sets GONE at the end so the view stops taking
            // layout space.
            layoutChanges.animate()
                    .scaleY(0)
                    .scaleX(0)
                    .alpha(0)
                    .setDuration(200).withEndAction(() -> layoutChanges.setVisibility(View.GONE));
        }
    }

    /**
     * Null gives false; otherwise the whole text must match the platform email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Rotates every ViewGroup and every leaf by 180° about Y, except the picture button, the hotel
     * image and views tagged "map_farsi_text". A view's net mirroring depends on how many flips
     * apply to it: a leaf directly inside the root gets two flips and reads normally, while an
     * excluded leaf there gets one flip and appears mirrored.
     */
    public static void hotelAdapterReverseView(View in) {
        if (in instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) in;
            for (int i = 0; i < parent.getChildCount(); i++) {
                hotelAdapterReverseView(parent.getChildAt(i));
            }
            parent.setRotationY(180);
        } else {
            if (in.getId() == R.id.txt_show_pictures ||
                    in.getId() == R.id.img_hotel) {
                //do nothing
            } else if (in.getTag() != null &&
                    in.getTag().toString().equals("map_farsi_text")) {
                //do nothing
            } else {
                in.setRotationY(180);
            }
        }
    }
}
