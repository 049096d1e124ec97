/*
 * Show and hide animations for views in two styles. One uses property animations through
 * ViewCompat to slide and fade; the other plays XML view animations loaded from resources. Every
 * entry point first cancels any running ViewCompat animation on the view, so a show started during
 * a hide (or the reverse) takes over from it.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.syvofen.tenet.base.R;

public class AnimationUtil {

    /**
     * Shows a {@link View} by sliding down and fading in
     */
    public static void showWithSlideDown(final View v) {
        ViewCompat.animate(v).cancel();

        // The view becomes transparent and then visible, so the fade starts from nothing. It ends
        // at alpha 1 and translationY 0 after 300 ms and is drawn on a hardware layer while it
        // animates.
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);

        ViewCompat.animate(v)
                .alpha(1f)
                .translationYBy(-100)
                .translationY(0)
                .withLayer()
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

    }

    /**
     * Fades to alpha 0 while moving to translationY -100 over 300 ms, then sets GONE in the end
     * action. An end action does not run when the animator is cancelled, so a show started during
     * the hide keeps the view visible.
     */
    public static void hideWithSlideUp(final View v) {
        ViewCompat.animate(v).cancel();
        v.setAlpha(1f);
        v.setVisibility(View.VISIBLE);
        ViewCompat.animate(v)
                .alpha(0f)
                .translationYBy(0)
                .translationY(-100)
                .withLayer()
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        v.setVisibility(View.GONE);

                    }
                })
                .start();
    }

    public static void playAnimationRes(View view, int res) {
        // The view is made visible first so that the resource animation plays on screen.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).cancel();
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), res);
        // The 25 ms start offset delays each resource animation slightly after it is started.
        animation.setStartOffset(25L);
        view.startAnimation(animation);
    }

    public static void showWithFadeAndTranslate(View view) {
        playAnimationRes(view, R.anim.fade_and_translate_in);
    }

    public static void playHideAnimation(View view, int res) {
        // cancel only stops ViewCompat property animations; startAnimation below replaces any view
        // animation that is still running.
        ViewCompat.animate(view).cancel();
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), res);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the animation ends, so the view stays on screen for the
                // whole hide.
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setStartOffset(25L);
        view.startAnimation(animation);
    }

    public static void hideWithFadeAndTranslate(View view) {
        playHideAnimation(view, R.anim.fade_and_translate_out);
    }
}
