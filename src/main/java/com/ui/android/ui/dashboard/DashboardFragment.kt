/*
 * Hosts a dashboard screen that switches R.id.container between two child fragments: a CEO
 * overview across all sites and a single-site dashboard. onViewCreated injects the dependencies,
 * sets up the toolbar and the site selector, and then reads the saved building and the CEO
 * permission to pick the first child. After that, the site selector's listener switches children:
 * a home click shows the CEO child, and a chosen door shows the simple child for that site. Each
 * child is created once and added on first show, then only hidden or shown, so the two fields keep
 * the instances across switches.
 */
package com.ui.android.ui.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.dashboard.ceo.CeoDashboardFragment
import com.ui.android.ui.dashboard.simple.SimpleDashboardFragment
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import app.door.presenter.DefaultDoorPresenterListener
import app.door.presenter.DoorPresenterView
import app.user.UserApi
import app.resources.BaseFragment
import app.core.router.Router
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard_main.*

class DashboardFragment : BaseFragment() {

    // Stays null until the first show, then holds the same instance for the life of the fragment,
    // because both show methods assign it only when it is null.
    private var simpleFragment: SimpleDashboardFragment? = null
    private var ceoFragment: CeoDashboardFragment? = null

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var validator: PermissionChecker

    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var buildingChooser: DoorPresenterView

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_main
    }

    // Returns early when the CEO child is already visible. Otherwise it hides the simple child if
    // there is one, then either adds the CEO child on first use (passing its insight selections to
    // buildingChooser.showMessage) or shows the existing one. Because commit() is asynchronous, a
    // child created in this call is usually not yet added, so refreshData normally runs only when
    // the child is shown again later.
    private fun showCeoFragment() {
        if (ceoFragment != null && ceoFragment!!.isVisible) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        if (simpleFragment != null) {
            ft.hide(simpleFragment!!)
        }
        if (ceoFragment == null) {
            ceoFragment = CeoDashboardFragment()
            ceoFragment!!.callback = (object : CeoDashboardFragment.InsightSelectionListener {
                override fun onInsightSelected(uniqueId: String, name: String, type: String?) {
                    buildingChooser.showMessage(uniqueId, name, type)
                }
            })
            ft.add(R.id.container, ceoFragment!!)
        } else {
            ft.show(ceoFragment!!)
        }
        ft.commit()
        if (ceoFragment != null && ceoFragment!!.isAdded) {
            ceoFragment!!.refreshData()
        }
    }

    // Unlike showCeoFragment, the reload at the end runs even when the simple child is already
    // visible, so choosing another site while it is showing still reloads it with the new siteId
    // and name.
    private fun showSimpleFragment(siteId: String?, name: String?) {
        if (simpleFragment == null || !simpleFragment!!.isVisible) {
            val ft = childFragmentManager.beginTransaction()
            if (ceoFragment != null) {
                ft.hide(ceoFragment!!)
            }
            if (simpleFragment == null) {
                simpleFragment = SimpleDashboardFragment()
                ft.add(R.id.container, simpleFragment!!)
            } else {
                ft.show(simpleFragment!!)
            }
            ft.commit()
        }
        if (simpleFragment != null && simpleFragment!!.isAdded) {
            simpleFragment!!.reloadDashboard(siteId, name)
        }
    }

    // Tapping the site label asks buildingChooser to show its loading state. bindView attaches the
    // chooser to tvSite with this fragment's lifecycle, and its listener callbacks switch the
    // children after the first choice.
    private fun setupSiteSelector() {
        tvSite.setOnClickListener {
            buildingChooser.showLoading()
        }
        buildingChooser.bindView(context!!, lifecycle, tvSite, 1, object : DefaultDoorPresenterListener() {
            override fun onHomeClick() {
                showCeoFragment()
            }

            override fun onDoorChosen(siteId: String?, name: String?) {
                showSimpleFragment(siteId, name)
            }
        })
    }

    // Removes the edit-group and search entries from the main menu and sends item clicks to the
    // host activity, which must implement Toolbar.OnMenuItemClickListener or the cast throws. When
    // the menu is a MenuBuilder, it also makes icons visible in the overflow.
    private fun setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_main)
        toolbar.setOverflowIcon(ContextCompat.getDrawable(context!!, R.drawable.ic_menu_overflow_add))
        toolbar.menu.removeItem(R.id.menu_edit_group)
        toolbar.menu.removeItem(R.id.menu_search)
        toolbar.setOnMenuItemClickListener(activity as Toolbar.OnMenuItemClickListener)
        if (toolbar.menu is MenuBuilder) {
            (toolbar.menu as MenuBuilder).setOptionalIconsVisible(true)
        }

        // Loads the company logo into ivCompany, passing an empty path when there is no current
        // company or logo URL. The same grey text avatar of the company name is used as both the
        // placeholder and the error image.
        ImageRequests.instance
            .fromPath(accountManager.currentCompany?.logoUrl ?: "")
            .placeholder(NameUtils.createTextAvatar(accountManager.getCompanyName(),
                "",
                accountManager.getCompanyName(),
                false,
                Color.parseColor("#DBDCE1"),
                AppUtils.dpToPixels(context, 22f),
                false))
            .errorDrawable(NameUtils.createTextAvatar(accountManager.getCompanyName(),
                "",
                accountManager.getCompanyName(),
                false,
                Color.parseColor("#DBDCE1"),
                AppUtils.dpToPixels(context, 22f),
                false))
            .loadImage(ivCompany, null)
    }

    override fun onVisible() {
        super.onVisible()
        refreshMenuItems()
    }

    // Sets both items from the current permissions each time the fragment becomes visible. Both
    // ids must exist in the inflated menu, because findItem returns null otherwise and setVisible
    // would throw.
    fun refreshMenuItems() {
        val addUserItem = toolbar.menu.findItem(R.id.menu_add_user)
        val inviteUserItem = toolbar.menu.findItem(R.id.menu_invite_user)
        addUserItem.setVisible(validator.canAddUser())
        inviteUserItem.setVisible(validator.canInviteUser())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any @Inject field below is read, or the lateinit access throws.
        AppComponentFactory.inject(this)
        (Router.getService(UserApi::class.java, "/singleton", context) as UserApi)

        val siteId: String? = locationPreference.getCheckedBuildingId()
        val siteName: String? = locationPreference.getCheckedBuildingName()
        // Worked cases for the check below: a null siteId or "All Sites" with CEO access shows the
        // CEO child; any other id such as "abc" shows the simple child; without CEO access the
        // simple child is always chosen, even for a null id.
        val showCeoPage: Boolean = validator.canViewCeoInsight()

        setupToolbar()
        setupSiteSelector()
        // A concrete site, or no access to the CEO overview, shows the single-site dashboard
        if (siteId != null && "All Sites" != siteId || !showCeoPage) {
            showSimpleFragment(siteId, siteName)
        } else {
            showCeoFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
