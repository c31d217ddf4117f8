/*
 * Holds the system log's filter state and turns it into a query string. Checked items live in
 * memory, while stored event_type items are read and written through FilterItemDao. The site
 * choice comes from door presenter callbacks, which also post FilterEvent on the EventBus.
 * buildSummary drives the main path: buildFilterExpression groups the checked items by key and
 * widens any group that holds a fixed Wi-Fi, VPN or Access item with companion items. It passes
 * the groups to FilterQueryBuilder, then joins on the extra filters. The fixed-item map is filled
 * only when getFixedFilters or describeItem runs, so that widening depends on one of them having
 * been called first.
 */
package com.ui.systemlog.ui.filter

import android.text.TextUtils
import app.data.dao.FilterItemDao
import app.door.presenter.DefaultDoorPresenterListener
import com.ui.systemlog.filter.query.FilterQueryBuilder
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.model.FilterStateEvent
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.FilterItems
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

/**
 * Registered as a DefaultDoorPresenterListener so that door-picker callbacks update the site
 * state. dao is field-injected and must be set before any method that reads or writes stored
 * items.
 */
class SystemLogFilterManager @Inject constructor(
    privilegeUtils: BaseContext,
    private val categoryValidator: PrivilegeChecker,
    private val filterUtils: FilterQueryBuilder,
) : DefaultDoorPresenterListener() {
    /**
     * 过滤条件的db查询
     */
    @Inject
    lateinit var dao: FilterItemDao

    /**
     * 已选择的过滤条件
     */
    private var checkedItems: MutableList<FilterItem> = mutableListOf()

    /**
     * Fixed filters keyed by display label, in insertion order. refreshFixedFilters rebuilds them
     * from privilege checks, and the containsFixed checks and describeItem read them.
     */
    private val fixedFilters: LinkedHashMap<String, FilterItem> = linkedMapOf()

    /*
     查看站点id
     */
    private var siteId: String = ""
    /**
     * Shown by getSiteDisplayName only when siteId is neither TYPE_ALL nor TYPE_WORKSPACE.
     */
    private var siteName = ""

    /**
     * Conditions kept apart from the checked items; buildSummary formats them with
     * formatOrConditions and joins them after the main expression.
     */
    private var extraFilters: List<FilterItem> = mutableListOf()

    /**
     * Only stored and returned by setLimit and getLimit in this class.
     */
    private var limit: Int? = null

    /**
     * 将已选择的查询条件构造成查询语句格式
     */
    private fun buildFilterExpression(): String {
        // Works on a copy, so the workspace item added below never enters checkedItems.
        val items: MutableList<FilterItem> = mutableListOf()
        items.addAll(checkedItems)

        // Only TYPE_WORKSPACE adds a condition here; TYPE_ALL and every other site id leave the
        // list unchanged.
        when (siteId) {
            "TYPE_WORKSPACE" -> {
                items.add(FilterItem("event.type.site", "eq", ""))
            }

            "TYPE_ALL" -> {

            }

            else -> {
                if (!TextUtils.isEmpty(siteId)) {

                }
            }
        }

        // Keys keep first-appearance order, so checked items with keys A, B, A give two groups, A
        // holding both of its items and then B, and each group becomes one FilterItems.
        val uniqueKeys = items.map { it.key }.distinct()
        val expressions = mutableListOf<FilterItems>()

        for (key in uniqueKeys) {
            val groupItems = mutableListOf<FilterItem>()
            for (item in items) {
                if (item.key == key) {
                    groupItems.add(item)
                }
            }
            val hasFixedAccess = containsFixedAccess(groupItems)
            val hasFixedWifi = containsFixedWifi(groupItems)
            val hasFixedVpn = containsFixedVpn(groupItems)
            // Branches are tried in order. A group holding both the fixed Wi-Fi and fixed VPN
            // items, which share event.type.unique_key, gets only the Wi-Fi disconnect item, and
            // Access wins over both.
            when {
                hasFixedAccess -> {
                    // This local shadows the outer items list; the group's own items come first,
                    // followed by the five access companion items.
                    val items = groupItems.asSequence() +
                            doorUnlockFilter +
                            accessCategoryFilter +
                            agentDeleteFilter +
                            agentSetupFilter +
                            agentDataSyncFilter
                    expressions.add(
                        FilterItems(items.toList())
                    )
                }

                hasFixedWifi -> {
                    expressions.add(
                        FilterItems(groupItems + wifiDisconnectFilter)
                    )
                }

                hasFixedVpn -> {
                    expressions.add(
                        FilterItems(groupItems + vpnDisconnectFilter)
                    )
                }

                else -> {
                    expressions.add(
                        FilterItems(groupItems)
                    )
                }
            }
        }
        return filterUtils.buildQuery(expressions, null)
    }

    /**
     * Finds stored event_type rows with the same key, value and operation, treating a null
     * operation as eq, so saveItem can choose between insert and update.
     */
    private fun findMatchingItems(item: FilterItem): List<FilterItem> {
        return dao.queryByFilter(
            "event_type",
            item.key,
            item.value,
            item.operation ?: "eq"
        )
    }

    /**
     * Matches on key, operation and value only, ignoring checked state and timestamp. Returns
     * false while the Access entry is absent, which is the case until refreshFixedFilters has run
     * with base access.
     */
    private fun containsFixedAccess(items: List<FilterItem>): Boolean {
        val fixedFilter = fixedFilters["Access"] ?: return false
        return items.any { item ->
            item.key == fixedFilter.key
                    && item.operation == fixedFilter.operation
                    && item.value == fixedFilter.value
        }
    }

    /**
     * Same comparison as containsFixedAccess, made against the VPN entry.
     */
    private fun containsFixedVpn(items: List<FilterItem>): Boolean {
        val fixedFilter = fixedFilters["VPN"] ?: return false
        return items.any { item ->
            item.key == fixedFilter.key
                    && item.operation == fixedFilter.operation
                    && item.value == fixedFilter.value
        }
    }

    /**
     * Same comparison as containsFixedAccess, made against the Wi-Fi entry.
     */
    private fun containsFixedWifi(items: List<FilterItem>): Boolean {
        val fixedFilter = fixedFilters["Wi-Fi"] ?: return false
        return items.any { item ->
            item.key == fixedFilter.key
                    && item.operation == fixedFilter.operation
                    && item.value == fixedFilter.value
        }
    }

    /**
     * Clears and rebuilds the map on each call, so entries follow the current privileges.
     * Insertion order is Access, Wi-Fi, VPN, SSO, Mobile Access Feedback, and each item gets a
     * fresh timestamp.
     */
    private fun refreshFixedFilters() {
        fixedFilters.clear()
        if (categoryValidator.hasBaseAccessAlias()) {
            fixedFilters["Access"] = FilterItem(
                "event.type.category",
                "eq",
                "ACCESS",
                true,
                false,
                System.currentTimeMillis()
            )
        }
        if (categoryValidator.hasWifiAccess()) {
            fixedFilters["Wi-Fi"] = FilterItem(
                "event.type.unique_key",
                "eq",
                "network.wifi.connect",
                true,
                false,
                System.currentTimeMillis()
            )
        }
        if (categoryValidator.hasVpnAccess()) {
            fixedFilters["VPN"] = FilterItem(
                "event.type.unique_key",
                "eq",
                "network.vpn.connect",
                true,
                false,
                System.currentTimeMillis()
            )
        }
        // SSO is added without a privilege check and is the one fixed item matched with sw rather
        // than eq.
        fixedFilters["SSO"] = FilterItem(
            "event.type.unique_key",
            "sw",
            "user.session.start",
            true,
            false,
            System.currentTimeMillis()
        )
        // Uses the same check as the Access entry, so both entries appear or neither does.
        if (categoryValidator.hasBaseAccessAlias()) {
            fixedFilters["Mobile Access Feedback"] = FilterItem(
                "event.type.unique_key",
                "eq",
                "ui.app.door.unlock",
                true,
                false,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * True when at least one event_type row is stored; createNoFilterItem uses it to decide
     * whether No Filter starts checked.
     */
    private fun hasStoredItems(): Boolean {
        return dao.countByType("event_type") > 0
    }

    /**
     * Both branches read event_type rows with the same argument; only the DAO query differs.
     */
    fun queryStoredItems(shouldPaginate: Boolean = false): List<FilterItem> {
        return if (shouldPaginate) {
            dao.queryByTypeAndPage("event_type", 5)
        } else {
            dao.queryByTypeAndLimit("event_type", 5)
        }
    }

    /**
     * Adding a fixed item drops every fixed item already checked, so addCheckedItem keeps at most
     * one of them; non-fixed items leave fixed ones in place.
     */
    private fun removeFixedItems(checkedItem: FilterItem) {
        if (checkedItem.isFixed) {
            checkedItems.removeAll { it.isFixed }
        }
    }

    fun setExtraFilters(filters: List<FilterItem>) {
        extraFilters = filters
    }

    /**
     * Going back selects all sites and posts that id so subscribers can react.
     */
    override fun onBack() {
        siteId = "TYPE_ALL"
        EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun setLimit(value: Int?) {
        limit = value
    }

    fun setSiteId(siteId: String) {
        this.siteId = siteId
    }

    fun setSiteName(siteName: String) {
        this.siteName = siteName
    }

    /**
     * A new item is inserted only when its key and value are both non-empty. When matches exist,
     * each stored match takes the new timestamp and checked state and is written back through
     * insert, while the passed item itself is not stored.
     */
    fun saveItem(item: FilterItem) {
        val existing = findMatchingItems(item)
        if (existing.isEmpty()) {
            if (item.key.isNotEmpty() && item.value.isNotEmpty()) {
                Timber.d("insert")
                dao.insert(item)
            }
            return
        }
        existing.forEach {
            Timber.d("update")
            it.timestamp = item.timestamp
            it.isChecked = item.isChecked
            dao.insert(it)
        }
    }

    /**
     * Skips unchecked items and items already present by equality, so repeated calls with the same
     * item add it once.
     */
    fun addCheckedItem(item: FilterItem) {
        if (item.isChecked && !checkedItems.contains(item)) {
            Timber.d("addCheckItem")
            removeFixedItems(item)
            checkedItems.add(item)
        }
    }

    /**
     * Unchecks every stored event_type row and writes each one back, then empties the in-memory
     * list.
     */
    fun uncheckAll() {
        dao.queryByType("event_type").forEach {
            it.isChecked = false
            dao.insert(it)
        }
        checkedItems.clear()
    }

    /**
     * Unlike onBack and onClose, the posted event carries an empty string rather than the new site
     * id.
     */
    override fun onDoorChosen(checkId: String, name: String) {
        siteId = checkId
        siteName = name
        EventBus.getDefault().post(FilterEvent(""))
    }

    /**
     * 删除已存储的过滤器条件
     */
    fun deleteItem(it: FilterItem) {
        // Any exception from the DAO is logged and swallowed, so callers get no sign that the
        // delete failed.
        try {
            dao.delete(it)
        } catch (e: Exception) {
            Timber.d("delete fail")
        }
    }

    /**
     * No Filter starts checked only when no event_type rows are stored.
     */
    fun createNoFilterItem(): FilterItem {
        return FilterItem(
            key = "No Filter",
            value = "No Filter",
            isFixed = true,
            isChecked = !hasStoredItems(),
            timestamp = System.currentTimeMillis(),
        )
    }

    fun removeCheckedItem(item: FilterItem): Boolean {
        Timber.d("removeCheckItem")
        // The state event is posted even when the item was not in the list, and it reports whether
        // the list is now empty.
        val removed = checkedItems.remove(item)
        EventBus.getDefault().post(FilterStateEvent(checkedItems.isEmpty()))
        return removed
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later adds and removes here change
     * that list too.
     */
    fun setCheckedItems(items: MutableList<FilterItem>) {
        checkedItems = items
    }

    /**
     * Returns the live list behind a read-only type, so it reflects later changes.
     */
    fun getCheckedItems(): List<FilterItem> {
        return checkedItems
    }

    override fun onClose() {
        siteId = "TYPE_WORKSPACE"
        EventBus.getDefault().post(FilterEvent(siteId))
    }

    fun getExtraFilters(): List<FilterItem> {
        return extraFilters
    }

    /**
     * Reorders the checked items so equal keys sit together, with keys in first-appearance order:
     * a1, b1, a2 becomes a1, a2, b1.
     */
    fun getGroupedCheckedItems(): List<FilterItem> {
        val orderedKeys = checkedItems.map { it.key }.distinct()
        val groupedItems = mutableListOf<FilterItem>()
        orderedKeys.forEach { key ->
            val matchedItems = checkedItems.filter { it.key == key }
            if (matchedItems.isNotEmpty()) {
                groupedItems.addAll(matchedItems)
            }
        }
        return groupedItems
    }

    /**
     * Rebuilds the map and then returns the internal instance. This also prepares the fixed-item
     * checks used by buildFilterExpression.
     */
    fun getFixedFilters(): LinkedHashMap<String, FilterItem> {
        refreshFixedFilters()
        return fixedFilters
    }

    fun getLimit(): Int? {
        return limit
    }

    /**
     * An empty side is dropped: q with an empty extra gives q, an empty query with x gives x, both
     * filled give q and x, and both empty give an empty string.
     */
    fun buildSummary(): String {
        val querySegment = buildFilterExpression()
        val extraSegment = filterUtils.formatOrConditions(extraFilters)
        return when {
            querySegment.isNotEmpty() && extraSegment.isNotEmpty() -> {
                "$querySegment and $extraSegment"
            }

            querySegment.isEmpty() && extraSegment.isNotEmpty() -> {
                extraSegment
            }

            else -> {
                querySegment
            }
        }
    }

    fun describeItem(item: FilterItem): String {
        // Fixed items are labelled by the map key whose value equals the item; an item with no
        // such entry, such as "No Filter", uses its own key.
        refreshFixedFilters()
        if (item.isFixed) {
            val labels = fixedFilters.filterValues { it == item }
            return labels.keys.firstOrNull() ?: item.key
        }
        // Non-fixed items render as key, operation and quoted value; key event.result, operation
        // eq and value SUCCESS give event.result eq "SUCCESS".
        return buildString {
            append(item.key)
            append(" ")
            append(item.operation)
            append(" \"")
            append(item.value)
            append("\"")
        }
    }

    fun getSiteId(): String {
        return siteId
    }

    /**
     * Maps the two special ids to fixed labels and otherwise shows the stored siteName.
     */
    fun getSiteDisplayName(): String {
        return when (siteId) {
            "TYPE_ALL" -> {
                "All Sites"
            }
            "TYPE_WORKSPACE" -> {
                "Just Workspace"
            }
            else -> {
                siteName
            }
        }
    }

    private object NoOpSource : ObservableOnSubscribe<Any> {
        override fun subscribe(it: ObservableEmitter<Any>) {
        }
    }

    private object SuccessConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            Timber.d("successful")
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    fun initInBackground() {
        Observable.create(NoOpSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessConsumer, ErrorConsumer)
    }

    companion object {
        /**
         * Appended to any group holding the fixed Access item, in the order doorUnlock,
         * accessCategory, agentDelete, agentSetup, agentDataSync.
         */
        private val accessCategoryFilter = FilterItem(
            "event.type.category",
            "eq",
            "Access"
        )
        private val doorUnlockFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "ui.app.door.unlock"
        )
        private val agentDeleteFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "uid.agent.delete"
        )
        private val agentSetupFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "uid.agent.setup"
        )
        private val agentDataSyncFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "uid.agent.data.sync"
        )
        /**
         * Appended to a group holding the fixed Wi-Fi connect item; vpnDisconnectFilter below
         * plays the same role for the fixed VPN item.
         */
        private val wifiDisconnectFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "network.wifi.disconnect",
            isChecked = true
        )
        private val vpnDisconnectFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "network.vpn.disconnect",
            isChecked = true
        )

        private val ssoSuccessFilter = FilterItem(
            "event.type.unique_key",
            "eq",
            "user.authentication.app.sso",
            isChecked = true,
        )

        private val nonOrderableFixed = FilterItem(
            "event.result",
            "eq",
            "SUCCESS",
            isChecked = true,
        )

        private val nonOrderableAccess = FilterItem(
            "event.result",
            "eq",
            "ACCESS",
            isChecked = true,
        )
    }
}
