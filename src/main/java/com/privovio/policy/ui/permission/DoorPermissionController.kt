/*
 * Builds the door permission list from three values that setData sets together: the lockOn flag,
 * the door's policy and the location's access groups. Each build adds a groups title and one row
 * per group. Only when a policy exists does it add the schedule title, the switch, the optional
 * hint and the manage row. Row taps and switch changes go to the callback, which the fragment sets
 * when its view is created and clears when the view is destroyed.
 */
package com.privovio.policy.ui.permission

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.permission.DoorPolicy
import com.privovio.data.models.permission.LocationPermissionGroup
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.DrawableIds
import com.privovio.policy.R

/**
 * Rows of a door's permission tab: the access groups that open the door, then the door's unlock
 * schedule (a switch with the schedule name, and a hint when the lock is not wired for it), then a
 * fixed note. Editing needs the edit mode of the door screen and the right to edit access groups.
 */
class DoorPermissionController : MultiStatusController() {

    interface Callback {
        fun onGroupClick(group: PermissionGroup)

        fun onScheduleClick(doorPolicy: DoorPolicy)

        fun onStatusChanged(enabled: Boolean)
    }

    lateinit var context: Context
    lateinit var privilegeValidator: PermissionChecker

    var callback: Callback? = null
    var editMode: Boolean = false

    private var lockOn: Boolean = false
    private var doorPolicy: DoorPolicy? = null
    private var permissionGroup: LocationPermissionGroup? = null

    /**
     * Stores all three values, then calls showContent(true) so that the content rows are shown.
     */
    fun setData(lockOn: Boolean, doorPolicy: DoorPolicy?, permissionGroup: LocationPermissionGroup?) {
        this.lockOn = lockOn
        this.doorPolicy = doorPolicy
        this.permissionGroup = permissionGroup
        showContent(true)
    }

    /**
     * Both must hold: edit mode from the fragment's arguments, and the checker's edit right. The
     * checker is not asked when edit mode is off.
     */
    fun canEdit(): Boolean = editMode && privilegeValidator.isAccessPolicyEditAllowed(true)

    override fun buildContentModels() {
        // Read once per build, so a change in the edit right shows only after the next build.
        val editable = canEdit()
        add(DoorPermissionNameEpoxyModel()
            .withKey("groups title")
            .withNameRes(R.string.policy_door_access_groups)
            .withShowEdit(false))
        // A null group or a null in_permission_groups gives the title with no group rows.
        permissionGroup?.in_permission_groups?.forEach { group ->
            add(DoorPermissionEpoxyModel()
                .withKey("group " + group.id)
                .withName(group.name)
                .withIconRes(DrawableIds.ic_user_assignment_policy)
                .withClickListener(object : ModelClickListener<DoorPermissionModel>() {
                    override fun handleClick(model: DoorPermissionModel?) {
                        callback?.onGroupClick(group)
                    }
                }))
        }
        // Without a door policy the build ends here, so neither the schedule rows nor the manage
        // row appear.
        val policy = doorPolicy ?: return
        // The edit action and the switch both need editable and lockOn. For example, edit mode on
        // with lockOn false leaves the switch disabled and also adds the unlock hint below it.
        add(DoorPermissionNameEpoxyModel()
            .withKey("schedule title")
            .withNameRes(R.string.policy_door_unlock_schedule)
            .withShowEdit(editable && lockOn)
            .withClickListener(View.OnClickListener { callback?.onScheduleClick(policy) }))
        add(DoorPermissionSwitchModel()
            .withId("schedule status")
            .withText(policy.data?.schedule?.name ?: context.getString(R.string.policy_door_no_schedule))
            .withChecked(policy.status)
            .withEnabled(editable && lockOn)
            .withCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                callback?.onStatusChanged(isChecked)
            }))
        if (!lockOn) {
            add(ScheduleUnlockHintModel().id("unlock hint"))
        }
        add(DoorPermissionManageEpoxyModel().withKey("manage"))
    }

    override fun onClear() {
        callback = null
    }
}
