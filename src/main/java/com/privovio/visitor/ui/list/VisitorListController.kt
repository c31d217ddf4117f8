/*
 * Turns a list of visitors into Epoxy models: a title row, then one VisitorModel per visitor, with
 * a new title row wherever two consecutive visitors' titles differ. The type field picks the
 * title: 1 groups by day from sort_key, and any other value groups by month from start_time.
 * setVisitors stores the list and shows content, and buildEmptyView chooses its message and add
 * action by type as well.
 */
package com.privovio.visitor.ui.list

import android.content.Context
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.visitor.ColorIds
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.StringResources
import java.text.SimpleDateFormat
import java.util.Locale

class VisitorListController : MultiStatusController() {

    /**
     * Null is sent to rows as 2, is titled by month like any non-1 value, and gets the base empty
     * view.
     */
    var type: Int? = 2

    private lateinit var visitors: List<Visitor>
    lateinit var context: Context
    var callback: VisitorClickCallback? = null
    var emptyStatusCallback: (() -> Unit)? = null

    lateinit var mValidator: PermissionChecker

    /**
     * Null and 0 both give an empty string, so a missing timestamp produces a blank title.
     */
    private fun getDateDay(time: Long?): String {
        return time?.takeIf { it != 0L }?.let { TimeFormats.formatDateRelative(context, it, format) }.orEmpty()
    }

    private fun getDateMonth(time: Long?): String {
        return time?.takeIf { it != 0L }?.let { TimeFormats.formatTime(context, it, formatMonth) }.orEmpty()
    }

    /**
     * Fields are in seconds and are scaled to milliseconds, e.g. 60 becomes 60000; a null field
     * becomes 0 and so an empty title.
     */
    private fun getTitle(visitor: Visitor): String {
        return if (type == null || type != 1) {
            getDateMonth(visitor.start_time?.let { it * 1000 } ?: 0)
        } else {
            getDateDay(visitor.sort_key?.let { it * 1000 } ?: 0)
        }
    }

    /**
     * Titles A, A, B give a title before row 0, none between rows 0 and 1, and one before row 2.
     * Only neighbours are compared, so the list should arrive sorted by the field behind the
     * title.
     */
    override fun buildContentModels() {
        visitors.forEachIndexed { index, visitor ->
            if (index == 0) {
                ItemTitleEpoxyModel().apply {
                    id(index)
                    setHintDivider(true)
                    setBgColorId(ColorIds.visitor_color_title)
                    setTitle(getTitle(visitor))
                    setMarginRight(true)
                    add(this)
                }
            }

            VisitorModel().apply {
                // unique_id plus position, so the same visitor listed twice still gets distinct
                // ids.
                id("${visitor.unique_id}$index")
                visitor(visitor)
                setType(type ?: 2)
                // True only while now lies strictly between start and end; a null end_time becomes
                // 0, so that row is never marked.
                setOnScheduled((visitor.start_time?.let { it * 1000 } ?: 0L) < System.currentTimeMillis() && System.currentTimeMillis() < (visitor.end_time?.let { it * 1000 } ?: 0L))
                listener { this@VisitorListController.callback?.onVisitorClick(visitor) }
                add(this)
            }

            if ((index + 1) < visitors.size && getTitle(visitor) != getTitle(visitors[index + 1])) {
                ItemTitleEpoxyModel().apply {
                    id("date$index${visitors[index + 1].sort_key}")
                    setHintDivider(true)
                    setBgColorId(ColorIds.visitor_color_title)
                    setTitle(getTitle(visitors[index + 1]))
                    setMarginRight(true)
                    add(this)
                }
            }
        }
    }

    override fun buildEmptyView() {
        // Type 2 gets the all-visitors empty message, type 1 the upcoming one, and any other
        // value, null included, gets the base empty view.
        if (type == null || type != 2) {
            if (type == null || type != 1) {
                super.buildEmptyView()
            } else {
                StatusModelImpl().apply {
                    id(2)
                    clickListener(retryClickListener)
                    emptyImageRes(DrawableIds.visitor_list_empty)
                    spanSizeOverride { _, _, _ -> totalSpanSize }
                    emptyRes(StringResources.visitor_list_upcoming_status_empty)
                    // The extra action appears only for users allowed to edit visitors; clicking
                    // it does nothing when emptyStatusCallback is null.
                    if (mValidator.isVisitorEditAllowed(true)) {
                        extraRes(StringResources.visitor_list_all_status_empty_extra)
                        extraClickListener {
                            emptyStatusCallback?.invoke()
                        }
                    }
                }.run { add(this) }
            }
        } else {
            StatusModelImpl().apply {
                id(2)
                clickListener(retryClickListener)
                emptyImageRes(DrawableIds.visitor_list_empty)
                spanSizeOverride { _, _, _ -> totalSpanSize }
                emptyRes(StringResources.visitor_list_all_status_empty)
                if (mValidator.isVisitorEditAllowed(true)) {
                    extraRes(StringResources.visitor_list_all_status_empty_extra)
                    extraClickListener {
                        emptyStatusCallback?.invoke()
                    }
                }
            }.run { add(this) }
        }
    }

    fun setVisitors(visitors: List<Visitor>) {
        this.visitors = visitors
        showContent(true)
    }

    interface VisitorClickCallback {
        fun onVisitorClick(visitor: Visitor)
    }

    companion object {
        private val format = SimpleDateFormat("E, MM/dd/yyyy", Locale.US)
        private val formatMonth = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH)
    }
}
