/*
 * Holds the system log filter selection, saves it through FilterItemDao under the "users_type"
 * type, and turns it into a query string. The selection lives in selectedItems, secondaryItems,
 * categoryFilterItem and siteId. The door picker callbacks change siteId. The apply methods
 * replace the selection with one preset item, save it, and post events on the default EventBus.
 * buildQueryString reads all of this state, groups the selected items through buildFilters, and
 * hands them to FilterQueryBuilder. dao is lateinit, so it must be set before any method that
 * touches storage is called.
 */
package com.ui.systemlog.ui.filter

import android.text.TextUtils
import app.data.dao.FilterItemDao
import app.door.presenter.DefaultDoorPresenterListener
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.model.FilterStateEvent
import com.ui.systemlog.filter.query.FilterQueryBuilder
import com.privovio.data.models.log.ActivityCategory
import com.privovio.data.models.log.CategoryFilterItem
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.FilterItems

class FilterManager(privilegeUtils: BaseContext, private val filterUtils: FilterQueryBuilder) : DefaultDoorPresenterListener() {

    companion object {
        const val TYPE_WORKSPACE = "TYPE_WORKSPACE"
        const val TYPE_ALL = "TYPE_ALL"

        /**
         * Only used as a pattern. hasAccessCategory compares key, operation and value field by
         * field, and a key group that matches gets DOOR_UNLOCK_ITEM appended.
         */
        private val ACCESS_CATEGORY_ITEM = FilterItem("event.type.category", "eq", "ACCESS")
        private val DOOR_UNLOCK_ITEM = FilterItem("event.type.unique_key", "eq", "ui.app.door.unlock")
        /**
         * Preset items for the apply methods. They are created with isChecked = true so that
         * addCheckedItem accepts them. describeItem compares against them to pick a fixed label.
         */
        private val DOOR_UNLOCK_FILTER = FilterItem("event.type.unique_key", "eq", "access.door.unlock", isChecked = true, filterType = "users_type")
        private val WIFI_CONNECT_FILTER = FilterItem("event.type.unique_key", "eq", "network.wifi.connect", isChecked = true, filterType = "users_type")
        private val VPN_CONNECT_FILTER = FilterItem("event.type.unique_key", "eq", "network.vpn.connect", isChecked = true, filterType = "users_type")
        private val SSO_FILTER = FilterItem("event.type.unique_key", "eq", "user.authentication.app.sso", isChecked = true, filterType = "users_type")
    }

    lateinit var dao: FilterItemDao

    private var categoryFilterItem: FilterItem? = null
    private val itemsByKey = LinkedHashMap<String, FilterItem>()

    var selectedItems: MutableList<FilterItem> = mutableListOf()
    var secondaryItems: MutableList<FilterItem> = mutableListOf()

    /**
     * Holds TYPE_ALL, TYPE_WORKSPACE, or a site id from onDoorChosen. While it is empty,
     * buildFilters adds no site item and getSiteDisplayName returns siteName.
     */
    var siteId = ""
    var siteName = ""

    /**
     * "No Filter" starts checked only when the database has no "users_type" rows.
     */
    fun createNoFilterItem(): FilterItem {
        return FilterItem(
            key = "No Filter",
            value = "No Filter",
            isFixed = true,
            isChecked = !hasStoredItems(),
            timestamp = System.currentTimeMillis()
        )
    }

    fun getCategoryFilterItem(): FilterItem? = categoryFilterItem

    fun setCategoryFilterItem(filterItem: FilterItem?) {
        categoryFilterItem = filterItem
    }

    private fun buildFilters(): String {
        val items = ArrayList<FilterItem>()
        items.addAll(selectedItems)

        // Example: with siteId == TYPE_WORKSPACE, the item event.type.site eq "" is added to the
        // items that are grouped below.
        if (siteId == TYPE_WORKSPACE) {
            // 只选择workspace时，需要新加一项字段key=site，operation="eq", value为空
            val current = FilterItem("event.type.site", "eq", "")
            items.add(current)
        } else if (siteId != TYPE_ALL && !TextUtils.isEmpty(siteId)) {
            // 选择具体site时不添加过滤项
        }

        var categoryItem: CategoryFilterItem? = null
        // The ALL category means no category restriction, so null goes to buildQuery in that case.
        if (categoryFilterItem != null && categoryFilterItem!!.key != ActivityCategory.ALL.value) {
            categoryItem = CategoryFilterItem(categoryFilterItem!!.key, categoryFilterItem!!.value)
        }

        val filters = mutableListOf<FilterItems>()
        // distinct keeps keys in order of first appearance. Example: [category eq ACCESS, category
        // eq X, unique_key eq Y] gives two groups. The first is [ACCESS, X, DOOR_UNLOCK_ITEM] and
        // the second is [Y].
        val keys = items.map { source -> source.key }.distinct()
        keys.forEach { key ->
            val itemByKey = items.filter { item -> item.key == key }
            if (hasAccessCategory(itemByKey)) {
                filters.add(FilterItems(itemByKey + DOOR_UNLOCK_ITEM))
            } else {
                filters.add(FilterItems(itemByKey))
            }
        }

        return filterUtils.buildQuery(filters, categoryItem)
    }

    private fun queryItems(item: FilterItem): List<FilterItem> {
        // A null operation is looked up as "eq".
        val operation = if (item.operation == null) {
            "eq"
        } else {
            item.operation!!
        }
        return dao.queryByFilter("users_type", item.key, item.value, operation)
    }

    private fun hasAccessCategory(items: List<FilterItem>): Boolean {
        return items.find { item ->
            item.key == ACCESS_CATEGORY_ITEM.key &&
                    item.operation == ACCESS_CATEGORY_ITEM.operation &&
                    item.value == ACCESS_CATEGORY_ITEM.value
        } != null
    }

    private fun clearItemsByKey() {
        itemsByKey.clear()
    }

    private fun hasStoredItems(): Boolean {
        return dao.countByType("users_type") > 0
    }

    /**
     * Both branches read "users_type" rows with Int.MAX_VALUE as the bound. loadAll only decides
     * which DAO query is used.
     */
    fun loadItems(loadAll: Boolean = false): List<FilterItem> {
        return if (loadAll) {
            dao.queryByTypeAndPage("users_type", Int.MAX_VALUE)
        } else {
            dao.queryByTypeAndLimit("users_type", Int.MAX_VALUE)
        }
    }

    /**
     * This only acts when the incoming item is fixed. It then drops every fixed item already
     * selected and keeps the non-fixed ones. Removing through the iterator avoids a
     * ConcurrentModificationException during the loop.
     */
    private fun removeFixedItems(item: FilterItem) {
        if (item.isFixed) {
            val iterator = selectedItems.iterator()
            while (iterator.hasNext()) {
                val filterItem = iterator.next()
                if (filterItem.isFixed) {
                    iterator.remove()
                }
            }
        }
    }

    override fun onDoorChosen(checkId: String, name: String) {
        siteId = checkId
        siteName = name
    }

    override fun onBack() {
        siteId = TYPE_ALL
    }

    override fun onClose() {
        siteId = TYPE_WORKSPACE
    }

    /**
     * 只保存当前过滤项，不改动其他已保存的
     */
    fun saveItem(item: FilterItem) {
        // 如果item在cacheItems中存在，更新，否则，插入
        val cacheItems = queryItems(item)
        // Every stored row that matches type, key, value and operation gets the new timestamp and
        // checked state and is written back with dao.insert. With no match, a new row is inserted,
        // but only if both key and value are non-empty.
        if (cacheItems.isNotEmpty()) {
            cacheItems.forEach { flt ->
                timber.log.Timber.d("update")
                flt.timestamp = item.timestamp
                flt.isChecked = item.isChecked
                dao.insert(flt)
            }
        } else if (item.key.isNotEmpty() && item.value.isNotEmpty()) {
            timber.log.Timber.d("insert")
            dao.insert(item)
        }
    }

    fun addCheckedItem(item: FilterItem) {
        // Unchecked items are ignored. Items already in the list by equality are also ignored, so
        // repeated calls add nothing.
        if (!item.isChecked || selectedItems.contains(item)) {
            return
        }

        timber.log.Timber.d("addCheckItem")

        // 1、将所有salectedItem中的fixed删除
        removeFixedItems(item)

        // The item is added after any fixed items were cleared. Through this path, a newly
        // selected fixed item replaces earlier fixed selections.
        selectedItems.add(item)
    }

    /**
     * Unchecks every stored "users_type" row in the database, then empties the in-memory
     * selection. It does not touch secondaryItems or categoryFilterItem.
     */
    fun clearSelectedItems() {
        // 将数据库中上次保存的选中状态取消
        dao.queryByType("users_type").forEach { flt ->
            flt.isChecked = false
            dao.insert(flt)
        }
        // 清空当前选中项
        selectedItems.clear()
    }

    fun buildQueryString(): String {
        val filterString = buildFilters()
        val orString = filterUtils.formatOrConditions(secondaryItems)
        var filterContent = ""
        // Example: filterString "A" with an empty orString gives (actor.type eq "user" or
        // actor.type eq "visitor") and A. With neither part, only the actor clause is returned.
        if (filterString.isNotEmpty() && orString.isNotEmpty()) {
            filterContent = " and $filterString and $orString"
        } else if (filterString.isEmpty() && orString.isNotEmpty()) {
            filterContent = " and $orString"
        } else if (filterString.isNotEmpty()) {
            filterContent = " and $filterString"
        }

        return "(actor.type eq \"user\" or actor.type eq \"visitor\")$filterContent"
    }

    fun describeItem(item: FilterItem): String {
        clearItemsByKey()

        if (item == DOOR_UNLOCK_FILTER) {
            return "Door Unlocks"
        }

        if (item == WIFI_CONNECT_FILTER) {
            return "Wi-Fi Connections"
        }

        if (item == SSO_FILTER) {
            return "Applications"
        }

        if (item == VPN_CONNECT_FILTER) {
            return "VPN Connections"
        }

        if (item.isFixed) {
            return itemsByKey.filter { entry -> item == entry.value }.keys.lastOrNull() ?: item.key
        }

        // Example: key event.type.category, operation eq, value ACCESS gives event.type.category
        // eq "ACCESS".
        return "${item.key} ${item.operation} ${"\"${item.value}\""}"
    }

    fun getSiteDisplayName(): String {
        return when (siteId) {
            TYPE_ALL -> "All Sites"
            TYPE_WORKSPACE -> "Just Workspace"
            else -> {
                // siteName is the name last passed to onDoorChosen.
                siteName
            }
        }
    }

    fun applySsoFilter() {
        siteId = TYPE_ALL
        // This check has to come before clearSelectedItems, which empties the list.
        // FilterStateEvent is posted only when nothing was selected before the call.
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(SSO_FILTER)
        saveItem(SSO_FILTER)
        // FilterEvent carries siteId, which was just set to TYPE_ALL.
        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun applyDoorUnlockFilter() {
        siteId = TYPE_ALL
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(DOOR_UNLOCK_FILTER)
        saveItem(DOOR_UNLOCK_FILTER)
        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun applyWifiFilter() {
        siteId = TYPE_ALL
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(WIFI_CONNECT_FILTER)
        saveItem(WIFI_CONNECT_FILTER)
        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    /**
     * Same as applyDoorUnlockFilter, but siteId is not reset, so the posted FilterEvent carries
     * the current site.
     */
    fun applyDoorUnlockFilterKeepSite() {
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(DOOR_UNLOCK_FILTER)
        saveItem(DOOR_UNLOCK_FILTER)
        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    /**
     * siteId is left unchanged here, just as in the KeepSite variants.
     */
    fun applyVpnFilter() {
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(VPN_CONNECT_FILTER)
        saveItem(VPN_CONNECT_FILTER)

        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun applyWifiFilterKeepSite() {
        if (selectedItems.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterStateEvent(true, true))
        }

        clearSelectedItems()
        addCheckedItem(WIFI_CONNECT_FILTER)
        saveItem(WIFI_CONNECT_FILTER)
        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun deleteItem(it: FilterItem) {
        // A failing delete is only logged and then swallowed, so the caller gets no signal.
        try {
            dao.delete(it)
        } catch (e: Exception) {
            timber.log.Timber.d("delete fail")
        }
    }
}
