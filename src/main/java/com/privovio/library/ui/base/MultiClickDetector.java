/*
 * Counts taps that fall within 500 ms of each other and calls the listener once the count reaches
 * the threshold, then starts over.
 */
package com.privovio.library.ui.base;

import android.os.SystemClock;

public class MultiClickDetector {
    private int clickCount;
    private long lastClickTime;
    private final OnClickCountListener listener;
    private final int threshold;

    public MultiClickDetector(int threshold, OnClickCountListener listener) {
        this.threshold = threshold;
        this.listener = listener;
    }

    public interface OnClickCountListener {
        void onCountReached(int count);
    }

    public void recordClick() {
        long now = SystemClock.uptimeMillis();
        // With a threshold of 3, taps at 0, 300 and 600 ms count 1, 2 and 3 and fire; any gap over
        // 500 ms restarts the count at 1.
        if (now - this.lastClickTime > 500) { // 500ms timeout
            this.clickCount = 1;
        } else {
            this.clickCount++;
        }

        this.lastClickTime = now;

        if (this.clickCount >= this.threshold) {
            this.listener.onCountReached(this.threshold);
            // Zeroing the time makes the next tap start a fresh run.
            this.lastClickTime = 0; // Reset the timer on detection
            this.clickCount = 0;    // Reset the count after notifying the listener
        }
    }
}
