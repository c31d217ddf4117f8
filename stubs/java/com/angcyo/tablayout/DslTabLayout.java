/* Stand-in for DslTabLayout (com.github.angcyo.DslTablayout; not served by the registries reached here).
 * Only the members the armap part calls: a row of tab views; a tap selects the tab and tells the pager delegate. */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    private ViewPagerDelegate viewPagerDelegate;
    private int currentIndex = 0;

    public DslTabLayout(Context context) { this(context, null); }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupViewPager(ViewPagerDelegate delegate) { this.viewPagerDelegate = delegate; }

    public int getCurrentItemIndex() { return currentIndex; }

    public void setCurrentItem(int index) {
        int old = currentIndex;
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        if (viewPagerDelegate != null && old != index) viewPagerDelegate.onSetCurrentItem(old, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        final View tab = child;
        tab.setOnClickListener(v -> setCurrentItem(indexOfChild(tab)));
        tab.setSelected(indexOfChild(tab) == currentIndex);
    }
}
