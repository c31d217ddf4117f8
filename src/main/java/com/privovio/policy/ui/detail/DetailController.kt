/*
 * Builds the rows of a policy detail list from `detail`, in a fixed order: status toggle, name,
 * doors, people and schedule, with a 10dp spacer row between sections. Clicks and toggles go to
 * `Callback`, and `onClear` cuts that link by nulling it. Most rows are enabled by the result of
 * `canEdit`. The people rows are enabled by `PermissionChecker` assign checks that use worker ids.
 * `context`, `accountManager` and `privilegeValidator` are lateinit, so they must be assigned
 * before `buildContentModels` runs.
 */
package com.privovio.policy.ui.detail

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyColors
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.ui.ButtonItemModel
import com.privovio.policy.ui.PolicyDoorEpoxyModel
import com.privovio.policy.ui.PolicyNameEpoxyModel
import com.privovio.policy.ui.PolicyStatusEpoxyModel
import com.privovio.policy.ui.UserItemModel2
import com.privovio.policy.ui.create.schedule.ScheduleModel

class DetailController : MultiStatusSwipeController() {
    /**
     * Used only to turn the 10dp spacer height into pixels; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var accountManager: SessionManager
    lateinit var privilegeValidator: PermissionChecker
    /**
     * Starts as null, and every row reads it through safe calls, so a null detail still builds:
     * status checked, name null, no door or people rows, and "Select Schedule".
     */
    var detail: PermissionGroupDetail? by ModelProperty { null }
    /**
     * Every listener calls it with a safe call, so clicks that arrive after `onClear` do nothing.
     */
    var callback: Callback? = null

    /**
     * Every row uses the same swipe layout, whatever its id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return PolicyViewIds.swipeLayout
    }

    override fun onClear() {
        callback = null
    }

    /**
     * `enable` is computed once per build and shared by the status, name, doors and schedule rows,
     * so a permission change only shows after the next build.
     */
    override fun buildContentModels() {
        val enable = canEdit()
        add(SpaceEpoxyModel().apply {
            // The spacers get ids "0" to "4" so that each of the five has its own id.
            setCharSequenceId("0")
            setHeight(AppUtils.dpToPixels(context, 10F))
            setBackgroundRes(PolicyColors.policy_space)
        })
        // status
        add(PolicyStatusEpoxyModel().apply {
            withIdText("status")
            // With no detail the toggle shows as activated.
            withChecked(detail?.activated ?: true)
            // The listener checks `enable` again, so a toggle on a row that may not be edited
            // never reaches the callback.
            withCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                if (enable) callback?.onStatusChanged(isChecked)
            })
            withEnable(enable)
        })
        add(SpaceEpoxyModel().apply {
            setCharSequenceId("1")
            setHeight(AppUtils.dpToPixels(context, 10F))
            setBackgroundRes(PolicyColors.policy_space)
        })
        // name
        add(PolicyNameEpoxyModel().apply {
            withIdText("name")
            withName(detail?.name)
            withClickListener(View.OnClickListener {
                callback?.onNameClick(detail?.name)
            })
            withEnable(enable)
        })
        add(SpaceEpoxyModel().apply {
            setCharSequenceId("2")
            setHeight(AppUtils.dpToPixels(context, 10F))
            setBackgroundRes(PolicyColors.policy_space)
        })
        // doors
        add(ButtonItemModel().apply {
            withIdText("add doors")
            withTextRes(StringResources.policy_detail_doors)
            withClickListener(View.OnClickListener {
                callback?.onDoorsAddClick(detail?.items)
            })
            withEnable(enable)
        })
        // A floor name is appended after a comma: item "Main Entrance" on floor "Floor 2" becomes
        // "Main Entrance, Floor 2". A null or empty floor leaves the item name unchanged.
        detail?.items?.forEach {
            var name = it.item_name
            if (!it.floor_name.isNullOrEmpty()) {
                name += ", ${it.floor_name}"
            }
            add(PolicyDoorEpoxyModel().apply {
                withIdText(it.item_id)
                withName(name)
                // There is no else branch, so an unrecognised item_type sets no icon.
                // "doors_of_company" and "location" share the same system-group icon.
                when (it.item_type) {
                    "doors_of_company" ->
                        withIconRes(DrawableIds.ic_door_group_system_26dp)
                    "door_group" ->
                        withIconRes(DrawableIds.ic_door_group_26dp)
                    "door" -> {
                        // Only plain doors take their icon from the nested detail's doorType,
                        // which may be null when detail is absent.
                        val type = it.detail?.doorType
                        withIconRes(DoorResources.getDoorIcon26(type))
                    }
                    "location" ->
                        withIconRes(DrawableIds.ic_door_group_system_26dp)
                }
                withItemManager(mItemManger)
                // Tapping the row does nothing; only the delete action reports the item, which was
                // captured when this build ran.
                withClickListener(ItemNoOpClickListener)
                withDeleteClickListener(View.OnClickListener { _ ->
                    callback?.onDoorItemClick(it)
                })
                withEnable(enable)
            })
        }
        add(SpaceEpoxyModel().apply {
            setCharSequenceId("3")
            setHeight(AppUtils.dpToPixels(context, 10F))
            setBackgroundRes(PolicyColors.policy_space)
        })
        // people
        val enablePeople = privilegeValidator.isAccessPolicyAssignAllowedForSite(
            accountManager.getWorkerId2(), true,
            null, detail?.is_default,
        )
        add(ButtonItemModel().apply {
            withIdText("add people")
            withTextRes(StringResources.policy_detail_people)
            withEnable(enablePeople)
            withClickListener(View.OnClickListener {
                callback?.onAddPeopleClick(detail?.permission_users)
            })
        })
        // Department rows come before worker rows. Each takes its icon from up_ids and type and
        // uses the shared `enablePeople` flag.
        detail?.permission_users?.byDepartments?.departments?.forEach {
            add(UserItemModel2().apply {
                withIdText(it.id)
                withName(it.full_name)
                withIconRes(GroupIcons.getGroupIconByType(it.up_ids, it.type))
                withItemManager(mItemManger)
                withDeleteClickListener(View.OnClickListener { _ ->
                    callback?.onDepartmentClick(it)
                })
                withClickListener(DepartmentNoOpClickListener)
                withEnable(enablePeople)
            })
        }
        detail?.permission_users?.byWorkers?.forEach {
            add(UserItemModel2().apply {
                withIdText(it.worker_id)
                withSubtitle(it.worker_avatar)
                withDetail(it.getShowFirstName())
                withHint(it.getShowLastName())
                withName(it.getShowName())
                withItemManager(mItemManger)
                withDeleteClickListener(View.OnClickListener { v ->
                    callback?.onWorkerClick(it)
                })
                // Each worker row is enabled by a check on that worker's own id, not the session
                // worker's, so rows in the same list can differ.
                val enableWorker = privilegeValidator.isAccessPolicyAssignAllowedForSite(
                    it.worker_id, true,
                    null, detail?.is_default,
                )
                withClickListener(WorkerNoOpClickListener)
                withEnable(enableWorker)
            })
        }
        add(SpaceEpoxyModel().apply {
            setCharSequenceId("4")
            setHeight(AppUtils.dpToPixels(context, 10F))
            setBackgroundRes(PolicyColors.policy_space)
        })
        // add schedule
        add(ButtonItemModel().apply {
            withIdText("add schedule")
            withTextRes(StringResources.policy_detail_schedule)
            // The schedule header button is always built disabled, with its arrow shown and a
            // click that does nothing; schedule changes go through the row below.
            val enableSchedule = false
            withEnable(enableSchedule)
            withHideArrow(false)
            withClickListener(ScheduleNoOpClickListener)
        })
        add(ItemEpoxyModel().apply {
            setStableIdTextAlt("work schedule")
            setDrawableIdAlt(DrawableIds.ic_policy_default_schedule)
            // This literal is shown when there is no detail or no schedule.
            val scheduleName = detail?.schedule?.name ?: "Select Schedule"
            setKeyValueAlt(scheduleName)
            setEditModeAlt(false)
            // When editing is not allowed, the arrow is hidden and no listener is set, so the row
            // does not respond to taps.
            setHideArrowAlt(!enable)
            if (enable) {
                setListenerAlt(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        // This reads detail at click time, so it passes the schedule current when
                        // the tap happens.
                        callback?.onScheduleClick(detail?.schedule)
                    }
                })
            }
        })
        // The schedule's contents are passed through as they are, and may be null.
        add(ScheduleModel().apply {
            setTitle("schedule")
            setScheduleDetail(detail?.schedule)
        })
        // This runs once, after every swipeable row has been given mItemManger.
        mItemManger.closeAll()
    }

    /**
     * This uses the same arguments as `canEdit` but asks the assign check; is_default is null when
     * there is no detail.
     */
    fun canAssign(): Boolean {
        return privilegeValidator.isAccessPolicyAssignAllowed(
            true, null,
            detail?.is_default,
        )
    }

    fun canEdit(): Boolean {
        return privilegeValidator.isAccessPolicyEditAllowed(
            true, null,
            detail?.is_default,
        )
    }

    /**
     * These stateless singletons are reused on every build instead of creating a new lambda per
     * row.
     */
    private object ItemNoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no-op
        }
    }

    private object DepartmentNoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no-op
        }
    }

    private object WorkerNoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no-op
        }
    }

    private object ScheduleNoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no-op
        }
    }

    /**
     * Name, doors-add, people-add and schedule callbacks read detail when the click happens. Door,
     * department and worker callbacks get the element captured when the row was built.
     */
    interface Callback {
        fun onStatusChanged(isChecked: Boolean)
        fun onNameClick(name: String?)
        fun onDoorsAddClick(items: List<PermissionGroupItem>?)
        fun onDoorItemClick(item: PermissionGroupItem)
        fun onAddPeopleClick(users: PermissionUsers?)
        fun onDepartmentClick(department: PermissionDepartment)
        fun onWorkerClick(worker: PermissionWorker)
        fun onScheduleClick(schedule: ScheduleDetail?)
    }

}
