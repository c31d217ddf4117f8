/*
 * Shows one site (a Building passed in as arguments) for editing, with SiteDetailViewModel holding
 * the edited values and SiteDetailController rendering the rows. Row taps reach the fragment
 * through the controller callback and open pickers for a result. onActivityResult matches each
 * request code to one view model setter, and every state change comes back through invalidate,
 * which pushes the values into the controller and gates the save button. Saving runs
 * viewModel.saveSite; on success the fragment posts a SiteChangeEvent, shows a toast and dismisses
 * itself. The callback is set in onViewCreated and cleared in onDestroyView.
 */
package com.ui.location.ui.site.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.site.SiteAdminHelper
import com.ui.location.ui.timezone.TimeZoneActivity
import app.core.log.AnalyticsTracker
import app.role.RoleApi
import com.privovio.basebusiness.model.SiteChangeEvent
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.datepicker.range.TimeRangeDialog
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.EditFloorArgs
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.Floor
import com.privovio.data.models.space.TimeZoneBean
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.Role
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import app.core.router.Router
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_site_detail.*
import org.greenrobot.eventbus.EventBus

class SiteDetailFragment : BaseMvRxFragment() {

    companion object {
        /**
         * Each picker is launched with one of these codes, and onActivityResult branches on them,
         * so the values must stay distinct.
         */
        private const val REQUEST_ACTION_SELECT_VENUE: Int = 1000
        private const val REQUEST_ACTION_SELECT_TIME_ZONE: Int = 1001
        private const val REQUEST_ACTION_SELECT_SITE_TYPE: Int = 1002
        private const val REQUEST_ACTION_SELECT_FLOORS: Int = 1003
        private const val REQUEST_ACTION_ADD_ADMIN: Int = 1004

        fun newInstance(building: Building): SiteDetailFragment {
            val fragment = SiteDetailFragment()
            // "mvrx:arg" is the key MvRx reads to build the view model's initial state, so the
            // wrapped Building becomes that state's building.
            fragment.arguments = bundleOf("mvrx:arg" to Arguments(building))
            return fragment
        }

    }

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "SiteAddFragment")
    }

    @Inject
    lateinit var viewModelFactory: SiteDetailViewModel.AssistedFactory
    @Inject
    lateinit var privilegeValidator: PermissionChecker
    @Inject
    lateinit var controller: SiteDetailController
    @Inject
    lateinit var appToast: ErrorToaster
    private val viewModel: SiteDetailViewModel by fragmentViewModel(SiteDetailViewModel::class)

    override fun inject() {
        LocationComponentProvider.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_site_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored for every request, so the state keeps its current
        // value.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_ACTION_SELECT_VENUE -> {
                if (data != null) {
                    val value = data.getStringExtra("VENUE")
                    // An empty venue string is dropped so a blank result cannot clear the address.
                    if (value != null && !TextUtils.isEmpty(value)) {
                        viewModel.setSiteAddress(value)
                    }
                }
            }
            REQUEST_ACTION_SELECT_TIME_ZONE -> {
                if (data != null) {
                    val timeZoneBean = data.getParcelableExtra<TimeZoneBean>("DATA")
                    timeZoneBean?.let {
                        // Both the zone name and the country code from the chosen TimeZoneBean go
                        // to the view model.
                        viewModel.setTimeZone(it.timeZoneName, it.countryCode)
                    }
                }
            }
            REQUEST_ACTION_SELECT_SITE_TYPE -> {
                if (data != null) {
                    val value = data.getStringExtra("VALUE")
                    // Unlike the venue branch, an empty type string is still passed on; only a
                    // missing extra is skipped.
                    if (value != null)
                        viewModel.setSiteType(value)
                }
            }
            REQUEST_ACTION_SELECT_FLOORS -> {
                if (data != null) {
                    val list = data.getParcelableArrayListExtra<AddFloor>("VALUE")
                    if (list != null) {
                        // The returned list is handed over as is, even when it is empty.
                        viewModel.setFloors(list)
                    }
                }
            }
            REQUEST_ACTION_ADD_ADMIN -> {
                if (data != null) {
                    val ids = data.getParcelableArrayListExtra<SimpleWorkerInfo>("EXTRA_CHOOSE_MEMBERS")
                    val role = data.getParcelableExtra<Role>("EXTRA_CHOOSE_ROLE")
                    // Members are added only when both the chosen role and the member list came
                    // back.
                    if (role != null && ids != null) {
                        viewModel.addMembers(role, ids)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roleService: RoleApi = Router.getService(RoleApi::class.java, "/singleton", context)
        rvList.setController(controller)
        bindSiteName()
        // Cancel dismisses without saving, so unsaved edits in the view model are dropped with the
        // fragment.
        tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        tvAdd.setOnClickListener { viewModel.saveSite() }

        // uniqueOnly delivers a given request result once, so the success path (event, toast,
        // dismiss) is not repeated when the subscription is set up again.
        viewModel.asyncSubscribe(SiteDetailViewState::addSiteRequest, uniqueOnly(), onFail = { error ->
            appToast.handleError(error)
        }) {
            withState(viewModel) {
                // Blank edits fall back to the building's stored values. For example, siteName ""
                // with building name "HQ" gives "HQ", so nameChanged is false unless the type
                // differs.
                val siteName = if (TextUtils.isEmpty(it.siteName)) it.building.name else it.siteName
                val siteType = if (TextUtils.isEmpty(it.category)) it.building.site_type else it.category
                val siteTimeZone = if (TextUtils.isEmpty(it.timeZone)) it.building.timeZone else it.timeZone
                // A change of either name or site type is reported as nameChanged.
                val nameChanged = (it.building.name != siteName) || (it.building.site_type != siteType)
                val timeZoneChanged = (it.building.timeZone != siteTimeZone)
                EventBus.getDefault().post(SiteChangeEvent(nameChanged, timeZoneChanged, it.building.id, it.timeZone))
                appToast.showToast(context?.getString(R.string.location_save_site_success))
                dismissAllowingStateLoss()
            }
        }

        controller.callback = object : SiteDetailController.Callback {
            override fun onLocatedClick() {
                withState(viewModel) {
                    Router.build("/location/place_picker").apply {
                        // The current location is passed in under "VALUE"; the picker's answer
                        // comes back under "VENUE" with REQUEST_ACTION_SELECT_VENUE.
                        withString("VALUE", it.located)
                        withRequestCode(REQUEST_ACTION_SELECT_VENUE)
                        navigate(this@SiteDetailFragment)
                    }
                }
            }

            override fun onTimeZoneClick() {
                val intent = Intent(context, TimeZoneActivity::class.java)
                startActivityForResult(intent, REQUEST_ACTION_SELECT_TIME_ZONE)
            }

            override fun onWorkTimeClick() {
                withState(viewModel) {
                    val dialog = TimeRangeDialog().apply {
                        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    }
                    // resolveSchedule picks the dialog's starting times from the edited day
                    // schedule and the building.
                    val schedule = SiteDetailViewModel.resolveSchedule(it.daySchedule, it.building)
                    dialog.setInitialTimes(schedule.startHour, schedule.startMinute, schedule.endHour, schedule.endMinute)
                    // The selectable range is fixed to the whole day, 00:00 to 23:59.
                    dialog.setMinStart(0, 0)
                    dialog.setMaxEnd(23, 59)
                    dialog.listener = (object : TimeRangeDialog.TimeSelectListener {
                        override fun onTimeSelected(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
                            viewModel.setWorkTime(startHour, startMinute, endHour, endMinute)
                        }
                    })
                    // The dialog is shown with the child fragment manager, so it belongs to this
                    // fragment.
                    dialog.show(childFragmentManager, "TimeRangeWheelView")
                }
            }

            override fun onAdminRemoved(index: Int) {
                // index is the admin's position in the state's admin list.
                viewModel.removeAdmin(index)
            }

            override fun onAddAdminClick() {
                withState(viewModel) {
                    // The current admins go to the role editor, and its selection comes back with
                    // REQUEST_ACTION_ADD_ADMIN.
                    SiteAdminHelper.openRoleEditor(it.admins, REQUEST_ACTION_ADD_ADMIN, this@SiteDetailFragment)
                }
            }

            override fun onSiteNameChanged(name: String) {
                viewModel.setSiteName(name)
            }

            override fun onFloorsClick() {
                withState(viewModel) {
                    // floors are read-only without the site edit privilege
                    val readOnly = !privilegeValidator.canEditSite(false, it.building.id)
                    Router.build("/location/site/floor").apply {
                        // The floor screen gets the building id, the current floors and the
                        // read-only flag as its MvRx args. The edited list returns under "VALUE"
                        // with REQUEST_ACTION_SELECT_FLOORS.
                        withParcelable("mvrx:arg", EditFloorArgs(it.building.id, it.floors, readOnly))
                        withRequestCode(REQUEST_ACTION_SELECT_FLOORS)
                        navigate(this@SiteDetailFragment)
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback stops the controller from reaching this fragment through the
        // anonymous callback once the view is gone.
        controller.callback = null
    }

    override fun invalidate() {
        withState(viewModel) {
            // With either privilege the button is visible. It is enabled at full alpha only when
            // there are also pending changes. With the assign privilege only and no changes, it
            // shows disabled at 0.5 alpha. With neither privilege it is INVISIBLE but keeps its
            // space.
            val enableSave = SiteDetailViewModel.hasPendingChanges(it)
            val hasEditPrivilege = privilegeValidator.canEditSite(false, it.building.id)
            val hasAssignPrivilege = privilegeValidator.canAssignRole(it.building.id)
            tvAdd.isEnabled = enableSave && (hasEditPrivilege || hasAssignPrivilege)
            tvAdd.alpha = if (enableSave && (hasEditPrivilege || hasAssignPrivilege)) 1f else 0.5f
            tvAdd.visibility = if (hasEditPrivilege || hasAssignPrivilege) View.VISIBLE else View.INVISIBLE
            // All controller fields are copied on every state change before showContent, so the
            // rows always reflect the latest state.
            controller.building = it.building
            controller.siteName = it.siteName
            controller.category = it.category
            controller.located = it.located
            controller.timeZone = it.timeZone
            controller.floors = it.floors
            controller.admins = it.admins
            controller.daySchedule = it.daySchedule
            // The loading dialog stays up while the save request is in flight; this cast needs the
            // host activity to be a BaseActivity.
            if (it.addSiteRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
            controller.showContent(true)
        }
    }

    private fun bindSiteName() {
        withState(viewModel) {
            // The header shows the building's original name and is set only once, so name edits do
            // not change it.
            tvName.text = it.building.name
        }
    }

    /**
     * Parcelable wrapper that carries the Building through the fragment's arguments into the MvRx
     * state.
     */
    @Parcelize
    data class Arguments(val info: Building) : Parcelable
}
