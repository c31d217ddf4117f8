/*
 * A bottom sheet that lists environment domains and reports the one tapped. newInstance sets the
 * filter flag, the current domain and the listener before the fragment is shown. On view creation
 * it forces the sheet open and non-hideable, wires the list to EnvController and the cancel button
 * to dismiss, and then loads the domains. Tapping a row notifies the listener and dismisses the
 * sheet.
 */
package com.privovio.login.ui.company.env

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.DomainConstants
import com.privovio.data.models.Domain
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds

class EnvSelectDialogFragment : BottomSheetDialogFragment() {

    private var recyclerView: EpoxyRecyclerView? = null
    private var cancelView: TextView? = null

    /**
     * Cleared in onDestroyView, so no selection is delivered after the view is gone.
     */
    var listener: DomainSelectListener? = null
    var filterByCurrent: Boolean = false

    /**
     * Decides both which rows are listed and which row is checked, by matching env.
     */
    var currentDomain: Domain? = null

    private val controller = EnvController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LoginLayouts.login_fragment_env_dialog, container, true)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once after the first layout, when the dialog's sheet view exists, then removes
        // itself.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    bottomSheetDialog?.findViewById<FrameLayout>(LoginViewIds.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).run {
                    // Opened fully expanded and not hideable, so dragging down cannot hide the
                    // sheet; it closes through dismiss.
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.isHideable = false
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        recyclerView = view.findViewById(LoginViewIds.rvList)
        cancelView = view.findViewById(LoginViewIds.tvCancel)
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.setController(controller)

        cancelView?.setOnClickListener {
            dismiss()
        }
        // The list is built synchronously, so the loading state is replaced at once by content.
        loadDomains(true)
    }

    private fun loadDomains(loading: Boolean) {
        if (loading) {
            controller.showLoading()
        }
        val domain = currentDomain
        // With filterByCurrent false and a current domain set, only that domain is listed. With
        // filterByCurrent true, or no current domain, the five fixed domains are listed.
        val list = if (!filterByCurrent && domain != null) {
            listOf(domain)
        } else {
            listOf(
                DomainConstants.Domains.alpha,
                DomainConstants.Domains.dogfood,
                DomainConstants.Domains.proto,
                DomainConstants.Domains.pii,
                DomainConstants.Domains.mfa
            )
        }
        controller.setList(list)
    }

    inner class EnvController : MultiStatusController() {

        private var mList: List<Domain>? = null

        /**
         * An empty list shows the empty state. loadDomains always passes one or five items.
         */
        fun setList(list: List<Domain>) {
            mList = list
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showContent(true)
            }
        }

        override fun buildContentModels() {
            mList?.forEach {
                // The env value serves as the model id, which keeps rows stable across rebuilds.
                add(EnvItemModel_().also { model ->
                    model.id(it.env)
                    model.name(it.showName)
                    model.checked(currentDomain?.env == it.env)
                    model.onClick {
                        // The listener runs before dismiss, so it receives the domain while the
                        // fragment is still attached.
                        listener?.onDomainSelected(it)
                        dismiss()
                    }
                })
            }
        }

    }

    fun interface DomainSelectListener {
        fun onDomainSelected(domain: Domain)
    }

    companion object {
        /**
         * curDomain is required here even though the currentDomain field accepts null.
         */
        fun newInstance(
            byCurrent: Boolean,
            curDomain: Domain,
            callback: DomainSelectListener,
        ): EnvSelectDialogFragment {
            return EnvSelectDialogFragment().also {
                it.filterByCurrent = byCurrent
                it.currentDomain = curDomain
                it.listener = callback
            }
        }
    }
}
