/*
 * Screen for editing an existing visitor. It lays out the controller's Epoxy models in a
 * five-column grid, routes model clicks and the submit button to the presenter, and dismisses
 * itself on cancel. The presenter pushes each form change back through updateAddVisitor. That
 * method refreshes the controller and turns on submit only when the form differs from the stored
 * visitor. The lateinit controller is read in onViewCreated, so injection has to run before it. An
 * NFC transfer result opens a confirmation dialog whose positive button asks the presenter to
 * save.
 */
package com.privovio.visitor.ui.edit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import com.privovio.visitor.di.EventBusUtils
import com.privovio.visitor.ui.add.AddVisitorData
import com.privovio.visitor.ui.add.VisitorAddView
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.visitor_activity_edit.*

class VisitorEditFragment : BaseFragment<VisitorEditPresenter>(), VisitorAddView {

    companion object {
        /**
         * Stores the visitor in the arguments under EXTRA_VISITOR_DETAIL. bundleOf throws
         * IllegalArgumentException for a value type that a Bundle cannot hold.
         */
        fun newInstance(args: Visitor): VisitorEditFragment {
            return VisitorEditFragment().apply {
                arguments = bundleOf("EXTRA_VISITOR_DETAIL" to args)
            }
        }
    }

    @Inject
    lateinit var controller: VisitorEditController

    // This is the baseline that updateAddVisitor compares the form against. While it is null,
    // submit stays disabled.
    @JvmField
    var visitor: Visitor? = null

    override fun getLayoutId(): Int = LayoutRes.visitor_activity_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With five columns, a model sized by FiveSpanSize fills a whole row and models sized by
        // OneSpanSize fit five to a row. The controller's lookup picks the size for each position.
        val layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = controller.spanSizeLookup
        }

        // Kept equal to the five spans given to the GridLayoutManager above.
        controller.spanCount = 5
        val rvList = view.findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.layoutManager = layoutManager
        rvList.adapter = controller.adapter

        // Routes model clicks to the presenter. NotifyWorkerSelected reads this callback only when
        // clicked, so it picks up whatever is set at that moment.
        controller.callback = presenter
        controller.showContent(true)

        tvAdd.setOnClickListener {
            presenter.submitVisitor()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun injectDependencies() {
        EventBusUtils.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Hands the current form to the controller first so the list redraws, then works out whether
    // submit should be enabled.
    override fun updateAddVisitor(addVisitor: AddVisitorData) {

        controller.setAddVisitor(addVisitor)

        var enableSubmit = false
        visitor?.let {
            // A difference in any single field enables submit. A null start time, end time or
            // credential type on the stored visitor also counts as a change. The time-limit state
            // differs when the presence of a stored schedule disagrees with isTimeLimited. Without
            // a time limit, the schedules themselves are compared.
            if (it.first_name != addVisitor.firstName
                    || it.last_name != addVisitor.lastName
                    || it.mobile_phone != addVisitor.phone
                    || it.email != addVisitor.email
                    || it.visit_reason != addVisitor.reason
                    || it.visitor_company != addVisitor.company
                    || (it.start_time == null || it.start_time != addVisitor.startTime)
                    || (it.end_time == null || it.end_time != addVisitor.endTime)
                    || (it.credential_type == null || it.credential_type != addVisitor.credentialType)
                    || it.credential_value != addVisitor.credentialValue
                    || it.remarks != addVisitor.remark
                    || ((it.schedule_detail == null) != (addVisitor.isTimeLimited))
                    || (!addVisitor.isTimeLimited && it.schedule_detail != addVisitor.schedule)
            ) {
                enableSubmit = true
            } else {
                // Worker ids are compared by size plus containment, so order does not matter. For
                // example, old [1, 2] against new [2, 3] has equal sizes but 1 is missing, so
                // submit is enabled. Old [2, 1] against new [1, 2] passes this check.
                val oldInformIds = it.inform_user?.map { it.id } ?: emptyList()
                val informIds = addVisitor.workers?.map { it.workerId } ?: emptyList()
                if (oldInformIds.size != informIds.size || oldInformIds.filterNot { informIds.contains(it) }.isNotEmpty()) {
                    enableSubmit = true
                } else {
                    // Spot ids go through the same size-and-containment comparison as the worker
                    // ids.
                    val oldSpotIds = it.spot_details?.map { it.spotId } ?: emptyList()
                    val spotIds = addVisitor.locations?.map { it.id } ?: emptyList()
                    if (oldSpotIds.size != spotIds.size || oldSpotIds.filterNot { spotIds.contains(it) }.isNotEmpty()
                        || (!TextUtils.isEmpty(addVisitor.firstName) && !TextUtils.isEmpty(addVisitor.lastName))
                    ) {
                        enableSubmit = true
                    }
                }
            }
        }

        // requireView throws IllegalStateException if this runs while the fragment has no view.
        requireView().findViewById<TextView>(ViewIds.tvAdd).isEnabled = enableSubmit
    }

    // Both dialog texts embed the name of result.current_user. Only the positive button acts,
    // asking the presenter to save.
    override fun showNfcTransferDialog(result: NfcTransferResult) {
        val userName = result.current_user?.name
        MaterialDialog.Builder(this@VisitorEditFragment.hostActivity).apply {
            title(getString(StringResources.visitor_nfc_transfer_hint, userName))
            content(getString(StringResources.visitor_nfc_transfer_detail_hint, userName))
            positiveText(StringResources.visitor_nfc_transfer)
            negativeText(StringResources.uum_cancel)
            onPositive { _, _ ->
                this@VisitorEditFragment.presenter.saveVisitor()
            }
            show()
        }
    }

    // Loading is shown and hidden by the host activity, not by this fragment's own views.
    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }
}
