/*
 * A HorizontalScrollView that asks an AutoScrollViewDelegate to advance on each computeScroll
 * pass, after the platform's own scrolling work. The delegate calls back into this view twice.
 * First, computeScrollDistance turns a float movement into whole pixels by forwarding to an
 * optional AutoScrollCallback. Then applyScroll moves the view by that amount with scrollBy.
 */
package com.privovio.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class AutoScrollHorizontalScrollView extends HorizontalScrollView
        implements AutoScrollViewDelegate.AutoScrollTarget {

    private AutoScrollCallback callback;
    /**
     * Built with this view as both the target and the view argument.
     */
    private AutoScrollViewDelegate delegate = new AutoScrollViewDelegate(this, this);

    public AutoScrollHorizontalScrollView(Context context) {
        super(context);
    }

    public AutoScrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVisibleWidth(int width) {

    }

    @Override
    public int computeScrollDistance(float moveInPixels) {
        // With no callback set the distance is 0, so the delegate's scrollBy call leaves the
        // position unchanged.
        if (callback != null) {
            return callback.computeScrollDistance(moveInPixels);
        } else {
            return 0;
        }
    }

    public void setPxPerSecond(float pxPerSecond) {

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        delegate.advanceScroll();
    }

    @Override
    public void applyScroll(int x, int y) {
        scrollBy(x, y);
    }

    public AutoScrollViewDelegate getAutoScrollViewDelegate() {
        return delegate;
    }

    public void setAutoScrollCallback(AutoScrollCallback callback) {
        this.callback = callback;
    }
}
