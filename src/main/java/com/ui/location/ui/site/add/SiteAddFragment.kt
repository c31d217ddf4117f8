/*
 * Each tappable row that SiteAddController builds reports to the callback set up in onViewCreated.
 * The callback opens a dialog, picker or other screen seeded from the current view model state.
 * Picked values come back either through listeners or through onActivityResult, keyed by the
 * companion's request codes, and go into view model setters. Each state change reaches invalidate,
 * which copies the state into the controller and rebuilds the list. The add request's result
 * either shows the error or shows success and closes the dialog.
 */
package com.ui.location.ui.site.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.router.Router
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.ui.datepicker.range.TimeRangeDialog
import com.privovio.data.models.da.AddFloorArgs
import com.privovio.data.models.space.TimeZoneBean
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.Role
import com.privovio.library.mvrx.BaseMvRxFragment
import com.ui.location.R
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.addfloor.AddFloorFragment
import com.ui.location.ui.site.SiteAdminHelper
import com.ui.location.ui.timezone.TimeZoneActivity
import app.door.presenter.FloorListener

/**
 * Adds a site: name, place, time zone, work time, floors and admins, saved with the add button
 * (the view model checks the name and the time zone first). The layout is the site detail's.
 */
class SiteAddFragment : BaseMvRxFragment() {

    companion object {
        /**
         * These request codes tell onActivityResult which picker a result comes from, so each must
         * be distinct.
         */
        private const val REQUEST_ACTION_SELECT_VENUE: Int = 1000
        private const val REQUEST_ACTION_SELECT_TIME_ZONE: Int = 1001
        private const val REQUEST_ACTION_ADD_ADMIN: Int = 1004

        fun newInstance(): SiteAddFragment = SiteAddFragment()
    }

    lateinit var viewModelFactory: SiteAddViewModel.SiteAddAssistedFactory

    lateinit var controller: SiteAddController

    lateinit var appToast: ErrorToaster

    private val viewModel: SiteAddViewModel by fragmentViewModel(SiteAddViewModel::class)

    override fun inject() {
        LocationComponentProvider.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_site_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null)
            return
        when (requestCode) {
            REQUEST_ACTION_SELECT_VENUE -> {
                val value = data.getStringExtra("VENUE")
                // The place picker returns an empty name when no place matched the id, so an empty
                // result keeps the current description.
                if (value != null && !TextUtils.isEmpty(value)) {
                    viewModel.setDescription(value)
                }
            }
            REQUEST_ACTION_SELECT_TIME_ZONE -> {
                // A result with no time zone under "DATA" is ignored.
                data.getParcelableExtra<TimeZoneBean>("DATA")?.let {
                    viewModel.setTimeZone(it.timeZoneName, it.countryCode)
                }
            }
            REQUEST_ACTION_ADD_ADMIN -> {
                val ids = data.getParcelableArrayListExtra<SimpleWorkerInfo>("EXTRA_CHOOSE_MEMBERS")
                val role = data.getParcelableExtra<Role>("EXTRA_CHOOSE_ROLE")
                // Members are added only when both the chosen members and their role come back.
                if (role != null && ids != null) {
                    viewModel.addMembers(role, ids)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller gets its context before it is attached and before any model build.
        controller.context = requireContext()
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        view.findViewById<TextView>(ViewIds.tvName).setText(R.string.location_add_site)
        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(ViewIds.tvAdd).setOnClickListener { viewModel.saveSite(childFragmentManager) }

        // uniqueOnly() delivers each distinct request result once, so a recreated view does not
        // repeat the toast or the dismiss. Failures go to the toaster's error handling.
        viewModel.asyncSubscribe(SiteAddViewState::addSiteRequest, uniqueOnly(), onFail = { error ->
            appToast.handleError(error)
        }) {
            appToast.showToast(context?.getString(R.string.location_save_site_success))
            dismissAllowingStateLoss()
        }

        controller.callback = object : SiteAddController.Callback {
            override fun onFloorsClick() {
                withState(viewModel) {
                    // The floor dialog starts from the current floors. Its listener replaces the
                    // whole list with a mutable copy of what the dialog returns.
                    val fragment = AddFloorFragment.newInstance(AddFloorArgs(it.floors))
                    fragment.listener = FloorListener { floors -> viewModel.setFloors(floors.toMutableList()) }
                    fragment.show(childFragmentManager, "add floor")
                }
            }

            override fun onSiteNameChanged(name: String) {
                viewModel.setSiteName(name)
            }

            override fun onAddAdminClick() {
                withState(viewModel) {
                    SiteAdminHelper.openRoleEditor(it.admins, REQUEST_ACTION_ADD_ADMIN, this@SiteAddFragment)
                }
            }

            override fun onRemoveAdmin(index: Int) {
                viewModel.removeFloor(index)
            }

            override fun onWorkTimeClick() {
                withState(viewModel) {
                    val dialog = TimeRangeDialog().apply {
                        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    }
                    val schedule = it.daySchedule
                    // daySchedule keeps times as minutes from midnight, which are split here into
                    // hours and minutes. For example, a startTime of 510 gives 8:30 and an endTime
                    // of 1050 gives 17:30.
                    dialog.setInitialTimes(schedule.startTime / 60, schedule.startTime % 60, schedule.endTime / 60, schedule.endTime % 60)
                    // The wheels cover the whole day, from 00:00 to 23:59.
                    dialog.setMinStart(0, 0)
                    dialog.setMaxEnd(23, 59)
                    dialog.listener = (object : TimeRangeDialog.TimeSelectListener {
                        override fun onTimeSelected(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
                            viewModel.setDaySchedule(startHour, startMinute, endHour, endMinute)
                        }
                    })
                    dialog.show(childFragmentManager, "TimeRangeWheelView")
                }
            }

            override fun onTimeZoneClick() {
                // The chosen zone comes back through onActivityResult under
                // REQUEST_ACTION_SELECT_TIME_ZONE.
                startActivityForResult(Intent(context, TimeZoneActivity::class.java), REQUEST_ACTION_SELECT_TIME_ZONE)
            }

            override fun onLocatedClick() {
                withState(viewModel) {
                    Router.build("/location/place_picker").apply {
                        // The current place goes to the picker as its starting value. The request
                        // code routes the chosen name back to the venue branch of
                        // onActivityResult.
                        withString("VALUE", it.located)
                        withRequestCode(REQUEST_ACTION_SELECT_VENUE)
                        navigate(this@SiteAddFragment)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback captures this fragment, so it is dropped along with the view. onViewCreated
        // sets a new one.
        controller.callback = null
    }

    override fun invalidate() {
        // Every field is copied before requestModelBuild, so a single build sees the whole state
        // at once.
        withState(viewModel) {
            controller.siteName = it.siteName
            controller.category = it.category
            controller.located = it.located
            controller.timeZone = it.timeZone
            controller.floors = it.floors
            controller.admins = it.admins
            controller.daySchedule = it.daySchedule
            controller.requestModelBuild()
        }
    }
}
