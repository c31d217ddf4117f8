package com.ui.notification.ui.catalog

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocaleHolder
import com.privovio.data.models.notification.MessageCatalog

/**
 * The catalog list: one row a catalog, in the order the service gives them. Its fields are set by
 * NotificationCatalogControllerInjector.
 */
class NotificationCatalogController : EpoxyController() {

    @JvmField
    var localeHolder: LocaleHolder? = null

    @JvmField
    var permissionChecker: PermissionChecker? = null

    private var callback: Callback? = null
    private var catalogs: List<MessageCatalog> = emptyList()
    private var msgType: String? = null
    /** "24" for the 24-hour clock; anything else shows the 12-hour one. */
    private var strTimeFormat: String = "12"

    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    fun setStrTimeFormat(timeFormat: String?) {
        strTimeFormat = timeFormat ?: "12"
    }

    fun setData(data: List<MessageCatalog>, msgType: String?) {
        catalogs = data
        this.msgType = msgType
    }

    override fun buildModels() {
        val domain = localeHolder?.getDomain() ?: ""
        catalogs.forEach { catalog ->
            NotificationCatalogModel(catalog, domain, strTimeFormat) { callback?.onCatalogClicked(it) }
                .id("${msgType}_${catalog.category}")
                .addTo(this)
        }
    }

    interface Callback {
        fun onCatalogClicked(model: NotificationCatalogModel)
    }
}
