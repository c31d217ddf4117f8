/*
 * A bottom sheet that loads the user's plan limit for a key and shows a title and message for it,
 * or closes itself if the load does not succeed. show() stores the key in the arguments and shows
 * the sheet. onViewCreated starts the load, locks dismissal until a result arrives, and expands
 * the sheet. On success, showPlanLimit unlocks dismissal and fills in the text. The subscription
 * is kept in disposable and disposed when the sheet is dismissed.
 */
package com.privovio.basebusiness.ui.expire

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.user.UserApi
import app.core.router.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.StringResources
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.basebusiness.result.subscribeOnIo
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserPlanLimit

class PlanLimitDialog : BottomSheetDialogFragment() {

    // Kept in the arguments, so a sheet the system recreates still asks for and shows its key.
    private val limitKey: String? get() = arguments?.getString("limitKey")
    /**
     * Holds the pending plan-limit request, so onDismiss can dispose it if the sheet closes before
     * the result arrives.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    companion object {
        fun show(key: String, manager: FragmentManager) : Boolean {
            val dialog = PlanLimitDialog()
            dialog.setStyle(1, BaseStyleIds.TranBottomSheet)
            dialog.setLimitKey(key)
            dialog.show(manager, "PlanLimitDialog")
            return true
        }
    }

    /**
     * Replaces the whole arguments bundle, so any arguments set earlier are lost.
     */
    fun setLimitKey(limitKey: String?) {
        arguments = Bundle().apply { putString("limitKey", limitKey) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dialog_plan_limite, container, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing from inside the result callbacks also passes through here and disposes the
        // subscription that has just finished.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the dismissal lock below is applied. Its callbacks run on the
        // main thread through observeOnMain.
        loadPlanLimit()

        //提前展开BottomSheetDialog
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            // Runs once: the listener removes itself after the first layout pass that finds the
            // sheet frame. If that frame is absent it throws, and so does the !! when dialog is
            // null.
            override fun onGlobalLayout() {
                ((dialog as BottomSheetDialog?)!!).findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)
                    ?.let { d ->
                        val behavior = BottomSheetBehavior.from(d)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.isHideable = false
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    } ?: throw NullPointerException()
            }

        })

        // Stops back press and outside touch from closing the sheet until loadPlanLimit either
        // shows data or gives up.
        updateDismissible(false)

        val tvContent = view.findViewById<TextView>(BaseBusinessIds.tvContent)
        tvContent.text = Html.fromHtml(getString(StringResources.main_dialog_limit_content))
        view.findViewById<TextView>(BaseBusinessIds.tvOK).setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(BaseBusinessIds.ivClose).setOnClickListener {
            dismiss()
        }
    }

    fun loadPlanLimit() {
        val userService = Router.getService(UserApi::class.java, "/singleton", context)
        // With no key in the arguments, an empty key is sent.
        disposable = userService.getPlanLimitContent(limitKey ?: "")
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ result: JsonResult<UserPlanLimit> ->
                val data: UserPlanLimit? = result.data
                // A failed result, missing data and an error (line 105) all take the same path:
                // unlock dismissal, then call dismiss().
                if (result.isSuccess && data != null) {
                    showPlanLimit(data)
                } else {
                    updateDismissible(true)
                    dismiss()
                }
            }) {
                updateDismissible(true)
                dismiss()
            }
    }

    /**
     * Does nothing while the fragment has no dialog, so calls made before the dialog exists have
     * no effect.
     */
    fun updateDismissible(b: Boolean) {
        val dialog = this.dialog
        if (dialog != null) {
            isCancelable = b
            dialog.setCanceledOnTouchOutside(b)
        }
    }

    fun showPlanLimit(data: UserPlanLimit) {
        updateDismissible(true)
        // Each known key picks a tip string filled with the used count and the limit. Any other
        // key leaves the message empty while still showing the title.
        val message: String = when(limitKey) {
            "ud.user" -> {
                getString(StringResources.main_dialog_limit_user_tip, data.used, data.limit)
            }
            "location.site" -> {
                getString(StringResources.main_dialog_limit_sites_tip, data.used, data.limit)
            }
            "location.door" -> {
                getString(StringResources.main_dialog_limit_doors_tip, data.used, data.limit)
            }
            else -> ""
        }

        // The content area becomes visible only here, after a successful load.
        requireView().findViewById<LinearLayout>(BaseBusinessIds.llContent).visibility = View.VISIBLE
        // The title is formatted with the plan from the loaded data.
        val title = getString(StringResources.main_dialog_limit_title, data.plan)
        requireView().findViewById<TextView>(BaseBusinessIds.tvTitle).text = title
        requireView().findViewById<TextView>(BaseBusinessIds.tvTip).text = message
    }
}
