package com.privovio.visitor.ui.add

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R

/**
 * A note that the times above are in the given time zone (the site's, when it differs from the
 * device's), e.g. "(UTC+01:00) Europe/Paris". Hidden when no zone is given.
 */
class TimeZonePromptModel : EpoxyModelWithHolder<TimeZonePromptModel.Holder>() {

    private var timeZone: String? = null

    fun timeZone(timeZone: String?) = apply {
        onMutation()
        this.timeZone = timeZone
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_time_zone_prompt_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        val zone = timeZone
        if (zone.isNullOrEmpty()) {
            holder.tvTimeZone.visibility = View.GONE
        } else {
            holder.tvTimeZone.visibility = View.VISIBLE
            holder.tvTimeZone.text = "${TimeFormats.getUtcOffsetText(zone)} $zone"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeZonePromptModel || !super.equals(other)) return false
        return timeZone == other.timeZone
    }

    override fun hashCode(): Int = 31 * super.hashCode() + (timeZone?.hashCode() ?: 0)

    class Holder : BaseEpoxyHolder() {
        val tvTimeZone: TextView by bind(R.id.tvTimeZone)
    }
}
