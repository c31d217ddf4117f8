package com.privovio.basebusiness.ui.tab

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip of paged screens: a TabLayout whose tabs follow a ViewPager's pages and titles.
 */
class Tabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    fun setupViewPager(viewPager: ViewPager) {
        setupWithViewPager(viewPager)
    }
}
