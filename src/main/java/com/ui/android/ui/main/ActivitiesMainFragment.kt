/*
 * Hosts a log screen with up to two pages, a users log page and a system log page, each added only
 * when available, in a tabbed view pager that shares one count label. Filter screens return
 * results through onActivityResult under request codes 1 and 2, EventBus FilterStateEvents raise
 * or lower the activity or event count, and the page switch listener picks which count the label
 * shows. The building chooser listener forwards site choices to every page and records them in
 * activityFilter. onActivityResult compares each returned site against activityFilter to decide
 * whether applySiteFilter acts. The public reload and reset methods drive the pages from outside
 * and do nothing until the view exists.
 */
package com.ui.android.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.door.presenter.DefaultDoorPresenterListener
import app.door.presenter.DoorPresenterView
import app.door.presenter.DoorPresenterView.DoorPresenterListener
import app.logs.LogApi
import app.resources.BaseFragment
import app.core.router.Router
import com.google.android.material.tabs.TabLayout
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.uid.manager.R
import com.privovio.basebusiness.model.FilterStateEvent
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager
import com.privovio.data.models.log.ActivityLogFilter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment to place activity log and event log inside
 */
class ActivitiesMainFragment : BaseFragment() {
    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var userManager: SessionManager

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Pages in tab order, handed by reference to the pager adapter. Index 0 is the users log page
     * when hasUsersLog is true, otherwise the events page. setupTabs rebuilds it, and the chooser
     * listener and reset methods walk it.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    @Inject
    lateinit var buildingChooser: DoorPresenterView
    /**
     * Set in onActivityResult when the returned filter names a different site than activityFilter;
     * applySiteFilter does nothing while it is false.
     */
    private var siteChanged = false
    /**
     * The two counts behind the single tvCount label. Filter results replace them, EventBus events
     * shift them by one, and they are clamped to zero when drawn.
     */
    private var eventCount = 0
    private var activityCount = 0
    /**
     * Current site selection, written only by the building chooser callbacks and the stored
     * building in setupBuildingChooser; onActivityResult reads it to detect a site change but
     * never writes it.
     */
    private var activityFilter = ActivityLogFilter(siteId = "TYPE_ALL", siteName = "All Sites")
    private var hasUsersLog: Boolean = false // Whether the users log tab is shown

    override fun getLayoutId(): Int = R.layout.fragment_activities_main

    /**
     * Code 1 comes from the activity filter screen and code 2 from the event filter screen, as set
     * in openFilterScreen. For example, with activityFilter on "TYPE_ALL" and a returned siteId of
     * "TYPE_WORKSPACE", siteChanged becomes true and applySiteFilter calls release. A cancelled
     * result or a missing extra leaves counts and label untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Inside apply, siteId, siteName and the counts belong to the returned filter, while
            // activityFilter is this fragment's own selection.
            data?.getParcelableExtra<ActivityLogFilter>("EXTRA_FILTER")?.apply {
                siteChanged = siteId != activityFilter.siteId
                activityCount = actFilterCount
                updateActivityCountLabel()
                applySiteFilter(siteId, siteName)
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<ActivityLogFilter>("EXTRA_FILTER")?.apply {
                siteChanged = siteId != activityFilter.siteId
                eventCount = eventFilterCount
                updateEventCountLabel()
                applySiteFilter(siteId, siteName)
            }
        }
    }

    /**
     * Unregistered here rather than in onDestroyView, so events can arrive while no view exists.
     * The adjust methods then skip the label because their null-safe view lookup fails.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before setupTabs and setupBuildingChooser, which read
        // privilegeValidator, buildingChooser and locationPreference.
        AppComponentFactory
            .inject(this)

        setupTabs()
        setupBuildingChooser()
        // onViewCreated can run again for the same instance when the view is recreated, so the
        // isRegistered check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Without a users log page, isActivityTabSelected is false on every page, so the event filter
     * opens with request code 2.
     */
    private fun openFilterScreen() {
        if (isActivityTabSelected()) {
            Router.build("systemlog/filter/activity").apply {
                withRequestCode(1)
                navigate(this@ActivitiesMainFragment)
            }
        } else {
            Router.build("systemlog/filter/event").apply {
                withRequestCode(2)
                navigate(this@ActivitiesMainFragment)
            }
        }
    }

    private fun setupTabs() {
        // Cleared first because this method runs again whenever the view is rebuilt for the same
        // instance; otherwise pages would be added twice.
        fragments.clear()
        requireView().findViewById<ImageView>(ViewIds.ivFilter).setOnClickListener { openFilterScreen() }

        requireView().findViewById<TextView>(ViewIds.tvSite).setOnClickListener { openFilterScreen() }

        // titles must stay in step with fragments, because the adapter reads both by the same
        // position.
        val titles: MutableList<String> = arrayListOf()
        Router.getService(LogApi::class.java, "/singleton", context)?.usersLogFragment?.let {
            hasUsersLog = true
            fragments.add(it)
            titles.add("Activities")
        }

        // Initialize system log
        Router.getService(LogApi::class.java, "/singleton", context)
            .let {
                // The events page is added only when the checker allows the system log view, so
                // the pager may hold zero, one or two pages.
                if (privilegeValidator!!.isSystemLogViewAllowed(false, null)) {
                    fragments.add(it.getSystemLogFragment())
                    titles.add("Events")
                }
            }

        // Set ViewPager and TabLayout
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(requireView().findViewById(ViewIds.viewPager))

        requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).adapter =
            ActivityPagerAdapter(childFragmentManager, fragments, titles)

        // At most two pages are ever added, so a limit of 2 keeps every page alive while
        // switching.
        requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).offscreenPageLimit = 2

        // Add page change listener for tab switching
        requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The shared count label is redrawn on every page switch, showing the activity count
            // on the users log page and the event count on any other page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position) // Call superclass method
                // With pages [users log, events], position 1 shows eventCount; with only [events],
                // position 0 shows eventCount.
                if (position == 0 && hasUsersLog) {
                    updateActivityCountLabel()
                } else {
                    updateEventCountLabel()
                }
            }
        })
    }

    @Suppress("RemoveRedundantQualifierName")
    private fun setupBuildingChooser() {
        // Each callback first forwards to every page that implements DoorPresenterListener and
        // then records the site in activityFilter, so later filter results are compared against
        // the latest choice.
        buildingChooser.bindView(requireContext(),
            lifecycle,
            requireView().findViewById<TextView>(ViewIds.tvSite),
            62,
            object : DefaultDoorPresenterListener() {
                override fun onBack() {
                    fragments.forEach { if (it is DoorPresenterListener) it.onBack() }
                    // Back resets to all sites and close narrows to the workspace only, while a
                    // chosen door stores its own id and name.
                    activityFilter.siteId = "TYPE_ALL"
                    activityFilter.siteName = "All Sites"
                }

                override fun onHomeClick() {
                    fragments.forEach { if (it is DoorPresenterListener) it.onHomeClick() }
                }

                override fun onDoorChosen(checkId: String, name: String) {
                    fragments.forEach { if (it is DoorPresenterListener) it.onDoorChosen(checkId, name) }
                    activityFilter.siteId = checkId
                    activityFilter.siteName = name
                }

                override fun onClose() {
                    fragments.forEach { if (it is DoorPresenterListener) it.onClose() }
                    activityFilter.siteId = "TYPE_WORKSPACE"
                    activityFilter.siteName = "Just Workspace"
                }
            })

        // A non-empty stored building overrides the default site set at construction; a null
        // stored name becomes an empty string.
        locationPreference?.getCheckedBuildingId()?.let {
            if (it.isNotEmpty()) {
                activityFilter.siteId = locationPreference!!.getCheckedBuildingId()
                activityFilter.siteName = locationPreference!!.getCheckedBuildingName() ?: ""
            }
        }
    }

    /**
     * first selects the activity count over the event count. second decrements and wins over
     * third, which increments. If both are false, the counts stay unchanged.
     */
    @Subscribe
    fun onEventFilterChangeEvent(event: FilterStateEvent) {
        if (event.first) {
            adjustActivityCount(event)
        } else {
            adjustEventCount(event)
        }
    }

    /**
     * The count changes even when the label is not redrawn, so the next switch to the users log
     * page shows the new value.
     */
    private fun adjustActivityCount(event: FilterStateEvent) {
        if (event.second) {
            activityCount--

            // If we're on the activity tab, update the label
            if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager)?.currentItem == 0) {
                updateActivityCountLabel()
            }
        } else if (event.third) {
            activityCount++
            // If we're on the activity tab, update the label
            if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager)?.currentItem == 0) {
                updateActivityCountLabel()
            }
        }
    }

    /**
     * Same rule for events, with the label redrawn only while the events page shows.
     */
    private fun adjustEventCount(event: FilterStateEvent) {
        // A decrement can push eventCount below zero; updateEventCountLabel sets it back to 0 the
        // next time it draws.
        if (event.second) {
            eventCount--
            if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager)?.currentItem == (if (hasUsersLog) 1 else 0)) {
                updateEventCountLabel()
            }
        } else if (event.third) {
            eventCount++

            // Only UI update if on event tab
            if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager)?.currentItem == (if (hasUsersLog) 1 else 0)) {
                updateEventCountLabel()
            }
        }
    }

    private fun applySiteFilter(id: String, name: String) {
        // Acts only when pages exist and the last filter result changed the site. The ids TYPE_ALL
        // and TYPE_WORKSPACE each get their own chooser call, and any other id is passed on with
        // its name.
        if (fragments.isNotEmpty() && siteChanged) {
            when (id) {
                "TYPE_ALL" -> buildingChooser!!.hideLoading()
                "TYPE_WORKSPACE" -> buildingChooser!!.release()
                else -> buildingChooser!!.showMessage(id, name, "")
            }
        }
    }

    /**
     * The clamp writes back to activityCount, so a later increment starts from 0. A count of -1
     * becomes 0 and hides the label, while 3 shows "3".
     */
    private fun updateActivityCountLabel() {
        if (activityCount < 0) {
            activityCount = 0 // Prevent negatives
        }
        requireView().findViewById<TextView>(ViewIds.tvCount).text = activityCount.toString()
        requireView().findViewById<TextView>(ViewIds.tvCount).visibility = if (activityCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Shares tvCount with the activity label, so whichever method ran last sets the text; the page
     * listener redraws it on each switch.
     */
    private fun updateEventCountLabel() {
        if (eventCount < 0) {
            eventCount = 0 // Prevent negatives
        }
        requireView().findViewById<TextView>(ViewIds.tvCount).text = eventCount.toString()
        requireView().findViewById<TextView>(ViewIds.tvCount).visibility = if (eventCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Page 0 counts as the activity tab only when it holds the users log.
     */
    private fun isActivityTabSelected(): Boolean = requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).currentItem == 0 && hasUsersLog

    /**
     * Does nothing before the view exists or after it is gone. Otherwise it jumps to page 0
     * without animation and asks each page implementing LogScreenListener to reset.
     */
    fun reloadActivityLists() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            if (fragments.size > 0 && requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).currentItem != 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEach {
                if (it is LogApi.LogScreenListener) it.onReset()
            }
        }
    }

    /**
     * Same page 0 jump as reloadActivityLists, but each LogScreenListener page receives onClose2.
     */
    fun refreshActivityItems() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            if (fragments.size > 0 && requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).currentItem != 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEach {
                if (it is LogApi.LogScreenListener) it.onClose2()
            }
        }
    }

    /**
     * Same page 0 jump again, with onRefresh sent to each LogScreenListener page.
     */
    fun updateActivityItems() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            if (fragments.size > 0 && requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).currentItem != 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEach {
                if (it is LogApi.LogScreenListener) it.onRefresh()
            }
        }
    }

    /**
     * Refreshes the chooser and shows page 0. It then sends onBack to the page at index 1 and
     * onStop to the page at index 0, each only if it implements the matching listener; pages past
     * index 1 receive nothing.
     */
    fun resetToActivityTab() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            buildingChooser!!.refresh()
            if (fragments.size > 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEachIndexed { index, fragment ->
                if (index == 1) {
                    if (fragment is DoorPresenterListener) fragment.onBack()
                } else if (index == 0) {
                    if (fragment is LogApi.LogPageListener) fragment.onStop()
                }
            }
        }
    }

    /**
     * Same steps as resetToActivityTab, except the page at index 0 receives onPause2.
     */
    fun resetToFirstTab() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            buildingChooser!!.refresh()
            if (fragments.size > 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEachIndexed { index, fragment ->
                if (index == 1) {
                    if (fragment is DoorPresenterListener) fragment.onBack()
                } else if (index == 0) {
                    if (fragment is LogApi.LogPageListener) fragment.onPause2()
                }
            }
        }
    }

    /**
     * Same steps again, with onStart sent to the page at index 0.
     */
    fun resetToSecondTab() {
        if (view?.findViewById<DisableTouchViewPager>(ViewIds.viewPager) != null) {
            buildingChooser!!.refresh()
            if (fragments.size > 0) {
                requireView().findViewById<DisableTouchViewPager>(ViewIds.viewPager).setCurrentItem(0, false)
            }
            fragments.forEachIndexed { index, fragment ->
                if (index == 1) {
                    if (fragment is DoorPresenterListener) fragment.onBack()
                } else if (index == 0) {
                    if (fragment is LogApi.LogPageListener) fragment.onStart()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the existing fragment instances by position rather than creating new ones. titleList
     * must hold at least as many entries as fragmentList, or getPageTitle throws.
     */
    class ActivityPagerAdapter(fragmentManager: FragmentManager, private val fragmentList: List<Fragment>, private val titleList: List<String>) :
        FragmentPagerAdapter(fragmentManager, 1) {
        override fun getCount(): Int = fragmentList.size

        override fun getPageTitle(position: Int): CharSequence = titleList[position]

        override fun getItem(position: Int): Fragment = fragmentList[position]
    }
}
