/*
 * Shows a loading screen of three ring views that all play the same GIF drawable. onCreate
 * inflates the layout and then calls loadingGif, which finds each ring by id, sets its image and
 * attaches a rotation to the second and third. Each rotation has equal start and end angles, so
 * the rings do not spin but stay offset: the first at 0°, the second at 120° and the third at
 * 240°. Together they form three copies a third of a turn apart.
 */
package ir.velvalor.varan.other;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.airbnb.lottie.LottieAnimationView;

import ir.velvalor.varan.R;
import ir.velvalor.varan.animation.GifImageView;

public class LoadingActivity extends Activity {

    private LottieAnimationView animationView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        loadingGif();
    }

    private void loadingGif() {

        // The first ring gets no animation, so it keeps its layout orientation of 0°.
        GifImageView circle = findViewById(R.id.loading_gif1);
        circle.setGifImageResource(R.drawable.loading_eclips_ring);

        int degree = 120;
        // Start and end are both 120°, so this holds the view at a fixed angle about its centre
        // (pivot 0.5, 0.5 relative to itself). The 500000 ms duration is about 8.3 minutes.
        RotateAnimation an = new RotateAnimation(degree, degree,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        an.setDuration(500000);
        an.setInterpolator(new LinearInterpolator());

        circle = findViewById(R.id.loading_gif2);
        circle.setGifImageResource(R.drawable.loading_eclips_ring);
        circle.setAnimation(an);

        // 240° is two thirds of a turn, so the three rings sit 120° apart.
        int degree2 = 240;
        RotateAnimation an2 = new RotateAnimation(degree2, degree2,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        an2.setDuration(500000);
        an2.setInterpolator(new LinearInterpolator());

        circle = findViewById(R.id.loading_gif3);
        circle.setGifImageResource(R.drawable.loading_eclips_ring);
        circle.setAnimation(an2);
    }

    private void startCheckAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(valueAnimator -> animationView.setProgress((Float) valueAnimator.getAnimatedValue()));

        if (animationView.getProgress() == 0f) {
            animator.start();
        } else {
            animationView.setProgress(0f);
        }
    }
}
