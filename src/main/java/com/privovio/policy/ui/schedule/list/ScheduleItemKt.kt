package com.privovio.policy.ui.schedule.list

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a schedule row (ScheduleItemModel) built by modelInitializer.
 */
inline fun ModelCollector.scheduleItem(modelInitializer: ScheduleItemModelBuilder.() -> Unit) {
    add(ScheduleItemModel().apply { modelInitializer() })
}
