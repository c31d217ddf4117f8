/*
 * Shows a bottom sheet that lists the user's NFC cards page by page and reports the card the user
 * picks through `listener`. `onViewCreated` gets the device service from `Router` and wires the
 * refresh layout's load-more to `loadNextPage`, then calls `loadCards`. Each response is appended
 * to the shared `nfcCards` list, which is handed to the inner `NfcController` for rendering. A
 * choice arrives by one of three paths: tapping a card row, the callback from the dialog that the
 * add button opens, or `onActivityResult`. Each path reports to `listener` and then dismisses. The
 * id passed to `newInstance` marks the matching row as checked.
 */
package com.privovio.visitor.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.device.dialog.DeviceDialogProvider
import app.core.router.Router
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcToken
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils
import com.privovio.visitor.ui.add.VisitReasonItemModel

class SelectNfcCardDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in `onViewCreated` before the first `loadCards` call, so any request made before
     * that point would throw `UninitializedPropertyAccessException`.
     */
    private lateinit var identificationService: DeviceDialogProvider
    private var controller = NfcController()
    //页面
    private var page = 1

    /**
     * Holds cards from every page loaded so far and is cleared only when a page-1 response
     * arrives. This same list instance is given to the controller on each response.
     */
    private val nfcCards: ArrayList<NfcCard> = arrayListOf()

    /**
     * Requests the page held in `page` with five cards per page. The loading state is shown only
     * for the first load and for retries, not for load-more.
     */
    private fun loadCards(showLoading: Boolean) {
        if (showLoading) {
            controller.showLoading()
        }
        val pageSize = 5
        identificationService.getNfcList(page, pageSize).compose(ResultTransformer()).subscribe(object :
            ErrorHandleSubscriber<JsonPageResult<List<NfcCard>>>(context) {
            override fun onError(t: Throwable) {
                super.onError(t)
                // Undoes the increment made by `loadNextPage`, so the next load-more asks for the
                // same page again. Page 1 is never lowered.
                if (page > 1) {
                    page--
                }
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                // If earlier pages are already displayed, the error leaves them visible rather
                // than replacing the list with the error state.
                if (nfcCards.isEmpty()) {
                    controller.showError()
                }
            }

            override fun onNext(t: JsonPageResult<List<NfcCard>>) {
                // A response that arrives after the view is destroyed is dropped here, because the
                // `requireView` calls below would otherwise throw.
                if (view == null) return
                if (page == 1) {
                    nfcCards.clear()
                }
                t?.data?.let {
                    nfcCards.addAll(it)
                }
                // For example, with a total of 12, the loaded count grows 5, 10, 12. After page 2
                // the count is 10 < 12, so more can load. After page 3 the count is 12 >= 12, so
                // load-more is switched off.
                if (nfcCards.size >= t!!.total) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                requireView().findViewById<TextView>(R.id.tvAdd).visibility = View.VISIBLE
                // Makes the controller choose its empty or content state from the accumulated
                // list.
                controller.setNfcCards(nfcCards)

            }

        })
    }

    private fun loadNextPage() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page on the next attempt.
        page++
        loadCards(false)
    }

    /**
     * Acts only on `RESULT_OK` for request code 1 with a non-null token extra. It passes on only
     * the token's `note` and `token`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                val nfcToken = data.getParcelableExtra<NfcToken>("EXTRA_NFC_TOKEN")
                nfcToken?.let {
                    listener?.onTokenSelected(NfcToken(note = it.note, token = it.token))
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so injected members are in place before the base
        // attach logic runs.
        EventBusUtils.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.visitor_fragment_nfc_card_dialog, container, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //界面展示相关
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // On the first layout pass, forces the sheet fully expanded. It then removes itself so
            // later layouts do not reset the state.
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Pull-to-refresh is turned off, so only load-more advances paging. The listener's
        // argument is unused.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refresh -> loadNextPage() }


        //控制器 set
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).setController(controller)
        // Stores the preselected id from the arguments and requests a model build, so the matching
        // card is shown as checked.
        controller.setNfcToken(arguments?.getString("EXTRA_ID"))
        identificationService = Router.getService(
            DeviceDialogProvider::class.java,
            "/singleton", context
        )
        // Must run after `identificationService` is assigned on the line above.
        loadCards(true)

        requireView().findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            // Opens the device dialog as a child fragment. Its token is forwarded unchanged to
            // `listener` before this sheet dismisses.
            identificationService.SelectDeviceFragment("", "", "", "", "VISITOR_INFO",
                false, false, 1, true, object : DeviceDialogProvider.NfcTokenListener{
                    override fun onTokenReceived(nfcToken: NfcToken) {
                        listener?.onTokenSelected(nfcToken)
                        dismiss()
                    }

                }).show(childFragmentManager,"select")
        }


        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { dismiss() }

        // Retries with whatever value `page` holds, which the error rollback has already restored.
        controller.setOnRetryClickListener {
            loadCards(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface NfcTokenListener {
        fun onTokenSelected(nfcToken: NfcToken)
    }

    inner class NfcController : MultiStatusController() {

        private lateinit var nfcCards: List<NfcCard>
        private var nfcToken: String? = null

        override fun buildContentModels() {
            for (nfcCard in nfcCards) {
                VisitReasonItemModel()
                    .id(nfcCard.note)
                    .setName(nfcCard.note.toUpperCase())
                    .setChecked(nfcCard.nfc_id == nfcToken)
                    .setIcon(R.drawable.visitor_credential_nfc_card)
                    .setDeleteClick {
                        val token = NfcToken(
                            nfcCard.note,
                            nfcCard.token, nfcCard.nfc_id
                        )
                        // Records the picked id, storing an empty string when the card has no
                        // `nfcId`.
                        nfcToken = token.nfcId ?: ""
                        listener?.onTokenSelected(token)
                        dismiss()
                    }
                    .addTo(this)
            }
        }

        fun setNfcCards(nfcCards: List<NfcCard>) {
            this.nfcCards = nfcCards
            if (nfcCards.isEmpty()) {
                showEmpty()
            } else {
                showContent(true)
            }
        }

        fun setNfcToken(nfcToken: String?) {
            this.nfcToken = nfcToken
            requestModelBuild()
        }
    }

    companion object Factory {

        /**
         * Stores `nfcId` under `EXTRA_ID`, which `onViewCreated` reads back as the preselected
         * card.
         */
        fun newInstance(nfcId: String?): SelectNfcCardDialogFragment =
            SelectNfcCardDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_ID", nfcId)
                }
            }

    }

    /**
     * Set by the host. If it is null, a pick still dismisses the sheet but reports nothing.
     */
    var listener: NfcTokenListener? = null
}
