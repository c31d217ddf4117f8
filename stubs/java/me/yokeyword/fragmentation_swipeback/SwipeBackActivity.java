package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Stand-in for Fragmentation's SwipeBackActivity (not served by any registry here): keeps whether
 * swipe-back is on; the swipe gesture itself is not part of the stand-in.
 */
public class SwipeBackActivity extends SupportActivity {
    private boolean swipeBackEnabled;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }
}
