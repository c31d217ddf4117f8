/*
 * Animates views in and out with YoYo effects and ties the end visibility to the animation. Out
 * animations run only on a view that is currently VISIBLE and set it GONE or INVISIBLE when the
 * animation ends, while in animations run only on a view that is not VISIBLE. The fade helpers
 * pass FadeIn or FadeOut with a 300 ms default.
 */
package com.privovio.basebusiness.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewAnimationUtils {
    public static void animateOutGone(final View view, Techniques animType, long duration, int delay) {
        // A view already hidden is left alone, so a repeated call does not replay the animation.
        if (view.getVisibility() != View.INVISIBLE && view.getVisibility() != View.GONE) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(animType)
                    .delay(delay)
                    .duration(duration)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // GONE is applied in onAnimationEnd, after the effect has played, so
                            // the view keeps its space while it fades.
                            view.setVisibility(View.GONE);
                        }
                    }).playOn(view);
        }
    }

    public static void fadeOutDelayedGone(final View view, int delay) {
        animateOutGone(view, Techniques.FadeOut, 300, delay);
    }

    public static void animateOutInvisible(final View view, Techniques animType, long duration) {
        if (view.getVisibility() != View.INVISIBLE && view.getVisibility() != View.GONE) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(animType)
                    .duration(duration)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // INVISIBLE keeps the view's layout space, unlike animateOutGone.
                            view.setVisibility(View.INVISIBLE);
                        }
                    }).playOn(view);
        }
    }

    public static void animateIn(final View view, Techniques animType, long duration) {
        animateInDelayed(view, animType, duration, 0);
    }

    public static void animateInDelayed(final View view, Techniques animType, long duration, int delay) {
        // An already visible view returns at once, so repeat calls do not restart the animation.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // The view is made VISIBLE before playOn so the effect is drawn from its first frame.
        view.setVisibility(View.VISIBLE);
        YoYo.with(animType)
                .duration(duration)
                .delay(delay)
                .playOn(view);
    }

    public static void fadeInWithDuration(View view, long duration) {
        animateIn(view, Techniques.FadeIn, duration);
    }

    public static void fadeInImmediately(final View view) {
        fadeInDelayed(view, 0);
    }

    public static void fadeInDelayed(final View view, int delay) {
        animateInDelayed(view, Techniques.FadeIn, 300, delay);
    }
}
