package com.privovio.library.ui.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.R;

/**
 * Image view that plays its animated background only while attached and visible, and stops it
 * otherwise.
 */
public class LoadingView extends AppCompatImageView {
    private AnimationDrawable animation;

    public LoadingView(Context context) {
        this(context, null);
    }

    private void startAnimation() {
        AnimationDrawable animationDrawable = this.animation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void stopAnimation() {
        AnimationDrawable animationDrawable = this.animation;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override // android.view.View
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Both the changed view and this view must be visible, because an ancestor becoming
        // visible does not make a hidden child visible.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * Sets the background and animation; the single-argument constructor comes here too.
     */
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(R.drawable.uum_loading_bg);
        // The cast fails at runtime unless the resource is an AnimationDrawable.
        this.animation = (AnimationDrawable) getBackground();
    }
}
