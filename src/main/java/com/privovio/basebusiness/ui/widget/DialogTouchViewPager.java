package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for use inside a dialog or bottom sheet: it keeps the touch stream for itself, so a
 * horizontal swipe pages instead of dragging the sheet.
 */
public class DialogTouchViewPager extends ViewPager {

    public DialogTouchViewPager(Context context) {
        super(context);
    }

    public DialogTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
