package com.ui.notification.ui

/**
 * A notification page that can be told to bring its content up to date (NotificationFragmentFactory
 * refreshes the main notification fragment through it).
 */
interface ScheduleUnlockHintModel {
    fun refresh()
}
