/*
 * Epoxy row model for one subscription toggle: bind fills the title and summary TextViews and sets
 * the switch from isSelected, then hands the switch the listener. Title, summary and listener are
 * lateinit and must all be set before the row is bound, or bind throws.
 */
package com.ui.notification.ui.subscription.model

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.notification.NotificationIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SubscriptionItemModel :
    EpoxyModelWithHolder<SubscriptionItemModel.Holder>() {

    @set:JvmSynthetic
    lateinit var title: String
    @set:JvmSynthetic
    lateinit var summary: String
    /**
     * Defaults to true, so a row whose state is never assigned shows its switch on.
     */
    var isSelected = true
    @set:JvmSynthetic
    lateinit var listener: CompoundButton.OnCheckedChangeListener

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Detach the old listener so restoring the checked state does not fire it
        holder.scReminder.setOnCheckedChangeListener(null)
        holder.notificationCategoryTitle.text = title
        holder.notificationContent.text = summary
        holder.scReminder.isChecked = isSelected
        // Reattaching only after isChecked is set keeps this order needed; moving it above that
        // line would make every rebind report a change the user never made.
        holder.scReminder.setOnCheckedChangeListener(listener)
    }

    class Holder : BaseEpoxyHolder() {
        val notificationCategoryTitle by bind<TextView>(NotificationIds.notificationCategoryTitle)
        val notificationContent by bind<TextView>(NotificationIds.notificationContent)
        val scReminder by bind<SwitchCompat>(NotificationIds.scReminder)
    }
}
