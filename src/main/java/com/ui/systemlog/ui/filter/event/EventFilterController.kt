/*
 * An Epoxy controller that builds the filter screen top to bottom: the site row, the user summary
 * and optional user list, the filter heading, then the "all" row, the fixed rows and the
 * user-added rows, then the add-filter button and reset. It makes no filter decisions itself.
 * Every tap goes to `Callback`, whose owner updates the public fields and the checked set.
 * `setCheckList` replaces that set and calls `showContent(true)`. `context`, `siteName` and
 * `users` are lateinit, so they must be assigned before the first build. Rows are shown checked by
 * equality lookups in the checked set.
 */
package com.ui.systemlog.ui.filter.event

import android.content.Context
import com.ui.systemlog.ColorRes
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ui.filter.FilterItemModel
import com.ui.systemlog.ui.filter.SelectableOptionModel
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.ui.systemlog.ui.filter.door.ResetModel
import com.ui.systemlog.ui.filter.door.SelectedWorkersModel
import com.ui.systemlog.ui.filter.door.UserListModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController

/**
 * `manager` is used only to build the label of each user-added row.
 */
class EventFilterController(private var manager: SystemLogFilterManager) : MultiStatusController() {

    // data
    lateinit var context: Context

    lateinit var siteName: String
    lateinit var users: List<SimpleWorkerInfo>
    /**
     * Keyed by row id and label; LinkedHashMap iteration keeps insertion order, which becomes the
     * order of the fixed rows.
     */
    var listFixed: LinkedHashMap<String, FilterItem>? = null
    var listNotFixed: MutableList<FilterItem>? = null
    /**
     * When null, no "all" row is built.
     */
    var all: FilterItem? = null
    var callback: Callback? = null
    /**
     * Read only by the reset row, to enable or disable it.
     */
    var enable = true
    /**
     * A private copy of the checked items. `contains` checks decide each row's checkbox, so
     * `FilterItem` equality defines which rows appear checked.
     */
    private val checkList = mutableListOf<FilterItem>()


    override fun buildContentModels() {
        // site
        val siteOptionModel = SelectableOptionModel().apply {
            id("site")
            title("Site")
            summary(siteName)
            onClick {
                callback?.onSiteClicked()
            }
        }
        add(siteOptionModel)
        val siteDivider = DividerModel(true).apply {
            id("site divider")
            addTo(this@EventFilterController)
        }
        // user
        val optionModel = SelectableOptionModel().apply {
            id("user options")
            title("Users")
            // For example, an empty list shows "All Users", and three workers show "3 Users".
            if (users.isEmpty()) {
                summary("All Users")
            } else {
                summary("${users.size} Users")
            }
            onClick {
                callback?.onUsersClicked()
            }
        }
        add(optionModel)

        // The user list and its 20dp white spacer are added only when at least one user is set.
        if (users.isNotEmpty()) {
            val userContainer = UserListModel().apply {
                id("user container")
                setUsersList(users)
                setCallbackHandler(object : SelectedWorkersModel.WorkerDeleteCallback {
                    // Only forwards the id; `users` is not changed here, so the row stays until
                    // the owner replaces `users` and a rebuild runs.
                    override fun onWorkerDelete(id: String) {
                        this@EventFilterController.callback?.onUserRemoved(id)
                    }
                })
            }
            add(userContainer)

            val userSpace = SpaceEpoxyModel().apply {
                id("user space")
                setHeight(AppUtils.dpToPixels(context, 20f))
                setBackgroundColor(ColorRes.white)
            }
            add(userSpace)
        }

        // divider
        val divider = DividerModel(true).apply {
            id("filter divider")
            addTo(this@EventFilterController)
        }

        val topSpace = SpaceEpoxyModel().apply {
            id("filter space")
            setBackgroundColor(ColorRes.white)
            setHeight(AppUtils.dpToPixels(context, 20f))
        }
        add(topSpace)
        val filterTitle = ItemTitleEpoxyModel().apply {
            setIdTextChained("filter")
            setHintDividerChained(true)
            setTitleChained("Filter")
            setMarginRightChained(true)
        }
        add(filterTitle)


        // The order of these calls is the on-screen order of the filter rows.
        addAllItem()
        addFixedItem()
        addNotFixedItem()
        // 添加过滤按钮
        val addFiterButton = AddFilterButtonModel().apply {
            id("add filter")
            setKey(context.getString(SystemLogResourceIds.uum_add_filter))
            setAddListener {
                callback?.onAddFilterClicked()
            }
        }
        add(addFiterButton)


        // 底部按钮
        val space = SpaceEpoxyModel().apply {
            id("reset space")
            setHeight(AppUtils.dpToPixels(context, 20f))
        }
        add(space)

        val reset = ResetModel().apply {
            id("reset")
            // `enable` is applied at build time, so changing it has no effect until the next
            // build.
            setEnabled(enable)
            onClick {
                callback?.onResetClicked()
            }
        }
        add(reset)
    }

    private fun addAllItem() {
        val filterItem = all
        if (filterItem != null) {
            FilterItemModel().apply {
                // Uses the item's own key as the id, so it must not collide with a fixed-map key
                // or a "not fixed<n>" id within one build.
                id(filterItem.key)
                setKey(filterItem.key)
                // Shown checked exactly when no other item is checked; for example, an empty
                // `checkList` marks "all" checked and every other row unchecked.
                setChecked(checkList.isEmpty())
                setShowDel(false)
                setItem(filterItem)
                // The row reports the state it shows, so only a tap on the unchecked "all" is
                // forwarded; the callback owner then clears the other checks.
                setCheckListener2 { isChecked, _ ->
                    if (!isChecked) callback?.onAllItemUnchecked()
                }
            }.also {
                add(it)
            }
        }
    }

    private fun addFixedItem(){
        listFixed?.let {
            it.entries.forEach { entry ->
                val filterItem = entry.value
                FilterItemModel().apply {
                    id(entry.key)
                    setKey(entry.key)
                    setItem(filterItem)
                    setShowDel(false)
                    setChecked(checkList.contains(filterItem))
                    // The value passed as `unchecked` is the negation of what the row reports. The
                    // owner works out the new checked set and pushes it back through
                    // `setCheckList`.
                    setCheckListener2 { isChecked, checkedItem ->
                        callback?.onFixedItemChecked(checkedItem, !isChecked)
                    }
                }.also {
                    add(it)
                }
            }
        }
    }


    private fun addNotFixedItem() {
        // The row ids are positional ("not fixed0", "not fixed1", and so on), so removing an item
        // shifts the ids of the rows after it.
        var index = 0
        listNotFixed?.let {
            it.forEach { filterItem ->
                FilterItemModel().apply {
                    id("not fixed$index")
                    // User-added items have no map key, so their label comes from
                    // `manager.describeItem`.
                    setKey(manager.describeItem(filterItem))
                    setItem(filterItem)
                    setChecked(checkList.contains(filterItem))
                    setCheckListener2 { isChecked, checkedItem ->
                        callback?.onNotFixedItemChecked(checkedItem, !isChecked)
                    }
                    setShowDel(true)
                    // Only forwards the removal; the row disappears once the owner drops it from
                    // `listNotFixed` and the controller rebuilds.
                    setDelListener2 { removedItem ->
                        callback?.onNotFixedItemRemoved(removedItem)
                    }
                }.also {
                    add(it)
                    index++
                }
            }
        }
    }

    /**
     * Copies the entries, so later changes to the caller's list do not affect the checkboxes.
     * `showContent(true)` then asks the base controller to show the content state.
     */
    fun setCheckList(list: MutableList<FilterItem>) {
        checkList.clear()
        checkList.addAll(list)
        showContent(true)
    }


    override fun onClear() {
        // Dropping the callback after clearing makes any later tap on an existing row a no-op.
        callback = null
    }

    /**
     * The controller never changes its own data in response to these calls; each one only reports
     * a user action to the owner.
     */
    interface Callback {
        fun onSiteClicked()
        fun onUsersClicked()
        fun onUserRemoved(id: String)
        fun onFixedItemChecked(item: FilterItem, unchecked: Boolean?)
        fun onAllItemUnchecked()
        fun onResetClicked()
        fun onNotFixedItemChecked(item: FilterItem, unchecked: Boolean?)
        fun onNotFixedItemRemoved(item: FilterItem)
        fun onAddFilterClicked()
    }
}
