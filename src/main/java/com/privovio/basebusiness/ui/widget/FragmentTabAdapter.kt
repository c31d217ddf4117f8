/*
 * Pager adapter that serves a fixed list of fragments with titles, and takes its page count from
 * the fragment list.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter : FragmentPagerAdapter {

    // behavior 1: only the current fragment is resumed
    constructor(
        context: Context,
        fragments: List<Fragment>,
        titles: List<String>,
        fm: FragmentManager
    ) : super(fm, 1) {
        this.fragments = fragments
        this.titles = titles
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles use the same index as fragments, so the titles list needs at least as many
        // entries as the fragments list, or this throws.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    private val fragments: List<Fragment>

    private val titles: List<String>

}
