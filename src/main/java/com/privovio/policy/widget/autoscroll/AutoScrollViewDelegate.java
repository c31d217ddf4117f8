/*
 * Converts elapsed uptime between calls into a pixel movement at pxPerSecond, lets the target turn
 * it into an integer, and applies it on the x axis only.
 */
package com.privovio.policy.widget.autoscroll;

import android.os.SystemClock;
import android.view.View;

public class AutoScrollViewDelegate {

    private AutoScrollTarget callback;
    private long lastScrollTimeMillis = -1;
    private float pxPerSecond;
    private boolean enabled = false;

    public AutoScrollViewDelegate(AutoScrollTarget callback, View targetView) {
        this.callback = callback;
    }

    public void advanceScroll() {
        // Skipped unless enabled and a previous timestamp above 0 has been recorded.
        if (enabled && lastScrollTimeMillis > 0) {
            var scrollTime = SystemClock.uptimeMillis();
            var elapsedTime = scrollTime - lastScrollTimeMillis;
            // For example, 16 ms at 500 px/s gives 16 * 500 / 1000 = 8.0 px.
            var scrolled = elapsedTime * pxPerSecond / 1000.0f;
            var movedDistance = callback.computeScrollDistance(scrolled);
            app.logging.Logger.log("computeScroll movedDistance: %1$s, scrolled: %2$f", movedDistance, scrolled);
            callback.applyScroll(movedDistance, 0);
            lastScrollTimeMillis = scrollTime;
        }
    }

    public interface AutoScrollTarget {

        void applyScroll(int x, int y);

        int computeScrollDistance(float moveInPixels);
    }

}
