/*
 * Hosts up to three tabs, for policies, schedules and holiday groups, in that fixed order, adding
 * each only when the permission checker allows viewing it. onCreate fills the parallel title and
 * fragment lists, and the pager adapter reads them. The overflow menu shows each add item only
 * when editing is allowed. Choosing one calls the matching fragment's create action and, after a
 * delay, scrolls to that fragment's tab.
 */
package com.privovio.policy.ui.main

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
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyMenuResourceIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListFragment
import com.privovio.policy.ui.list.PolicyListFragment
import com.privovio.policy.ui.schedule.list.ScheduleListFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_policy_main.*

class PolicyMainActivity : PolicyMvRxActivity() {

    // PolicyMainViewModel's MvRx factory reads this, so injection has to happen before viewModel
    // is first used.
    @Inject
    lateinit var viewModelFactory: PolicyMainViewModel.ViewModelFactory

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    // Index i here titles the fragment at index i in fragments; both lists grow together in
    // onCreate.
    private val policyTitles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    // The view model is created on first access through the MvRx provider, keyed by class name,
    // and every state change then triggers postInvalidate.
    private val viewModel: PolicyMainViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            PolicyMainViewModel::class.java,
            PolicyMainViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            PolicyMainViewModel::class.java.name
        ).apply { subscribe(this@PolicyMainActivity, subscriber = { postInvalidate() }) }
    }

    // Runs the delayed tab switches on the main thread.
    private val handler = Handler(Looper.getMainLooper())

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun subscribeToState() {
        // Touching viewModel here forces its lazy creation and subscription, even though the block
        // itself does nothing.
        withState(viewModel) { }
    }

    override fun getLayoutId(): Int {
        return PolicyLayoutIds.activity_policy_main
    }

    override fun isLightStatusBar(): Boolean {
        // Light status bar icons are requested only on API 23 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (privilegeValidator.isAccessPolicyViewAllowed(true)) {
            policyTitles.add(getString(StringResources.policy_main_policies))
            fragments.add(PolicyListFragment())
        }

        if (privilegeValidator.isScheduleViewAllowed(true)) {
            policyTitles.add(getString(StringResources.policy_schedules))
            fragments.add(ScheduleListFragment())
        }

        if (privilegeValidator.isHolidayGroupViewAllowed(true)) {
            policyTitles.add(getString(StringResources.policy_holiday_groups))
            fragments.add(HolidayGroupListFragment())
        }



        // Linking the tab layout before setting the adapter still fills the tabs, because the tab
        // layout picks up the adapter change and reads the page titles.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = PolicyPagerAdapter(supportFragmentManager)
        // Three covers every tab that can exist, so no tab's fragment is torn down when the user
        // swipes away.
        viewPager.offscreenPageLimit = 3
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(PolicyMenuResourceIds.policy_menu_main, menu)

        // MenuBuilder is the appcompat menu type; this lets item icons show inside the overflow
        // list.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        // change menu icon
        toolbar.overflowIcon = ContextCompat.getDrawable(applicationContext, DrawableIds.uum_toolbar_add)

        // Returning true lets the menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            PolicyViewIds.add_policy -> {
                // Looks up the policy list tab by type, since positions shift when tabs are
                // skipped for permissions.
                val policyIndex = fragments.indexOfFirst { it is PolicyListFragment }
                // When the tab is absent, indexOfFirst gives -1, getOrNull gives null, and nothing
                // is called or scrolled.
                val policyFragment = fragments.getOrNull(policyIndex) as? PolicyListFragment
                policyFragment?.onCreateClick()
                // The 500 ms delay lets the create action start before the pager animates to the
                // tab.
                if (policyFragment != null) handler.postDelayed({ viewPager.setCurrentItem(policyIndex, true) }, 500)
            }

            PolicyViewIds.add_schedule -> {
                // The schedule list position depends on which earlier tabs were allowed.
                val scheduleIndex = fragments.indexOfFirst { it is ScheduleListFragment }
                val scheduleFragment = fragments.getOrNull(scheduleIndex) as? ScheduleListFragment
                scheduleFragment?.navigateToCreate()
                if (scheduleFragment != null) handler.postDelayed({ viewPager.setCurrentItem(scheduleIndex, true) }, 500)
            }

            PolicyViewIds.add_holiday_group -> {
                // The holiday group list position depends on which earlier tabs were allowed.
                val holidayGroupIndex = fragments.indexOfFirst { it is HolidayGroupListFragment }
                val holidayGroupFragment = fragments.getOrNull(holidayGroupIndex) as? HolidayGroupListFragment
                holidayGroupFragment?.navigateToCreate()
                if (holidayGroupFragment != null) handler.postDelayed({ viewPager.setCurrentItem(holidayGroupIndex, true) }, 500)
            }
        }
        // The menu ids handled above are passed on to the superclass as well.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val addPolicyItem = menu?.findItem(PolicyViewIds.add_policy)
        val addScheduleItem = menu?.findItem(PolicyViewIds.add_schedule)
        val addHolidayGroupItem = menu?.findItem(PolicyViewIds.add_holiday_group)

        // Visibility is set again on every menu preparation, from the edit permissions rather than
        // the view permissions.
        addPolicyItem?.isVisible = privilegeValidator.isAccessPolicyEditAllowed(true)
        addScheduleItem?.isVisible = privilegeValidator.isScheduleEditAllowed(true)
        addHolidayGroupItem?.isVisible = privilegeValidator.isHolidayGroupEditAllowed(true)
        return super.onPrepareOptionsMenu(menu)
    }

    // Only the visible fragment is resumed; pages are taken from the prebuilt fragments list, not
    // new instances, and restored pages replace their entries in that list.
    inner class PolicyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            // The page count follows the fragments allowed in onCreate, from zero to three.
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return policyTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            // This is used only when the fragment manager holds no fragment for the position yet.
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After the activity is recreated this can return the restored fragment, not the one
            // built in onCreate, so storing it lets the menu actions reach the attached instance.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }
    }
}
