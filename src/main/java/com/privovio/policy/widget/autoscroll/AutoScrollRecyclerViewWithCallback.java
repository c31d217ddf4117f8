/*
 * A BaseAutoScrollRecyclerView that keeps the inherited delegate-driven auto-scroll and replaces
 * the base class's fixed zero distance with whatever an optional AutoScrollCallback returns.
 */
package com.privovio.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;

public class AutoScrollRecyclerViewWithCallback extends BaseAutoScrollRecyclerView {

    private AutoScrollCallback callback;

    public AutoScrollRecyclerViewWithCallback(Context context) {
        super(context);
    }

    public AutoScrollRecyclerViewWithCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerViewWithCallback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int computeScrollDistance(float moveInPixels) {
        // Without a callback this falls back to 0, matching the base class, so applyScroll moves
        // by nothing.
        if (callback != null) {
            return callback.computeScrollDistance(moveInPixels);
        } else {
            return 0;
        }
    }

    public void setAutoScrollCallback(AutoScrollCallback callback) {
        this.callback = callback;
    }
}
