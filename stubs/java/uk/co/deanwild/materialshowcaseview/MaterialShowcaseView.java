// Stands in for MaterialShowcaseView: a hint that dims the screen around a target view, shown once per singleUse id.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS = "material_showcaseview_prefs";

    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimmed = new Path();
    private final LinearLayout texts;
    private final TextView title, content, dismiss;
    private View target;
    private int shapePadding;
    private String singleUseId;

    private MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(0xDD000000);
        texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        texts.setPadding(pad, pad, pad, pad);
        title = text(activity, 20);
        content = text(activity, 16);
        dismiss = text(activity, 18);
        dismiss.setTypeface(Typeface.DEFAULT_BOLD);
        dismiss.setPadding(0, pad / 2, 0, 0);
        dismiss.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(Context context, int size) {
        TextView v = new TextView(context);
        v.setTextSize(size);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        texts.addView(v);
        return v;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] self = new int[2], at = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(at);
        float cx = at[0] - self[0] + target.getWidth() / 2f, cy = at[1] - self[1] + target.getHeight() / 2f;
        float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding;
        dimmed.reset();
        dimmed.addCircle(cx, cy, radius, Path.Direction.CW);
        dimmed.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // the texts go on the side of the target with more room
        texts.setY(cy < getHeight() / 2f ? cy + radius : cy - radius - texts.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(dimmed, paint);
    }

    private void showAfter(int delay) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (singleUseId != null) {
                if (prefs.getBoolean("status_" + singleUseId, false)) return;
                prefs.edit().putBoolean("status_" + singleUseId, true).apply();
            }
            // This stub adds the showcase at once with no fade-in, unlike the library, which
            // animates the view in.
            decor.addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }, delay);
    }

    public static class Builder {
        private final MaterialShowcaseView view;
        private int delay;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.title.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setDelay(int millis) {
            delay = millis;
            return this;
        }

        public Builder singleUse(String id) {
            view.singleUseId = id;
            return this;
        }

        public MaterialShowcaseView show() {
            view.showAfter(delay);
            return view;
        }
    }
}
