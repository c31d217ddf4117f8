/*
 * Feeds a fixed list of fragments and their tab titles to a view pager, indexing both lists by
 * page position.
 */
package com.privovio.user.ui.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter : FragmentPagerAdapter {

	private val fragments: List<Fragment>
	private val titles: List<String>

	constructor(fragments: List<Fragment>, titles: List<String>, fm: FragmentManager)
			: super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		this.fragments = fragments
		this.titles = titles
	}

	override fun getCount(): Int {
		return fragments.size
	}

	/**
	 * The count comes from fragments alone, so titles must be at least as long as fragments.
	 */
	override fun getPageTitle(position: Int): CharSequence {
		return titles[position]
	}

	override fun getItem(position: Int): Fragment {
		return fragments[position]
	}
}
