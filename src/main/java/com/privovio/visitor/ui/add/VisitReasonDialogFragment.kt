/*
 * A bottom sheet that lists four fixed visit reasons and marks the one passed to newInstance as
 * checked. The initial reason travels in the fragment arguments and is read in onCreate.
 * onViewCreated then fills the list and asks the inner ReasonController to build one row per
 * reason. Tapping a row stores that reason, reports it to listener if one is set, and closes the
 * sheet. The close icon only dismisses, and nothing is reported in that case.
 */
package com.privovio.visitor.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds

class VisitReasonDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_REASON = "EXTRA_REASON"
        /**
         * A null reason is stored as is, so no row starts checked.
         */
        fun newInstance(reason: String?): VisitReasonDialogFragment {
            val fragment = VisitReasonDialogFragment()
            val args = Bundle()
            args.putString(EXTRA_REASON, reason)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnReasonSelectedListener {

        fun onReasonSelected(reason: String?)
    }

    private lateinit var controller: ReasonController

    private val reasons = ArrayList<String>()

    private var selectedReason: String? = null

    var listener: OnReasonSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedReason = arguments?.getString(EXTRA_REASON)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.visitor_fragment_reason_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet can only be forced open once the dialog has been laid out. The listener
        // therefore waits for the first layout, expands the sheet, and then removes itself so that
        // later layouts do not expand it again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // The order of these adds is the display order of the rows.
        reasons.add(getString(StringResources.visitor_reason_interview))
        reasons.add(getString(StringResources.visitor_reason_business))
        reasons.add(getString(StringResources.visitor_reason_cooperation))
        reasons.add(getString(StringResources.visitor_reason_others))
        controller = ReasonController()
        val rvList = requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.getAdapter()
         requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {

            dismiss()
        }

        // The rows appear only once this build runs, after the reason list above has been filled.
        controller.requestModelBuild()
    }

    inner class ReasonController : EpoxyController() {

        /**
         * Each row is keyed by its reason text. A row counts as checked when that text equals
         * selectedReason exactly. For example, with "Interview" passed in, only the interview row
         * is checked, and only if its string matches exactly.
         */
        override fun buildModels() {
            for (item in reasons) {

                val model: VisitReasonItemModel = VisitReasonItemModel()
                model.id(item)
                model.setName(item)
                model.setChecked(item == selectedReason)
                // Tapping a row is what selects it. Because the sheet is dismissed right away, the
                // new checked state is never rebuilt on screen.
                model.setDeleteClick {
                    selectedReason = item
                    listener?.onReasonSelected(selectedReason)

                    dismiss()
                }
                add(model)
            }
        }
    }
}
