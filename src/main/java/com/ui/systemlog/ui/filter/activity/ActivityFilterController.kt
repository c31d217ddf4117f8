/*
 * Builds the Epoxy rows of the activity-log filter screen: site, users, topic, the "all" item, the
 * removable filter items, an add-filter button and reset. It reads its data from public properties
 * the owner assigns and from the checked set passed to setCheckList, so those must be set before a
 * build. It changes no filter state itself: every tap is forwarded to Callback, and onClear drops
 * that callback.
 */
package com.ui.systemlog.ui.filter.activity

import android.content.Context
import android.view.View
import com.ui.systemlog.ColorRes
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ui.filter.FilterItemModel
import com.ui.systemlog.ui.filter.FilterManager
import com.ui.systemlog.ui.filter.SelectableOptionModel
import com.ui.systemlog.ui.filter.door.ResetModel
import com.ui.systemlog.ui.filter.door.SelectedWorkersModel
import com.ui.systemlog.ui.filter.door.UserListModel
import com.ui.systemlog.ui.filter.event.AddFilterButtonModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController

class ActivityFilterController(
    val context: Context,
    private var manager: FilterManager
) : MultiStatusController() {

    /**
     * Actions forwarded to the host. In onItemChecked the Boolean is the inverse of the new
     * checked state, so true means the item was just unchecked. onItemClick is fired by a row's
     * delete control, not by tapping the row.
     */
    interface Callback {
        fun onSiteClick()
        fun onUsersClick()
        fun onCategoryChanged(category: String, categoryList: List<TopicData>)
        fun onAddFilterClick()
        fun onItemChecked(item: FilterItem, uncheck: Boolean?)
        fun onItemClick(item: FilterItem)
        fun onAllUnchecked()
        fun onResetClick()
        fun onUserRemoved(user: String)
    }

    var all: FilterItem? = null
    var listNotFixed: List<FilterItem>? = null
    var enable: Boolean = false
    var callback: Callback? = null
    /**
     * siteName, category and users are lateinit. All three must be assigned before
     * buildContentModels runs, or the build throws UninitializedPropertyAccessException.
     */
    lateinit var siteName: String
    lateinit var category: String
    lateinit var users: List<SimpleWorkerInfo>
    /**
     * While this is null, tapping the Topic row does nothing.
     */
    var categories: List<TopicData>? = null

    /**
     * Holds the items currently shown as checked. An empty list means the "all" row is the checked
     * one.
     */
    private val checkList = mutableListOf<FilterItem>()

    override fun buildContentModels() {
        SelectableOptionModel().apply {
            id("site")
            title("Site")
            // An empty name means no site is chosen, so "" is shown as "All Sites".
            if (siteName.isEmpty()) {
                summary("All Sites")
            } else {
                summary(siteName)
            }
            onClick { callback?.onSiteClick() }
        }.also { add(it) }

        DividerModel(true).apply { id("site divider") }.addTo(this)

        SelectableOptionModel().apply {
            id("user options")
            title("Users")
            if (users.isEmpty()) {
                summary("All Users")
            } else {
                // Shows only a count, e.g. three selected users give "3 Users".
                summary("${users.size} Users")
            }
            onClick { callback?.onUsersClick() }
        }.also { add(it) }

        // The user chips and their spacer are added only when at least one user is selected.
        if (users.isNotEmpty()) {
            UserListModel().apply {
                id("user container")
                setUsersList(users)
                setCallbackHandler(object : SelectedWorkersModel.WorkerDeleteCallback {
                    override fun onWorkerDelete(userId: String) {
                        // Removing a chip reports that worker's id, and the host decides how to
                        // update users.
                        this@ActivityFilterController.callback?.onUserRemoved(userId)
                    }
                })
            }.also { add(it) }

            SpaceEpoxyModel().apply {
                id("user space")
                setHeight(AppUtils.dpToPixels(context, 20f))
                setBackgroundColor(ColorRes.white)
            }.also { add(it) }
        }

        DividerModel(true).apply { id("Category divider") }.addTo(this)

        SelectableOptionModel().apply {
            id("Category options")
            title("Topic")
            summary(category)
            // The current category is sent together with the full list so the host can open a
            // picker with it preselected.
            onClick {
                categories?.let {
                    callback?.onCategoryChanged(category, it)
                }
            }
        }.also { add(it) }

        DividerModel(true).apply { id("filter divider") }.addTo(this)

        SpaceEpoxyModel().apply {
            id("filter space")
            setBackgroundColor(ColorRes.white)
            setHeight(AppUtils.dpToPixels(context, 20f))
        }.also { add(it) }

        ItemTitleEpoxyModel().apply {
            setIdTextChained("filter")
            setHintDividerChained(true)
            setTitleChained("Filter")
            setMarginRightChained(true)
        }.also { add(it) }

        // Row order matters: the "all" row goes above the removable items, with the add button
        // after them.
        addAllItem()
        addNotFixedItem()

        AddFilterButtonModel().apply {
            id("add filter")
            setKey(context.getString(SystemLogResourceIds.uum_add_filter))
            setAddListener(View.OnClickListener { callback?.onAddFilterClick() })
        }.also { add(it) }

        SpaceEpoxyModel().apply {
            id("reset space")
            setHeight(AppUtils.dpToPixels(context, 20f))
        }.also { add(it) }

        ResetModel().apply {
            id("reset")
            // The reset row's enabled state comes only from enable, which the host keeps up to
            // date.
            setEnabled(enable)
            onClick { callback?.onResetClick() }
        }.also { add(it) }
    }

    override fun onClear() {
        callback = null
    }

    fun setCheckList(list: List<FilterItem>) {
        this.checkList.clear()
        this.checkList.addAll(list)
        showContent(true)
    }

    /**
     * The "all" row is checked exactly when checkList is empty. Unchecking it calls
     * onAllUnchecked, while checking it reports nothing.
     */
    private fun addAllItem() {
        all?.let { allItem ->
            FilterItemModel().apply {
                id(allItem.key)
                setKey(allItem.key)
                setChecked(checkList.isEmpty())
                setShowDel(false)
                setItem(allItem)
                setCheckListener2 { isChecked, _ ->
                    if (!isChecked) {
                        callback?.onAllUnchecked()
                    }
                }
            }.also { add(it) }
        }
    }

    private fun addNotFixedItem() {
        // Model ids use the list index, so a row's id follows its position rather than the item.
        listNotFixed?.forEachIndexed { idx, item ->
            FilterItemModel().apply {
                id("not fixed$idx")

                // The visible label comes from FilterManager.describeItem, not from the item's own
                // key.
                setKey(manager.describeItem(item))
                setItem(item)

                // Membership uses FilterItem equality, so a checked entry must equal the listed
                // item to show as checked.
                setChecked(checkList.contains(item))

                // Passes !isChecked, e.g. unchecking a row calls onItemChecked(item, true).
                setCheckListener2 { isChecked, filterItem ->
                    callback?.onItemChecked(filterItem, !isChecked)
                }
                setShowDel(true)
                // The delete control reports through onItemClick with the row's item.
                setDelListener2 { filterItem ->
                    callback?.onItemClick(filterItem)
                }
            }.also { add(it) }
        }
    }

}
