/*
 * Pager adapter over a fixed list of fragments and their titles. Both lists are read by the same
 * index, so titles needs at least as many entries as fragments, or an index can go out of bounds.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. getCustomTabView
 * builds a tab view showing a page's title. setTabSelected changes the selected state of that
 * title view, so each tab should get its view from getCustomTabView first.
 */
package com.ui.access.ui.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ui.access.AccessIds
import com.ui.access.AccessLayoutIds

class TabPagerAdapter(
    private val fragments: List<Fragment>,
    private val titles: List<String>,
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getCustomTabView(position: Int): View {
        // There is no parent here, so the root layout params from the XML are ignored until the
        // tab attaches the view.
        val view = LayoutInflater.from(context).inflate(AccessLayoutIds.access_custom_title_layout, null)
        val tvTitle = view.findViewById<View>(AccessIds.tv_tab_title) as TextView
        tvTitle.text = titles[position]
        return view
    }

    fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        // If the tab, its custom view or the title view is null, the cast to TextView throws.
        val view = tab?.customView?.findViewById<View>(AccessIds.tv_tab_title) as TextView
        view.isSelected = selected
    }
}
