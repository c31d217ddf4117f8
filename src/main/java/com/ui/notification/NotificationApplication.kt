package com.ui.notification

import android.app.Application
import app.lifecycle.delegate.BaseModule
import com.ui.notification.component.NotificationComponentProvider

/**
 * The notification part's module: its component injects it (DaggerNotificationComponent lists it
 * among the classes it injects). No registrar lists it: the component is made on the first
 * injection of a screen (NotificationComponentProvider.inject).
 */
class NotificationApplication : BaseModule() {
    override fun onCreate(application: Application) {
        NotificationComponentProvider.init(this)
    }
}
