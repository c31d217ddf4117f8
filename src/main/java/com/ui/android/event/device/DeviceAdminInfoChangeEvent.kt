package com.ui.android.event.device

/**
 * Posted on the default EventBus after a host device's admins were changed, so the admin list
 * reloads.
 */
class DeviceAdminInfoChangeEvent
