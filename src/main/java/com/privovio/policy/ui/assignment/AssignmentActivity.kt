/*
 * Hosts two tabs for one assignment id taken from the launch intent: a users fragment and an
 * organizations fragment, held in a list that the pager adapter reads and keeps current. The
 * toolbar overflow menu, drawn with an add icon, asks the matching fragment to start choosing,
 * then moves the pager to that fragment's tab. The fragments call back to update their tab titles
 * with current counts.
 */
package com.privovio.policy.ui.assignment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.BaseActivity
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyMenuResourceIds
import com.privovio.policy.PolicyResourceIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.ui.assignment.organizations.AssignOrganizationsFragment
import com.privovio.policy.ui.assignment.users.AssignUsersFragment
import kotlinx.android.synthetic.main.activity_assignment.*

class AssignmentActivity : BaseActivity() {
    // Index 0 is the users fragment and index 1 the organizations fragment; the menu casts and the
    // tab-title updates depend on this order.
    private val fragments = ArrayList<Fragment>()
    // Read by getPageTitle by position, so it needs an entry for each fragment, two here, and must
    // be loaded before the adapter is set.
    private lateinit var titles: Array<String>
    // Runs the delayed page switches from the menu on the main thread.
    private val handler = Handler(Looper.getMainLooper())

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun getLayoutId(): Int {
        return PolicyLayoutIds.activity_assignment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.policy_assignments)

        titles = resources.getStringArray(PolicyResourceIds.assign_title)

        // 获取传进来的绑定的权限ID
        var id = intent.getStringExtra("EXTRA_ID") ?: ""


        // 添加Fragment
        fragments.add(AssignUsersFragment.newInstance(id))
        // Both fragments get the same id, an empty string when the intent has no EXTRA_ID.
        fragments.add(AssignOrganizationsFragment.newInstance(id))

        tabLayout.setupWithViewPager(viewPager)
        // Setting the adapter after setupWithViewPager still fills the tabs, because the TabLayout
        // follows adapter changes and takes titles from getPageTitle.
        viewPager.adapter = AssignmentPagerAdapter(this.supportFragmentManager)
    }

    // Needed because setOptionalIconsVisible on MenuBuilder is a restricted API.
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(PolicyMenuResourceIds.policy_menu_assign, menu)

        // 设置菜单图标总是显示
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        // 设置“+”图标
        toolbar.overflowIcon =
                ContextCompat.getDrawable(applicationContext, DrawableIds.uum_toolbar_add)

        // Returning true lets the menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == PolicyViewIds.add_user) {
            // The cast holds only while the list keeps the order set in onCreate.
            val usersFragment = fragments[0] as AssignUsersFragment

            // 选择用户
            usersFragment.onChooseUsers()

            // 延时打开用户列表界面
            handler.postDelayed({ viewPager.setCurrentItem(0, true) }, 500)
        } else if (id == PolicyViewIds.add_organization) {
            val organizationsFragment = fragments[1] as AssignOrganizationsFragment

            // 选择部门
            organizationsFragment.refreshData()

            // 延时打开部门列表界面
            handler.postDelayed({ viewPager.setCurrentItem(1, true) }, 500)
        }

        // The base result is returned for both handled and unhandled items.
        return super.onOptionsItemSelected(item)
    }

    fun updateUsersTabTitle(count: Int) {
        val tab = tabLayout.getTabAt(0)
        // Example: count 0 shows the empty-users string, count 3 formats the users string with 3.
        // The tab exists only after the adapter is attached; otherwise getTabAt returns null and
        // !! throws.
        tab!!.setText(if (count == 0) getString(StringResources.policy_assign_users_empty) else getString(StringResources.policy_assign_users, count))
    }

    fun updateOrganizationsTabTitle(count: Int) {
        val tab = tabLayout.getTabAt(1)
        // Same rule as the users title, applied to the second tab.
        tab!!.setText(if (count == 0) getString(StringResources.policy_assign_organizations_empty) else getString(StringResources.policy_assign_organizations, count))
    }

    /**
     * 初始化适配器
     */
    // 1：仅当前页面的Fragment进入Resumed状态
    inner class AssignmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager has no fragment for that
         * position yet.
         */
        override fun getItem(i: Int): Fragment {
            return fragments[i]

        }

        /**
         * super may return a fragment the FragmentManager already holds, for example one restored
         * after recreation, instead of the one from getItem; writing it back keeps the menu
         * handlers working on the fragment actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
