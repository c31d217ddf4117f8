package com.ui.uid.manager;

import static org.junit.Assert.assertNotNull;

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
}
