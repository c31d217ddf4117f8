/*
 * Declares an empty navigator contract for the all-devices screen.
 */
package com.ui.access.ui.devices.all

interface AllDevicesNavigator {
}
