/*
 * Shows a looping frame animation: the view's background comes from DrawableRes.uum_loading_bg and
 * is kept as an AnimationDrawable. The animation runs while the view is attached and visible, and
 * it stops when the view is detached or hidden.
 */
package com.privovio.basebusiness.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.privovio.basebusiness.DrawableRes;

/**
 * @Description: Loading 动画控件
 */
public class LoadingView extends AppCompatImageView {

    /**
     * Stays null until the constructor has set the background; the
     * start and stop helpers check for that.
     */
    private AnimationDrawable animation;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(DrawableRes.uum_loading_bg);
        // The cast needs the background resource to inflate to an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        animation = ((AnimationDrawable) getBackground());
    }

    private void startAnimation() {
        if (animation != null) {
            animation.start();
        }
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting on attach covers a view that is inflated already visible, since no visibility
        // change may follow in that case.
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so both values are checked. For example, if a parent
        // turns VISIBLE while this view is GONE, the animation stays stopped.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
