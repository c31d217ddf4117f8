/*
 * Builds the filter rows as Epoxy models: an optional "all" row, then fixed rows from listFixed in
 * map order, then removable rows from listNotFixed. Each row's checked state is read from
 * manager.getCheckedItems(), so the controller keeps no selection of its own. Taps are passed to
 * the callbacks set through registerListener and then call requestModelBuild, so the rows read the
 * manager again. manager must be set before the first build, and listener must be set before any
 * row is tapped.
 */
package com.ui.systemlog.ui.filter

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.privovio.data.models.log.FilterItem
import java.text.SimpleDateFormat
import java.util.Locale

class FilterInfoController : EpoxyController() {
    lateinit var data: List<FilterItem>
    var listFixed: LinkedHashMap<String, FilterItem>? = null
    var listNotFixed: List<FilterItem>? = null
    var all: FilterItem? = null
    lateinit var context: Context
    lateinit var manager: SystemLogFilterManager
    private val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("MMM dd,HH:mm:ss",
        Locale.US
    )

    lateinit var listener: FilterListener

    /**
     * Holds the three callbacks. Their setters are private, so they are only assigned by the
     * onReset, onDelete and onCheckChanged calls made inside registerListener's builder block.
     */
    inner class FilterListener {
        var checkListener: ((Boolean, FilterItem) -> Unit)? = null
            private set
        var delListener: ((FilterItem) -> Unit)? = null
            private set
        var resetAction: (() -> Unit)? = null
            private set

        fun onReset(action: () -> Unit) {
            resetAction = action
        }

        fun onDelete(action: (FilterItem) -> Unit) {
            delListener = action
        }

        fun onCheckChanged(action: (Boolean, FilterItem) -> Unit) {
            checkListener = action
        }
    }

    private fun addAllItem() {
        all?.let {item ->
            val filterItemModel = FilterItemModel()
            filterItemModel.id(item.key)
            filterItemModel.setKey(item.key)
            // "All" shows as checked exactly when the manager has no checked items; an empty
            // checked set gives true, and one or more selected items give false.
            filterItemModel.setChecked(manager.getCheckedItems().isEmpty())
            filterItemModel.setShowDel(false)
            filterItemModel.setItem(item)
            // Tapping "all" while it is unchecked resets the selection
            filterItemModel.setCheckListener2 { checked, it->
                if (!checked) {
                    listener.resetAction?.invoke()
                    requestModelBuild()
                }
            }
            add(filterItemModel)
        }
    }

    private fun addFixedItem() {
        listFixed?.let { list ->
            for ((key, value) in list) {
                val filterItemModel = FilterItemModel()
                filterItemModel.id(key)
                filterItemModel.setKey(key)
                filterItemModel.setItem(value)
                filterItemModel.setShowDel(false)
                filterItemModel.setChecked(manager.getCheckedItems().contains(value))
                // The Boolean passed on is the row's state before the tap, so false means the user
                // is selecting the item. The rebuild then reads the manager again to show the
                // result.
                filterItemModel.setCheckListener2 { checked, it ->
                    listener.checkListener?.invoke(checked, it)
                    requestModelBuild()
                }
                add(filterItemModel)
            }
        }
    }


    private fun addNotFixedItem() {
        listNotFixed?.let { list ->
            list.forEachIndexed { i, t ->
                val filterItemModel = FilterItemModel()
                // Ids come from list position rather than from the item, so removing an entry
                // shifts the ids of every later row.
                filterItemModel.id("not fixed$i")
                filterItemModel.setKey(manager.describeItem(t))
                filterItemModel.setItem(t)
                filterItemModel.setChecked(manager.getCheckedItems().contains(t))
                filterItemModel.setCheckListener2 { l, it ->
                    listener.checkListener?.invoke(l, it)
                    requestModelBuild()
                }
                filterItemModel.setShowDel(true)
                // Deletion only passes the item on and does not rebuild. The list changes only
                // when the caller updates listNotFixed and a build runs.
                filterItemModel.setDelListener2 { filterItem ->
                    listener.delListener?.invoke(filterItem)
                }
                add(filterItemModel)
            }
        }
    }


    /**
     * Replaces any earlier listener. Until this is called, the lateinit listener is unset, and
     * tapping any row would throw.
     */
    fun registerListener(listenerBuilder: FilterListener.() -> Unit) {
        this.listener = FilterListener().apply(listenerBuilder)
    }

    /**
     * The order of these calls sets the row order: all, then fixed, then not-fixed.
     */
    override fun buildModels() {
        addAllItem()
        addFixedItem()
        addNotFixedItem()
    }
}
