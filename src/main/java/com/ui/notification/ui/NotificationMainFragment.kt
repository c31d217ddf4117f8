/*
 * Builds one tab for each message type the account may list, each holding a
 * NotificationCatalogFragment for that type. The tab strip is hidden when fewer than two types are
 * allowed. refresh fans out to the child pages that implement ScheduleUnlockHintModel.
 */
package com.ui.notification.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.ui.notification.NotificationIds
import com.ui.notification.NotificationLayout
import com.ui.notification.R
import com.ui.notification.component.NotificationComponentProvider
import com.ui.notification.ui.catalog.NotificationCatalogFragment

/**
 * The main screen's notification page (NotificationApi): a catalog list a message type the account
 * may list, "all" (push.notification.list) and "todo" (push.notification_todo.list), as tabs.
 */
class NotificationMainFragment : BaseFragment(), ScheduleUnlockHintModel {

    override fun getLayoutId(): Int = NotificationLayout.fragment_notification_main

    override fun onAttach(context: android.content.Context) {
        NotificationComponentProvider.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissionChecker = NotificationComponentProvider.getComponent(requireContext()).notificationApi
        val pages = mutableListOf<Pair<String, Int>>()
        if (permissionChecker.canListPushNotifications()) pages.add("all" to R.string.notification_tab_all)
        if (permissionChecker.canListPushTodoNotifications()) pages.add("todo" to R.string.notification_tab_todo)

        val viewPager = view.findViewById<ViewPager>(NotificationIds.viewPager)
        val tabLayout = view.findViewById<TabLayout>(NotificationIds.tabLayout)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the selected tab's fragment; the
        // other pages stop at STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = NotificationCatalogFragment.newInstance(pages[position].first)

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].second)
        }
        tabLayout.setupWithViewPager(viewPager)
        // A single tab needs no strip: 2 pages make it visible, 1 or 0 make it gone.
        tabLayout.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
    }

    override fun refresh() {
        // Before attach, childFragmentManager throws IllegalStateException, so refresh is ignored
        // then.
        if (!isAdded) return
        // Only child fragments already present in the manager are refreshed.
        childFragmentManager.fragments.filterIsInstance<ScheduleUnlockHintModel>().forEach { it.refresh() }
    }
}
