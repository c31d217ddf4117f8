package com.ui.android.event.device

/**
 * Posted on the default EventBus after a host device was changed (deleted, upgraded), so the
 * dashboard reloads its host devices.
 */
class UlpDeviceInfoChangedEvent
