/*
 * Serves a fixed list of fragments and titles to a ViewPager by position. The titles list must be
 * at least as long as the fragments list, and only the visible page's fragment is resumed.
 */
package com.privovio.basebusiness.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(private val fragments: List<Fragment>, private val titles: List<String>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
