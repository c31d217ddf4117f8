/*
 * Shows a dialog that lets the user pick one of three door directions (both, entry or exit) for a
 * door log filter and reports the pick to a listener. The caller passes the current direction as
 * an Int through newInstance. onViewCreated maps it back to a Direction and hands it to an inner
 * Epoxy controller that draws one checkable row per option. Tapping a row updates the controller's
 * own copy of the choice, rebuilds the rows, notifies the listener and closes the dialog, so the
 * listener must be set before the user taps.
 */
package com.ui.systemlog.ui.filter.door

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.library.ui.dialog.BaseDialogFragment

class DirectionDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The Int is stored in the fragment arguments under EXTRA_DIRECTION, the same key
         * onViewCreated reads it back from.
         */
        fun newInstance(direction: Int): DirectionDialogFragment {
            return DirectionDialogFragment().apply {
                arguments = bundleOf("EXTRA_DIRECTION" to direction)
            }
        }
    }

    private lateinit var controller: DirectionController

    var listener: DirectionListener? = null
    /**
     * Starts as BOTH, and the controller copies this value when it is constructed, so it must be
     * resolved before the controller is created.
     */
    private var selectedDirection: Direction = Direction.BOTH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.systemlog_door_filter_direction_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches on each constant's Int direction, so an argument equal to ENTRY's value selects
        // ENTRY, and a value that matches no constant falls back to BOTH.
        selectedDirection =
            Direction.values().firstOrNull {
                val direction = it.direction
                arguments?.getInt("EXTRA_DIRECTION") == direction
            } ?: Direction.BOTH
        // Created only after selectedDirection is set, because the inner controller's
        // currentDirection initializer reads it at construction.
        controller = DirectionController()
        val rvList: EpoxyRecyclerView = requireView().findViewById(ViewIds.rvList)
        rvList.setController(controller)
        controller.requestModelBuild()
        val ivClose: ImageView = requireView().findViewById(ViewIds.ivClose)
        ivClose.setOnClickListener {
            dismissDialog()
        }
    }

    private inner class DirectionController : EpoxyController() {

        private var currentDirection: Direction = selectedDirection

        /**
         * Rebuilds the rows so the new check mark is drawn, then notifies the listener (if any)
         * before closing the dialog.
         */
        private fun changeDirection(direction: Direction) {
            currentDirection = direction
            requestModelBuild()
            listener?.onDirectionChanged(currentDirection)
            dismissDialog()
        }

        /**
         * Always builds the same three rows in a fixed order, and the stable ids let Epoxy match
         * them across rebuilds. Exactly one row is checked because currentDirection equals a
         * single constant, and only the BOTH row shows its summary.
         */
        override fun buildModels() {
            DirectionItemModel().apply {
                id("both")
                setDirectionRes(SystemLogResourceIds.systemlog_direction_both)
                showSummary(true)
                checked(currentDirection == Direction.BOTH)
                clickListener {
                    changeDirection(Direction.BOTH)
                }
            }.addTo(this)

            DirectionItemModel().apply {
                id("entry")
                setDirectionRes(SystemLogResourceIds.systemlog_direction_entry)
                showSummary(false)
                checked(currentDirection == Direction.ENTRY)
                clickListener {
                    changeDirection(Direction.ENTRY)
                }
            }.addTo(this)

            DirectionItemModel().apply {
                id("exit")
                setDirectionRes(SystemLogResourceIds.systemlog_direction_exit)
                showSummary(false)
                checked(currentDirection == Direction.EXIT)
                clickListener {
                    changeDirection(Direction.EXIT)
                }
            }.addTo(this)
        }
    }

    /**
     * Converts a fixed width of 375 dp to pixels for the current screen density.
     */
    fun getDialogWidth(): Int {
        return AppUtils.dpToPixels(context, 375f)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    interface DirectionListener {
        fun onDirectionChanged(direction: Direction)
    }
}
