/*
 * Lists the workspace's sites through SiteEditController and redraws that list from the view
 * model's state on each invalidate. initViews wires everything once: the controller, retry, the
 * row callbacks, the add button and the delete subscription. A tap opens the detail fragment, a
 * swipe asks the view model to delete, and the add button opens the add fragment. A finished
 * delete lets the view model drop the pending building, while a failed one goes to the error
 * toaster.
 */
package com.ui.location.ui.site.edit

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.library.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.da.Building
import com.privovio.library.mvrx.BaseMvrxActivity
import com.ui.location.LayoutIds
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.site.add.SiteAddFragment
import com.ui.location.ui.site.detail.SiteDetailFragment

/**
 * Manage sites: the workspace's sites; a site opens its details (edit), a swipe deletes it (with
 * the privilege), the add button opens a new site's form. The list reloads after a site changes.
 */
class SiteEditActivity : BaseMvrxActivity() {

    lateinit var sessionManager: SessionManager

    lateinit var appToast: ErrorToaster

    lateinit var controller: SiteEditController

    lateinit var privilegeValidator: PermissionChecker

    lateinit var viewModelFactory: SiteEditViewModel.ViewModelFactory

    private val viewModel: SiteEditViewModel by viewModel()

    override fun getLayoutId(): Int = LayoutIds.location_activity_site_edit

    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    override fun initViews() {
        setTitle(StringResources.location_building_all_sites)
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        controller.setOnRetryClickListener(View.OnClickListener { viewModel.refresh() })
        controller.callback = object : SiteEditController.Callback {
            override fun onSiteClick(building: Building) {
                SiteDetailFragment.newInstance(building).show(supportFragmentManager, "site detail")
            }

            override fun onSiteDelete(building: Building) {
                viewModel.deleteBuilding(building)
            }
        }
        findViewById<TextView>(ViewIds.tvAdd).apply {
            // The add privilege is checked only once, here. Without it the button is GONE, so it
            // takes no space.
            visibility = if (privilegeValidator.isSiteAddAllowed(false, null)) View.VISIBLE else View.GONE
            setOnClickListener { SiteAddFragment.newInstance().show(supportFragmentManager, "site add") }
        }
        // On success the view model is asked to remove the building it marked for deletion. On
        // failure only the toaster runs, so the list keeps that site.
        viewModel.asyncSubscribe(SiteEditViewState::deleteRequest, onFail = { appToast.handleError(it) }) {
            viewModel.removePendingBuilding()
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            controller.buildings = state.buildings
            // Loading shows the spinner only when showLoading is set. An uninitialized request
            // changes nothing, and Success picks the empty or content view from the list just set.
            when (state.buildingRequest) {
                is Loading -> if (state.showLoading) controller.showLoading()
                is Fail -> controller.showError()
                is Success -> if (state.buildings.isEmpty()) controller.showEmpty() else controller.showContent(true)
                else -> {
                }
            }
            // The blocking dialog follows only the delete request, not the list load.
            if (state.deleteRequest is Loading) showLoading() else dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        // The controller is cleared so its rows stop calling into this activity's callback once
        // the activity is gone.
        controller.callback = null
        super.onDestroy()
    }
}
