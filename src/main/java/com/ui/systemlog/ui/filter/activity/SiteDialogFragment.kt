/*
 * Shows a bottom sheet where the user picks a site to filter by, then reports the choice through
 * SiteSelectListener and closes. newInstance stores the current selection in the arguments.
 * onViewCreated reads it into direction, injects dependencies, fetches the door service, wires the
 * Epoxy controller and starts loadBuildings. The inner DirectionController reads the fragment's
 * direction, privilegeValidator and listener directly, so its rows always reflect the fragment's
 * shared state. A row click updates direction, rebuilds the rows, notifies the listener and
 * dismisses the sheet.
 */
package com.ui.systemlog.ui.filter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.door.DirectionItemModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Building
import com.privovio.library.epoxy.MultiStatusController
import app.door.presenter.DoorFeedbackApi
import app.core.router.Router
import javax.inject.Inject

class SiteDialogFragment :  BottomSheetDialogFragment() {

    companion object {
        /**
         * The argument is the key of the currently selected site; it is compared against
         * "TYPE_ALL", "TYPE_WORKSPACE" or a building id to decide which row starts checked.
         */
        fun newInstance(categoty: String): SiteDialogFragment {
            return SiteDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_DIRECTION to categoty
                )
            }
        }

        private const val EXTRA_DIRECTION = "EXTRA_DIRECTION"
    }

    /**
     * The host sets this before showing the sheet; onDestroyView clears it, so no selection is
     * reported after the view is gone.
     */
    var listener: SiteSelectListener? = null
    /**
     * Key of the checked row; it keeps "TYPE_ALL" when no argument was passed, and changeSite
     * overwrites it on each pick.
     */
    private var direction: String = "TYPE_ALL"

    /**
     * SystemLogComponentFactory.inject fills this in onViewCreated; reading it earlier throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    private lateinit var controller: DirectionController
    private lateinit var locationService: DoorFeedbackApi

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            LayoutIds.systemlog_act_filter_direction_dialog,
            container,
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fully expand the bottom sheet once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @Suppress("deprecation")
            override fun onGlobalLayout() {
                @Suppress("TYPE_MISMATCH")
                val dialog = dialog as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(ViewIds.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(layout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Removing the listener limits the expansion to the first layout pass; otherwise
                // every later layout would force the sheet open again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Injection must come before loadBuildings, because buildContentModels reads
        // privilegeValidator.
        SystemLogComponentFactory.inject(this)
        locationService = Router.getService<DoorFeedbackApi>(
            DoorFeedbackApi::class.java,
            "/singleton", context
        )
        requireView().findViewById<TextView>(ViewIds.tvTitle).setTextBold()
        requireView().findViewById<TextView>(ViewIds.tvTitle).text =
            context?.getString(SystemLogResourceIds.systemlog_door_filter_select_site)
        // A missing bundle or key falls back to "TYPE_ALL", the same as the field default.
        direction = arguments?.getString(EXTRA_DIRECTION) ?: "TYPE_ALL"
        controller = DirectionController()
        // Retrying from the error state reruns the same request, which shows the loading state
        // again.
        controller.setOnRetryClickListener {
            loadBuildings()
        }
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }
        loadBuildings()
    }

    /**
     * Puts the controller into its loading state, then subscribes to companyAllBuildingList; each
     * result passes through ResultTransformer before it reaches the subscriber.
     */
    private fun loadBuildings() {
        controller.showLoading()
        locationService.companyAllBuildingList
            .compose(ResultTransformer())
            .subscribe(object : ErrorHandleSubscriber<JsonResult<List<Building>>>(context) {
                override fun onNext(result: JsonResult<List<Building>>) {
                    // A null data payload becomes an empty list, so the content state still shows,
                    // with only the fixed rows if the user may see them.
                    controller.setBuildings(result.data ?: emptyList())
                }

                override fun onError(t: Throwable) {
                    // super.onError runs the shared error handling first; the controller then
                    // switches to its error view, whose retry action calls loadBuildings.
                    super.onError(t)
                    controller.showError()
                }
            })
    }

    interface SiteSelectListener {
        fun onSiteSelected(type: String, name: String)
    }

    inner class DirectionController : MultiStatusController() {

        private var mBuildings: List<Building> = ArrayList()
        override fun onClear() {}
        /**
         * The two fixed rows appear only when canViewCeoInsight returns true, and building rows
         * follow in list order. Example: with direction "TYPE_WORKSPACE" and two buildings, a
         * permitted user sees four rows, and the second one is checked.
         */
        override fun buildContentModels() {
            if (privilegeValidator.canViewCeoInsight()) {
                add(DirectionItemModel().apply {
                    id("all")
                    setDirectionStr("All Sites")
                    setIsChecked(direction == "TYPE_ALL")
                    onClick {
                        changeSite("TYPE_ALL", "All Sites")
                    }
                })
                add(DirectionItemModel().apply {
                    id("workespace")
                    setDirectionStr("Just Workspace")
                    setIsChecked(direction == "TYPE_WORKSPACE")
                    onClick {
                        changeSite("TYPE_WORKSPACE", "Just Workspace")
                    }
                })
            }

            for (building in mBuildings) {
                add(DirectionItemModel().apply {
                    id(building.id)
                    setDirectionStr(building.name)
                    setIsChecked(direction == building.id)
                    onClick {
                        // A building with no name reports an empty string as its display value.
                        changeSite(building.id, building.name ?: "")
                    }
                })
            }
        }

        /**
         * Replaces the cached list and switches the controller to its content state through
         * showContent(true).
         */
        fun setBuildings(buildings: List<Building>) {
            mBuildings = buildings
            showContent(true)
        }

        /**
         * direction is set before requestModelBuild, so the rebuilt rows check the new key. The
         * listener is called before dismiss, while it is still set, because onDestroyView clears
         * it.
         */
        private fun changeSite(key: String, value: String) {
            direction = key
            requestModelBuild()
            listener?.onSiteSelected(direction, value)
            dismiss()
        }

    }
}
