// Stands in for TopSnackbar's TSnackbar: a message bar shown for a while at the top of the view's root.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_LONG = 0;
    private static final int LONG_MILLIS = 2750;

    private final FrameLayout parent;
    private final LinearLayout view;

    private TSnackbar(FrameLayout parent, CharSequence text) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        int pad = Math.round(14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(parent.getContext());
        message.setId(android.support.design.R.id.snackbar_text);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message);
    }

    /** Shows at the top of the activity's content frame holding view (or the outermost frame). */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        FrameLayout frame = view instanceof FrameLayout ? (FrameLayout) view : null;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof FrameLayout) frame = (FrameLayout) p;
            if (((View) p).getId() == android.R.id.content && frame == p) break;
        }
        return new TSnackbar(frame, text);
    }

    /** The bar has no action button, so there is nothing to colour. */
    public TSnackbar setActionTextColor(int color) {
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(250);
        view.postDelayed(() -> parent.removeView(view), LONG_MILLIS);
    }
}
