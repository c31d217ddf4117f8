/*
 * A RecyclerView that can swallow every touch event before it reaches the list or its children,
 * controlled by one flag that starts false.
 */
package com.privovio.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchDisablingRecyclerView extends RecyclerView {

    private boolean disableAllTouch = false;

    public TouchDisablingRecyclerView(Context context) {
        super(context);
    }

    public TouchDisablingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisablingRecyclerView(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports the event as consumed, so neither RecyclerView's own scrolling
        // nor any child sees it.
        if (disableAllTouch) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Takes effect from the next dispatched event.
     */
    public void setDisableAllTouch(boolean disableAllTouch) {
        this.disableAllTouch = disableAllTouch;
    }
}
