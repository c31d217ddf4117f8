/*
 * Supplies the starting role: false, so the limited-admin view is built first.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

internal object DefaultSuperAdminInitializer : () -> Boolean {
    override fun invoke(): Boolean = false
}
