/*
 * Builds one message-category row for an Epoxy list and reports clicks through an optional
 * callback. bind fills every holder view from the catalog: a missing latest message leaves the
 * content and time blank, and the avatar image is requested only when a category exists. unbind
 * takes the click handler off again. equals and hashCode use the catalog, resource domain and time
 * format, and they leave the listener out.
 */
package com.ui.notification.ui.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.MessageFormatUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.notification.MessageCatalog
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.notification.NotificationIds
import com.ui.notification.NotificationLayout

/**
 * One catalog row: the category's icon, name and unread mark, and its latest message's title and
 * time. A click reports the row to the listener.
 */
class NotificationCatalogModel(
    val catalog: MessageCatalog?,
    private val resourceDomain: String,
    private val strTimeFormat: String,
    private val listener: ((NotificationCatalogModel) -> Unit)?
) : EpoxyModelWithHolder<NotificationCatalogModel.Holder>() {

    override fun getDefaultLayout(): Int = NotificationLayout.notification_catalog_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        val category = catalog?.category
        // The category label is set even when the category is null, so that case is left to
        // MessageFormatUtils.
        holder.tvName.text = MessageFormatUtils.getCategoryLabel(category)
        val latest = catalog?.latestMessage
        holder.tvContent.text = if (latest != null) MessageFormatUtils.getTitleOrCategory(latest) else ""
        holder.tvTimeDate.text = latest?.createdAt?.let { MessageFormatUtils.formatTime(it, strTimeFormat) } ?: ""
        // A null catalog counts as zero unread and hides the mark; an unReadCount of 3 shows it.
        holder.ivUnread.visibility = if ((catalog?.unReadCount ?: 0) > 0) View.VISIBLE else View.GONE
        if (category != null) {
            val url = MessageFormatUtils.buildImageUrl(category, resourceDomain)
            ImageRequests.instance.fromPath(url).loadUrl(url, "notification$url", holder.ivAvatar, null)
        }
        // The callback receives this model, so the caller reads the clicked row's catalog from it.
        holder.itemView.setOnClickListener { listener?.invoke(this) }
    }

    override fun unbind(holder: Holder) {
        // Removing the handler stops a recycled view from reporting clicks for a model that is no
        // longer bound to it.
        holder.itemView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The base model's state is compared first, so two rows with equal catalogs but different
        // base state are still unequal.
        if (other !is NotificationCatalogModel || !super.equals(other)) return false
        return catalog == other.catalog && resourceDomain == other.resourceDomain &&
            strTimeFormat == other.strTimeFormat
    }

    /**
     * Uses the same three fields as equals, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + resourceDomain.hashCode()
        result = 31 * result + strTimeFormat.hashCode()
        return result
    }

    /**
     * Each of the five row views is looked up by its NotificationIds id through bind.
     */
    class Holder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(NotificationIds.ivAvatar)
        val ivUnread by bind<ImageView>(NotificationIds.ivUnread)
        val tvName by bind<TextView>(NotificationIds.tvName)
        val tvContent by bind<TextView>(NotificationIds.tvContent)
        val tvTimeDate by bind<TextView>(NotificationIds.tvTimeDate)
    }
}
