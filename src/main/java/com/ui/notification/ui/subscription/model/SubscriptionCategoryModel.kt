/*
 * Epoxy row model that shows one category heading: bind writes title into the holder's single
 * TextView, so title must be set before the row is bound or the lateinit read throws.
 */
package com.ui.notification.ui.subscription.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.notification.NotificationIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SubscriptionCategoryModel :
    EpoxyModelWithHolder<SubscriptionCategoryModel.Holder>() {

    @set:JvmSynthetic
    lateinit var title: String

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.notificationCategory.text = title
    }

    class Holder : BaseEpoxyHolder() {
        val notificationCategory by bind<TextView>(NotificationIds.notificationCategory)
    }
}
