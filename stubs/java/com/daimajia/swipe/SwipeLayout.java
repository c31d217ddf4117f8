// Stand-in for com.daimajia.swipe:library (AndroidSwipeLayout; not served by the registries
// reached here). The last child is the surface, the one before it the bottom view, laid at the right
// edge: a horizontal drag on the row, whatever its surface takes, slides the surface left to uncover it
// (open) or back (close); the bottom view is invisible, so takes no touches, while the row is closed.
// Holds the open/closed state of one item, tells its listeners of changes and runs its layout
// listeners on each layout. Only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status { Middle, Open, Close }

    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private Status status = Status.Close;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far the surface slides to uncover the bottom view: that view's width. */
    private int openOffset() {
        return getChildCount() < 2 ? 0 : getChildAt(getChildCount() - 2).getWidth();
    }

    private void slide(float offset) {
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(-Math.max(0, Math.min(openOffset(), offset)));
        }
        hideCovered();
    }

    /** The bottom views show, and take touches, only while the surface is slid off them. */
    private void hideCovered() {
        View surface = surface();
        for (int i = 0; surface != null && i < getChildCount() - 1; i++) {
            View bottom = getChildAt(i);
            if (bottom.getVisibility() != GONE) {
                bottom.setVisibility(surface.getTranslationX() != 0 ? VISIBLE : INVISIBLE);
            }
        }
    }

    /**
     * Follows a touch: once it moves sideways past the touch slop, more than up or down, it takes the
     * touch from the surface and the parents, and the surface follows the finger; on release the row
     * opens when the bottom view is more than half uncovered, and closes otherwise.
     */
    private boolean drag(MotionEvent ev) {
        View surface = surface();
        if (surface == null || !swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = -surface.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    slide(downOffset - dx);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (-surface.getTranslationX() > openOffset() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev) || super.onInterceptTouchEvent(ev);
    }

    /** Takes the down that no child took, so the drag that follows reaches the row. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return drag(ev) || super.onTouchEvent(ev)
                || ev.getActionMasked() == MotionEvent.ACTION_DOWN && swipeEnabled && surface() != null;
    }

    /** A pager around the row leaves a sideways drag to the row while the row can still slide that way. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        View surface = surface();
        if (surface == null || !swipeEnabled) {
            return super.canScrollHorizontally(direction);
        }
        float offset = -surface.getTranslationX();
        return direction > 0 ? offset < openOffset() : offset > 0;
    }

    public void addSwipeListener(SwipeListener l) {
        swipeListeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        swipeListeners.remove(l);
    }

    public void addOnLayoutListener(OnLayout l) {
        onLayoutListeners.add(l);
    }

    public void removeOnLayoutListener(OnLayout l) {
        onLayoutListeners.remove(l);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottom = getChildAt(i);
            int right = r - l - getPaddingRight();
            bottom.layout(right - bottom.getMeasuredWidth(), bottom.getTop(), right, bottom.getBottom());
        }
        hideCovered();
        for (OnLayout listener : new ArrayList<>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        slide(openOffset());
        if (status == Status.Open) {
            return;
        }
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onStartOpen(this);
            }
        }
        status = Status.Open;
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onOpen(this);
            }
        }
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        slide(0);
        if (status == Status.Close) {
            return;
        }
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onStartClose(this);
            }
        }
        status = Status.Close;
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onClose(this);
            }
        }
    }

    public void toggle() {
        if (status == Status.Open) {
            close();
        } else {
            open();
        }
    }

    private boolean swipeEnabled = true;

    /** Whether the user may swipe the row open or closed (open()/close() still work when not). */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    private boolean clickToClose;

    /** Whether a tap on the surface closes an open row (network's list rows). */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    private ShowMode showMode = ShowMode.PullOut;

    /** How the bottom view shows while the row opens (base's list rows). */
    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }
}
