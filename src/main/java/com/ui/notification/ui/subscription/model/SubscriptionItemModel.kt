package com.ui.notification.ui.subscription.model

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.notification.NotificationIds
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for one subscription row with a switch that reports toggles through listener.
 */
abstract class SubscriptionItemModel :
    EpoxyModelWithHolder<SubscriptionItemModel.Holder>() {

    lateinit var title: String
    lateinit var summary: String
    /**
     * Defaults to true, so a row whose state is never set renders switched on.
     */
    var selected = true
    /**
     * Must be set before bind; it is attached only after the checked state is restored.
     */
    lateinit var listener: CompoundButton.OnCheckedChangeListener

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Detach the old listener so restoring the checked state does not fire it
        holder.scReminder.setOnCheckedChangeListener(null)
        holder.notificationCategoryTitle.text = title
        holder.notificationContent.text = summary
        holder.scReminder.isChecked = selected
        // Reattached last so only user toggles reach it, not the programmatic isChecked above.
        holder.scReminder.setOnCheckedChangeListener(listener)
    }

    class Holder : BaseEpoxyHolder() {
        val notificationCategoryTitle by einfalten<TextView>(NotificationIds.notificationCategoryTitle)
        val notificationContent by einfalten<TextView>(NotificationIds.notificationContent)
        val scReminder by einfalten<SwitchCompat>(NotificationIds.scReminder)
    }
}
