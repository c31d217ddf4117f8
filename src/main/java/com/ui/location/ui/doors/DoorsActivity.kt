/*
 * Hosts a tabbed screen of doors for the building checked in LocationPreferences, with a toolbar
 * menu for adding doors, door groups and floors. onCreate decides which tabs exist from permission
 * checks and fills the shared fragmentList and tabTitles in the same order before
 * DoorsPagerAdapter is attached. Menu actions open dialogs whose results reach DoorsViewModel,
 * either by calling refresh directly or by posting a SiteUpdateEvent that the view model listens
 * for. The GarmeBexView service is fetched in onCreate and released in onDestroy.
 */
package com.ui.location.ui.doors

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.door.presenter.FloorListener
import app.door.presenter.DoorListener
import app.garmebex.view.GarmeBexView
import app.args.AddDoorArgs
import app.core.router.Router
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.LocationFragment
import com.ui.location.ui.addfloor.AddFloorFragment
import com.ui.location.ui.door.add.AddDoorFragment
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.SiteUpdateEvent
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.AddFloorArgs
import com.privovio.data.models.da.Door
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_doors.*
import org.greenrobot.eventbus.EventBus

class DoorsActivity : BaseMvrxActivity() {

    @Inject
    lateinit var viewModelFactory: DoorsViewModel.DoorsViewModelAssistedFactory

    @Inject
    lateinit var userSession: ErrorToaster

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var locationPreference: LocationPreferences

    private lateinit var garmeBexService: GarmeBexView

    /**
     * Kept in step with fragmentList, so the entry at each index is the title of the fragment at
     * the same index, which DoorsPagerAdapter relies on.
     */
    private var tabTitles = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Created lazily through MvRx and scoped to this activity; every state change calls
     * postInvalidate, which leads back to invalidate.
     */
    private val viewModel: DoorsViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = DoorsViewModel::class
        MvRxViewModelProvider.get(
            viewModelClass.java,
            DoorsViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply { subscribe(this@DoorsActivity, subscriber = { postInvalidate() }) }
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.activity_doors
    }

    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * The state is read but not used, so a state change has no visible effect in this activity
     * itself.
     */
    override fun invalidate() {
        withState(viewModel) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is the checked building's name; DoorsViewModel filters its building list by
        // the matching checkedBuildingId.
        title = locationPreference.checkedBuildingName
        val tabArray = resources.getStringArray(R.array.doors_title)

        // Each tab is added only if its view permission passes, so the door list is at position 0
        // only when this check passes; otherwise the GarmeBex list, if allowed, takes position 0.
        if (privilegeValidator.isDoorListViewAllowed(true)) {
            fragmentList.add(LocationFragment())
            tabTitles.add(tabArray[0])
        }

        // Fetched whether or not its tab is shown, because addGarmeBex and release use it later in
        // any case.
        garmeBexService = Router.getService(
            GarmeBexView::class.java,
            "/singleton",
            applicationContext
        ) as GarmeBexView

        if (privilegeValidator.isGarmeBexListViewAllowed(true)) {
            fragmentList.add(garmeBexService.garmeBexListFragment)
            tabTitles.add(tabArray[1])
        }

        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = DoorsPagerAdapter(supportFragmentManager)
        // Keeps every tab's page alive instead of recreating it when the user swipes away.
        viewPager.offscreenPageLimit = tabTitles.size
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_doors, menu)
        // MenuBuilder is the support library's menu class; enabling optional icons shows item
        // icons inside the overflow list.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        mToolbar.overflowIcon = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.uum_toolbar_add
        )
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs whenever the menu is prepared, so each add action is shown only while its
        // permission check passes.
        menu?.findItem(R.id.add_door)?.isVisible = privilegeValidator.isDoorAddAllowed(true)
        menu?.findItem(R.id.add_door_group)?.isVisible = privilegeValidator.isGarmeBexAddAllowed(true)
        menu?.findItem(R.id.add_floor)?.isVisible = privilegeValidator.isFloorAddAllowed(true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_door -> {
                // The tab switch is posted to handler to run 500 ms later; position 0 is whichever
                // tab onCreate added first.
                showAddDoorDialog()
                // Switch to the first tab shortly after opening the dialog
                handler.postDelayed({
                    viewPager.setCurrentItem(0, true)
                }, 500)
            }
            R.id.add_floor -> {
                showAddFloorDialog()
            }
            R.id.add_door_group -> {
                // Same delayed switch, to position 1, which exists only when both tabs were added;
                // with a single tab ViewPager clamps the index to 0.
                garmeBexService.addGarmeBex()
                // Switch to the second tab shortly after starting the action
                handler.postDelayed({
                    viewPager.setCurrentItem(1, true)
                }, 500)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 1000 reloads, and it does so without
            // setting the loading flag.
            if (requestCode == 1000) {
                viewModel.refresh()
            }
        }
    }

    fun showAddDoorDialog() {
        withState(viewModel) {
            val args = AddDoorArgs()
            // The callback refreshes on any result, including a null door.
            val dialog = AddDoorFragment.newInstance(args)
            dialog.resultCallback = (object : DoorListener {
                override fun onDoorSelected(door: Door?) {
                    viewModel.refresh()
                }
            })
            dialog.show(supportFragmentManager, "AddDoorFragment")
        }
    }

    private fun showAddFloorDialog() {
        withState(viewModel) {
            // Flattens the floors of every building in the current state into AddFloor entries, a
            // null floor name becoming an empty string; with no buildings the list is empty.
            val floorList = ArrayList<AddFloor>()
            it.buildings?.forEach { building ->
                building.floors?.forEach { floor ->
                    floorList.add(AddFloor(floor.name ?: "", floor.id))
                }
            }

            val addFloorFragments = AddFloorFragment.newInstance(AddFloorArgs(floorList))
            // The view model is not refreshed directly here; the posted SiteUpdateEvent reaches
            // DoorsViewModel.onUpdateSiteEvent, which reloads.
            addFloorFragments.listener = (FloorListener {
                EventBus.getDefault().post(SiteUpdateEvent())
            })
            addFloorFragments.show(supportFragmentManager, "add floor")
        }
    }

    /**
     * Reads the activity's lists directly, so they must not change after the adapter is attached.
     */
    inner class DoorsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }

    override fun onDestroy() {
        // Relies on onCreate having assigned garmeBexService; the lateinit would throw otherwise.
        garmeBexService.release()
        super.onDestroy()
    }
}
