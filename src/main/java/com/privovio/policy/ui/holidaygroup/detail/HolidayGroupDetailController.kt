/*
 * Builds the Epoxy rows for a holiday group detail screen and forwards user actions to a Callback.
 * A group with no id gets an inline header text field, and any other group gets a tappable name
 * row. Both are followed by a calendar row, an add-holiday button and one swipeable row per
 * holiday. Setting id triggers a rebuild. Permission checks run once per build, and the click
 * closures capture their results. formatter must be assigned before the first build.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.content.Context
import android.view.View
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.policy.PolicyColors
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.ui.ButtonItemModel
import com.privovio.policy.ui.PolicyEditEpoxyModel
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HolidayGroupDetailController(
        val context: Context,
        val privilegeValidator: PermissionChecker)
    : MultiStatusSwipeController() {

    interface Callback {

        fun onNameSubmitted(name: String?)

        fun onHeaderChanged(name: String?)

        fun onCalendarSubmitted(calendar: String?)

        fun onAddHolidayClicked()

        fun onHolidayEdit(holiday: Holiday)

        fun onHolidayDelete(holiday: Holiday)
    }

    /**
     * Always returns null; it is handed to ModelProperty as the provider backing detail.
     */
    private object NullDetailProvider : () -> HolidayGroupDetail? {
        override fun invoke(): HolidayGroupDetail? = null
    }

    var detail: HolidayGroupDetail? by ModelProperty(NullDetailProvider)

    /**
     * ObservableProperty calls afterChange on every assignment, so even setting the same id again
     * requests a model build.
     */
    var id: String? by RebuildOnChangeDelegate(null)

    /**
     * A null detail passes null for isDefault, leaving that case to PermissionChecker.
     */
    fun canEdit(): Boolean =
            privilegeValidator.isAccessPolicyEditAllowed(true, null, detail?.isDefault)

    lateinit var accountManager: SessionManager

    /**
     * Every call goes through a safe call, so events are silently dropped while this is null.
     */
    var callback: Callback? = null

    /**
     * buildContentModels reads this on every build, so building before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formatter: TemplateFormatter

    override fun getSwipeLayoutResourceId(id: Long): Int =
            PolicyViewIds.swipeLayout

    override fun buildContentModels() {
        // Evaluated once per build, so closures created below keep this value until the next
        // build.
        val canEdit = canEdit()
        // Copied to a local because a delegated var cannot be smart cast after the null check.
        val id = id
        // A group without an id is new, so its name is edited inline in the header.
        if (id == null || id.isEmpty()) {
            val header = HolidayGroupHeaderModel()
            header.id("header")
            header.name(detail?.name)
            // A new watcher is made on each build and reports the full current text after every
            // edit.
            val watcher = TextWatcherAdapter()
            watcher.doAfterTextChanged {
                callback?.onHeaderChanged(it.toString())
            }
            header.textWatcher(watcher)
            add(header)
        } else {
            val nameSpace = SpaceEpoxyModel()
            // Each spacer has a distinct id ("space 1" to "space 3") so Epoxy can tell them apart.
            nameSpace.setCharSequenceId("space 1")
            // 10dp is converted to pixels for the current display density.
            nameSpace.setHeight(AppUtils.dpToPixels(context, 10f))
            nameSpace.setBackgroundRes(PolicyColors.policy_space)
            add(nameSpace)

            val name = PolicyEditEpoxyModel()
            name.withIdText("name")
            name.withKeyRes(StringResources.policy_holiday_group_detail_name)
            name.withValue(detail?.name)
            name.withShowArrow(canEdit)
            // The click handler repeats the check, so a row shown without an arrow ignores taps.
            name.withOnClick {
                if (canEdit) {
                    callback?.onNameSubmitted(detail?.name)
                }
            }
            add(name)
        }

        val templateSpace = SpaceEpoxyModel()
        templateSpace.setCharSequenceId("space 2")
        templateSpace.setHeight(AppUtils.dpToPixels(context, 10f))
        templateSpace.setBackgroundRes(PolicyColors.policy_space)
        add(templateSpace)

        // The calendar row needs both this and canEdit before it shows an arrow or reacts to taps.
        val calendarEditable = privilegeValidator.isVpnEditAllowed(true)
        val calendar = PolicyEditEpoxyModel()
        calendar.withIdText("template")
        calendar.withKeyRes(StringResources.policy_holiday_group_detail_template)
        calendar.withValueHintRes(StringResources.policy_do_not_use_template)
        // detail?.calendarId may be null, and the formatter receives it unchanged.
        calendar.withValue(formatter.getCalendarName(detail?.calendarId))
        calendar.withShowArrow(canEdit && calendarEditable)
        calendar.withOnClick {
            if (canEdit && calendarEditable) {
                callback?.onCalendarSubmitted(detail?.calendarId)
            }
        }
        add(calendar)

        val addButtonSpace = SpaceEpoxyModel()
        addButtonSpace.setCharSequenceId("space 3")
        addButtonSpace.setHeight(AppUtils.dpToPixels(context, 10f))
        addButtonSpace.setBackgroundRes(PolicyColors.policy_space)
        add(addButtonSpace)

        val addButton = ButtonItemModel()
        addButton.withIdText("add")
        // The listener below is still attached and does no permission check of its own.
        addButton.withEnable(canEdit)
        addButton.withFullWidth(true)
        addButton.withTextRes(StringResources.policy_holiday_group_detail_holiday)
        addButton.withClickListener(View.OnClickListener {
            callback?.onAddHolidayClicked()
        })
        add(addButton)

        // Nothing is added when detail or its holiday list is null, and the list position is
        // passed as flags.
        detail?.holidays?.forEachIndexed { index, holiday ->
            val model = HolidayModel()
            model.flags(index)
            model.holiday(holiday)
            model.canEdit(canEdit)
            model.onDeleteClick(HolidayEditAction(index, holiday, this, canEdit))
            // All holiday rows share the controller's item manager for their swipe state.
            model.itemManager(mItemManger)
            model.onEditClick(HolidayDeleteAction(index, holiday, this, canEdit))
            add(model)
        }
    }

    override fun onClear() {
        // Closures built earlier read callback at click time, so once it is cleared they no longer
        // reach the old listener.
        callback = null
    }

    /**
     * An inner class so afterChange can call this controller's requestModelBuild.
     */
    private inner class RebuildOnChangeDelegate(default: String?)
        : ObservableProperty<String?>(default) {

        override fun afterChange(property: KProperty<*>,
                                 oldValue: String?,
                                 newValue: String?) {
            requestModelBuild()
        }
    }

    private class HolidayEditAction(index: Int,
                                    private val holiday: Holiday,
                                    private val controller: HolidayGroupDetailController,
                                    editable: Boolean) : () -> Unit {

        /**
         * Reads controller.callback when invoked, not when the action is created.
         */
        override fun invoke() {
            controller.callback?.onHolidayEdit(holiday)
        }
    }

    private class HolidayDeleteAction(index: Int,
                                      private val holiday: Holiday,
                                      private val controller: HolidayGroupDetailController,
                                      editable: Boolean) : () -> Unit {

        /**
         * Passes the holiday captured when this row was built.
         */
        override fun invoke() {
            controller.callback?.onHolidayDelete(holiday)
        }
    }
}
