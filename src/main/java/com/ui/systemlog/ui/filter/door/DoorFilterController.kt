/*
 * Builds the door log filter screen as a list of rows: a users option, a doors option, a direction
 * option and a reset button. Rows are added in display order, and the selected users and doors
 * each get a chip container and a spacer only when their list is non-empty. Every tap is forwarded
 * to the optional Callback, and onClear drops that callback. The caller must set context, users
 * and doors before any build.
 */
package com.ui.systemlog.ui.filter.door

import android.content.Context
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.da.Door
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController
import com.ui.systemlog.R
import com.ui.systemlog.ui.filter.SelectableOptionModel

class DoorFilterController : MultiStatusController() {

    /**
     * Must be assigned before buildContentModels runs, because it is used for the spacer height
     * and the direction strings.
     */
    lateinit var context: Context
    /**
     * lateinit, so a build before assignment throws; an empty list shows "All Users" and hides the
     * user chips.
     */
    lateinit var users: List<SimpleWorkerInfo>
    lateinit var doors: List<Door>
    /**
     * Only read here to pick the direction row's title and to pass back on click.
     */
    var direction = Direction.BOTH
    /**
     * Passed to the reset row as its enabled state.
     */
    var enable = true
    var callback: Callback? = null

    interface Callback {
        fun onUsersFilterClicked()
        fun onUserSelected(userId: String)
        fun onDoorsFilterClicked()
        fun onDoorDeleted(doorId: String)
        fun onDirectionChanged(direction: Direction)
        fun onResetClicked()
    }

    /**
     * Each block calls add in sequence, so reordering the blocks reorders the rows on screen.
     */
    override fun buildContentModels() {
        SelectableOptionModel()
            .idText("user options")
            .setSummary("Users")
            .apply {
                // For example, three selected users give the title "3 Users".
                if (users.isEmpty()) title("All Users") else title("${users.size} Users")
            }.setClickListener { callback?.onUsersFilterClicked() }
            .also { add(it) }

        if (users.isNotEmpty()) {
            UserListModel().apply {
                setIdText("user container")
                setUsers(users)
                // Removing a user chip is reported through onUserSelected with that worker's id.
                setCallback(object : SelectedWorkersModel.WorkerDeleteCallback {
                    override fun onWorkerDelete(workerId: String) {
                        // The qualified reference makes sure this is the controller's callback and
                        // not a member of the anonymous object.
                        this@DoorFilterController.callback?.onUserSelected(workerId)
                    }
                })
            }.also { add(it) }

            SpaceEpoxyModel().apply {
                setCharSequenceId("user space")
                // 20 dp is converted to pixels with the current context, so the gap scales with
                // screen density.
                setHeight(AppUtils.dpToPixels(context, 20f))
                setBackgroundColor(R.color.white)
            }.also { add(it) }
        }

        DividerModel(true).id("user divider").addTo(this)

        SelectableOptionModel()
            .idText("doors options")
            .setSummary("Doors")
            .apply {
                if (doors.isEmpty()) title("All Doors") else title("${doors.size} Doors")
            }.setClickListener { callback?.onDoorsFilterClicked() }
            .also { add(it) }

        if (doors.isNotEmpty()) {
            DoorContainerModel_()
                .idText("door container")
                .setDoorList(doors)
                .setCallback(object : DoorFlexboxModel.Callback {
                    override fun onDoorDeleted(id: String) {
                        // This is the controller's callback, because DoorFlexboxModel.Callback
                        // declares no callback member.
                        callback?.onDoorDeleted(id)
                    }
                }).also { add(it) }

            SpaceEpoxyModel().apply {
                setCharSequenceId("door space")
                setHeight(AppUtils.dpToPixels(context, 20f))
                setBackgroundColor(R.color.white)
            }.also { add(it) }
        }

        DividerModel(true).id("door divider").addTo(this)

        SelectableOptionModel()
            .idText("direction options")
            .setSummary("Direction")
            .apply {
                // The when covers all three enum values, so the title is always set from a string
                // resource.
                when (direction) {
                    Direction.BOTH -> {
                        title(context.getString(R.string.systemlog_direction_both))
                    }
                    Direction.ENTRY -> {
                        title(context.getString(R.string.systemlog_direction_entry))
                    }
                    Direction.EXIT -> {
                        title(context.getString(R.string.systemlog_direction_exit))
                    }
                }
            }.setClickListener { callback?.onDirectionChanged(direction) }
            .also { add(it) }

        SpaceEpoxyModel().apply {
            setCharSequenceId("reset space")
            // Unlike the user and door spacers, this one sets no background color.
            setHeight(AppUtils.dpToPixels(context, 20f))
        }.also { add(it) }

        ResetModel().setIdText("reset").setEnabled(enable).setCallback { callback?.onResetClicked() }.also { add(it) }
    }

    /**
     * Clearing the callback stops later taps from reaching a listener that has been torn down.
     */
    override fun onClear() {
        callback = null
    }
}
