package com.ui.notification.ui

import android.os.Bundle
import app.resources.BaseActivity
import com.privovio.basebusiness.helpers.MessageFormatUtils
import com.privovio.data.models.notification.MessageCatalog
import com.ui.notification.NotificationIds
import com.ui.notification.NotificationLayout

/**
 * Route /notification/catalog/detail: the messages of the catalog in the extra
 * EXTRA_NOTIFICATION_CATALOG (of the message type in EXTRA_NOTIFICATION_MSG_TYPE), titled with the
 * catalog's category.
 */
class NotificationListActivity : BaseActivity() {

    override fun getLayoutId(): Int = NotificationLayout.activity_notification_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val catalog: MessageCatalog? = intent.extras?.getParcelable(NotificationFragment.EXTRA_CATALOG)
        // shown in the toolbar's title view (BaseActivity.onTitleChanged)
        title = MessageFormatUtils.getCategoryLabel(catalog?.category)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(NotificationIds.flContainer, NotificationFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
