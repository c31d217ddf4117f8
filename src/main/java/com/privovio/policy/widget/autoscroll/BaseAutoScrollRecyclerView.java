/*
 * An abstract touch-disabling RecyclerView that asks an AutoScrollViewDelegate to advance on every
 * computeScroll pass, after RecyclerView's own work. The delegate reads the distance from
 * computeScrollDistance and moves the list with applyScroll, which calls scrollBy.
 */
package com.privovio.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAutoScrollRecyclerView extends TouchDisablingRecyclerView
        implements AutoScrollViewDelegate.AutoScrollTarget {

    private AutoScrollViewDelegate delegate = new AutoScrollViewDelegate(this, this);

    public BaseAutoScrollRecyclerView(Context context) {
        super(context);
    }

    public BaseAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always 0 here, so the list only moves when a subclass overrides this.
     */
    @Override
    public int computeScrollDistance(float moveInPixels) {
        return 0;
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

    /**
     * Same as getWidth, so 0 until the view has been laid out.
     */
    public int getViewWidth() {
        return getWidth();
    }
}
