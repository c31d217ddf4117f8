/*
 * Shows a bottom sheet listing topics for the user to choose one. create stores the current
 * category and the topic list in the fragment arguments, and onViewCreated reads them back. It
 * then fills DirectionController with a label-to-filter map and renders one row per topic. Picking
 * a row reports the label and its filter to listener and closes the sheet.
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
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.ui.filter.door.DirectionItemModel
import com.privovio.basebusiness.result.setTextBold
import com.privovio.data.models.log.ActivityCategory
import com.privovio.data.models.log.TopicData

class CategoryDialogFragment : BottomSheetDialogFragment() {

    companion object FACTORY {

        /**
         * The keys used here must match the ones read back in onViewCreated.
         */
        fun create(category: String, categories: List<TopicData>): CategoryDialogFragment {
            return CategoryDialogFragment().apply {
                arguments = bundleOf(
                    "EXTRA_DIRECTION" to category,
                    "EXTRA_CATEGORIES" to categories
                )
            }
        }

    }

    private lateinit var directionController: DirectionController
    /**
     * Falls back to the ALL value when no category argument is present.
     */
    private var direction: String = ActivityCategory.ALL.value
    private var categoryList: List<TopicData> = emptyList()

    /**
     * Set by the host to receive the choice. It is cleared in onDestroyView, so no result arrives
     * after the view is gone.
     */
    var listener: DirectionChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.systemlog_act_filter_direction_dialog, container, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once after the first layout to force the sheet fully expanded, then removes itself
        // so later layouts don't reset the state. The !! calls require the dialog and its
        // design_bottom_sheet view to exist at that point.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = (dialog as BottomSheetDialog?)!!
                val bottomSheet = dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
                val mSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Arguments must be read before the controller is created, because its currentDirection is
        // copied from direction at construction.
        direction = arguments?.getString("EXTRA_DIRECTION") ?: ActivityCategory.ALL.value
        categoryList = arguments?.getParcelableArrayList<TopicData>("EXTRA_CATEGORIES") ?: emptyList()

        directionController = DirectionController()
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList).run {
            setController(directionController)
        }
        // Fills the map and then requests the first build. Rows appear only after this call.
        directionController.initDate()
        requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(ViewIds.tvTitle).apply {
            setTextBold()
        }
    }

    inner class DirectionController : EpoxyController() {

        /**
         * Maps topic label to filter string. mutableMapOf keeps insertion order, so rows follow
         * categoryList. A repeated label keeps its first position but takes the last filter.
         */
        private val categories = mutableMapOf<String, String>()
        private var currentDirection: String = direction

        /**
         * Rebuilds so the new row shows checked, notifies listener, and then dismisses the sheet.
         */
        fun changeDirection(direction: String, directionFilter: String) {
            currentDirection = direction
            requestModelBuild()
            listener?.onDirectionChanged(currentDirection, directionFilter)
            dismiss()
        }

        override fun buildModels() {
            categories.forEach {
                DirectionItemModel().apply {
                    // The id comes from the entry's hashCode, so it depends on both label and
                    // filter.
                    id(it.hashCode())
                    setDirectionStr(it.key)
                    // Only the row whose label equals currentDirection is checked.
                    setIsChecked(currentDirection == it.key)
                    onClick {
                        changeDirection(it.key, it.value)
                    }
                }.also { model -> add(model) }
            }
        }

        fun initDate() {
            // Topics missing either a label or a filter are skipped and get no row.
            categoryList.forEach { topic ->
                topic.label?.let { label ->
                    topic.filter?.let {
                        categories[label] = it
                    }
                }

            }
            requestModelBuild()
        }
    }

    interface DirectionChangeListener {
        /**
         * direction is the chosen topic label, and filter is that topic's filter string.
         */
        fun onDirectionChanged(direction: String, filter: String)
    }

}
