/*
 * Shows the template list in a bottom sheet that expands fully once it has been laid out. After
 * injection, it seeds the controller with the preselected id from its arguments and shows a
 * loading state. It then fetches calendar ids from the repository and switches to content or an
 * error state. Row clicks are passed to the outer callback and then dismiss the sheet, while the
 * close icon only dismisses.
 */
package com.privovio.policy.ui.holidaygroup.detail.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.policy.base.applyIoSchedulers
import com.privovio.policy.base.applyMainSchedulers
import com.privovio.data.models.JsonResult
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.permission.PermissionRepository
import javax.inject.Inject

class TemplateDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var accessPolicyRepository: PermissionRepository

    @Inject
    lateinit var controller: TemplateController

    var callback: TemplateCallback? = null

    override fun onAttach(context: Context) {
        // Fields are injected before the rest of attach runs, so the controller and repository
        // exist before onViewCreated reads them.
        AccessPolicyComponentProvider.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.policy_holiday_group_template_dialog_fragment, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet fully once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    bottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Removing the listener means the sheet is forced open only on the first layout
                // pass, and later drags by the user are left alone.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Reads the key written by newInstance; a null id leaves the "do not use" row checked.
        controller.checkedId = arguments?.getString("EXTRA_ID")
        val rvList = requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        rvList.setController(controller)
        // The loading state stays until the calendar request below either succeeds or fails.
        controller.showLoading()
        accessPolicyRepository.getCalendars()
            .applyIoSchedulers()
            .applyMainSchedulers()
            .subscribe(
                { response: JsonResult<ArrayList<String>> ->
                    controller.templates = response.data
                    // Success stores response.data, which may be null, as the template list before
                    // showing content. Any error switches the controller to its error state
                    // instead.
                    controller.showContent(true)
                }
            ) { controller.showError() }
        // Wraps the outer callback so each choice is reported before the sheet closes. With no
        // outer callback set, a row click only dismisses.
        controller.callback = object : TemplateCallback {
            override fun onNoneSelected() {
                callback?.onNoneSelected()
                dismiss()
            }

            override fun onTemplateSelected(id: String) {
                callback?.onTemplateSelected(id)
                dismiss()
            }
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Passing null stores no id, so the "do not use" row starts checked.
         */
        fun newInstance(id: String?): TemplateDialogFragment {
            val result = TemplateDialogFragment()
            val args = Bundle()
            args.putString("EXTRA_ID", id)
            result.arguments = args

            return result
        }
    }
}
