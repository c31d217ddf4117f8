/*
 * Returns a new NotificationMainFragment on each request and keeps only the latest one. Because of
 * this, refresh reaches just the fragment created most recently.
 */
package com.ui.notification.provider

import android.content.Context
import app.notification.NotificationApi
import app.resources.BaseFragment
import com.ui.notification.ui.NotificationMainFragment

class NotificationFragmentFactory(val context: Context) : NotificationApi {

    private var fragment : NotificationMainFragment? = null

    override fun getNotificationFragment(): BaseFragment {
        val newFragment = NotificationMainFragment()
        fragment = newFragment
        return newFragment
    }
    fun refresh() {
        // Does nothing until getNotificationFragment has been called, since the field starts as
        // null.
        fragment?.refresh()
    }
}
