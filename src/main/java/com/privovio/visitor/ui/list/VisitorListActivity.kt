/*
 * Hosts three tabbed pages: two VisitorListFragment pages created with types 1 and 2, and a logs
 * page. All are built once in onCreate and served by position through the inner pager adapter,
 * with tab labels taken from a string array indexed the same way. An add action, shown only when
 * visitor edits are allowed, opens VisitorAddFragment.
 */
package com.privovio.visitor.ui.list

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.BaseActivity
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.visitor.LayoutIds
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.MenuIds
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import com.privovio.visitor.bus.events.UpdateVisitListTitleEvent
import com.privovio.visitor.di.EventBusUtils
import com.privovio.visitor.ui.add.VisitorAddFragment
import kotlinx.android.synthetic.main.visitor_activity_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VisitorListActivity : BaseActivity() {

    private lateinit var titles: Array<String>

    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int = LayoutRes.visitor_activity_list
    /**
     * Read when the options menu is built; as a lateinit it must be assigned by then, or that read
     * throws.
     */
    lateinit var mValidator: PermissionChecker

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun showAddVisitor() {
        VisitorAddFragment().show(supportFragmentManager, "add")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBusUtils.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(StringResources.visitor_list_title)
        // Paired with unregister in onDestroy, so the default bus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().register(this)
        // Tab titles are indexed by page position, so the array needs at least as many entries as
        // fragmentList, or getPageTitle throws.
        titles = resources.getStringArray(LayoutIds.visitor_list_title)
        fragmentList.add(VisitorListFragment.newInstance(1))
        fragmentList.add(VisitorListFragment.newInstance(2))
        fragmentList.add(VisitorListLogsFragment.newInstance())
        tabLayout.setupWithViewPager(viewPager)
        val vpAdapter = VisitorListActivity@ this.VisitorPagerAdapter(supportFragmentManager)
        viewPager.adapter= vpAdapter
        // With three pages and a limit of 3, no page is ever far enough from the current one to be
        // destroyed.
        viewPager.offscreenPageLimit = 3
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.visitor_menu_list, menu)
        menu?.findItem(ViewIds.action_add)?.isVisible = mValidator.isVisitorEditAllowed(true)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_add) {
            showAddVisitor()
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onUpdateVisitListTitleEvent(event: UpdateVisitListTitleEvent) {
    }

    /**
     * Returns the prebuilt fragments rather than creating new ones, so fragmentList must be filled
     * before the adapter is attached.
     */
    inner class VisitorPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
