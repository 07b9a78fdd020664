/*
 * setGifImageResource decodes the resource into a Movie and clears the start time. onDraw then
 * turns the time elapsed since the first draw into a frame position and asks for another draw, so
 * playback keeps going while the view is shown.
 */
package ir.velvalor.varan.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF resource in a loop, scaled to fit the view.
 */
public class GifImageView extends View {

    private Movie movie;
    private long start;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageResource(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        // Zero means "not started", so the next onDraw records a new start and playback begins at
        // the first frame.
        start = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() == 0 || movie.height() == 0)
            return;
        long now = SystemClock.uptimeMillis();
        if (start == 0)
            start = now;
        // A movie that reports no duration is treated as 1000 ms. For example, 2500 ms elapsed in
        // a 1000 ms movie gives a frame time of 500.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - start) % duration));
        canvas.save();
        // Width and height are scaled separately, so the GIF stretches to the view's shape rather
        // than keeping its aspect ratio.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // A movie with duration 0 is drawn once and schedules no further frames.
        if (movie.duration() > 0)
            invalidate();
    }
}
