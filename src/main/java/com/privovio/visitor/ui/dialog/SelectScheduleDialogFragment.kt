/*
 * Shows a bottom sheet of schedules fetched in a single request and reports the tapped schedule
 * through `listener`. `onViewCreated` gets the policy service from `Router` and gives the
 * preselected id from the arguments to `ScheduleController`. It then attaches the controller to
 * the list and calls `loadSchedules`. A successful response is assigned to `controller.schedules`,
 * and each row built from it sends its schedule to `listener` and dismisses the sheet.
 */
package com.privovio.visitor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.permission.policy.PermissionPolicyApi
import app.core.router.Router
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.basebusiness.result.subscribeOnIo
import com.privovio.data.models.permission.Schedule
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils
import com.privovio.visitor.ui.add.VisitReasonItemModel

class SelectScheduleDialogFragment: BottomSheetDialogFragment() {
    private lateinit var accessGroupService: PermissionPolicyApi
    var controller = ScheduleController()

    //加载数据
    private fun loadSchedules() {
        // The loading state is shown first. A response with null data shows the empty state, and a
        // failure shows the error state, whose retry calls this method again.
        controller.showLoading()
        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // controller is only touched from the UI thread.
        accessGroupService.getSchedules(1).subscribeOnIo()
            .observeOnMain().subscribe({ jsonResult ->
                jsonResult.data?.let { schedules ->
                    controller.schedules = schedules
                } ?: controller.showEmpty()
            }, {
                controller.showError()
            })

    }

    override fun onAttach(context: Context) {
        EventBusUtils.inject(this)
        super.onAttach(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.visitor_fragment_reason_dialog, container, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //页面相关样式
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Expands the sheet once on the first layout pass, then unregisters itself.
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Must be assigned before `loadSchedules` runs below.
        accessGroupService =
            Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
        // Set before the controller is attached and data is loaded, so the first build already
        // marks the matching row.
        controller.checkedId = arguments?.getString("EXTRA_ID")
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            context?.getString(R.string.visitor_edit_select_schedule)
        //列表 set
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).setController(controller)

        loadSchedules()

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        controller.setOnRetryClickListener {
            loadSchedules()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ScheduleController : MultiStatusController() {

        var schedules: List<Schedule> by ModelProperty { emptyList<Schedule>() }
        var checkedId: String? = null
        /**
         * Set during a build to the schedule whose `uniqueId` matches `checkedId`. It is never
         * cleared, so it keeps an earlier match if a later list has none.
         */
        var checkedSchedule: Schedule? = null
        override fun buildContentModels() {
            for (schedule in schedules) {
                if (schedule.uniqueId == checkedId) {
                    checkedSchedule = schedule
                }
                VisitReasonItemModel()
                    .id(schedule.uniqueId)
                    .setName(schedule.name)
                    .setChecked(schedule.uniqueId == checkedId)
                    .setIcon(R.drawable.ic_policy_default_schedule)
                    .setDeleteClick {
                        // Passes the tapped schedule object itself to the host, then closes the
                        // sheet.
                        listener?.onScheduleSelected(schedule)
                        dismiss()
                    }
                    .addTo(this)
            }
        }
    }

    interface ScheduleListener {
        fun onScheduleSelected(schedule: Schedule)
    }

    companion object {
        /**
         * Stores `scheduleId` under `EXTRA_ID`, which `onViewCreated` copies into
         * `controller.checkedId`.
         */
        fun newInstance(scheduleId: String?): SelectScheduleDialogFragment =
            SelectScheduleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_ID", scheduleId)
                }
            }
    }

    /**
     * Set by the host. If it is null, tapping a row only dismisses the sheet.
     */
    var listener: ScheduleListener? = null
}
