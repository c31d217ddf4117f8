/*
 * Creates the NotificationRepository by asking RetrofitManager for a service built from that
 * interface.
 */
package com.ui.notification.component

import com.ui.notification.factory.NotificationRepository
import com.privovio.basebusiness.repo.RetrofitManager

class NotificationModule {
    fun provideNotificationApi(manager: RetrofitManager): NotificationRepository {
        return manager.getService(NotificationRepository::class.java)
    }
}
