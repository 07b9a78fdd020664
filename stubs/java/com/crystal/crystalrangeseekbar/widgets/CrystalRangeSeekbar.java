// Stands in for crystalrangeseekbar's CrystalRangeSeekbar: a two-thumb range bar reporting whole (Long) values.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private double minValue, maxValue = 100, minStartValue, maxStartValue = 100;
    // selected positions along the bar, 0..1
    private double selMin, selMax = 1;
    private int dragging = -1;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // This stub reads none of the library's own XML attributes, such as range and bar colours,
        // from attrs. Its range comes only from the setters followed by apply().
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(double value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(double value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(double value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(double value) {
        maxStartValue = value;
        return this;
    }

    /** Takes the values set above and reports the start range to the listener. */
    public void apply() {
        selMin = clamp((minStartValue - minValue) / (maxValue - minValue));
        selMax = Math.max(selMin, clamp((maxStartValue - minValue) / (maxValue - minValue)));
        changed();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    public Number getSelectedMinValue() {
        return Math.round(minValue + selMin * (maxValue - minValue));
    }

    public Number getSelectedMaxValue() {
        return Math.round(minValue + selMax * (maxValue - minValue));
    }

    private static double clamp(double v) {
        return Double.isNaN(v) ? 0 : Math.max(0, Math.min(1, v));
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    private float xOf(double position) {
        return (float) (getPaddingLeft() + radius + position * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(1), y, paint);
        paint.setColor(0xFF009688);
        canvas.drawLine(xOf(selMin), y, xOf(selMax), y, paint);
        canvas.drawCircle(xOf(selMin), y, radius, paint);
        canvas.drawCircle(xOf(selMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double position = clamp((event.getX() - xOf(0)) / (xOf(1) - xOf(0)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb moves; on a tie the one that can move that way
                double toMin = Math.abs(position - selMin), toMax = Math.abs(position - selMax);
                dragging = toMin < toMax || (toMin == toMax && position < selMin) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) selMin = Math.min(position, selMax);
                else if (dragging == 1) selMax = Math.max(position, selMin);
                changed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
