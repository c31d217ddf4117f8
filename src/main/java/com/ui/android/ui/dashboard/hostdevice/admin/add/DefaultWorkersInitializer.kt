/*
 * Supplies the starting selection: an empty list until workers are chosen.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import com.privovio.data.models.user.SimpleWorkerInfo

internal object DefaultWorkersInitializer : () -> List<SimpleWorkerInfo> {
    override fun invoke(): List<SimpleWorkerInfo> = listOf()
}
