package com.ui.uid.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** What the parts' screen tests do as a user would: lay a window out at a phone's size, find a text, tap it. */
public final class Screens {

    private Screens() {
    }

    /** Lays the window's views out at a phone's size (411 x 891 dp), so lists bind the rows they show. */
    public static void layOut(View root) {
        float density = root.getResources().getDisplayMetrics().density;
        int width = (int) (411 * density);
        int height = (int) (891 * density);
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The visible, laid out text view under root that shows exactly text, or null. */
    public static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && root.getHeight() > 0 && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows text as a user would: the nearest clickable view around that text. */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        assertNotNull("\"" + text + "\" not shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Touches the middle of view as a user's finger would: a down and an up dispatched to its window's root
     * at that point, so the touch reaches whatever lies there (a 0 px or hidden view can't be touched).
     */
    public static void touch(View view) {
        assertTrue("not shown with a size: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Touches the way back (the navigation button) that the toolbar bar shows. */
    public static void touchBack(View bar) {
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
            if (((ViewGroup) bar).getChildAt(i) instanceof android.widget.ImageButton) {
                touch(((ViewGroup) bar).getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no way back shown in " + bar);
    }

    /**
     * Puts a finger on view at x px from its left, at its middle height, moves it dx px sideways in steps and
     * lifts it, dispatched to its window's root as {@link #touch} does (dx 0: a tap at that point).
     */
    public static void drag(View view, float x, float dx) {
        drag(view, x, dx, 0);
    }

    /** As {@link #drag(View, float, float)}, the finger moving dy px down as well (up when negative). */
    public static void drag(View view, float x, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float px = at[0] + x + (step == 0 ? 0 : dx * Math.min(step, 5) / 5f);
            float py = y + (step == 0 ? 0 : dy * Math.min(step, 5) / 5f);
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, px, py, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
