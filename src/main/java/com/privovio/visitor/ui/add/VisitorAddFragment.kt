/*
 * Shows the add-visitor form as a five-column Epoxy grid and passes user actions to the presenter.
 * Dependencies are injected first. When the view is created, the grid is wired to the controller,
 * the controller's callback is set to the presenter, Add calls submit and Cancel dismisses the
 * screen. The presenter sends state back through updateAddVisitor, the NFC transfer dialog and the
 * loading calls.
 */
package com.privovio.visitor.ui.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import com.privovio.visitor.di.EventBusUtils
import javax.inject.Inject

class VisitorAddFragment: BaseFragment<VisitorAddPresenter>(), VisitorAddView {

    @Inject
    lateinit var controller: VisitorAddController

    override fun injectDependencies() {
        EventBusUtils.inject(this)
    }

    override fun getLayoutId() = LayoutRes.visitor_activity_add

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gm =  GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        // The controller decides how many of the five columns each item spans.
        gm.setSpanSizeLookup(controller.spanSizeLookup)
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList).apply {
            layoutManager = gm
            adapter = controller.adapter
        }

        // Item events from the controller reach the presenter through this callback.
        controller.callback = this.presenter
        controller.showContent(true)

        requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener {
            this.presenter.submit()
        }
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun updateAddVisitor(addVisitor: AddVisitorData) {
        controller.setAddVisitor(addVisitor)
        requireView().findViewById<TextView>(ViewIds.tvAdd).also {
            // Add stays disabled until the current data reports itself valid.
            it.isEnabled = addVisitor.isValid
        }
    }

    override fun showNfcTransferDialog(result: NfcTransferResult) {
        val userName = result.current_user?.name
        com.afollestad.materialdialogs.MaterialDialog.Builder(this.hostActivity).apply {
            title(getString(StringResources.visitor_nfc_transfer_hint, userName))
            content(getString(StringResources.visitor_nfc_transfer_detail_hint, userName))
            positiveText(StringResources.visitor_nfc_transfer)
            negativeText(StringResources.uum_cancel)
            // Confirming calls submit again, the same path the Add button takes.
            onPositive() { _, _ ->
                this@VisitorAddFragment.presenter.submit()
            }
            show()
        }
    }

    /**
     * Loading display belongs to the host activity, not to this fragment.
     */
    override fun showLoading() {
        this.hostActivity.showLoading()
    }

    override fun hideLoading() {
        this.hostActivity.dismissLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
