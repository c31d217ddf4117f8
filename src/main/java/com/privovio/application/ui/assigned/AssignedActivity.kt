/*
 * Hosts two pages for one app, assigned users and assigned organisations, in a ViewPager tied to a
 * TabLayout, with tab titles taken from string resources. Both fragments get the same app id from
 * the intent, or an empty string when the extra is missing. The page list is kept in step with the
 * fragments the pager really shows, so the add action can call the visible page's method.
 */
package com.privovio.application.ui.assigned

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsFragment
import com.privovio.application.ui.assigned.users.AssignedUsersFragment

/**
 * An app's assignments (route /application/assigned, extras EXTRA_APP_ID and EXTRA_APP_NAME): its
 * users and its organizations in two tabs; the add action adds to the tab shown.
 */
class AssignedActivity : BaseActivity() {

    override fun getLayoutId(): Int = AppLayouts.application_activity_assigned

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base
        // activity's creation steps run.
        ApplicationComponentHolder.inject(this)
        super.onCreate(savedInstanceState)
        val appId = intent.getStringExtra("EXTRA_APP_ID") ?: ""
        findViewById<TextView>(ViewIds.tvTitle).text = intent.getStringExtra("EXTRA_APP_NAME")

        val usersFragment = AssignedUsersFragment.newInstance(appId)
        val organizationsFragment = AssignedOrganizationsFragment.newInstance(appId)
        val pages = mutableListOf<Fragment>(usersFragment, organizationsFragment)
        val titles = listOf(getString(StringResourceIds.application_assign_users), getString(StringResourceIds.application_assign_organizations))
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to resumed,
        // and the other page stays started.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]
            // After recreation the pager returns the fragment the FragmentManager restored instead
            // of calling getItem, so the restored instance replaces the freshly built one in
            // pages.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                pages[position] = fragment
                return fragment
            }
            override fun getCount(): Int = pages.size
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(viewPager)

        findViewById<TextView>(ViewIds.add).setOnClickListener {
            // Page 0 is the users tab and any other index is the organisations tab; the casts hold
            // because pages keeps that order.
            if (viewPager.currentItem == 0) {
                (pages[0] as AssignedUsersFragment).navigateToAddUser()
            } else {
                (pages[1] as AssignedOrganizationsFragment).addOrganizations()
            }
        }
    }
}
